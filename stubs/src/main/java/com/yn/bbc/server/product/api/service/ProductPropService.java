/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.product.api.dto.args.ProductPropDtoArgs;

public interface ProductPropService {
    ResponseDTO<ProductPropDtoArgs> getProductProp(Long id);
}
