/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.common.api.dto.request;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class QueryDTO implements Serializable {
    private Filters filters = new Filters();
    private Integer pageNum;
    private Integer pageSize;
    private List<OrderBy> orderBys = new ArrayList<>();

    public QueryDTO() {
    }

    public QueryDTO(Filters filters) {
        this.filters = filters;
    }

    public QueryDTO addOrderBy(OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }
}
