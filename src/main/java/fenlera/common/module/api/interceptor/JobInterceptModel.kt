package fenlera.common.module.api.interceptor

/**
 * 启屏启动的任务类型
 */
data class JobInterceptModel(
	var openScreen:Boolean = false, //启屏页面
	var upgrade: Boolean = false, //版本更新
	var beginnerGuide:Boolean = false, // 新手引导
	var locationPermission:Boolean = false, // 权限
	var advertise: Boolean = false //启屏广告
)
