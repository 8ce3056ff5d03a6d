package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.CompanyDto;
import com.evbetia.backendroomulus.model.Company;

import org.springframework.stereotype.Component;

@Component
public class CompanyMapperImpl implements CompanyMapper {

    @Override
    public CompanyDto companyToCompanyDto(Company company) {
        if ( company == null ) {
            return null;
        }

        CompanyDto companyDto = new CompanyDto();

        companyDto.setCompanyKey( company.getCompanyKey() );
        companyDto.setEmail( company.getEmail() );

        return companyDto;
    }

    @Override
    public Company companyDtoToCompany(CompanyDto companyDto) {
        if ( companyDto == null ) {
            return null;
        }

        Company company = new Company();

        company.setCompanyKey( companyDto.getCompanyKey() );
        company.setEmail( companyDto.getEmail() );

        return company;
    }
}
