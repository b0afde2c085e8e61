package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

class AboutPermissionCallback(private val holder: AboutPermissionHolder) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        // Opens the about page once the permission is granted.
        KotlinAboutActivity.openAboutPage(holder.owner.activity)
    }

}
