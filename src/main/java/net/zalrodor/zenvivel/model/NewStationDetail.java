package net.zalrodor.zenvivel.model;

/**
 * Station detail with the fleet-member (CVO VIP) levels: each level's car type, discount, name and
 * the points needed to reach it.
 */
public class NewStationDetail {
    public static class DataBean {
        public static class CvoVipUserInfoBean {
            public static class CvoVipRuleBean {
                public static class CvoVipLevelRulesBean {
                    private int cvoLevelCarType;
                    private String cvoLevelDiscount;
                    private String cvoLevelName;
                    private String cvoLevelPoint;

                    public int getCvoLevelCarType() {
                        return cvoLevelCarType;
                    }

                    public String getCvoLevelDiscount() {
                        return cvoLevelDiscount;
                    }

                    public String getCvoLevelName() {
                        return cvoLevelName;
                    }

                    public String getCvoLevelPoint() {
                        return cvoLevelPoint;
                    }
                }
            }
        }
    }
}
