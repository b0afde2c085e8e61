/*
 * Ties a presenter to the fragment's lifecycle and caches view lookups by id. onCreate gets the
 * presenter from the subclass's requestLocationPermission and attaches the fragment as its view.
 * onDestroy detaches the presenter and drops it. findViewCached fills the cache as views are
 * looked up, and onDestroyView empties it, so cached views never outlive the view hierarchy they
 * came from.
 */
package net.zalrodor.zenvivel.base

import android.os.Bundle
import android.view.View

abstract class BaseMVPFragment<V, T : MvpPresenter<V>> : BaseFragment() {

    /**
     * Null before onCreate and after onDestroy.
     */
    private var presenter: T? = null


    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = requestLocationPermission()
        presenter?.attachView(this as V)
    }

    open override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter?.detachView()
            presenter = null
        }
    }

    override fun clearViewCache() {
        viewCache2?.clear()
    }

    abstract fun requestLocationPermission() : T

    /**
     * Created on the first lookup and cleared, but kept, when the view is destroyed.
     */
    private var viewCache2: HashMap<Int, View?>? = null


    override fun findViewCached(id:Int): View?{
        if (viewCache2 == null) {
            viewCache2 = HashMap<Int, View?>()
        }
        // A stored null reads the same as a missing key, so an id that is not in the layout is
        // searched again on every call.
        var view: View? = viewCache2!![id]
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no root view, so nothing is
            // cached and null is returned.
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache2!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
