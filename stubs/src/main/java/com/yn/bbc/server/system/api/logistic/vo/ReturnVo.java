/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.vo;

import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnDtoArgs;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReturnVo extends LogisticReturnDtoArgs {
}
