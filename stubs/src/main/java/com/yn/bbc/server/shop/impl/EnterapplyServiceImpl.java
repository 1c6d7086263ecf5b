/* Stand-in backend (stubs/): the platform's shop entry application service, in memory. */
package com.yn.bbc.server.shop.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.shop.api.EnterapplyService;
import com.yn.bbc.server.shop.api.entity.Enterapply;

import org.springframework.stereotype.Service;

@Service("enterapplyService")
public class EnterapplyServiceImpl extends TableService<Enterapply> implements EnterapplyService {

    public EnterapplyServiceImpl() {
        super(Enterapply.class);
    }
}
