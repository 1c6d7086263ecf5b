/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.order.api.dto.args;

import com.yn.bbc.server.order.api.entity.Order;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderDtoArgs extends Order {
    private List<OrderItemDtoArgs> orderItemDtoArgs;
}
