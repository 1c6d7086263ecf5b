/* Stand-in backend (stubs/): the platform's member registration item service, in memory. */
package com.yn.bbc.server.member.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.Table;
import com.yn.bbc.server.common.store.Tables;
import com.yn.bbc.server.member.api.MemberRegitemService;
import com.yn.bbc.server.member.api.dto.regitem.RegitemQueryListDTO;
import com.yn.bbc.server.member.api.entity.Regitem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("memberRegitemService")
public class MemberRegitemServiceImpl implements MemberRegitemService {
    @Autowired
    private Tables tables;

    @Override
    public ResponseDTO<List<Regitem>> list(RegitemQueryListDTO queryListDTO) {
        return ResponseDTO.newInstance(regitems().find(null));
    }

    /** Inserts an item without id, else updates it; answers the id of the stored item, null when none. */
    @Override
    public ResponseDTO<Long> save(Regitem regitem) {
        Regitem saved = regitem.getId() == null ? regitems().save(regitem) : regitems().update(regitem);
        return ResponseDTO.newInstance(saved == null ? null : saved.getId());
    }

    @Override
    public ResponseDTO<Boolean> remove(Long id) {
        return ResponseDTO.newInstance(regitems().remove(id));
    }

    private Table<Regitem> regitems() {
        return tables.of(Regitem.class);
    }
}
