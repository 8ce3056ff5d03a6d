/*
 * Spring Data repository for User entities keyed by a String, providing only inherited CRUD and
 * Specification queries.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.User;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, String>, JpaSpecificationExecutor<User> {
}
