package com.yn.bbc.desktop.manager.global;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.yn.bbc.desktop.manager.WebTestBase;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

public class ControllerExceptionHandlerTest extends WebTestBase {
    @Autowired
    WebApplicationContext context;

    @Test
    public void exceptionsAnswerJson() throws Exception {
        // cancel of an unknown order: the backend's BusinessException
        mvc.perform(get("/trade/order/cancel/999").accept("text/html")).andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("400")).andExpect(jsonPath("$.message").value("no order 999"));
        // refund without data: a NullPointerException in the handler
        mvc.perform(get("/trade/order/refund")).andExpect(jsonPath("$.code").value("500"));
    }

    @Test
    public void pageRequestsGetTheErrorPage() throws Exception {
        // Only a response that already carries an Accept header naming html counts as a page.
        Filter accept = (req, res, chain) -> {
            ((HttpServletResponse) res).setHeader("Accept", "text/html");
            chain.doFilter(req, res);
        };
        MockMvcBuilders.webAppContextSetup(context).addFilter(accept).build()
                .perform(get("/trade/order/cancel/999").accept("text/html"))
                .andExpect(view().name("error/error")).andExpect(content().string(containsString("no order 999")));
    }
}
