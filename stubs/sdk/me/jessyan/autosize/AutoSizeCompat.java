// Stand-in for AndroidAutoSize's AutoSizeCompat.
package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * It rescales the density to a design width declared in the manifest (design_width_in_dp); this app declares
 * none, so the resources keep the device's density.
 */
public final class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
