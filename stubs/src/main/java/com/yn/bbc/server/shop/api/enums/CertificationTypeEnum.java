/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.shop.api.enums;

public enum CertificationTypeEnum {
    personal, enterprise
}
