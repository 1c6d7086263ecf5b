/* Stand-in backend (stubs/): the platform's delivery detail service, which this program injects but never calls. */
package com.yn.bbc.server.system.impl;

import com.yn.bbc.server.system.api.logistic.service.LogisticDeliveryDetailService;

import org.springframework.stereotype.Service;

@Service("logisticDeliveryDetailService")
public class LogisticDeliveryDetailServiceImpl implements LogisticDeliveryDetailService {
}
