/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.payment.api.dto.args;

import com.yn.bbc.server.payment.api.dto.args.enums.RefundReason;
import com.yn.bbc.server.payment.api.dto.args.enums.RefundStatus;
import com.yn.bbc.server.payment.api.dto.args.enums.RefundType;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RefundArgs {
    private Long id;
    private String sn;
    private String tradeNo;
    private BigDecimal money;
    private BigDecimal curMoney;
    private String payAppName;
    private String receiveAccount;
    private String receiveBank;
    private String receivePeople;
    private RefundStatus status;
    private RefundType refundType;
    private RefundReason refundReason;
    private String memo;
    private Date confirmTime;
    private Long userId;
    private String userName;
    private Long operatorId;
    private String operatorName;
    private Date createdTime;
}
