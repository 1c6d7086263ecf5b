/*
 * Drives the OAuth user controller through the inherited MockMvc client and checks its pages,
 * redirects and JSON envelopes. saveUpdateAndDelete expects no other OAuth users to exist at its
 * start, since it asserts a total of 2 after its own two saves. It also expects ids to be handed
 * out in save order, so that Shop is id 1 and Pos is id 2.
 */
package com.yn.bbc.desktop.manager.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.yn.bbc.desktop.manager.WebTestBase;
import com.yn.bbc.server.system.api.oauth.entity.User;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

public class UserControllerTest extends WebTestBase {

    /**
     * Posts a new user whose appid is "a" plus the name and whose secret is "s", and expects a
     * redirect back to the list. For example, save("Pos") stores appid "aPos", which the list and
     * edit checks below look for.
     */
    private void save(String name) throws Exception {
        mvc.perform(post("/oauthUser/save").param("name", name).param("appid", "a" + name).param("secret", "s"))
                .andExpect(redirectedUrl("../oauthUser"));
    }

    @Test
    public void pagesOpen() throws Exception {
        mvc.perform(get("/oauthUser")).andExpect(status().isOk()).andExpect(view().name("oauth/user/list"));
        MvcResult add = mvc.perform(get("/oauthUser/add")).andExpect(content().string(containsString("action=\"save\""))).andReturn();
        User user = (User) add.getModelAndView().getModel().get("user");
        // The add page must put a "user" in the model whose appid and secret are each 32 lowercase
        // hex characters.
        assertTrue(user.getAppid().matches("[0-9a-f]{32}") && user.getSecret().matches("[0-9a-f]{32}"));
        // The generated secret must also be prefilled into the form as an input value.
        assertTrue(add.getResponse().getContentAsString().contains("value=\"" + user.getSecret() + "\""));
        // Id 9 is expected not to exist, so the edit page answers with its not-found text instead
        // of a form.
        mvc.perform(get("/oauthUser/edit").param("id", "9")).andExpect(content().string(containsString("No such user")));
    }

    @Test
    public void saveUpdateAndDelete() throws Exception {
        save("Shop");
        save("Pos");
        // With pageSize 1, page 2 holds only the second save, Pos, while totalCount still counts
        // both rows. Save sends no codeUrl, yet one is expected in the listing.
        mvc.perform(get("/oauthUser/list").param("pageNum", "2").param("pageSize", "1"))
                .andExpect(jsonPath("$.data.totalCount").value(2)).andExpect(jsonPath("$.data.values[0].appid").value("aPos"))
                .andExpect(jsonPath("$.data.values[0].codeUrl").value("http://localhost:8000"));
        mvc.perform(get("/oauthUser/edit").param("id", "2"))
                .andExpect(content().string(containsString("action=\"update\""))).andExpect(content().string(containsString("value=\"aPos\"")));
        // Only the name is sent here.
        mvc.perform(post("/oauthUser/update").param("id", "2").param("name", "Till")).andExpect(redirectedUrl("../oauthUser"));
        mvc.perform(post("/oauthUser/delete").param("id", "1")).andExpect(jsonPath("$.data").value(true));
        // After Shop is removed, the one row left must carry the new name but keep its appid, so
        // the update may not clear fields that were not sent.
        mvc.perform(get("/oauthUser/list")).andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.values[0].name").value("Till")).andExpect(jsonPath("$.data.values[0].appid").value("aPos"));
    }
}
