package fenlera.web.module.export

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.web.export.router.service.IWebService

/**
 * web 模块服务，ARouter 以 "/web/service" 提供。
 */
@Route(path = "/web/service")
class WebServiceImpl : IWebService {
    override fun init(context: Context?) {
    }
}
