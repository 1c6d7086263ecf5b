/* Stand-in backend (stubs/): a type of the platform's services. */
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
