/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import com.yn.bbc.server.system.api.logistic.entity.LogisticReturn;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LogisticReturnDtoArgs extends LogisticReturn {
    private List<LogisticReturnDetailDtoArgs> returnDetailDtoArgs;
}
