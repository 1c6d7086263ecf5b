/* Stand-in backend (stubs/): the platform's stock-in service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductStockInDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockInSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.StockInPageRequestDTO;
import com.yn.bbc.server.product.api.entity.ProductStockIn;
import com.yn.bbc.server.product.api.service.ProductStockInService;
import com.yn.bbc.server.product.api.vo.StockInVo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("productStockInService")
public class ProductStockInServiceImpl extends TableService<ProductStockInDtoArgs> implements ProductStockInService {
    @Autowired
    private ProductSkuServiceImpl skuService;

    public ProductStockInServiceImpl() {
        super(ProductStockInDtoArgs.class);
    }

    /** Changes each line's SKU stock, then saves the record with its lines; nothing is saved when a SKU refuses. */
    @Override
    public synchronized ResponseDTO<ProductStockIn> insert(ProductStockInDtoArgs stockIn) {
        skuService.changeStock(changes(stockIn.getStockInSkuDtoArgs(), 1));
        return ResponseDTO.newInstance(table().save(stockIn));
    }

    @Override
    public ResponseDTO<PageData<StockInVo>> page(StockInPageRequestDTO pageRequestDTO) {
        return ResponseDTO.newInstance(page(pageRequestDTO, StockInVo.class));
    }

    @Override
    public ResponseDTO<ProductStockInDtoArgs> getById(Long id) {
        return get(id);
    }

    /** Removes the record and takes its quantities back off the stock. */
    @Override
    public synchronized ResponseDTO<Boolean> delete(Long id) {
        ProductStockInDtoArgs stockIn = table().get(id);
        if (stockIn == null) {
            return ResponseDTO.newInstance(false);
        }
        skuService.changeStock(changes(stockIn.getStockInSkuDtoArgs(), -1));
        return remove(id);
    }

    private static Map<Long, Double> changes(List<ProductStockInSkuDtoArgs> lines, int sign) {
        Map<Long, Double> changes = new LinkedHashMap<>();
        for (ProductStockInSkuDtoArgs line : lines) {
            changes.merge(line.getSkuId(), sign * line.getQuantity(), Double::sum);
        }
        return changes;
    }
}
