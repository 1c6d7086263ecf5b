/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.product.api.dto.args.ProductStockInDtoArgs;
import com.yn.bbc.server.product.api.dto.args.StockInPageRequestDTO;
import com.yn.bbc.server.product.api.entity.ProductStockIn;
import com.yn.bbc.server.product.api.vo.StockInVo;

public interface ProductStockInService {
    ResponseDTO<ProductStockIn> insert(ProductStockInDtoArgs stockIn);

    ResponseDTO<PageData<StockInVo>> page(StockInPageRequestDTO pageRequestDTO);

    ResponseDTO<ProductStockInDtoArgs> getById(Long id);

    ResponseDTO<Boolean> delete(Long id);
}
