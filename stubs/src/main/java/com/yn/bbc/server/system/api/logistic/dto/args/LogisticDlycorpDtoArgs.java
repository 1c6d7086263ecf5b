/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.system.api.logistic.dto.args;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogisticDlycorpDtoArgs implements Serializable {
    private Long id;
    private String corpName;
    private String corpCode;
}
