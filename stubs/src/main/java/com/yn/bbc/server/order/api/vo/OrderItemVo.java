/* Stand-in backend (stubs/): a type of the platform's services. */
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
