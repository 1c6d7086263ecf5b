/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.portal.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.portal.api.entity.Template;

public interface TemplateService {
    ResponseDTO<PageData<Template>> list(QueryDTO queryDTO);

    ResponseDTO<Template> get(Long id);

    ResponseDTO<Integer> update(Template template);

    ResponseDTO<Boolean> remove(Long id);

    ResponseDTO<Template> getMobileDetail();

    ResponseDTO<Template> getArticle();
}
