/*
 * Shows VIP level rules in a RecyclerView, one column per level: the discount on top, the required
 * points in the middle, the level name below. A level whose car type equals selectType uses the
 * selected style and midSelectText, and other levels use midUnselectText. pointsType controls how
 * points are formatted. A level counts as reached when its required points do not exceed
 * currentPoints, which changes the unselected middle background.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.NewStationDetail;

public class VipRecycleAdapter extends RecyclerView.Adapter<VipRecycleAdapter.VipViewHolder> {
    private Context context;
    private List<NewStationDetail.DataBean.CvoVipUserInfoBean.CvoVipRuleBean.CvoVipLevelRulesBean> list;
    private int  selectType;//选择的车容量类型
    private String currentPoints;//当前积分
    private int pointsType;//积分类型

    public VipRecycleAdapter(Context context,List<NewStationDetail.DataBean.CvoVipUserInfoBean.CvoVipRuleBean.CvoVipLevelRulesBean> list,int selectType,String currentPoints,int pointType) {
        this.context = context;
        this.list = list;
        this.selectType=selectType;
        this.currentPoints = currentPoints;
        this.pointsType = pointType;
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and false gives the item the RecyclerView's layout params
        // without attaching it, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_recycle_item, viewGroup, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipViewHolder viewHolder, final int position) {
        //当前类型是选中的，则展示选中页
        if (selectType==list.get(position).getCvoLevelCarType()){
            viewHolder.midUnselectText.setVisibility(View.GONE);
            viewHolder.midSelectText.setVisibility(View.VISIBLE);
            viewHolder.topText.setTextColor(context.getResources().getColor(R.color.vip_item_select));
            viewHolder.bottomText.setTextColor(context.getResources().getColor(R.color.vip_item_select));
            viewHolder. topText.setTextColor(context.getResources().getColor(R.color.vip_item_select));
            viewHolder.topText.setBackgroundColor(context.getResources().getColor(R.color.vip_item_select_1));
        }else {
            viewHolder.midUnselectText.setVisibility(View.VISIBLE);
            viewHolder.midSelectText.setVisibility(View.GONE);
            viewHolder.topText.setTextColor(context.getResources().getColor(R.color.vip_item_unselect));
            viewHolder.bottomText.setTextColor(context.getResources().getColor(R.color.vip_item_unselect));
            viewHolder. topText.setTextColor(context.getResources().getColor(R.color.vip_item_unselect));
            viewHolder.topText.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        viewHolder.topText.setText("降"+list.get(position).getCvoLevelDiscount()+"元");
        String point = list.get(position).getCvoLevelPoint();
        // With pointsType 2, values of 1000 or more are shortened through float division: 1500
        // becomes 1.5k, 1000 becomes 1.0k and 1234 becomes 1.234k. Values below 1000 stay as
        // given.
        if (pointsType==2){
            int intPoints = Integer.parseInt(point);
            if (intPoints>=1000){
                float pointK = intPoints/1000.0f;
                point = String.valueOf(pointK)+"k";
            }
        }
        //首项按类型追加单位
        if(pointsType==1&&position==0){
            // Only the first column gets a unit, 升 for pointsType 1 and 元 for pointsType 2, so a
            // 1500-point first level reads 1.5k元; later columns show the number alone.
            viewHolder.midUnselectText.setText(point+"升");
            viewHolder.midSelectText.setText(point+"升");
        }else if (pointsType==2&&position==0){
            viewHolder.midUnselectText.setText(point+"元");
            viewHolder.midSelectText.setText(point+"元");
        }else {
            viewHolder.midUnselectText.setText(point);
            viewHolder.midSelectText.setText(point);
        }
        viewHolder.bottomText.setText(list.get(position).getCvoLevelName());
        //检查当前级别是否已经解锁
        if (Integer.parseInt(list.get(position).getCvoLevelPoint())<=Integer.parseInt(currentPoints)){
            viewHolder.midUnselectText.setBackgroundResource(R.drawable.unselect_bg);
        }else {
            // Restoring the background captured when the holder was built removes any unselect_bg
            // left from this holder's earlier binding.
            viewHolder.midUnselectText.setBackground(viewHolder.midUnselectDefaultBg);
        }
    }

    @Override
    public int getItemCount() {
        // list must not be null; it is set only by the constructor.
        return list.size();
    }

    class VipViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        TextView topText,midUnselectText,bottomText,midSelectText;
        Drawable midUnselectDefaultBg;


        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            this.midUnselectText = (TextView) itemView.findViewById(R.id.item_mid_unselect);
            // Captured before any binding, so onBindViewHolder can restore the layout's own
            // background later.
            this.midUnselectDefaultBg = this.midUnselectText.getBackground();
            this.topText = (TextView) itemView.findViewById(R.id.item_top_tv);
            this.bottomText = (TextView) itemView.findViewById(R.id.item_bottom_tv);
            this.midSelectText = (TextView) itemView.findViewById(R.id.item_mid_select);
        }
    }
}
