/*
 * Tests stock-in and stock-out under /product/productStock/. Each save posts one JSON document as
 * the data parameter, and stock then reads SKU levels from skuPage to see the effect. A save
 * applies all of its lines or none of them. A single bad line therefore leaves every SKU's stock
 * and both record pages unchanged.
 */
package com.yn.bbc.desktop.manager.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;

public class ProductStockControllerTest extends WebTestBase {
    private static final String P = "/product/productStock/";

    /**
     * kind is "In" or "Out", which builds stockInSave or stockOutSave. code is the JSON code
     * expected in the body, not the HTTP status.
     */
    private void save(String kind, String data, String code) throws Exception {
        mvc.perform(post(P + "stock" + kind + "Save").param("data", data)).andExpect(jsonPath("$.code").value(code));
    }

    /**
     * Finds a SKU by list position, so SKU 1 is values[0]. This holds only while skuPage's default
     * page lists SKUs in id order starting from 1.
     */
    private void stock(int sku, int stock) throws Exception {
        mvc.perform(get(P + "skuPage")).andExpect(jsonPath("$.data.values[" + (sku - 1) + "].stock").value(stock));
    }

    @Test
    public void pagesOpen() throws Exception {
        mvc.perform(get(P + "stockInList")).andExpect(status().isOk()).andExpect(view().name("stockIn/list"));
        mvc.perform(get(P + "stockOutList")).andExpect(status().isOk()).andExpect(view().name("stockOut/list"));
        mvc.perform(get(P + "stockOutAdd")).andExpect(status().isOk()).andExpect(view().name("stockOut/add"));
        mvc.perform(get(P + "stockInAdd")).andExpect(status().isOk()).andExpect(content().string(containsString("name=\"data\"")));
    }

    @Test
    public void stockInSaveAddsStockAndShowsTheRecord() throws Exception {
        // A store of 5 raises SKU 1 from 50 to 55. The string "3" still adds 3 to SKU 2, taking it
        // from 20 to 23, and is stored as quantity 3.0.
        save("In", "{\"bn\":\"IN1\",\"type\":\"buy\",\"sku\":[{\"skuId\":1,\"store\":5,\"memo\":\"m\"},{\"skuId\":2,\"store\":\"3\"}]}", "200");
        stock(1, 55);
        stock(2, 23);
        mvc.perform(get(P + "stockInPage")).andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.values[0].stockInSkuDtoArgs[1].quantity").value(3.0));
        mvc.perform(get(P + "stockInView/1"))
                .andExpect(content().string(containsString("IN1"))).andExpect(content().string(containsString("<td>m</td>")));
    }

    @Test
    public void stockOutSaveTakesStockAndShowsTheRecord() throws Exception {
        // Taking 40 from SKU 3 leaves 60. No bn is given, so one is generated that contains "tso".
        save("Out", "{\"type\":\"order\",\"sku\":[{\"skuId\":3,\"store\":40}]}", "200");
        stock(3, 60);
        mvc.perform(get(P + "stockOutPage").param("pageSize", "1"))
                .andExpect(jsonPath("$.data.values[0].bn").value(containsString("tso")));
        mvc.perform(get(P + "stockOutView/1")).andExpect(content().string(containsString("<td>3</td><td>40</td>")));
        // An unknown record id still renders the view, with a message in place of the record.
        mvc.perform(get(P + "stockOutView/9")).andExpect(content().string(containsString("No such record")));
    }

    @Test
    public void badLinesSaveNothing() throws Exception {
        // Unknown types ("sell", and "Order" because case matters) and a non-numeric skuId answer
        // 500. The unknown SKU 99 and taking 21 from SKU 2's 20 answer 400. The first line of each
        // save is valid, yet stock stays at 50 and 20 and no record is written.
        save("In", "{\"type\":\"sell\",\"sku\":[{\"skuId\":1,\"store\":1}]}", "500");
        save("In", "{\"type\":\"buy\",\"sku\":[{\"skuId\":1,\"store\":1},{\"skuId\":\"x\",\"store\":1}]}", "500");
        save("In", "{\"type\":\"buy\",\"sku\":[{\"skuId\":1,\"store\":1},{\"skuId\":99,\"store\":1}]}", "400");
        save("Out", "{\"type\":\"Order\",\"sku\":[{\"skuId\":1,\"store\":1}]}", "500");
        save("Out", "{\"type\":\"order\",\"sku\":[{\"skuId\":1,\"store\":1},{\"skuId\":2,\"store\":21}]}", "400");
        stock(1, 50);
        stock(2, 20);
        mvc.perform(get(P + "stockInPage")).andExpect(jsonPath("$.data.totalCount").value(0));
        mvc.perform(get(P + "stockOutPage")).andExpect(jsonPath("$.data.totalCount").value(0));
    }
}
