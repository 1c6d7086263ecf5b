<html><body>
<h1>New stock-in record</h1>
<form method="post" action="stockInSave">
<textarea name="data" rows="4" cols="80">{"bn":"","type":"buy","sku":[{"skuId":1,"store":1,"memo":""}]}</textarea>
<button>Save</button>
</form>
</body></html>
