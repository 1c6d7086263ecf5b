/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.system.api.oauth.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.oauth.entity.User;

public interface UserService {
    ResponseDTO<PageData<User>> list(QueryDTO queryDTO);

    ResponseDTO<User> save(User user);

    ResponseDTO<User> get(Long id);

    ResponseDTO<Integer> update(User user);

    ResponseDTO<Boolean> remove(Long id);
}
