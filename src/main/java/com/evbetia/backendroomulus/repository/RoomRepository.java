/*
 * Spring Data repository for Room entities keyed by UUID, with inherited CRUD, paging and
 * Specification queries and no custom finders.
 */
package com.evbetia.backendroomulus.repository;

import com.evbetia.backendroomulus.model.Room;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface RoomRepository extends JpaRepository<Room, UUID>, JpaSpecificationExecutor<Room> {

}
