/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.common.api.dto.response.data;

import java.util.List;

import lombok.Data;

@Data
public class PageData<T> {
    private List<T> values;
    private Long totalCount;
    private Integer pageNum;
    private Integer pageSize;
}
