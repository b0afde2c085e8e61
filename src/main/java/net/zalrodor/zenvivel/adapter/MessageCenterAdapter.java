/*
 * Binds message-center entries to rows showing time, icon, title, description, an unread mark, a
 * detail link and, for plate-verification messages, an audit state. Rows are read from messages,
 * while read-state changes are written to cachedMessages, a list of bean copies taken in the
 * constructor, and to the Message table through markAsRead. Each row gets a MessageClickListener
 * holding this adapter, the bean and its position, which later uses cachedMessages, userInfo and
 * markAsRead. Positions must therefore match in both lists.
 */
package net.zalrodor.zenvivel.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.registertype.RegisterTypeTask;
import net.zalrodor.zenvivel.model.MessageCenterBean;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;
import net.zalrodor.zenvivel.utils.dateutils.MessageTimeUtils;
import net.zalrodor.zenvivel.utils.message.MessageDbHelper;

public class MessageCenterAdapter extends BaseAdapter {
    private List<MessageCenterBean.MessageBean> messages;
    Context context;
    private MessageDbHelper dbHelper;
    /**
     * Filled only in the constructor. setMessages replaces messages without rebuilding this list,
     * yet getView and the click listener index it by the same position.
     */
    List<MessageCenterBean.MessageBean> cachedMessages;
    AppPreferences userInfo;
    boolean is24Hour;

