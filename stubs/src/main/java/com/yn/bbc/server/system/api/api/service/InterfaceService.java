/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.system.api.api.service;

public interface InterfaceService {
}
