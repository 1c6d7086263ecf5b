/*
 * Turns articles, the mobile index and product detail pages into static files in batches, and
 * serves product rating lists. The view handler fills the build form with the build types, a
 * default range covering the past seven days, and the article and product category trees. The
 * build handler does one batch per call and returns the next offset in first plus an isCompleted
 * flag, so the page repeats the call with that offset until the flag is true. The two rating
 * handlers share ratePage, which replaces the filters of the QueryDTO it is given before each
 * query.
 */
package com.yn.bbc.desktop.manager.controller;

import com.yn.bbc.server.article.api.entity.Article;
import com.yn.bbc.server.article.api.service.ArticleCategoryService;
import com.yn.bbc.server.article.api.service.ArticleService;
import com.yn.bbc.server.article.api.service.StaticService;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.portal.api.service.TemplateService;
import com.yn.bbc.server.product.api.dto.args.ProductDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductPageRequestDTO;
import com.yn.bbc.server.product.api.dto.args.ProductRateDtoArgs;
import com.yn.bbc.server.product.api.enums.Result;
import com.yn.bbc.server.product.api.service.ProductCategoryService;
import com.yn.bbc.server.product.api.service.ProductPropService;
import com.yn.bbc.server.product.api.service.ProductRateService;
import com.yn.bbc.server.product.api.service.ProductService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 页面静态化
 * 
 */
@Controller
@RequestMapping("/content/static")
public class StaticController {

	@Resource(name = "staticService")
	private StaticService staticService;

	@Resource(name = "productService")
	private ProductService productService;
	
	@Resource(name = "productPropService")
    private ProductPropService productPropService;

	@Resource(name = "productRateService")
    private ProductRateService productRateService;
	
	@Resource(name = "templateService")
	private TemplateService templateService;

	@Resource(name = "articleService")
	private ArticleService articleService;

	@Resource(name = "articleCategoryService")
	private ArticleCategoryService articleCategoryService;

	@Resource(name = "productCategoryService")
	ProductCategoryService productCategoryService;


	/**
	 * 生成类型
	 */
	public enum BuildType {
		/**
		 * These are the values the build form offers; build() has a branch for each, and the
		 * branch for other does no work.
		 */
		mobileIndex, article, mobileDetail, other
	}

	/**
	 * 生成页面
	 * 
	 * @param model
	 *            Model
	 * @return 视图
	 */
	@RequestMapping("view")
	public String page(ModelMap model) {
		QueryDTO queryDTO = new QueryDTO();
		Filters filters = new Filters();
		// Only categories with ifPub true go into the article tree shown on the form.
		filters.add(Filter.equalsTo("ifPub", true));
		queryDTO.setFilters(filters);

		model.addAttribute("buildTypes", BuildType.values());
		// addDays with -7 gives the same time of day one week earlier, which is the default start
		// of the date range.
		model.addAttribute("defaultBeginDate", addDays(new Date(), -7));
		model.addAttribute("defaultEndDate", new Date());
		model.addAttribute("articleCategorys", articleCategoryService.categoryTree(queryDTO).getData());
		model.addAttribute("productCategorys", productCategoryService.queryCategoryTree().getData());

		return "content/static/build";
	}

