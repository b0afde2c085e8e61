/*
 * Lists advertising text lines. Each row shows one icon and one string from contentList, with
 * configured keywords coloured. The icon comes from the img URL when it is non-empty and from a
 * local drawable otherwise, and it is the same for every row. A keyword is coloured only when it
 * has a non-empty colour and appears in the row. A colour string that fails to parse is reported
 * through CrashReportUtils and replaced by a colour resource.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.DoScanBean;
import net.zalrodor.zenvivel.utils.CrashReportUtils;

public class PayAdverAdapter2 extends BaseAdapter {
    private Context context;
    private String img;
    private List<String> contentList;
    private List<DoScanBean.DataBean.PayAdvertDialogBean.KeyWordsBeanX> keyWordList;

    /**
     * Reassigned on every getView call from the row being drawn, so they hold only the most
     * recently drawn row's views.
     */
    private ImageView iv_icon;
    private TextView tv_content;
    public PayAdverAdapter2(Context context,String img,List<String> contentList,List<DoScanBean.DataBean.PayAdvertDialogBean.KeyWordsBeanX> keyWordList){
        this.context = context;
        this.img = img;
        this.contentList = contentList;
        this.keyWordList = keyWordList;
    }

    @Override
    public int getCount() {
        // contentList must be non-null. Its size alone sets the row count, whatever keyWordList
        // contains.
        return contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_adver_item, null);
        }
        // 每次都从当前行取控件，复用的行也要更新自己的内容
        iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        //加载图片
        if(!TextUtils.isEmpty(img)){
            Glide.with(context).load(img).into(iv_icon);
        }else {
            Glide.with(context).load(R.drawable.explain).into(iv_icon);
        }
        //设置文本
        String s = contentList.get(position);
        // Every matching keyword adds its span to this one SpannableString. Each setText in the
        // loop shows all spans added so far, and the last iteration leaves the fully coloured
        // text.
        final SpannableString spannableString = new SpannableString(s);
        if(keyWordList != null && !keyWordList.isEmpty()){
            for (int i = 0;i < keyWordList.size();i++) {
                DoScanBean.DataBean.PayAdvertDialogBean.KeyWordsBeanX keyWordsBeanX = keyWordList.get(i);
                String color = keyWordsBeanX.getColor();
                String keyWord = keyWordsBeanX.getKeyWord();
                if(!TextUtils.isEmpty(color) && !TextUtils.isEmpty(keyWord)){
                    if(s.contains(keyWord)){
                        int colorInt;
                        try{
                            // The configured colour is stored without a leading # and gets one
                            // here; for example, FF0000 becomes #FF0000. An unparseable string
                            // makes Color.parseColor throw, and the catch falls back to black_150.
                            colorInt = Color.parseColor("#" + color);
                        }catch (Exception e){
                            CrashReportUtils.getInstance().setCrashData(context,e,"支付广告活动","配置的颜色:" + color);
                            colorInt = context.getResources().getColor(R.color.black_150);
                        }

                        // indexOf finds only the first occurrence. For s = 立减5元 and keyword 5元,
                        // the span covers indexes 2 to 4, end exclusive, so a second 5元 in the
                        // same line stays uncoloured.
                        spannableString.setSpan(new ForegroundColorSpan(colorInt),
                                s.indexOf(keyWord), s.indexOf(keyWord)+keyWord.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_content.setText(spannableString);

                    }else {
                        tv_content.setText(spannableString);
                    }
                }else {
                    tv_content.setText(spannableString);
                }
            }
        }else {
            // With no keywords configured, the plain string is set and no span is built.
            tv_content.setText(s);
        }
        return convertView;
    }
}
