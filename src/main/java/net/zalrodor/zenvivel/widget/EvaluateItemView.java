/*
 * Builds one review row from an EvaluatesBean. The layout is inflated into this view, and the
 * avatar, time, nickname and text are filled in. Each reply becomes a TextView appended to
 * replyContainer. All binding happens once in the constructor; nothing rebinds later.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean;
import net.zalrodor.zenvivel.utils.DensityUtils;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;

public class EvaluateItemView extends RelativeLayout {

    Context context;
    RoundImageView avatar;
    TextView createTime;
    TextView userName;
    TextView content;
    LinearLayout replyContainer;
    /**
     * One params object shared by every reply TextView: full width, with an 8dp margin on every
     * side.
     */
    LinearLayout.LayoutParams replyParams;
    /**
     * Full-width, 1dp-high params for the dividers between replies.
     */
    LinearLayout.LayoutParams dividerParams;

    public EvaluateItemView(Context context, EvaluatesDataBean.DataBean.EvaluatesBean data) {
        super(context);
        this.context = context;
        // Attaching to this makes the inflated layout this view's child, and the returned view is
        // this view itself.
        View view = inflate(context, R.layout.item_stationdetail_evaluate_view, this);
        avatar = view.findViewById(R.id.order_user_avatar);
        createTime = view.findViewById(R.id.order_time_tv);
        userName = view.findViewById(R.id.user_name);
        content = view.findViewById(R.id.first_evaluate);
        replyContainer = view.findViewById(R.id.add_evaluate_and_reply);
        replyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        replyParams.topMargin = DensityUtils.dip2px(context, 8.0F);
        replyParams.bottomMargin = DensityUtils.dip2px(context, 8.0F);
        replyParams.leftMargin = DensityUtils.dip2px(context, 8.0F);
        replyParams.rightMargin = DensityUtils.dip2px(context, 8.0F);
        dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 1.0F));
        bindData(data);
    }

    private void bindData(EvaluatesDataBean.DataBean.EvaluatesBean data) {
        // A null bean skips binding, leaving the inflated layout's defaults.
        if (data == null) return;
        String headUrl = data.getHeadUrl();
        ImageLoader2.getInstance().loadImage(context, headUrl, avatar, R.drawable.me);
        createTime.setText(data.getCreateTime());
        // Empty or null nicknames show a fixed placeholder name.
        userName.setText(TextUtils.isEmpty(data.getNickName()) ? "示例用户" : data.getNickName());
        content.setText(data.getContent());
        List<EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean> replies = data.getReplylist();
        // getReplylist must not return null, because isEmpty is called on it directly.
        if (!replies.isEmpty()) {
            replyContainer.setVisibility(VISIBLE);
            for (int i = 0; i < replies.size(); i++) {
                // Dividers go only between replies: 3 replies add reply, divider, reply, divider,
                // reply, which is 5 children.
                if (i != 0) {
                    View dividerView = new View(context);
                    dividerView.setBackgroundResource(R.color.white);
                    dividerView.setLayoutParams(dividerParams);
                    replyContainer.addView(dividerView);
                }
                EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean iReply = replies.get(i);
                String appendTitle = iReply.getAppendTitle();
                TextView replyTv = new TextView(context);
                replyTv.setLayoutParams(replyParams);
                // setTextSize(14) is in sp.
                replyTv.setTextColor(0x730C1113);
                replyTv.setTextSize(14);
                // String concatenation turns a null title or content into the text null.
                replyTv.setText(appendTitle + " " + iReply.getAppendConent());
                replyContainer.addView(replyTv);
            }
        } else {
            replyContainer.setVisibility(GONE);
        }
    }
}
