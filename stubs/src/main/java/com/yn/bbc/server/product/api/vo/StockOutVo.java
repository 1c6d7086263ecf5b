/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.vo;

import com.yn.bbc.server.product.api.dto.args.ProductStockOutDtoArgs;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StockOutVo extends ProductStockOutDtoArgs {
}
