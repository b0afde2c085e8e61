/*
 * Normalizes phone strings and tests them against one lazily compiled, shared pattern: 11 digits
 * starting with 1.
 */
package net.zalrodor.zenvivel.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zalrodor.zenvivel.http.ShiftServer;

public class PhoneNumberUtils {
	static Pattern patterncheckPhone;
	
	private PhoneNumberUtils() {

	}

	public static boolean isPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		// Prefix, spaces and dashes go before matching, e.g. "+86 138-0013-8000" becomes
		// "13800138000", which matches.
		phone = getReallyNumber(phone);
		if (patterncheckPhone == null) {
			// 判断是测试环境还是正式环境，目前号码规则暂时相同，便于修改
			if (ShiftServer.getServerType() == 0) {
				patterncheckPhone = Pattern.compile("^1\\d{10}");
			} else {
				patterncheckPhone = Pattern.compile("^1\\d{10}");
			}
		}
		return patterncheckPhone.matcher(phone).matches();
	}

	/**符合手机号规则或长度小于7时返回true*/
	public static boolean isPhoneCheckRealNumber(String phone) {
		// Unlike isPhone, the input is not normalized and must be non-null.
		if (patterncheckPhone == null) {
			patterncheckPhone = Pattern.compile("^1\\d{10}");
		}
		Matcher matcher = patterncheckPhone.matcher(phone);
		return !matcher.matches() ?  (phone.length() < 7? true:false): matcher.matches();
	}

	static Pattern patternPhoneFirst;

	/**去除+86等拨号前缀、空格和横线*/
	public static String getReallyNumber(String phone) {
		if (phone == null) {
			return null;
		}
		if (patternPhoneFirst == null) {
			patternPhoneFirst = Pattern
					.compile("^(\\+86|17951|12593|17911|17910).*");
		}
		// A prefix is stripped only at the very start, before spaces are removed.
		if (patternPhoneFirst.matcher(phone).matches()) {
			phone = phone.replaceFirst("\\+86|17951|12593|17911|17910", "");
		}
		phone = phone.replace(" ", "");
		phone = phone.replace("-", "");
		return phone;
	}
}
