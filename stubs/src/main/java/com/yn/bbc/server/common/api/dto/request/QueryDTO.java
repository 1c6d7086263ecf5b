/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.dto.request;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class QueryDTO {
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
