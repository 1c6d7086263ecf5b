<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>编辑模板</title></head><body>
<#assign m = template!{}>
<form method="post" action="update">
<input type="hidden" name="id" value="${m.id!}">
名称 <input name="name" value="${m.name!}"><br>
类型 <select name="templateType"><#list templateTypes as t><option<#if t == m.templateType!''> selected</#if>>${t}</option></#list></select><br>
平台 <select name="templatePlatform"><#list templatePlatforms as p><option<#if p == m.templatePlatform!''> selected</#if>>${p}</option></#list></select><br>
状态 <input name="templateState" value="${m.templateState!}"><br>
模板路径 <input name="templatePath" value="${m.templatePath!}"><br>
静态路径 <input name="staticPath" value="${m.staticPath!}"><br>
<button>保存</button>
</form>
<p><a href="../template">模板列表</a></p>
</body></html>
