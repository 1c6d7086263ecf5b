/*
 * Tests template administration at /template. The page lists mobile and PC index templates and
 * marks the current mobile and PC choices. save changes those choices and redirects back, update
 * inserts or edits a template, list pages through templates, and delete removes one.
 */
package com.yn.bbc.desktop.manager.controller;

import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;

public class TemplateControllerTest extends WebTestBase {

    @Test
    public void pageListsMobileAndPcTemplatesWithStoreOnesChoices() throws Exception {
        mvc.perform(get("/template")).andExpect(status().isOk()).andExpect(model().attribute("mobileTemplateId", 1L))
                .andExpect(model().attribute("pcTemplateId", 2L)).andExpect(content().string(allOf(containsString("手机首页"),
                        containsString("PC首页"), containsString("value=\"1\" checked>已选"), containsString("value=\"2\" checked>已选"))));
    }

    @Test
    public void saveUpdatesStoreOnesChoices() throws Exception {
        // Adds template 5 first so that the chosen mobile id exists. save changes only the mobile
        // choice, and the PC choice stays at 2.
        mvc.perform(post("/template/update").param("name", "新首页").param("templateType", "mobileIndex"));
        mvc.perform(post("/template/save").param("mobileTemplateId", "5")).andExpect(redirectedUrl("../template"));
        mvc.perform(get("/template")).andExpect(model().attribute("mobileTemplateId", 5L)).andExpect(model().attribute("pcTemplateId", 2L));
    }

    @Test
    public void listPagesTemplates() throws Exception {
        // Four templates at three per page leave only id 4 on page 2.
        mvc.perform(get("/template/list?pageNum=2&pageSize=3")).andExpect(jsonPath("$.data.totalCount").value(4))
                .andExpect(jsonPath("$.data.values[*].id").value(is(asList(4))));
    }

    @Test
    public void addPageOffersTypesAndPlatforms() throws Exception {
        mvc.perform(get("/template/add")).andExpect(status().isOk()).andExpect(content().string(allOf(
                containsString("action=\"update\""), containsString("<option>article</option>"), containsString("<option>pc</option>"))));
    }

    @Test
    public void editPageShowsTheTemplate() throws Exception {
        mvc.perform(get("/template/edit?id=3")).andExpect(status().isOk()).andExpect(content().string(allOf(
                containsString("<option selected>mobileDetail</option>"), containsString("value=\"static/mobileDetail.ftl\""))));
    }

    @Test
    public void updateInsertsWithoutIdAndChangesWithId() throws Exception {
        // Without an id, update inserts template 5 with state noUsed and shows it again in the
        // edit view. With id 1, it changes the name and state but keeps the templatePath.
        mvc.perform(post("/template/update").param("name", "新文章").param("templateType", "article"))
                .andExpect(view().name("portal/template/edit")).andExpect(content().string(allOf(
                        containsString("name=\"id\" value=\"5\""), containsString("value=\"noUsed\""))));
        mvc.perform(post("/template/update").param("id", "1").param("name", "改名首页").param("templateState", "used"))
                .andExpect(content().string(containsString("value=\"改名首页\"")));
        mvc.perform(get("/template/list")).andExpect(jsonPath("$.data.values[0].templatePath").value("static/index.ftl"))
                .andExpect(jsonPath("$.data.values[0].name").value("改名首页"));
    }

    @Test
    public void deleteRemovesTheTemplate() throws Exception {
        // Removing id 4 leaves ids 1 to 3.
        mvc.perform(get("/template/delete?id=4")).andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/template/list")).andExpect(jsonPath("$.data.values[*].id").value(is(asList(1, 2, 3))));
    }
}
