package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Average grades of a station per question; code is a string.
 */
public class EvaluateGradeBean {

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

        private List<QuestionsBean> questions;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public static class QuestionsBean {

            private String typeName;
            private String avgGrade;

            public String getTypeName() {
                return typeName;
            }

            public String getAvgGrade() {
                return avgGrade;
            }

        }
    }
}
