/*
 * Spring service that reads and saves realm configuration records keyed by a string id.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.RealmConfig;
import com.evbetia.backendroomulus.repository.RealmConfigRepository;

import jakarta.transaction.Transactional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class RealmConfigService {

    private final RealmConfigRepository realmConfigRepository;

    @Transactional
    public RealmConfig getRealmConfig(String id) {
        // With a non-null id, an unknown id yields null. With a null id, the first record from
        // findAll is returned, and an empty table makes get(0) throw IndexOutOfBoundsException.
        return id != null ? realmConfigRepository.findById(id).orElse(null)
                : realmConfigRepository.findAll().get(0);
    }

    public RealmConfig upsertRealmConfig(RealmConfig realmConfig) {
        return realmConfigRepository.save(realmConfig);
    }

}
