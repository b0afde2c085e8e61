/*
 * Wraps one private SharedPreferences file, named by KEY_ACCOUNT, with typed getters whose
 * defaults are an empty string, null, zero or a value the caller gives, and writers that apply
 * asynchronously. Static helpers keep a search history and a user list outside that file, as
 * serialized objects handled by FileStorage. migrateUserPreferences rebuilds the file: it reads
 * the values to keep, clears everything, writes those values back, and then empties both
 * serialized files.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.model.MyPoiInfo;
import net.zalrodor.zenvivel.model.UserAuditStateBean;

public class AppPreferences {

    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_MESSAGE_ID_PRIVATE = "MESSAGEID_PRIVATE";
    public static final String KEY_MESSAGE_ID_PUBLIC = "MESSAGEID_PUBLIC";
    public static final String KEY_IS_HAVE_MESSAGE = "is_have_message";
    public static final String KEY_IS_INSTALL = "is_install";
    public static final String KEY_MAX_MERCHANDISE_ID = "MAX_MERCHANDISEID";
    public static final String KEY_QUICK_REFUEL_GUIDE_SHOW_STATE = "quick_refuel_guide_show_state";

    /**
     * Created on the first getInstance call and kept for the life of the process, so the context
     * passed first is the one held and later contexts are ignored.
     */
    private static AppPreferences instance;

    Context context;
    SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(KEY_ACCOUNT,
                Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null){
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * A missing key and a stored empty string both give "", so use getStringOrNull when the two
     * must be told apart.
     */
    public String getString(String key){
        return preferences.getString(key, "");
    }

    public String getStringOrNull(String key){
        return preferences.getString(key, null);
    }

    /**
     * apply makes the value visible to readers at once and writes it to disk in the background,
     * without reporting any failure.
     */
    public void putString(String key, String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key){
        return preferences.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defValue){
        return preferences.getInt(key, defValue);
    }

    public SharedPreferences.Editor edit(){
        return preferences.edit();
    }

    public int getUserId(){
        return preferences.getInt(KEY_USER_ID, 0);
    }

    public SharedPreferences getPreferences(){
        return this.preferences;
    }

    /**
     * Returns null when the file is missing, cannot be read or holds something other than a List;
     * the list elements are cast without any check.
     */
    public static List<MyPoiInfo> getSearchHistory(Context c) {
        Serializable infos = FileStorage.readObjectFromFile(c, "search_history");
        if (infos instanceof List) {
            return (List<MyPoiInfo>) infos;
        }
        return null;
    }

    public static void saveSearchHistory(Context c, Serializable searchHistory) {
        FileStorage.writeObjectToFile(c, searchHistory, "search_history");
    }

    public static void saveThirdPartyUserList(Context c, Serializable userList) {
        FileStorage.writeObjectToFile(c, userList, "new_thrid_party_user_into");
    }

    /**
     * Gives null in the same cases as getSearchHistory; because of the raw List cast, elements are
     * checked only when they are used.
     */
    public static List<UserAuditStateBean.DataBean.IndentShowInfoSeqBean> getThirdPartyUserList(Context c) {
        Object userList = null;
        Serializable thirdPartyUserList = FileStorage.readObjectFromFile(c, "new_thrid_party_user_into");
        if (thirdPartyUserList instanceof List)
            userList = thirdPartyUserList;
        return (List) userList;
    }

    /**
     * Every value to keep is read before clear runs, because the clear wipes them from the file.
     * The user list holds ids that each follow a "#": with "#7" stored and user id 9, the list
     * becomes "#7#9" and the value under key "7" survives the clear.
     */
    public void migrateUserPreferences() {
        int privateMsg = getInt("MESSAGEID_PRIVATE");
        int publicMsg = getInt("MESSAGEID_PUBLIC");
        String installDate = getStringOrNull("is_install");
        int invite = getInt("invite_friend");
        boolean guideShowState = getBoolean("quick_refuel_guide_show_state", false);
        int userId = getUserId();
        String freqOilType = getString("frequently_used_oil_type");
        String userList = getString("all_userId");
        List<String> oldInfoList = null;

        String[] oldUserArray = null;
        // An empty list has no "#", so nothing is copied and the new list is just "#" followed by
        // the current id.
        if (userList.contains("#")) {
            oldUserArray = userList.split("#");
            Logger.d("测试", oldUserArray + "");
            oldInfoList = new ArrayList<>();
            for (String anArr : oldUserArray) {
                oldInfoList.add(getString(anArr));
            }
        }

        Logger.d("测试", oldInfoList + "");

        SharedPreferences.Editor localEditor = edit();
        // SharedPreferences carries out a clear before the puts from the same editor, so the
        // values put below are not wiped by it.
        localEditor.clear();
        localEditor.putInt("MESSAGEID_PRIVATE", privateMsg);
        localEditor.putInt("MESSAGEID_PUBLIC", publicMsg);
        localEditor.putString("is_install", installDate);
        localEditor.putInt("invite_friend", invite);
        localEditor.putBoolean("quick_refuel_guide_show_state", guideShowState);
        localEditor.commit();
        putString("all_userId", userList + "#" + userId);

        if (oldUserArray != null) {
            // Starts at 1 because the leading "#" makes index 0 of the split an empty string.
            for (int i = 1; i < oldUserArray.length; i++) {
                Logger.d("测试", "splitUserIds[" + i + "]:" + oldUserArray[i] + "oilTypes.get(" + i + ")" + oldInfoList.get(i));
                putString(oldUserArray[i], oldInfoList.get(i));
            }
        }

        // Stores the frequently used oil type under the current user id as key, which matches the
        // id just appended to the list.
        localEditor.putString(String.valueOf(userId), freqOilType);        localEditor.commit();

        // Writing null into both files makes later getSearchHistory and getThirdPartyUserList
        // calls return null.
        saveSearchHistory(context, null);

        saveThirdPartyUserList(context, null);
    }
}
