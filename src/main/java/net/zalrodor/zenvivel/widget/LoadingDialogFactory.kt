/*
 * Builds a small loading dialog from the application context, with an optional message and a
 * three-dot animation that starts running on the caller's Handler. The dialog can be cancelled or
 * dismissed by tapping its content. The caller still has to show it.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.EjyApp as SampleApplication
import net.zalrodor.zenvivel.utils.DensityUtils

class LoadingDialogFactory {


    companion object {
        fun createLoadingDialog(text: String?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener, mHandler: Handler): Dialog? {
            val view = LayoutInflater.from(SampleApplication.getAppContext())
                    .inflate(R.layout.dialog_flutter_loading, null)
            val circle1 = view.findViewById<View>(R.id.circle_1)
            val circle2 = view.findViewById<View>(R.id.circle_2)
            val circle3 = view.findViewById<View>(R.id.circle_3)
            val mDialog = Dialog(SampleApplication.getAppContext(), R.style.loading_dialog)
            // The first animation run is only queued. If the dialog is not showing when it runs,
            // the animation draws one frame and stops for good.
            mHandler.post(DotsAnimator(mDialog, mHandler, circle1, circle2, circle3))
            val msg = view.findViewById<View>(R.id.tv_isuploading) as TextView
            if (text != null) {
                msg.setText(text)
            }
            mDialog.window.setDimAmount(0f)
            // Because the dialog uses the application context rather than an activity, it gets an
            // overlay window type. TYPE_APPLICATION_OVERLAY is used from Android O on and
            // TYPE_TOAST below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mDialog.window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                mDialog.window.setType(WindowManager.LayoutParams.TYPE_TOAST)
            }
            mDialog.setCancelable(cancelable)
            // The content is fixed at 150 by 100 dp, converted to pixels for the current display
            // density.
            mDialog.setContentView(view, LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(SampleApplication.getAppContext(), 150f), DensityUtils.dpToPx(SampleApplication.getAppContext(), 100f)))
            mDialog.setOnCancelListener(cancelListener)
            // Tapping the content dismisses the dialog even when it is not cancelable, and a plain
            // dismiss does not invoke cancelListener.
            view.setOnClickListener(DismissClickListener2(mDialog))
            return mDialog
        }
    }
}
