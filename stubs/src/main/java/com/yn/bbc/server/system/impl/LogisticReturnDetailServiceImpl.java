/* Stand-in backend (stubs/): the platform's return detail service, which this program injects but never calls. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.system.api.logistic.service.LogisticReturnDetailService;

import org.springframework.stereotype.Service;

@Service("logisticReturnDetailService")
public class LogisticReturnDetailServiceImpl implements LogisticReturnDetailService {
}
