/*
 * Shows oil types as radio-style rows, with name and type on the top line and the price on the
 * bottom line. The radio is on only for the row at selectedPosition. A tap passes the holder's
 * last bound position to the OilTypeSelectListener and leaves the selection unchanged. The caller
 * applies it with setSelectedPosition and refreshes the list itself, since neither that setter nor
 * setOilTypes notifies the RecyclerView.
 */
package net.zalrodor.zenvivel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;
import net.zalrodor.zenvivel.myview.CommonListRadio;

/**
 * @Description:油品种类选择适配器
 */
public class OilTypeListAdapter extends RecyclerView.Adapter {

    private static final String TAG="OilTypeListAdapter";
    // 数据源Bean--》接口数据
    private List<ContryPriceBean> oilTypes;
    // 选择的位置
    private int selectedPosition = 0;

    public OilTypeListAdapter(List<ContryPriceBean> oilTypes) {
        this.oilTypes = oilTypes;
    }

    // 条目选择的接口
    private OilTypeSelectListener onItemClickListener;

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of an exception.
        int count = 0;
        if (oilTypes != null) {
            count = oilTypes.size();
        }
        return count;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.d(TAG,"油品种类适配器绑定数据");
        ContryPriceBean oilTypeBean = oilTypes.get(position);

        // The top text is the name, then the type, joined by one space, and the bottom text is the
        // price.
        OilTypeViewHolder typeViewHolder = (OilTypeViewHolder) holder;
        // 设置数据绑定值
        typeViewHolder.radioView.setTopText(oilTypeBean.getOilName()+" "+oilTypeBean.getOilType());
        typeViewHolder.radioView.setBottomText(oilTypeBean.getContryPrice());
        // Both states set the icon, so a recycled row never keeps another row's radio state.
        if (position == selectedPosition) {// 选中状态
            typeViewHolder.radioView.setRightImag(R.drawable.radio_on);
        } else {
            typeViewHolder.radioView.setRightImag(R.drawable.radio_off);
        }
        // Kept current on every bind because holders are reused, and onClick reports this value.
        typeViewHolder.position = position;
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_type, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new OilTypeViewHolder(view);
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OilTypeSelectListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public List<ContryPriceBean> getOilTypes() {
        return oilTypes;
    }

    public void setOilTypes(List<ContryPriceBean> oilTypes) {
        this.oilTypes = oilTypes;
    }
    /**
     * 设置选择的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * ViewHolder实现
     */
    private  class OilTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        CommonListRadio radioView;
        int position;

        public OilTypeViewHolder(View itemView) {
            super(itemView);
            this.radioView = (CommonListRadio) itemView.findViewById(R.id.commit_list_radio);
            // The holder registers itself with the radio view, so taps arrive through
            // CommonListRadio.setOnClick rather than through the row's own view.
            radioView.setOnClick(this);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Taps are ignored while no listener is set.
            if (OilTypeListAdapter.this.onItemClickListener != null) {
                OilTypeListAdapter.this.onItemClickListener.onOilTypeSelected(position);
            }
        }
    }

    /**
     * 条目接口点击事件
     */
    public interface OilTypeSelectListener {
        void onOilTypeSelected(int position);
    }
}
