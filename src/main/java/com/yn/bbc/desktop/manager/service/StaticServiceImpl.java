/*
 * Renders FreeMarker templates into static HTML files for a shop's mobile home page, for mobile
 * product detail pages and for articles. Each public builder looks up the portal Template record
 * for its page kind. It then gathers page data from the portal, product and article services into
 * a model map and works out the output path. All three go to build, which writes the file and
 * returns 1 on success or 0 on failure. Product detail paths are expanded from a createTime and id
 * placeholder stored in the template's static path.
 */
package com.yn.bbc.desktop.manager.service;

import com.yn.bbc.server.article.api.entity.Article;
import com.yn.bbc.server.article.api.service.StaticService;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.portal.api.entity.Ad;
import com.yn.bbc.server.portal.api.entity.Navigation;
import com.yn.bbc.server.portal.api.entity.PostPosition;
import com.yn.bbc.server.portal.api.entity.ShopTemplate;
import com.yn.bbc.server.portal.api.enums.TemplateType;
import com.yn.bbc.server.portal.api.service.AdService;
import com.yn.bbc.server.portal.api.service.NavigationService;
import com.yn.bbc.server.portal.api.service.PostPositionService;
import com.yn.bbc.server.portal.api.service.ShopTemplateService;
import com.yn.bbc.server.portal.api.service.TemplateService;
import com.yn.bbc.server.product.api.dto.args.ProductDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductPropDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductSpecIndexDtoArgs;
import com.yn.bbc.server.product.api.service.ProductPropService;
import com.yn.bbc.server.product.api.service.ProductRateService;
import com.yn.bbc.server.product.api.service.ProductService;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

@Component("staticService")
public class StaticServiceImpl implements StaticService {
    @Resource(name = "freeMarkerConfigurer")
    private FreeMarkerConfigurer freeMarkerConfigurer;
    @Resource(name = "templateService")
    private TemplateService templateService;
    @Resource(name = "shopTemplateService")
    private ShopTemplateService shopTemplateService;
    @Resource(name = "adService")
    private AdService adService;
    @Resource(name = "postPositionService")
    private PostPositionService postPositionService;
    @Resource(name = "navigationService")
    private NavigationService navigationService;
    @Resource(name = "productPropService")
    private ProductPropService productPropService;
    @Resource(name = "productRateService")
    private ProductRateService productRateService;
    @Resource(name = "productService")
    private ProductService productService;
    private static final String PREPATH = "";

