/*
 * Makes every JSON response body a `ResponseDTO` by wrapping any other object in one before
 * Jackson writes it, while bodies that already are `ResponseDTO` pass through unchanged. The
 * original declared type is still passed on to the parent writer.
 */
package com.yn.bbc.desktop.manager.global;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;

import java.io.IOException;
import java.lang.reflect.Type;

import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

public class CustomMappingJackson2HttpMessageConverter extends MappingJackson2HttpMessageConverter {
    @Override
    protected void writeInternal(Object object, Type type, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        if (!(object instanceof ResponseDTO)) {
            object = new ResponseDTO(object);
        }
        super.writeInternal(object, type, outputMessage);
    }
}
