/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.product.api.entity;

import com.yn.bbc.server.product.api.enums.StockInEnym;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ProductStockIn implements Serializable {
    private Long id;
    private String bn;
    private StockInEnym type;
    private Long adminId;
    private Date createTime;
}
