/* Stand-in backend (stubs/): the platform's article category service, in memory. */
package com.yn.bbc.server.article.impl;

import com.yn.bbc.server.article.api.entity.ArticleCategory;
import com.yn.bbc.server.article.api.service.ArticleCategoryService;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.store.TableService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("articleCategoryService")
public class ArticleCategoryServiceImpl extends TableService<ArticleCategory> implements ArticleCategoryService {

    public ArticleCategoryServiceImpl() {
        super(ArticleCategory.class);
    }

    @Override
    public ResponseDTO<List<ArticleCategory>> categoryTree(QueryDTO queryDTO) {
        return ResponseDTO.newInstance(tree(table().find(queryDTO.getFilters())));
    }

    /** The id and the ids of all its descendants. */
    @Override
    public ResponseDTO<List<Long>> findChildren(Long id) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (ArticleCategory child : table().find(new Filters().addEqualsTo("parentId", ids.get(i)))) {
                ids.add(child.getId());
            }
        }
        return ResponseDTO.newInstance(ids);
    }
}
