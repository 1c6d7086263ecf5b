/* Stand-in backend (stubs/): the platform's article service, in memory. */
package com.yn.bbc.server.article.impl;

import com.yn.bbc.server.article.api.entity.Article;
import com.yn.bbc.server.article.api.service.ArticleService;
import com.yn.bbc.server.common.store.TableService;

import org.springframework.stereotype.Service;

@Service("articleService")
public class ArticleServiceImpl extends TableService<Article> implements ArticleService {

    public ArticleServiceImpl() {
        super(Article.class);
    }
}
