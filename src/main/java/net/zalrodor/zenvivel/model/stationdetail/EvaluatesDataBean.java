package net.zalrodor.zenvivel.model.stationdetail;

import java.util.List;

/**
 * A station's reviews: each with the reviewer, the text and the station's replies.
 */
public class EvaluatesDataBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<EvaluatesBean> evaluates;
        private int total;
        private int more;

        public int getTotal() {
            return total;
        }

        public int getMore() {
            return more;
        }

        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }

        public void setEvaluates(List<EvaluatesBean> evaluates) {
            this.evaluates = evaluates;
        }

        public static class EvaluatesBean {

            private String headUrl;
            private String createTime;
            private String nickName;
            private String content;
            private List<ReplylistBean> replylist;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ReplylistBean> getReplylist() {
                return replylist;
            }

            public void setReplylist(List<ReplylistBean> replylist) {
                this.replylist = replylist;
            }

            public static class ReplylistBean {

                private String appendTitle;
                private String appendConent;

                public String getAppendTitle() {
                    return appendTitle;
                }

                public void setAppendTitle(String appendTitle) {
                    this.appendTitle = appendTitle;
                }

                public String getAppendConent() {
                    return appendConent;
                }

                public void setAppendConent(String appendConent) {
                    this.appendConent = appendConent;
                }
            }
        }
    }
}
