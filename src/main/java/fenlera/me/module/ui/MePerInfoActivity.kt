/*
 * Shows a user's profile (avatar, nickname, sex, birthday) and sends each edit to the server
 * through MeViewModel.updateUserInfo, tagged with a field code. initIntent fills the local fields
 * from the launching intent, and initialize shows them. After that, every loginInfoDto emission
 * repaints the rows. Each row opens a dialog whose result is stored locally and then sent, so the
 * next dialog and the observer see the new value. The avatar takes a longer path: photo dialog,
 * permission, Matisse picker with request code 0, onActivityResult, multipart upload, and finally
 * updateUserInfo(1, url).
 */
package fenlera.me.module.ui

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import retrofit2.Callback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import fenlera.aop.module.permis.Permission
import fenlera.aop.module.permis.ResultPermissionCall
import fenlera.aop.module.util.SendPermissionByUtil
import fenlera.common.module.api.dto.KFileBean
import fenlera.common.module.api.rxhttp.RxAppServiceFile
import fenlera.common.module.api.rxhttp.RxRetrofitFactory
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MePerInfoActivityBinding
import fenlera.me.module.dialog.MeBirthdayPickerDialog
import fenlera.me.module.dialog.MePhotoPickerDialog
import fenlera.me.module.dialog.MeSexPickerDialog
import fenlera.me.module.http.MeViewModel
import fenlera.uikit.module.EEditTextDialog
import fenlera.uikit.module.EEditTextDialogConfirmListener
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import permissionaop.PermissionDenied
import permissionaop.PermissionRequest
import permissionaop.PermissionNoAskDenied
import permissionaop.PermissionBefore
import retrofit2.Call
import retrofit2.Response

