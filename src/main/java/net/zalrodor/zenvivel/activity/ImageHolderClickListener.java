/*
 * Click handler on LoadActivity's image holder fragment that passes the click to VdsAgent and then
 * lets LoginNavigator route from the fragment's host activity, the same navigation call
 * FirstEnterTask makes.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.utils.LoginNavigator;

class ImageHolderClickListener implements View.OnClickListener {
    final LoadActivity.ImageHolderFragment fragment;

    ImageHolderClickListener(LoadActivity.ImageHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        LoginNavigator.navigate(fragment.getActivity());
    }
}
