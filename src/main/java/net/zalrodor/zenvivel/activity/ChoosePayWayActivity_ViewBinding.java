/*
 * Binds the fields of a ChoosePayWayActivity to views looked up by resource id. It also wires
 * seven of those views so that a click calls the activity's onClick. The constructor does every
 * lookup at once and keeps each clickable view in a field of its own. unbind reverses this: it
 * nulls every bound field on the activity, then detaches the listeners it installed, and may run
 * only once per binder.
 */
package net.zalrodor.zenvivel.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.myview.CommonBtnSelector;
import net.zalrodor.zenvivel.myview.ExpandListView;
import net.zalrodor.zenvivel.widget.Navigation;
import net.zalrodor.zenvivel.widget.RoundImageView;
import net.zalrodor.zenvivel.widget.dialog.PwdInputView;

public class ChoosePayWayActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind clears it first, so
     * a null value marks bindings already released.
     */
    private ChoosePayWayActivity target;

    /**
     * These seven clickable views are held here only so that unbind can remove the listeners set
     * on them. The matching activity fields are cleared separately.
     */
    private View headimageView;
    private View wxItemView;
    private View paySwitchView;
    private View zfbitemView;
    private View bottombuttonView;
    private View closeIconView;
    private View inputPwdDialogView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set; before that, the required lookups find nothing and throw.
     */
    @UiThread
    public ChoosePayWayActivity_ViewBinding(ChoosePayWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws IllegalStateException naming the field when the id is not under
     * source, and castView throws when the view found is not of the declared class. So a layout
     * change that drops or retypes one of these ids fails here at bind time, not later as a null
     * field.
     */
    @UiThread
    public ChoosePayWayActivity_ViewBinding(final ChoosePayWayActivity target, View source) {
        this.target = target;

        target.navigation = Utils.findRequiredViewAsType(source, R.id.chooseway_navigation, "field 'navigation'", Navigation.class);
        // Each clickable view is found once and cast into the activity field. It is then kept in a
        // binder field for unbind and given a debounced listener that passes the clicked view to
        // target.onClick. The same steps repeat for wxItem, paySwitch, zfbitem, bottombutton,
        // closeIcon and inputPwdDialog.
        View view = Utils.findRequiredView(source, R.id.headimage, "field 'headimage' and method 'onClick'");
        target.headimage = Utils.castView(view, R.id.headimage, "field 'headimage'", RoundImageView.class);
        headimageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headtext1 = Utils.findRequiredViewAsType(source, R.id.headtext1, "field 'headtext1'", TextView.class);
        target.headmoneytext = Utils.findRequiredViewAsType(source, R.id.headmoneytext, "field 'headmoneytext'", TextView.class);
        target.headtext2 = Utils.findRequiredViewAsType(source, R.id.headtext2, "field 'headtext2'", TextView.class);
        target.extraPayWayList = Utils.findRequiredViewAsType(source, R.id.extra_pay_way_list, "field 'extraPayWayList'", ListView.class);
        target.wxleftimage = Utils.findRequiredViewAsType(source, R.id.wxleftimage, "field 'wxleftimage'", ImageView.class);
        target.wxlefttext = Utils.findRequiredViewAsType(source, R.id.wxlefttext, "field 'wxlefttext'", TextView.class);
        target.wxrightimage = Utils.findRequiredViewAsType(source, R.id.wxrightimage, "field 'wxrightimage'", ImageView.class);
        target.wxrighttext = Utils.findRequiredViewAsType(source, R.id.wxrighttext, "field 'wxrighttext'", TextView.class);
        // The local view is reused for each clickable lookup; its previous value is already saved
        // in headimageView, so overwriting it loses no reference.
        view = Utils.findRequiredView(source, R.id.wx_item, "field 'wxItem' and method 'onClick'");
        target.wxItem = Utils.castView(view, R.id.wx_item, "field 'wxItem'", RelativeLayout.class);
        wxItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.yidouItem = Utils.findRequiredViewAsType(source, R.id.yidou_item, "field 'yidouItem'", RelativeLayout.class);
        target.zfbleftimage = Utils.findRequiredViewAsType(source, R.id.zfbleftimage, "field 'zfbleftimage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_switch, "field 'paySwitch' and method 'onClick'");
        target.paySwitch = Utils.castView(view, R.id.pay_switch, "field 'paySwitch'", ImageView.class);
        paySwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.zfblefttext = Utils.findRequiredViewAsType(source, R.id.zfblefttext, "field 'zfblefttext'", TextView.class);
        target.yidouTitle = Utils.findRequiredViewAsType(source, R.id.yidou_title, "field 'yidouTitle'", TextView.class);
        target.yidouSubTitle = Utils.findRequiredViewAsType(source, R.id.yidou_subtitle, "field 'yidouSubTitle'", TextView.class);
        target.zfbrightimage = Utils.findRequiredViewAsType(source, R.id.zfbrightimage, "field 'zfbrightimage'", ImageView.class);
        target.yidouIcon = Utils.findRequiredViewAsType(source, R.id.yidou_icon, "field 'yidouIcon'", ImageView.class);
        target.zfbrighttext = Utils.findRequiredViewAsType(source, R.id.zfbrighttext, "field 'zfbrighttext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zfbitem, "field 'zfbitem' and method 'onClick'");
        target.zfbitem = Utils.castView(view, R.id.zfbitem, "field 'zfbitem'", RelativeLayout.class);
        zfbitemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payAdverListView = Utils.findRequiredViewAsType(source, R.id.pay_adver_list_view, "field 'payAdverListView'", ExpandListView.class);
        target.llPayAdver = Utils.findRequiredViewAsType(source, R.id.ll_pay_adver, "field 'llPayAdver'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bottombutton, "field 'bottombutton' and method 'onClick'");
        target.bottombutton = Utils.castView(view, R.id.bottombutton, "field 'bottombutton'", CommonBtnSelector.class);
        bottombuttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.personalCardDesc = Utils.findRequiredViewAsType(source, R.id.personal_card_desc, "field 'personalCardDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onClick'");
        target.closeIcon = Utils.castView(view, R.id.close_icon, "field 'closeIcon'", ImageView.class);
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.inputPwdDialogTitle = Utils.findRequiredViewAsType(source, R.id.input_pwd_dialog_title, "field 'inputPwdDialogTitle'", TextView.class);
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        // Bound as a plain View with no cast, so a view of any type under this id is accepted.
        target.confirmPasswordLine = Utils.findRequiredView(source, R.id.confirm_password_line, "field 'confirmPasswordLine'");
        target.refuleMoney = Utils.findRequiredViewAsType(source, R.id.refule_money, "field 'refuleMoney'", TextView.class);
        target.inputPasswordTip = Utils.findRequiredViewAsType(source, R.id.input_password_tip, "field 'inputPasswordTip'", TextView.class);
        target.pwdInputView = Utils.findRequiredViewAsType(source, R.id.pwd_input_view, "field 'pwdInputView'", PwdInputView.class);
        // The dialog container itself takes clicks, and they reach the same onClick as the other
        // six views.
        view = Utils.findRequiredView(source, R.id.input_pwd_dialog, "field 'inputPwdDialog' and method 'onClick'");
        target.inputPwdDialog = Utils.castView(view, R.id.input_pwd_dialog, "field 'inputPwdDialog'", RelativeLayout.class);
        inputPwdDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second call
        // hits the check below and throws instead of clearing again.
        ChoosePayWayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, 33 in all; a field bound in the
        // constructor but not listed here would keep its view after unbind.
        target.navigation = null;
        target.headimage = null;
        target.headtext1 = null;
        target.headmoneytext = null;
        target.headtext2 = null;
        target.extraPayWayList = null;
        target.wxleftimage = null;
        target.wxlefttext = null;
        target.wxrightimage = null;
        target.wxrighttext = null;
        target.wxItem = null;
        target.yidouItem = null;
        target.zfbleftimage = null;
        target.paySwitch = null;
        target.zfblefttext = null;
        target.yidouTitle = null;
        target.yidouSubTitle = null;
        target.zfbrightimage = null;
        target.yidouIcon = null;
        target.zfbrighttext = null;
        target.zfbitem = null;
        target.payAdverListView = null;
        target.llPayAdver = null;
        target.bottombutton = null;
        target.personalCardDesc = null;
        target.closeIcon = null;
        target.inputPwdDialogTitle = null;
        target.rlTopTitle = null;
        target.confirmPasswordLine = null;
        target.refuleMoney = null;
        target.inputPasswordTip = null;
        target.pwdInputView = null;
        target.inputPwdDialog = null;

        // Listeners are removed through the stored views rather than the activity fields just
        // nulled, and each stored view is then dropped so the binder holds no reference into the
        // layout.
        headimageView.setOnClickListener(null);
        headimageView = null;
        wxItemView.setOnClickListener(null);
        wxItemView = null;
        paySwitchView.setOnClickListener(null);
        paySwitchView = null;
        zfbitemView.setOnClickListener(null);
        zfbitemView = null;
        bottombuttonView.setOnClickListener(null);
        bottombuttonView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
        inputPwdDialogView.setOnClickListener(null);
        inputPwdDialogView = null;
    }
}
