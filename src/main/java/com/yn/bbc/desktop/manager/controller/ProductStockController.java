/*
 * Spring MVC controller under /product/productStock that renders the stock-in and stock-out pages,
 * returns paged SKU and stock records as JSON, and turns posted JSON into stock-in or stock-out
 * documents. stockOutSave and stockInSave each parse one "data" string with fastjson. They fill a
 * header args object (bn, type, adminId) and a list of per-SKU lines, then hand it to the matching
 * service's insert and return that response unchanged. objToString and objToBigDecimal treat null
 * and empty-string JSON values alike. The view-by-id handlers put one record fetched by id into
 * the model.
 */
package com.yn.bbc.desktop.manager.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yn.bbc.desktop.manager.annotation.Log;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.product.api.dto.args.ProductStockInDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockInSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.SkuPageRequestDTO;
import com.yn.bbc.server.product.api.dto.args.StockInPageRequestDTO;
import com.yn.bbc.server.product.api.dto.args.StockOutPageRequestDTO;
import com.yn.bbc.server.product.api.entity.ProductStockIn;
import com.yn.bbc.server.product.api.entity.ProductStockOut;
import com.yn.bbc.server.product.api.enums.StockInEnym;
import com.yn.bbc.server.product.api.enums.StockOutEnym;
import com.yn.bbc.server.product.api.service.ProductService;
import com.yn.bbc.server.product.api.service.ProductSkuService;
import com.yn.bbc.server.product.api.service.ProductStockInService;
import com.yn.bbc.server.product.api.service.ProductStockOutService;
import com.yn.bbc.server.product.api.vo.SkuVo;
import com.yn.bbc.server.product.api.vo.StockInVo;
import com.yn.bbc.server.product.api.vo.StockOutVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 库存管理
 */
@Controller
@RequestMapping("/product/productStock")
public class ProductStockController {

    @Resource(name = "productStockInService")
    ProductStockInService productStockInService;


    @Resource(name = "productStockOutService")
    ProductStockOutService productStockOutService;


    @Resource(name = "productService")
    ProductService productService;


    @Resource(name = "productSkuService")
    ProductSkuService productSkuService;


    /**
     * Request parameters bind to SkuPageRequestDTO fields, and the service's paged result is
     * serialized straight to the response body.
     */
    @RequestMapping("/skuPage")
    @ResponseBody
    public ResponseDTO<PageData<SkuVo>> skuPage(SkuPageRequestDTO skuPageRequestDTO) {
        return productSkuService.page(skuPageRequestDTO);

    }

    @RequestMapping("/stockOutPage")
    @ResponseBody
    public ResponseDTO<PageData<StockOutVo>> stockOutPage(StockOutPageRequestDTO stockOutPageRequestDTO) {
        return productStockOutService.page(stockOutPageRequestDTO);
    }

    /**
     * Page handlers like this one only name a template; the Model argument is not used.
     */
    @RequestMapping("/stockInList")
    public String stockInList(Model model) {
        return "stockIn/list";
    }
    @RequestMapping("/stockOutList")
    public String stockOutList(Model model) {
        return "stockOut/list";
    }
    @RequestMapping("/stockInPage")
    @ResponseBody
    public ResponseDTO<PageData<StockInVo>> stockInPage(StockInPageRequestDTO stockInPageRequestDTO) {
        return productStockInService.page(stockInPageRequestDTO);
    }

    @RequestMapping("/stockOutAdd")
    public String stockOutAdd(Model model) {
        return "stockOut/add";
    }


