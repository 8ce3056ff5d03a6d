/*
 * Thin Spring service over ClientRepository: reads one client by UUID or every client whose
 * company has a given key, and saves clients, giving a random UUID to any client that has none.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.Client;
import com.evbetia.backendroomulus.repository.ClientRepository;

import jakarta.transaction.Transactional;

import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@RequiredArgsConstructor
public class ClientService {
    private final ClientRepository clientRepository;

    @Transactional
    public Client getClient(UUID id) {
        // Returns null, not an exception, when no client has this id.
        return clientRepository.findById(id).orElse(null);
    }

    @Transactional
    public List<Client> getClientsByCompany(String companyKey) {
        return clientRepository.findAllByCompany_CompanyKey(companyKey);
    }

    public Client upsertClient(Client client) {
        if (client.getId() == null) {
            // New clients get their id here, before save.
            client.setId(UUID.randomUUID());
        }
        return clientRepository.save(client);
    }
}
