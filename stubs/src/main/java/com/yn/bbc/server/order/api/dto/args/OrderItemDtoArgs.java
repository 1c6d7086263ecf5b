/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.order.api.dto.args;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderItemDtoArgs {
    private Long id;
    private Long orderId;
    private Long skuId;
    private String bn;
    private String title;
    private BigDecimal price;
    private Double num;
    private Double sendnum;
}
