<#ftl output_format="HTML">
<h1>认证 ${(data.id)!}</h1>
<p>商铺 ${(data.shopId)!}</p>
<p>名称 ${(data.realName)!}</p>
<p>状态 ${certificationStatus!}</p>
<p>类型 <select name="type"><#list CertificationTypeEnum as t>
<option<#if (data.type)?? && data.type == t> selected</#if>>${t}</option></#list>
</select></p>
