/*
 * Shows a list of oil types as rows with a name and a check icon, and highlights the row whose
 * index equals selectedPosition. Each row's holder remembers the position it was last bound to. A
 * tap anywhere on the row passes that index to the registered ChooseOilTypeSelectListener and does
 * not change the selection itself. The caller applies the choice with setSelectedPosition and must
 * refresh the list itself, because neither setSelectedPosition nor setOilTypes notifies the
 * RecyclerView.
 */
package net.zalrodor.zenvivel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;

/**
 * @Description:选择油品种类适配器
 */
public class ChooseOilTypeListAdapter extends RecyclerView.Adapter {

    private List<ContryPriceBean> oilTypes;//数据源Bean--》接口数据
    /**
     * Starts at 0, so the first row is drawn as checked before any choice is made. An index
     * outside the list leaves every row unchecked.
     */
    private int selectedPosition = 0;//选择的index

    public ChooseOilTypeListAdapter(List<ContryPriceBean> oilTypes) {
        this.oilTypes = oilTypes;
    }
    //条目选择的接口
    private ChooseOilTypeSelectListener onItemClickListener;

    public ChooseOilTypeSelectListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        int count = 0;
        if (oilTypes != null) {
            count = oilTypes.size();
        }
        return count;
    }

    /**
     * 绑定资源
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContryPriceBean oilTypeBean = oilTypes.get(position);//取出油品种类对象
        ChooseOilTypeViewHolder typeViewHolder = (ChooseOilTypeViewHolder) holder;
        typeViewHolder.nameText.setText(oilTypeBean.getOilName());//set数据绑定
        // Stored on every bind because holders are recycled. The click handler reads this value,
        // so without it a tap would report the row the holder showed earlier.
        typeViewHolder.position = position;
        // Both branches set the text colour and the icon, since a recycled holder may still carry
        // the checked look from another row.
        if (position == selectedPosition) {//选中状态
            typeViewHolder.nameText.setTextColor(Color.parseColor("#FFA032"));
            typeViewHolder.checkIcon.setImageResource(R.drawable.check_icon_checked);
        } else {
            typeViewHolder.nameText.setTextColor(Color.parseColor("#969696"));
            typeViewHolder.checkIcon.setImageResource(R.drawable.check_icon_unchecked);
        }
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so its layout params are replaced below with
        // full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_type_ac, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ChooseOilTypeViewHolder(view);
    }

    /**
     * 设置条目选中监听
     */
    public void setOnItemClickListener(ChooseOilTypeSelectListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置为选择位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<ContryPriceBean> getOilTypes() {
        return oilTypes;
    }

    public void setOilTypes(List<ContryPriceBean> oilTypes) {
        this.oilTypes = oilTypes;
    }

    /**
     * 油品种类ViewHolder
     */
    private class ChooseOilTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;//名字
        ImageView checkIcon;//选择
        int position;//点击的位置

        public ChooseOilTypeViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_oil_type_select_name);
            this.checkIcon = (ImageView) itemView.findViewById(R.id.iv_oil_type_select_icon);
            // The whole row, not only the icon, receives taps.
            itemView.setOnClickListener(this);
        }
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Taps that arrive before a listener is registered are ignored.
            if (ChooseOilTypeListAdapter.this.onItemClickListener != null) {
                ChooseOilTypeListAdapter.this.onItemClickListener.onOilTypeSelected(position);
            }
        }
    }

    /**
     * 点击接口
     */
    public interface ChooseOilTypeSelectListener {
        /**
         * 点击条目事件
         */
        void onOilTypeSelected(int position);
    }
}
