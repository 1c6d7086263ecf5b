/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.shop.api.entity;

import java.util.Date;

import lombok.Data;

@Data
public class ShopMessage {
    private Long id;
    private String title;
    private String content;
    private Date createTime;
}
