/*
 * Declares MapStruct conversions between Event and EventDto, reducing the room to its id outgoing
 * and taking a resolved Room incoming, plus a list form.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.EventDto;
import com.evbetia.backendroomulus.model.Event;
import com.evbetia.backendroomulus.model.Room;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface EventMapper {

    @Mapping(source="room.id", target="roomId")
    public EventDto eventToEventDto(Event event);

    @Mappings({
            // The clients collection is not filled from the DTO, and the three timestamp strings
            // are read with the yyyy-MM-dd'T'HH:mm pattern.
            @Mapping(target="clients", ignore = true),
            @Mapping(source="room", target="room"),
            @Mapping(source="eventDto.id", target="id"),
            @Mapping(source="eventDto.startDateTime", target="startDateTime", dateFormat = "yyyy-MM-dd'T'HH:mm"),
            @Mapping(source="eventDto.endDateTime", target="endDateTime", dateFormat = "yyyy-MM-dd'T'HH:mm"),
            @Mapping(source="eventDto.createdDate", target="createdDate", dateFormat = "yyyy-MM-dd'T'HH:mm")
    })
    public Event eventDtoToEvent(EventDto eventDto, Room room);

    public List<EventDto> map(List<Event> events);
}
