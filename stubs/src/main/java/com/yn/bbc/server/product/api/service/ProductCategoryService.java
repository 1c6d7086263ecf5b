/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.product.api.dto.args.ProductCategoryDtoArgs;

import java.util.List;

public interface ProductCategoryService {
    ResponseDTO<List<ProductCategoryDtoArgs>> queryCategoryTree();
}
