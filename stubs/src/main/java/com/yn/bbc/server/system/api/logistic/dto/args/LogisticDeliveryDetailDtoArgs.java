/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogisticDeliveryDetailDtoArgs implements Serializable {
    private Long itemId;
    private Long skuId;
    private String skuBn;
    private String skuTitle;
    private Double number;
}
