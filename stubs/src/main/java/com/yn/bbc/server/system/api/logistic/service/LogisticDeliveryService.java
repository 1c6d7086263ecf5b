/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.system.api.logistic.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliverydDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliverydPageRequestDtoArgs;
import com.yn.bbc.server.system.api.logistic.entity.LogisticDelivery;
import com.yn.bbc.server.system.api.logistic.vo.DeliveryVo;

public interface LogisticDeliveryService {
    ResponseDTO<LogisticDelivery> saveLogisticDeliveryAndDetail(LogisticDeliverydDtoArgs delivery);

    ResponseDTO<Boolean> delete_delivery(Long id);

    ResponseDTO<PageData<DeliveryVo>> page(LogisticDeliverydPageRequestDtoArgs pageRequestDtoArgs);
}
