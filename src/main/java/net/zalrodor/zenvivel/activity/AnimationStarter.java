/*
 * Runnable that starts the slide animation on the evaluate screen: it loads the translate
 * animation into the activity's slideAnimation, attaches a new TranslateEndListener to it, and
 * plays it on animatedImage.
 */
package net.zalrodor.zenvivel.activity;

import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import net.zalrodor.zenvivel.R;

class AnimationStarter implements Runnable {

	final EvaluateActivity.TranslateEndListener translateEndListener;

	AnimationStarter(EvaluateActivity.TranslateEndListener translateEndListener) {
		this.translateEndListener = translateEndListener;
	}

	@Override
	public void run() {
		translateEndListener.activity.slideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(translateEndListener.activity, R.anim.translate);
		translateEndListener.activity.slideAnimation.setAnimationListener(translateEndListener.activity.new TranslateEndListener());
		translateEndListener.activity.animatedImage.startAnimation(translateEndListener.activity.slideAnimation);
	}
}
