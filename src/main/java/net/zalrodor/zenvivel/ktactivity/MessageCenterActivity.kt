/*
 * Shows the signed-in user's messages: on creation it clears the stored new-message flag, reads
 * the user id, opens the local message database and posts a request for the user's messages while
 * a loading dialog is shown. The response goes to MessageCenterCallback, and the companion
 * functions let outside code run the private save and reload steps. Saving inserts rows into the
 * Message table; reloading reads them back, drops any older than 90 days, and fills either the
 * list adapter or the empty view. initDatabase must set userId and databaseHelper, and
 * fetchMessages must set loadingDialog, before either step runs.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.MessageCenterAdapter
import net.zalrodor.zenvivel.config.ServerConfig as ServerSwitch
import net.zalrodor.zenvivel.model.MessageCenterBean.MessageBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.message.MessageDbHelper
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog

/**
 *消息中心界面
 */

class MessageCenterActivity : AppCompatActivity() {

    //管理数据库的帮助对象
    private lateinit var databaseHelper: MessageDbHelper

    //消息数据库名字
    private val dbName = "message.db"
    /**
     * Filled from preferences in initDatabase; it limits both the query and the inserted rows to
     * one user.
     */
    private var userId = 0
    private lateinit var database: SQLiteDatabase
    private lateinit var messageAdapter: MessageCenterAdapter

    private lateinit var loadingDialog: Dialog

    /**
     * Rows are read in ascending activityDate order, so the list shows the oldest first; the
     * cursor and the database are both closed before the UI is updated.
     */
    private fun loadMessagesFromDb() {
        database = databaseHelper.readableDatabase
        val querySql = "SELECT * FROM Message WHERE userId=$userId ORDER BY activityDate asc"
        val cursor = database.rawQuery(querySql, null)
        val messageList = ArrayList<MessageBean>()
        //当前的毫秒数目
        val nowMillis = System.currentTimeMillis()
        while (cursor.moveToNext()) {
            val bean = MessageBean()
            // getColumnIndex returns -1 for a column the table lacks, and the get call then fails,
            // so every name here must match the Message schema.
            bean.createDate = cursor.getLong(cursor.getColumnIndex("activityDate"))
            bean.isNew = cursor.getInt(cursor.getColumnIndex("isNew"))
            bean.icon = cursor.getString(cursor.getColumnIndex("icon"))
            bean.title = cursor.getString(cursor.getColumnIndex("title"))
            bean.desc = cursor.getString(cursor.getColumnIndex("desc"))
            // saveMessages stores hasDetail as 1 or 0, so any non-zero value reads back as true.
            bean.isHasDetail = cursor.getInt(cursor.getColumnIndex("hasDetail")) != 0
            bean.detailType = cursor.getString(cursor.getColumnIndex("detailType"))
            bean.url = cursor.getString(cursor.getColumnIndex("url"))
            bean.messageId = cursor.getLong(cursor.getColumnIndex("messageId"))
            bean.useMessageType = cursor.getInt(cursor.getColumnIndex("useMessageType"))
            bean.auditStatus = cursor.getInt(cursor.getColumnIndex("auditStatus"))

            //三个月的毫秒数
            val threeMonthsMillis = 60 * 60 * 24 * 30 * 3 * 1000L
            Logger.d("三个月毫秒数目:$threeMonthsMillis")
            //三个月前的时间
            val limitTime = nowMillis - threeMonthsMillis
            // Int arithmetic overflows here; the value is only logged
            val subtractedMillis = 60 * 60 * 24 * 30 * 3 * 1000
            Logger.d("减去的时间:$subtractedMillis")
            Logger.d("当前毫秒数大于减去的毫秒数目?${nowMillis > subtractedMillis}")
            Logger.d("消息的日期:${bean.createDate}************限制的日期:$limitTime" + "当前事件:$nowMillis")
            //不显示三个月前的消息
            if (bean.getCreateDate() < limitTime) {
                continue
            } else {
                messageList.add(bean)
            }
        }
        cursor.close()
        database.close()
        // An empty result shows the empty view and leaves the ListView without a new adapter.
        if (messageList.isEmpty()) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            val emptyLayout = findViewById<RelativeLayout>(R.id.message_center_empty_view)
            emptyLayout.visibility = View.VISIBLE
        } else {
            // Each run builds a new adapter that replaces any earlier one; the adapter also
            // receives databaseHelper.
            messageAdapter = MessageCenterAdapter(messageList, this, databaseHelper)
            val messageListView = findViewById<ListView>(R.id.message_list)
            messageListView.adapter = messageAdapter
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }


