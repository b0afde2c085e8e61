/*
 * Groups the column-name constants of the Message SQLite table; the strings match the columns in
 * MessageDbHelper's CREATE statements, and the nested interfaces inherit ID, so each set includes
 * _id.
 */
package net.zalrodor.zenvivel.utils.message;

public interface MessageColumns {

	/* Columns of IdColumns */
	public static interface IdColumns {
		String ID = "_id";
	}

	/* Columns of UserColumns */
	public static interface UserColumns extends IdColumns {
		/**
		 * The capital U makes this key differ from MessageTableColumns.USER_ID.
		 */
		String USER_ID_KEY = "UserId";
	}

	/* Columns of MessageTableColumns */
	public static interface MessageTableColumns extends IdColumns {
		String USER_ID = "userId";
		String MESSAGE_ID = "messageId";
		String ACTIVITY_DATE = "activityDate";
		String IS_NEW = "isNew";
		String ICON = "icon";
		String TITLE = "title";
		String DESC = "desc";
		String HAS_DETAIL = "hasDetail";
		String DETAIL_TYPE = "detailType";
		/**
		 * 消息的适用类型
		 */
		String USE_MESSAGE_TYPE = "useMessageType";
		/**
		 * 审核状态
		 */
		String AUDIT_STATUS = "auditStatus";
		String URL = "url";

		/**
		 * 消息表名
		 */
		String MESSAGE = "Message";
	}
}
