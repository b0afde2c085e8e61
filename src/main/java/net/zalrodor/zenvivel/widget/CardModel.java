package net.zalrodor.zenvivel.widget;

import ZenvivelServer.UserBalance;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import net.zalrodor.zenvivel.R;

public class CardModel {
    public static final View makeModel(Context context,
            UserBalance ub) {
        View v = View.inflate(context, R.layout.diy_cardmodel, null);

        ImageView card_img = (ImageView) v.findViewById(R.id.card_img);
        TextView card_name = (TextView) v.findViewById(R.id.card_text);
        TextView card_balance = (TextView) v.findViewById(R.id.card_balance);

        card_name.setText(ub.cardName);

        card_balance.setText("余额：" + ub.cardBalance + "元");

        // A null or empty image string skips loading and leaves the layout's own image in place;
        // each call creates its own BitmapUtils.
        if (!TextUtils.isEmpty(ub.cardImage)) {
            BitmapUtils xBitmapUtils = new BitmapUtils(context);
            xBitmapUtils.display(card_img, ub.cardImage);
        }
        return v;

    }

}
