/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.portal.api.entity;

import com.yn.bbc.server.portal.api.enums.TemplateType;

import lombok.Data;

@Data
public class ShopTemplate {
    private Long id;
    private Long shopId;
    private Long templateId;
    private TemplateType templateType;

    /** The store that the template is chosen for: its shop. */
    public Long getStoreId() {
        return shopId;
    }
}
