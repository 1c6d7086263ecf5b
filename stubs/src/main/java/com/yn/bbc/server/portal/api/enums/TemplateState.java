/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.portal.api.enums;

public enum TemplateState {
    used, noUsed
}
