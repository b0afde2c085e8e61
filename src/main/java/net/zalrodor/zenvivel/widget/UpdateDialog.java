/*
 * An app-update prompt inflated from R.layout.dialog_update, with a title, a description, an
 * update button and a later button. Construction finds the views, fills them from the
 * UpdateDataBean, and routes both buttons to this dialog's own onClick. That method dismisses
 * unless the update is forced, then forwards to the listener set for the clicked button. An update
 * is forced when the bean's compel flag is 1 or type is 1; the later button is then hidden and
 * fillingView shown instead. Back and outside taps never close the dialog.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View contentView;
    private UpdateDataBean updateData;
    private View.OnClickListener updateListener;//立即更新
    private View.OnClickListener laterListener;
    /**
     * Copied from the bean, or 0 when there is no bean; 1 marks a forced update.
     */
    private int compelFlag;
    private TextView titleView;
    private TextView descView;
    private TextView updateButton;//立即更新
    private View fillingView;
    private TextView laterButton;
    private int type;// 为1时与强制更新一样不可取消
    /*
   * 三个参数的构造函数
   */
    public UpdateDialog(Context context,UpdateDataBean updateData,int type) {
        // Passing type 1 makes the dialog forced even when the bean's compel flag is not 1.
        super(context, R.style.dialog);
        this.updateData = updateData;
        this.context=context;
        this.type=type;
        initAll();
    }
    /*
     * 两个参数的构造函数
     */
    public UpdateDialog(Context context, int theme) {
        // This form has no bean and leaves type at 0, so the later button is shown and the title
        // and description keep their layout text.
        super(context, theme);
        this.context=context;
        initAll();
    }
    /*
     * 加载所有对象
     */
    private void initAll() {
        // The order matters: bindData and bindListeners use the views that findViews assigns.
        findViews();
        bindData();
        bindListeners();
    }
    /*
     * 绑定数据
     */
    private void bindData() {
        compelFlag = updateData != null ? updateData.getCompel() : 0;
        // Back and outside taps are disabled for every update dialog, forced or not, so only the
        // buttons can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Example: compel 0 with type 0 shows the later button; compel 1 or type 1 swaps it for
        // fillingView.
        if (compelFlag==1||type==1){
            fillingView.setVisibility(View.VISIBLE);
            laterButton.setVisibility(View.GONE);
        }else {
            fillingView.setVisibility(View.GONE);
            laterButton.setVisibility(View.VISIBLE);
        }

        if (updateData == null)
            return;
        String title = updateData.getTitle();
        String desc = updateData.getDesc();
        titleView.setText(title);
        descView.setText(desc);
    }

    /*
     * 绑定控件监听器
     */
    private void bindListeners() {
        updateButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
    }
    /*
     * 找到控件
     */
    private void findViews() {
        // Inflated without a parent; onCreate attaches it as the content view.
        contentView =
                (LayoutInflater.from(context).inflate(R.layout.dialog_update, null));
        titleView = (TextView) contentView.findViewById(R.id.update_title);
        descView = (TextView) contentView.findViewById(R.id.undate_desc);
        updateButton = (TextView) contentView.findViewById(R.id.update_imd);
        fillingView = contentView.findViewById(R.id.filling);
        laterButton=(TextView)contentView.findViewById(R.id.btn_talk_it_later);

    }
    /*
     * 以后再说
     */
    public View.OnClickListener getLaterListener() {
        return laterListener;
    }
    /*
     * 立即更新
     */
    public View.OnClickListener getUpdateListener() {
        return updateListener;
    }
    /*
     * 获得立即更新按钮
     */
    public TextView getUpdateButton(){
        return updateButton;
    }
    /*
     * 监听立即更新/以后再说
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        //保证在版本升级强制更新之后,用户不能取消升级
        if (isShowing() && compelFlag!=1&&type!=1)
            dismiss();
        // In a non-forced dialog, dismissal has already happened before either listener runs; in a
        // forced one the dialog stays open after an update tap. Any other id does nothing.
        switch (id) {
            case R.id.btn_talk_it_later:
                if (laterListener != null)
                    laterListener.onClick(v);
                break;
            case R.id.update_imd:
                if (updateListener != null)
                    updateListener.onClick(v);
                break;
            default:
                break;
        }
    }
    /*
     * 添加到UpdateDialog,显示在界面上
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }
    /*
     * 监听"以后再说"按钮;
     */
    public void setTalkItLaterBtnListener(View.OnClickListener listener) {
        // Read at click time, so this may be set before or after show(). With a null listener the
        // button still dismisses a non-forced dialog.
        laterListener = listener;
    }
    /*
     * 监听"立即更新"按钮;
     */
    public void setUpdataImdBtnListener(View.OnClickListener listener) {
        updateListener = listener;
    }
}
