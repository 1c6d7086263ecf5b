/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.portal.api.entity;

import com.yn.bbc.server.portal.api.enums.TemplatePlatform;
import com.yn.bbc.server.portal.api.enums.TemplateState;
import com.yn.bbc.server.portal.api.enums.TemplateType;

import java.io.Serializable;

import lombok.Data;

@Data
public class Template implements Serializable {
    private Long id;
    private String name;
    private TemplateType templateType;
    private TemplatePlatform templatePlatform;
    private TemplateState templateState;
    private String templatePath;
    private String staticPath;
}
