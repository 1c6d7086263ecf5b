/* Stand-in backend (stubs/): the platform's navigation service, in memory. */
package com.yn.bbc.server.portal.impl;

import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.portal.api.entity.Navigation;
import com.yn.bbc.server.portal.api.service.NavigationService;

import org.springframework.stereotype.Service;

@Service("navigationService")
public class NavigationServiceImpl extends TableService<Navigation> implements NavigationService {

    public NavigationServiceImpl() {
        super(Navigation.class);
    }
}
