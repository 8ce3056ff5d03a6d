/*
 * Publishes OpenAPI metadata for the generated API docs and declares an OAuth2 password-flow
 * security scheme named oauth2. The controllers' Operation annotations refer to that name to mark
 * endpoints as needing a token in the docs.
 */
package com.evbetia.backendroomulus.conf;

import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.security.OAuthFlow;
import io.swagger.v3.oas.annotations.security.OAuthFlows;
import io.swagger.v3.oas.annotations.security.SecurityScheme;
import io.swagger.v3.oas.annotations.security.SecuritySchemes;
import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.info.Contact;
import io.swagger.v3.oas.models.info.Info;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@SecuritySchemes({
    // The token endpoint is read from the springdoc.oAuthFlow.tokenUrl property, so the docs UI
    // asks whatever server that property points to for tokens.
    @SecurityScheme(
            name = "oauth2",
            type = SecuritySchemeType.OAUTH2,
            flows = @OAuthFlows(
                    password = @OAuthFlow(
                            tokenUrl = "${springdoc.oAuthFlow.tokenUrl}"
                    )
            )
    )
})
public class OpenApiConfiguration {

    // Only the title, summary, description, version and a support contact are set; servers and
    // paths are not set in this bean.
    @Bean
    public OpenAPI openApiInformation() {
        final Contact contact = new Contact()
                .email("support@vendor.example");

        final Info information = new Info()
                .contact(contact)
                .description("Roomulus Backend API")
                .summary("Roomulus Backend API")
                .title("Roomulus Backend API")
                .version("V1.0.0");

        return new OpenAPI()
                .info(information);
    }
}
