/* Stand-in backend (stubs/): the platform's payment service, in memory. */
package com.yn.bbc.server.payment.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.payment.api.dto.args.PaymentArgs;
import com.yn.bbc.server.payment.api.service.PaymentService;

import org.springframework.stereotype.Service;

@Service("paymentService")
public class PaymentServiceImpl extends TableService<PaymentArgs> implements PaymentService {

    public PaymentServiceImpl() {
        super(PaymentArgs.class);
    }
}