    /**
     * Renders templatePath with model into the file at staticPath, encoded as UTF-8. Both paths
     * must contain non-whitespace text, or Assert throws before any file work. Any failure while
     * loading, writing or rendering is printed and turned into 0 instead of being propagated, so
     * callers only see the int.
     */
    public int build(String templatePath, String staticPath, Map<String, Object> model) {
        Assert.hasText(templatePath);
        Assert.hasText(staticPath);
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        Writer writer = null;

        try {
            // 获取模板
            Template template = freeMarkerConfigurer.getConfiguration().getTemplate(templatePath);
            // 判断静态页面目录是否存在，不存在就创建
            File staticFile = new File(staticPath);
            // staticPath must name a file inside some directory; missing parent directories are
            // created so FileOutputStream can open the file.
            File staticDirectory = staticFile.getParentFile();
            if (!staticDirectory.exists()) {
                staticDirectory.mkdirs();
            }
            // 创建输出流
            fileOutputStream = new FileOutputStream(staticFile);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            writer = new BufferedWriter(outputStreamWriter);
            // 输出
            template.process(model, writer);
            writer.flush();
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // Closing the outer writer first drains the buffer through the chain; the later quiet
            // closes cover an inner stream that was opened when its wrapper was never created.
            IOUtils.closeQuietly(writer);
            IOUtils.closeQuietly(outputStreamWriter);
            IOUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * 创建手机端首页
     *
     * @param shopId
     * @return
     */
    @Override
    public int buildMobileIndex(Long shopId) {
        // 查询模板
        Long templateId = getTemplateId(shopId, TemplateType.mobileIndex);
        // 1.查询广告
        QueryDTO queryDTO = new QueryDTO();
        // The same query, filtered by shop and template id, is reused for navigations below, so
        // ads and navigations share both filters.
        Filters filters = new Filters();
        filters.add(Filter.equalsTo("storeId", shopId));
        filters.add(Filter.equalsTo("templateId", templateId));
        queryDTO.setFilters(filters);
        List<Ad> ads = adService.list(queryDTO).getData().getValues();
        // 2.查询栏位
        List<PostPosition> postPositions = postPositionService.listShopTemplate(shopId, templateId).getData();
        // 3.查询导航
        List<Navigation> navigations = navigationService.list(queryDTO).getData().getValues();
        // 4.查询模板信息
        com.yn.bbc.server.portal.api.entity.Template template = templateService.get(templateId).getData();
        // 5.准备数据
        Map<String, Object> model = new HashMap<>();
        model.put("navigations", navigations);
        model.put("ads", ads);
        model.put("postPositions", postPositions);
        // The template record supplies both the FreeMarker source path and the output path for the
        // home page.
        return build(template.getTemplatePath(), template.getStaticPath(), model);
    }

    @Override
    public int buildMobileDetail(ProductDtoArgs product) {

        // 1.查询模板信息
        com.yn.bbc.server.portal.api.entity.Template template = templateService.getMobileDetail().getData();
        List<ProductSkuDtoArgs> productSkus = product.getProductSkuDtoArgs();
        Set<ProductPropDtoArgs> productProps = new HashSet<>();
        Set<Long> propValueIds = new HashSet<>();
        Set<Long> propIds = new HashSet<>();
        // Collects the distinct property ids and value ids across all SKUs. For example, two SKUs
        // with property 5 set to values 10 and 11 give propIds {5} and propValueIds {10, 11}, so
        // property 5 is fetched only once below.
        for (ProductSkuDtoArgs p : productSkus) {
            List<ProductSpecIndexDtoArgs> productSpecIndexes = p.getProductSpecIndexDtoArgs();
            for (ProductSpecIndexDtoArgs ps : productSpecIndexes) {
                propIds.add(ps.getPropId());
                propValueIds.add(ps.getPropValueId());
            }
        }
        // The expanded path is placed in the model and, through getRealPath, also used as the
        // output file.
        String mobilePath = getMobilePath(template.getStaticPath(), product);
        for (Long id : propIds) {
            productProps.add(productPropService.getProductProp(id).getData());
        }

        // 2.准备数据
        Map<String, Object> model = new HashMap<>();
        model.put("product", product);
        model.put("productProps", productProps);
        model.put("propValueIds", propValueIds);
        model.put("productRelates", productService.productsByPId(product.getId()).getData());

        // mobilePath 封装到model中
        model.put("mobilePath", mobilePath);

        // 3.创建静态化页面
        return build(template.getTemplatePath(), getRealPath(mobilePath), model);
    }

    @Override
    public int buildArticle(Article article) {
        // 1.查询模板信息
        com.yn.bbc.server.portal.api.entity.Template template = templateService.getArticle().getData();

        // 2.准备数据
        Map<String, Object> model = new HashMap<>();
        model.put("article", article);

        // 3.创建静态化页面
        return build(template.getTemplatePath(), template.getStaticPath() + "/" + article.getId() + ".html", model);
    }

    /**
     * Returns the template id of the first shop template matching the store and type, or null when
     * the store has none of that type.
     */
    private Long getTemplateId(Long storeId, TemplateType templateType) {
        QueryDTO queryDTO = new QueryDTO();
        Filters filters = new Filters();
        filters.add(Filter.equalsTo("storeId", storeId));
        filters.add(Filter.equalsTo("templateType", templateType));
        queryDTO.setFilters(filters);
        List<ShopTemplate> shopTemplates = shopTemplateService.list(queryDTO).getData().getValues();
        if (!shopTemplates.isEmpty()) {
            return shopTemplates.get(0).getTemplateId();
        }
        return null;
    }

    /**
     * 返回商品静态化路径，将路径中的freemarker创建时间和id表达式替换为实际值
     *
     * @param staticPath
     * @param product
     * @return
     */
    private String getMobilePath(String staticPath, ProductDtoArgs product) {
        // Expands only when the path mentions createTime. The text between the first pair of
        // single quotes becomes the SimpleDateFormat pattern, and the exact expression with that
        // pattern plus /${id} is replaced by the formatted creation time, a slash, the product id
        // and .html. For example, pattern yyyyMMdd and id 42 give <formatted time>/42.html. If the
        // exact expression is absent, replace leaves the path unchanged.
        if (staticPath.contains("createTime")) {
            String datePattern = staticPath.split("'")[1];
            String date = new SimpleDateFormat(datePattern).format(product.getCreateTime());
            return staticPath.replace("${createTime?string('" + datePattern + "')}/${id}", date + "/" + product.getId() + ".html");

        }
        return staticPath;
    }


    /**
     * Prefixes PREPATH to the expanded path to form the file location passed to build.
     */
    private String getRealPath(String mobilePath) {
        return PREPATH + mobilePath;

    }
}
