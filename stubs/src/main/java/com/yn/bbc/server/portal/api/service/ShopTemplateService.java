/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.portal.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.portal.api.entity.ShopTemplate;

public interface ShopTemplateService {
    ResponseDTO<PageData<ShopTemplate>> list(QueryDTO queryDTO);

    ResponseDTO<ShopTemplate> save(ShopTemplate shopTemplate);

    ResponseDTO<Integer> update(ShopTemplate shopTemplate);
}
