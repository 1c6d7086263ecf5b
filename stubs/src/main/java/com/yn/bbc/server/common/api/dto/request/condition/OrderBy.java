/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.common.api.dto.request.condition;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrderBy implements Serializable {
    private String field;
    private boolean desc;

    public static OrderBy desc(String field) {
        return new OrderBy(field, true);
    }
}
