/*
 * Forwards each candidate point that the ZXing decoder reports during a scan to the viewfinder
 * view, which collects it through addPossibleResultPoint.
 */
package QR.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 将解码过程中发现的可能结果点交给取景框视图
 *
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

	/**
	 * The view that receives every reported point.
	 */
	private final ViewfinderView viewfinder;

	public ViewfinderResultPointCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}
	/**
	 * 把可能的结果点添加到取景框视图
	 */
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinder.addPossibleResultPoint(point);
	}

}
