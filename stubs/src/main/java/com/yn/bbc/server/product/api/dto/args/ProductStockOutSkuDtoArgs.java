/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.dto.args;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProductStockOutSkuDtoArgs implements Serializable {
    private Long skuId;
    private Double quantity;
    private String memo;
}
