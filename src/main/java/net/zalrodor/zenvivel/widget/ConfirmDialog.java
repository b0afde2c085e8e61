/*
 * A themed confirm/cancel dialog whose views are inflated from R.layout.md_dialog in the
 * constructor, so every setter can reach them before show(). Text setters write both a cached
 * string and the matching TextView. Buttons are wired in one of two ways: raw
 * View.OnClickListeners, or ConfirmCallback/CancelCallback objects wrapped by
 * ConfirmClickListener2 and CancelClickListener2, which dismiss the dialog and then call back. A
 * button is visible only while the latest call for it supplied a non-null handler. A custom view
 * hides the message area.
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

import net.zalrodor.zenvivel.R;

public class ConfirmDialog extends Dialog {

    /**
     * Package-private so that ConfirmClickListener2 and CancelClickListener2 can read them when a
     * button is clicked. Both stay null until the matching setter runs.
     */
    ConfirmCallback confirmCallback;
    CancelCallback cancelCallback;

    private View contentView;
    private TextView titleView;
    private LinearLayout messagePart;
    private TextView messageView;
    private LinearLayout customContainer;

    private View customView;

    private Button confirmButton;
    private View.OnClickListener confirmListener;

    private Button cancelButton;
    private View.OnClickListener cancelListener;

    private Context context;

    private String titleText;
    private String messageText;

    /**
     * R.style.dialog is the default theme; the other constructor lets the caller pick one.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initViews();
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    /**
     * Despite the parameter name, this takes the literal label text, not a resource id.
     */
    public void setCancelText(String textRes) {
        cancelButton.setText(textRes);
    }

    public void setConfirmText(String textRes) {
        confirmButton.setText(textRes);
    }

    public void setMessageSpannable(SpannableString spannableString) {
        // messageText keeps only the characters; the spans live only in the TextView.
        this.messageText = spannableString.toString();
        messageView.setText(spannableString);
    }

    public void setMessageText(String message) {
        this.messageText = message;
        messageView.setText(message);
    }

    public void setMessageRes(int textRes) {
        // The resource is resolved twice: once here into messageText, and once by the TextView
        // itself.
        this.messageText = getContext().getResources().getString(textRes);
        messageView.setText(textRes);
    }

    public void setTitleText(String title) {
        this.titleText = title;
        titleView.setText(title);
    }

    public void setTitleColor(int mCondeColor) {
        titleView.setTextColor(mCondeColor);
    }

    @Override
    public void setTitle(int textRes) {
        // Overrides Dialog.setTitle(int) without calling super, so the id goes into this layout's
        // title TextView rather than the window title.
        this.titleText = getContext().getResources().getString(textRes);
        titleView.setText(textRes);
    }

    /**
     * Both listener fields are still null when the constructors reach this point, so the two
     * setters hide both buttons until a listener or callback is supplied.
     */
    public void initViews() {
        contentView = View.inflate(context, R.layout.md_dialog, null);
        setContentView(contentView);
        titleView = ((TextView) contentView.findViewById(R.id.title));
        messagePart = ((LinearLayout) contentView.findViewById(R.id.message_part));
        messageView = ((TextView) contentView.findViewById(R.id.message));
        customContainer = ((LinearLayout) contentView.findViewById(R.id.custom_layout));

        confirmButton = ((Button) contentView.findViewById(R.id.okBtn));
        setConfirmListener(confirmListener);

        cancelButton = ((Button) contentView.findViewById(R.id.cancelBtn));
        setCancelListener(cancelListener);
    }

    public void setTitleTextSize(int unit ,float textSize){
        titleView.setTextSize(unit,textSize);
    }
    public void setMessageTextSize(int unit,float textSize){
        messageView.setTextSize(unit,textSize);
    }
    public void setMessageColor(int mCondeColor){
        messageView.setTextColor(mCondeColor);
    }
    public void setCancelButtonColor(int mCancleColor){
        cancelButton.setTextColor(mCancleColor);
    }
    public void setConfirmButtonColor(int mCancleColor){
        confirmButton.setTextColor(mCancleColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-attaches the tree built in initViews, so changes made through setters before show are
        // kept.
        setContentView(contentView);
    }

    /**
     * 设置取消按钮监听，为null时隐藏取消按钮
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        // cancelButton is shared with setCancelCallback; whichever of the two runs last decides
        // its visibility and its click handler.
        this.cancelListener = cancelListener;
        if (this.cancelListener == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(cancelListener);
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        // Same rule as setCancelListener, applied to confirmButton and setConfirmCallback.
        this.confirmListener = confirmListener;
        if (this.confirmListener == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(confirmListener);
        }
    }


    /**
     * 设置自定义内容，非null时替换消息区域
     */
    public void setCustomView(View view) {
        // Each non-null view is appended to customContainer. A null argument changes nothing, so
        // the message part stays hidden once any view has been added.
        customView = view;
        if (customView != null) {
            messagePart.setVisibility(View.GONE);
            customContainer.addView(customView);
        }
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        if (this.cancelCallback == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            // A new CancelClickListener2 is created on each call. It dismisses the dialog before
            // calling onCancel, unlike a raw listener from setCancelListener.
            cancelButton.setOnClickListener(new CancelClickListener2(this));
        }
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        if (this.confirmCallback == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            // The wrapper reads confirmCallback at click time, so a later non-null callback takes
            // effect without rewiring the button.
            confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        }
    }

    /**
     * Both callbacks take no arguments, and the dialog is already dismissed when either one runs.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }

}
