/*
 * Declares MapStruct conversions for realm configuration; the outgoing DTO merges a RealmConfig
 * with a redirect URI passed in as a separate argument.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.RealmConfigDto;
import com.evbetia.backendroomulus.model.RealmConfig;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper(componentModel = "spring")
public interface RealmConfigMapper {

    @Mapping(source = "redirectUri", target = "redirectUri")
    public RealmConfigDto realmConfigToRealmConfigDto(RealmConfig realmConfig, String redirectUri);

    public RealmConfig realmConfigDtoToRealmConfig(RealmConfigDto realmConfigDto);
}
