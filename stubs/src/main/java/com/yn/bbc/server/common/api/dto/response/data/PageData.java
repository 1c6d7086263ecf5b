/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.common.api.dto.response.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PageData<T> implements Serializable {
    private List<T> values;
    private Long totalCount;
    private Integer pageNum;
    private Integer pageSize;
}
