/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import lombok.Data;

@Data
public class LogisticDlycorpDtoArgs {
    private Long id;
    private String corpName;
    private String corpCode;
}
