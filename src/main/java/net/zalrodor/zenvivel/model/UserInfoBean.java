package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * The signed-in user's page info.
 */
public class UserInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<MyinfoBean> myinfo;

        public List<MyinfoBean> getMyinfo() {
            return myinfo;
        }

        public void setMyinfo(List<MyinfoBean> myinfo) {
            this.myinfo = myinfo;
        }

        /** One entry of the "me" page: its type, shown value, link and, for type 31, a status object. */
        public static class MyinfoBean {

            private int type;
            private String value;
            private String url;
            private ObjValueBean objValue;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public ObjValueBean getObjValue() {
                return objValue;
            }

            public void setObjValue(ObjValueBean objValue) {
                this.objValue = objValue;
            }
        }

        public static class ObjValueBean {

            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
