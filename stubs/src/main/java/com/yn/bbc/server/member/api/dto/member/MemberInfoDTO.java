/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.member.api.dto.member;

import java.io.Serializable;

import lombok.Data;

@Data
public class MemberInfoDTO implements Serializable {
    private Long id;
    private String loginAccount;
    private String name;
    private String mobile;
    private String email;
}
