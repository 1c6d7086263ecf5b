/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.dto.response;

import com.yn.bbc.server.common.api.emuns.StatusCode;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResponseDTO<T> implements Serializable {
    private String code = StatusCode.OK.getValue();
    private String message;
    private T data;

    public ResponseDTO() {
    }

    public ResponseDTO(T data) {
        this.data = data;
    }

    public static <T> ResponseDTO<T> newInstance(T data) {
        return new ResponseDTO<>(data);
    }

    public static <T> ResponseDTO<T> newInstance(String code, String message, T data) {
        ResponseDTO<T> dto = new ResponseDTO<>(data);
        dto.setCode(code);
        dto.setMessage(message);
        return dto;
    }

    public boolean succ() {
        return StatusCode.OK.getValue().equals(code);
    }
}
