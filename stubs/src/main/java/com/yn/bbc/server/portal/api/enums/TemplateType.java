/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.portal.api.enums;

public enum TemplateType {
    mobileIndex, pcIndex, mobileDetail, article
}
