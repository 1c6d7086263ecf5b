/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.shop.api;

public interface ShopBankService {
}
