<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>首页</title></head><body>
<ul><#list navigations as n><li><a href="${n.url!}">${n.name!}</a></li></#list></ul>
<#list ads as a><p><a href="${a.url!}"><img src="${a.image!}" alt="${a.title!}">${a.title!}</a></p></#list>
<#list postPositions as p><h3>${p.name!}</h3><p>${p.content!}</p></#list>
</body></html>
