package net.zalrodor.zenvivel.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlateNumberUtils {

    private static String provinceChars = "冀豫京津沪渝辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼云";

    private PlateNumberUtils() {
        //do nothing
    }


    public static boolean isValidPlateNumber(String plateNumber) {
        if (TextUtils.isEmpty(plateNumber)) {
            return false;
        }

        //车牌必须满足中国省份
        char firstChar = plateNumber.charAt(0);
        if (provinceChars.indexOf(firstChar) < 0) {
            return false;
        }

        String patternChar = "^[\\u4e00-\\u9fa5]{1}[a-hj-np-zA-HJ-NP-Z]{1}[a-hj-np-zA-HJ-NP-Z0-9]{5}$";
        Pattern p = Pattern.compile(patternChar);
        Matcher m = p.matcher(plateNumber);
        return m.matches();
    }
}
