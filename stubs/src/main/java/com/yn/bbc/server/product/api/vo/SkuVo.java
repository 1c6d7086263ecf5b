/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.vo;

import com.yn.bbc.server.product.api.dto.args.ProductSkuDtoArgs;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SkuVo extends ProductSkuDtoArgs {
}