	/**
	 * 生成页面静态化文件
	 * 
	 * @param buildType
	 *            生成类型
	 * @param articleCategoryId
	 *            文章分类Id
	 * @param productCategoryId
	 *            商品分类Id
	 * @param beginDate
	 *            生成开始时间
	 * @param endDate
	 *            生成结束时间
	 * @param first
	 *            起始开始
	 * @param count
	 *            数目
	 * @return 生成情况
	 */
	@RequestMapping(value = "/build", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> build(BuildType buildType, Long articleCategoryId, Long productCategoryId, String beginDate,
			String endDate, Integer first, Integer count) {
		long startTime = System.currentTimeMillis();

		// Missing or negative first starts at 0, and missing or non-positive count becomes 50; a
		// positive count also keeps the first/count page arithmetic below from dividing by zero.
		if (first == null || first < 0) {
			first = 0;
		}
		if (count == null || count <= 0) {
			count = 50;
		}
		int buildCount = 0;
		boolean isCompleted = false;
		if (buildType == BuildType.mobileIndex) {//生成手机首页
			// Built in one step for the fixed argument 1L; isCompleted stays false for this type
			// and for other.
			buildCount = staticService.buildMobileIndex(1L);

		} else if (buildType == BuildType.article) {

			// The offset becomes a page number by integer division, so first=100 and count=50 give
			// page 3. An offset that is not a multiple of count rounds down, so first=70 also
			// reads page 2, starting at row 50.
			QueryDTO queryDTO = setFilter(articleCategoryId, beginDate, endDate,first,count);
			List<Article> articles = articleService.list(queryDTO).getData().getValues();
			for (Article article : articles) {
				buildCount+=staticService.buildArticle(article);
			}
			// The run ends when the batch is short or the new offset reaches the total, which
			// takes a second list call. With 120 articles and count 50, calls at first 0, 50 and
			// 100 return 50, 50 and 20 articles, and the third call sets isCompleted with first at
			// 120.
			first += articles.size();
			if (articles.size() != count || first >= articleService.list(queryDTO).getData().getTotalCount()) {
				isCompleted = true;
			}
		} else if (buildType == BuildType.mobileDetail) {//生成商品详情

             ProductPageRequestDTO productPageRequestDTO=new ProductPageRequestDTO();
              // Products are paged the same way as articles: page (first/count)+1 with page size
              // count.
              int pageNum=(first/count)+1;
              productPageRequestDTO.setPageNum(pageNum);
              productPageRequestDTO.setPageSize(count);
              // An empty date becomes null here; an unparseable one throws.
              List<Long> productIds=productService.idsByQuery(strToDate(beginDate, "yyyy年MM月dd日"),strToDate(endDate, "yyyy年MM月dd日"),productCategoryId,productPageRequestDTO).getData();

                // Each id is fetched again as a full product before its detail page is built, so a
                // batch costs one getByProductId call per product.
                for(Long id : productIds){
					ProductDtoArgs product=productService.getByProductId(id).getData();
					buildCount+=staticService.buildMobileDetail(product);
                }
			first += productIds.size();
			// Only a short page ends the run. When the product count is an exact multiple of
			// count, one more call returns an empty list, builds nothing and then sets
			// isCompleted.
			if (productIds.size() != count) {
				isCompleted = true;
			}


		} else if (buildType == BuildType.other) {

		}

		long endTime = System.currentTimeMillis();
		// The caller sends first back as the next offset; buildTime is the number of milliseconds
		// this call took.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("first", first);
		map.put("buildCount", buildCount);
		map.put("buildTime", endTime - startTime);
		map.put("isCompleted", isCompleted);
		return map;
	}

	/**
	 * 构建文章查询条件
	 * @param articleCategoryId 文章分类Id
	 * @param beginDate 生成开始时间
	 * @param endDate 生成结束时间
	 * @param first 起始条数
	 * @param count 生成条数
	 * @return 查询条件
	 */
	private QueryDTO setFilter(Long articleCategoryId, String beginDate, String endDate,Integer first,Integer count){

		QueryDTO queryDTO = new QueryDTO();
		Filters filters = new Filters();

		if(null!=articleCategoryId){
			// The category filter uses the ids that findChildren returns for the chosen category;
			// when no category is chosen, no category filter is added.
			filters.add(Filter.in("categoryId",articleCategoryService.findChildren(articleCategoryId).getData()));
		}
		// Dates use the form year年month月day日, and both bounds on createTime are inclusive. An
		// unparseable date throws.
		if(null!=beginDate&&!"".equals(beginDate)) {
			filters.add(Filter.greaterEqualsThan("createTime",strToDate(beginDate, "yyyy年MM月dd日")));
		}
		if(null!=endDate&&!"".equals(endDate)) {
			filters.add(Filter.lessEqualsThan("createTime", strToDate(endDate, "yyyy年MM月dd日")));
		}

		int pageNum=(first/count)+1;
		queryDTO.setPageNum(pageNum);
		queryDTO.setPageSize(count);
		queryDTO.setFilters(filters);
		return queryDTO;
	}

	/**
	 * 时间转换
	 */
	private Date strToDate(String date,String format){

		// A new formatter is made on each call, so no SimpleDateFormat state is shared between
		// requests.
		SimpleDateFormat sdf=new SimpleDateFormat(format);
		try {
			// A null or empty string gives null. A parse failure throws IllegalArgumentException.
			if(null==date||"".equals(date)){
				return null;
			}
			return sdf.parse(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * 加天
	 */
	private Date addDays(Date date, Integer i) {
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		c.add(Calendar.SECOND, i * 24 * 3600);
		return c.getTime();
	}
	
	
	
	/**
	 * 商品评论
	 * @param id 商品Id
	 * @param pageSize 页面大小
	 * @param pageNum 页码
	 * @return 评论数据
	 */
	@RequestMapping("/rate")
    @ResponseBody
    public Map<String, Object> rate(Long id,Integer pageSize,Integer pageNum) {
        QueryDTO queryDTO = new QueryDTO();
        Filters filters = new Filters();
        // Every list below reads the given page, by default page 1 with 10 rows.
        queryDTO.setPageNum(null == pageNum ? 1 : pageNum);
        queryDTO.setPageSize(null == pageSize ? 10 : pageSize);
        filters.add(Filter.equalsTo("productId", id));
        queryDTO.setFilters(filters);

        Map<String, Object> data = new HashMap<String, Object>();

        // Must run before the ratePage calls, because each of those replaces this queryDTO's
        // filters.
        data.put("total", productRateService.list(queryDTO).getData());
        data.put("good", ratePage(queryDTO,Result.good,null,id));
        data.put("neutral",ratePage(queryDTO,Result.neutral,null,id));
        data.put("bad",ratePage(queryDTO,Result.bad,null,id));
        // With result null and isRatePic true, ratePage filters on ratings that have pictures.
        data.put("isRatePic", ratePage(queryDTO,null,true,id));        
        return data;
    }
	
	
	
	/**
	 * Returns the same four lists as rate but without the total, always as page 1 with 10 rows.
	 */
	@RequestMapping("/moreRate")
    @ResponseBody
    public Map<String, Object> moreRate(Long id) {
        // No filters are set here. Each ratePage call sets its own before querying.
        QueryDTO queryDTO = new QueryDTO();       
        queryDTO.setPageNum(1);
        queryDTO.setPageSize(10);
        Map<String, Object> data = new HashMap<String, Object>();

        data.put("good", ratePage(queryDTO,Result.good,null,id));
        data.put("neutral",ratePage(queryDTO,Result.neutral,null,id));
        data.put("bad",ratePage(queryDTO,Result.bad,null,id));
        data.put("isRatePic", ratePage(queryDTO,null,true,id));        
        return data;
    }
	
	
	
	/**
	 * Sets productId plus either the result or the picture condition on the given queryDTO,
	 * replacing its filters, and then runs the query. If both arguments are set, the picture
	 * filter wins because it is set last; if both are null, the query keeps whatever filters
	 * queryDTO already holds. The caller sees this change to its queryDTO, which is why rate reads
	 * its total first.
	 */
	private PageData<ProductRateDtoArgs> ratePage(QueryDTO queryDTO, Result result,Boolean isRatePic,Long id) {

        if(result != null) {
            Filters filters = new Filters();           
            filters.add(Filter.equalsTo("productId", id));
            filters.add(Filter.equalsTo("result", result));
            queryDTO.setFilters(filters);
        }
        if(isRatePic != null) {
            Filters filters = new Filters();
            filters.add(Filter.equalsTo("productId", id));
            // Any non-null isRatePic, even false, filters for isRatePic true.
            filters.add(Filter.equalsTo("isRatePic", true));
            queryDTO.setFilters(filters);
        }
        return productRateService.list(queryDTO).getData();
    }  
}
