package net.zalrodor.zenvivel.model;

/**
 * Reply of the profile update call (/v1/user/updateUserInfo.do): code "200" answered, data.status 1
 * means the change was applied, message is the server's text otherwise.
 */
public class ChangeUserInfoBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
