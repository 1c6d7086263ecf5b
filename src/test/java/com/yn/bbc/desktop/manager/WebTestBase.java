/*
 * Gives each controller test a MockMvc that runs requests through the full web application
 * context. The context is discarded after every test method, so each test gets a fresh one.
 * Subclasses send their requests through mvc.
 */
package com.yn.bbc.desktop.manager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Runs handlers through the program's own spring-mvc.xml; each test starts from the seeded data.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("classpath:spring-mvc.xml")
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
public abstract class WebTestBase {
    @Autowired
    private WebApplicationContext context;

    /**
     * Rebuilt before each test, so subclasses should use it only inside test methods.
     */
    protected MockMvc mvc;

    @Before
    public void setUpMvc() {
        // Built from the context injected for this test, so state changed by one test does not
        // reach the next.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }
}
