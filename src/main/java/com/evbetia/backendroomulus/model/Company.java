package com.evbetia.backendroomulus.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "company")
public class Company {

    @Id
    @Column(name = "company_key")
    private String companyKey;

    @Column(name = "email")
    private String email;
}
