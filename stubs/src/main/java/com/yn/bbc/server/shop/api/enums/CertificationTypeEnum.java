/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.shop.api.enums;

public enum CertificationTypeEnum {
    personal, enterprise
}
