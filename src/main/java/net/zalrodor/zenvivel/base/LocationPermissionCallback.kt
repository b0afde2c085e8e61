/*
 * Once location permission is granted, starts locating for the given fragment through
 * BaseFragment.startLocationFor.
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class LocationPermissionCallback(
        private val fragment: BaseFragment
) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        BaseFragment.startLocationFor(fragment)
    }
}
