<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>生成静态页</title></head><body>
<#macro tree cats pre><#list cats as c><option value="${c.id}">${pre}${c.name}</option><@tree c.children![] pre+"-"/></#list></#macro>
<form method="post" action="build">
类型 <select name="buildType"><#list buildTypes as t><option>${t}</option></#list></select><br>
文章分类 <select name="articleCategoryId"><option value="">全部</option><@tree articleCategorys ""/></select><br>
商品分类 <select name="productCategoryId"><option value="">全部</option><@tree productCategorys ""/></select><br>
开始 <input name="beginDate" value="${defaultBeginDate?string('yyyy年MM月dd日')}"><br>
结束 <input name="endDate" value="${defaultEndDate?string('yyyy年MM月dd日')}"><br>
first <input name="first" value="0"> count <input name="count" value="50"><br>
<button>生成</button>
</form>
</body></html>
