/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.dto.args;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class ProductDtoArgs implements Serializable {
    private Long id;
    private String title;
    private Long categoryId;
    private BigDecimal price;
    private String description;
    private Date createTime;
    private List<ProductSkuDtoArgs> productSkuDtoArgs;
}
