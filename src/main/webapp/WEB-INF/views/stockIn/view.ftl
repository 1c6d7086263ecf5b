<html><body>
<#if stockIn.data??><#assign r = stockIn.data>
<h1>Stock-in ${r.id} ${(r.bn!)?html}</h1>
<p>${r.type!} ${(r.createTime?datetime)!}</p>
<table><tr><th>SKU</th><th>Quantity</th><th>Memo</th></tr>
<#list r.stockInSkuDtoArgs![] as l><tr><td>${l.skuId!}</td><td>${l.quantity!}</td><td>${(l.memo!)?html}</td></tr></#list>
</table>
<#else><p>No such record</p></#if>
</body></html>
