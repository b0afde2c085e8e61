/*
 * Shows a single static tip picture: the tip drawable is decoded into a Bitmap by the project's
 * BitmapUtils.createBitmap and placed in the detail ImageView.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.BitmapUtils;

public class RedpagerDetail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getcoupons_two);
		Bitmap bitmap = BitmapUtils.createBitmap(getResources(), R.drawable.tip);
		ImageView detail = (ImageView) findViewById(R.id.detail);
		detail.setImageBitmap(bitmap);
	}

}
