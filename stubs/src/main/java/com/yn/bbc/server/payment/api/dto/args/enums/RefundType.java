/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.payment.api.dto.args.enums;

public enum RefundType {
    offline
}
