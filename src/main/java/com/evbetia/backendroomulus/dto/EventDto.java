package com.evbetia.backendroomulus.dto;

import java.util.UUID;

import lombok.Data;

@Data
public class EventDto {

    private UUID id;

    private String eventName;

    private String createdDate;

    private String startDateTime;

    private String endDateTime;

    private String imageUrl;

    private UUID roomId;
}
