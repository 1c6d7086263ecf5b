<html><body>
<#if user??>
<h1>APP user ${user.id}</h1>
<form method="post" action="update">
<input type="hidden" name="id" value="${user.id}">
Name <input name="name" value="${(user.name!)?html}"><br>
Appid <input name="appid" value="${(user.appid!)?html}"><br>
Secret <input name="secret" value="${(user.secret!)?html}"><br>
<button>Save</button>
</form>
<#else><p>No such user</p></#if>
</body></html>
