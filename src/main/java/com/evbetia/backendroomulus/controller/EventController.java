/*
 * Handles /api/events: reading events by id or by company, upserting and deleting them, and adding
 * or removing clients on an event. Handlers chain service lookups with EventMapper conversions and
 * wrap the results in ApiClientResponse. An upsert first resolves the room from the DTO's roomId,
 * and a company listing resolves the company from a companyKey query parameter. Only deleteEvent
 * catches exceptions and reports them in the response body; the other handlers let failures
 * propagate.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.EventDto;
import com.evbetia.backendroomulus.mapper.EventMapper;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.ClientService;
import com.evbetia.backendroomulus.service.CompanyService;
import com.evbetia.backendroomulus.service.EventService;
import com.evbetia.backendroomulus.service.RoomService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = { "*" })
@RequestMapping("/api/events")
public class EventController {
    private static final Logger log = LoggerFactory.getLogger(EventController.class);

    private final EventService eventService;
    private final CompanyService companyService;
    private final ClientService clientService;
    private final RoomService roomService;

    private final EventMapper eventMapper;

    @Operation(summary = "Returns event", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "/{id}")
    public ApiClientResponse<EventDto> getEventInfo(@PathVariable UUID id) {
        return new ApiClientResponse<>("OK", "", eventMapper.eventToEventDto(eventService.getEvent(id)));
    }

    @Operation(summary = "Return all company events", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "")
    public ApiClientResponse<List<EventDto>> getEvents(String companyKey) {
        return new ApiClientResponse<>(
                "OK",
                "",
                eventMapper.map(
                        eventService.getEventsForCompany(
                                companyService.getCompany(companyKey)
                        )
                )
        );
    }

    @Operation(summary = "Upserts event", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping
    public ApiClientResponse<EventDto> upsertEvent(@RequestBody EventDto eventDto) {
        return new ApiClientResponse<>(
                "OK",
                "",
                eventMapper.eventToEventDto(
                        eventService.upsertEvent(
                                eventMapper.eventDtoToEvent(
                                        eventDto,
                                        roomService.getRoom(eventDto.getRoomId())
                                )
                        )
                )
        );
    }

    @Operation(summary = "Adds client to event", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping(value = "/addClient")
    public ApiClientResponse<EventDto> addClientToEvent(@RequestParam UUID eventId, @RequestParam UUID clientId) {
        eventService.getEvent(eventId).getClients().add(clientService.getClient(clientId));
        return new ApiClientResponse<>(
                "OK",
                "",
                eventMapper.eventToEventDto(eventService.getEvent(eventId))
        );
    }

    @Operation(summary = "Removes client from event", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping(value = "/removeClient")
    public ApiClientResponse<EventDto> removeClientFromEvent(@RequestParam UUID eventId, @RequestParam UUID clientId) {
        // Works like addClientToEvent. Collection.remove finds the entry to drop by equals,
        // comparing the freshly loaded client with the ones already in the collection.
        eventService.getEvent(eventId).getClients().remove(clientService.getClient(clientId));
        return new ApiClientResponse<>(
                "OK",
                "",
                eventMapper.eventToEventDto(eventService.getEvent(eventId))
        );
    }

    @Operation(summary = "Delete event", security = @SecurityRequirement(name = "oauth2"))
    @DeleteMapping(value = "")
    public ApiClientResponse<String> deleteEvent(@RequestParam UUID id) {
        try {
            eventService.removeEvent(eventService.getEvent(id));
            return new ApiClientResponse<>("OK", "Deleted");
        } catch (Exception e) {
            return new ApiClientResponse<>("ERROR", "Error", e.getMessage());
        }
    }

    // Spring injects the services and the mapper through this constructor.
    public EventController(final EventService eventService,
                           final CompanyService companyService,
                           final ClientService clientService,
                           final RoomService roomService,
                           final EventMapper eventMapper) {
        this.eventService = eventService;
        this.companyService = companyService;
        this.clientService = clientService;
        this.roomService = roomService;

        this.eventMapper = eventMapper;
    }
}
