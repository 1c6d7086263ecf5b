<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>添加模板</title></head><body>
<form method="post" action="update">
名称 <input name="name"><br>
类型 <select name="templateType"><#list templateTypes as t><option>${t}</option></#list></select><br>
平台 <select name="templatePlatform"><#list templatePlatforms as p><option>${p}</option></#list></select><br>
模板路径 <input name="templatePath"><br>
静态路径 <input name="staticPath"><br>
<button>添加</button>
</form>
</body></html>
