/*
 * Admin pages for managing OAuth app users: a list view and its JSON data, an add form with a
 * generated appid and secret, and save, edit, update and delete actions. All data work goes to
 * `UserService`, and the form actions redirect back to the list page.
 */
package com.yn.bbc.desktop.manager.controller;

import com.yn.bbc.desktop.manager.annotation.Log;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.api.service.InterfaceService;
import com.yn.bbc.server.system.api.oauth.entity.User;
import com.yn.bbc.server.system.api.oauth.service.UserService;

import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("oauthUserController")
@RequestMapping("/oauthUser")
public class UserController {

    @Resource(name = "oauthUserService")
    private UserService userService;

    @Resource(name = "interfaceService")
    private InterfaceService interfaceService;

    @RequestMapping
    String page() {

        // The bare `/oauthUser` path returns the list view, and the save and update actions
        // redirect here.
        return "oauth/user/list";
    }

    @RequestMapping(value = "/list")
    @ResponseBody
    ResponseDTO<PageData<User>> list(QueryDTO queryDTO) {
        // Paging and filters come from `QueryDTO` bound from the request; the service result is
        // returned as the JSON body unchanged.
        return userService.list(queryDTO);
    }

    @RequestMapping("/add")
    String addUser(ModelMap model) {
        User user = new User();
        // A UUID with its hyphens removed gives 32 hex characters, used for both appid and secret.
        user.setAppid(UUID.randomUUID().toString().replaceAll("-",""));
        user.setSecret(UUID.randomUUID().toString().replaceAll("-",""));
        model.addAttribute("user", user);
        return "oauth/user/add";
    }

    @RequestMapping("/save")
    @Log(description="新增APP用户")
    String saveUser(User user) {
        // Any code URL the form sent is replaced with a fixed address before saving.
        user.setCodeUrl("http://localhost:8000");
        userService.save(user);
        // The relative redirect goes from `/oauthUser/save` back up to the list page.
        return "redirect:../oauthUser";
    }

    @RequestMapping(value = "/edit")
    String edit(Long id ,ModelMap model) {
        // Uses the service result's data directly as the form model.
        model.put("user", userService.get(id).getData());
        return "oauth/user/edit";
    }

    @RequestMapping("/update")
    @Log(description="修改APP用户")
    String updateUser(User user, HttpServletRequest request) {
        userService.update(user);
        return "redirect:../oauthUser";
    }
    @RequestMapping(value = "/delete")
    @ResponseBody
    @Log(description="删除APP用户")
    ResponseDTO<Boolean> delete(Long id){

        // The service's `ResponseDTO` is returned as JSON, so a failed removal reaches the client
        // through its status.
        return  userService.remove(id);
    }
}
