package com.evbetia.backendroomulus.dto;

import lombok.Data;

@Data
public class CompanyDto {

    private String companyKey;

    private String email;
}
