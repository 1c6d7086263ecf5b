/* Stand-in backend (stubs/): the platform's ad service, in memory. */
package com.yn.bbc.server.portal.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.portal.api.entity.Ad;
import com.yn.bbc.server.portal.api.service.AdService;

import org.springframework.stereotype.Service;

@Service("adService")
public class AdServiceImpl extends TableService<Ad> implements AdService {

    public AdServiceImpl() {
        super(Ad.class);
    }
}
