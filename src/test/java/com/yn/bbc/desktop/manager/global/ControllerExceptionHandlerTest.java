package com.yn.bbc.desktop.manager.global;

import static org.hamcrest.CoreMatchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;

public class ControllerExceptionHandlerTest extends WebTestBase {

    /**
     * The failure still answers HTTP 200. A BusinessException shows up as code 400 carrying its
     * own message, and any other exception as code 500.
     */
    @Test
    public void exceptionsAnswerJson() throws Exception {
        // cancel of an unknown order: the backend's BusinessException
        mvc.perform(get("/trade/order/cancel/999").accept("application/json")).andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("400")).andExpect(jsonPath("$.message").value("no order 999"));
        // refund without data, as curl asks: a NullPointerException in the handler
        mvc.perform(get("/trade/order/refund").header("Accept", "*/*")).andExpect(jsonPath("$.code").value("500"));
    }

    @Test
    public void pageRequestsGetTheErrorPage() throws Exception {
        // text/html comes first in this header, as a browser sends it, unlike the JSON requests
        // above.
        mvc.perform(get("/trade/order/view/999").header("Accept", "text/html,application/xhtml+xml,*/*;q=0.8"))
                .andExpect(view().name("error/error"))
                .andExpect(content().string(allOf(containsString("出错了"), containsString("no order 999"))));
    }
}
