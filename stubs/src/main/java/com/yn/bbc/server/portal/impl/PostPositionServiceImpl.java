/* Stand-in backend (stubs/): the platform's post position service, in memory. */
package com.yn.bbc.server.portal.impl;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.portal.api.entity.PostPosition;
import com.yn.bbc.server.portal.api.service.PostPositionService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("postPositionService")
public class PostPositionServiceImpl extends TableService<PostPosition> implements PostPositionService {

    public PostPositionServiceImpl() {
        super(PostPosition.class);
    }

    @Override
    public ResponseDTO<List<PostPosition>> listShopTemplate(Long shopId, Long templateId) {
        return ResponseDTO.newInstance(table().find(new Filters().addEqualsTo("shopId", shopId).addEqualsTo("templateId", templateId)));
    }
}
