<html><body>
<h1>New APP user</h1>
<form method="post" action="save">
Name <input name="name"><br>
Appid <input name="appid" value="${user.appid}"><br>
Secret <input name="secret" value="${user.secret}"><br>
<button>Save</button>
</form>
</body></html>