    //此构造方法传入的messages不能为空
    public MessageCenterAdapter(List<MessageCenterBean.MessageBean> messages, Context context, MessageDbHelper dbHelper) {
        this.messages = messages;
        cachedMessages=new ArrayList<>();
        for (int i=0;i<messages.size();i++){
            // Each bean is copied with the copy constructor, so setIsNew on a cached copy leaves
            // the bean in messages unchanged.
            MessageCenterBean.MessageBean bean=new MessageCenterBean.MessageBean(messages.get(i));
            cachedMessages.add(bean);
        }

        this.context = context;
        this.dbHelper = dbHelper;
        userInfo=new AppPreferences(this.context);
        is24Hour=DateFormat.is24HourFormat(context);
    }


    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages == null ? null : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(AppContext.getContext(), R.layout.item_message_center, null);
            holder = new MessageViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.message_time);   //时间
            holder.newMarkIcon = (ImageView) convertView.findViewById(R.id.icon_new_message);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.rl_message_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.message_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.message_title);
            holder.descText=convertView.findViewById(R.id.message_desc);
            holder.intervalView = convertView.findViewById(R.id.interval);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_see_detail);
            holder.fillView = convertView.findViewById(R.id.fill_view);
            holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.message_item_main);
            holder.verifyStateText = convertView.findViewById(R.id.car_verify_state);
            holder.hasDescText = convertView.findViewById(R.id.has_desc_desc);
            convertView.setTag(holder);
        } else {             //复用旧的view
            holder = (MessageViewHolder) convertView.getTag();
        }

        final MessageCenterBean.MessageBean bean = messages.get(position);
        Log.i("adapter1","位置:"+position);
        //时间显示
        if (is24Hour){
            holder.timeText.setText(MessageTimeUtils.getHHTimestampString(new Date(bean.getCreateDate())));   //时间
        }else {
            holder.timeText.setText(MessageTimeUtils.gethhTimestampString(new Date(bean.getCreateDate())));   //时间
        }


        //填充设置为空的view  (当最后一条Item的位置加1等于所有list 的大小,设置为可见
        if (position+1 == messages.size()) {
            holder.fillView.setVisibility(View.VISIBLE);
        } else {
            holder.fillView.setVisibility(View.GONE);
        }

        // The value is captured before any read marking below. The dot bound here and the flag
        // passed to the listener therefore reflect the state before this bind.
        int isNew = bean.getIsNew();//未读获取已读标记位

        /*新消息小红点显示*/
        if (isNew == 1) {
            holder.newMarkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newMarkIcon.setVisibility(View.GONE);
        }
        String icon = bean.getIcon();
        ImageLoader2.getInstance().loadImage(context, icon, holder.icon);   //图标

        //设置标题
        String title =bean.getTitle();
        holder.titleText.setText(title);

        /*设置描述文字*/
        boolean hasDetail = bean.isHasDetail();
        int useMessageType=bean.getUseMessageType();
        // With detail, a plate-verification message shows its full text (up to 100 lines) and
        // other messages are cut to 2 lines. Without detail, the text gets 100 lines and the
        // detail link is hidden.
        if (hasDetail){//如果有详情
            if (useMessageType==3){//车牌认证消息
                holder.descText.setMaxLines(100);
                holder.detailLayout.setVisibility(View.VISIBLE);
            }else {//正常消息
                holder.descText.setMaxLines(2);
                holder.detailLayout.setVisibility(View.VISIBLE);
            }

        }else {
            holder.descText.setMaxLines(100);
            holder.detailLayout.setVisibility(View.GONE);
        }

        String desc=bean.getDesc();
        // Converted before display; toHalfWidth expects a non-null string.
        holder.descText.setText(toHalfWidth(desc));

        String detailType=bean.getDetailType();
        //item的点击事件
        holder.mainLayout.setOnClickListener(new MessageClickListener(this, bean, detailType, position,isNew));

        //无详情的新消息直接设为已读并写回数据库
        if (isNew == 1 && !bean.isHasDetail()) {
            cachedMessages.get(position).setIsNew(0);
            markAsRead(cachedMessages.get(position));
        }

        //车牌认证消息
        if (useMessageType==3){
            int status=bean.getAuditStatus();
            // The detail text is reset first, and status 2 relabels it. Status values other than
            // 1 to 3 leave verifyStateText as the recycled row had it.
            holder.hasDescText.setText(context.getResources().getString(R.string.message_detail));
            switch (status){
                case 1:
                    holder.verifyStateText.setVisibility(View.VISIBLE);
                    holder.verifyStateText.setText(context.getResources().getString(R.string.is_verifing));
                    break;
                case 2:
                    holder.verifyStateText.setVisibility(View.VISIBLE);
                    holder.verifyStateText.setText(context.getResources().getString(R.string.verify_fail));
                    holder.hasDescText.setText(context.getResources().getString(R.string.reverify));
                    break;
                case 3:
                    holder.verifyStateText.setVisibility(View.VISIBLE);
                    holder.verifyStateText.setText(context.getResources().getString(R.string.verify_success));
                    break;
            }

        }else {
            // Non-verification rows reset both views, so a recycled verification row does not leak
            // its state label.
            holder.hasDescText.setText(context.getResources().getString(R.string.message_detail));
            holder.verifyStateText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Casts the context, so it works only when the adapter was built with an Activity.
     */
    public void showLoginDialog(){
        new RegisterTypeTask((Activity)context, 6,true).start();
    }

    /**
     * 获取缓存的消息列表
     */
    public List<MessageCenterBean.MessageBean> getCachedMessages() {
        return cachedMessages;
    }

    public List<MessageCenterBean.MessageBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageCenterBean.MessageBean> messages){
        this.messages=messages;
    }
    /**
     * 将未读消息修改为已读
     */
    void markAsRead(MessageCenterBean.MessageBean message) {
        // The database is closed after the try, so it is closed whether the update succeeds or is
        // caught. A messageId matching no row updates 0 rows without error.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            String[] whereArgs = {"" + message.getMessageId()};
            ContentValues values = new ContentValues();
            values.put("isNew", 0);
            int count = db.update("Message", values, "messageId=?", whereArgs);
            Logger.d("修改数据成功,修改的行数" + count);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            Logger.d("更新数据库数据失败");
        }
        db.close();
    }

    /**
     * 全角转半角
     */
    public static String toHalfWidth(String src) {
        // Fullwidth forms are shifted to ASCII. The ideographic space (12288) becomes a plain
        // space, and chars 65281 to 65374 move down by 65248 onto 33 to 126. For example, a
        // fullwidth 'Ａ' (65313) becomes 'A' (65). Other chars pass through unchanged.
        char[] arr = src.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == 12288) {
                arr[i] = ' ';
                continue;
            }
            if (arr[i] > 65280 && arr[i] < 65375) {
                arr[i] = (char) (arr[i] - 65248);
            }
        }
        return new String(arr);
    }

    private class MessageViewHolder {
        ImageView icon;
        ImageView newMarkIcon;  //未读消息标记
        TextView timeText;      //日期
        TextView titleText,descText,verifyStateText,hasDescText;
        RelativeLayout detailLayout;//详情布局
        RelativeLayout mainLayout;  //点击的item内容布局
        View intervalView;          //正常分隔线
        LinearLayout titleLayout;
        View fillView;
    }
}
