<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>${article.title!}</title></head><body>
<h1>${article.title!}</h1>
<p>${(article.createTime?datetime)!}</p>
<div>${article.content!}</div>
</body></html>
