/*
 * Declares MapStruct conversions between Site and SiteDto, carrying the owning company as its
 * companyKey outgoing and as a Company argument incoming, plus a list form.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.SiteDto;
import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.model.Site;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface SiteMapper {

    @Mapping(source = "company.companyKey", target = "companyKey")
    public SiteDto siteToSiteDto(Site site);

    @Mappings({
            // The site's email is read from the DTO, not from the company argument.
            @Mapping(source = "company", target = "company"),
            @Mapping(source = "siteDto.email", target = "email")
    })
    public Site siteDtoToSite(SiteDto siteDto, Company company);

    public List<SiteDto> map(List<Site> sites);
}
