package net.zalrodor.zenvivel.model;

/**
 * A station's detail.
 */
public class StationDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

        private Double latitude;
        private Double longitude;
        private String stationQRCode;
        private int isLimitStation;
        private LimitStationBean limitStation;

        public String getStationQRCode() {
            return stationQRCode;
        }

        public int getIsLimitStation() {
            return isLimitStation;
        }

        public LimitStationBean getLimitStation() {
            return limitStation;
        }

        /** The station's limit rule; type 4 limits it to some users (StationMapModeActivity). */
        public static class LimitStationBean {
            private int type;

            public int getType() {
                return type;
            }
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public static class ActivityLabelsBean {

            private String text;
            private TagBean tag;
            private long useTime;
            private boolean timeFlag;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public TagBean getTag() {
                return tag;
            }

            public void setTag(TagBean tag) {
                this.tag = tag;
            }

            public long getUseTime() {
                return useTime;
            }

            public void setUseTime(long useTime) {
                this.useTime = useTime;
            }

            public boolean isTimeFlag() {
                return timeFlag;
            }

            public boolean getTimeFlag() {
                return timeFlag;
            }

            public void setTimeFlag(boolean timeFlag) {
                this.timeFlag = timeFlag;
            }

            /**
             * A label's badge: its text and colours (hex without the leading '#').
             */
            public static class TagBean {

                private String text;
                private String bgColor;
                private String textColor;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getBgColor() {
                    return bgColor;
                }

                public void setBgColor(String bgColor) {
                    this.bgColor = bgColor;
                }

                public String getTextColor() {
                    return textColor;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }
            }
        }

        public static class Notices {

            private String text;
            private String logo;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

    }
}
