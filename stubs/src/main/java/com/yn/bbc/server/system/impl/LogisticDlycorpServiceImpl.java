/* Stand-in backend (stubs/): the platform's delivery company service, in memory. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDlycorpDtoArgs;
import com.yn.bbc.server.system.api.logistic.service.LogisticDlycorpService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("logisticDlycorpService")
public class LogisticDlycorpServiceImpl extends TableService<LogisticDlycorpDtoArgs> implements LogisticDlycorpService {

    public LogisticDlycorpServiceImpl() {
        super(LogisticDlycorpDtoArgs.class);
    }

    @Override
    public ResponseDTO<List<LogisticDlycorpDtoArgs>> listByQuery(QueryDTO queryDTO) {
        return ResponseDTO.newInstance(table().find(queryDTO.getFilters()));
    }

    @Override
    public ResponseDTO<LogisticDlycorpDtoArgs> getById(Long id) {
        return get(id);
    }
}
