package net.zalrodor.zenvivel.utils;

import java.util.ArrayList;

import net.zalrodor.zenvivel.model.ImageItem;

/**
 * The pictures picked for a feedback ticket, shared by the picker grid and the preview screen.
 */
public class Bimp {

    private static final ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();

    public static ArrayList<ImageItem> getTempSelectBitmap() {
        return tempSelectBitmap;
    }
}
