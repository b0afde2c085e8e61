package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Review page of an order: the earlier comment and its replies, the station's tags, and the questions still to rate; code is a string.
 */
public class PayEvaluateBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String stationId;
        private CommentDetailBean commentDetail;
        private List<CommentListBean> commentList;
        private List<UnCommentListBean> unCommentList;

        public String getStationId() {
            return stationId;
        }

        public CommentDetailBean getCommentDetail() {
            return commentDetail;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public List<UnCommentListBean> getUnCommentList() {
            return unCommentList;
        }

        public static class CommentDetailBean {

            private String content;
            private String commentTime;
            private String headUrl;
            private String nickName;
            private List<CommentListBean> commentList;

            public String getContent() {
                return content;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public static class CommentListBean {

                private String appendTitle;
                private String appendConent;

                public String getAppendTitle() {
                    return appendTitle;
                }

                public String getAppendConent() {
                    return appendConent;
                }

            }
        }

        public static class CommentListBean {

            private String typeName;
            private String questionComment;

            public String getTypeName() {
                return typeName;
            }

            public String getQuestionComment() {
                return questionComment;
            }

        }

        public static class UnCommentListBean {

            private String type;
            private List<GradeListBean> gradeList;

            public String getType() {
                return type;
            }

            public List<GradeListBean> getGradeList() {
                return gradeList;
            }

            public static class GradeListBean {

                private String gradeName;
                private String grade;

                public String getGradeName() {
                    return gradeName;
                }

                public String getGrade() {
                    return grade;
                }

            }
        }
    }
}
