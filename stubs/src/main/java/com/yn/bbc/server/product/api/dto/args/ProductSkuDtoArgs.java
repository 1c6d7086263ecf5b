/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.dto.args;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ProductSkuDtoArgs implements Serializable {
    private Long id;
    private Long productId;
    private String bn;
    private String title;
    private String spec;
    private BigDecimal price;
    private Integer stock;
    private List<ProductSpecIndexDtoArgs> productSpecIndexDtoArgs;
}
