/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.shop.api.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ShopMessage implements Serializable {
    private Long id;
    private String title;
    private String content;
    private Date createTime;
}
