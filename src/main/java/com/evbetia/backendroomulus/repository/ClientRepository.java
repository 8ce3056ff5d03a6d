/*
 * Spring Data repository for Client rows keyed by UUID, adding a lookup by company.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.Client;

import java.util.List;
import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ClientRepository extends JpaRepository<Client, UUID>, JpaSpecificationExecutor<Client> {

    /**
     * The underscore makes Spring Data follow company, then its companyKey.
     */
    List<Client> findAllByCompany_CompanyKey(String companyKey);

}