    /**
     * Expects a form field "data" holding JSON with "bn", "type" and a "sku" array whose entries
     * carry "skuId", "store" and "memo".
     */
    @RequestMapping("/stockOutSave")
    @ResponseBody
    @Log(description = "扣减商品库存,新增商品出库单")
    public ResponseDTO<ProductStockOut> stockOutSave(String data) {
        ProductStockOutDtoArgs productStockOutDtoArgs = new ProductStockOutDtoArgs();
        List<ProductStockOutSkuDtoArgs> stockOutSkuDtoArgs = new ArrayList<ProductStockOutSkuDtoArgs>();
        StockOutEnym type;
        // Every document built here records admin id 0; no logged-in user is looked up.
        Long adminId = 0L;
        String bn;
        JSONObject json = JSON.parseObject(data);
        bn = objToString(json.get("bn"));
        Long time = new Date().getTime();
        // A missing or empty bn is replaced with "tso" plus the current epoch milliseconds, e.g.
        // time 1700 gives "tso1700".
        if (bn == null || bn.equals("")) {
            bn = "tso" + time.toString();
        }
        // Enum.valueOf throws IllegalArgumentException when "type" names no StockOutEnym constant,
        // and NullPointerException when "type" is absent or empty, since objToString then returns
        // null.
        type = Enum.valueOf(StockOutEnym.class, objToString(json.get("type")));
        productStockOutDtoArgs.setBn(bn);
        productStockOutDtoArgs.setType(type);
        productStockOutDtoArgs.setAdminId(adminId);
        // The "sku" value is turned back into text and reparsed as a list of untyped maps, one per
        // stock line.
        List<Map> skuList = JSON.parseArray(objToString(json.get("sku")), Map.class);
        for (Map sku : skuList) {
            ProductStockOutSkuDtoArgs stockOutSkuDtoArg = new ProductStockOutSkuDtoArgs();
            // Long.parseLong throws NumberFormatException when skuId is missing, empty or not an
            // integer.
            stockOutSkuDtoArg.setSkuId(Long.parseLong(objToString(sku.get("skuId"))));
            // Quantity goes through BigDecimal and then to double; a missing or empty "store"
            // becomes 0.0, and "2.5" becomes 2.5.
            stockOutSkuDtoArg.setQuantity(objToBigDecimal(sku.get("store")).doubleValue());
            stockOutSkuDtoArg.setMemo(objToString(sku.get("memo")));
            stockOutSkuDtoArgs.add(stockOutSkuDtoArg);
        }
        productStockOutDtoArgs.setStockOutSkuDtoArgs(stockOutSkuDtoArgs);
        // Saving the document and any stock change happen in the service; its ResponseDTO is
        // returned as is.
        return productStockOutService.insert(productStockOutDtoArgs);
    }

    /**
     * The id comes from the URL path, and the fetched record is exposed to the view as "stockOut".
     */
    @RequestMapping("/stockOutView/{id}")
    public String stockOutView(@PathVariable Long id, Model model) {
        model.addAttribute("stockOut", productStockOutService.getById(id));
        return "stockOut/view";
    }

    @RequestMapping("/stockInAdd")
    public String stockInAdd(Model model) {
        return "stockIn/add";
    }

    /**
     * Follows the same parsing steps as stockOutSave but uses StockInEnym and the stock-in
     * service.
     */
    @RequestMapping("/stockInSave")
    @ResponseBody
    @Log(description = "新增商品库存,新增商品入库单")
    public ResponseDTO<ProductStockIn> stockInSave(String data) {
        ProductStockInDtoArgs productStockInDtoArgs = new ProductStockInDtoArgs();
        List<ProductStockInSkuDtoArgs> stockInSkuDtoArgs = new ArrayList<ProductStockInSkuDtoArgs>();
        StockInEnym type;
        Long adminId = 0L;
        String bn;
        Long time = new Date().getTime();
        JSONObject json = JSON.parseObject(data);
        bn = objToString(json.get("bn"));
        if (bn == null || bn.equals("")) {
            // Stock-in numbers get the same "tso" prefix as stock-out numbers.
            bn = "tso" + time.toString();
        }
        type = Enum.valueOf(StockInEnym.class, objToString(json.get("type")));
        productStockInDtoArgs.setBn(bn);
        productStockInDtoArgs.setType(type);
        productStockInDtoArgs.setAdminId(adminId);
        List<Map> skuList = JSON.parseArray(objToString(json.get("sku")), Map.class);
        for (Map sku : skuList) {
            ProductStockInSkuDtoArgs stockInSkuDtoArg = new ProductStockInSkuDtoArgs();
            stockInSkuDtoArg.setSkuId(Long.parseLong(objToString(sku.get("skuId"))));
            stockInSkuDtoArg.setQuantity(objToBigDecimal(sku.get("store")).doubleValue());
            stockInSkuDtoArg.setMemo(objToString(sku.get("memo")));
            stockInSkuDtoArgs.add(stockInSkuDtoArg);
        }
        productStockInDtoArgs.setStockInSkuDtoArgs(stockInSkuDtoArgs);
        return productStockInService.insert(productStockInDtoArgs);
    }

    @RequestMapping("/stockInView/{id}")
    public String stockInView(@PathVariable Long id, Model model) {
        model.addAttribute("stockIn", productStockInService.getById(id));
        return "stockIn/view";
    }

    /**
     * Returns null for null and for a value equal to the empty string; otherwise the value's
     * toString, e.g. Integer 5 gives "5".
     */
    public String objToString(Object object) {
        if (null != object && !"".equals(object)) {
            return object.toString();
        } else {
            return null;
        }
    }

    /**
     * Null or empty input yields 0.00 (scale 2); other values are parsed from their text, so
     * non-numeric text such as "abc" throws NumberFormatException.
     */
    public BigDecimal objToBigDecimal(Object object) {
        if (null != object && !"".equals(object)) {
            return new BigDecimal(objToString(object));
        } else {
            return new BigDecimal("0.00");
        }
    }
}
