/* Stand-in backend (stubs/): the platform's order log service, in memory. */
package com.yn.bbc.server.order.impl;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.order.api.dto.args.OrderLogPageRequestDtoArgs;
import com.yn.bbc.server.order.api.service.OrderLogService;
import com.yn.bbc.server.order.api.vo.OrderLogVo;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("orderLogService")
public class OrderLogServiceImpl extends TableService<OrderLogVo> implements OrderLogService {

    public OrderLogServiceImpl() {
        super(OrderLogVo.class);
    }

    @Override
    public ResponseDTO<List<OrderLogVo>> getByOrderId(Long orderId) {
        return ResponseDTO.newInstance(table().find(new Filters().addEqualsTo("orderId", orderId)));
    }

    @Override
    public ResponseDTO<PageData<OrderLogVo>> page(OrderLogPageRequestDtoArgs pageRequestDtoArgs) {
        pageRequestDtoArgs.getFilters().addEqualsTo("orderId", pageRequestDtoArgs.getOrderId());
        return list(pageRequestDtoArgs);
    }
}
