package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Black-card ads: home list, me tab and after-review ad; success is status 200.
 */
public class BlackAdBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HomeAdByBlack> homeAdByBlack;
        private MyAdByBlack myAdByBlack;
        private EvaluationAd evaluationAd;

        public List<HomeAdByBlack> getHomeAdByBlack() {
            return homeAdByBlack;
        }

        public MyAdByBlack getMyAdByBlack() {
            return myAdByBlack;
        }

        public EvaluationAd getEvaluationAd() {
            return evaluationAd;
        }

        public static class HomeAdByBlack {
        }

        public static class MyAdByBlack {
        }

        public static class EvaluationAd {

            private String img;
            private String collect;
            private String url;
            private int type;
            private String appId;
            private int miniprogramType;

            public String getImg() {
                return img;
            }

            public String getCollect() {
                return collect;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public String getAppId() {
                return appId;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

        }
    }
}
