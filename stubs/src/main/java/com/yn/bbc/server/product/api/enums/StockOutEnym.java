/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.enums;

public enum StockOutEnym {
    order
}
