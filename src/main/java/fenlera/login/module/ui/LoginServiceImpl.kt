/*
 * ARouter service at "/login/service" that serves ILoginService. Each login call builds a fresh
 * LoginViewModel and passes it the context, access token and callback; init does nothing.
 */
package fenlera.login.module.ui

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.login.export.router.service.ILoginService
import fenlera.login.module.http.LoginViewModel
import fenlera.uikit.module.component.ComponentCallbackHandling

@Route(path = "/login/service")
class LoginServiceImpl : ILoginService {

    override fun login(
        context: Context,
        accessToken: String,
        call: ComponentCallbackHandling<String>
    ) {
        val viewModel = LoginViewModel()
        viewModel.login(context, accessToken, call = call)
    }

    override fun init(context: Context?) {
    }
}
