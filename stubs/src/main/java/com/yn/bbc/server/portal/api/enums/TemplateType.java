/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.portal.api.enums;

public enum TemplateType {
    mobileIndex, pcIndex, mobileDetail, article
}
