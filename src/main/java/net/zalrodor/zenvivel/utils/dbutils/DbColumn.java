/*
 * Column-name constants for the local SQLite tables, grouped in nested interfaces so that each
 * table interface inherits the shared _id key from BaseTable; MyDataBaseHelper builds its
 * migration column list from MessageTable.
 */
package net.zalrodor.zenvivel.utils.dbutils;

public interface DbColumn {

    interface BaseTable{
        String _ID = "_id";
    }

    interface UserTable extends BaseTable{
        public static final String USERID = "UserId";
    }

    /**
     * These names match the columns in the Message table create statements; useMessageType and
     * auditStatus exist only in the V4 schema.
     */
    interface MessageTable extends BaseTable{
        public static final String NAME = "Message";
        public static final String USERID = "userId";
        public static final String URL = "url";
        public static final String MESSAGEID = "messageId";
        public static final String ACTIVITYDATE = "activityDate";
        public static final String ISNEW = "isNew";
        public static final String ICON = "icon";
        public static final String TITLE = "title";
        public static final String DESC = "desc";
        public static final String HASDETAIL = "hasDetail";
        public static final String DETAILTYPE = "detailType";
        public static final String USEMESSAGETYPE = "useMessageType";
        public static final String AUDITSTATUS = "auditStatus";
    }
}
