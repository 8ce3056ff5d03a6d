/*
 * Exposes REST endpoints under /api/clients to read clients singly, by company or by event, and to
 * upsert them. Each handler fetches data through a service, converts it with ClientMapper and
 * wraps it in an ApiClientResponse with status OK. Exceptions from the services are not caught
 * here, so they go on to Spring's error handling. An upsert looks up the owning company first,
 * using the DTO's companyKey, and then passes the mapped entity to ClientService.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.ClientDto;
import com.evbetia.backendroomulus.mapper.ClientMapper;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.ClientService;
import com.evbetia.backendroomulus.service.CompanyService;
import com.evbetia.backendroomulus.service.EventService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.List;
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
@RequestMapping("/api/clients")
public class ClientController {
    private static final Logger log = LoggerFactory.getLogger(ClientController.class);

    private final ClientService clientService;
    private final EventService eventService;
    private final CompanyService companyService;
    private final ClientMapper clientMapper;

    @Operation(summary = "Returns client info", security = @SecurityRequirement(name = "oauth2"))
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Found client"),
            @ApiResponse(responseCode = "401", description = "User is not authorized or token is expired",
                    content = @Content),
            @ApiResponse(responseCode = "403", description = "Action is not permitted",
                    content = @Content)
    })
    @GetMapping(value = "/{id}")
    public ApiClientResponse<ClientDto> getClientInfo(@PathVariable UUID id) {
        // The message field here is null, while the other handlers pass an empty string.
        return new ApiClientResponse<>("OK", null, clientMapper.clientToClientDto(clientService.getClient(id)));
    }

    @Operation(summary = "Returns all company clients", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "/all")
    public ApiClientResponse<List<ClientDto>> getClients(String companyKey) {
        return new ApiClientResponse<>("OK", "", clientMapper.map(clientService.getClientsByCompany(companyKey)));
    }

    @Operation(summary = "Returns all clients for event", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "/event")
    public ApiClientResponse<List<ClientDto>> getClientsByEvent(UUID id) {
        return new ApiClientResponse<>("OK", "", clientMapper.map(List.copyOf(eventService.getEvent(id).getClients())));
    }

    @Operation(summary = "Upserts client", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping
    public ApiClientResponse<ClientDto> upsertClient(@RequestBody ClientDto clientDto) {
        return new ApiClientResponse<>(
                "OK",
                "",
                clientMapper.clientToClientDto(
                        clientService.upsertClient(
                                clientMapper.clientDtoToClient(clientDto, companyService.getCompany(clientDto.getCompanyKey()))
                        )
                )
        );
    }

    // Spring injects all four collaborators through this constructor.
    public ClientController(final ClientService clientService,
                            final EventService eventService,
                            final CompanyService companyService,
                            final ClientMapper clientMapper) {
        this.clientService = clientService;
        this.eventService = eventService;
        this.companyService = companyService;
        this.clientMapper = clientMapper;
    }
}
