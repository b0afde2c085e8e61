/*
 * Lists the two location permissions with whether each is currently granted, and lets the user act
 * on each row. Tapping a row that is off records its position and calls an annotated method
 * carrying the permission list, rationale and request code. Those methods set onOff in the shared
 * authoritys list and refresh the adapter. Tapping a row that is on opens the app's system details
 * page instead. Permission results from the system are passed on to SendPermissionByUtil.
 */
package fenlera.me.module.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import permissionaop.PermissionRequest
import permissionaop.PermissionBefore
import permissionaop.PermissionDenied
import permissionaop.PermissionNoAskDenied

import fenlera.aop.module.permis.Permission
import fenlera.aop.module.permis.ResultPermissionCall
import fenlera.aop.module.util.SendPermissionByUtil
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.me.module.R
import fenlera.me.module.adapter.MeAuthorityAdapter
import fenlera.me.module.databinding.MeAuthorityManagementActivityBinding
import fenlera.me.module.http.MeSearchViewModel
import fenlera.me.module.model.AuthorityDto
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

class MeAuthorityManagementActivity : BaseAppBVMActivity<MeAuthorityManagementActivityBinding,MeSearchViewModel>() {

    /**
     * The same list instance is given to the adapter, so setting onOff here changes what the
     * adapter displays once it is notified. The order of rows is fine location first, then coarse
     * location.
     */
    private var authoritys = ArrayList<AuthorityDto>()
    private val authorityAdapter by lazy { MeAuthorityAdapter() }
    /**
     * Holds the adapter position of the last tapped row that was off. writeStorage and camera
     * index authoritys with it, so it must be set before they run.
     */
    private var requestPosition = 0

    override fun initBarHelperConfig(): BarHelperConfig? {
        return BarHelperConfig.builder().setBack(true)
                .setTitle("权限管理")
                .setBgColor(R.color.white)
                .build()
    }

    override fun initialize(savedInstanceState: Bundle?) {

        // Each permission is checked on its own, and exactly one row is added per permission with
        // onOff equal to the current grant. If fine is granted but coarse is not, the list becomes
        // [fine on, coarse off].
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            authoritys.add(AuthorityDto(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    "允许畅行访问确切位置信息",
                    "用于查询您附近的加油站、基于位置查找、展示周边油站信息，以及使用导航功能。", false))
        }else{
            authoritys.add(AuthorityDto(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    "允许畅行访问确切位置信息",
                    "用于查询您附近的加油站、基于位置查找、展示周边油站信息，以及使用导航功能。", true))
        }
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            authoritys.add(AuthorityDto(Manifest.permission.ACCESS_COARSE_LOCATION,
            "允许畅行访问大致位置信息",
            "用于查询您附近的加油站、基于位置查找、展示周边油站信息，以及使用导航功能。", false))
        }else{
            authoritys.add(AuthorityDto(Manifest.permission.ACCESS_COARSE_LOCATION,
                    "允许畅行访问大致位置信息",
                    "用于查询您附近的加油站、基于位置查找、展示周边油站信息，以及使用导航功能。", true))
        }

            // The list is filled before it is handed to the adapter, and setHasFixedSize relies on
            // the row count not changing after this point.
            authorityAdapter.setItems(authoritys)
            binding.authorityRecycler.adapter = authorityAdapter
            binding.authorityRecycler.layoutManager = LinearLayoutManager(this)
            val spaceItemDecoration = SpaceItemDecoration(10)
            binding.authorityRecycler.addItemDecoration(spaceItemDecoration)
            binding.authorityRecycler.setHasFixedSize(true)
            authorityAdapter.onItemClickListener =
                    object : BaseRecyclerAdapter.OnItemClickListener<AuthorityDto> {
                        override fun onItemClick(holder: Any, item: AuthorityDto, position: Int) {
                            // Continuing the example above, tapping the coarse row (position 1)
                            // stores requestPosition = 1 and calls location().
                            if (!item.onOff){
                                requestPosition = position
                                when (item.permission) {
                                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                                        location()
                                    }
                                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                                        location()
                                    }
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                        writeStorage()
                                    }
                                }
                            }else{
                                // Already granted: open the app's system settings page
                                val intent = Intent()
                                // The settings screen is launched with an explicit action string
                                // and a package: URI that carries this app's own package name.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }
                        }
                    }

    }

    override fun layoutRes(): Int = R.layout.me_authority_management_activity

    override fun createViewModel(): MeSearchViewModel = MeSearchViewModel()

    /**
     * The body makes no request itself. It only marks the row at requestPosition as on and redraws
     * the list.
     */
    @Permission(value = [Manifest.permission.CAMERA],
            rationale = "您已经关闭相机权限，请打开相机权限",
            requestCode = 111)
    @Throws(Throwable::class)
    fun camera() {
        authoritys[requestPosition].onOff = true
        authorityAdapter.notifyDataSetChanged()
    }

    @Permission(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE],
            rationale = "您已经关闭存储权限，请打开存储权限",
            requestCode = 112)
    fun writeStorage() {
        authoritys[requestPosition].onOff = true
        authorityAdapter.notifyDataSetChanged()
    }

    /**
     * This covers both location permissions under request code 113. Unlike writeStorage, the body
     * looks rows up by permission rather than by requestPosition.
     */
    @Permission(value = [Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION],
            rationale = "您已经定位权限，请打开定位权限",
            requestCode = 113)
    fun location() {
        // Both location permissions are granted together, so both location rows are marked on.
        authoritys.forEach {
            if (it.permission == Manifest.permission.ACCESS_FINE_LOCATION ||
                    it.permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
                it.onOff = true
            }
        }
        authorityAdapter.notifyDataSetChanged()
    }

    @PermissionRequest
    fun goPermissions(permissions: Array<String>, requestCode: Int, rationale: String, call: ResultPermissionCall) {
        SendPermissionByUtil.getInstance()
                .goPermissions(this, *permissions, requestCode = requestCode, rationale = rationale, call = call)
    }

    /**
     * The system result is handed to the same singleton that received the request, so its pending
     * callback can be resolved by requestCode.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SendPermissionByUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun injectTarget(): View? = null

    /**
     * The annotated hooks for the rationale, denial and "don't ask again" denial have empty
     * bodies. Because of that, a denied request leaves every row unchanged.
     */
    @PermissionBefore
    fun permissionBefore(rationale: String) {
    }

    @PermissionDenied
    fun permissionDenied(requestCode: Int, denyList: List<String>) {
    }

    @PermissionNoAskDenied
    fun permissionNoAskDenied(requestCode: Int, denyNoAskList: List<String>) {
    }

}
