/* Stand-in backend (stubs/): the platform's SKU service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.SkuPageRequestDTO;
import com.yn.bbc.server.product.api.service.ProductSkuService;
import com.yn.bbc.server.product.api.vo.SkuVo;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("productSkuService")
public class ProductSkuServiceImpl extends TableService<ProductSkuDtoArgs> implements ProductSkuService {

    public ProductSkuServiceImpl() {
        super(ProductSkuDtoArgs.class);
    }

    @Override
    public ResponseDTO<Integer> getStockById(Long id) {
        ProductSkuDtoArgs sku = table().get(id);
        return ResponseDTO.newInstance(sku == null ? null : sku.getStock());
    }

    @Override
    public ResponseDTO<String> getSpecBySkuId(Long id) {
        ProductSkuDtoArgs sku = table().get(id);
        return ResponseDTO.newInstance(sku == null ? null : sku.getSpec());
    }

    @Override
    public ResponseDTO<PageData<SkuVo>> page(SkuPageRequestDTO pageRequestDTO) {
        return ResponseDTO.newInstance(page(pageRequestDTO, SkuVo.class));
    }

    /** Adds each change to its SKU's stock: all or none, refused for an unknown SKU or a stock below 0. */
    synchronized void changeStock(Map<Long, Double> changes) {
        changes.forEach((skuId, change) -> {
            ProductSkuDtoArgs sku = table().get(skuId);
            if (sku == null) {
                throw new BusinessException("no SKU " + skuId);
            }
            if (sku.getStock() + change < 0) {
                throw new BusinessException("SKU " + skuId + " has only " + sku.getStock() + " in stock");
            }
        });
        changes.forEach((skuId, change) -> table().get(skuId).setStock((int) (table().get(skuId).getStock() + change)));
    }
}
