/* Stand-in backend (stubs/): the platform's certification service, in memory. */
package com.yn.bbc.server.shop.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.shop.api.CertificationService;
import com.yn.bbc.server.shop.api.vo.CertificationViewVO;

import org.springframework.stereotype.Service;

@Service("certificationService")
public class CertificationServiceImpl extends TableService<CertificationViewVO> implements CertificationService {

    public CertificationServiceImpl() {
        super(CertificationViewVO.class);
    }
}
