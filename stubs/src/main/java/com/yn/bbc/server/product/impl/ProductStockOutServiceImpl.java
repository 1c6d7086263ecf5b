/* Stand-in backend (stubs/): the platform's stock-out service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.StockOutPageRequestDTO;
import com.yn.bbc.server.product.api.entity.ProductStockOut;
import com.yn.bbc.server.product.api.service.ProductStockOutService;
import com.yn.bbc.server.product.api.vo.StockOutVo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("productStockOutService")
public class ProductStockOutServiceImpl extends TableService<ProductStockOutDtoArgs> implements ProductStockOutService {
    @Autowired
    private ProductSkuServiceImpl skuService;

    public ProductStockOutServiceImpl() {
        super(ProductStockOutDtoArgs.class);
    }

    /** Changes each line's SKU stock, then saves the record with its lines; nothing is saved when a SKU refuses. */
    @Override
    public synchronized ResponseDTO<ProductStockOut> insert(ProductStockOutDtoArgs stockOut) {
        skuService.changeStock(changes(stockOut.getStockOutSkuDtoArgs(), -1));
        return ResponseDTO.newInstance(table().save(stockOut));
    }

    @Override
    public ResponseDTO<PageData<StockOutVo>> page(StockOutPageRequestDTO pageRequestDTO) {
        return ResponseDTO.newInstance(page(pageRequestDTO, StockOutVo.class));
    }

    @Override
    public ResponseDTO<ProductStockOutDtoArgs> getById(Long id) {
        return get(id);
    }

    private static Map<Long, Double> changes(List<ProductStockOutSkuDtoArgs> lines, int sign) {
        Map<Long, Double> changes = new LinkedHashMap<>();
        for (ProductStockOutSkuDtoArgs line : lines) {
            changes.merge(line.getSkuId(), sign * line.getQuantity(), Double::sum);
        }
        return changes;
    }
}
