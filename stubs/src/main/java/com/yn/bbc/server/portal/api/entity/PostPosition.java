/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.portal.api.entity;

import lombok.Data;

@Data
public class PostPosition {
    private Long id;
    private Long shopId;
    private Long templateId;
    private String name;
    private String content;
}
