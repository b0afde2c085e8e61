/*
 * Shakes a view sideways: each frame moves it along x by a sine of elapsed time, scaled by
 * mWaveRange.
 */
package net.zalrodor.zenvivel.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MainViewLightAni extends Animation {

	/**
	 * 正弦次数
	 */
	private int mWaveTimes = 5;
	/**
	 * 波动范围
	 */
	private int mWaveRange = 50;

	public MainViewLightAni() {
	}

	/**
	 * 
	 * @param mWaveTimes
	 *            正弦次数
	 * @param mWaveRange
	 *            波动范围，值越大，范围越大
	 */
	public MainViewLightAni(int mWaveTimes, int mWaveRange) {
		this.mWaveTimes = mWaveTimes;
		this.mWaveRange = mWaveRange;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// With the defaults (5, 50), t=0.1 gives sin(π/2)=1, an offset of 50. t=1 gives sin(5π)≈0,
		// and the int cast truncates that to 0, so the view ends where it started.
		double sineValue = Math.sin(interpolatedTime * Math.PI
				* mWaveTimes);
		// 偏移值，根据波动范围和正弦值计算
		int offset = (int) (sineValue * mWaveRange);
		transformation.getMatrix().setTranslate(offset, 0);
	}

}
