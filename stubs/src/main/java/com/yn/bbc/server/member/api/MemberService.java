/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.member.api;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.member.MemberInfoDTO;

public interface MemberService {
    ResponseDTO<MemberInfoDTO> getMemberInfoById(Long id);

    ResponseDTO<AccountForm> getAccountFormDataById(Long id);
}
