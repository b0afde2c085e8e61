package net.zalrodor.zenvivel.utils;

/**
 * Small conversions of the older screens: a car type's name and a lenient number parse.
 */
public class Tools {

    private Tools() {
    }

    /** The name of car type 1 to 5 (the codes the identity screens use); any other code gives "". */
    public static String getMyCarName(int carType) {
        switch (carType) {
            case 1:
                return "私家车";
            case 2:
                return "出租车";
            case 3:
                return "货车";
            case 4:
                return "车队";
            case 5:
                return "专车/快车";
            default:
                return "";
        }
    }

    /** The number in text, or 0 when text is empty or no number. */
    public static int stringToInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
