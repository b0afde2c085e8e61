/*
 * Static factory methods that inflate a loading layout, wrap it in a Dialog styled loading_dialog
 * and return it unshown. Three factories differ only in layout, whether the image animates and
 * whether the background dims; createUploadDialog also keeps its dialog and text in static fields.
 * Those fields link it to setUploadMessage and to CircleLoadingAnimator, which checks uploadDialog
 * on each frame, so each new upload dialog replaces the one that the animator and setUploadMessage
 * act on.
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
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DensityUtils;

public class ProgressDialogs {
    /**
     * Holds the most recent dialog from createUploadDialog; null until that method runs.
     */
    public static Dialog   uploadDialog;
    /**
     * Set together with uploadDialog; setUploadMessage needs createUploadDialog to have run first.
     */
    public static TextView uploadText;

    private ProgressDialogs() {}

    public static Dialog createProgressDialog(Context context, String msg, boolean cancelable,
                                              DialogInterface.OnCancelListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View           v        = inflater.inflate(R.layout.iu4progressdialog, null);// 得到加载view
        ImageView      imgImageView     = (ImageView) v.findViewById(R.id.img);
        // With the image hidden only the text remains, so this variant starts no animation.
        imgImageView.setVisibility(View.GONE);
        TextView tipTextView = (TextView) v.findViewById(R.id.text);// 提示文字
        // A null msg keeps whatever text the layout defines.
        if (msg != null) {
            tipTextView.setText(msg);// 设置加载信息
        }

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(cancelable);// 是否可以用"返回键"取消
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        return loadingDialog;
    }

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable,
                                             DialogInterface.OnCancelListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View           v        = inflater.inflate(R.layout.iu4progressdialog, null);// 得到加载view
        ImageView      imgImageView     = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.text);// 提示文字

        Animation loading_animation =
                AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // Unlike createProgressDialog, the image stays visible and gets the loading animation.
        imgImageView.startAnimation(loading_animation);

        if (msg != null) {
            tipTextView.setText(msg);// 设置加载信息
        }

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(cancelable);// 是否可以用"返回键"取消
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        return loadingDialog;
    }

    public static Dialog createDimmedLoadingDialog(Context context, String msg, boolean cancelable,
                                                   DialogInterface.OnCancelListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View           v        = inflater.inflate(R.layout.iu4progressdialog2, null);// 得到加载view
        ImageView      imgImageView     = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.text);// 提示文字

        Animation loading_animation =
                AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        imgImageView.startAnimation(loading_animation);

        if (msg != null) {
            tipTextView.setText(msg);// 设置加载信息
        }

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(cancelable);// 是否可以用"返回键"取消
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }
        // A dim amount of 0 leaves the content behind the dialog at full brightness.
        loadingDialog.getWindow().setDimAmount((float) 0);
        return loadingDialog;
    }

    public static void setUploadMessage(String msg) {
        uploadText.setText(msg);
    }

    public static Dialog createUploadDialog(Context context, String msg, boolean cancelable,
                                            DialogInterface.OnCancelListener listener, Handler handler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View           v        = inflater.inflate(R.layout.dialong_upload_oil_card_progress, null);// 得到加载view

        View circle1 = v.findViewById(R.id.circle_1);
        View circle2 = v.findViewById(R.id.circle_2);
        View circle3 = v.findViewById(R.id.circle_3);

        // The dialog goes into the static field before the animator is posted, so the animator's
        // first isShowing check reads this dialog rather than an earlier one.
        uploadDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // The animator first runs on a later turn of the handler; if the dialog is not showing by
        // then, it advances one frame and stops, so the caller should show the returned dialog
        // before that run.
        handler.post(new CircleLoadingAnimator(handler, circle1, circle2, circle3));

        uploadText = (TextView) v.findViewById(R.id.tv_isuploading);
        if (msg != null) {
            uploadText.setText(msg);// 设置加载信息
        }

        uploadDialog.getWindow().setDimAmount((float) 0);

        uploadDialog.setCancelable(cancelable);// 是否可以用"返回键"取消
        // A fixed size of 150 by 100, each passed through DensityUtils.dip2px, instead of the
        // match-parent params that the other factories use.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 150 + 0), DensityUtils.dip2px(context, 100));
        uploadDialog.setContentView(v, layoutParams);// 设置布局
        if (listener != null) {
            uploadDialog.setOnCancelListener(listener);
        }

        return uploadDialog;
    }

}
