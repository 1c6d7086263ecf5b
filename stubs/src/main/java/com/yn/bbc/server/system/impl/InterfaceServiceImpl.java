/* Stand-in backend (stubs/): the platform's interface service, which this program injects but never calls. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.system.api.api.service.InterfaceService;

import org.springframework.stereotype.Service;

@Service("interfaceService")
public class InterfaceServiceImpl implements InterfaceService {
}
