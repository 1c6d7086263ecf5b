/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.emuns;

public enum StatusCode {
    OK("200"), BadRequest("400"), InternalServerError("500");

    private final String value;

    StatusCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
