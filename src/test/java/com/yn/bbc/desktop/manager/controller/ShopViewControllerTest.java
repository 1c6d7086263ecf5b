/*
 * Checks that the shop admin pages under /shop render their views. The edit pages load a seeded
 * record by id and open with a null data model when the id is unknown.
 */
package com.yn.bbc.desktop.manager.controller;

import static org.hamcrest.CoreMatchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.yn.bbc.desktop.manager.WebTestBase;
import com.yn.bbc.server.shop.api.enums.CertificationTypeEnum;

import org.junit.Test;

public class ShopViewControllerTest extends WebTestBase {

    @Test
    public void plainPagesOpen() throws Exception {
        // Each pair is a path under /shop and the view name expected under shop/.
        String[][] pages = {{"/", "shopMain"}, {"/Account", "accountMain"}, {"/Certification", "certificationMain"},
                {"/Enterapply", "shopApplyMain"}, {"/Message", "shopMessageMain"}, {"/addShop", "shopAdd"},
                {"/addMessage", "shopMessageAdd"}};
        for (String[] p : pages) {
            mvc.perform(get("/shop" + p[0])).andExpect(status().isOk()).andExpect(view().name("shop/" + p[1]));
        }
    }

    @Test
    public void editCertificationShowsTheRecordStatusAndTypes() throws Exception {
        // certificationStatus is passed through from the request to the page. The model carries
        // every CertificationTypeEnum constant for the type selector, with record 2's type,
        // enterprise, preselected.
        mvc.perform(get("/shop/editCertification").param("id", "2").param("certificationStatus", "failed"))
                .andExpect(model().attribute("CertificationTypeEnum", CertificationTypeEnum.values()))
                .andExpect(content().string(allOf(containsString("景德瓷坊有限公司"), containsString("failed"),
                        containsString("<option selected>enterprise"))));
    }

    @Test
    public void editPagesShowTheSeededRecord() throws Exception {
        mvc.perform(get("/shop/editEnterapply").param("id", "1")).andExpect(content().string(containsString("云南普洱行")));
        mvc.perform(get("/shop/editShop").param("id", "2")).andExpect(content().string(containsString("景德瓷坊")));
        // editMessage reuses the add view, filled with the message's title and time.
        mvc.perform(get("/shop/editMessage").param("id", "1")).andExpect(view().name("shop/shopMessageAdd"))
                .andExpect(content().string(allOf(containsString("平台公告"), containsString("2026-12-01 08:00:00"))));
    }

    @Test
    public void editPagesOpenEmptyForAnUnknownId() throws Exception {
        // Id 9 matches nothing, yet each page still answers 200, with data null in the model.
        for (String p : new String[] {"editCertification", "editEnterapply", "editMessage"}) {
            mvc.perform(get("/shop/" + p).param("id", "9")).andExpect(status().isOk())
                    .andExpect(model().attribute("data", nullValue()));
        }
    }
}
