/* Stand-in backend (stubs/): the platform's APP user service, in memory. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.system.api.oauth.entity.User;
import com.yn.bbc.server.system.api.oauth.service.UserService;

import org.springframework.stereotype.Service;

@Service("oauthUserService")
public class UserServiceImpl extends TableService<User> implements UserService {

    public UserServiceImpl() {
        super(User.class);
    }
}
