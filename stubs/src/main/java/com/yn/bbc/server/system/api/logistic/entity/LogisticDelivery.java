/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class LogisticDelivery {
    private Long id;
    private Long oid;
    private String logiNo;
    private BigDecimal postFee;
    private String receiverName;
    private String receiverMobile;
    private String receiverIdcard;
    private String receiverAddress;
    private String memo;
    private Date createTime;
}
