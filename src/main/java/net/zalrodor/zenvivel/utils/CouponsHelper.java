/*
 * Maps a coupon's oilNo code, a size flag and an amount to Android drawable resource ids from the
 * generated R class. getImage branches first on needBig, then on oilNo, then on num to pick a
 * sticker image, while getBgImage picks a background by num alone. Both methods are static and
 * keep no state, so they can be called in any order.
 */
package net.zalrodor.zenvivel.utils;

import net.zalrodor.zenvivel.R;

public class CouponsHelper {

    /***
     * 优惠券的掉落物
     *
     * @param needBig 是否需要大图
     * @param oilNo 油号需求(小图默认92)
     * @param num 额度
     * @return 优惠券图片资源
     */
    public static final int getImage(int oilNo, boolean needBig,
                                     int num) {
        // Starts at 0, which no generated resource id takes, so it marks "no match": the small
        // branch checks for it to apply a fallback, and the big branch returns it unchanged.
        int SHandiCon = 0;
        // For small stickers, the amounts 10, 20, 30 and 45 each get their own drawable. Any other
        // amount for that oilNo, including 0 or a negative value, falls to its x1 drawable.
        if(!needBig){
            switch (oilNo) {

                // oilNo 1 to 4 select the drawables whose names carry 92, 95, 0 and 98, in that
                // order.
                case 1:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_92_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_92_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_92_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_92_200_x50;
                    } else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_92_200_x1;
                    break;
                case 2:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_95_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_95_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_95_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_95_200_x50;
                    } else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_95_200_x1;
                    break;
                // oilNo 3 has only one small drawable, so num is ignored here.
                case 3:
                    SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_0_200_x1;
                    break;
                case 4:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_98_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_98_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_98_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_98_200_x50;
                    } else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_98_200_x1;
                    break;
            }
            // Only an oilNo outside 1 to 4 leaves the id at 0 here, and it is replaced by the 92
            // x1 sticker; e.g. getImage(7, false, 20) returns that default.
            if (0 == SHandiCon) {
                SHandiCon = R.drawable.erefuel_me_groupbuy_stickers_92_200_x1;
            }
        }else{
            // Big stickers also treat num == 1 as its own case, and every other unmatched amount
            // falls back to the x10 drawable rather than x1; e.g. oilNo 2 with num 5 gives the 95
            // x10 image.
            switch (oilNo) {

                case 1:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x50;
                    } else if (num == 1) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x1;
                    } else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x10;
                    break;
                case 2:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_95_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_95_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_95_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_95_200_x50;
                    }else if (num == 1) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_95_200_x1;
                    } else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_95_200_x10;
                    break;
                // Unlike the small branch, oilNo 3 here also tells amounts apart.
                case 3:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_0_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_0_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_0_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_0_200_x50;
                    }else if (num == 1) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_0_200_x1;
                    } else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_0_200_x10;
                    break;
                case 4:
                    if (num == 10) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_98_200_x10;
                    } else if (num == 20) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_98_200_x20;
                    } else if (num == 30) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_98_200_x30;
                    } else if (num == 45) {
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_98_200_x50;
                    }else if (num == 1){
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_98_200_x1;
                    }else
                        SHandiCon = R.drawable.erefuel_me_groupbuy_bigstickers_98_200_x10;
                    break;
            }
        }
        // Returns 0 when needBig is true and oilNo is outside 1 to 4, since that branch has no
        // fallback after its switch.
        return SHandiCon;
    }

    /***
     * 优惠券的背景
     */
    public static final int getBgImage(int num){
        // Starts from the x10 background, so any amount other than 20, 30 or 45 keeps it,
        // including 10 and 0; e.g. getBgImage(25) returns the x10 id.
        int imgResourceId = R.drawable.erefuel_me_groupbuy_stickers_buttomx10;
        if (num == 20) {
            imgResourceId = R.drawable.erefuel_me_groupbuy_stickers_buttom_x20;
        } else if (num == 30) {
            imgResourceId =R.drawable.erefuel_me_groupbuy_stickers_buttom_x30;
        } else if (num == 45) {
            imgResourceId = R.drawable.erefuel_me_groupbuy_stickers_buttom_x50;
        }
        return imgResourceId;
    }
}
