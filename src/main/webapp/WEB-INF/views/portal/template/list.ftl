<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>首页模板</title></head><body>
<#macro rows list field chosen>
<table border="1"><tr><th>选用</th><th>id</th><th>名称</th><th>状态</th><th>模板</th><th>静态页</th><th></th></tr>
<#list list as t><tr><td><input type="radio" name="${field}" value="${t.id}"<#if t.id == chosen> checked</#if>><#if t.id == chosen>已选</#if></td><td>${t.id}</td><td>${t.name!}</td><td>${t.templateState!}</td><td>${t.templatePath!}</td><td>${t.staticPath!}</td>
<td><a href="template/edit?id=${t.id}">编辑</a> <a href="template/delete?id=${t.id}">删除</a></td></tr></#list>
</table>
</#macro>
<p><a href="template/add">添加模板</a></p>
<form method="post" action="template/save">
<h3>手机首页</h3><@rows mobileTemplates "mobileTemplateId" mobileTemplateId!0/>
<h3>PC首页</h3><@rows pcTemplates "pcTemplateId" pcTemplateId!0/>
<button>保存</button>
</form>
</body></html>
