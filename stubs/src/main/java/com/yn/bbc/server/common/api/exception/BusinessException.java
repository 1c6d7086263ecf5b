/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.exception;

public class BusinessException extends RuntimeException {
    public BusinessException(String message) {
        super(message);
    }
}
