package com.evbetia.backendroomulus.model.http;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ApiClientResponse<T> {

    private String status;

    private String message;

    private T result;

    public ApiClientResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
