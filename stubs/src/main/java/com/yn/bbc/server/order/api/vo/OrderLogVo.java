/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.order.api.vo;

import java.util.Date;

import lombok.Data;

@Data
public class OrderLogVo {
    private Long id;
    private Long orderId;
    private String behavior;
    private Date createTime;
}
