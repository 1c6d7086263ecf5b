/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.system.api.logistic.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnPageRequestDtoArgs;
import com.yn.bbc.server.system.api.logistic.entity.LogisticReturn;
import com.yn.bbc.server.system.api.logistic.vo.ReturnVo;

public interface LogisticReturnService {
    ResponseDTO<LogisticReturn> saveReturnDeliveryAndDetail(LogisticReturnDtoArgs logisticReturn);

    ResponseDTO<Boolean> delete_return(Long id);

    ResponseDTO<PageData<ReturnVo>> page(LogisticReturnPageRequestDtoArgs pageRequestDtoArgs);
}
