/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import com.yn.bbc.server.product.api.enums.Result;

import java.util.Date;

import lombok.Data;

@Data
public class ProductRateDtoArgs {
    private Long id;
    private Long productId;
    private Result result;
    private Boolean isRatePic;
    private String content;
    private String memberName;
    private Date createTime;
}
