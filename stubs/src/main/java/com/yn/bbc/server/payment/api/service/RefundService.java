/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.payment.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.payment.api.dto.args.RefundArgs;

public interface RefundService {
    ResponseDTO<RefundArgs> save(RefundArgs refundArgs);

    ResponseDTO<Boolean> remove(Long id);

    ResponseDTO<PageData<RefundArgs>> list(QueryDTO queryDTO);
}
