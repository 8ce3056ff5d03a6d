/*
 * Spring implementation of RoomMapper that copies the id and room name, replacing the Site
 * reference with its id outgoing and attaching a Site supplied by the caller incoming.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.RoomDto;
import com.evbetia.backendroomulus.model.Room;
import com.evbetia.backendroomulus.model.Site;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class RoomMapperImpl implements RoomMapper {

    @Override
    public RoomDto roomToRoomDto(Room room) {
        if ( room == null ) {
            return null;
        }

        RoomDto roomDto = new RoomDto();

        roomDto.setSiteKey( roomSiteId( room ) );
        roomDto.setId( room.getId() );
        roomDto.setRoomName( room.getRoomName() );

        return roomDto;
    }

    @Override
    public Room roomDtoToRoom(RoomDto roomDto, Site site) {
        // Returns null only when both arguments are null; a null DTO with a site gives a Room
        // holding just that site.
        if ( roomDto == null && site == null ) {
            return null;
        }

        Room room = new Room();

        if ( roomDto != null ) {
            room.setId( roomDto.getId() );
            room.setRoomName( roomDto.getRoomName() );
        }
        room.setSite( site );

        return room;
    }

    /**
     * Follows room to site to site id, returning null at the first missing link.
     */
    private UUID roomSiteId(Room room) {
        if ( room == null ) {
            return null;
        }
        Site site = room.getSite();
        if ( site == null ) {
            return null;
        }
        UUID id = site.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
