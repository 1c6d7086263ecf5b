<h1>商铺消息</h1>
<a href="addMessage">新增消息</a>
