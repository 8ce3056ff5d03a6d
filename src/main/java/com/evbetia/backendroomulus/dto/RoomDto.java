package com.evbetia.backendroomulus.dto;

import java.util.UUID;

import lombok.Data;

@Data
public class RoomDto {

    private UUID id;

    private String roomName;

    private UUID siteKey;
}
