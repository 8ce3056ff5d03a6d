/*
 * Declares MapStruct conversions between Client and ClientDto, generated as a Spring bean;
 * outgoing, the company is reduced to its companyKey, and the caller supplies the Company entity
 * when mapping back.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.ClientDto;
import com.evbetia.backendroomulus.model.Client;
import com.evbetia.backendroomulus.model.Company;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper(componentModel = "spring")
public interface ClientMapper {

    @Mapping(source = "company.companyKey", target = "companyKey")
    public ClientDto clientToClientDto(Client client);

    @Mapping(source = "company", target = "company")
    public Client clientDtoToClient(ClientDto clientDto, Company company);

    public List<ClientDto> map(List<Client> clients);
}
