/*
 * Saves files sent as multipart uploads under a configured directory and answers each request with
 * the stored file's relative URL as plain text. Files go into `file` or `image` folders, then into
 * a scope folder and a six-digit year-month folder. When the `chunks` and `chunk` parameters show
 * a split upload, each part is appended to a `temp_` file, which is moved to its final name when
 * the last part arrives. After an image is stored, an image record is saved through
 * `ImageRecordService`. The `/oss/attach_record` endpoint saves the same kind of record for files
 * stored elsewhere.
 */
package com.yn.bbc.desktop.manager.controller;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.yn.bbc.server.attach.api.dto.args.ImageRecordArgs;
import com.yn.bbc.server.attach.api.service.ImageRecordService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.time.FastDateFormat;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

/**
 * 文件上传控制器
 */
@RequestMapping("/upload")
@Controller
public class UploadController {
    /**
     * Parent directories already created or found, shared by all requests, so `mkdirs` is only
     * tried once per directory.
     */
    private static Map<String, Boolean> pathMap = new ConcurrentHashMap<>();
    /**
     * Gives the year-month folder name; `FastDateFormat` is thread-safe, so one static instance
     * serves concurrent requests.
     */
    private static FastDateFormat dateFormat = FastDateFormat.getInstance("yyyyMM");
    /**
     * Size, in bytes, of both the copy buffer and the output stream buffer used when writing
     * chunks.
     */
    private static final int BUF_SIZE = 1024 * 4;

    /**
     * Root directory on disk; the returned URLs leave this part out and start at `/file/` or
     * `/image/`.
     */
    @Value("${ynbbc.upload.path}")
    private String uploadPath;

    @Resource
    private ImageRecordService imageRecordService;

