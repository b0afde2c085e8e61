package net.zalrodor.zenvivel.widget;

import ZenvivelServer.MyGrouponAndPackInfo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.GroupCouponDetails;
import net.zalrodor.zenvivel.utils.CouponsHelper;

public class Coupon410Item extends LinearLayout {
    Context context;
    private View mView;
    private TextView quanName, quanOilName, quanMoney, quanSum, zhekou, time;
    private ImageView bg;
    int position;
    /**
     * Holds the most recently bound info; the button's click handler reads it at click time, so
     * rebinding changes where a later click leads.
     */
    MyGrouponAndPackInfo infos;

    public Coupon410Item(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated with no parent and then added with addView, so the layout params of the
        // inflated root are not applied.
        mView = LayoutInflater.from(context).inflate(R.layout.goupon410_big, null);
        bg = (ImageView) mView.findViewById(R.id.bg);
        quanName = (TextView) mView.findViewById(R.id.quanName);
        quanOilName = (TextView) mView.findViewById(R.id.quanOilName);
        quanMoney = (TextView) mView.findViewById(R.id.quanMoney);
        quanSum = (TextView) mView.findViewById(R.id.quanSum);
        zhekou = (TextView) mView.findViewById(R.id.zhekou);
        time = (TextView) mView.findViewById(R.id.time);

        addView(mView);

    }

    public void updateDatas(MyGrouponAndPackInfo info, boolean rebuy, boolean refund) {
        this.infos = info;
        quanName.setText(info.perValue + "元加油券 x " + info.num);
        quanOilName.setText(info.oilCode);
        quanMoney.setText("￥" + info.price + "=" + info.value);
        quanSum.setText("（剩余" + info.userLastNum + "张）");
        zhekou.setText(info.discount);

        bg.setBackgroundResource(CouponsHelper.getImage(info.oilId, true, info.num));

        // grouponType 1 hides the remaining-count label; every other type shows it again, which
        // matters when the item is rebound.
        if (info.grouponType == 1) {
            quanSum.setVisibility(View.GONE);
        } else {
            quanSum.setVisibility(View.VISIBLE);
        }

        View rebuybg = mView.findViewById(R.id.rebuybg);
        Button rebuybtn = (Button) mView.findViewById(R.id.rebuybtn);
        // With neither flag set, the rebuy area is hidden and the date is shown as an expiry date.
        // If either flag is set, the button is shown, and refund takes priority over rebuy for the
        // date label.
        if (!refund && !rebuy) {
            rebuybg.setVisibility(View.GONE);
            rebuybtn.setVisibility(View.GONE);
            time.setText("有效期至:" + info.availableDate);
        } else {
            rebuybg.setVisibility(View.VISIBLE);
            rebuybtn.setVisibility(View.VISIBLE);
            // The extras carry the group id and type that the details screen is opened with.
            rebuybtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupCouponDetails.class);
                    intent.putExtra("groupcoupon_id", infos.groupId);
                    intent.putExtra("groupcoupon_type", infos.grouponType);
                    context.startActivity(intent);
                }
            });
            if (refund) {
                time.setText("退款日期:" + info.availableDate);
            } else {
                time.setText("使用日期:" + info.availableDate);
            }

        }

    }
}
