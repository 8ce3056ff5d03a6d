/*
 * Starts the Spring Boot application, with JPA auditing turned on and configuration-properties
 * classes bound from the conf package, so the security, OpenAPI and controller classes here are
 * picked up.
 */
package com.evbetia.backendroomulus;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationPropertiesScan;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

@SpringBootApplication
@EnableJpaAuditing
@ConfigurationPropertiesScan(value = "com.evbetia.backendroomulus.conf")
public class BackendRoomulusApplication {
	public static void main(String[] args) {
		SpringApplication.run(BackendRoomulusApplication.class, args);
	}
}
