/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.order.api.vo;

import com.yn.bbc.server.order.api.dto.args.OrderItemDtoArgs;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderItemVo extends OrderItemDtoArgs {
    private Integer store;
    private String spec;
}
