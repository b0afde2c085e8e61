package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.ImageItem;
import net.zalrodor.zenvivel.utils.Bimp;

public class FeedBackGridViewAdapter extends BaseAdapter {
    private Context context;

    public FeedBackGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (Bimp.getTempSelectBitmap().size() == 3) {
            return 3;
        }
        return (Bimp.getTempSelectBitmap().size() + 1);

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.grid_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.grid_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == Bimp.getTempSelectBitmap().size()) {
            Glide.with(context)
                    .load(R.drawable.pic_upload)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.image);
            if (position == 3) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
                Glide.with(context)
                        .load(((ImageItem) Bimp.getTempSelectBitmap().get(position)).getImagePath())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.place_img)
                        .error(R.drawable.place_img)
                        .into(holder.image);
        }

        return convertView;
    }

    public class ViewHolder {
        private ImageView image;
    }
}
