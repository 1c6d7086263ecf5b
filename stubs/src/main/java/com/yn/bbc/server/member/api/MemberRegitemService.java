/* Stand-in backend (stubs/): an API of the platform's remote services; the stand-in implements it in memory. */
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
