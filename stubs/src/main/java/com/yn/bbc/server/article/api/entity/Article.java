/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.article.api.entity;

import java.util.Date;

import lombok.Data;

@Data
public class Article {
    private Long id;
    private String title;
    private String content;
    private Long categoryId;
    private Date createTime;
}
