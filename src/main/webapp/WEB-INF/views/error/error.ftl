<#ftl output_format="HTML">
<h1>出错了</h1>
<p>${msg!}</p>
