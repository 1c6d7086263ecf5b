<html><body>
<h1>Stock-out records</h1>
<p><a href="stockOutAdd">New</a> <a href="skuPage">SKUs</a></p>
<form action="stockOutPage"><input name="pageNum" value="1"> <input name="pageSize" value="10"> <button>Records</button></form>
</body></html>
