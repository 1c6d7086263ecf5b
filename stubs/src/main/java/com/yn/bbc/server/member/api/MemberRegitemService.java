/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.member.api;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.member.api.dto.regitem.RegitemQueryListDTO;
import com.yn.bbc.server.member.api.entity.Regitem;

import java.util.List;

public interface MemberRegitemService {
    ResponseDTO<List<Regitem>> list(RegitemQueryListDTO queryListDTO);

    ResponseDTO<Long> save(Regitem regitem);

    ResponseDTO<Boolean> remove(Long id);
}
