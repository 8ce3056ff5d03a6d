/*
 * Builds two Spring Security filter chains that split traffic by URL. The API chain, at order 1,
 * checks JWT bearer tokens on the listed /api paths and applies the shared CORS source. The docs
 * chain, at order 2, lets swagger-ui and /v3 paths through with no authentication. Each chain
 * handles only requests that match its securityMatcher, and the lower order number is tried first.
 */
package com.evbetia.backendroomulus.conf;

import java.util.Arrays;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.CorsConfigurationSource;
import org.springframework.web.cors.UrlBasedCorsConfigurationSource;

@Configuration
@EnableWebSecurity
public class SecurityConfiguration {
    /**
     * One CORS policy is registered for every path: a single origin, the methods GET, POST, DELETE
     * and OPTIONS, and only the Authorization and Content-Type request headers. A preflight asking
     * for PUT or for any other header fails this policy.
     */
    @Bean
    CorsConfigurationSource corsConfigurationSource() {
        CorsConfiguration configuration = new CorsConfiguration();
        configuration.setAllowedOrigins(Arrays.asList("https://local.vendor.example:4200"));
        configuration.setAllowedMethods(Arrays.asList("GET", "POST", "DELETE", "OPTIONS"));
        configuration.setAllowedHeaders(Arrays.asList("Authorization", "Content-Type"));
        configuration.setExposedHeaders(Arrays.asList("Access-Control-Allow-Origin"));
        UrlBasedCorsConfigurationSource source = new UrlBasedCorsConfigurationSource();
        source.registerCorsConfiguration("/**", configuration);
        return source;
    }

    /**
     * Order 2 puts this chain after filterChain. The two path sets don't overlap, so the order
     * only matters if the matchers are changed to share paths.
     */
    @Bean
    @Order(2)
    public SecurityFilterChain swagger(HttpSecurity http) throws Exception {
        return http
                .securityMatcher(
                        "/swagger-ui/**",
                        "/v3/**",
                        "/v3/api-docs/**"
                )
                .authorizeHttpRequests((requests) -> requests
                        .anyRequest().permitAll()
                )
                .csrf(csrf -> csrf.disable())
                .build();
    }

    /**
     * Matched requests need a valid JWT. The one exception is GET /api/realm-config, which stays
     * open so a front end can fetch realm settings before it has a token; POST to the same path
     * still needs authentication. Paths under /api that are not listed, such as /api/other, are
     * not handled by this chain.
     */
    @Bean
    @Order(1)
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        return http
                .securityMatcher("/api/users/**",
                        "/api/companies/**",
                        "/api/clients/**",
                        "/api/rooms/**",
                        "/api/events/**",
                        "/api/sites/**",
                        "/api/realm-config"
                )
                .authorizeHttpRequests((requests) -> requests
                        .requestMatchers(HttpMethod.GET, "/api/realm-config").permitAll()
                        .anyRequest().authenticated()
                )
                .oauth2ResourceServer(oauth2 -> oauth2.jwt(Customizer.withDefaults()))
                .cors(cors -> cors.configurationSource(corsConfigurationSource()))
                .csrf(csrf -> csrf.disable())
                .build();
    }
}
