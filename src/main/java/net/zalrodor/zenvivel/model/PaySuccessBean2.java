package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Pay-success page data: points gained, the order, and which rating to ask (showPage 1 station question, 2 refuelling officer); code is a string.
 */
public class PaySuccessBean2 {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int firstPay;
        private int increasePoints;
        private OrderInfoBean orderInfo;
        private int showPage;
        private EvaluateQuestionInfoBean evaluateQuestionInfo;
        private RefuelingOfficerEvaluateBean refuelingOfficerEvaluate;

        public int getFirstPay() {
            return firstPay;
        }

        public int getIncreasePoints() {
            return increasePoints;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public int getShowPage() {
            return showPage;
        }

        public EvaluateQuestionInfoBean getEvaluateQuestionInfo() {
            return evaluateQuestionInfo;
        }

        public RefuelingOfficerEvaluateBean getRefuelingOfficerEvaluate() {
            return refuelingOfficerEvaluate;
        }

        public static class OrderInfoBean {

            private String shellPayInfo;
            private String stationName;
            private String oilCode;
            private String oilMass;
            private String oilGunCode;
            private String originalCost;
            private String orderSum;
            private String reduceSum;
            private String stationId;
            private String eplusOrderSum;
            private String stationType;

            public String getShellPayInfo() {
                return shellPayInfo;
            }

            public String getStationName() {
                return stationName;
            }

            public String getOilCode() {
                return oilCode;
            }

            public String getOilMass() {
                return oilMass;
            }

            public String getOilGunCode() {
                return oilGunCode;
            }

            public String getOriginalCost() {
                return originalCost;
            }

            public String getOrderSum() {
                return orderSum;
            }

            public String getReduceSum() {
                return reduceSum;
            }

            public String getStationId() {
                return stationId;
            }

            public String getEplusOrderSum() {
                return eplusOrderSum;
            }

            public String getStationType() {
                return stationType;
            }

        }

        public static class EvaluateQuestionInfoBean {

            private String questionDes;
            private String type;
            private List<GradeListBean> gradeList;

            public String getQuestionDes() {
                return questionDes;
            }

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

        public static class RefuelingOfficerEvaluateBean {

            private RoInfoBean roInfo;
            private List<GradeListBean> gradeList;
            private List<TagSetBean> tagSet;

            public RoInfoBean getRoInfo() {
                return roInfo;
            }

            public List<GradeListBean> getGradeList() {
                return gradeList;
            }

            public List<TagSetBean> getTagSet() {
                return tagSet;
            }

            public static class RoInfoBean {

                private String headUrl;
                private String des;
                private String roId;
                private String roName;

                public String getHeadUrl() {
                    return headUrl;
                }

                public String getDes() {
                    return des;
                }

                public String getRoId() {
                    return roId;
                }

                public String getRoName() {
                    return roName;
                }

            }

            public static class GradeListBean {

                private int score;
                private String belongTagSet;
                private String define;

                public int getScore() {
                    return score;
                }

                public String getBelongTagSet() {
                    return belongTagSet;
                }

                public String getDefine() {
                    return define;
                }

            }

            public static class TagSetBean {

                private int type;
                private List<SetBean> set;

                public int getType() {
                    return type;
                }

                public List<SetBean> getSet() {
                    return set;
                }

                public static class SetBean {

                    private String tag;
                    private String tagId;

                    public String getTag() {
                        return tag;
                    }

                    public String getTagId() {
                        return tagId;
                    }

                }
            }
        }
    }
}
