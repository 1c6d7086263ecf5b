/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import java.util.List;

import lombok.Data;

@Data
public class ProductCategoryDtoArgs {
    private Long id;
    private String name;
    private Long parentId;
    private List<ProductCategoryDtoArgs> children;
}
