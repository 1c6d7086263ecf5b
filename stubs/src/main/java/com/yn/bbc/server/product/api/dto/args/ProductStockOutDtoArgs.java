/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import com.yn.bbc.server.product.api.entity.ProductStockOut;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProductStockOutDtoArgs extends ProductStockOut {
    private List<ProductStockOutSkuDtoArgs> stockOutSkuDtoArgs;
}
