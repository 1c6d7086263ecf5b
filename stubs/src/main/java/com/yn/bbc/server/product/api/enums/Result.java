/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.enums;

public enum Result {
    good, neutral, bad
}
