/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.dto.args;

import com.yn.bbc.server.product.api.enums.Result;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ProductRateDtoArgs implements Serializable {
    private Long id;
    private Long productId;
    private Result result;
    private Boolean isRatePic;
    private String content;
    private String memberName;
    private Date createTime;
}
