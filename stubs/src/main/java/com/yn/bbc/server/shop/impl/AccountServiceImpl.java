/* Stand-in backend (stubs/): the platform's account service, which this program injects but never calls. */
package com.yn.bbc.server.shop.impl;

import com.yn.bbc.server.shop.api.AccountService;

import org.springframework.stereotype.Service;

@Service("accountService")
public class AccountServiceImpl implements AccountService {
}
