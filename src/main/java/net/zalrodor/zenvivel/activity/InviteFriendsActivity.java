/*
 * Shows an invite-friends screen that loads invite data from the server and lets the user share an
 * invitation to QQ or WeChat. onCreate inflates the list header, sets a preference flag and starts
 * inviteTask, which makes the server call off the main thread. On success, onPostExecute fills the
 * header texts, stores the QQ and WeChat share title, content, URL and image fields, takes the
 * award list, and attaches the header and MyAdapter to the ListView. On failure it shows a toast
 * and finishes the activity. The share dialog's buttons read those stored fields, so a share made
 * before the task finishes sends null values.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.InviteAwardAndLimit;
import ZenvivelServer.InviteFriendAndQqLimitOut;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.qqapi.BaseUiListener;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.ImageUtil;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class InviteFriendsActivity extends Activity {

    public TextView title;
    public TextView content;
    public MyAdapter adapter;
    public TextView money;
    public TextView sumMoneyDesc;
    ListView lists;
    /**
     * Award rows shown by MyAdapter. It stays null until a successful load, and the adapter
     * reports zero rows while it is null.
     */
    List<InviteAwardAndLimit> inviteAwardList;
    LinearLayout layoutview;
    /**
     * The share fields below are written only in onPostExecute and read by inviteWXFriends and
     * inviteQQFriends.
     */
    String shareWxUrl;
    String shareWxPic;
    String shareWxContent;
    String shareWxTitle;
    String shareQqUrl;
    String shareQqPic;
    String shareQqContent;
    String shareQqTitle;
    /**
     * Inflated in initView; onPostExecute adds it to the list as a header and writes the server
     * texts into its TextViews.
     */
    View headView;
    private ImageUtil iu;
    /**
     * Replaced on each WeChat share by the downloaded image scaled to 150x150.
     */
    private Bitmap shareImage;
    /**
     * Used by inviteWXFriends to record invite id 1 before the WeChat request is sent.
     */
    private EjyApp application;

    private Tencent mTencent;
    private BaseUiListener uiListener;
    private static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
    /**
     * Page opened by openInviteRule inside KWebActivity.
     */
    private static final String INVITE_RULE_URL = "http://resource.invite.example:8090/rule_html/invite_rule.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends);

        // The same uiListener instance is passed to shareToQQ and to onActivityResultData, so the
        // result of a QQ share reaches the listener that started it.
        mTencent = Tencent.createInstance(APP_ID_QQ, getApplicationContext());
        uiListener = new BaseUiListener();

        lists = (ListView) findViewById(R.id.lists);
        application = (EjyApp) getApplication();

        // initView must run before getData, because onPostExecute writes into the header TextViews
        // that initView looks up.
        initView();
        getData();
    }

    public void initView() {
        headView = View.inflate(InviteFriendsActivity.this, R.layout.invite_friends_head,
                null);
        title = (TextView) headView.findViewById(R.id.invite_head_desc1);
        content = (TextView) headView.findViewById(R.id.invite_head_desc2);
        money = (TextView) headView.findViewById(R.id.money);
        sumMoneyDesc = (TextView) headView.findViewById(R.id.sumMoneyDesc);

        // Sets invite_friend to 1 in the Config preferences on every creation; commit writes it
        // synchronously.
        Config c = new Config(InviteFriendsActivity.this);
        SharedPreferences.Editor ed = c.edit();
        ed.putInt("invite_friend", 1);
        ed.commit();
    }

    public void getData() {
        inviteTask task = new inviteTask();
        task.execute();
    }

    /**
     * 分享按钮的点击事件
     *
     * @param v
     */
    public void shareBtn(View v) {
        // Each call inflates a new dialog view and wires its three buttons; nothing is cached
        // between calls.
        View view = View.inflate(InviteFriendsActivity.this, R.layout.invite_friends_dialog, null);
        AlertDialog.Builder aldog = new AlertDialog.Builder(this);
        final AlertDialog dialog = aldog.create();
        dialog.setView(view, 0, 0, 0, 0);
        // Touching outside does not close the dialog, so only the cancel button or a share button
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView inviteQQ = (ImageView) view.findViewById(R.id.invite_qq_btn);
        inviteQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share starts before the dialog is dismissed; the QQ SDK then takes over the
                // screen.
                InviteFriendsActivity.this.inviteQQFriends();
                dialog.dismiss();
            }
        });
        ImageView inviteWX = (ImageView) view.findViewById(R.id.invite_wx_btn);
        inviteWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriendsActivity.this.inviteWXFriends();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 邀请QQ好友
     */
    private void inviteQQFriends() {
        // Keys are read by the QQ SDK's shareToQQ. The title, summary, target URL and image URL
        // come from the server share fields.
        Bundle parmas = new Bundle();
        parmas.putInt("req_type", 1);
        parmas.putString("title", shareQqTitle);
        parmas.putString("summary", shareQqContent);
        parmas.putString("targetUrl", shareQqUrl);
        parmas.putString("imageUrl", shareQqPic);
        parmas.putString("appName", "易加油");
        mTencent.shareToQQ(InviteFriendsActivity.this, parmas, uiListener);
    }

    /**
     * 邀请微信朋友
     */
    private void inviteWXFriends() {
        // 通过appId得到IWXAPI这个对象
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(this,
                "YOUR_WX_APP_ID", false);
        // 注册appId
        wxApi.registerApp("YOUR_WX_APP_ID");
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // 填写网页地址
        webpage.webpageUrl = shareWxUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 填写网页标题、描述、位图
        msg.title = shareWxTitle;
        msg.description = shareWxContent;
        // Thumbnail: the server image at shareWxPic is scaled to 150x150. If getImage returns
        // null, the bundled wechat drawable is scaled instead. Any exception is only printed, and
        // the message is still sent without a thumbnail.
        try {
            iu = new ImageUtil();
            shareImage = iu.getImage(shareWxPic, null);
            if (shareImage != null) {
                shareImage = Bitmap.createScaledBitmap(shareImage, 150, 150, true);
                msg.setThumbImage(shareImage);
            } else {
                Log.e("shareImage", "未发现动态分享图标");
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.wechat);
                Bitmap image = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                // The source bitmap is released after the scaled copy is made; only the copy is
                // attached to the message.
                thumb.recycle();
                msg.setThumbImage(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request a distinct transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the page to a chat session rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        application.setInviteId(1);
        // 调用api接口发送数据到微信
        boolean sendReq = wxApi.sendReq(req);
        // sendReq returns whether the request was handed to WeChat, not whether the share was
        // completed.
        Log.e("分享数据验证", sendReq + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Umeng page tracking is paired with onPause; the view_invite event is counted on every
        // resume, including returns from a share.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "view_invite");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Passes the rule URL and a fixed title through KWebActivity's extra keys.
     */
    public void openInviteRule(View v) {
        Intent intent = new Intent(this, KWebActivity.class);
        intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), INVITE_RULE_URL);
        intent.putExtra(KWebActivity.WebExtras.getWebTitleKey(), "活动规则");
        startActivity(intent);
    }

    /**
     * 将返回结果交给QQ SDK处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    /**
     * Builds rows for the award list. getItem and getItemId both return the position, not the
     * entry.
     */
    class MyAdapter extends BaseAdapter {

        public LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return inviteAwardList == null ? 0 : inviteAwardList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * When the list is non-null and non-empty, a recycled convertView is cast to
         * InviteFriendsItem and refilled, which relies on every row this adapter builds being an
         * InviteFriendsItem. Otherwise a new item is created.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (inviteAwardList != null && inviteAwardList.size() != 0) {
                if (convertView == null) {
                    InviteFriendsItem item = new InviteFriendsItem(InviteFriendsActivity.this);
                    item.updateView(inviteAwardList.get(position));
                    view = item;
                } else {
                    InviteFriendsItem item = (InviteFriendsItem) convertView;
                    item.updateView(inviteAwardList.get(position));
                    view = convertView;
                }
            }
            return view;
        }
    }

    /**
     * Loads invite data. onPreExecute and onPostExecute run on the UI thread around the background
     * server call in doInBackground.
     */
    class inviteTask extends AsyncTask<Void, Void, Void> {

        private InviteFriendAndQqLimitOut inviteFriendOut;
        private Dialog createLoadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog stays up until onPostExecute dismisses it in both outcomes.
            createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(InviteFriendsActivity.this,
                    "正在获取信息...", true, null);
            createLoadingDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            IceForE ie = new IceForE();
            AppUtils au = new AppUtils(InviteFriendsActivity.this);
            // The request carries the user id, version name and car type read through AppUtils.
            BasicInfov2 bin = new BasicInfov2(2, au.getUserId(),
                    au.getVersionName(), au.getCarType());
            // The result is kept in a field so onPostExecute can read it. A null result counts as
            // failure there.
            inviteFriendOut = ie.inviteFriendAddLimit0918(bin);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Success requires both a non-null result and reasonOutputI.rst being true.
            if (inviteFriendOut != null && inviteFriendOut.reasonOutputI.rst) {
                title.setText(inviteFriendOut.title);

                shareWxUrl = inviteFriendOut.shareWxUrl;
                shareWxPic = inviteFriendOut.shareWxImage;
                shareWxContent = inviteFriendOut.shareWxContent;
                shareWxTitle = inviteFriendOut.shareWxTitle;

                shareQqUrl = inviteFriendOut.shareQqUrl;
                shareQqPic = inviteFriendOut.shareQqImage;
                shareQqContent = inviteFriendOut.shareQqContent;
                shareQqTitle = inviteFriendOut.shareQqTitle;

                content.setText(inviteFriendOut.content);
                money.setText(inviteFriendOut.couponValue);
                sumMoneyDesc.setText(inviteFriendOut.InviteAwardValue);

                // The list is ensured to be non-null, but it is replaced only when the server list
                // is non-empty. An empty server list therefore keeps the previous rows, which are
                // none on the first load.
                if (inviteAwardList == null) {
                    inviteAwardList = new ArrayList<InviteAwardAndLimit>();
                }

                if (inviteFriendOut.inviteAwardListAndLimitI != null
                        && inviteFriendOut.inviteAwardListAndLimitI.size() > 0) {
                    inviteAwardList = inviteFriendOut.inviteAwardListAndLimitI;
                }
                lists.addHeaderView(headView);
                // The adapter is created once. On later runs the existing adapter is told that its
                // data changed.
                if (adapter == null) {
                    adapter = new MyAdapter(InviteFriendsActivity.this);
                    lists.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(InviteFriendsActivity.this, "请求数据失败", Toast.LENGTH_SHORT)
                        .show();
                // Without data the screen closes, because every share field would still be null.
                InviteFriendsActivity.this.finish();
            }
            // Runs after both branches, so the loading dialog is closed even when the activity is
            // finishing.
            if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
                createLoadingDialog.dismiss();
            }
        }
    }

}
