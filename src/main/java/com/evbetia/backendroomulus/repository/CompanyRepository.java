/*
 * Spring Data repository for Company entities keyed by a String, offering inherited CRUD, paging
 * and Specification queries with no custom methods.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.Company;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface CompanyRepository extends JpaRepository<Company, String>, JpaSpecificationExecutor<Company> {
}
