/*
 * Spring implementation of EventMapper that copies fields between Event and EventDto and converts
 * timestamps between Instant and String. Outgoing, each timestamp becomes Instant.toString text
 * and the room is reduced to its id. Incoming, strings are parsed through DATE_TIME and the Room
 * supplied by the caller is attached. The list method maps each element through eventToEventDto.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.EventDto;
import com.evbetia.backendroomulus.model.Event;
import com.evbetia.backendroomulus.model.Room;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class EventMapperImpl implements EventMapper {

    // Takes the declared yyyy-MM-dd'T'HH:mm as well as full ISO instants; a time without zone is UTC.
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ISO_DATE_TIME.withZone( ZoneOffset.UTC );

    @Override
    public EventDto eventToEventDto(Event event) {
        if ( event == null ) {
            return null;
        }

        EventDto eventDto = new EventDto();

        eventDto.setRoomId( eventRoomId( event ) );
        eventDto.setId( event.getId() );
        eventDto.setEventName( event.getEventName() );
        if ( event.getCreatedDate() != null ) {
            // Instant.toString writes ISO-8601 UTC text with seconds and a trailing Z, so T14:30
            // comes out as T14:30:00Z, which DATE_TIME accepts when the DTO comes back.
            eventDto.setCreatedDate( event.getCreatedDate().toString() );
        }
        if ( event.getStartDateTime() != null ) {
            eventDto.setStartDateTime( event.getStartDateTime().toString() );
        }
        if ( event.getEndDateTime() != null ) {
            eventDto.setEndDateTime( event.getEndDateTime().toString() );
        }
        eventDto.setImageUrl( event.getImageUrl() );

        return eventDto;
    }

    @Override
    public Event eventDtoToEvent(EventDto eventDto, Room room) {
        // A null DTO with a non-null room still yields an Event that holds only the room.
        if ( eventDto == null && room == null ) {
            return null;
        }

        Event event = new Event();

        if ( eventDto != null ) {
            event.setId( eventDto.getId() );
            if ( eventDto.getStartDateTime() != null ) {
                // A string with no zone, such as one ending in T14:30, becomes 14:30 UTC; text
                // that cannot be parsed throws DateTimeParseException out of the mapper.
                event.setStartDateTime( Instant.from( DATE_TIME.parse( eventDto.getStartDateTime() ) ) );
            }
            if ( eventDto.getEndDateTime() != null ) {
                event.setEndDateTime( Instant.from( DATE_TIME.parse( eventDto.getEndDateTime() ) ) );
            }
            if ( eventDto.getCreatedDate() != null ) {
                event.setCreatedDate( Instant.from( DATE_TIME.parse( eventDto.getCreatedDate() ) ) );
            }
            event.setEventName( eventDto.getEventName() );
            event.setImageUrl( eventDto.getImageUrl() );
        }
        event.setRoom( room );

        return event;
    }

    @Override
    public List<EventDto> map(List<Event> events) {
        if ( events == null ) {
            return null;
        }

        List<EventDto> list = new ArrayList<EventDto>( events.size() );
        for ( Event event : events ) {
            // A null element becomes a null entry, so the output keeps the input's size and order.
            list.add( eventToEventDto( event ) );
        }

        return list;
    }

    /**
     * Walks from event to room to room id, returning null at the first missing link instead of
     * throwing NullPointerException.
     */
    private UUID eventRoomId(Event event) {
        if ( event == null ) {
            return null;
        }
        Room room = event.getRoom();
        if ( room == null ) {
            return null;
        }
        UUID id = room.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
