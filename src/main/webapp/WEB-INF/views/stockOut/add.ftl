<html><body>
<h1>New stock-out record</h1>
<form method="post" action="stockOutSave">
<textarea name="data" rows="4" cols="80">{"bn":"","type":"order","sku":[{"skuId":1,"store":1,"memo":""}]}</textarea>
<button>Save</button>
</form>
</body></html>
