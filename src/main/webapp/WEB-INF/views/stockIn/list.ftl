<html><body>
<h1>Stock-in records</h1>
<p><a href="stockInAdd">New</a> <a href="skuPage">SKUs</a></p>
<form action="stockInPage"><input name="pageNum" value="1"> <input name="pageSize" value="10"> <button>Records</button></form>
</body></html>
