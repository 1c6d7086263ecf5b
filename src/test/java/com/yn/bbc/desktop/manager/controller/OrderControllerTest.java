package com.yn.bbc.desktop.manager.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;

public class OrderControllerTest extends WebTestBase {

    @Test
    public void getOrderByIdReadsTheSeededOrder() throws Exception {
        mvc.perform(get("/trade/order/getOrderById").param("id", "1"))
                .andExpect(jsonPath("$.code").value("200"))
                .andExpect(jsonPath("$.data.bn").value("O20261201001"))
                .andExpect(jsonPath("$.data.memberId").value(1));
        mvc.perform(get("/trade/order/getOrderById").param("id", "999"))
                .andExpect(jsonPath("$.code").value("200"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }
}
