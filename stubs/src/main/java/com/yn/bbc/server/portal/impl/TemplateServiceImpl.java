/* Stand-in backend (stubs/): the platform's page template service, in memory. */
package com.yn.bbc.server.portal.impl;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.portal.api.entity.Template;
import com.yn.bbc.server.portal.api.enums.TemplateType;
import com.yn.bbc.server.portal.api.service.TemplateService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("templateService")
public class TemplateServiceImpl extends TableService<Template> implements TemplateService {

    public TemplateServiceImpl() {
        super(Template.class);
    }

    /** Inserts a template without id, else updates it. */
    @Override
    public ResponseDTO<Integer> update(Template template) {
        if (template.getId() == null) {
            table().save(template);
            return ResponseDTO.newInstance(1);
        }
        return super.update(template);
    }

    @Override
    public ResponseDTO<Template> getMobileDetail() {
        return ofType(TemplateType.mobileDetail);
    }

    @Override
    public ResponseDTO<Template> getArticle() {
        return ofType(TemplateType.article);
    }

    private ResponseDTO<Template> ofType(TemplateType templateType) {
        List<Template> templates = table().find(new Filters().addEqualsTo("templateType", templateType));
        return ResponseDTO.newInstance(templates.isEmpty() ? null : templates.get(0));
    }
}
