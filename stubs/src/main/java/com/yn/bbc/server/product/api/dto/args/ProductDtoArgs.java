/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class ProductDtoArgs {
    private Long id;
    private String title;
    private Long categoryId;
    private BigDecimal price;
    private String description;
    private Date createTime;
    private List<ProductSkuDtoArgs> productSkuDtoArgs;
}
