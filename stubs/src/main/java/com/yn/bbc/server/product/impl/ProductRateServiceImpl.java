/* Stand-in backend (stubs/): the platform's product rate service, in memory. */
package com.yn.bbc.server.product.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.product.api.dto.args.ProductRateDtoArgs;
import com.yn.bbc.server.product.api.service.ProductRateService;

import org.springframework.stereotype.Service;

@Service("productRateService")
public class ProductRateServiceImpl extends TableService<ProductRateDtoArgs> implements ProductRateService {

    public ProductRateServiceImpl() {
        super(ProductRateDtoArgs.class);
    }
}
