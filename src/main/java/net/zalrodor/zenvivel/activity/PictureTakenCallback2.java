/*
 * Turns a captured JPEG frame into a photo cropped to the on-screen viewfinder window, hands it to
 * the activity's savePhoto, and restarts the preview. The frame is decoded at reduced size,
 * rotated 90 degrees, stretched to the SurfaceView's pixel size so that the overlay's window
 * coordinates apply to it, and then cut to that window. previewing records whether the camera
 * preview is running.
 */
package net.zalrodor.zenvivel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.utils.AppUtils;

class PictureTakenCallback2 implements Camera.PictureCallback {

	final UpLoadOilCardPicActivity2 activity;

	PictureTakenCallback2(UpLoadOilCardPicActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (data != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first decode only fills outWidth and outHeight in options and returns no
			// pixels.
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			activity.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inJustDecodeBounds = false;
			int widthRatio = options.outWidth / 800;
			int heightRatio = options.outHeight / 540;
			// The larger ratio wins. For example, a 2592x1944 frame gives 2592/800 = 3 and
			// 1944/540 = 3, so inSampleSize is 3. Frames smaller than 800x540 give 0, which the
			// decoder treats as no subsampling.
			int ratio = widthRatio > heightRatio ? widthRatio : heightRatio;
			options.inSampleSize = ratio;
			activity.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			activity.camera.stopPreview();
			activity.previewing = false;
		} else {
			// A null frame restarts the preview and returns without saving anything.
			activity.camera.startPreview();
			activity.previewing = true;
			return;
		}

		Matrix imgM4x4 = new Matrix();
		Logger.d("Bitmap宽高:" + activity.capturedBitmap.getWidth() + "##" + activity.capturedBitmap.getHeight());
		// The 90-degree turn swaps the bitmap's width and height.
		imgM4x4.postRotate(90);
		Bitmap rotateBitMap = Bitmap.createBitmap(activity.capturedBitmap, 0, 0, activity.capturedBitmap.getWidth(), activity.capturedBitmap.getHeight(), imgM4x4, false);

		/** 回收原图bitmap */
		activity.capturedBitmap.recycle();
		activity.capturedBitmap = null;

		final int surfaceViewWidth = activity.surfaceView.getWidth();//当前surface的宽度
		final int surfaceViewHeight = activity.surfaceView.getHeight();//当前surface的高度

		Logger.d("surface宽高:" + surfaceViewWidth + "##" + surfaceViewHeight);
		//图片缩放
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotateBitMap, surfaceViewWidth, surfaceViewHeight, true);
		rotateBitMap.recycle();

		final int ovlW = activity.cameraOverlay.getWindowWidth();
		final int ovlH = activity.cameraOverlay.getWindowHeight();
		final int ovlLeftX = activity.cameraOverlay.getLeftPointX();
		final int ovlLeftY = activity.cameraOverlay.getLeftPointY();

		int statusBarHeight = AppUtils.getStatusBarHeight(activity);
		Logger.d("状态栏高度:" + statusBarHeight);
		// 按取景框区域裁剪
		Bitmap finalBitmap = Bitmap.createBitmap(scaledBitmap, ovlLeftX, ovlLeftY, ovlW, ovlH);
		scaledBitmap.recycle();
		int width2 = finalBitmap.getWidth();//裁剪后的宽度
		int height2 = finalBitmap.getHeight();//裁剪后的高度

		Logger.d("width2:" + width2);
		Logger.d("height2:" + height2);
		activity.savePhoto(finalBitmap);

		// The preview restarts only after the photo is saved, and cancelAutoFocus clears any focus
		// still in progress.
		activity.camera.startPreview();
		camera.cancelAutoFocus();
		// 重新设置相机为预览状态
		activity.previewing = true;
	}
}
