/* Stand-in backend (stubs/): the platform's shop message service, in memory. */
package com.yn.bbc.server.shop.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.shop.api.ShopMessageService;
import com.yn.bbc.server.shop.api.entity.ShopMessage;

import org.springframework.stereotype.Service;

@Service("shopMessageService")
public class ShopMessageServiceImpl extends TableService<ShopMessage> implements ShopMessageService {

    public ShopMessageServiceImpl() {
        super(ShopMessage.class);
    }
}
