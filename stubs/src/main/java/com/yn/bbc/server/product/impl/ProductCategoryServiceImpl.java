/* Stand-in backend (stubs/): the platform's product category service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductCategoryDtoArgs;
import com.yn.bbc.server.product.api.service.ProductCategoryService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("productCategoryService")
public class ProductCategoryServiceImpl extends TableService<ProductCategoryDtoArgs> implements ProductCategoryService {

    public ProductCategoryServiceImpl() {
        super(ProductCategoryDtoArgs.class);
    }

    @Override
    public ResponseDTO<List<ProductCategoryDtoArgs>> queryCategoryTree() {
        return ResponseDTO.newInstance(tree(table().find(null)));
    }
}
