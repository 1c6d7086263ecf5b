<!DOCTYPE html>
<#assign o = order.data>
<html><head><meta charset="UTF-8"><title>订单 ${o.bn!}</title></head><body>
<h1>订单 ${o.bn!}</h1>
<p>金额 ${o.payment!} 已付 ${o.payedFee!} 运费 ${o.postFee!} 退款 ${o.refundFee!}</p>
<p>状态 ${o.status!} / ${o.payStatus!} / ${o.shipStatus!} 下单 ${(o.createTime?datetime)!} 备注 ${o.shopMemo!}</p>
<#if member.data??><p>会员 ${member.data.loginAccount!} ${member.data.name!} ${member.data.mobile!} ${member.data.email!}</p></#if>
<table border="1"><tr><th>id</th><th>货号</th><th>商品</th><th>规格</th><th>单价</th><th>数量</th><th>已发</th><th>库存</th></tr>
<#list orderItems as i><tr><td>${i.id}</td><td>${i.bn!}</td><td>${i.title!}</td><td>${i.spec!}</td><td>${i.price!}</td><td>${i.num!}</td><td>${i.sendnum!}</td><td>${i.store!}</td></tr></#list>
</table>
<h2>日志</h2>
<ul><#list orderLog.data![] as l><li>${(l.createTime?datetime)!} ${l.behavior!}</li></#list></ul>
<h2>物流公司</h2>
<ul><#list logisticDlycorp.data![] as c><li>${c.id} ${c.corpName!} ${c.corpCode!}</li></#list></ul>
<p><a href="../cancel/${o.id}">取消</a> <a href="../confirm/${o.id}">确认</a> <a href="../cancelConfirm/${o.id}">取消确认</a> <a href="../complete/${o.id}">完成</a></p>
<form method="post" action="../orderMemo/${o.id}">备注 <input name="memo"> <button>保存</button></form>
<form method="post">JSON <textarea name="data">{"id":${o.id},"obn":"${o.bn!}"}</textarea>
<button formaction="../deliver">发货</button> <button formaction="../pay">付款</button> <button formaction="../returns">退货</button> <button formaction="../refund">退款</button></form>
</body></html>
