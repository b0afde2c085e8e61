/*
 * Shows a car image loaded from the "imgUrl" intent extra and wires the home button to a
 * PartnerIdentityContinueListener.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.widget.CommonButton;

public class PartnerIdentityActivity extends Activity {
    private static final String TAG = "PartnerIdentityActivity";
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_identity);
        imageUrl = this.getIntent().getStringExtra("imgUrl");
        ImageView imageView = (ImageView) this.findViewById(R.id.car_img);
        CommonButton goHomeBtn = (CommonButton) this.findViewById(R.id.go_home_btn);
        // An empty or missing URL skips the load, so the ImageView keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(imageUrl)) {
            // dontAnimate makes Glide put the image in place without a transition.
            Glide.with(this).load(imageUrl).dontAnimate().into(imageView);
        }

        goHomeBtn.setOnClickListener(new PartnerIdentityContinueListener(this));
    }
}
