/*
 * Tests register items under /member/regitem. save takes a JSON body and answers the record's id,
 * list returns every item, and delete reports whether a row was removed.
 */
package com.yn.bbc.desktop.manager.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;
import org.springframework.http.MediaType;

public class RegitemControllerTest extends WebTestBase {
    private static final String R = "/member/regitem";

    /**
     * id is the expected data value, which is the new id on insert or the same id on update.
     */
    private void save(String json, Object id) throws Exception {
        mvc.perform(post(R + "/save").contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(jsonPath("$.data").value(id));
    }

    @Test
    public void pageOpens() throws Exception {
        mvc.perform(get(R)).andExpect(status().isOk()).andExpect(view().name("member/regitemList"));
    }

    @Test
    public void saveAddsThenChangesAndDeleteRemoves() throws Exception {
        save("{\"name\":\"Phone\",\"type\":\"text\",\"required\":true,\"sort\":1}", 1);
        save("{\"name\":\"Sex\",\"type\":\"select\",\"sort\":2}", 2);
        // Saving with id 1 and only a name renames the item but keeps type text, so fields that
        // are not sent are not cleared.
        save("{\"id\":1,\"name\":\"Mobile\"}", 1);
        mvc.perform(post(R + "/list")).andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].name").value("Mobile")).andExpect(jsonPath("$.data[0].type").value("text"));
        // A second delete of the same id answers false, and a delete with no id answers code 500.
        mvc.perform(post(R + "/delete").param("id", "1")).andExpect(jsonPath("$.data").value(true));
        mvc.perform(post(R + "/delete").param("id", "1")).andExpect(jsonPath("$.data").value(false));
        mvc.perform(post(R + "/delete")).andExpect(jsonPath("$.code").value("500"));
        mvc.perform(post(R + "/list")).andExpect(jsonPath("$.data[0].id").value(2)).andExpect(jsonPath("$.data.length()").value(1));
    }
}
