/*
 * Exposes REST endpoints under /api/users that read, create and update users. Each returns the
 * mapped UserDto inside an ApiClientResponse with status "OK" and an empty message. checkUser
 * identifies the caller from the token's preferred_username claim, while getUser and updateUser
 * act on a name or body sent by the client. UserService does the lookups and writes,
 * CompanyService resolves the company key for updates, and UserMapper converts between entity and
 * DTO.
 */
package com.evbetia.backendroomulus.controller;

import com.evbetia.backendroomulus.dto.UserDto;
import com.evbetia.backendroomulus.mapper.UserMapper;
import com.evbetia.backendroomulus.model.User;
import com.evbetia.backendroomulus.model.http.ApiClientResponse;
import com.evbetia.backendroomulus.service.CompanyService;
import com.evbetia.backendroomulus.service.UserService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.oauth2.jwt.Jwt;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
@RequestMapping(value = "/api/users")
public class UserController {

    private static final Logger log = LoggerFactory.getLogger(UserController.class);

    private final UserService userService;

    private final CompanyService companyService;

    private UserMapper userMapper;

    @Operation(summary = "Returns current user or creates a new from token", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping("/info")
    public ApiClientResponse<UserDto> checkUser(Authentication authentication) {

        // The principal must be a Jwt, as it is when the request was authenticated as a JWT
        // resource server; any other principal type makes this cast throw ClassCastException.
        String accountKey = ((Jwt) authentication.getPrincipal()).getClaim("preferred_username");
        User user = userService.getUser(accountKey);
        System.out.println("User:" + accountKey);

        System.out.println("User:" + user);

        // Get-or-create: a null from getUser means no stored user for this claim, so a new one is
        // built from the same token before mapping.
        return new ApiClientResponse<>("OK", "", userMapper.userToUserDto(user != null ? user : userService.createFromToken((Jwt) authentication.getPrincipal())));
    }

    @Operation(summary = "Returns user", security = @SecurityRequirement(name = "oauth2"))
    @GetMapping("/{userName}")
    public ApiClientResponse<UserDto> getUser(@PathVariable String userName) {

        return new ApiClientResponse<>("OK", "", userMapper.userToUserDto(userService.getUser(userName)));
    }

    @Operation(summary = "Updates user", security = @SecurityRequirement(name = "oauth2"))
    @PostMapping("")
    public ApiClientResponse<UserDto> updateUser(@RequestBody UserDto userDto) {

        // The company is looked up from the DTO's companyKey first, because userDtoToUser takes
        // the Company entity rather than the key; the user the service returns is what gets mapped
        // back.
        return new ApiClientResponse<UserDto>("OK", "", userMapper.userToUserDto(userService.updateUser(userMapper.userDtoToUser(userDto, companyService.getCompany(userDto.getCompanyKey())))));
    }

    public UserController(final UserService userService, final CompanyService companyService, final UserMapper userMapper) {
        this.userService = userService;
        this.companyService = companyService;
        this.userMapper = userMapper;
    }
}
