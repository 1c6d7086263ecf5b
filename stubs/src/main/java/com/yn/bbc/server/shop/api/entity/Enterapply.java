/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.shop.api.entity;

import lombok.Data;

@Data
public class Enterapply {
    private Long id;
    private String shopName;
    private String contactName;
    private String mobile;
    private String status;
}
