/*
 * Serves the shop back-office pages of the admin desktop as Spring MVC views under /shop. The list
 * and add handlers only pick a template name and add no data. Each edit handler loads one record
 * by id through its shop service and puts the result's payload into the model under the key data.
 * The add and edit message pages share one template, so that view tells them apart by whether data
 * is present.
 */
package com.yn.bbc.desktop.manager.controller;

import com.yn.bbc.desktop.manager.annotation.Log;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.shop.api.AccountService;
import com.yn.bbc.server.shop.api.CertificationService;
import com.yn.bbc.server.shop.api.EnterapplyService;
import com.yn.bbc.server.shop.api.ShopBankService;
import com.yn.bbc.server.shop.api.ShopMessageService;
import com.yn.bbc.server.shop.api.ShopService;
import com.yn.bbc.server.shop.api.entity.Enterapply;
import com.yn.bbc.server.shop.api.entity.ShopMessage;
import com.yn.bbc.server.shop.api.enums.CertificationTypeEnum;
import com.yn.bbc.server.shop.api.vo.CertificationViewVO;
import com.yn.bbc.server.shop.api.vo.ShopEditVO;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.PathParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 商铺
 *
 */

@RestController("shop")
@RequestMapping("/shop")
public class ShopViewController {
    /**
     * Each service is injected by type by Spring, and the controller keeps no other state, so the
     * handlers do not depend on each other.
     */
    @Autowired
    ShopService shopService;

    @Autowired
    AccountService accountService;

    @Autowired
    ShopBankService bankService;

    @Autowired
    EnterapplyService enterapplyService;

    @Autowired
    CertificationService certificationService;

    @Autowired
    ShopMessageService shopMessageService;

    /**
     * 跳转到商铺一览页面
     */
    @RequestMapping("/")
    public ModelAndView main(HttpServletRequest request, Model model) {
        // No model data is added; the view name alone selects the shop list template.
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/shopMain");
        return mv;
    }

    /**
     * 跳转到账户页面
     */

    @RequestMapping("/Account")
    public ModelAndView mainAccount(HttpServletRequest request, Model model) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/accountMain");
        return mv;
    }

    /**
     * 认证商铺审核页面
     */
    @RequestMapping("/Certification")
    public ModelAndView mainCertification(HttpServletRequest request, Model model) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/certificationMain");
        return mv;
    }

    /**
     * Loads one certification review record and passes back the certificationStatus it was given.
     * It also passes every CertificationTypeEnum constant so the page can show the type choices.
     */
    @RequestMapping("/editCertification")
    @Log(description = "新增商铺分类")
    public ModelAndView editCertification(@PathParam("id") Long id,@PathParam("certificationStatus") String certificationStatus) {
        ModelAndView mv = new ModelAndView();
        ResponseDTO<CertificationViewVO> responseDTO = certificationService.get(id);
        // A null response and a response without data both leave data set to null, so the page
        // always receives the key and must handle the empty case.
        if(responseDTO != null && responseDTO.getData() != null){
            mv.addObject("data", responseDTO.getData());
        }else{
            mv.addObject("data", null);
        }
        mv.addObject("certificationStatus",certificationStatus);
        mv.addObject("CertificationTypeEnum",CertificationTypeEnum.values());
        mv.setViewName("shop/certificationHandle");
        return mv;
    }

    @RequestMapping("/Enterapply")
    public ModelAndView mainEnterapply(HttpServletRequest request, Model model) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/shopApplyMain");
        return mv;
    }

    @RequestMapping("/editEnterapply")
    public ModelAndView editEnterapply(@PathParam("id") Long id) {
        ModelAndView mv = new ModelAndView();
        // Unlike editCertification there is no guard here: a null response throws
        // NullPointerException, while a response with null data just yields a null data entry.
        ResponseDTO<Enterapply> responseDTO = enterapplyService.get(id);
        mv.addObject("data", responseDTO.getData());
        mv.setViewName("shop/shopApplyEdit");
        return mv;
    }

    @RequestMapping("/addShop")
    public ModelAndView addShop(HttpServletRequest request, Model model) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/shopAdd");
        return mv;
    }

    @RequestMapping("/editShop")
    public ModelAndView editShop(@PathParam("id") Long id) {
        ModelAndView mv = new ModelAndView();
        // Same pattern as editEnterapply: getShopEditVO must return a non-null response or this
        // line throws.
        ResponseDTO<ShopEditVO> responseDTO = shopService.getShopEditVO(id);
        mv.addObject("data", responseDTO.getData());
        mv.setViewName("shop/shopEdit");
        return mv;
    }

    @RequestMapping("/Message")
    public ModelAndView mainMessage(HttpServletRequest request, Model model) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/shopMessageMain");
        return mv;
    }

    @RequestMapping("/editMessage")
    public ModelAndView editMessage(@PathParam("id") Long id) {
        ModelAndView mv = new ModelAndView();
        // Reuses the shop/shopMessageAdd template of addMessage; only this handler fills data, so
        // that template shows an existing message when data is set.
        ResponseDTO<ShopMessage> responseDTO = shopMessageService.get(id);
        mv.addObject("data", responseDTO.getData());
        mv.setViewName("shop/shopMessageAdd");
        return mv;
    }

    @RequestMapping("/addMessage")
    public ModelAndView addMessage(HttpServletRequest request, Model model) {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("shop/shopMessageAdd");
        return mv;
    }
}
