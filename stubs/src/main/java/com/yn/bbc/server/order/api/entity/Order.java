/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.order.api.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class Order {
    private Long id;
    private String bn;
    private Long memberId;
    private BigDecimal payment;
    private BigDecimal payedFee;
    private BigDecimal postFee;
    private BigDecimal refundFee;
    private String shopMemo;
    private Long deliveryId;
    private Long paymentId;
    private String status;
    private String payStatus;
    private String shipStatus;
    private Date createTime;
}
