/*
 * Spring implementation of SiteMapper that copies id, name, phone, email, type and image URL
 * between Site and SiteDto. Outgoing, the company is reduced to its companyKey. Incoming, the
 * Company comes from the caller. The list method maps each element through siteToSiteDto.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.SiteDto;
import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.model.Site;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SiteMapperImpl implements SiteMapper {

    @Override
    public SiteDto siteToSiteDto(Site site) {
        if ( site == null ) {
            return null;
        }

        SiteDto siteDto = new SiteDto();

        siteDto.setCompanyKey( siteCompanyCompanyKey( site ) );
        siteDto.setId( site.getId() );
        siteDto.setName( site.getName() );
        siteDto.setPhone( site.getPhone() );
        siteDto.setEmail( site.getEmail() );
        siteDto.setType( site.getType() );
        siteDto.setImageUrl( site.getImageUrl() );

        return siteDto;
    }

    @Override
    public Site siteDtoToSite(SiteDto siteDto, Company company) {
        // Returns null only when both arguments are null; a null DTO with a company yields a Site
        // holding just that company.
        if ( siteDto == null && company == null ) {
            return null;
        }

        Site site = new Site();

        if ( siteDto != null ) {
            site.setEmail( siteDto.getEmail() );
            site.setId( siteDto.getId() );
            site.setName( siteDto.getName() );
            site.setPhone( siteDto.getPhone() );
            site.setType( siteDto.getType() );
            site.setImageUrl( siteDto.getImageUrl() );
        }
        site.setCompany( company );

        return site;
    }

    @Override
    public List<SiteDto> map(List<Site> sites) {
        if ( sites == null ) {
            return null;
        }

        // Null elements turn into null entries, keeping the input's size and order.
        List<SiteDto> list = new ArrayList<SiteDto>( sites.size() );
        for ( Site site : sites ) {
            list.add( siteToSiteDto( site ) );
        }

        return list;
    }

    /**
     * Walks from site to company to companyKey, returning null at the first missing link.
     */
    private String siteCompanyCompanyKey(Site site) {
        if ( site == null ) {
            return null;
        }
        Company company = site.getCompany();
        if ( company == null ) {
            return null;
        }
        String companyKey = company.getCompanyKey();
        if ( companyKey == null ) {
            return null;
        }
        return companyKey;
    }
}
