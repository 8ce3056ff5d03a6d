/*
 * Declares MapStruct conversions in both directions between Company and CompanyDto, generated as
 * an injectable Spring bean.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.CompanyDto;
import com.evbetia.backendroomulus.model.Company;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface CompanyMapper {


    public CompanyDto companyToCompanyDto(Company company);

    public Company companyDtoToCompany(CompanyDto companyDto);

}
