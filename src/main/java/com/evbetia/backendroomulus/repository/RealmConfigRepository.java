package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.RealmConfig;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

/**
 * Provides CRUD and specification-based criteria queries over realm configuration rows.
 */
@Repository
public interface RealmConfigRepository extends JpaRepository<RealmConfig, UUID>, JpaSpecificationExecutor<RealmConfig> {

}
