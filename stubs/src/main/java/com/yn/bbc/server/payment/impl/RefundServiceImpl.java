/* Stand-in backend (stubs/): the platform's refund service, in memory. */
package com.yn.bbc.server.payment.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.payment.api.dto.args.RefundArgs;
import com.yn.bbc.server.payment.api.service.RefundService;

import org.springframework.stereotype.Service;

@Service("refundService")
public class RefundServiceImpl extends TableService<RefundArgs> implements RefundService {

    public RefundServiceImpl() {
        super(RefundArgs.class);
    }
}
