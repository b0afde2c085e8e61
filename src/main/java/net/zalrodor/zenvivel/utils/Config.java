/*
 * Wraps the "account" SharedPreferences with typed getters and setters. Larger objects go through
 * FileStorage under fixed file names: the search history, third-party user info, station list and
 * message read state. The static getInstance keeps the first Config it builds, while the public
 * constructor makes separate instances on the same preferences file. clearUnnecessaryCache wipes
 * the preferences but carries over a few flags and each recorded user's frequently used oil type.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import ZenvivelServer.HomePageStationInfoDetailListOutput;
import java.io.Serializable;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.model.MyPoiInfo;
import net.zalrodor.zenvivel.model.UserAuditStateBean;

public class Config {
	public static final String CONFIG_NAME = "account";
	public static final String USER_ID = "user_id";
	public static final String MESSAGEID_PRIVATE = "MESSAGEID_PRIVATE";
	public static final String MESSAGEID_PUBLIC = "MESSAGEID_PUBLIC";
	public static final String IS_INSTALL = "is_install";
	public static final String IS_HAVE_MESSAGE = "is_have_message";
	public static final String MAX_MERCHANDISEID = "MAX_MERCHANDISEID";
	public static final String QUICK_REFUEL_GUIDE_SHOW_STATE = "quick_refuel_guide_show_state";
    /**
     * Holds the instance built by the first getInstance call. Later calls ignore their context
     * argument.
     */
    private static Config config;
	Context context;
	SharedPreferences preferences;
	public Config(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
	}
    public static Config getInstance(Context context) {
        if (config == null) {
            config = new Config(context);
        }
        return config;
    }

	public Editor edit() {
		return preferences.edit();
	}

	/**
	 * A missing key returns null here, whereas getString_2 returns an empty string.
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public String getString_2(String key) {
		return preferences.getString(key, "");
	}

	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}
	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}
	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	/**
	 * apply updates memory at once and writes to disk in the background, unlike the commit used in
	 * clearUnnecessaryCache.
	 */
	public void putString(String key, String value) {
		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public void putInt(String key, int value) {
		Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public int getUser_ID_Int(){
		return preferences.getInt(USER_ID,0);
	}

	public static void saveThirdPartyUserInfo(Context context, Serializable object) {
		FileStorage.writeObjectToFile(context, object, "new_thrid_party_user_into");
	}

	public static List<UserAuditStateBean.DataBean.IndentShowInfoSeqBean> getThridPartyUserInfo(Context context) {
		Serializable object = FileStorage.readObjectFromFile(context, "new_thrid_party_user_into");
		List<UserAuditStateBean.DataBean.IndentShowInfoSeqBean> indentShowInfoSeqBeans;
		// A missing file or an object of another type gives null. List elements are not checked,
		// so a wrong element type only fails when an item is read.
		if (object instanceof List) {
			indentShowInfoSeqBeans = (List<UserAuditStateBean.DataBean.IndentShowInfoSeqBean>) object;
		} else {
			indentShowInfoSeqBeans = null;
		}
		return indentShowInfoSeqBeans;
	}

	public void clearUnnecessaryCache() {
		// Reads every value that must survive before the clear below wipes the preferences.
		int MESSAGE_ID_PRIVATE = getInt(MESSAGEID_PRIVATE);
		int MESSAGE_ID_PUBLIC = getInt(MESSAGEID_PUBLIC);
		String IS_INSTALL = getString(Config.IS_INSTALL);
		int IS_FRIST_INVITE = getInt("invite_friend");
        String QUE_SHOW_STATE = getString_2("frequently_used_oil_type");
		boolean quickRefuelGuideShowState = getBoolean(QUICK_REFUEL_GUIDE_SHOW_STATE,false);
		int userId = getUser_ID_Int();
		// all_userId is a '#'-joined list of past user ids that starts with '#', such as "#5#9".
		// Each id is also the key for that user's saved oil type.
		String all_userId =  getString_2("all_userId");
		String[] userIds = null;
		List <String> queShowStates = null;
		// Before the first id is recorded the string has no '#', so no per-user values are carried
		// over.
		if (all_userId.contains("#")) {
			// Splitting "#5#9" gives ["", "5", "9"], where index 0 is the empty piece before the
			// first '#'.
			userIds = all_userId.split("#");
			Log.i("测试",""+ userIds);
			queShowStates = new ArrayList <String>();
			for (String id : userIds) {
				queShowStates.add(getString_2(id));
			}
		}
		Log.i("测试","" + queShowStates);

		Editor editor=edit();
		// The clear runs before the puts in the same commit, so only the values re-added here
		// remain.
		editor.clear();
		editor.putInt(MESSAGEID_PRIVATE,MESSAGE_ID_PRIVATE);
		editor.putInt(MESSAGEID_PUBLIC,MESSAGE_ID_PUBLIC);
		editor.putString(Config.IS_INSTALL,IS_INSTALL);
		editor.putInt("invite_friend",IS_FRIST_INVITE);
		editor.putBoolean(QUICK_REFUEL_GUIDE_SHOW_STATE,quickRefuelGuideShowState);
		editor.commit();

		// Appends the current user id, so "#5" becomes "#5#9" for user 9. An id that is already
		// present is appended again.
		putString("all_userId",all_userId+"#" + userId);

		if (userIds!=null){
			// Starts at 1 to skip the empty leading piece, writing each past user's oil type back
			// under that user's id.
			for (int  i = 1 ;i<userIds.length;i++){
				Log.i("测试","splitUserIds[" + i + "]:" + userIds[i] + "oilTypes.get(" + i + ")" + queShowStates.get(i));
				putString(userIds[i], queShowStates.get(i));
			}
		}
		// Stores the current user's oil type, which was read before the clear, under that user's
		// id. The same editor is used again after its first commit.
		editor.putString(String.valueOf(userId),QUE_SHOW_STATE);
		editor.commit();

		// Passes null to FileStorage for the search history and third-party user info files.
		saveSearchHistory(context,null);
		saveThirdPartyUserInfo(context,null);
	}

    public SharedPreferences getSp() {
        return preferences;
    }

	public static void saveSearchHistory(Context context, Serializable object) {
	        FileStorage.writeObjectToFile(context, object, "search_history");
	    }

	public static List<MyPoiInfo> getSearchHistory(Context context) {
		Serializable object = FileStorage.readObjectFromFile(context, "search_history");
		List<MyPoiInfo> infoList;
		if (object instanceof List) {
			infoList = (List<MyPoiInfo>) object;
		} else {
			infoList = null;
		}
		return infoList;
	}

	/** The home station list last loaded, kept for the drawer (same file store as the search history). */
	public static void saveStationList(Context context, HomePageStationInfoDetailListOutput stationList) {
		FileStorage.writeObjectToFile(context, stationList, "station_list");
	}

	public static HomePageStationInfoDetailListOutput getStationList(Context context) {
		Serializable object = FileStorage.readObjectFromFile(context, "station_list");
		// Any other stored type, or no stored object, reads as null.
		return object instanceof HomePageStationInfoDetailListOutput ? (HomePageStationInfoDetailListOutput) object : null;
	}

	/** Read state of the message list, by message id. */
	public static void saveMessageState(Context context, HashMap messageState) {
		FileStorage.writeObjectToFile(context, messageState, "message_state");
	}

	public static HashMap getMessageState(Context context) {
		Serializable object = FileStorage.readObjectFromFile(context, "message_state");
		// Unlike the other readers, this one returns an empty map instead of null, so callers can
		// use the result directly.
		return object instanceof HashMap ? (HashMap) object : new HashMap();
	}
}
