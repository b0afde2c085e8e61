/*
 * Adds a presenter lifecycle to BaseActivity. The presenter is created and attached with this
 * activity as its view after the base onCreate, and it is detached and dropped after the base
 * onDestroy. The class also keeps its own view cache, which replaces the base one.
 */
package net.zalrodor.zenvivel.base

import android.os.Bundle
import android.view.View

abstract class BaseMVPActivity<V : Any, T : MvpPresenter<V>> : BaseActivity() {

    private var presenter: T? = null

    abstract fun createPresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already run initData and initListeners, so the presenter is still
        // null while they run.
        presenter = createPresenter()
        presenter?.run {
            attachView(this@BaseMVPActivity as V)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.run {
            detachView()
            presenter = null
        }
    }

    /**
     * Both overrides below use this map, so the base class's cache, including the lookup made in
     * onAttachedToWindow, goes through it.
     */
    private var viewCache7: HashMap<Int, View>? = null

    public override fun findCachedView(viewId: Int): View {
        if (viewCache7 == null) {
            viewCache7 = HashMap()
        }
        var itemView = viewCache7!![viewId]
        if (itemView == null) {
            itemView = findViewById(viewId)
            viewCache7!![viewId] = itemView
        }
        return itemView
    }

    override fun clearViewCache() {
        viewCache7?.clear()
    }
}
