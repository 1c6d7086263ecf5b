/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.shop.api.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopEditVO implements Serializable {
    private Long id;
    private String shopName;
    private String contactName;
    private String mobile;
    private String address;
}
