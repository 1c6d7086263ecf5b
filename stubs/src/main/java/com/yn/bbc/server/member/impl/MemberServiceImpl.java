/* Stand-in backend (stubs/): the platform's member service, in memory. */
package com.yn.bbc.server.member.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.member.api.MemberService;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.member.MemberInfoDTO;

import org.springframework.stereotype.Service;

@Service("memberService")
public class MemberServiceImpl extends TableService<MemberInfoDTO> implements MemberService {

    public MemberServiceImpl() {
        super(MemberInfoDTO.class);
    }

    @Override
    public ResponseDTO<MemberInfoDTO> getMemberInfoById(Long id) {
        return get(id);
    }

    @Override
    public ResponseDTO<AccountForm> getAccountFormDataById(Long id) {
        MemberInfoDTO member = table().get(id);
        return ResponseDTO.newInstance(member == null ? null : copy(member, AccountForm.class));
    }
}
