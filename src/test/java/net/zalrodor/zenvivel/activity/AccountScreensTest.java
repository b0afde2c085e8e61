package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay password, real name, ID-card audit, bound phone, invoice titles and the identity tips, against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ScreenCase {

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void typePassword(Activity screen, String pwd) {
        ((EditText) screen.findViewById(R.id.input_pwd)).setText(pwd);
    }

    @Test
    public void setsThenChangesThePayPassword() throws Exception {
        signIn("13700000001");
        Intent set = new Intent(app, SetPayPasswordActivity.class).putExtra("title_text", "设置密码");
        typePassword(start(SetPayPasswordActivity.class, set), "135790");
        Intent again = nextStarted();
        assertEquals(SetPayPasswordActivity.class.getName(), again.getComponent().getClassName());
        SetPayPasswordActivity confirm = start(SetPayPasswordActivity.class, again);
        typePassword(confirm, "135790");
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(() -> (Boolean) SpUtils.get(app, "is_has_pay_pwd_myself", false));

        // Changing it: the old password is checked at the server, then the new one is asked for.
        start(PayPasswordManageActivity.class, new Intent(app, PayPasswordManageActivity.class)).gotoReSetPwd(null);
        ModifyPayPasswordActivity modify = start(ModifyPayPasswordActivity.class, nextStarted());
        typePassword(modify, "000000");
        assertEquals("原支付密码错误", waitFor(ShadowToast::getTextOfLatestToast));
        typePassword(modify, "135790");
        Intent next = nextStarted();
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("135790", next.getStringExtra("old_pay_pwd"));
    }

    @Test
    public void confirmTappedBeforeTheSecondEntryAsksForThePasswordAgain() throws Exception {
        Intent set = new Intent(app, SetPayPasswordActivity.class).putExtra("title_text", "设置密码");
        typePassword(start(SetPayPasswordActivity.class, set), "135790");
        SetPayPasswordActivity confirm = start(SetPayPasswordActivity.class, nextStarted());
        confirm.findViewById(R.id.confirm).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordAsksForIdCardPhotos() throws Exception {
        signIn("13700000002");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PayPasswordManageActivity manage = start(PayPasswordManageActivity.class, new Intent(app, PayPasswordManageActivity.class));
        manage.gotoForgetPwd(null);
        assertEquals(UpLoadOilCardPicActivity2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void realNameCheckLeadsToSettingThePayPassword() throws Exception {
        signIn("13700000003");
        QualifyCenterActivity qualify = start(QualifyCenterActivity.class, new Intent(app, QualifyCenterActivity.class)
                .putExtra("qualify_state", 0).putExtra("from_setting", true));
        ((EditText) qualify.findViewById(R.id.et_name)).setText("张三");
        ((EditText) qualify.findViewById(R.id.et_idCardNo)).setText("11010519491231002X");
        assertTrue(qualify.findViewById(R.id.btn_submit).isEnabled());
        qualify.findViewById(R.id.btn_submit).performClick();
        Intent next = nextStarted();
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("设置密码", next.getStringExtra("title_text"));
        assertTrue(qualify.isFinishing());
    }

    @Test
    public void changesTheBoundPhoneWithTheSmsCode() throws Exception {
        signIn("13700000004");
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent(app, BindPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.phone_input)).setText("13700000005");
        bind.findViewById(R.id.getcodebtn).performClick();
        String code = waitFor(() -> smsCode("13700000005"));
        waitFor(() -> app.getString(R.string.get_code_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.identifying_code)).setText(code);
        bind.findViewById(R.id.submit_btn).performClick();
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    @Test
    public void aMistypedBindCodeIsCheckedAtTheServer() throws Exception {
        signIn("13700000008");
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent(app, BindPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.phone_input)).setText("13700000009");
        bind.findViewById(R.id.getcodebtn).performClick();
        String wrong = "000000".equals(waitFor(() -> smsCode("13700000009"))) ? "111111" : "000000";
        waitFor(() -> app.getString(R.string.get_code_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.identifying_code)).setText(wrong);
        bind.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!bind.isFinishing());
    }

    /** The SMS code the stand-in last sent to phone, from its log (the user's text message). */
    private static String smsCode(String phone) {
        String code = null;
        for (String line : http.log()) if (line.startsWith("SMS code for " + phone)) code = line.substring(line.lastIndexOf(": ") + 2);
        return code;
    }

    @Test
    public void addsAndListsInvoiceTitles() throws Exception {
        signIn("13700000006");
        ChangeInvoiceTitleActivity list = start(ChangeInvoiceTitleActivity.class, new Intent(app, ChangeInvoiceTitleActivity.class));
        waitFor(() -> logged("userInvoiceOper.do"));
        WriteInvoiceTitleActivity write = start(WriteInvoiceTitleActivity.class, new Intent(app, WriteInvoiceTitleActivity.class));
        ((EditText) write.findViewById(R.id.wi_et_title)).setText("示例科技有限公司");
        write.findViewById(R.id.wi_tv_sure).performClick();
        waitFor(write::isFinishing);
        ChangeInvoiceTitleActivity again = start(ChangeInvoiceTitleActivity.class, new Intent(app, ChangeInvoiceTitleActivity.class));
        ListView titles = again.findViewById(R.id.invoice_list);
        waitFor(() -> titles.getAdapter() != null && titles.getAdapter().getCount() > titles.getHeaderViewsCount() + titles.getFooterViewsCount());
    }

    @Test
    public void privateCarTipsRegisterTheCarTypeAndOtherTipsClose() throws Exception {
        signIn("13700000007");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrivateCarTipsActivity tips = start(PrivateCarTipsActivity.class, new Intent(app, PrivateCarTipsActivity.class));
        tips.findViewById(R.id.toRegister).performClick();
        waitFor(() -> logged("/oreo/rs/register/type/v3"));

        NoSupportPrivateCarActivity none = start(NoSupportPrivateCarActivity.class, new Intent(app, NoSupportPrivateCarActivity.class));
        none.findViewById(R.id.expand_close_btn).performClick();
        assertTrue(none.isFinishing());

        PartnerIdentityActivity partner = start(PartnerIdentityActivity.class, new Intent(app, PartnerIdentityActivity.class).putExtra("imgUrl", ""));
        partner.findViewById(R.id.go_home_btn).performClick();
        assertEquals(KMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savesAShownImage() {
        String url = "http://127.0.0.1:" + http.port() + "/img/share.png";
        ShowImageActivity show = start(ShowImageActivity.class, new Intent(app, ShowImageActivity.class)
                .putExtra("image_path", url).putExtra("can_delete_pic", false));
        show.findViewById(R.id.bottom_btn).performClick();
        waitFor(show::isFinishing);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idCardPhotosAreTakenAndSentForAudit() throws Exception {
        signIn("13700000008");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpLoadOilCardPicActivity2 photos = start(UpLoadOilCardPicActivity2.class, new Intent(app, UpLoadOilCardPicActivity2.class));
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        android.hardware.Camera camera = android.hardware.Camera.open();
        // The camera hands the screen two shots: the front, then the back of the card.
        photos.jpegPictureCallback.onPictureTaken(jpeg.toByteArray(), camera);
        photos.jpegPictureCallback.onPictureTaken(jpeg.toByteArray(), camera);
        photos.findViewById(R.id.btn_submit).performClick();
        Intent done = nextStarted();
        assertEquals(QualifyCenterActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, done.getIntExtra("qualify_state", -1));
        assertTrue(logged("sent ID-card photos for audit"));
    }
}
