/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutDtoArgs;
import com.yn.bbc.server.product.api.dto.args.StockOutPageRequestDTO;
import com.yn.bbc.server.product.api.entity.ProductStockOut;
import com.yn.bbc.server.product.api.vo.StockOutVo;

public interface ProductStockOutService {
    ResponseDTO<ProductStockOut> insert(ProductStockOutDtoArgs stockOut);

    ResponseDTO<PageData<StockOutVo>> page(StockOutPageRequestDTO pageRequestDTO);

    ResponseDTO<ProductStockOutDtoArgs> getById(Long id);
}
