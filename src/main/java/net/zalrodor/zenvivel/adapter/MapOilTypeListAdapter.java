/*
 * Shows oil types as fixed-height filter rows labelled with type and name, and keeps two indexes:
 * selectedPosition, the highlighted row, and defaultPosition, the selection before the latest tap.
 * A tap on a row's text first saves the old selection in defaultPosition, then highlights the
 * tapped row and redraws the list. Only then does it tell the MapOilTypeSelectListener, so the
 * listener already sees the new state and can roll back with getDefaultPosition and
 * setSelectedPosition. setOilTypes and setSelectedPosition redraw at once; setDefaultPosition does
 * not.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;
import net.zalrodor.zenvivel.utils.DensityUtils;

public class MapOilTypeListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ContryPriceBean> oilTypes;

    public MapOilTypeListAdapter(Context context, List<ContryPriceBean> oilTypes, int position) {
        this.oilTypes = oilTypes;
        this.context = context;
        // Both indexes start at the given position, so a rollback before any tap returns to it.
        selectedPosition = position;
        defaultPosition = position;
    }

    private MapOilTypeSelectListener onItemClickListener;
    private int selectedPosition;
    //用来记录上一次选择
    private int defaultPosition;


    public MapOilTypeSelectListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public int getItemCount() {
        if (oilTypes == null) {
            return 0;
        } else {
            return oilTypes.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ContryPriceBean contryPriceBean = oilTypes.get(position);
        MapOilTypeViewHolder oilTypeViewHolder = ((MapOilTypeViewHolder) holder);
        // Background and text colour are set in both branches, so a recycled row loses any earlier
        // highlight.
        if (position == selectedPosition) {
            oilTypeViewHolder.oilTypeText.setBackgroundResource(R.drawable.shape_filter_item_selected);
            oilTypeViewHolder.oilTypeText.setTextColor(context.getResources().getColor(R.color.coupon_name));
        } else {
            oilTypeViewHolder.oilTypeText.setBackgroundResource(R.drawable.shape_filter_item_normal);
            oilTypeViewHolder.oilTypeText.setTextColor(context.getResources().getColor(R.color.c8A000000));
        }
        // The label is the type, then the name, joined by one space; for example, type 92 and name
        // Gasoline give "92 Gasoline".
        oilTypeViewHolder.oilTypeText.setText(String.format("%s %s",contryPriceBean.getOilType(),contryPriceBean.getOilName()));
        // Refreshes the holder's position on every bind, so a tap reports the row currently shown.
        oilTypeViewHolder.setItemPosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_oil_type, null);
        // Row height is fixed at 52 dp, converted to pixels for this context, and the width fills
        // the parent.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 52.0F));
        view.setLayoutParams(layoutParams);
        return new MapOilTypeViewHolder(view);
    }

    public void setOnItemClickListener(MapOilTypeSelectListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOilTypes(List<ContryPriceBean> oilTypes) {
        this.oilTypes = oilTypes;
        notifyDataSetChanged();
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public List<ContryPriceBean> getOilTypes() {
        return oilTypes;
    }

    private class MapOilTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView oilTypeText;
        private int mPosition;

        public MapOilTypeViewHolder(View itemView) {
            super(itemView);
            oilTypeText = (TextView) itemView.findViewById(R.id.oilType);
            // Only the text view listens for taps, so touches on the rest of the row are not
            // handled here.
            oilTypeText.setOnClickListener(this);
        }


        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Logger.d("MapOilTypeListAdapter====onClick");
            // Order matters: the old selection must be saved before it is overwritten, otherwise
            // defaultPosition would equal the new index.
            defaultPosition = selectedPosition;
            selectedPosition = mPosition;
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onMapOilTypeSelected(mPosition);
            }

        }

        public int getItemPosition() {
            return mPosition;
        }

        public void setItemPosition(int position) {
            this.mPosition = position;
        }
    }

    public interface MapOilTypeSelectListener {
        void onMapOilTypeSelected(int position);
    }
}
