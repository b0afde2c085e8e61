/*
 * Centered dialog showing one remote image with a close icon, sized to 80% of the screen in both
 * directions. The image URL is fixed at construction and loaded once in onCreate; the two click
 * setters bind to views found there, so they must be called after the dialog has been shown. The
 * dialog itself sets no click behaviour on either view.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.widget.RoundImageView;

public class OperationDialog extends Dialog  {
    private Context context;
    private RoundImageView imageView;
    private String imageUrl;
    private  ImageView closeView;


    public OperationDialog(Context context,String imageUrl) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    private void initViews(){
        closeView = (ImageView) findViewById(R.id.close_dialog_iv);
        imageView = (RoundImageView) findViewById(R.id.iv_operation);
        // With a null or empty URL no request is made and the image view stays as the layout
        // defines it.
        if(!TextUtils.isEmpty(imageUrl)){
            try{
                // Any exception while starting the load is printed and swallowed, so the dialog
                // still opens without the image; ALL keeps both the original and the resized image
                // in Glide's disk cache.
                Glide.with(context).load(imageUrl).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operation);
        Window dialogWindow = this.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
//      获得窗口的属性
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p2 = getWindow().getAttributes();
        // The casts truncate; on a 1080 by 1920 display the window becomes 864 by 1536.
        p2.width = (int) (d.getWidth()*0.8);
        p2.height = (int) (d.getHeight()*0.8);
        dialogWindow.setAttributes(p2);
        initViews();

    }
    public void setCloseClickListener(View.OnClickListener listener){
        closeView.setOnClickListener(listener);
    }
    public void setRoundedImageViewClickListener(View.OnClickListener listener){
        imageView.setOnClickListener(listener);
    }
}
