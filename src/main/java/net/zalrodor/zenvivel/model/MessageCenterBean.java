package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Personal messages of the message centre; code is a string. Messages are also stored in and read
 * back from the local database.
 */
public class MessageCenterBean {

    private String code;
    private List<MessageBean> data;

    public String getCode() {
        return code;
    }

    public List<MessageBean> getData() {
        return data;
    }

    public static class MessageBean {

        private long messageId;
        private long createDate;
        private int isNew;
        private String icon;
        private String title;
        private String desc;
        private boolean hasDetail;
        private String detailType;
        private String url;
        private int useMessageType;
        private int auditStatus;

        public MessageBean() {
        }

        public MessageBean(MessageBean other) {
            messageId = other.messageId;
            createDate = other.createDate;
            isNew = other.isNew;
            icon = other.icon;
            title = other.title;
            desc = other.desc;
            hasDetail = other.hasDetail;
            detailType = other.detailType;
            url = other.url;
            useMessageType = other.useMessageType;
            auditStatus = other.auditStatus;
        }

        public long getMessageId() {
            return messageId;
        }

        public void setMessageId(long messageId) {
            this.messageId = messageId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isHasDetail() {
            return hasDetail;
        }

        public void setHasDetail(boolean hasDetail) {
            this.hasDetail = hasDetail;
        }

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUseMessageType() {
            return useMessageType;
        }

        public void setUseMessageType(int useMessageType) {
            this.useMessageType = useMessageType;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
