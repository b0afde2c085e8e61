/*
 * Creates and migrates the SQLite database that holds the Message table. SQLiteOpenHelper calls
 * onCreate for a new database file and onUpgrade when the stored version is older than the one
 * given to the constructor. A version-3 database is migrated in place by copying its rows into the
 * V4 layout; any other version mismatch drops the table and recreates it.
 */
package net.zalrodor.zenvivel.utils.dbutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.zalrodor.zenvivel.utils.DebugLog;

public class MyDataBaseHelper extends SQLiteOpenHelper {

    //第二版规范数据表
    public static final int SECOND_DATABASE_VERSION = 4;
    //第一版数据表
    public static final int FIRST_DATABASE_VERSION = 3;
    //消息表
    public static final String MESSAGE_TABLE_NAME = "Message";

    //V3版消息表创建语句
    public static final String SQL_CREATE_MESSAE_TABLE_V3 = "CREATE TABLE IF NOT EXISTS " + MESSAGE_TABLE_NAME + " (" +
            "_id integer primary key autoincrement," +
            "userId long," +
            "messageId long," +
            "activityDate long," +
            "isNew integer," +
            "icon text," +
            "title text," +
            "desc text," +
            "hasDetail integer," +
            "detailType text," +
            "url text" + ")";
    //V4版消息表创建语句
    public static final String SQL_CREATE_MESSAE_TABLE = "CREATE TABLE IF NOT EXISTS " + MESSAGE_TABLE_NAME + " (" +
            "_id integer primary key autoincrement," +
            "userId long," +
            "messageId long," +
            "activityDate long," +
            "isNew integer," +
            "icon text," +
            "title text," +
            "desc text," +
            "hasDetail integer," +
            "detailType text," +
            "useMessageType integer," +
            "auditStatus integer," +
            "url text" + ")";


    //创建数据库文件  CursorFactory：查询  version：版本号 >= 1
    public MyDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        DebugLog.i("onCreate");
        // A new install starts directly on the V4 layout and never goes through the V3 schema.
        sqLiteDatabase.execSQL(SQL_CREATE_MESSAE_TABLE);
    }

    //SQLite升级不能动data目录数据，但可以控制数据库表的升级
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        DebugLog.i("onUpgrade***oldVersion:" + oldVersion + "***newVersion" + newVersion);
        if (FIRST_DATABASE_VERSION == oldVersion) {//V3版本升级到V4版本
            // Rebuilds Message and copies across the eleven V3 columns; the two V4 additions,
            // useMessageType and auditStatus, have no default, so migrated rows hold NULL there.
            upgradeTables(sqLiteDatabase,
                    MESSAGE_TABLE_NAME,
                    DbColumn.MessageTable._ID
                            + "," + DbColumn.MessageTable.USERID
                            + "," + DbColumn.MessageTable.MESSAGEID
                            + "," + DbColumn.MessageTable.ACTIVITYDATE
                            + "," + DbColumn.MessageTable.ISNEW
                            + "," + DbColumn.MessageTable.ICON
                            + "," + DbColumn.MessageTable.TITLE
                            + "," + DbColumn.MessageTable.DESC
                            + "," + DbColumn.MessageTable.HASDETAIL
                            + "," + DbColumn.MessageTable.DETAILTYPE
                            + "," + DbColumn.MessageTable.URL);

            // Marks the migration as done so that the drop below is skipped when the target is 4:
            // upgrading 3 to 4 keeps the table, while 3 to 5 would still drop it.
            oldVersion = SECOND_DATABASE_VERSION;
        }

        DebugLog.i("upgradeVersion:" + oldVersion + "newVersion:" + newVersion);

        //如果发生了错乱，直接删除后再创建
        if (oldVersion != newVersion) {
            // Every other path, for example 2 to 4 or 4 to 5, discards all stored messages and
            // recreates the table from the V4 statement.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + MESSAGE_TABLE_NAME);
            onCreate(sqLiteDatabase);
        }
    }

    /**
     * Renames the table to tableName_temp, lets onCreate create a fresh table under the freed
     * name, copies the listed columns and drops the temp table, all in one transaction. columns
     * must name columns that exist in both schemas. If a step throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back to the original table; the exception is only printed
     * and is not rethrown.
     */
    protected void upgradeTables(SQLiteDatabase sqLiteDatabase, String tableName, String columns) {
        try {
            sqLiteDatabase.beginTransaction();
            String temTableName = tableName + "_temp";
            //将正式表修改成临时表
            String sqlRename = "ALTER TABLE " + tableName +
                    " RENAME TO " + temTableName;
            sqLiteDatabase.execSQL(sqlRename);
            // CREATE TABLE IF NOT EXISTS now finds no table under the original name, so a new
            // table is created.
            onCreate(sqLiteDatabase);
            //将临时表的数据倒入到新表中
            String sqlInsert = "INSERT INTO " + tableName +
                    " (" + columns + ")" +
                    "  SELECT " + columns +
                    " FROM " + temTableName;
            sqLiteDatabase.execSQL(sqlInsert);

            //将临时表删除
            String sqlDrop = "DROP TABLE IF EXISTS " + temTableName;
            sqLiteDatabase.execSQL(sqlDrop);
            sqLiteDatabase.setTransactionSuccessful();
            DebugLog.i("数据库迁移成功");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }

    }


}
