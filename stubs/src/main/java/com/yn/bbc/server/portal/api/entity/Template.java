/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.portal.api.entity;

import com.yn.bbc.server.portal.api.enums.TemplatePlatform;
import com.yn.bbc.server.portal.api.enums.TemplateState;
import com.yn.bbc.server.portal.api.enums.TemplateType;

import lombok.Data;

@Data
public class Template {
    private Long id;
    private String name;
    private TemplateType templateType;
    private TemplatePlatform templatePlatform;
    private TemplateState templateState;
    private String templatePath;
    private String staticPath;
}
