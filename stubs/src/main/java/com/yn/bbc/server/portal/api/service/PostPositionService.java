/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.portal.api.service;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.portal.api.entity.PostPosition;

import java.util.List;

public interface PostPositionService {
    ResponseDTO<List<PostPosition>> listShopTemplate(Long shopId, Long templateId);
}
