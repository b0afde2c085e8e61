/*
 * A title bar view that inflates the navigation layout into itself; when built from XML it reads
 * styled attributes to set the title, to show or hide the close button and to optionally show an
 * icon beside the title. Only the AttributeSet constructor looks up titleView, backPanel and
 * closeButton, so setBackClick depends on that constructor, while setTitle and setVip find their
 * views on each call and work after either.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class Navigation extends RelativeLayout {

    /**
     * Set only through setTitle; the XML title text is shown but not stored here, so getTitle
     * returns null until setTitle is called.
     */
    String title;
    private TextView titleView;
    private boolean closeable;
    private RelativeLayout backPanel;
    private ImageView closeButton;

    public String getTitle() {
        return title;
    }

    public Navigation(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.navigation, this, true);
    }

    public void setBackClick(View.OnClickListener listener) {
        backPanel.setOnClickListener(listener);
    }

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.navigation, this, true);
        // The back button defaults to shown.
        TypedArray navigationBarArray = context.obtainStyledAttributes(attrs, R.styleable.net_zalrodor_iuclient_widget_Navigation);
        //是否显示标题左侧图标
        boolean isShowIcon = navigationBarArray.getBoolean(R.styleable.net_zalrodor_iuclient_widget_Navigation_navigation_03_showIcon, false);
        //closeable表示是否显示返回按钮
        closeable = navigationBarArray.getBoolean(R.styleable.net_zalrodor_iuclient_widget_Navigation_navigation_00_closeable, true);
        //获取标题
        String titleText = navigationBarArray.getString(R.styleable.net_zalrodor_iuclient_widget_Navigation_navigation_02_titleText);
        // The three attribute values are already copied into locals, so nothing reads the array
        // after it is recycled here.
        navigationBarArray.recycle();
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(titleText);
        backPanel = findViewById(R.id.panel);
        closeButton = findViewById(R.id.closeButton);
        if (closeable) {
            closeButton.setOnClickListener(new NavigationBackListener(this));
        } else {
            findViewById(R.id.closeButton).setVisibility(GONE);
        }
        if (isShowIcon){
            ImageView navIcon = (ImageView)findViewById(R.id.navigation_icon);
            navIcon.setVisibility(VISIBLE);
            //标题置于图标右侧并垂直居中
            LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.RIGHT_OF, R.id.navigation_icon);
            params1.leftMargin = 20;
            params1.addRule(RelativeLayout.CENTER_VERTICAL);
            // setLayoutParams replaces whatever params the layout file gave the title, so its XML
            // rules and margins no longer apply; leftMargin 20 is in pixels, not dp.
            titleView.setLayoutParams(params1);
        }
    }
    public void setTitle(String title){
        this.title = title;
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
    }

    /**
     * Shows a VIP label (such as the station whose VIP price applies) beside the title.
     */
    public void setVip(String vip) {
        TextView vipView = (TextView) findViewById(R.id.vip);
        vipView.setText(vip);
        vipView.setVisibility(VISIBLE);
    }
}
