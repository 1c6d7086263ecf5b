/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.entity;

import com.yn.bbc.server.product.api.enums.StockInEnym;

import java.util.Date;

import lombok.Data;

@Data
public class ProductStockIn {
    private Long id;
    private String bn;
    private StockInEnym type;
    private Long adminId;
    private Date createTime;
}
