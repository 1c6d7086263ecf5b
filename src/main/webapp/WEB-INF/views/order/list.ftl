<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>订单</title></head><body>
<h1>订单</h1>
<p><a href="add">新增订单</a></p>
<form action="page">页码 <input name="pageNum" value="1"> 每页 <input name="pageSize" value="10"> <button>订单列表</button></form>
<form method="post">订单id(逗号分隔) <input name="ids"> 备注 <input name="memo">
<button formaction="batch_deliver">发货</button> <button formaction="batch_pay">付款</button>
<button formaction="batch_confirm">确认</button> <button formaction="batch_complete">完成</button>
<button formaction="batch_cancel">取消</button> <button formaction="batch_orderMemo">备注</button></form>
</body></html>
