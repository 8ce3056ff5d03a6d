package com.evbetia.backendroomulus.dto;

import lombok.Data;

@Data
public class UserDto {

    private String userName;

    private String name;

    private String email;

    private String companyKey;
}
