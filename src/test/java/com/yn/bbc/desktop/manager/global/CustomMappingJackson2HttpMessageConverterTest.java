/*
 * Checks that controller results of different types each reach the client inside one envelope,
 * with "200" in code and the result itself in data.
 */
package com.yn.bbc.desktop.manager.global;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;

public class CustomMappingJackson2HttpMessageConverterTest extends WebTestBase {

    @Test
    public void plainObjectsAnswerInTheEnvelopeOnce() throws Exception {
        // a List, a PageData, a Map, then a ResponseDTO
        mvc.perform(get("/trade/order/getItemList").param("id", "1"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data[0].bn").value("SKU-TEA-250"));
        mvc.perform(get("/trade/order/payment_page/O1"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data.totalCount").value(0));
        // data is the returned map, so its "bad" entry is a page read as data.bad.
        mvc.perform(get("/content/static/moreRate").param("id", "1"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data.bad.totalCount").value(1));
        // bn sits directly under data, so a result that is already an envelope must not be wrapped
        // a second time.
        mvc.perform(get("/trade/order/getOrderById").param("id", "1"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data.bn").value("O20261201001"));
    }
}
