/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.shop.api.vo;

import com.yn.bbc.server.shop.api.enums.CertificationTypeEnum;

import java.io.Serializable;

import lombok.Data;

@Data
public class CertificationViewVO implements Serializable {
    private Long id;
    private Long shopId;
    private String realName;
    private CertificationTypeEnum type;
    private String status;
}
