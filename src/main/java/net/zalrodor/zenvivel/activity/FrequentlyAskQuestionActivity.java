/*
 * Shows one of seven built-in help images with a matching title, chosen by the integer intent
 * extra tag.
 */
package net.zalrodor.zenvivel.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ImageView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;
import net.zalrodor.zenvivel.widget.Navigation;

/**
 * 功能描述：常见问答
 */

public class FrequentlyAskQuestionActivity extends AppCompatActivity {
    private ImageView guard_pic;
    private Navigation navigation;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequent_ask_question);
        // Both views must be found before setData runs, because it writes to them.
        guard_pic = (ImageView) findViewById(R.id.guard_pic);
        navigation = (Navigation) findViewById(R.id.chooseway_navigation);
        setData();
    }

    /**
     * 设置图片显示
     */
    private void setData() {
        // tag defaults to 0 when absent. 0 and any value outside 1 to 7 fall to default, which
        // leaves the title and image unset. For example, tag 4 sets the fourth title and loads the
        // how_to_be_yingyunche drawable into guard_pic.
        int type = getIntent().getIntExtra("tag", 0);
        switch (type) {
            case 1:
                navigation.setTitle("发票怎么开");
                // Each case loads a local drawable resource id through GlideUtils, not a remote
                // address.
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.how_to_draw_bill3, guard_pic);
                break;
            case 2:
                navigation.setTitle("如何更改发票抬头");
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.how_to_change_invoice, guard_pic);

                break;
            case 3:
                navigation.setTitle("什么是营运车身份");
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.what_is_yingyunche, guard_pic);

                break;
            case 4:
                navigation.setTitle("如何认证营运车身份");
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.how_to_be_yingyunche, guard_pic);
                break;
            case 5:
                navigation.setTitle("如何查看优惠信息");
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.how_to_see_coupon_info, guard_pic);
                break;
            case 6:
                navigation.setTitle("如何使用优惠券");
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.how_to_use_coupon, guard_pic);
                break;
            case 7:
                navigation.setTitle("哪些城市有加油站");
                GlideUtils.getInstance().loadNativeBitmap(this, R.drawable.which_city_has_station, guard_pic);
                break;
            default:
                break;
        }
    }
}
