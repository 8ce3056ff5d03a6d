/*
 * Spring implementation of RealmConfigMapper that copies the realm name and the end-session,
 * authorization and token endpoints between entity and DTO.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.RealmConfigDto;
import com.evbetia.backendroomulus.model.RealmConfig;

import org.springframework.stereotype.Component;

@Component
public class RealmConfigMapperImpl implements RealmConfigMapper {

    @Override
    public RealmConfigDto realmConfigToRealmConfigDto(RealmConfig realmConfig, String redirectUri) {
        // Returns null only when both inputs are null; a null config with a redirect URI still
        // yields a DTO holding just that URI.
        if ( realmConfig == null && redirectUri == null ) {
            return null;
        }

        RealmConfigDto realmConfigDto = new RealmConfigDto();

        if ( realmConfig != null ) {
            realmConfigDto.setRealm( realmConfig.getRealm() );
            realmConfigDto.setEndSessionEndpoint( realmConfig.getEndSessionEndpoint() );
            realmConfigDto.setAuthorizationEndpoint( realmConfig.getAuthorizationEndpoint() );
            realmConfigDto.setTokenEndpoint( realmConfig.getTokenEndpoint() );
        }
        realmConfigDto.setRedirectUri( redirectUri );

        return realmConfigDto;
    }

    @Override
    public RealmConfig realmConfigDtoToRealmConfig(RealmConfigDto realmConfigDto) {
        if ( realmConfigDto == null ) {
            return null;
        }

        RealmConfig realmConfig = new RealmConfig();

        // Only the four realm fields are copied; the DTO's redirect URI is not carried over.
        realmConfig.setRealm( realmConfigDto.getRealm() );
        realmConfig.setEndSessionEndpoint( realmConfigDto.getEndSessionEndpoint() );
        realmConfig.setAuthorizationEndpoint( realmConfigDto.getAuthorizationEndpoint() );
        realmConfig.setTokenEndpoint( realmConfigDto.getTokenEndpoint() );

        return realmConfig;
    }
}
