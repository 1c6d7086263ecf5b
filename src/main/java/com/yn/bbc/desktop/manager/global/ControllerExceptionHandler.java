/*
 * Catches every exception thrown by controllers and answers in a form that suits the caller. A
 * request whose `Accept` header names HTML gets the error view with the message. Any other request
 * gets a JSON `ResponseDTO` that carries the status code and message and keeps null fields. The
 * HTTP status is 200 in both cases, so callers must read the code in the body.
 */
package com.yn.bbc.desktop.manager.global;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.emuns.StatusCode;
import com.yn.bbc.server.common.api.exception.BusinessException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.ModelAndView;

@ControllerAdvice
public class ControllerExceptionHandler {

    private static final String ERROR_PAGE_PATH = "error/error";

    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({Exception.class})
    public Object handleBusinessException(Exception e,
                                          HttpServletRequest request,
                                          HttpServletResponse response) throws IOException {
        // Returning null after writing JSON leaves the response as written directly.
        if (isRequestForPage(request)) {
            return redirectExceptionPage(e);
        } else {
            writeExceptionJSON(e, response);
        }
        return null;
    }

    private Boolean isRequestForPage(HttpServletRequest request) {
        String accept = request.getHeader("Accept");
        // True only when `Accept` contains `html`; a missing header gives false, since
        // `containsAny` returns false for null.
        if (StringUtils.containsAny(accept, "html", "*/*") && StringUtils.containsAny(accept, "html")) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private ModelAndView redirectExceptionPage(Exception e) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName(ERROR_PAGE_PATH);
        // The same message goes under both `error` and `msg`.
        mv.addObject("error", e.getMessage());
        mv.addObject("msg", e.getMessage());
        return mv;
    }

    private void writeExceptionJSON(Exception e, HttpServletResponse response) {
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setContentType("application/json; charset=UTF-8");
        String statusCode = StatusCode.OK.getValue();
        // A `BusinessException` maps to the bad-request code and every other exception to the
        // internal-error code, so the initial OK value is always replaced.
        if (e instanceof BusinessException) {
            statusCode = StatusCode.BadRequest.getValue();
        } else {
            statusCode = StatusCode.InternalServerError.getValue();
        }
        try {
            response.getWriter().write(JSON.toJSONString(ResponseDTO.newInstance(statusCode, e.getMessage(), null), SerializerFeature.WriteMapNullValue));
            response.getWriter().flush();
            response.getWriter().close();
        } catch (IOException e1) {
            // A write failure is only printed; no other handling follows.
            e1.printStackTrace();
        }
    }
}
