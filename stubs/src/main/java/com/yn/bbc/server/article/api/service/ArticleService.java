/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.article.api.service;

import com.yn.bbc.server.article.api.entity.Article;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;

public interface ArticleService {
    ResponseDTO<PageData<Article>> list(QueryDTO queryDTO);
}
