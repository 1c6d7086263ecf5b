/* Stand-in backend (stubs/): the platform's return service, in memory. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnPageRequestDtoArgs;
import com.yn.bbc.server.system.api.logistic.entity.LogisticReturn;
import com.yn.bbc.server.system.api.logistic.service.LogisticReturnService;
import com.yn.bbc.server.system.api.logistic.vo.ReturnVo;

import org.springframework.stereotype.Service;

@Service("logisticReturnService")
public class LogisticReturnServiceImpl extends TableService<LogisticReturnDtoArgs> implements LogisticReturnService {

    public LogisticReturnServiceImpl() {
        super(LogisticReturnDtoArgs.class);
    }

    /** Saves the return with its details; one without details is not saved and answers null data. */
    @Override
    public ResponseDTO<LogisticReturn> saveReturnDeliveryAndDetail(LogisticReturnDtoArgs logisticReturn) {
        if (logisticReturn.getReturnDetailDtoArgs() == null || logisticReturn.getReturnDetailDtoArgs().isEmpty()) {
            return ResponseDTO.newInstance(null);
        }
        return ResponseDTO.newInstance(table().save(logisticReturn));
    }

    @Override
    public ResponseDTO<Boolean> delete_return(Long id) {
        return remove(id);
    }

    @Override
    public ResponseDTO<PageData<ReturnVo>> page(LogisticReturnPageRequestDtoArgs pageRequestDtoArgs) {
        pageRequestDtoArgs.getFilters().addEqualsTo("oid", pageRequestDtoArgs.getOrderId());
        return ResponseDTO.newInstance(page(pageRequestDtoArgs, ReturnVo.class));
    }
}
