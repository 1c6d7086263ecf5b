<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>${product.title!}</title></head><body>
<h1>${product.title!}</h1>
<p>${product.price!} ${(product.createTime?date)!}</p>
<p>${product.description!}</p>
<ul><#list product.productSkuDtoArgs![] as s><li>${s.bn!} ${s.title!} ${s.spec!} ${s.price!} 库存${s.stock!}</li></#list></ul>
<p>属性: <#list productProps as p>${p.name!} </#list>值: ${propValueIds?join(",")}</p>
<p>相关: <#list productRelates as r>${r.title!} </#list></p>
<p>${mobilePath}</p>
</body></html>
