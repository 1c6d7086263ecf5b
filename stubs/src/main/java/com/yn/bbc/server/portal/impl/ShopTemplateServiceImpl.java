/* Stand-in backend (stubs/): the platform's shop template service, in memory. */
package com.yn.bbc.server.portal.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.portal.api.entity.ShopTemplate;
import com.yn.bbc.server.portal.api.service.ShopTemplateService;

import org.springframework.stereotype.Service;

@Service("shopTemplateService")
public class ShopTemplateServiceImpl extends TableService<ShopTemplate> implements ShopTemplateService {

    public ShopTemplateServiceImpl() {
        super(ShopTemplate.class);
    }
}
