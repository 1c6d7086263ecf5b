/*
 * Tests uploads under /upload, which write to target/upload at /<kind>/<folder>/<yyyyMM>/<name>
 * and answer with that path. A plain file is stored without any record. An image is also recorded
 * as an ImageRecordArgs row, which the tests read back through Tables.
 */
package com.yn.bbc.desktop.manager.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.yn.bbc.desktop.manager.WebTestBase;
import com.yn.bbc.server.attach.api.dto.args.ImageRecordArgs;
import com.yn.bbc.server.common.store.Tables;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

public class UploadControllerTest extends WebTestBase {
    /**
     * The current yyyyMM, matching the month folder the controller writes into.
     */
    private final String month = new SimpleDateFormat("yyyyMM").format(new Date());
    @Autowired
    private Tables tables;

    /**
     * A non-null chunk sends that part as one of 2 chunks. answer is the body expected back, which
     * is empty until the last part arrives.
     */
    private void upload(String url, String name, String text, String answer, String chunk) throws Exception {
        MockMultipartHttpServletRequestBuilder request = multipart(url);
        if (chunk != null) {
            request.param("chunks", "2").param("chunk", chunk);
        }
        mvc.perform(request.file(new MockMultipartFile("file", "blob", "text/plain", text.getBytes())).param("name", name))
                .andExpect(content().string(answer));
    }

    private String read(String url) throws Exception {
        return new String(Files.readAllBytes(new File("target/upload" + url).toPath()));
    }

    private List<ImageRecordArgs> images() {
        return tables.of(ImageRecordArgs.class).find(null);
    }

    @Test
    public void fileIsWrittenWholeAndNameStaysInside() throws Exception {
        String url = "/file/docs/" + month + "/t-evil.txt";
        // The name climbs with ../ segments, but only its last part, t-evil.txt, is used, inside
        // the month folder. Nothing is written to target/t-evil.txt and no image record is made.
        upload("/upload/file/docs", "../../../../t-evil.txt", "whole", url, null);
        assertEquals("whole", read(url));
        assertFalse(new File("target/t-evil.txt").exists());
        assertEquals(0, images().size());
    }

    @Test
    public void imageIsWrittenInChunksAndRecorded() throws Exception {
        String url = "/image/goods/" + month + "/t-pic.png";
        // The first of two chunks records nothing yet. The second completes the file as "abcd" and
        // records one image with a small url ending in -s, filesystem storage, the part's content
        // type, and size 4.
        upload("/upload/image/goods", "t-pic.png", "ab", "", "0");
        assertEquals(0, images().size());
        upload("/upload/image/goods", "t-pic.png", "cd", url, "1");
        assertEquals("abcd", read(url));
        assertEquals(url + "-s", images().get(0).getSmallImageUrl());
        assertEquals("filesystem", images().get(0).getStorage());
        assertEquals("text/plain", images().get(0).getImageType());
        assertEquals(4L, (long) images().get(0).getSize());
    }

    @Test
    public void ossAttachRecordSavesImagesOnly() throws Exception {
        // With prefix file no record is saved. With prefix image one record is saved, keeping key
        // k and deriving the large url by appending -l to the url.
        mvc.perform(post("/upload/oss/attach_record").param("storage", "oss").param("prefix", "file").param("url", "u"));
        mvc.perform(post("/upload/oss/attach_record").param("storage", "oss").param("prefix", "image").param("url", "u")
                .param("key", "k").param("size", "7"));
        assertEquals(1, images().size());
        assertEquals("k", images().get(0).getImageKey());
        assertEquals("u-l", images().get(0).getLargeImageUrl());
    }
}
