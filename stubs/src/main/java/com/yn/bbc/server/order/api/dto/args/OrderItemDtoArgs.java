/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.order.api.dto.args;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderItemDtoArgs implements Serializable {
    private Long id;
    private Long orderId;
    private Long skuId;
    private String bn;
    private String title;
    private BigDecimal price;
    private Double num;
    private Double sendnum;
}
