package com.evbetia.backendroomulus.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.util.UUID;

import lombok.Data;

@Data
@Entity
@Table(name = "room")
public class Room {

    @Id
    @Column
    private UUID id;

    @Column(name = "room_name")
    private String roomName;

    @ManyToOne
    @JoinColumn(name = "site_key")
    private Site site;
}
