/*
 * Holds two plain data holders: one with six string fields for a coupon payment, and one that
 * pairs a value string with a MyGrouponAndPackInfo. Both are non-static inner classes, so building
 * either needs a PayDetailsMaker instance.
 */
package net.zalrodor.zenvivel.utils;

import ZenvivelServer.MyGrouponAndPackInfo;

public class PayDetailsMaker {
    public class PayUseCoupons {


        public String orderID, time, local, invoiceHead,
                price, wupin;


        public PayUseCoupons(String orderID, String time,
                             String local, String invoiceHead, String price, String wupin) {

            this.orderID = orderID;
            this.time = time;
            this.local = local;
            this.invoiceHead = invoiceHead;
            this.price = price;
            this.wupin = wupin;
        }
    }

    public class CouponDetails {
        public String value;
        public MyGrouponAndPackInfo info;


        public CouponDetails(String value, MyGrouponAndPackInfo info) {
            this.value = value;
            this.info = info;
        }
    }

}
