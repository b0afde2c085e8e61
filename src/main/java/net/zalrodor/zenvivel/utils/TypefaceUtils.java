/*
 * Loads one typeface from the app assets on the first call and returns that cached static instance
 * afterwards, ignoring later contexts.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtils
{
    static Typeface tf = null;
    static public Typeface getTypeface(Context context){
        if(tf!=null){
            return tf;
        }
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/xhjt.mp3");
        return tf;
    }
}
