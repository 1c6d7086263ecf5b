/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import lombok.Data;

@Data
public class LogisticDeliveryDetailDtoArgs {
    private Long itemId;
    private Long skuId;
    private String skuBn;
    private String skuTitle;
    private Double number;
}
