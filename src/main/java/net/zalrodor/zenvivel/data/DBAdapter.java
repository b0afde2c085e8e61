/*
 * Stores and reads pushed user messages in the local push_history SQLite table through one
 * process-wide adapter. Every write method calls openWriter, runs its statement, and calls
 * closeWriter in a finally block, so the writeLocked flag is held for one write and cleared even
 * if the statement throws. getAllUserMessage does not touch that flag; it opens its own DBHelper
 * and returns rows newest first by createTime. Callers get the adapter from getInstance because
 * the constructor is private.
 */
package net.zalrodor.zenvivel.data;

import UserMessageServer.UserMessage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {
	private Context mContext =null;
	private static DBAdapter dbAdapter = null;
	private SQLiteDatabase writer = null;
	/**
	 * Set by openWriter and cleared by closeWriter; volatile so a thread polling in openWriter
	 * sees a clear made by another thread.
	 */
	volatile boolean writeLocked = false;
	private DBHelper writeHelper;

	private DBAdapter(Context context) {
		mContext = context;
		writeHelper = new DBHelper(context);
	}

	/**
	 * Creates the adapter on the first call only; the context passed on later calls is ignored, so
	 * the first caller's context is kept for the life of the process.
	 */
	public static synchronized DBAdapter getInstance(Context context) {
		if (dbAdapter == null)
			dbAdapter = new DBAdapter(context);
		return dbAdapter;
	}

	/**
	 * Polls every 500 ms until no other write holds the flag, then claims it and opens the
	 * database. An interrupt during the wait is recorded and restored after the loop instead of
	 * ending the wait early.
	 */
	private synchronized void openWriter() {
		boolean interrupted = false;
		while (writeLocked) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted)
			Thread.currentThread().interrupt();

		writeLocked = true;
		writer = writeHelper.getWritableDatabase();
	}

	/**
	 * Must follow a matching openWriter; clearing the flag lets the next waiting writer proceed.
	 */
	private void closeWriter() {
		writer.close();
		writeLocked = false;
	}
	
	public void deleteForm(String tableName) {
		openWriter();
		try {
			writer.execSQL("delete from "+tableName);
		} finally {
			closeWriter();
		}
		
	}

	public void delAll() {
		openWriter();
		try {
			writer.execSQL("delete from " + DBHelper.TABLE_PUSH_HISTORY);
		} finally {
			closeWriter();
		}
	}
	
	/**
	 * 添加单条用户信息
	 */
	public void insertUserMessage(UserMessage umua) {
		openWriter();
		try {
			writer.execSQL("insert into " + DBHelper.TABLE_PUSH_HISTORY
					+ " (type,usermId,createTime,endTime,title,subTitle,context,messageImg,state)values(?,?,?,?,?,?,?,?,?)", 
					new Object[]{umua.type,umua.usermId,umua.createTime,umua.endTime,umua.title,umua.subTitle,umua.context,umua.messageImg,umua.state});
		} finally {
			closeWriter();
		}
	}
	
	/**
	 * 添加用户信息列表
	 */
	public void insertUserMessageList(List<UserMessage> uhs) {
		// All messages are inserted under one open and close of the writer, so n messages cost one
		// lock cycle. No transaction wraps the loop, so if one insert throws, the rows inserted
		// before it remain.
		openWriter();
		try {
			for(int i = 0 ;i<uhs.size();i++ ){
				UserMessage umua = uhs.get(i);
				
				writer.execSQL("insert into " + DBHelper.TABLE_PUSH_HISTORY
						+ " (type,usermId,createTime,endTime,title,subTitle,context,messageImg,state)values(?,?,?,?,?,?,?,?,?)", 
						new Object[]{umua.type,umua.usermId,umua.createTime,umua.endTime,umua.title,umua.subTitle,umua.context,umua.messageImg,umua.state});
			}
		} finally {
			closeWriter();
		}
		
	}
	
	/**
	 * 按创建时间删除用户信息
	 */
	public void daleteUserMessage(UserMessage uh){
		openWriter();
		try {
			// Removes every row whose createTime equals this message's, so two messages with the
			// same timestamp are deleted together.
			writer.execSQL("delete from push_history where createTime = ?", new Object[]{uh.createTime});
		} finally {
			closeWriter();
		}
	}
	
	/**
	 * 将该用户的用户信息标记为已读
	 */
	public void updateStateUserMessage(UserMessage uh){
		openWriter();
		try {
			// Sets state 1 on every row with this usermId, not only on the message passed in.
			writer.execSQL("update push_history set state = 1 where usermId ="+uh.usermId);
		} finally {
			closeWriter();
		}
	}
	
	
	
	/**
	 * 获取所有的用户信息，按创建时间倒序
	 */
	public List<UserMessage> getAllUserMessage(){
		
		DBHelper dbHelper = new DBHelper(mContext);

		String sql;
		sql = "select type,usermId,createTime,endTime,title,subTitle,context,messageImg,state from push_history order by createTime desc ";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery(sql, null);
		
		ArrayList<UserMessage> rs = new ArrayList<UserMessage>();

		while (c.moveToNext()) {	
			UserMessage uh= new UserMessage();
			// Indexes 0 to 8 follow the column order of the select above; changing that list means
			// changing these indexes.
			uh.type = c.getInt(0);
			uh.usermId=c.getInt(1);
			uh.createTime = c.getString(2);
			uh.endTime = c.getString(3);	
			uh.title = c.getString(4);
			uh.subTitle = c.getString(5);
			uh.context = c.getString(6);
			uh.messageImg = c.getString(7);
			uh.state = c.getInt(8);	
			rs.add(uh);
		}	
		c.close();
		dbHelper.close();

		return rs;

	}
}
