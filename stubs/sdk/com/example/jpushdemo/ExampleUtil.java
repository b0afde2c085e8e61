// Stand-in for the JPush demo's ExampleUtil: the text helper the message receiver uses.
package com.example.jpushdemo;

public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
