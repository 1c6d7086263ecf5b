<html><body>
<h1>APP users</h1>
<p><a href="oauthUser/add">New</a></p>
<form action="oauthUser/list"><input name="pageNum" value="1"> <input name="pageSize" value="10"> <button>List</button></form>
<form action="oauthUser/edit"><input name="id"> <button>Edit</button></form>
<form method="post" action="oauthUser/delete"><input name="id"> <button>Delete</button></form>
</body></html>
