/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import lombok.Data;

@Data
public class ProductPropDtoArgs {
    private Long id;
    private String name;
}
