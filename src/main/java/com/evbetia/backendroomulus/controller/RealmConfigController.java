/*
 * Exposes the realm configuration at /api/realm-config. A GET returns it shaped for a redirect URI
 * given by the caller, and a POST saves a new one. Both use RealmConfigService for storage and
 * RealmConfigMapper for DTO conversion. The security chain leaves the GET open, so an
 * unauthenticated front end can call it first; the POST needs a token.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.RealmConfigDto;
import com.evbetia.backendroomulus.mapper.RealmConfigMapper;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.RealmConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class RealmConfigController {
    private static final Logger log = LoggerFactory.getLogger(RealmConfigController.class);

    private final RealmConfigService realmConfigService;
    private final RealmConfigMapper realmConfigMapper;

    @Operation(summary = "Returns current realm configuration")
    @CrossOrigin
    @GetMapping(value = "/realm-config")
    public ApiClientResponse<RealmConfigDto> getRealmConfig(@RequestParam String redirectUri) {
        // redirectUri is a required query parameter, so Spring rejects a request without it with a
        // 400. The value is passed to the mapper with the config, which is loaded by calling
        // getRealmConfig with a null argument.
        return new ApiClientResponse<>(
                "OK",
                "",
                realmConfigMapper.realmConfigToRealmConfigDto(realmConfigService.getRealmConfig(null), redirectUri)
        );
    }

    @Operation(summary = "Upserts current realm configuration", security = @SecurityRequirement(name = "oauth2"))
    @CrossOrigin
    @PostMapping(value = "/realm-config")
    public ApiClientResponse<RealmConfigDto> upsertRealmConfig(@RequestBody RealmConfigDto realmConfigDto) {
        // The saved config is mapped back with a null redirect URI, so the response is built
        // without one.
        return new ApiClientResponse<>(
                "OK",
                "",
                realmConfigMapper.realmConfigToRealmConfigDto(
                        realmConfigService.upsertRealmConfig(
                                realmConfigMapper.realmConfigDtoToRealmConfig(realmConfigDto)
                        ), null)
        );
    }

    public RealmConfigController(final RealmConfigService realmConfigService,
                                 final RealmConfigMapper realmConfigMapper) {
        this.realmConfigService = realmConfigService;
        this.realmConfigMapper = realmConfigMapper;
    }
}
