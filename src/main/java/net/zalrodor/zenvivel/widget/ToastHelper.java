/*
 * Wraps a Toast whose view comes from simple_toast_layout; makeText builds the toast and its
 * message view and returns them inside a new helper, and the instance setters change that toast
 * before or after show. Instance methods check toast or messageView for null before using it.
 * showTimed is separate: it shows any Toast again every 3000 ms on one Timer until a cancel task
 * on the same timer stops both.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Timer;

import net.zalrodor.zenvivel.R;

public class ToastHelper {

    /**
     * 0 and 1 are the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG; makeText and setDuration
     * pass the duration to the Toast unchanged.
     */
    public static final int DURATION_SHORT      = 0;
    public static final int DURATION_LONG       = 1;

    public static final int DURATION_INDEFINITE = -1;
    public static final int DURATION_FOREVER    = -2;

    private Context context;
    private Toast   toast;
    private TextView messageView;

    private ToastHelper(Context context) {

        this.context = context;
    }

    public static ToastHelper makeText(Context context, CharSequence messgaeRes, int duration) {

        ToastHelper helper = new ToastHelper(context);
        LayoutInflater inflater         =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           layout           = inflater.inflate(R.layout.simple_toast_layout, null);
        TextView       messageView      = (TextView) layout.findViewById(R.id.toast_text);
        messageView.setText(messgaeRes);
        ViewGroup      toastRootView   = (ViewGroup) layout.findViewById(R.id.toast_layout_root);
        Toast          toast            = new Toast(context);
        toast.setDuration(duration);
        // The toast shows the toast_layout_root view found inside the inflated layout, and setSize
        // later looks up size_layout within that view.
        toast.setView(toastRootView);
        helper.toast = toast;
        helper.messageView = messageView;

        return helper;
    }

    public static ToastHelper makeTextRes(Context context, int messgaeRes, int duration) {
        return makeText(context, context.getString(messgaeRes), duration);
    }

    public void setMessage(CharSequence message) {

        if (messageView == null) return;
        messageView.setText(message);
    }

    public void setMessageRes(int messageRes) {

        setMessage(context.getString(messageRes));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {

        if (toast == null) return;
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {

        if (toast == null) return;
        toast.setDuration(duration);
    }

    public void cancel() {

        if (toast == null) return;
        toast.cancel();
    }

    public void setSize(int width, int height) {
        if (toast == null) return;
        View view = toast.getView();
        View sizeLayout = view.findViewById(R.id.size_layout);
        sizeLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void show() {

        if (toast == null) return;
        toast.show();
        VdsAgent.showToast(toast);
    }

    public static void showTimed(Toast toast, int millisecond) {
        Timer timer = new Timer();
        //每3秒重新显示一次，到达指定时间后取消
        timer.schedule(new ToastShowTask(toast), 0, 3000);
        // Example: with millisecond 7000 the toast is shown at 0, 3000 and 6000 ms, then at 7000
        // the cancel task hides it and cancels the timer.
        timer.schedule(new ToastCancelTask(toast, timer), millisecond);
    }
}
