/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import com.yn.bbc.server.product.api.entity.ProductStockIn;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProductStockInDtoArgs extends ProductStockIn {
    private List<ProductStockInSkuDtoArgs> stockInSkuDtoArgs;
}
