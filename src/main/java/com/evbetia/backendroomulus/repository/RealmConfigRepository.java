/*
 * Spring Data repository for RealmConfig rows keyed by realm name, exposing only inherited CRUD,
 * paging and Specification queries.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.RealmConfig;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface RealmConfigRepository extends JpaRepository<RealmConfig, String>, JpaSpecificationExecutor<RealmConfig> {

}
