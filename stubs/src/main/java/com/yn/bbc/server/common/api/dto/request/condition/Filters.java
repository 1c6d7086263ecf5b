/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.dto.request.condition;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** Filters that must all hold. */
@Data
public class Filters {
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
