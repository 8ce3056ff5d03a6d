package com.evbetia.backendroomulus;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.jwt;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

/**
 * Calls the controllers as the service joins them, against the PostgreSQL of application.properties.
 */
@SpringBootTest
@AutoConfigureMockMvc
class BackendRoomulusApplicationTests {

    @Autowired
    private MockMvc mvc;

    private final String companyKey = "company-" + UUID.randomUUID();

    private static RequestPostProcessor token(String userName) {
        return jwt().jwt(jwt -> jwt.claim("preferred_username", userName)
                .claim("email", userName + "@example.com")
                .claim("name", "Name of " + userName));
    }

    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.with(token("tester"))).andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("OK"));
    }

    private ResultActions postJson(String path, String json) throws Exception {
        return call(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private static String resultId(ResultActions result) throws Exception {
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(), "$.result.id");
    }

    private String company() throws Exception {
        postJson("/api/companies", "{\"companyKey\":\"" + companyKey + "\",\"email\":\"office@example.com\"}");
        return companyKey;
    }

    private String room() throws Exception {
        String siteId = resultId(postJson("/api/sites", "{\"name\":\"Hall\",\"companyKey\":\"" + company() + "\"}"));
        return resultId(postJson("/api/rooms", "{\"roomName\":\"Blue\",\"siteKey\":\"" + siteId + "\"}"));
    }

    private String event(String roomId) throws Exception {
        return resultId(postJson("/api/events", "{\"eventName\":\"Party\",\"startDateTime\":\"2026-12-24T18:00:00Z\","
                + "\"endDateTime\":\"2026-12-24T23:00:00Z\",\"roomId\":\"" + roomId + "\"}"));
    }

    @Test
    void apiDescriptionNamesTheTokenUrlAndSwaggerUiIsServed() throws Exception {
        mvc.perform(get("/v3/api-docs")).andExpect(status().isOk())
                .andExpect(jsonPath("$.components.securitySchemes.oauth2.flows.password.tokenUrl")
                        .value("http://localhost:8180/realms/roomulus/protocol/openid-connect/token"));
        mvc.perform(get("/swagger-ui/index.html")).andExpect(status().isOk());
    }

    @Test
    void realmConfigIsStoredAndReadWithoutTokenEchoingRedirectUri() throws Exception {
        postJson("/api/realm-config", "{\"realm\":\"roomulus\",\"tokenEndpoint\":\"http://localhost:8180/token\"}")
                .andExpect(jsonPath("$.result.realm").value("roomulus"));
        mvc.perform(get("/api/realm-config").param("redirectUri", "http://localhost:4200/"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.result.redirectUri").value("http://localhost:4200/"))
                .andExpect(jsonPath("$.result.tokenEndpoint").value("http://localhost:8180/token"));
    }

    @Test
    void firstInfoCallCreatesTheUserFromTokenClaims() throws Exception {
        String userName = "user-" + UUID.randomUUID();
        call(get("/api/users/{userName}", userName)).andExpect(jsonPath("$.result").isEmpty());
        mvc.perform(get("/api/users/info").with(token(userName))).andExpect(status().isOk())
                .andExpect(jsonPath("$.result.userName").value(userName));
        call(get("/api/users/{userName}", userName))
                .andExpect(jsonPath("$.result.email").value(userName + "@example.com"))
                .andExpect(jsonPath("$.result.name").value("Name of " + userName));
    }

    @Test
    void userUpdateJoinsTheUserToACompany() throws Exception {
        String userName = "user-" + UUID.randomUUID();
        postJson("/api/users", "{\"userName\":\"" + userName + "\",\"name\":\"Ann\",\"email\":\"ann@example.com\","
                + "\"companyKey\":\"" + company() + "\"}");
        call(get("/api/users/{userName}", userName))
                .andExpect(jsonPath("$.result.companyKey").value(companyKey))
                .andExpect(jsonPath("$.result.name").value("Ann"));
    }

    @Test
    void companyIsStoredAndRead() throws Exception {
        company();
        call(get("/api/companies/{companyKey}", companyKey))
                .andExpect(jsonPath("$.result.email").value("office@example.com"));
    }

    @Test
    void siteOfACompanyIsStoredReadAndListed() throws Exception {
        String siteId = resultId(postJson("/api/sites", "{\"name\":\"Hall\",\"phone\":\"123\",\"email\":\"hall@example.com\","
                + "\"type\":\"venue\",\"companyKey\":\"" + company() + "\"}"));
        call(get("/api/sites/{id}", siteId))
                .andExpect(jsonPath("$.result.companyKey").value(companyKey))
                .andExpect(jsonPath("$.result.email").value("hall@example.com"));
        call(get("/api/sites")).andExpect(jsonPath("$.result[*].id", hasItem(siteId)));
    }

    @Test
    void roomOfASiteIsStoredAndRead() throws Exception {
        String siteId = resultId(postJson("/api/sites", "{\"name\":\"Hall\",\"companyKey\":\"" + company() + "\"}"));
        String roomId = resultId(postJson("/api/rooms", "{\"roomName\":\"Blue\",\"siteKey\":\"" + siteId + "\"}"));
        call(get("/api/rooms/{id}", roomId))
                .andExpect(jsonPath("$.result.roomName").value("Blue"))
                .andExpect(jsonPath("$.result.siteKey").value(siteId));
    }

    @Test
    void eventIsStoredWithCreationDateKeptOnUpdateAndListedForItsCompany() throws Exception {
        String roomId = room();
        String eventId = event(roomId);
        String created = JsonPath.read(call(get("/api/events/{id}", eventId))
                .andExpect(jsonPath("$.result.startDateTime").value("2026-12-24T18:00:00Z"))
                .andExpect(jsonPath("$.result.roomId").value(roomId))
                .andReturn().getResponse().getContentAsString(), "$.result.createdDate");
        assertThat(created).isNotNull();

        postJson("/api/events", "{\"id\":\"" + eventId + "\",\"eventName\":\"Gala\",\"startDateTime\":\"2026-12-24T19:30\","
                + "\"roomId\":\"" + roomId + "\"}");
        call(get("/api/events/{id}", eventId))
                .andExpect(jsonPath("$.result.eventName").value("Gala"))
                .andExpect(jsonPath("$.result.startDateTime").value("2026-12-24T19:30:00Z"))
                .andExpect(jsonPath("$.result.createdDate").value(created));
        call(get("/api/events").param("companyKey", companyKey))
                .andExpect(jsonPath("$.result[*].id").value(contains(eventId)));
    }

    @Test
    void clientsAreAddedToAndRemovedFromAnEvent() throws Exception {
        String eventId = event(room());
        String clientId = resultId(postJson("/api/clients", "{\"name\":\"Bob\",\"companyKey\":\"" + companyKey + "\"}"));
        call(post("/api/events/addClient").param("eventId", eventId).param("clientId", clientId));
        call(get("/api/clients/event").param("id", eventId))
                .andExpect(jsonPath("$.result[*].id").value(contains(clientId)));
        call(post("/api/events/removeClient").param("eventId", eventId).param("clientId", clientId));
        call(get("/api/clients/event").param("id", eventId)).andExpect(jsonPath("$.result").isEmpty());
    }

    @Test
    void eventIsDeletedAndAMissingOneIsReported() throws Exception {
        String eventId = event(room());
        call(delete("/api/events").param("id", eventId)).andExpect(jsonPath("$.message").value("Deleted"));
        call(get("/api/events/{id}", eventId)).andExpect(jsonPath("$.result").isEmpty());
        mvc.perform(delete("/api/events").param("id", eventId).with(token("tester")))
                .andExpect(jsonPath("$.status").value("ERROR")).andExpect(jsonPath("$.message").value("Error"));
    }

    @Test
    void clientOfACompanyIsStoredReadAndListed() throws Exception {
        String clientId = resultId(postJson("/api/clients", "{\"name\":\"Bob\",\"companyKey\":\"" + company() + "\"}"));
        call(get("/api/clients/{id}", clientId))
                .andExpect(jsonPath("$.result.name").value("Bob"))
                .andExpect(jsonPath("$.result.companyKey").value(companyKey));
        call(get("/api/clients/all").param("companyKey", companyKey))
                .andExpect(jsonPath("$.result[*].id").value(contains(clientId)));
        call(get("/api/clients/all").param("companyKey", "no-such-company")).andExpect(jsonPath("$.result").isEmpty());
    }

    @Test
    void apiRefusesCallsWithoutAValidToken() throws Exception {
        mvc.perform(get("/api/sites")).andExpect(status().isUnauthorized());
        mvc.perform(get("/api/users/info").header("Authorization", "Bearer not-a-token")).andExpect(status().isUnauthorized());
        mvc.perform(post("/api/realm-config").contentType(MediaType.APPLICATION_JSON).content("{\"realm\":\"x\"}"))
                .andExpect(status().isUnauthorized());
        mvc.perform(delete("/api/events").param("id", UUID.randomUUID().toString())).andExpect(status().isUnauthorized());
    }

    @Test
    void frontEndPreflightForDeleteWithAuthorizationIsAllowed() throws Exception {
        mvc.perform(options("/api/events").header("Origin", "https://local.vendor.example:4200")
                        .header("Access-Control-Request-Method", "DELETE")
                        .header("Access-Control-Request-Headers", "Authorization"))
                .andExpect(status().isOk())
                .andExpect(header().string("Access-Control-Allow-Origin", "https://local.vendor.example:4200"))
                .andExpect(header().string("Access-Control-Allow-Methods", containsString("DELETE")));
        mvc.perform(options("/api/events").header("Origin", "https://elsewhere.example")
                        .header("Access-Control-Request-Method", "DELETE"))
                .andExpect(status().isForbidden())
                .andExpect(header().doesNotExist("Access-Control-Allow-Origin"));
    }
}
