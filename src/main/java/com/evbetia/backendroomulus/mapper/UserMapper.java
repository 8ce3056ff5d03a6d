/*
 * Declares MapStruct conversions between User and UserDto, reducing the company to its companyKey
 * outgoing and taking a resolved Company incoming, with the user's email read from the DTO.
 */
package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.UserDto;
import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.model.User;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface UserMapper {

    @Mapping(source = "company.companyKey", target = "companyKey")
    public UserDto userToUserDto(User user);

    @Mappings({
            @Mapping(source = "userDto.email", target = "email"),
            @Mapping(source = "company", target = "company")
    })
    public User userDtoToUser(UserDto userDto, Company company);
}
