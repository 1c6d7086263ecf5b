/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.product.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.product.api.dto.args.SkuPageRequestDTO;
import com.yn.bbc.server.product.api.vo.SkuVo;

public interface ProductSkuService {
    ResponseDTO<Integer> getStockById(Long id);

    ResponseDTO<String> getSpecBySkuId(Long id);

    ResponseDTO<PageData<SkuVo>> page(SkuPageRequestDTO pageRequestDTO);
}
