/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.article.api.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ArticleCategory implements Serializable {
    private Long id;
    private String name;
    private Long parentId;
    private Boolean ifPub;
    private List<ArticleCategory> children;
}
