/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.payment.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.payment.api.dto.args.PaymentArgs;

public interface PaymentService {
    ResponseDTO<PaymentArgs> save(PaymentArgs paymentArgs);

    ResponseDTO<Boolean> remove(Long id);

    ResponseDTO<PageData<PaymentArgs>> list(QueryDTO queryDTO);
}
