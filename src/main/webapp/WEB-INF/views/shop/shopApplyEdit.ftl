<#ftl output_format="HTML">
<h1>入驻申请 ${(data.id)!}</h1>
<p>商铺名 ${(data.shopName)!}</p>
<p>联系人 ${(data.contactName)!}</p>
<p>手机 ${(data.mobile)!}</p>
<p>状态 ${(data.status)!}</p>
