/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.shop.api;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.shop.api.entity.Enterapply;

public interface EnterapplyService {
    ResponseDTO<Enterapply> get(Long id);
}
