package net.zalrodor.zenvivel.model;

/**
 * Station found by a scanned QR code; a mini program, when set, takes the user there instead.
 */
public class ScanQrcodeBean {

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

        private String stationId;
        private MiniprogramBean miniprogram;

        public String getStationId() {
            return stationId;
        }

        public MiniprogramBean getMiniprogram() {
            return miniprogram;
        }

        public static class MiniprogramBean {

            private String appId;
            private String miniprogramType;
            private String url;

            public String getAppId() {
                return appId;
            }

            public String getMiniprogramType() {
                return miniprogramType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
