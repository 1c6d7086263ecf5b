/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.article.api.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class Article implements Serializable {
    private Long id;
    private String title;
    private String content;
    private Long categoryId;
    private Date createTime;
}
