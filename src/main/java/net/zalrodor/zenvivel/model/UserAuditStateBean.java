/*
 * Maps a response of code, msg and data. The data part carries certification state, profile
 * fields, a nested user-info block and a list of display entries. The nested types are static, so
 * each can be created without an outer instance. Only IndentShowInfoSeqBean implements
 * Serializable; the outer class, DataBean and UserInfoBean do not. All fields start as null, 0 or
 * false until a setter runs, and nothing here checks code before data is read.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.List;

public class UserAuditStateBean {

    /**
     * The class attaches no meaning to its values; callers decide which values count as success.
     */
    private int code;
    /**
     * Stays null until setData runs, so callers check it before reading any of its fields.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The payload of the response. Its userInfo and indentShowInfoSeq start as null and are set
     * separately. Its userName is a field of its own, apart from UserInfoBean.userName, so setting
     * one leaves the other unchanged.
     */
    public static class DataBean {

        /**
         * Stored as an int with no range check, like state below; callers decide what each value
         * means.
         */
        private int hadCertification;
        private String headImg;
        private String idCardNo;
        private String name;
        private int state;
        private String titleInfos;
        private UserInfoBean userInfo;
        private String userName;

        /**
         * Two accessor pairs reach this one field: isGrey/setGrey and isIsGrey/setIsGrey. Both
         * read and write the same boolean, so a change made through one pair is seen through the
         * other.
         */
        private boolean isGrey;
        private List<IndentShowInfoSeqBean> indentShowInfoSeq;

        public boolean isGrey() {
            return isGrey;
        }

        /**
         * Assigns without this. because the parameter is named grey and does not shadow the field.
         */
        public void setGrey(boolean grey) {
            isGrey = grey;
        }

        public boolean isIsGrey() {
            return isGrey;
        }

        public void setIsGrey(boolean isGrey) {
            this.isGrey = isGrey;
        }

        public int getHadCertification() {
            return hadCertification;
        }

        public void setHadCertification(int hadCertification) {
            this.hadCertification = hadCertification;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitleInfos() {
            return titleInfos;
        }

        public void setTitleInfos(String titleInfos) {
            this.titleInfos = titleInfos;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        /**
         * Returns the stored list reference itself, which is null until set, so edits made through
         * it change this bean's data.
         */
        public List<IndentShowInfoSeqBean> getIndentShowInfoSeq() {
            return indentShowInfoSeq;
        }

        public void setIndentShowInfoSeq(List<IndentShowInfoSeqBean> indentShowInfoSeq) {
            this.indentShowInfoSeq = indentShowInfoSeq;
        }


        /**
         * Profile details, with one Upd flag per editable item. The flag fields and their
         * accessors come first, and the remaining fields are declared after them; this placement
         * has no effect on behaviour.
         */
        public static class UserInfoBean {
            /**
             * "userNameUpd": true, # 用户名是否修改
             * "sexUpd": true, # 性别是否修改
             * "birthDateUpd": true, #出生年月是否修改
             * "invoiceHeadUpd": true, # 发票抬头是否修改
             * "headImgUpd": true, #头像url是否修改
             * "userCarNumberUpd": true # 车牌号是否修改
             */

            private int auditState;
            /**
             * Kept as a String; no date format is parsed or checked here.
             */
            private String birthDate;
            /**
             * A numeric code paired with carTypeName. The two are set independently, so nothing
             * keeps them in agreement.
             */
            private int carType;
            private String carTypeName;

            // 各项用户信息是否修改的标记
            private boolean userNameUpd;
            private boolean sexUpd;
            private boolean birthDateUpd;
            private boolean invoiceHeadUpd;
            private boolean headImgUpd;
            private boolean userCarNumberUpd;

            public boolean isUserNameUpd() {
                return userNameUpd;
            }

            public void setUserNameUpd(boolean userNameUpd) {
                this.userNameUpd = userNameUpd;
            }

            public boolean isSexUpd() {
                return sexUpd;
            }

            public void setSexUpd(boolean sexUpd) {
                this.sexUpd = sexUpd;
            }

            public boolean isBirthDateUpd() {
                return birthDateUpd;
            }

            public void setBirthDateUpd(boolean birthDateUpd) {
                this.birthDateUpd = birthDateUpd;
            }

            public boolean isInvoiceHeadUpd() {
                return invoiceHeadUpd;
            }

            public void setInvoiceHeadUpd(boolean invoiceHeadUpd) {
                this.invoiceHeadUpd = invoiceHeadUpd;
            }

            public boolean isHeadImgUpd() {
                return headImgUpd;
            }

            public void setHeadImgUpd(boolean headImgUpd) {
                this.headImgUpd = headImgUpd;
            }

            public boolean isUserCarNumberUpd() {
                return userCarNumberUpd;
            }

            public void setUserCarNumberUpd(boolean userCarNumberUpd) {
                this.userCarNumberUpd = userCarNumberUpd;
            }

            private String invoiceHead;
            private String opendId;
            /**
             * An int code with no check. The matching sexUpd flag is a separate field and does not
             * change when this one is set.
             */
            private int sex;
            private String unionId;
            private String userName;

            public int getAuditState() {
                return auditState;
            }

            public void setAuditState(int auditState) {
                this.auditState = auditState;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public int getCarType() {
                return carType;
            }

            public void setCarType(int carType) {
                this.carType = carType;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public void setCarTypeName(String carTypeName) {
                this.carTypeName = carTypeName;
            }

            public String getInvoiceHead() {
                return invoiceHead;
            }

            public void setInvoiceHead(String invoiceHead) {
                this.invoiceHead = invoiceHead;
            }

            public String getOpendId() {
                return opendId;
            }

            public void setOpendId(String opendId) {
                this.opendId = opendId;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * One display entry, with two text slots and two image-URL slots numbered 1 and 2. Unlike
         * the classes around it, it implements Serializable, so entries can be serialized on their
         * own.
         */
        public static class IndentShowInfoSeqBean implements Serializable{

            private String detailInfos1;
            private String detailInfos2;
            private String imgUrl1;
            private String imgUrl2;

            public String getDetailInfos1() {
                return detailInfos1;
            }

            public void setDetailInfos1(String detailInfos1) {
                this.detailInfos1 = detailInfos1;
            }

            public String getDetailInfos2() {
                return detailInfos2;
            }

            public void setDetailInfos2(String detailInfos2) {
                this.detailInfos2 = detailInfos2;
            }

            public String getImgUrl1() {
                return imgUrl1;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public String getImgUrl2() {
                return imgUrl2;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }
        }
    }
}
