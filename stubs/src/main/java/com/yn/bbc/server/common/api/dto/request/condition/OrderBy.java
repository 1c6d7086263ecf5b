/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.dto.request.condition;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrderBy {
    private String field;
    private boolean desc;

    public static OrderBy desc(String field) {
        return new OrderBy(field, true);
    }
}
