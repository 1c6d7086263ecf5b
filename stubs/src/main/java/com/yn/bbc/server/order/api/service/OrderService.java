/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.order.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.order.api.dto.args.OrderDtoArgs;
import com.yn.bbc.server.order.api.dto.args.OrderPageRequestDTO;
import com.yn.bbc.server.order.api.entity.Order;

import java.util.Map;

public interface OrderService {
    ResponseDTO<OrderDtoArgs> getById(Long id);

    ResponseDTO<PageData<OrderDtoArgs>> page(OrderPageRequestDTO pageRequestDTO);

    ResponseDTO<Integer> update(Order order);

    ResponseDTO<OrderDtoArgs> save(String shopMemo);

    ResponseDTO<Integer> pay(OrderDtoArgs orderDtoArgs);

    ResponseDTO<Integer> deliver(OrderDtoArgs orderDtoArgs);

    ResponseDTO<Integer> returns(OrderDtoArgs orderDtoArgs);

    ResponseDTO<Integer> refund(String data);

    ResponseDTO<Integer> cancel(Long id);

    ResponseDTO<Integer> confirm(Long id);

    ResponseDTO<Integer> complete(Long id);

    ResponseDTO<Integer> cancelConfirm(Long id);

    ResponseDTO<Integer> batch_cancel(Long[] ids);

    ResponseDTO<Integer> batch_confirm(Long[] ids);

    ResponseDTO<Integer> batch_complete(Long[] ids);

    ResponseDTO<Integer> orderMemo(Map<String, Object> map);

    ResponseDTO<Integer> batch_orderMemo(Map<String, Object> map);
}
