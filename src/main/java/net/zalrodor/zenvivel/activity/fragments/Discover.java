/*
 * Empty fragment with only the default Fragment behavior.
 */
package net.zalrodor.zenvivel.activity.fragments;

import androidx.fragment.app.Fragment;

public class Discover extends Fragment {
}
