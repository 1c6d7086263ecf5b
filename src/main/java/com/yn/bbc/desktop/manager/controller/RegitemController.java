/*
 * Spring MVC controller for member registration items under /member/regitem. A GET renders the
 * list page, and POST endpoints list, save and delete items by delegating to MemberRegitemService
 * and returning its ResponseDTO as JSON.
 */
package com.yn.bbc.desktop.manager.controller;

import com.yn.bbc.desktop.manager.annotation.Log;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.member.api.MemberRegitemService;
import com.yn.bbc.server.member.api.dto.regitem.RegitemQueryListDTO;
import com.yn.bbc.server.member.api.entity.Regitem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 注册项控制层类
 */
@Controller
@RequestMapping("/member/regitem")
public class RegitemController {

	@Autowired
	private MemberRegitemService memberRegitemService;

	/**
	 * 到列表页面
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ModelAndView pageList() {
		ModelAndView modelAndView = new ModelAndView("member/regitemList");
		return modelAndView;
	}

	/**
	 * Query criteria bind from request parameters into RegitemQueryListDTO.
	 */
	@RequestMapping(value = "list", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO<List<Regitem>> list(RegitemQueryListDTO queryListDTO) {
		return memberRegitemService.list(queryListDTO);
	}

	/**
	 * The Regitem is read from the JSON request body, not form fields; the service returns a Long.
	 */
	@RequestMapping(value = "save", method = RequestMethod.POST)
	@ResponseBody
	@Log(description = "新增或者修改会员注册项")
	public ResponseDTO<Long> save(@RequestBody Regitem regitem) {
		return memberRegitemService.save(regitem);
	}

	/**
	 * The id parameter is required, so Spring rejects a request without it before the service is
	 * called.
	 */
	@RequestMapping(value = "delete", method = RequestMethod.POST)
	@ResponseBody
	@Log(description = "删除会员注册项")
	public ResponseDTO<Boolean> delete(@RequestParam("id") Long id) {
		return memberRegitemService.remove(id);
	}

}
