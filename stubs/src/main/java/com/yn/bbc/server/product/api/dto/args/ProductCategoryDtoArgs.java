/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.dto.args;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProductCategoryDtoArgs implements Serializable {
    private Long id;
    private String name;
    private Long parentId;
    private List<ProductCategoryDtoArgs> children;
}
