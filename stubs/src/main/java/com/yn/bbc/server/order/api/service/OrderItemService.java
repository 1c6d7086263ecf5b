/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.order.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.order.api.dto.args.OrderItemDtoArgs;
import com.yn.bbc.server.order.api.vo.OrderItemVo;

import java.util.List;

public interface OrderItemService {
    ResponseDTO<List<OrderItemVo>> getOrderItems(Long orderId);

    ResponseDTO<List<OrderItemDtoArgs>> getItems(Long orderId);
}
