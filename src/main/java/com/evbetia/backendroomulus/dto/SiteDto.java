package com.evbetia.backendroomulus.dto;

import java.util.UUID;

import lombok.Data;

@Data
public class SiteDto {

    private UUID id;

    private String name;

    private String phone;

    private String email;

    private String type;

    private String imageUrl;

    private String companyKey;
}
