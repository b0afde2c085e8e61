/*
 * Shows one full-screen image from a launcher image sequence and, on the page whose image is the
 * sequence's last one, a start button. newInstance packs the page's resource id, its position and
 * the whole id array into the arguments, and onCreateView reads them back to decode the image and
 * decide on the button. A tap on that button reports true through the callback passed to listener,
 * which must be set before the tap to be heard.
 */
package fenlera.home.module.launcher

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import fenlera.home.module.R

import kotlin.jvm.JvmStatic

class LauncherImageHolderFragment : Fragment() {

    companion object {
        const val RES_ID = "res_id"
        val POS = "position"
        val IMAGES = "images"

        @JvmStatic
        fun newInstance(images: IntArray, position: Int): LauncherImageHolderFragment {
            val fragment = LauncherImageHolderFragment()
            val bundle = Bundle()
            // position must be a valid index into images, so the array cannot be empty; for
            // example, with three ids and position 2 this stores images[2].
            bundle.putInt(RES_ID, images[position])// 资源id
            bundle.putInt(POS, position)
            bundle.putIntArray(IMAGES, images)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var launcherMethod: ((Boolean) -> Unit)? = null


    fun listener(launcherMethod: (Boolean) -> Unit) {
        this.launcherMethod = launcherMethod
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val resID = arguments?.getInt(RES_ID)
        val images = arguments?.getIntArray(IMAGES)
        val rootView =
            inflater.inflate(R.layout.home_launcher_load_image, container, false) as FrameLayout
        val imageView = rootView.findViewById<ImageView>(R.id.launcher_image)
        // Without arguments resID is null, no stream is opened and the image view stays empty.
        val inputStream = resID?.let { resources.openRawResource(it) }
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        options.inInputShareable = true
        // RGB_565 takes two bytes per pixel, half of ARGB_8888, and a sample size of 1 decodes at
        // full resolution.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inSampleSize = 1
        if (inputStream != null) {
            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            imageView.setImageBitmap(bitmap)
        }
        val startImage = rootView.findViewById<ImageView>(R.id.launcher_load_start)
        images?.let {
            val endResId = it[it.size - 1]
            // The match is by resource id, so three ids at position 2 shows the button, and an
            // earlier page holding the same id as the last would show it too.
            if (resID != null && resID == endResId) {
                startImage.visibility = View.VISIBLE
                startImage.setOnClickListener {
                    startImage.visibility = View.GONE
                    launcherMethod?.let { method -> method(true) }
                }
            }
        }
        return rootView
    }
}
