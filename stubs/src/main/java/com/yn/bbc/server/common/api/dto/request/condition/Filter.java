/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.dto.request.condition;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Filter {
    public enum Operator { equalsTo, in, greaterEqualsThan, lessEqualsThan }

    private String field;
    private Operator operator;
    private Object value;

    public static Filter equalsTo(String field, Object value) {
        return new Filter(field, Operator.equalsTo, value);
    }

    public static Filter in(String field, Collection<?> values) {
        return new Filter(field, Operator.in, values);
    }

    public static Filter greaterEqualsThan(String field, Object value) {
        return new Filter(field, Operator.greaterEqualsThan, value);
    }

    public static Filter lessEqualsThan(String field, Object value) {
        return new Filter(field, Operator.lessEqualsThan, value);
    }
}
