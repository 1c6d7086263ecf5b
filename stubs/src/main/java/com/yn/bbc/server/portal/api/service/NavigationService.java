/* Stand-in backend (stubs/): an API of the platform's remote services; the stand-in implements it in memory. */
package com.yn.bbc.server.portal.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.portal.api.entity.Navigation;

public interface NavigationService {
    ResponseDTO<PageData<Navigation>> list(QueryDTO queryDTO);
}
