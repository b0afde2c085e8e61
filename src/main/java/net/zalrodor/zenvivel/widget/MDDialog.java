/*
 * Builds a dialog from the md_dialog layout with a title, a message area that a custom view can
 * replace, and confirm and cancel buttons. The constructor inflates the layout and looks up every
 * child view at once, so all setters can be called before show(). Each button stays hidden until a
 * listener is given for it. The View.OnClickListener setters only route the click, while
 * setPositiveListener and setNegativeListener dismiss the dialog first and then call the
 * interface. For each button the most recent listener setter wins, since each one replaces the
 * button's click listener and visibility.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;

/**
 *
 * A material design dialog
 */
public class MDDialog extends Dialog {

    private View dialogView;
    private TextView titleText;
    private LinearLayout messageLayout;
    private TextView messageText;
    private Button confirmBtn;
    private Button cancelBtn;
    private View customView;
    private LinearLayout customLayout;

    /**
     * These hold the plain text last set, resolved from resources for the int overloads; no method
     * here reads them back, since the views are updated directly.
     */
    private String title;
    private String message;
    private OnConfirmInterface mOnConfirmInterface;
    private OnCancelInterface mOnCancelInterface;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private Context mContext;

    public MDDialog(Context context) {
        // Uses the R.style.dialog theme; the two-argument constructor lets the caller choose
        // another theme.
        super(context, R.style.dialog);
        this.mContext = context;
        // init must run in the constructor so the view fields exist before any setter dereferences
        // them.
        init();
    }

    public MDDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same view that init inflated, so everything configured before show() is kept.
        setContentView(dialogView);

    }

    public void init() {
        // Inflated without a parent and set as content right away, then set again in onCreate.
        dialogView = View.inflate(mContext, R.layout.md_dialog, null);
        setContentView(dialogView);
        titleText = (TextView) dialogView.findViewById(R.id.title);
        messageLayout = (LinearLayout) dialogView.findViewById(R.id.message_part);
        messageText = (TextView) dialogView.findViewById(R.id.message);
        customLayout = (LinearLayout) dialogView.findViewById(R.id.custom_layout);
        confirmBtn = (Button) dialogView.findViewById(R.id.confirmBtn);
        // confirmListener and cancelListener are still null here, so these two calls hide both
        // buttons until a caller supplies a listener.
        setConfirmListener(confirmListener);
        cancelBtn = (Button) dialogView.findViewById(R.id.cancelBtn);
        setCancelListener(cancelListener);
    }

    /**
     * title text
     */
    public void setTitle(String title) {
        this.title = title;
        titleText.setText(title);
    }

    /**
     * title text
     *
     * @param strid title 字符串资源id
     */
    @Override
    public void setTitle(int strid) {
        // Overrides Dialog.setTitle(int) to fill the layout's own title view rather than the
        // window title; the string is resolved so the title field holds text, not the id.
        this.title = getContext().getResources().getString(strid);
        titleText.setText(strid);
    }

    /**
     *
     * 设置title字体大小
     */
    public void setTitleSize(int type, float title_textSize) {
        titleText.setTextSize(type, title_textSize);
    }

    /**
     * title text color
     */
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * message text
     */
    public void setMessage(String message) {
        this.message = message;
        messageText.setText(message);
    }

    /**
     * message text
     */
    public void setMessage(SpannableString message) {
        // Only the plain text is stored in the field; the view receives the spans.
        this.message = message.toString();
        messageText.setText(message);
    }

    /**
     * message text
     */
    public void setMessage(int strid) {
        this.message = getContext().getResources().getString(strid);
        messageText.setText(strid);
    }

    /**
     * 设置message字体大小
     *
     * @param type 单位 TypedValue.COMPLEX_UNIT_DIP,TypedValue.COMPLEX_UNIT_PT
     * @param message_textSize 字号大小
     */
    public void setMessageTextSize(int type, float message_textSize) {
        messageText.setTextSize(type, message_textSize);
    }

    /**
     * message text color
     */
    public void setMessageColor(int color) {
        messageText.setTextColor(color);
    }

    /**
     * negative button text
     */
    public void setCancelBtnText(String text) {
        cancelBtn.setText(text);
    }


    public void setNegativeBtnTextColor(int color) {
        cancelBtn.setTextColor(color);
    }

    /**
     * positive button text
     */
    public void setConfirmBtnText(String text) {
        confirmBtn.setText(text);
    }

    public void setPositiveBtnTextColor(int color) {
        confirmBtn.setTextColor(color);
    }

    /**
     * custom view
     */
    public void setCustomView(View view) {
        // A non-null view hides the message area and is appended to custom_layout, so a second
        // call adds a second view below the first; null only clears the field.
        customView = view;
        if (customView != null) {
            messageLayout.setVisibility(View.GONE);
            customLayout.addView(customView);
        }
    }

    /**
     * positive button listener
     */
    public void setConfirmListener(View.OnClickListener listener) {
        // Null hides the button; otherwise the listener is installed as is, and the dialog stays
        // open unless the listener dismisses it.
        this.confirmListener = listener;
        if (confirmListener == null) {
            confirmBtn.setVisibility(View.GONE);
        } else {
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setOnClickListener(confirmListener);
        }
    }

    /**
     * positive button listener 已经关闭Dailog
     */
    public void setPositiveListener(OnConfirmInterface listener) {
        this.mOnConfirmInterface = listener;
        if (mOnConfirmInterface == null) {
            confirmBtn.setVisibility(View.GONE);
        } else {
            confirmBtn.setVisibility(View.VISIBLE);
            // The click dismisses before calling onConfirm, so the callback runs with the dialog
            // already closed.
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MDDialog.this.dismiss();
                    mOnConfirmInterface.onConfirm();
                }
            });
        }
    }

    /**
     * negative button listener
     */
    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        if (cancelListener == null) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(cancelListener);
        }
    }

    /**
     * negative button listener 已经关闭Dailog
     */
    public void setNegativeListener(OnCancelInterface listener) {
        this.mOnCancelInterface = listener;
        if (mOnCancelInterface == null) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
            // Same order as the confirm wrapper: dismiss first, then onCancel.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MDDialog.this.dismiss();
                    mOnCancelInterface.onCancel();
                }
            });
        }
    }

    public interface OnConfirmInterface {
        public void onConfirm();
    }

    public interface OnCancelInterface {
        public void onCancel();
    }
}
