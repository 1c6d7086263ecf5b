/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.portal.api.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PostPosition implements Serializable {
    private Long id;
    private Long shopId;
    private Long templateId;
    private String name;
    private String content;
}
