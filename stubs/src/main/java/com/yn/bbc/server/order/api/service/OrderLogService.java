/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.order.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.order.api.dto.args.OrderLogPageRequestDtoArgs;
import com.yn.bbc.server.order.api.vo.OrderLogVo;

import java.util.List;

public interface OrderLogService {
    ResponseDTO<List<OrderLogVo>> getByOrderId(Long orderId);

    ResponseDTO<PageData<OrderLogVo>> page(OrderLogPageRequestDtoArgs pageRequestDtoArgs);
}
