/*
 * Spring service for events: loads one by UUID, lists a company's events through the repository's
 * room-site-company query, saves events with a generated UUID when one is missing, and deletes
 * them.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.model.Event;
import com.evbetia.backendroomulus.repository.EventRepository;

import jakarta.transaction.Transactional;

import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class EventService {

    private final EventRepository eventRepository;

    @Transactional
    public Event getEvent(UUID id) {
        // Null when no event has this id.
        return eventRepository.findById(id).orElse(null);
    }

    public List<Event> getEventsForCompany(Company company) {
        return eventRepository.findEventsByRoomSiteCompany(company);
    }

    public Event upsertEvent(Event event) {
        // Setting the id before save means a new event never reaches the repository with a null
        // id.
        if (event.getId() == null) event.setId(UUID.randomUUID());
        return eventRepository.save(event);
    }

    public void removeEvent(Event event) { eventRepository.delete(event); }

}
