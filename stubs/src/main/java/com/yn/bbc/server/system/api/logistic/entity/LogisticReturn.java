/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.entity;

import java.util.Date;

import lombok.Data;

@Data
public class LogisticReturn {
    private Long id;
    private String bn;
    private Long oid;
    private String obn;
    private Long memberId;
    private String memberName;
    private Long aftersalesid;
    private String logiNo;
    private Long dlycorpId;
    private String dlycorpName;
    private String memo;
    private Long opId;
    private String opName;
    private String sellerId;
    private Long shopId;
    private Date createTime;
}
