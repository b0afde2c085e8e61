/*
 * Bottom share sheet at full screen width whose entries come from a NewShareBean menu shown in a
 * four-column grid. onCreate lays out the window and binds the grid and close icon; setMenu must
 * follow it, since it uses the grid found there. Taps travel from the adapter through
 * ShareItemClickListener to the listener set with setOnItemClick, and the close icon dismisses
 * through CloseClickListener.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.adapter.WebViewBottomDialogRecycleAdapter;
import net.zalrodor.zenvivel.model.NewShareBean;

public class ShareMenuDialog extends Dialog  {
    private RecyclerView recyclerView;
    private ImageView closeView;
    private Context context;
    /**
     * Read at tap time by ShareItemClickListener, so it may be set before or after setMenu; while
     * it is null, taps are ignored.
     */
    OnShareItemClickListener listener;


    public interface OnShareItemClickListener{
        void onClickItem(int position);
    }
    public ShareMenuDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share2);
        Window dialogWindow = this.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
//      获得窗口的属性
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.BOTTOM;
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p2 = getWindow().getAttributes();
        p2.width = d.getWidth();
        dialogWindow.setAttributes(p2);
        initViews();

    }

    public void setOnItemClick(OnShareItemClickListener itemClickListener){
        listener = itemClickListener;
    }
    private void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.share_type_recycle_view);
        closeView = (ImageView) findViewById(R.id.close_share_img);
        closeView.setOnClickListener(new CloseClickListener(this));
    }
    public void setMenu(NewShareBean newShareBean){
            List<NewShareBean.MenuBean> menuBeans = newShareBean.getMenu();
            // A null or empty menu returns early and leaves the grid as it was, with no adapter if
            // this is the first call.
            if(menuBeans == null || menuBeans.isEmpty()){
                return;
            }
            GridLayoutManager manager = new GridLayoutManager(context,4);
            recyclerView.setLayoutManager(manager);
            // The cast requires getMenu to return an ArrayList; each call builds a fresh layout
            // manager and adapter that replace the previous ones.
            WebViewBottomDialogRecycleAdapter adapter = new WebViewBottomDialogRecycleAdapter(context, (ArrayList<NewShareBean.MenuBean>) menuBeans);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ShareItemClickListener(this));
    }
}
