/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.portal.api.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Navigation implements Serializable {
    private Long id;
    private Long storeId;
    private Long templateId;
    private String name;
    private String url;
}
