/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.product.api.dto.args.ProductRateDtoArgs;

public interface ProductRateService {
    ResponseDTO<PageData<ProductRateDtoArgs>> list(QueryDTO queryDTO);
}
