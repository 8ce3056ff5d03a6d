/*
 * JPA entity for a booked event: a name, UTC start and end instants, an image link, the room it
 * occupies and the attached clients. The auditing listener stamps its creation time, and the room
 * and clients load together with the event.
 */
package com.evbetia.backendroomulus.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.time.Instant;
import java.util.Set;
import java.util.UUID;

import lombok.Data;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

@Data
@Entity
@EntityListeners(AuditingEntityListener.class)
@Table(name = "event")
public class Event {

    @Id
    @Column
    private UUID id;

    @Column(name = "event_name")
    private String eventName;

    /**
     * The auditing listener fills this on first save, and updatable = false stops later updates
     * from rewriting it.
     */
    @Column(name = "created", updatable = false)
    @CreatedDate
    private Instant createdDate;

    /**
     * In JSON these use yyyy-MM-dd'T'HH:mm in UTC, so seconds are dropped when written.
     */
    @Column(name = "start")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm", timezone = "UTC")
    private Instant startDateTime;
    @Column(name = "end")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm", timezone = "UTC")
    private Instant endDateTime;

    @Column(name = "image_url")
    private String imageUrl;

    /**
     * Each event must reference a room key.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "room_key", nullable = false)
    private Room room;

    /**
     * Links are stored in the clients_to_events join table.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(
            name = "clients_to_events",
            joinColumns = @JoinColumn(name = "event_id"),
            inverseJoinColumns = @JoinColumn(name = "client_id"))
    Set<Client> clients;

}
