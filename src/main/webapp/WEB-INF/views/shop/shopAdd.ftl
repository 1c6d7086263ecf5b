<h1>新增商铺</h1>
<p>商铺名 <input name="shopName"></p>
<p>联系人 <input name="contactName"></p>
<p>手机 <input name="mobile"></p>
<p>地址 <input name="address"></p>
