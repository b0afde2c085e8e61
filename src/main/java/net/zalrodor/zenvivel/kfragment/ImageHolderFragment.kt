/*
 * Shows one image decoded from a drawable resource id passed in the arguments. On the page whose
 * id equals the last entry of imgID, it reveals a button that reports success through the
 * callback. A lazily created cache maps view ids to found views. It is cleared in onDestroyView,
 * so views from a destroyed hierarchy are not handed out again.
 */
package net.zalrodor.zenvivel.kfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KLoadActivity
import net.zalrodor.zenvivel.utils.BitmapUtils
import net.zalrodor.zenvivel.widget.CommonButton

/**
 * 功能：展示单张图片的fragment，最后一张图显示使用按钮
 */
class ImageHolderFragment(private var imgID: IntArray, val listener: KLoadActivity.Callback2) : Fragment() {
    private var viewCache: HashMap<Int?, View?>? = null
    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Checks the cache first. On a miss it searches the current root view and stores the result. A
     * stored null still counts as a miss next time. Before the view exists it returns null and
     * caches nothing.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView()
            if (rootView == null) return null
            view = rootView.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The resource id must be supplied under RES_ID_ARG; a fragment created without arguments
        // throws here.
        val resId = arguments!!.getInt(RES_ID_ARG)
        val view = inflater.inflate(R.layout.load_image, container, false) as FrameLayout
        val imageView = view.findViewById<View>(R.id.image) as ImageView
        imageView.setImageBitmap(BitmapUtils.loadResourceBitmap(resources, resId))
        val useAppBtn = view.findViewById<CommonButton>(R.id.useAppBtn)
        // Matching is by resource id, not page position. For example, with imgID = [a, b, c] only
        // the fragment given c shows the button; otherwise the button keeps its layout visibility.
        if (resId == imgID[imgID.size - 1]){
            useAppBtn.visibility = View.VISIBLE
            useAppBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    listener.onSuccess()
                }
            })
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val RES_ID_ARG = "res_id"
        var positionKey: String = "position"
            private set
    }
}
