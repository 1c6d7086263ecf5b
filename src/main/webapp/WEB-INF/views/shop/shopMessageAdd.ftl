<#ftl output_format="HTML">
<h1>商铺消息 ${(data.id)!}</h1>
<p>标题 <input name="title" value="${(data.title)!}"></p>
<p>内容 <textarea name="content">${(data.content)!}</textarea></p>
<p>时间 ${(data.createTime?datetime)!}</p>
