/* Stand-in backend (stubs/): the platform's delivery service, in memory. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliverydDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliverydPageRequestDtoArgs;
import com.yn.bbc.server.system.api.logistic.entity.LogisticDelivery;
import com.yn.bbc.server.system.api.logistic.service.LogisticDeliveryService;
import com.yn.bbc.server.system.api.logistic.vo.DeliveryVo;

import org.springframework.stereotype.Service;

@Service("logisticDeliveryService")
public class LogisticDeliveryServiceImpl extends TableService<LogisticDeliverydDtoArgs> implements LogisticDeliveryService {

    public LogisticDeliveryServiceImpl() {
        super(LogisticDeliverydDtoArgs.class);
    }

    /** Saves the delivery with its details; one without details is not saved and answers null data. */
    @Override
    public ResponseDTO<LogisticDelivery> saveLogisticDeliveryAndDetail(LogisticDeliverydDtoArgs delivery) {
        if (delivery.getDeliveryDetailDtoArgs() == null || delivery.getDeliveryDetailDtoArgs().isEmpty()) {
            return ResponseDTO.newInstance(null);
        }
        return ResponseDTO.newInstance(table().save(delivery));
    }

    @Override
    public ResponseDTO<Boolean> delete_delivery(Long id) {
        return remove(id);
    }

    @Override
    public ResponseDTO<PageData<DeliveryVo>> page(LogisticDeliverydPageRequestDtoArgs pageRequestDtoArgs) {
        pageRequestDtoArgs.getFilters().addEqualsTo("oid", pageRequestDtoArgs.getOrderId());
        return ResponseDTO.newInstance(page(pageRequestDtoArgs, DeliveryVo.class));
    }
}
