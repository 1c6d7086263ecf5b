/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LogisticDeliverydPageRequestDtoArgs extends QueryDTO {
    private Long orderId;
}
