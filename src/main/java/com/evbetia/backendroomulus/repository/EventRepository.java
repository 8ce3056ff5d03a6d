/*
 * Spring Data repository for Event rows keyed by UUID, adding a lookup of events by company.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.model.Event;

import java.util.List;
import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface EventRepository extends JpaRepository<Event, UUID>, JpaSpecificationExecutor<Event> {

    /**
     * The query is derived from the name, walking each event's room, its site, then that site's
     * company.
     */
    List<Event> findEventsByRoomSiteCompany(Company company);

}
