/*
 * Shows and edits the user's profile: avatar, nickname, gender, birthday, invoice title and
 * identity type. onCreate loads the avatar URL from the launching Intent, binds the row clicks to
 * onClick, and fills the rows from AppPreferences and SpUtils through refreshUserInfo. Changing
 * the avatar goes through a permission check, the picker dialog, the camera or album, a system
 * crop into imagePath, and then onActivityResult, which shows the thumbnail and starts a
 * background thread. The companion object gives code outside the class access to shared state such
 * as imagePath, headBitmap, gender and headImg, and to several private methods.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.umeng.analytics.MobclickAgent

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.ChangeInvoiceTitleActivity
import net.zalrodor.zenvivel.registertype.RegisterTypeTask
import net.zalrodor.zenvivel.myview.CommonItemView
import net.zalrodor.zenvivel.myview.SelectPicDialog
import net.zalrodor.zenvivel.net.FileApi
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.BitmapCompressor
import net.zalrodor.zenvivel.utils.ImageFileFactory
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.DatePickerDialog
import net.zalrodor.zenvivel.widget.RoundImageView

class UserInfoActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set to this in initHead and null until then, so the safe calls made through it are skipped
     * if they run before onCreate's setup.
     */
    private var context: Context? = null
    /**
     * Created in initHead; refreshUserInfo reads gender, birthday and car type through it, and
     * showGenderDialog reads the preselected gender.
     */
    internal var userPrefs: AppPreferences? = null

    /**
     * Request codes 160, 161 and 162 tell onActivityResult which step returned: album pick, camera
     * capture or crop.
     */
    internal val albumRequestCode = 160
    internal val cameraRequestCode = 161
    private val cropRequestCode = 162
    /**
     * Shared by the nickname and invoice editors; onActivityResult has no branch for it, so those
     * results only reach super.
     */
    private val editRequestCode = 1
    /**
     * Checked together before the photo dialog opens; onRequestPermissionsResult treats an
     * ungranted index 0 (the camera entry) differently from the storage entries.
     */
    internal val cameraPermissions = arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val locationPermissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION")
    /**
     * Matched in onRequestPermissionsResult so that RegisterTypeTask runs once the location prompt
     * has been answered.
     */
    private val locationRequestCode = 48

    /**
     * Thumbnail of the cropped avatar; once it is set, refreshUserInfo shows it in place of the
     * image Glide loaded from the URL.
     */
    internal var headBitmap: Bitmap? = null
    internal var photoDialog: SelectPicDialog? = null
    /**
     * Source picture for cropImage: either the camera output Uri from openCamera or the Uri an
     * album pick returns.
     */
    private var imageUri: Uri? = null
    /**
     * 0 means unset, and saveGender and updateUserInfo both skip it; refreshUserInfo shows 1 and 2
     * with the two gender labels.
     */
    internal var gender: Int = 0
    internal var headImg: String? = null
    /**
     * Crop output path built by cropImage and read back when the crop result arrives;
     * uploadHeadImage dereferences it with !!, so it must be set first.
     */
    private var imagePath: String? = null
    private var imageFile: File? = null

    /**
     * Also sets context and userPrefs, which refreshUserInfo and the dialogs read, so onCreate has
     * to call this before refreshUserInfo.
     */
    private fun initHead() {
        val headerPortrait = intent.getStringExtra("user_header_portrait")
        Glide.with(this).load(headerPortrait).placeholder(
                R.drawable.myself_icon).into(findViewById<RoundImageView>(R.id.user_head_icon))
        context = this
        userPrefs = AppPreferences(this)
    }

    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.user_icon_rl).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.user_nike_name).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.user_gender).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.user_birthday).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.invoice_manager).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.user_identity).setOnClickListener(this)
    }

    private fun openCamera() {
        val cropFile = ImageFileFactory().newCropFile()
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "net.zalrodor.zenvivel.fileprovider", cropFile)
        } else {
            Uri.fromFile(cropFile)
        }
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only on N and later, matching the branch that built a content Uri; the intent flag
            // carries read access to the camera app.
            context?.grantUriPermission("net.zalrodor.zenvivel", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * Writes the gender field under the "gender" key, which refreshUserInfo and showGenderDialog
     * read; an unset 0 is not written, so any earlier stored choice stays.
     */
    private fun saveGender() {
        val editor = AppPreferences(this).edit()
        if (gender != 0) {
            editor.putInt("gender", gender)
            editor.apply()
        }
    }

    /**
     * The preselection comes from the stored value, not the gender field. Only a stored 2 selects
     * the female button, so 1, 0 or a missing value preselects the male button. Each button's
     * listener receives both this activity and the dialog.
     */
    private fun showGenderDialog() {
        val view = View.inflate(this, R.layout.gender_dialog, null)
        val dialog = Dialog(this, R.style.dialog)
        dialog.setContentView(view)

        val maleBtn = view.findViewById<ImageView>(R.id.male_btn)
        val femaleBtn = view.findViewById<ImageView>(R.id.female_btn)
        val gender = userPrefs?.getInt("gender")
        if (gender == 2) {
            maleBtn.isSelected = false
            femaleBtn.isSelected = true
        } else {
            maleBtn.isSelected = true
            femaleBtn.isSelected = false
        }
        maleBtn.setOnClickListener(GenderMaleClickListener(this, dialog))
        femaleBtn.setOnClickListener(GenderFemaleClickListener(this, dialog))
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Starts from the row's current text. Empty text or the placeholder falls back to the fixed
     * year, month and day below. Otherwise the slash-separated display form is split: "Y/M/D"
     * becomes "Y M D" and then three ints. Text with fewer than three parts, or with a part that
     * is not a number, throws during parsing.
     */
    private fun showBirthdayPicker() {
        val item = findViewById<CommonItemView>(R.id.user_birthday)
        val timeStr = item.desc
        val year: Int
        val month: Int
        val day: Int
        if (TextUtils.isEmpty(timeStr) || TextUtils.equals("请选择生日", timeStr)) {
            year = 1987
            month = 6
            day = 15
        } else {
            val encodeSpacesString = timeStr.replace("/", " ")
            val splits = encodeSpacesString.split(" ")

            year = splits[0].toInt()
            month = splits[1].toInt()
            day = splits[2].toInt()
        }
        val dialog = DatePickerDialog(context, year, month, day)
        dialog.setTitle("生日")
        dialog.setOnTimeSetLisntener(BirthdayPickerListener(this))
        dialog.show()

    }


    /**
     * Creates the picker dialog once and reuses it; the isFinishing check keeps it from being
     * shown on an activity that is closing. The three click listeners are set again on every call,
     * after show.
     */
    private fun showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = SelectPicDialog(this)
        }
        if (isFinishing) {
            return
        }
        val dialog = photoDialog
        if (dialog != null) {
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
        photoDialog?.setFromAlbumClickListener(PickImageClickListener3(this))
        photoDialog?.setFromCameraClickListener(PhotoPermissionClickListener(this))
        photoDialog?.setCancelClickListener(UserInfoDismissClickListener(this))
    }

    /**
     * Sends the file at imagePath as a multipart part named file1, with a fixed file name and a
     * generic binary type. The call runs asynchronously, and UserInfoResponseCallback receives the
     * result.
     */
    private fun uploadHeadImage() {
        val file = File(imagePath!!)

        val part = MultipartBody.Part.createFormData("file1", "textfile.jpg", RequestBody.create(MediaType.parse("application/octet-stream"), file))


        val api = NetworkManager.createApi(FileApi::class.java)
        val call = api.uploadPic(part)
        call.enqueue(UserInfoResponseCallback(this))
    }

    /**
     * Re-reads every profile value from storage rather than from fields, so it can run again after
     * any edit; it returns at once if the activity is finishing.
     */
    internal fun refreshUserInfo() {
        if (isFinishing) {
            return
        }
        // SpUtils.get falls back to "" when no name is stored; the cast assumes that a String was
        // saved under this key.
        val userName = SpUtils.get(this, "user_nice_name", "") as String
        if (!TextUtils.isEmpty(userName)) {
            val userNickName = findViewById<CommonItemView>(R.id.user_nike_name)
            userNickName.desc = userName
        } else {
            val userNickName = findViewById<CommonItemView>(R.id.user_nike_name)
            userNickName.desc = "请设置昵称"
        }
        // A local read from storage that shadows the gender field.
        val gender = userPrefs?.getInt("gender")
        if (gender == 1) {
            val userGender = findViewById<CommonItemView>(R.id.user_gender)
            userGender.desc = "男"
        } else if (gender == 2) {
            val userGender = findViewById<CommonItemView>(R.id.user_gender)
            userGender.desc = "女"
        } else {
            val userGender = findViewById<CommonItemView>(R.id.user_gender)
            userGender.desc = "请选择性别"
        }
        // Stored with spaces and shown with slashes: "Y M D" becomes "Y/M/D", the form that
        // showBirthdayPicker splits apart again.
        var birthday = userPrefs?.getString("birthday")
        if (!TextUtils.isEmpty(birthday)) {
            val desc = birthday!!.replace(" ", "/")
            val userBirthday = findViewById<CommonItemView>(R.id.user_birthday)
            userBirthday.desc = desc
        } else {
            val userBirthday = findViewById<CommonItemView>(R.id.user_birthday)
            userBirthday.desc = "请选择生日"
        }

        val carTypeName = userPrefs?.getString("car_type_name")
        // With no stored car type name, the row keeps whatever text the layout gave it.
        if (!carTypeName.isNullOrEmpty()) {
            val userCarType = findViewById<CommonItemView>(R.id.user_identity)
            userCarType.desc = carTypeName?.trim()
        }

        // Set only after a successful crop in this activity, so a fresh launch shows the image
        // loaded by Glide.
        if (headBitmap != null) {
            val roundImageView = findViewById<RoundImageView>(R.id.user_head_icon)
            roundImageView.setImageBitmap(headBitmap)
        }
    }

    /**
     * Static wrappers that let code outside the class read and write the activity's fields and
     * call openCamera, saveGender, refreshUserInfo and updateUserInfo. The setters take non-null
     * values, so none of them can clear a field.
     */
    companion object {
        fun getCameraRequestCode(activity: UserInfoActivity): Int {
            return activity.cameraRequestCode
        }

        fun getAlbumRequestCode(activity: UserInfoActivity): Int {
            return activity.albumRequestCode
        }

        fun getUserPrefs(activity: UserInfoActivity): AppPreferences? {
            return activity.userPrefs
        }

        fun getHeadBitmap(activity: UserInfoActivity): Bitmap? {
            return activity.headBitmap
        }

        fun getImagePath(activity: UserInfoActivity): String? {
            return activity.imagePath
        }

        fun getPhotoDialog(activity: UserInfoActivity): SelectPicDialog? {
            return activity.photoDialog
        }

        fun getHeadImg(activity: UserInfoActivity): String? {
            return activity.headImg
        }

        fun getGender(activity: UserInfoActivity): Int {
            return activity.gender
        }

        fun getCameraPermissions(activity: UserInfoActivity): Array<String> {
            return activity.cameraPermissions
        }

        fun invokeOpenCamera(activity: UserInfoActivity) {
            activity.openCamera()
        }

        fun invokeSaveGender(activity: UserInfoActivity) {
            activity.saveGender()
        }

        fun invokeRefreshUserInfo(activity: UserInfoActivity) {
            activity.refreshUserInfo()
        }

        fun setUserPrefs(activity: UserInfoActivity, userPrefs: AppPreferences) {
            activity.userPrefs = userPrefs
        }

        fun setHeadBitmap(activity: UserInfoActivity, headBitmap: Bitmap) {
            activity.headBitmap = headBitmap
        }

        fun setImagePath(activity: UserInfoActivity, imagePath: String) {
            activity.imagePath = imagePath
        }

        fun setPhotoDialog(activity: UserInfoActivity, photoDialog: SelectPicDialog) {
            activity.photoDialog = photoDialog
        }

        fun setGender(activity: UserInfoActivity, gender: Int) {
            activity.gender = gender
        }

        fun invokeUpdateUserInfo(activity: UserInfoActivity, userName: String, gender: Int, birthday: String) {
            activity.updateUserInfo(userName, gender, birthday)
        }

        fun setHeadImg(activity: UserInfoActivity, headImg: String) {
            activity.headImg = headImg
        }

    }

    /**
     * Runs with the flag set to true. When location is refused, onRequestPermissionsResult starts
     * the same task with false, so the task starts whether or not the permission is granted.
     */
    private fun getLocationAndRequestRegisterType() {
        val registerTypeTask = RegisterTypeTask(this, 4, true)
        registerTypeTask.start()
    }

    /**
     * If both location permissions are already held, the task starts at once; otherwise the answer
     * arrives in onRequestPermissionsResult under locationRequestCode.
     */
    private fun checkLocationPermissions() {
        if (PermissionUtils.hasPermissions(this, locationPermissions)) {
            getLocationAndRequestRegisterType()
        } else {
            ActivityCompat.requestPermissions(this, locationPermissions, locationRequestCode)
        }
    }

    /**
     * Passes the row's current text as the starting title, with isCreateOrderFrom set to false
     * when launched from here.
     */
    private fun openInvoiceManager() {
        MobclickAgent.onEvent(this, "Android_SureFillInfosPage")
        MobclickAgent.onEvent(this, "InvoiceManager_addInvoice_hit")
        val invoiceIntent = Intent(this, ChangeInvoiceTitleActivity::class.java)
        val invoiceManager = findViewById<CommonItemView>(R.id.invoice_manager)
        invoiceIntent.putExtra("invoice_title", invoiceManager.desc)
        invoiceIntent.putExtra("isCreateOrderFrom", false)
        startActivityForResult(invoiceIntent, editRequestCode)
    }

    /**
     * Passes the row's current nickname text to the editor, under the shared editRequestCode.
     */
    private fun openNickNameEditor() {
        MobclickAgent.onEvent(this, "Android_SureFillInfosPage")
        val nickNameIntent = Intent(this, ChangeNickNameActivity::class.java)
        val userNickName = findViewById<CommonItemView>(R.id.user_nike_name)
        nickNameIntent.putExtra("nick_name", userNickName.desc)
        startActivityForResult(nickNameIntent, editRequestCode)
    }


    /**
     * Uses request code 199, which onRequestPermissionsResult matches to open the photo dialog or,
     * if any permission is refused, to show a toast and finish the activity.
     */
    private fun checkCameraPermissions() {
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {

            showPhotoDialog()
        } else {
            ActivityCompat.requestPermissions(this, cameraPermissions, 199)
        }
    }

    /**
     * Builds a new output path of the form <external storage>/<current millis>.jpg, so each crop
     * writes a fresh file, and asks the system crop activity for a square 150 by 150 JPEG written
     * there. Because return-data is false, the picture is read back from imagePath when
     * cropRequestCode returns, not from the result Intent.
     */
    private fun cropImage() {
        imagePath = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + ".jpg"
        imageFile = File(imagePath!!)
        val imageUri = Uri.fromFile(imageFile)
        val intent = Intent("com.android.camera.action.CROP")
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.grantUriPermission("net.zalrodor.zenvivel", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // the picked or captured picture is the crop source, the new file is its output
        intent.setDataAndType(this.imageUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 150)
        intent.putExtra("outputY", 150)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, cropRequestCode)
    }

    /**
     * A cancelled step returns before super is called. Camera and album results both lead to
     * cropImage, and the crop result loads the thumbnail. Any exception while loading is shown as
     * a toast with its text instead of crashing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_CANCELED) {
            return
        }

        when (requestCode) {
            cameraRequestCode -> if (resultCode == RESULT_OK) {
                cropImage()
            }
            // Both handlers do the same thing: keep the returned Uri and crop it.
            albumRequestCode -> if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleKitKatPick(data)
            } else {
                handleLegacyPick(data)
            }
            cropRequestCode -> if (!TextUtils.isEmpty(imagePath)) {
                try {
                    headBitmap = BitmapCompressor.loadThumbnail(imagePath!!)
                    val imageView = findViewById<RoundImageView>(R.id.user_head_icon)
                    imageView.setImageBitmap(headBitmap)
                    val thread = UserInfoLoadThread(this)
                    thread.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val toast = Toast.makeText(this, e.toString(), Toast.LENGTH_LONG)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each row is matched by comparing the clicked view with the view found by its id; a view that
     * matches none of them does nothing.
     */
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        if (view == findViewById<View>(R.id.user_icon_rl)) {

            checkCameraPermissions()

        } else if (view == findViewById<View>(R.id.user_nike_name)) {

            openNickNameEditor()

        } else if (view == findViewById<View>(R.id.user_gender)) {

            showGenderDialog()

        } else if (view == findViewById<View>(R.id.user_birthday)) {

            showBirthdayPicker()

        } else if (view == findViewById<View>(R.id.invoice_manager)) {

            openInvoiceManager()

        } else if (view == findViewById<View>(R.id.user_identity)) {

            checkLocationPermissions()
        }
    }

    /**
     * requestFeature has to run before any content is set or Android throws, so it comes before
     * setContentView. initHead must run before refreshUserInfo, because refreshUserInfo reads
     * through userPrefs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)

        MobclickAgent.onEvent(this, "Android_MyDetailInfosPage")
        MobclickAgent.onEvent(this, "Personal_information")

        initHead()
        bindClickListeners()

        refreshUserInfo()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays mean the permission request was interrupted, so no decision is made.
        if (permissions.isEmpty() || grantResults.isEmpty()) {
            return
        }
        // negative when every requested permission was granted
        val permissionIndex = PermissionUtils.getFirstUngrantedIndex(AppContext.getContext(), permissions, grantResults)
        // Only the first ungranted index matters here: 0 is the camera entry of cameraPermissions,
        // and any other index is a storage entry. Both refusals finish the activity.
        if (requestCode == cameraRequestCode) {
            if (permissionIndex < 0 && requestCode == cameraRequestCode) {
                openCamera()
            } else if (permissionIndex == 0) {
                val toast = Toast.makeText(this, "请在设置中打开拍照权限", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                finish()
            } else {
                val toast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                finish()
            }
        } else if (requestCode == locationRequestCode) {
            if (grantResults.isNotEmpty()) {
                if (permissionIndex < 0) {
                    getLocationAndRequestRegisterType()
                } else {
                    val registerTypeTask = RegisterTypeTask(this, 4, false)
                    registerTypeTask.start()
                }
            }
        } else if (requestCode == 199) {
            // Answer to checkCameraPermissions: if everything was granted, the picker dialog
            // opens; otherwise the activity closes.
            if (permissionIndex < 0) {
                showPhotoDialog()
            } else {
                val toast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                finish()
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the editors close, and asks for the
     * identity state only when the network check passes.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils.checkNetworkAvailable(this, false, null)) {
            requestIdentity()
        }
    }

    /**
     * Asynchronous; UserAuditStateCallback receives the response along with this activity.
     */
    private fun requestIdentity() {
        val apiClient = ApiClient.getInstance()
        apiClient.request(this, "/oreo/rs/user/account/identity/v5/", UserAuditStateCallback(this))
    }

    private fun handleKitKatPick(intent: Intent?) {
        imageUri = intent?.data
        cropImage()
    }

    private fun handleLegacyPick(intent: Intent?) {
        imageUri = intent?.data
        cropImage()
    }

    /**
     * Sends only the fields that carry a value, each paired with a matching "Upd" flag set to "1".
     * For example, an empty headImg, userName "abc", gender 0 and an empty birthday produce
     * {userName=abc, userNameUpd=1}. The original arguments go to ChangeUserInfoCallback along
     * with the activity.
     */
    internal fun updateUserInfo(userName: String, gender: Int, birthday: String) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(headImg)) {
            map["headImg"] = headImg!!
            map["headImgUpd"] = 1.toString()
        }
        if (!TextUtils.isEmpty(userName)) {
            map["userName"] = userName
            map["userNameUpd"] = 1.toString()
        }
        if (gender != 0) {
            map["sex"] = gender.toString()
            map["sexUpd"] = 1.toString()
        }
        if (!TextUtils.isEmpty(birthday)) {
            map["birthDate"] = birthday
            map["birthDateUpd"] = 1.toString()
        }
        val apiClient = ApiClient.getInstance()
        apiClient.requestWithParams(
                this, "/v1/user/updateUserInfo.do", map,
                ChangeUserInfoCallback(this, userName, gender, birthday))
    }

    /**
     * Replaces each space with an underscore, so "a b c" becomes "a_b_c".
     */
    fun encodeSpaces(timeStr: String): String {
        return timeStr.replace(" ", "_")
    }


}
