package net.zalrodor.zenvivel.model;

/**
 * The user's feedback tickets: each with its text, status (3 = answered), creation time in
 * seconds and the id of its last comment.
 */
public class FeedBackListBean {
    public static class DataBean {
        public static class RequestsBean {
            private int id;
            private String description;
            private int status;
            private long created_at;
            private int last_comment_id;

            public int getId() {
                return id;
            }

            public String getDescription() {
                return description;
            }

            public int getStatus() {
                return status;
            }

            public long getCreated_at() {
                return created_at;
            }

            public int getLast_comment_id() {
                return last_comment_id;
            }
        }
    }
}
