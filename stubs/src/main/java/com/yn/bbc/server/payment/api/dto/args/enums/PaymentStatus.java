/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.payment.api.dto.args.enums;

public enum PaymentStatus {
    succ
}
