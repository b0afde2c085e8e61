package net.zalrodor.zenvivel.activity.fragments;

import android.support.v4.app.Fragment;

/**
 * Declares no members; everything comes from Fragment.
 */
public class Discover extends Fragment {
}
