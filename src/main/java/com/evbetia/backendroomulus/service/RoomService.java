/*
 * Spring service that loads rooms by UUID and saves them, giving a random UUID to any room that
 * arrives without one.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.Room;
import com.evbetia.backendroomulus.repository.RoomRepository;

import jakarta.transaction.Transactional;

import java.util.UUID;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class RoomService {

    private final RoomRepository roomRepository;

    @Transactional
    public Room getRoom(UUID id) {
        // Null when no room matches.
        return roomRepository.findById(id).orElse(null);
    }

    public Room upsertRoom(Room room) {
        // An id the caller has already set is kept, so save targets that room.
        if (room.getId() == null) room.setId(UUID.randomUUID());
        return roomRepository.save(room);
    }
}
