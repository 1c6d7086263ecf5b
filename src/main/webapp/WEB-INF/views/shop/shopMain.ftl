<h1>商铺</h1>
<a href="addShop">新增商铺</a>
