/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.payment.api.dto.args;

import com.yn.bbc.server.payment.api.dto.args.enums.PaymentStatus;
import com.yn.bbc.server.payment.api.dto.args.enums.PaymentType;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PaymentArgs {
    private Long id;
    private String sn;
    private String tradeNo;
    private BigDecimal money;
    private String payWay;
    private String accountOfBeneficiary;
    private String bankOfBeneficiary;
    private PaymentStatus status;
    private PaymentType paymentType;
    private String memo;
    private Date finishedTime;
    private Long shopId;
    private Long userId;
    private String userName;
    private Long operatorId;
    private String operatorName;
    private Date createdTime;
}
