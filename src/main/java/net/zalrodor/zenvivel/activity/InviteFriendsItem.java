/*
 * Provides one row of the invite award list as a RelativeLayout that inflates its own item layout.
 * The constructor keeps references to the title, description, car type and head image views.
 * updateView fills them from one InviteAwardAndLimit. The adapter reuses rows by calling
 * updateView again, and each call overwrites every shown field.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.InviteAwardAndLimit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import net.zalrodor.zenvivel.R;

public class InviteFriendsItem extends RelativeLayout {

    public TextView title;
    public TextView desc;
    public TextView cartype;
    public ImageView wxHeadImg;
    View convertView;
    Context context;
    private BitmapUtils xBitmapUtils;

    public InviteFriendsItem(Context context) {
        super(context);
        this.context = context;
        initialize(context);
        // One BitmapUtils per row, used by updateView to load the head image into wxHeadImg.
        xBitmapUtils = new BitmapUtils(context);
    }

    private void initialize(Context context) {
        convertView = LayoutInflater.from(context).inflate(
                R.layout.invite_friends_item, null);
        title = (TextView) convertView.findViewById(R.id.invite_title);
        desc = (TextView) convertView.findViewById(R.id.invite_desc);
        cartype = (TextView) convertView.findViewById(R.id.invite_cartype);
        wxHeadImg = (ImageView) convertView.findViewById(R.id.wxHeadImg);
        this.addView(convertView);
    }

    public void updateView(InviteAwardAndLimit inviteAwardAndLimit) {
        String cartypename = null;
        // Car type codes 1 to 5 map to fixed labels. Any other code leaves cartypename null, and
        // the concatenation below then shows it as the text null.
        switch (inviteAwardAndLimit.carType) {
            case 1:
                cartypename = "私家车";
                break;
            case 2:
                cartypename = "出租车";
                break;
            case 3:
                cartypename = "货车";
                break;
            case 4:
                cartypename = "车队";
                break;
            case 5:
                cartypename = "专车/快车";
                break;
        }
        String text = inviteAwardAndLimit.nickName;
        title.setText(text);
        cartype.setText(" ( " + cartypename + " )");

        desc.setText(inviteAwardAndLimit.desc);
        System.out.println(inviteAwardAndLimit.headImg);
        // Loads the image at the headImg address into wxHeadImg on each update.
        xBitmapUtils.display(wxHeadImg, inviteAwardAndLimit.headImg);
    }
}
