/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import com.yn.bbc.server.system.api.logistic.entity.LogisticDelivery;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LogisticDeliverydDtoArgs extends LogisticDelivery {
    private List<LogisticDeliveryDetailDtoArgs> deliveryDetailDtoArgs;
}
