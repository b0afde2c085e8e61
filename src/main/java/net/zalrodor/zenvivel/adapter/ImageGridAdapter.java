/*
 * Drives a grid of selected images held in the shared Bimp.getTempSelectBitmap() list, with an
 * extra upload tile after the last image. The count and each cell's content are read from that
 * list on every call, so changes to it only appear after the grid is refreshed. Images load
 * asynchronously through Glide.
 */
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

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    public ImageGridAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {

        // The upload tile adds one cell until three images are selected. With 2 selected there are
        // 3 cells (images at 0 and 1, the tile at 2). With 3 selected there are 3 cells and no
        // tile.
        if(Bimp.getTempSelectBitmap().size()==3){
            return 3;
        }else{
            return Bimp.getTempSelectBitmap().size()+1;
        }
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
        ImageViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // The cell just past the last selected image is the upload tile.
        if(position==Bimp.getTempSelectBitmap().size()){
            Glide.with(context).load(Integer.valueOf(R.drawable.pic_upload)).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.imageView);
            if (position == 3) {
                holder.imageView.setVisibility(View.GONE);
            }
        }else{
            // Each list element is cast to ImageItem. thumbnail(0.1f) shows a tenth-size load
            // first, and the placeholder covers both loading and failure.
            Glide.with(context).load(((ImageItem) Bimp.getTempSelectBitmap().get(position)).getImagePath()).thumbnail(0.1f) .placeholder(R.drawable.place_img).error(R.drawable.place_img).into(holder.imageView);
        }

        return convertView;
    }

    public class ImageViewHolder {
        private ImageView imageView;
    }
}
