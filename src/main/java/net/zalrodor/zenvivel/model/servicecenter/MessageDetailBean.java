package net.zalrodor.zenvivel.model.servicecenter;

import java.util.List;

/**
 * One feedback ticket with its comments: author, text, creation time in seconds and the attached
 * pictures.
 */
public class MessageDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            private int id;
            private int author_id;
            private String author_name;
            private String content;
            private long created_at;
            private List<AttachmentsBean> attachments;

            public int getId() {
                return id;
            }

            public int getAuthor_id() {
                return author_id;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getContent() {
                return content;
            }

            public long getCreated_at() {
                return created_at;
            }

            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public static class AttachmentsBean {
                private String content_url;

                public String getContent_url() {
                    return content_url;
                }
            }
        }
    }
}
