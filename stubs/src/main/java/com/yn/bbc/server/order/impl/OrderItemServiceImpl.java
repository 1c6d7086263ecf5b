/* Stand-in backend (stubs/): the platform's order item service, in memory. */
package com.yn.bbc.server.order.impl;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.order.api.dto.args.OrderItemDtoArgs;
import com.yn.bbc.server.order.api.service.OrderItemService;
import com.yn.bbc.server.order.api.vo.OrderItemVo;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("orderItemService")
public class OrderItemServiceImpl extends TableService<OrderItemDtoArgs> implements OrderItemService {

    public OrderItemServiceImpl() {
        super(OrderItemDtoArgs.class);
    }

    @Override
    public ResponseDTO<List<OrderItemVo>> getOrderItems(Long orderId) {
        return ResponseDTO.newInstance(getItems(orderId).getData().stream().map(item -> copy(item, OrderItemVo.class)).collect(Collectors.toList()));
    }

    @Override
    public ResponseDTO<List<OrderItemDtoArgs>> getItems(Long orderId) {
        return ResponseDTO.newInstance(table().find(new Filters().addEqualsTo("orderId", orderId)));
    }
}
