/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.entity;

import com.yn.bbc.server.product.api.enums.StockOutEnym;

import java.util.Date;

import lombok.Data;

@Data
public class ProductStockOut {
    private Long id;
    private String bn;
    private StockOutEnym type;
    private Long adminId;
    private Date createTime;
}
