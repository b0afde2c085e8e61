package net.zalrodor.zenvivel;

import android.text.TextUtils;

/**
 * The result string Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}",
 * split into its three fields. distributeResult tells the listener which outcome the status
 * stands for.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private PayResultListener listener;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String resultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * 9000 paid, 8000 waiting for the result, 6001 cancelled by the user, 6002 network error,
     * 4000 system exception; 5000 (a repeated request) and any other status count as a failed
     * payment.
     */
    public void distributeResult(String status) {
        if (listener == null) {
            return;
        }
        if (TextUtils.equals(status, "9000")) {
            listener.paySuccess();
        } else if (TextUtils.equals(status, "8000")) {
            listener.waitingForPayResult();
        } else if (TextUtils.equals(status, "6001")) {
            listener.userCancel();
        } else if (TextUtils.equals(status, "6002")) {
            listener.resultStatusError();
        } else if (TextUtils.equals(status, "4000")) {
            listener.sysException();
        } else {
            listener.payError();
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public abstract static class PayResultListener {
        public abstract void paySuccess();

        public abstract void payError();

        public abstract void waitingForPayResult();

        public abstract void resultStatusError();

        public abstract void userCancel();

        public abstract void sysException();
    }
}
