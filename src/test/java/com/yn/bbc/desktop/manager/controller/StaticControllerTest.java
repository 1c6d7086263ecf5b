/*
 * Tests static page generation under /content/static, which writes HTML under target/static, and
 * also tests the rate endpoints. The output directory is deleted before each test, so file checks
 * see only what that test built. Article and detail builds take a date range and can be batched
 * with first and count. Each build answers how many pages it built, the next first, and whether
 * the set is complete.
 */
package com.yn.bbc.desktop.manager.controller;

import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.yn.bbc.desktop.manager.WebTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

public class StaticControllerTest extends WebTestBase {
    private static final File DIR = new File("target/static");
    /**
     * A date range in the page's own format, appended as extra query parameters.
     */
    private static final String DEC = "&beginDate=2026年12月01日&endDate=2026年12月31日";

    @Before
    public void clean() throws Exception {
        // Removing the directory lets noTypeOrOtherBuildsNothing assert that it was never created.
        FileUtils.deleteDirectory(DIR);
    }

    private ResultActions build(String query) throws Exception {
        return mvc.perform(post("/content/static/build?" + query));
    }

    private String file(String path) throws Exception {
        return FileUtils.readFileToString(new File(DIR, path), StandardCharsets.UTF_8);
    }

    @Test
    public void viewShowsTypesDatesAndPublishedCategoryTrees() throws Exception {
        // The date fields default to today in yyyy年MM月dd日 form. Unpublished categories, such as
        // the draft one, are left out of the trees.
        mvc.perform(get("/content/static/view")).andExpect(status().isOk()).andExpect(content().string(allOf(
                containsString("<option>mobileDetail</option>"), containsString("-活动公告"), not(containsString("草稿")),
                containsString("-绿茶"), containsString(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())))));
    }

    @Test
    public void mobileIndexIsBuiltFromStoreOnesChosenTemplate() throws Exception {
        // The mobile index is a single page, built from the chosen mobile template.
        build("buildType=mobileIndex").andExpect(jsonPath("$.data.buildCount").value(1));
        assertThat(file("mobile/index.html"), allOf(containsString("年末大促"), containsString("/category/1"), containsString("热卖推荐")));
    }

    @Test
    public void articlesAreBuiltInBatchesUntilCompleted() throws Exception {
        String batch = "buildType=article&articleCategoryId=1&count=1" + DEC;
        // With first=0 and count=1, one article is built and first=1 is returned for the next
        // call. isCompleted stays false until a call reaches the last article of category 1.
        build(batch + "&first=0").andExpect(jsonPath("$.data.first").value(1)).andExpect(jsonPath("$.data.isCompleted").value(false));
        assertTrue(file("article/1.html").contains("全场八折"));
        assertFalse(new File(DIR, "article/2.html").exists());
        build(batch + "&first=1").andExpect(jsonPath("$.data.first").value(2)).andExpect(jsonPath("$.data.isCompleted").value(true));
        assertTrue(file("article/2.html").contains("配送说明"));
        // Without a category or count, all 3 articles in the range are built in one call.
        build("buildType=article" + DEC).andExpect(jsonPath("$.data.buildCount").value(3)).andExpect(jsonPath("$.data.isCompleted").value(true));
        assertTrue(file("article/3.html").contains("七天无理由"));
    }

    @Test
    public void mobileDetailsAreBuiltToTheirDatePaths() throws Exception {
        // Detail pages go under mobile/product/ in an eight-digit date folder, one per product,
        // named by the product id. Each page includes the SKU number, the spec, and a related
        // product.
        build("buildType=mobileDetail&productCategoryId=2" + DEC).andExpect(jsonPath("$.data.buildCount").value(2))
                .andExpect(jsonPath("$.data.isCompleted").value(true));
        assertThat(file("mobile/product/20261205/1.html"), allOf(containsString("龙井茶"), containsString("SKU-TEA-500"),
                containsString("重量"), containsString("碧螺春")));
        assertTrue(file("mobile/product/20261206/2.html").contains("洞庭碧螺春"));
        // Even without a date range, first=1 and count=1 build one product and move first on to 2.
        build("buildType=mobileDetail&productCategoryId=2&first=1&count=1").andExpect(jsonPath("$.data.buildCount").value(1))
                .andExpect(jsonPath("$.data.first").value(2));
    }

    @Test
    public void noTypeOrOtherBuildsNothing() throws Exception {
        // An empty or unknown buildType builds nothing, reports isCompleted false, and creates no
        // directory.
        build("").andExpect(jsonPath("$.data.buildCount").value(0)).andExpect(jsonPath("$.data.isCompleted").value(false));
        build("buildType=other").andExpect(jsonPath("$.data.buildCount").value(0));
        assertFalse(DIR.exists());
    }

    @Test
    public void rateCountsEachKindOfAProduct() throws Exception {
        // Product 1's four ratings split into good (2), neutral (id 3), bad (id 4), and those with
        // pictures (ids 1 and 4).
        mvc.perform(get("/content/static/rate?id=1")).andExpect(jsonPath("$.data.total.totalCount").value(4))
                .andExpect(jsonPath("$.data.good.totalCount").value(2)).andExpect(jsonPath("$.data.neutral.values[0].id").value(3))
                .andExpect(jsonPath("$.data.bad.values[0].id").value(4)).andExpect(jsonPath("$.data.isRatePic.values[*].id").value(is(asList(1, 4))));
    }

    @Test
    public void moreRateCountsEachKindOfAProduct() throws Exception {
        // moreRate returns the same groups as rate, but without the total.
        mvc.perform(get("/content/static/moreRate?id=1")).andExpect(jsonPath("$.data.total").doesNotExist())
                .andExpect(jsonPath("$.data.good.values[*].id").value(is(asList(1, 2)))).andExpect(jsonPath("$.data.neutral.totalCount").value(1))
                .andExpect(jsonPath("$.data.bad.totalCount").value(1)).andExpect(jsonPath("$.data.isRatePic.totalCount").value(2));
    }
}
