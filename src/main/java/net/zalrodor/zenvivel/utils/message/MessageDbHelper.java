/*
 * Opens the message SQLite database and keeps the Message table in step with the schema version.
 * onCreate builds the current table. onUpgrade moves a version-3 table to the new layout by
 * copying its rows through migrateTable; for any other starting version, or when the target is not
 * DB_VERSION, it drops the table and creates it empty.
 */
package net.zalrodor.zenvivel.utils.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orhanobut.logger.Logger;

public class MessageDbHelper extends SQLiteOpenHelper {

	/**
	 * 数据库版本
	 */
	public static final int DB_VERSION = 4;
	public static final int OLD_VERSION = 3;
	public static final String TABLE_NAME = "Message";
	public static final String CREATE_OLD_TABLE_SQL = "CREATE TABLE IF NOT EXISTS Message (_id integer primary key autoincrement,userId long,messageId long,activityDate long,isNew integer,icon text,title text,desc text,hasDetail integer,detailType text,url text)";

	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS Message (_id integer primary key autoincrement,userId long,messageId long,activityDate long,isNew integer,icon text,title text,desc text,hasDetail integer,detailType text,useMessageType integer,auditStatus integer,url text)";

	public MessageDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Renames the table aside, lets onCreate build the new layout, copies the listed columns and
	 * drops the old copy, all in one transaction; if a step throws, endTransaction without
	 * setTransactionSuccessful rolls everything back and the error is only printed. onCreate
	 * always creates Message, so tableName must be Message. Columns left out of insColumns, here
	 * useMessageType and auditStatus, are NULL in copied rows.
	 */
	protected void migrateTable(SQLiteDatabase db, String tableName, String insColumns) {
		try {
			db.beginTransaction();
			String tmpTableName = tableName + "_temp";
			String renameSql = "ALTER TABLE " +
					tableName +
					" RENAME TO " +
					tmpTableName;
			db.execSQL(renameSql);
			onCreate(db);
			String copySql = "INSERT INTO " +
					tableName +
					" (" +
					insColumns +
					")  SELECT " +
					insColumns +
					" FROM " +
					tmpTableName;
			db.execSQL(copySql);
			String dropSql = "DROP TABLE IF EXISTS " +
					tmpTableName;
			db.execSQL(dropSql);
			db.setTransactionSuccessful();
			Logger.d("数据库迁移成功");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.d("onCreate");
		db.execSQL(CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.d("onUpgrade***oldVersion:" + oldVersion + "***newVersion" + newVersion);
		// Example: 3 to 4 migrates and keeps rows; 2 to 4 leaves upgradeVersion at 2, so the table
		// is dropped and rebuilt empty; 3 to 5 migrates, then drops as well.
		int upgradeVersion = oldVersion;
		if (OLD_VERSION == oldVersion) {
			upgradeVersion = DB_VERSION;
			String tableName = "Message";
			String insColumns = "_id,userId,messageId,activityDate,isNew,icon,title,desc,hasDetail,detailType,url";
			migrateTable(db, tableName, insColumns);
		}
		Logger.d("upgradeVersion:" + upgradeVersion + "newVersion:" + newVersion);
		if (upgradeVersion != newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + MessageDbHelper.TABLE_NAME);
			onCreate(db);
		}
	}

}
