/*
 * Serves /api/rooms with a lookup by UUID and an upsert. The upsert loads the owning site through
 * SiteService using the DTO's siteKey. It then maps the DTO and site into a room entity, saves it
 * through RoomService, and maps the stored room back for the OK response. Service exceptions, such
 * as one for an unknown id or site key, are not caught here.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.RoomDto;
import com.evbetia.backendroomulus.mapper.RoomMapper;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.RoomService;
import com.evbetia.backendroomulus.service.SiteService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = { "*" })
@RequestMapping("/api/rooms")
public class RoomController {
    private static final Logger log = LoggerFactory.getLogger(RoomController.class);

    private final RoomService roomService;
    private final SiteService siteService;

    private final RoomMapper roomMapper;

    @Operation(summary = "Returns room info", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "/{id}")
    public ApiClientResponse<RoomDto> getRoomInfo(@PathVariable UUID id) {
        return new ApiClientResponse<>("OK", "", roomMapper.roomToRoomDto(roomService.getRoom(id)));
    }

    @Operation(summary = "Upserts room", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping
    public ApiClientResponse<RoomDto> upsertRoom(@RequestBody RoomDto roomDto) {
        // The site lookup runs first, so any failure to resolve siteKey ends the request before
        // anything is mapped or saved.
        return new ApiClientResponse<>(
                "OK",
                "",
                roomMapper.roomToRoomDto(
                        roomService.upsertRoom(
                                roomMapper.roomDtoToRoom(roomDto, siteService.getSite(roomDto.getSiteKey())))
                )
        );
    }

    // Spring injects both services and the mapper through this constructor.
    public RoomController(final RoomService roomService,
                          final SiteService siteService,
                          final RoomMapper roomMapper) {
        this.roomService = roomService;
        this.siteService = siteService;

        this.roomMapper = roomMapper;
    }
}
