/*
 * Declares MapStruct conversions between Room and RoomDto. Outgoing, the site is reduced to its id
 * in siteKey; incoming, the Site entity is passed as a separate argument.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.RoomDto;
import com.evbetia.backendroomulus.model.Room;
import com.evbetia.backendroomulus.model.Site;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface RoomMapper {

    @Mapping(source = "site.id", target = "siteKey")
    public RoomDto roomToRoomDto(Room room);

    @Mappings({
        @Mapping(source = "site", target = "site"),
        @Mapping(source = "roomDto.id", target = "id")
    })
    public Room roomDtoToRoom(RoomDto roomDto, Site site);
}
