/*
 * Static factory for modal progress dialogs built from inflated layouts. createLoadingDialog,
 * createLoadingDialog2 and createDialog each return a new Dialog and keep no reference to it.
 * createUpLoadPicDialog instead stores its dialog and message view in the static fields and starts
 * a Handler loop that steps a three-dot animation while that dialog is showing. setDialogText
 * works on the view stored by that method, and callers show and dismiss the returned dialogs
 * themselves.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Convert;

/**
 * 自定义 dialog
 */
public class Iu4ProgressDialog {

    private Iu4ProgressDialog() {

    }

    /**
     * Only createUpLoadPicDialog assigns this field; the other factory methods use local variables
     * of the same name, so setDialogText changes only the latest upload dialog.
     */
    public static TextView tipTextView;
    /**
     * Holds the latest dialog from createUpLoadPicDialog; the animation runnable reads it to
     * decide whether to keep running.
     */
    public static Dialog loadingDialog;

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so the layout params passed to setContentView
        // below set its size, here filling the window.
        View v = inflater.inflate(R.layout.iu4progressdialog, null);// 得到加载view
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.text);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        // A null msg keeps the text defined in the layout.
        if (msg != null) {
            tipTextView.setText(msg);// 设置加载信息
        }
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        // cancelable controls the back key; the listener, when one is given, is called whenever
        // the dialog is cancelled.
        loadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
        loadingDialog.setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        return loadingDialog;

    }

    /**
     * Works like createLoadingDialog but inflates iu4progressdialog2 and turns off dimming behind
     * the window.
     */
    public static Dialog createLoadingDialog2(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.iu4progressdialog2, null);// 得到加载view
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.text);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        if (msg != null) {
            tipTextView.setText(msg);// 设置加载信息
        }
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
        loadingDialog.setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        loadingDialog.getWindow().setDimAmount(0f);// 设置dialog的灰度
        return loadingDialog;

    }

    /**
     * 不带动画的提示框
     * @param context
     * @param msg
     * @param cancelable
     * @param listener
     * @return
     */
    public static Dialog createDialog(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.iu4progressdialog, null);// 得到加载view
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.text);// 提示文字
        // Reuses the loading layout with the image hidden and starts no animation.
        spaceshipImage.setVisibility(View.GONE);
        if (msg != null) {
            tipTextView.setText(msg);
        }
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
        loadingDialog.setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        return loadingDialog;

    }

    /**
     * 更改loading状态文字
     *
     * @param text
     */
    public static void setDialogText(String text) {
        // createUpLoadPicDialog must have run first, because before that tipTextView is null.
        tipTextView.setText(text);
    }

    /**
     * Builds a fixed-size upload dialog whose three circle views light up in turn. The runnable is
     * posted before the caller can show the dialog, so the loop keeps going only if the dialog is
     * already showing when mHandler's looper first runs it; otherwise it stops and does not
     * restart.
     */
    public static Dialog createUpLoadPicDialog(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener, Handler mHandler) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialong_upload_oil_card_progress, null);// 得到加载view
        final View circle_1 = v.findViewById(R.id.circle_1);
        final View circle_2 = v.findViewById(R.id.circle_2);
        final View circle_3 = v.findViewById(R.id.circle_3);
        loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        mHandler.post(new Runnable() {
            int step = 0;

            @Override
            public void run() {
                setCircle();
                // This reads the static field, so a later createUpLoadPicDialog call replaces the
                // dialog that this loop watches.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    mHandler.postDelayed(this, 300);
                } else {
                    // Ends the chain once the watched dialog is no longer showing, and also
                    // removes any other pending posts of this runnable.
                    mHandler.removeCallbacks(this);
                }
            }


            public void setCircle() {

                // step is incremented before the modulo, so the first tick gives 1 and lights
                // circle_2, then 2 lights circle_3, then 3 % 3 = 0 lights circle_1, repeating
                // every 300 ms.
                switch (++step % 3) {
                    case 0:
                        circle_1.setBackgroundResource(R.drawable.shape_white_circle);
                        circle_2.setBackgroundResource(R.drawable.shape_grey_circle);
                        circle_3.setBackgroundResource(R.drawable.shape_grey_circle);
                        break;
                    case 1:
                        circle_1.setBackgroundResource(R.drawable.shape_grey_circle);
                        circle_2.setBackgroundResource(R.drawable.shape_white_circle);
                        circle_3.setBackgroundResource(R.drawable.shape_grey_circle);
                        break;
                    case 2:
                        circle_1.setBackgroundResource(R.drawable.shape_grey_circle);
                        circle_2.setBackgroundResource(R.drawable.shape_grey_circle);
                        circle_3.setBackgroundResource(R.drawable.shape_white_circle);
                        break;
                }
            }
        });
        tipTextView = (TextView) v.findViewById(R.id.tv_isuploading);
        if (msg != null) {
            tipTextView.setText(msg);
        }
        loadingDialog.getWindow().setDimAmount(0f);// 设置dialog的灰度
        loadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
        // Sizes the content to Convert.dp2px of 150 and 100 instead of MATCH_PARENT.
        LinearLayout.LayoutParams params = new LayoutParams(Convert.dp2px(context, 150f), Convert.dp2px(context, 100f));
        loadingDialog.setContentView(v, params);// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        return loadingDialog;

    }

}
