package fenlera.common.module.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A page's view model: runs its work in coroutines on the main thread and asks its page, through
 * the observed events below, to show loading, content, empty, network or a toast.
 */
abstract class BaseViewModel : ViewModel() {

    val loadingEvent = MutableLiveData<Boolean>()
    val networkEvent = MutableLiveData<Boolean>()
    val toastEvent = MutableLiveData<ToastEvent>()

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

    fun showLoadingView(show: Boolean) {
        loadingEvent.value = show
    }

    fun hideLoadingView() {
        showLoadingView(false)
    }

    fun showNetworkView(show: Boolean) {
        networkEvent.value = show
    }

    fun showToast(content: String) {
        toastEvent.value = ToastEvent(content = content)
    }

    fun showMessage(content: String) {
        showToast(content)
    }

    /**
     * Hands each of this model's events to the page's matching method.
     */
    fun bindBehavior(owner: androidx.lifecycle.LifecycleOwner, behavior: ViewBehavior) {
        loadingEvent.observe(owner) { behavior.showLoadingView(it) }
        networkEvent.observe(owner) { behavior.showNetworkView(it) }
        toastEvent.observe(owner) { behavior.showToast(it) }
    }
}
