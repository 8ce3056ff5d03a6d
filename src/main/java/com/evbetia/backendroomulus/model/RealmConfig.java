/*
 * Entity holding one realm's session-end, authorization and token endpoint addresses, one row per
 * realm.
 */
package com.evbetia.backendroomulus.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "realm_config")
public class RealmConfig {
    /**
     * The realm name is the primary key.
     */
    @Id
    @Column(name = "realm")
    private String realm;

    @Column(name = "end_session_endpoint")
    private String endSessionEndpoint;

    @Column(name = "authorization_endpoint")
    private String authorizationEndpoint;

    @Column(name = "token_endpoint")
    private String tokenEndpoint;
}
