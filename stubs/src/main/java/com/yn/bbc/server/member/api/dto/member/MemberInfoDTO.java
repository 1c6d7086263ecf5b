/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.member.api.dto.member;

import lombok.Data;

@Data
public class MemberInfoDTO {
    private Long id;
    private String loginAccount;
    private String name;
    private String mobile;
    private String email;
}
