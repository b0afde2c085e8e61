/*
 * Steps through a three-image pager in a centered dialog that outside touches cannot cancel. Each
 * tap on the next button logs an event, advances the page and, after the last image, dismisses the
 * dialog and switches the host activity to tab 2. The page counter lives in a field that only ever
 * increases.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.net.RetrofitManager

class CarOwnerDialog(private val mContext: Context) : Dialog(mContext) {

    /**
     * Index of the page currently shown; starts at 0.
     */
    private var index: Int = 0

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(mContext).inflate(R.layout.activity_car_dialog, null)
        setContentView(view)
        view.findViewById<View>(R.id.close_btn).setOnClickListener { dismiss() }
        var imageList = ArrayList<String>()
        imageList.add("https://img.cdn.example/upload/2020/12/aa020610-0cb1-4c0d-b865-292581bbd113-1606889098077.gif")
        imageList.add("https://img.cdn.example/upload/2020/12/b75de1e1-c32a-4418-b34b-5b1e540cf81a-1606811365426.png")
        imageList.add("https://img.cdn.example/upload/2020/12/ac85eb99-483d-4d95-9ddc-626f412dd7ca-1606811411845.png")
        view.findViewById<AdViewPager>(R.id.car_banner).setImages(mContext, imageList)

        view.findViewById<View>(R.id.banner_next).setOnClickListener {
            // Logged before the increment, so the three taps record suffixes .0, .1 and .2.
            RetrofitManager.setMD("Owner_Rights." + index)
            index++
            if (index == imageList.size) {
                dismiss()
                (mContext as KMainActivity).switchTab(2)
                return@setOnClickListener
            }
            if (index > imageList.size - 1) {
                return@setOnClickListener
            }
            // Otherwise the pager moves to the new index, 1 or 2.
            view.findViewById<AdViewPager>(R.id.car_banner).setPosition(index)
        }
    }

}
