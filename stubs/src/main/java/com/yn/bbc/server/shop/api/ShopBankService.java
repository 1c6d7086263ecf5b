/* Stand-in backend (stubs/): an API of the platform's remote services; the stand-in implements it in memory. */
package com.yn.bbc.server.shop.api;

public interface ShopBankService {
}
