/*
 * Spring service that loads a company by its string key and saves companies through
 * CompanyRepository; unlike the UUID-keyed services, it never generates a key.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.repository.CompanyRepository;

import jakarta.transaction.Transactional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@RequiredArgsConstructor
public class CompanyService {

    private final CompanyRepository companyRepository;

    @Transactional
    public Company getCompany(String companyKey) {
        // Yields null when the key is unknown.
        return companyRepository.findById(companyKey).orElse(null);
    }

    public Company upsertCompany(Company company) {
        // The company's key is passed to save as given.
        return companyRepository.save(company);
    }

}