class MePerInfoActivity :
    BaseAppBVMActivity<MePerInfoActivityBinding, MeViewModel>(), View.OnClickListener {
    /**
     * Created in initialize, so an avatar click before that does nothing.
     */
    private var photoPickerDialog: MePhotoPickerDialog? = null
    private var updateNicknameDialog: EEditTextDialog? = null
    /**
     * Display label derived from the raw code in mSex; the picker and the server use mSex.
     */
    private var sex = ""
    private var avatar: String? = ""
    private var nickname: String? = ""
    private var birthday: String? = ""
    private var mSex: String? = ""
    override fun layoutRes(): Int = R.layout.me_per_info_activity
    override fun injectTarget(): View? = null
    override fun createViewModel(): MeViewModel = MeViewModel()


    /**
     * The dto supplies the nickname and birthday, but gender and avatar come from the local
     * fields, which the dialog callbacks and uploadFile set before they request the update.
     */
    private fun addObserve() {

        viewModel.loginInfoDto.observeNonNull(this) {

            // Skipped when empty so the row is not blanked, e.g. when no sex extra arrived.
            if (!TextUtils.isEmpty(sex)) {
                binding.genderText.text = sex
            }
            it.birthday?.let { s ->
                binding.birthdayText.text = validBirthday(s)
            }
            it.nickname?.let { s ->
                binding.nickNameText.text = s
            }

            setHeadPic(avatar)
        }
    }

    override fun initIntent() {
        super.initIntent()
        mSex = intent.getStringExtra("sex")
        // A code of "0" gives the first label, and any other non-empty code gives the second; a
        // missing extra leaves sex empty.
        if (!TextUtils.isEmpty(mSex)) {
            sex = if (mSex == "0") "男"
            else "女"
        }
        // let keeps the empty default when an extra is absent.
        intent.getStringExtra("avatar")?.let { avatar = it }
        intent.getStringExtra("nickname")?.let { nickname = it }
        intent.getStringExtra("birthday")?.let { birthday = it }
    }

    override fun onClick(v: View?) {
        if (null != v) {
            when (v.id) {
                R.id.me_rl_avatar -> photoPickerDialog?.show(this)
                R.id.rl_name -> {
                    updateNicknameDialog?.show(this)
                }
                R.id.rl_sex -> {
                    // Preselects the stored code, or 0 when none is stored; the callback saves the
                    // code and label before sending field code 3, so reopening and the observer
                    // both show the choice.
                    MeSexPickerDialog(
                        (if (TextUtils.isEmpty(mSex)) 0 else mSex?.toInt())!!,
                        { sex, value ->
                            this.mSex = sex.toString()
                            this.sex = value
                            viewModel.updateUserInfo(3, sex.toString())
                        }).show(this)
                }
                R.id.rl_birthday -> {
                    // The picker gets only the date part, e.g. "1990-01-02 08:00" becomes
                    // "1990-01-02".
                    val birthdayDate = validBirthday(birthday)
                    MeBirthdayPickerDialog(birthdayDate, {
                        // Stored so a reopened picker starts from the newly chosen value; field
                        // code 4 is then sent.
                        this.birthday = it
                        viewModel.updateUserInfo(4, it)
                    }).show(this)
                }
                else -> {}
            }
        }

    }

    /**
     * The photo dialog's callback reaches this method; type switches the camera capture entry on
     * or off.
     */
    @Permission(
        value = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA],
        requestCode = 112,
        rationale = "您已经关闭相机、存储权限，请打开相机、存储权限")
    fun permission(type: Boolean) {
        // Single image, uncounted, camera shots written through the given FileProvider authority;
        // request code 0 is what onActivityResult checks.
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(false)
            .capture(type)
            .captureStrategy(
                CaptureStrategy(true, "net.zalrodor.zenvivel.fileprovider"))
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(0)

    }

    @PermissionBefore
    fun permissionBefore(rationale: String) {
    }

    @PermissionNoAskDenied
    fun permissionNoAskDenied(requestCode: Int,
        denyNoAskList: MutableList<String>) {
    }

    @PermissionDenied
    fun permissionDenied(requestCode: Int, denyList: MutableList<String>) {
    }

    @PermissionRequest
    fun goPermissions(permissions: Array<String>,
        requestCode: Int,
        rationale: String,
        call: ResultPermissionCall) {
        // Hands the request to the shared helper, which onRequestPermissionsResult later feeds the
        // system's answer.
        SendPermissionByUtil.getInstance()
            .goPermissions(this, *permissions, requestCode = requestCode, rationale = rationale, call = call)
    }

    /**
     * Asks only for storage through PermissionX and then opens the same single-image picker with
     * request code 0; a permanent denial offers a settings dialog, and any denial shows a toast.
     */
    private fun openAlbum(isCapture: Boolean) {
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val mThat: MePerInfoActivity = this
        PermissionX.init(this)
            .permissions(permissionList)
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在“设置”中手动授予必要的权限",
                    "去设置",
                    "取消")
            }
            .request { allGranted, _, _ ->
                // 权限都已经授权
                if (allGranted) {
                    Matisse.from(mThat)
                        .choose(MimeType.ofImage(), false)
                        .countable(false)
                        .capture(isCapture)
                        .captureStrategy(
                            CaptureStrategy(true,
                                "net.zalrodor.zenvivel.fileprovider")
                        )
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideEngine())
                        .forResult(0)
                } else if (!allGranted) {
                    ToastUtils.showToast("权限未授权")
                }
            }
    }

    /**
     * Whether to show the default drawable is decided by the avatar field, not by url; both
     * branches crop to a circle.
     */
    private fun setHeadPic(url: String?) {

        if (TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                .load(R.drawable.me_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.avatarImage)
        } else {
            Glide.with(this)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.avatarImage)
        }
    }


    /**
     * Wires the four rows to onClick, builds both dialogs and shows the values that initIntent
     * filled.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        addObserve()

        binding.nameRow.setOnClickListener(this)
        binding.sexRow.setOnClickListener(this)
        binding.birthdayRow.setOnClickListener(this)
        binding.avatarRow.setOnClickListener(this)
        // The boolean the dialog passes becomes the capture flag of permission.
        photoPickerDialog = MePhotoPickerDialog { permission(it) }
        setHeadPic(avatar)
        binding.nickNameText.text = nickname
        binding.genderText.text = sex
        binding.birthdayText.text = validBirthday(birthday)



        // Confirming sends field code 2; the nickname field itself is not changed, and the row
        // updates only when loginInfoDto emits.
        updateNicknameDialog = EEditTextDialog.builder()
            .setTitle("修改昵称")
            .setEditTextHint("请输入想要修改的昵称")
            .addConfirmListener(object : EEditTextDialogConfirmListener {
                override fun confirm(content: String) {
                    viewModel.updateUserInfo(2, content)
                }
            }).build()


    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forward the helper never learns the outcome of the requests it started.
        SendPermissionByUtil.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * 上传服务器
     */
    private fun uploadFile(file: File?) {
        // The file goes as a raw octet stream; a null file sends nothing.
        val requestFile = file?.let { RequestBody.create(MediaType.parse("application/octet-stream"), it) }
        requestFile?.let {
            // Form field "file" with a name of "avatar_" plus the current millis, e.g.
            // avatar_1700000000000.
            val body = MultipartBody.Part.createFormData("file",
                "avatar_${System.currentTimeMillis()}",
                it)
            RxRetrofitFactory.createGson(RxAppServiceFile::class.java)
                .uploadPic(body)
                .enqueue(object : Callback<KFileBean> {
                    // Only transport failures land here; HTTP error statuses arrive in onResponse.
                    override fun onFailure(call: Call<KFileBean>, throwable: Throwable) {
                        ToastUtils.showToast("上传头像失败")
                    }

                    override fun onResponse(call: Call<KFileBean>,
                        response: Response<KFileBean>) {

                        // Retrofit gives a null body for non-2xx replies, so those end silently
                        // here.
                        response.body()?.let {
                            // Set before the update so the observer's setHeadPic loads the new url
                            // instead of the default.
                            avatar = it.url
                            viewModel.updateUserInfo(1, it.url)

                        }
                    }

                })
        }
    }


    /**
     * Returns the text before the first space: null gives "", "" gives "" (split yields [""]), and
     * a value without a space comes back whole.
     */
    private fun validBirthday(birthday: String?): String {
        val split = birthday?.split(" ")
        return split?.let {
            if (it.isEmpty()) "" else it[0]
        } ?: ""
    }

    /**
     * Toolbar with a back button, title and white background.
     */
    override fun initBarHelperConfig(): BarHelperConfig? {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle("个人资料")
            .setBgColor(R.color.white).build()
    }


    override fun onActivityResult(requestCode: Int,
        resultCode: Int,
        data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful picker result with code 0, and uploads the first selected
        // path.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Matisse.obtainPathResult(data)[0]?.let {
                uploadFile(File(it))
            }
        }
    }

}
