/*
 * Manages the home page templates and records which one store 1 uses for the mobile index and the
 * PC index. The list page shows the templates of each type next to the current choice, which
 * getTemplateId reads from ShopTemplate rows keyed by storeId and templateType. Saving the choice
 * upserts one such row per type through the private save. The add, edit, update and delete
 * handlers work on Template records through TemplateService.
 */
package com.yn.bbc.desktop.manager.controller;

import com.yn.bbc.desktop.manager.annotation.Log;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.portal.api.entity.ShopTemplate;
import com.yn.bbc.server.portal.api.entity.Template;
import com.yn.bbc.server.portal.api.enums.TemplatePlatform;
import com.yn.bbc.server.portal.api.enums.TemplateState;
import com.yn.bbc.server.portal.api.enums.TemplateType;
import com.yn.bbc.server.portal.api.service.ShopTemplateService;
import com.yn.bbc.server.portal.api.service.TemplateService;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 首页模板
 * 
 */
@Controller
@RequestMapping("/template")
public class TemplateController {
	@Resource(name = "templateService")
	private TemplateService templateService;
	
	@Resource(name = "shopTemplateService")
	private ShopTemplateService shopTemplateService;

	/**
	 * 首页模板列表
	 * 
	 * @param model
	 *            Model
	 * @return 视图
	 */
	@RequestMapping
	String page(ModelMap model) {
		QueryDTO queryDTO=new QueryDTO();
		Filters filters = new Filters();
		// Filters.add returns the Filters, so the filter is added and set in one step.
		queryDTO.setFilters(filters.add(Filter.equalsTo("templateType", TemplateType.mobileIndex)));
		model.put("mobileTemplates", templateService.list(queryDTO).getData().getValues());
		// A fresh Filters replaces the mobileIndex condition, so this query holds only the pcIndex
		// condition.
		filters = new Filters();
		queryDTO.setFilters(filters.add(Filter.equalsTo("templateType", TemplateType.pcIndex)));
		model.put("pcTemplates", templateService.list(queryDTO).getData().getValues());
		
		// Store 1 is fixed; each id is null when no ShopTemplate row exists for that type.
		model.put("mobileTemplateId", getTemplateId(1L, TemplateType.mobileIndex));
		model.put("pcTemplateId", getTemplateId(1L, TemplateType.pcIndex));
		return "portal/template/list";
	}
	
	private Long getTemplateId(Long storeId, TemplateType templateType) {
		QueryDTO queryDTO=new QueryDTO();
		Filters filters = new Filters();
		filters.add(Filter.equalsTo("storeId", storeId));
		filters.add(Filter.equalsTo("templateType", templateType));
		queryDTO.setFilters(filters);
		// If several rows match, only the first row's templateId is used; an empty list gives
		// null.
		List<ShopTemplate> shopTemplates = shopTemplateService.list(queryDTO).getData().getValues();
		if(!shopTemplates.isEmpty()) {
			return shopTemplates.get(0).getTemplateId();
		}
		return null;
	}

	/**
	 * 首页模板列表
	 * 
	 * @param model
	 *            Model
	 * @param queryDTO
	 *            查询条件
	 * @return 模板列表
	 */
	@RequestMapping("/list")
	@ResponseBody
	ResponseDTO<PageData<Template>> list(ModelMap model, QueryDTO queryDTO) {
		// The QueryDTO bound from the request is passed to the service unchanged, and its
		// ResponseDTO goes back as the response body.
		return templateService.list(queryDTO);
	}

	/**
	 * 添加首页模板页面
	 * 
	 * @param model
	 *            Model
	 * @return 视图
	 */
	@RequestMapping("/add")
	String add(ModelMap model) {
		model.put("templateTypes", TemplateType.values());
		model.put("templatePlatforms", TemplatePlatform.values());
		return "portal/template/add";
	}

	/**
	 * 保存首页模板设置
	 * 
	 * @param mobileTemplateId
	 *            手机首页模板id
	 * @param pcTemplateId
	 *            PC首页模板id
	 * @return 重定向到首页模板列表
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	@Log(description = "新增模板")
	String save(Long mobileTemplateId, Long pcTemplateId) {
		// Both types are written on every save, so a null id from the form is passed on for that
		// type too.
		save(1L, mobileTemplateId, TemplateType.mobileIndex);
		save(1L, pcTemplateId, TemplateType.pcIndex);
		// The relative redirect leads from /template/save back to the list page mapped at
		// /template.
		return "redirect:../template";
	}
	
	private void save(Long shopId, Long templateId, TemplateType templateType) {
		QueryDTO queryDTO=new QueryDTO();
		Filters filters = new Filters();
		filters.add(Filter.equalsTo("storeId", shopId));
		filters.add(Filter.equalsTo("templateType", templateType));
		queryDTO.setFilters(filters);
		List<ShopTemplate> shopTemplates = shopTemplateService.list(queryDTO).getData().getValues();
		ShopTemplate shopTemplate = new ShopTemplate();
		shopTemplate.setTemplateId(templateId);
		shopTemplate.setTemplateType(templateType);
		shopTemplate.setShopId(shopId);
		// A missing row is inserted. Otherwise the new row takes the first existing row's id, so
		// update overwrites that row and repeated saves do not add rows.
		if(shopTemplates.isEmpty()) {
			shopTemplateService.save(shopTemplate);
		}else {
			shopTemplate.setId(shopTemplates.get(0).getId());
			shopTemplateService.update(shopTemplate);
		}
	}

	
	/**
	 * 编辑首页模板页面
	 * 
	 * @param id
	 *            首页模板id
	 * @param model
	 *            Model
	 * @return 视图
	 */
	@RequestMapping("/edit")
	String edit(Long id, ModelMap model) {
		model.put("templateTypes", TemplateType.values());
		model.put("templatePlatforms", TemplatePlatform.values());
		model.put("template", templateService.get(id).getData());
		return "portal/template/edit";
	}

	/**
	 * 修改首页模板
	 * 
	 * @param template Template
	 * @param request HttpServletRequest
	 * @param model Model
	 * @return 首页模板编辑视图
	 */
	@RequestMapping("/update")
	@Log(description = "修改模板")
	String update(Template template, HttpServletRequest request, ModelMap model) {
		// A form without a state is stored as noUsed.
		if(null==template.getTemplateState()){
			template.setTemplateState(TemplateState.noUsed);
		}
		templateService.update(template);

		model.put("templateTypes", TemplateType.values());
		model.put("templatePlatforms", TemplatePlatform.values());
		// The template is read back after the update so the edit page shows what the service
		// stored.
		model.put("template", templateService.get(template.getId()).getData());
		return "portal/template/edit";
	}

	/**
	 * 删除首页模板
	 * 
	 * @param id
	 *            首页模板id
	 * @return 删除结果
	 */
	@RequestMapping("/delete")
	@ResponseBody
	@Log(description = "删除模板")
	public ResponseDTO<Boolean> delete(Long id) {
		System.out.println(id);
		templateService.remove(id);
		// The response is true whatever remove does, unless remove throws.
		return new ResponseDTO<>(true);
	}
}
