/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.portal.api.entity;

import lombok.Data;

@Data
public class Navigation {
    private Long id;
    private Long storeId;
    private Long templateId;
    private String name;
    private String url;
}
