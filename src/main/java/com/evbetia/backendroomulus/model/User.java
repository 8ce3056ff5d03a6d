package com.evbetia.backendroomulus.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import lombok.Data;

/**
 * "user" is reserved in PostgreSQL, so the table is "users".
 */
@Data
@Entity
@Table(name = "users")
public class User {

    @Id
    @Column(name = "user_name")
    private String userName;

    @Column(name = "name")
    private String name;

    @Column(name = "email")
    private String email;

    @ManyToOne
    @JoinColumn(name = "company_key")
    private Company company;
}
