/*
 * Spring Data repository for Site entities keyed by UUID, with inherited CRUD, paging and
 * Specification queries and no custom finders.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.Site;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface SiteRepository extends JpaRepository<Site, UUID>, JpaSpecificationExecutor<Site> {
}
