package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.ClientDto;
import com.evbetia.backendroomulus.model.Client;
import com.evbetia.backendroomulus.model.Company;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ClientMapperImpl implements ClientMapper {

    @Override
    public ClientDto clientToClientDto(Client client) {
        if ( client == null ) {
            return null;
        }

        ClientDto clientDto = new ClientDto();

        clientDto.setCompanyKey( clientCompanyCompanyKey( client ) );
        clientDto.setId( client.getId() );
        clientDto.setName( client.getName() );

        return clientDto;
    }

    @Override
    public Client clientDtoToClient(ClientDto clientDto, Company company) {
        if ( clientDto == null && company == null ) {
            return null;
        }

        Client client = new Client();

        if ( clientDto != null ) {
            client.setId( clientDto.getId() );
            client.setName( clientDto.getName() );
        }
        client.setCompany( company );

        return client;
    }

    @Override
    public List<ClientDto> map(List<Client> clients) {
        if ( clients == null ) {
            return null;
        }

        List<ClientDto> list = new ArrayList<ClientDto>( clients.size() );
        for ( Client client : clients ) {
            list.add( clientToClientDto( client ) );
        }

        return list;
    }

    private String clientCompanyCompanyKey(Client client) {
        if ( client == null ) {
            return null;
        }
        Company company = client.getCompany();
        if ( company == null ) {
            return null;
        }
        String companyKey = company.getCompanyKey();
        if ( companyKey == null ) {
            return null;
        }
        return companyKey;
    }
}
