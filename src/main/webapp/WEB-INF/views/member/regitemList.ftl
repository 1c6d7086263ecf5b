<html><body>
<h1>Member registration items</h1>
<form method="post" action="regitem/list"><button>List</button></form>
<form method="post" action="regitem/delete"><input name="id"> <button>Delete</button></form>
</body></html>
