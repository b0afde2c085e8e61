/*
 * Opens or creates zenvivel.db at schema version 1 and makes sure the push_history table exists,
 * with nine untyped columns that match the fields DBAdapter inserts and reads.
 */
package net.zalrodor.zenvivel.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	Context mContext;

	public static final String TABLE_PUSH_HISTORY = "push_history";

	String createPresentPushHistorySql = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_PUSH_HISTORY + " (type,usermId,createTime,endTime,title,subTitle,context,messageImg,state)";

	public DBHelper(Context context) {
		super(context, "zenvivel.db", null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createPresentPushHistorySql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Because the create uses IF NOT EXISTS, a version bump leaves existing rows and columns
		// unchanged.
		db.execSQL(createPresentPushHistorySql);

	}

}
