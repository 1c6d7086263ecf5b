/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.article.api.service;

import com.yn.bbc.server.article.api.entity.ArticleCategory;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;

import java.util.List;

public interface ArticleCategoryService {
    ResponseDTO<List<ArticleCategory>> categoryTree(QueryDTO queryDTO);

    ResponseDTO<List<Long>> findChildren(Long id);
}
