/* Stand-in backend (stubs/): the platform's product service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductPageRequestDTO;
import com.yn.bbc.server.product.api.dto.args.ProductSkuDtoArgs;
import com.yn.bbc.server.product.api.service.ProductService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("productService")
public class ProductServiceImpl extends TableService<ProductDtoArgs> implements ProductService {

    public ProductServiceImpl() {
        super(ProductDtoArgs.class);
    }

    /** One page of the ids of the products created within the bounds and in the category; a null bound or category is left out. */
    @Override
    public ResponseDTO<List<Long>> idsByQuery(Date begin, Date end, Long categoryId, ProductPageRequestDTO page) {
        Filters filters = new Filters();
        if (begin != null) {
            filters.add(Filter.greaterEqualsThan("createTime", begin));
        }
        if (end != null) {
            filters.add(Filter.lessEqualsThan("createTime", end));
        }
        if (categoryId != null) {
            filters.addEqualsTo("categoryId", categoryId);
        }
        page.setFilters(filters);
        return ResponseDTO.newInstance(table().query(page).getValues().stream().map(ProductDtoArgs::getId).collect(Collectors.toList()));
    }

    /** The product with its SKUs and their spec indexes. */
    @Override
    public ResponseDTO<ProductDtoArgs> getByProductId(Long id) {
        ProductDtoArgs row = table().get(id);
        if (row == null) {
            return ResponseDTO.newInstance(null);
        }
        ProductDtoArgs product = copy(row, ProductDtoArgs.class);
        product.setProductSkuDtoArgs(table(ProductSkuDtoArgs.class).find(new Filters().addEqualsTo("productId", id)));
        return ResponseDTO.newInstance(product);
    }

    /** The other products of the product's category. */
    @Override
    public ResponseDTO<List<ProductDtoArgs>> productsByPId(Long id) {
        ProductDtoArgs product = table().get(id);
        if (product == null) {
            return ResponseDTO.newInstance(new ArrayList<>());
        }
        List<ProductDtoArgs> relates = table().find(new Filters().addEqualsTo("categoryId", product.getCategoryId()));
        relates.removeIf(relate -> relate.getId().equals(id));
        return ResponseDTO.newInstance(relates);
    }
}