    /**
     * Writes 0 to is_have_message, so the stored new-message flag reads as cleared once this page
     * opens.
     */
    private fun clearNewMessageFlag() {
        val preferences = AppPreferences(this)
        val editor = preferences.edit()
        editor.putInt("is_have_message", 0)
        editor.apply()
    }

    private fun fetchMessages() {
        // Assigns loadingDialog, which loadMessagesFromDb later dismisses; that method fails if it
        // runs before this assignment.
        loadingDialog = Iu4ProgressDialog.createLoadingDialog(this, "正在获取数据", true, null)
        loadingDialog.show()
        VdsAgent.showDialog(loadingDialog)
        val messageUrl = ServerSwitch.getInstance().baseUrl + "/v1/message/queryPersonalMessage.do"
        val appPreferences = AppPreferences(this)
        // This local userId shadows the field but is read from the same preference.
        val userId = appPreferences.userId
        val requestMap = HashMap<String, String>()
        requestMap["userId"] = userId.toString()
        requestMap["osType"] = 2.toString()
        val apiClient = ApiClient.getInstance()
        // The response is passed to MessageCenterCallback with this activity; nothing here reads
        // the result directly.
        apiClient.post(this, requestMap, messageUrl, MessageCenterCallback(this))
    }

    /**
     * Order matters: userId and databaseHelper are set before fetchMessages starts the request, so
     * they are ready for the save and load steps.
     */
    private fun initDatabase() {
        //清除消息的提示
        clearNewMessageFlag()
        val preferences = AppPreferences(this)
        userId = preferences.userId
        databaseHelper = MessageDbHelper(this, dbName, null, 4)
        database = databaseHelper.writableDatabase
        fetchMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        val listView = findViewById<ListView>(R.id.message_list)
        listView.dividerHeight = 0
        initDatabase()

    }

    /**
     * Pairs with onResume: the page-end and pause calls to MobclickAgent close the page session
     * that onResume opened.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("Android_MessageListsPage")
        MobclickAgent.onPause(this)
    }

    /**
     * Rebinds the adapter to its own cached list and redraws it, so the list is refreshed when the
     * user returns to the page.
     */
    override fun onRestart() {
        super.onRestart()
        // the adapter only exists once messages have been shown
        if (::messageAdapter.isInitialized) {
            val newsList = messageAdapter.getCachedMessages()
            messageAdapter.setMessages(newsList)
            messageAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart("Android_MessageListsPage")
    }

    /**
     * Each message is inserted with isNew set to 1 and the current userId. If a row throws, it is
     * reported to Bugly with its messageId and the loop moves on to the next message.
     */
    private fun saveMessages(messages: List<MessageBean>) {
        database = databaseHelper.writableDatabase
        val contentValues = ContentValues()
        for (message in messages) {
            try {
                // Clearing first keeps values from the previous row out of this insert.
                contentValues.clear()
                contentValues.put("userId", userId)
                contentValues.put("messageId", message.messageId)
                contentValues.put("activityDate", message.createDate)
                contentValues.put("isNew", 1)
                contentValues.put("icon", message.icon)
                contentValues.put("title", message.title)
                contentValues.put("desc", message.desc)
                contentValues.put("hasDetail", if (message.isHasDetail) 1 else 0)
                contentValues.put("detailType", message.detailType)
                contentValues.put("url", message.url)
                contentValues.put("useMessageType", message.useMessageType)
                contentValues.put("auditStatus", message.auditStatus)
                database.insert("Message", null, contentValues)
            } catch (ex: Exception) {
                CrashReport.putUserData(this, "数据库操作异常", message.messageId.toString())
                CrashReport.postCatchedException(ex)
            }

        }
        // The database is closed after the batch, so loadMessagesFromDb opens its own readable
        // handle.
        database.close()
    }


    /**
     * These entry points reach the private save and load methods of a given activity.
     */
    companion object {
        @JvmField val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        fun saveMessagesOf(activity: MessageCenterActivity, messages: List<MessageBean>) {
            activity.saveMessages(messages)
        }

        fun reloadMessages(activity: MessageCenterActivity) {
            activity.loadMessagesFromDb()
        }
    }

}
