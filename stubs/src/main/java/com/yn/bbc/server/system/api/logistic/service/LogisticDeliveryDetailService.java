/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.system.api.logistic.service;

public interface LogisticDeliveryDetailService {
}
