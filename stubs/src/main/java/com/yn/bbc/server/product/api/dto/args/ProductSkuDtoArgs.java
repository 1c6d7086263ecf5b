/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ProductSkuDtoArgs {
    private Long id;
    private Long productId;
    private String bn;
    private String title;
    private String spec;
    private BigDecimal price;
    private Integer stock;
    private List<ProductSpecIndexDtoArgs> productSpecIndexDtoArgs;
}
