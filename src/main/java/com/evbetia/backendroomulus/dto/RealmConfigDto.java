package com.evbetia.backendroomulus.dto;

import lombok.Data;

@Data
public class RealmConfigDto {

    private String realm;

    private String endSessionEndpoint;

    private String authorizationEndpoint;

    private String tokenEndpoint;

    private String redirectUri;
}
