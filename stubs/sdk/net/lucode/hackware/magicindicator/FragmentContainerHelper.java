// Stand-in for MagicIndicator's FragmentContainerHelper.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The position data of a title, extrapolated past either end of the list as titles of the end title's width
 * continuing in line.
 */
public class FragmentContainerHelper {

    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData end = index < 0 ? positionDataList.get(0) : positionDataList.get(positionDataList.size() - 1);
        int steps = index < 0 ? index : index - (positionDataList.size() - 1);
        int shift = steps * end.width();
        PositionData result = new PositionData();
        result.mLeft = end.mLeft + shift;
        result.mTop = end.mTop;
        result.mRight = end.mRight + shift;
        result.mBottom = end.mBottom;
        result.mContentLeft = end.mContentLeft + shift;
        result.mContentRight = end.mContentRight + shift;
        return result;
    }
}
