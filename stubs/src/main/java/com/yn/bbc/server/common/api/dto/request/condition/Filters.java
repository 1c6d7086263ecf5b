/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.common.api.dto.request.condition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** Filters that must all hold. */
@Data
public class Filters implements Serializable {
    private List<Filter> filters = new ArrayList<>();

    public static Filters newAndFilters() {
        return new Filters();
    }

    public Filters add(Filter filter) {
        filters.add(filter);
        return this;
    }

    public Filters addEqualsTo(String field, Object value) {
        return add(Filter.equalsTo(field, value));
    }
}
