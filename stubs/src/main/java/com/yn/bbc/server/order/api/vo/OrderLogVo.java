/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.order.api.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrderLogVo implements Serializable {
    private Long id;
    private Long orderId;
    private String behavior;
    private Date createTime;
}
