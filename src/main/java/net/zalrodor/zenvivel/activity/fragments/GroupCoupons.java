/*
 * Fragment registered as a click listener whose click handler does nothing.
 */
package net.zalrodor.zenvivel.activity.fragments;

import androidx.fragment.app.Fragment;
import android.view.View;

/**
 * Description：团购优惠券
 */
public class GroupCoupons extends Fragment implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}

}