    /**
     * 上传文件
     *
     * @param scope    文件空间
     * @param request  HTTP请求
     * @param response HTTP响应
     * @throws IOException
     */
    @RequestMapping(value = "/file/{scope}", method = RequestMethod.POST)
    public void uploadFile(@PathVariable("scope") String scope, String name, Integer chunks, Integer chunk, HttpServletRequest request,
                           HttpServletResponse response) throws IOException {
        // Stays empty for a middle chunk, or when no part has a non-blank original filename, so
        // the client then gets an empty body.
        String fileUrl = "";
        CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(request.getSession().getServletContext());
        // A request that is not multipart gets no body at all, not even an empty URL.
        if (!multipartResolver.isMultipart(request)) return;
        MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
        Iterator<String> iter = multiRequest.getFileNames();
        File localFile = null;
        String type = null;
        Long size = null;
        // keep only the last path segment so the name cannot leave the upload directory
        String fileName = null == name ? null : new File(name).getName();
        // Every part is saved under the same `name`, so with several parts the last one overwrites
        // earlier ones and sets `type` and `size`.
        while (iter.hasNext()) {
            MultipartFile file = multiRequest.getFile(iter.next());
            if (null != file && !StringUtils.isBlank(file.getOriginalFilename())) {
                type = file.getContentType();
                // An empty scope falls back to `default`.
                scope = StringUtils.isEmpty(scope) ? "default" : scope;
                String prefix = uploadPath + "/file/" + scope + "/" + dateFormat.format(new Date()) + "/";
                String prefixUrl = "/file/" + scope + "/" + dateFormat.format(new Date()) + "/";
                localFile = new File(prefix + fileName);
                // Checked after the name and scope are joined in, since `scope` comes from the
                // path and could hold `..` segments.
                if (!isInside(new File(uploadPath + "/file/"), localFile)) {
                    throw new IllegalArgumentException("invalid upload path");
                }
                // Must run before writing, because neither `transferTo` nor `FileOutputStream`
                // creates missing folders.
                checkThePath(localFile);
                // Without both parameters, or with `chunks` of 1, the part is saved whole.
                if (null != chunks && chunks > 1 && null != chunk) {
                    File tempFile = new File(prefix + "temp_" + fileName);
                    // Chunk 0 truncates any old temp file; later chunks append to it.
                    saveOrAppendFile(file.getInputStream(), tempFile, chunk != 0);
                    // Example: with `chunks` 3, parts 0 and 1 only extend the temp file, and part
                    // 2 (3 − 2 = 1) moves it over any existing file of the same name.
                    if (chunks - chunk == 1) {
                        Files.move(tempFile.toPath(), localFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        fileUrl = prefixUrl + localFile.getName();
                    }
                } else {
                    file.transferTo(localFile);
                    fileUrl = prefixUrl + localFile.getName();
                }
                // On a middle chunk this is the length of any earlier complete file at that path,
                // or 0 if there is none.
                size = localFile.length();
            }
        }
        // The URL is written before the record is saved, so a failure in the record service comes
        // after the client already has the URL.
        response.getWriter().write(fileUrl);
        if (StringUtils.isNotEmpty(fileUrl) && null != localFile) {
            // `saveLocalAttachRecord` acts only on `image`, so for this endpoint no record is
            // stored.
            saveLocalAttachRecord("file", scope, localFile.getName(), name, type, size, fileUrl);
        }
    }

    /**
     * Works like `uploadFile`, but under the `image` folder, and it saves an image record once the
     * file is complete.
     */
    @RequestMapping(value = "/image/{scope}", method = RequestMethod.POST)
    public void uploadImage(@PathVariable("scope") String scope, String name, Integer chunks, Integer chunk, HttpServletRequest request,
                            HttpServletResponse response) throws IOException {
        String fileUrl = "";
        CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(request.getSession().getServletContext());
        if (!multipartResolver.isMultipart(request)) return;
        MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
        Iterator<String> iter = multiRequest.getFileNames();
        File localFile = null;
        String type = null;
        Long size = null;
        // keep only the last path segment so the name cannot leave the upload directory
        String fileName = null == name ? null : new File(name).getName();
        while (iter.hasNext()) {
            MultipartFile file = multiRequest.getFile(iter.next());
            if (null != file && !StringUtils.isBlank(file.getOriginalFilename())) {
                type = file.getContentType();
                scope = StringUtils.isEmpty(scope) ? "default" : scope;
                String prefix = uploadPath + "/image/" + scope + "/" + dateFormat.format(new Date()) + "/";
                String prefixUrl = "/image/" + scope + "/" + dateFormat.format(new Date()) + "/";
                localFile = new File(prefix + fileName);
                if (!isInside(new File(uploadPath + "/image/"), localFile)) {
                    throw new IllegalArgumentException("invalid upload path");
                }
                checkThePath(localFile);
                if (null != chunks && chunks > 1 && null != chunk) {
                    File tempFile = new File(prefix + "temp_" + fileName);
                    saveOrAppendFile(file.getInputStream(), tempFile, chunk != 0);
                    if (chunks - chunk == 1) {
                        Files.move(tempFile.toPath(), localFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        fileUrl = prefixUrl + localFile.getName();
                    }
                } else {
                    file.transferTo(localFile);
                    fileUrl = prefixUrl + localFile.getName();
                }
                size = localFile.length();
            }
        }
        response.getWriter().write(fileUrl);
        if (StringUtils.isNotEmpty(fileUrl) && null != localFile) {
            saveLocalAttachRecord("image", scope, localFile.getName(), name, type, size, fileUrl);
        }
    }

    /**
     * Copies the stream into the file, appending only when asked to and when the file already
     * exists, so a first chunk whose temp file is missing still creates it.
     */
    private void saveOrAppendFile(InputStream in, File localFile, boolean append) throws IOException {
        OutputStream out = null;
        try {
            if (append && localFile.exists()) {
                out = new BufferedOutputStream(new FileOutputStream(localFile, true), BUF_SIZE);
            } else {
                out = new BufferedOutputStream(new FileOutputStream(localFile), BUF_SIZE);
            }
            byte[] buffer = new byte[BUF_SIZE];
            int len = 0;
            // `read` returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed here, including the input stream the caller passed in.
            if (null != in) {
                in.close();
            }
            if (null != out) {
                out.close();
            }
        }
    }


    /**
     * Compares canonical paths, so `..` and symbolic links are resolved before the prefix check.
     */
    private boolean isInside(File base, File file) throws IOException {
        // The trailing separator stops a sibling such as `/up/imagex/a` from matching the base
        // `/up/image`.
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * The check-then-put is not atomic, so two requests may both call `mkdirs`; that is harmless,
     * because `mkdirs` on an existing directory just returns false.
     */
    private void checkThePath(File file) {
        if (!pathMap.containsKey(file.getParent())) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            pathMap.put(file.getParent(), Boolean.TRUE);
        }
    }

    /**
     * `key` is the stored file name and `name` is the raw client value, before its path was cut
     * off.
     */
    private void saveLocalAttachRecord(String prefix, String scope, String key, String name, String type, Long size, String url) {
        if ("image".equals(prefix)) {
            ImageRecordArgs record = new ImageRecordArgs();
            record.setStorage("filesystem");
            record.setScope(scope);
            record.setImageKey(key);
            record.setImageName(name);
            record.setImageType(type);
            record.setSize(size);
            record.setUrl(url);
            // Size variants are only URLs made by adding `-s`, `-m` and `-l`; no resized files are
            // written here.
            record.setSmallImageUrl(url + "-s");
            record.setMediumImageUrl(url + "-m");
            record.setLargeImageUrl(url + "-l");
            imageRecordService.save(record);
        }
    }

    /**
     * Saves a record for an upload stored elsewhere, with `storage` supplied by the caller;
     * nothing is written to the response.
     */
    @RequestMapping(value = "/oss/attach_record", method = RequestMethod.POST)
    public void uploadOssAttachRecord(String storage, String prefix, String scope, String key, String name, String type, Long size, String url, HttpServletRequest request,
                                      HttpServletResponse response) {
        if ("image".equals(prefix)) {
            ImageRecordArgs record = new ImageRecordArgs();
            record.setStorage(storage);
            record.setScope(scope);
            record.setImageKey(key);
            record.setImageName(name);
            record.setImageType(type);
            record.setSize(size);
            record.setUrl(url);
            record.setSmallImageUrl(url + "-s");
            record.setMediumImageUrl(url + "-m");
            record.setLargeImageUrl(url + "-l");
            imageRecordService.save(record);
        }
    }
}
