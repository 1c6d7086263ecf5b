/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import lombok.Data;

@Data
public class ProductStockInSkuDtoArgs {
    private Long skuId;
    private Double quantity;
    private String memo;
}
