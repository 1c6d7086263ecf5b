<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>新增订单</title></head><body>
<h1>新增订单</h1>
<form method="post" action="save"><button>新增</button></form>
<p><a href="view">订单列表</a></p>
</body></html>
