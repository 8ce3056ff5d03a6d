/*
 * Serves /api/companies: it looks up a company by its string key, or upserts one from a DTO. Each
 * result is converted back through CompanyMapper and wrapped in an OK ApiClientResponse. Companies
 * are addressed by companyKey, the same key the other controllers pass to
 * CompanyService.getCompany.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.CompanyDto;
import com.evbetia.backendroomulus.mapper.CompanyMapper;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.CompanyService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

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
@RequestMapping("/api/companies")
public class CompanyController {
    private static final Logger log = LoggerFactory.getLogger(CompanyController.class);

    private final CompanyMapper companyMapper;
    // Unlike the mapper, this field is not final, but it is assigned only in the constructor.
    private CompanyService companyService;

    @Operation(summary = "Returns company info", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping(value = "/{companyKey}")
    public ApiClientResponse<CompanyDto> getCompanyInfo(@PathVariable String companyKey) {
        return new ApiClientResponse<>("OK", "", companyMapper.companyToCompanyDto(companyService.getCompany(companyKey)));
    }

    @Operation(summary = "Upserts company", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping
    public ApiClientResponse<CompanyDto> upsertCompany(@RequestBody CompanyDto company) {
        // The DTO is mapped to an entity and saved by the service, and the returned entity is
        // mapped back. The response therefore shows what the service stored rather than echoing
        // the request.
        return new ApiClientResponse<>("OK", "", companyMapper.companyToCompanyDto(companyService.upsertCompany(companyMapper.companyDtoToCompany(company))));
    }
    
    public CompanyController(final CompanyMapper companyMapper,
                             final CompanyService companyService) {
        this.companyMapper = companyMapper;
        this.companyService = companyService;
    }
}
