/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.shop.api.vo;

import com.yn.bbc.server.shop.api.enums.CertificationTypeEnum;

import lombok.Data;

@Data
public class CertificationViewVO {
    private Long id;
    private Long shopId;
    private String realName;
    private CertificationTypeEnum type;
    private String status;
}
