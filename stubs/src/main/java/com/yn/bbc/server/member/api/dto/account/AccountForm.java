/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.member.api.dto.account;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountForm implements Serializable {
    private String loginAccount;
}
