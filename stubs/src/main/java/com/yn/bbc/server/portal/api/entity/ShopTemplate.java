/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.portal.api.entity;

import com.yn.bbc.server.portal.api.enums.TemplateType;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopTemplate implements Serializable {
    private Long id;
    private Long shopId;
    private Long templateId;
    private TemplateType templateType;

    /** The store that the template is chosen for: its shop. */
    public Long getStoreId() {
        return shopId;
    }
}
