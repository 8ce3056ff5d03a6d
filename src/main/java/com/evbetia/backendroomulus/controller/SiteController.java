/*
 * Serves /api/sites: it fetches one site by UUID, lists every site, or upserts a site linked to
 * the company found by the DTO's companyKey. Results pass through SiteMapper and are wrapped in
 * ApiClientResponse with status OK. Unlike the other controllers, this class has no @CrossOrigin
 * annotation, so cross-origin requests depend only on the CORS source in the security
 * configuration.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.SiteDto;
import com.evbetia.backendroomulus.mapper.SiteMapper;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.CompanyService;
import com.evbetia.backendroomulus.service.SiteService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/sites")
public class SiteController {
    private static final Logger log = LoggerFactory.getLogger(SiteController.class);

    private final SiteService siteService;
    private final CompanyService companyService;

    private final SiteMapper siteMapper;

    @Operation(summary = "Returns site info", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "/{id}")
    public ApiClientResponse<SiteDto> getSiteInfo(@PathVariable UUID id) {
        return new ApiClientResponse<>("OK", "", siteMapper.siteToSiteDto(siteService.getSite(id)));
    }

    @Operation(summary = "Upserts site", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping
    public ApiClientResponse<SiteDto> upsertSite(@RequestBody SiteDto siteDto) {
        // The company is looked up first and passed to the mapper with the DTO. The response maps
        // the entity returned by upsertSite.
        return new ApiClientResponse<>(
                "OK",
                "",
                siteMapper.siteToSiteDto(
                        siteService.upsertSite(siteMapper.siteDtoToSite(siteDto, companyService.getCompany(siteDto.getCompanyKey())))
                )
        );
    }

    @Operation(summary = "Returns all sites", security = @SecurityRequirement(name = "oauth2"))
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Found company sites"),
            @ApiResponse(responseCode = "401", description = "User is not authorized or token is expired",
                    content = @Content),
            @ApiResponse(responseCode = "403", description = "Action is not permitted",
                    content = @Content)
    })
    @GetMapping(value = "")
    public ApiClientResponse<List<SiteDto>> getAllSites() {
        // The response is created with the two-argument constructor, and the mapped list is filled
        // in afterwards through setResult.
        ApiClientResponse<List<SiteDto>> response = new ApiClientResponse<>("OK", "");
        response.setResult(siteMapper.map(siteService.getAllSites()));
        return response;
    }

    public SiteController(final SiteService siteService,
                          final CompanyService companyService,
                          final SiteMapper siteMapper) {
        this.siteService = siteService;
        this.companyService = companyService;

        this.siteMapper = siteMapper;
    }
}
