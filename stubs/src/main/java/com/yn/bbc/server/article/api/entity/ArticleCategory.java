/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.article.api.entity;

import java.util.List;

import lombok.Data;

@Data
public class ArticleCategory {
    private Long id;
    private String name;
    private Long parentId;
    private Boolean ifPub;
    private List<ArticleCategory> children;
}
