<#ftl output_format="HTML">
<h1>编辑商铺 ${(data.id)!}</h1>
<p>商铺名 <input name="shopName" value="${(data.shopName)!}"></p>
<p>联系人 <input name="contactName" value="${(data.contactName)!}"></p>
<p>手机 <input name="mobile" value="${(data.mobile)!}"></p>
<p>地址 <input name="address" value="${(data.address)!}"></p>
