/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.article.api.service;

import com.yn.bbc.server.article.api.entity.Article;
import com.yn.bbc.server.product.api.dto.args.ProductDtoArgs;

public interface StaticService {
    int buildMobileIndex(Long shopId);

    int buildMobileDetail(ProductDtoArgs product);

    int buildArticle(Article article);
}
