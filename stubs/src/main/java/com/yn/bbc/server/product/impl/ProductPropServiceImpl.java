/* Stand-in backend (stubs/): the platform's product property service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductPropDtoArgs;
import com.yn.bbc.server.product.api.service.ProductPropService;

import org.springframework.stereotype.Service;

@Service("productPropService")
public class ProductPropServiceImpl extends TableService<ProductPropDtoArgs> implements ProductPropService {

    public ProductPropServiceImpl() {
        super(ProductPropDtoArgs.class);
    }

    @Override
    public ResponseDTO<ProductPropDtoArgs> getProductProp(Long id) {
        return get(id);
    }
}
