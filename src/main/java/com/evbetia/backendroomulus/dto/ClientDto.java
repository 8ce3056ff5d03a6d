package com.evbetia.backendroomulus.dto;

import java.util.UUID;

import lombok.Data;

@Data
public class ClientDto {

    private UUID id;

    private String name;

    private String companyKey;
}
