package com.evbetia.backendroomulus.mapper;

import com.evbetia.backendroomulus.dto.UserDto;
import com.evbetia.backendroomulus.model.Company;
import com.evbetia.backendroomulus.model.User;

import org.springframework.stereotype.Component;

@Component
public class UserMapperImpl implements UserMapper {

    @Override
    public UserDto userToUserDto(User user) {
        if ( user == null ) {
            return null;
        }

        UserDto userDto = new UserDto();

        userDto.setCompanyKey( userCompanyCompanyKey( user ) );
        userDto.setUserName( user.getUserName() );
        userDto.setName( user.getName() );
        userDto.setEmail( user.getEmail() );

        return userDto;
    }

    @Override
    public User userDtoToUser(UserDto userDto, Company company) {
        if ( userDto == null && company == null ) {
            return null;
        }

        User user = new User();

        if ( userDto != null ) {
            user.setEmail( userDto.getEmail() );
            user.setUserName( userDto.getUserName() );
            user.setName( userDto.getName() );
        }
        user.setCompany( company );

        return user;
    }

    private String userCompanyCompanyKey(User user) {
        if ( user == null ) {
            return null;
        }
        Company company = user.getCompany();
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
