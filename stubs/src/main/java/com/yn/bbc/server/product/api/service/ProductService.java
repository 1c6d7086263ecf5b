/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.product.api.dto.args.ProductDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductPageRequestDTO;

import java.util.Date;
import java.util.List;

public interface ProductService {
    ResponseDTO<List<Long>> idsByQuery(Date begin, Date end, Long categoryId, ProductPageRequestDTO page);

    ResponseDTO<ProductDtoArgs> getByProductId(Long id);

    ResponseDTO<List<ProductDtoArgs>> productsByPId(Long id);
}
