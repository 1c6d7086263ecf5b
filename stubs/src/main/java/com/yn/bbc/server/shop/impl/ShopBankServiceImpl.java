/* Stand-in backend (stubs/): the platform's shop bank service, which this program injects but never calls. */
package com.yn.bbc.server.shop.impl;

import com.yn.bbc.server.shop.api.ShopBankService;

import org.springframework.stereotype.Service;

@Service("shopBankService")
public class ShopBankServiceImpl implements ShopBankService {
}
