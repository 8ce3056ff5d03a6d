/*
 * Spring service for users keyed by account key: looks them up, builds and stores a new user from
 * the email, preferred_username and name claims of an OAuth2 JWT, and saves updates.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.User;
import com.evbetia.backendroomulus.repository.UserRepository;

import jakarta.transaction.Transactional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.security.oauth2.jwt.Jwt;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@RequiredArgsConstructor
public class UserService {
    private final UserRepository userRepository;

    @Transactional
    public User getUser(String accountKey) {
        // Null when no user has this key.
        return userRepository.findById(accountKey).orElse(null);
    }

    public User createFromToken(Jwt jwt) {
        var user = new User();
        // getClaim returns null for a claim the token lacks, so a missing claim leaves that field
        // null.
        user.setEmail(jwt.getClaim("email"));
        user.setUserName(jwt.getClaim("preferred_username"));
        user.setName(jwt.getClaim("name"));

        // The user name from preferred_username is the key, so this save inserts the user.
        return userRepository.save(user);
    }

    public User updateUser(User user) {
        return userRepository.save(user);
    }
}
