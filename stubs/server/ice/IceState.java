// Stand-in for the data behind the app's ZeroC Ice servers (ZenvivelServer at port 10002 and
// UserMessageServer at port 10006 in data/IceBase), which can't be had here: the in-memory state the
// servants in this folder read and change, seeded from stubs/server/data/ice-seed.json. Orders and
// groupon purchases start unpaid; only markPaid, called by a test itself, pays them.
package stubs.server.ice;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IceState {

    // ---- seed (the shape of ice-seed.json) ----

    public static class Seed {
        public Version version;
        public PayStates payStates;
        public WxPay wxPay;
        public int pointsPerYuan;
        public int pageSize;
        public List<SeedStation> stations = new ArrayList<>();
        public List<SeedAd> ads = new ArrayList<>();
        public GrouponSale grouponSale;
        public List<SeedGroupon> groupons = new ArrayList<>();
        public List<SeedMessage> messages = new ArrayList<>();
        public List<CouponTemplate> couponTemplates = new ArrayList<>();
        public Map<String, Integer> inviteCodes = new LinkedHashMap<>();
        public Invite invite;
        public List<RedEnvelope> redEnvelopes = new ArrayList<>();
        public List<User> users = new ArrayList<>();
    }

    public static class Version { public String version; public String versionD; }

    public static class PayStates { public boolean payWeiXin; public boolean payALi; }

    public static class WxPay { public String appId; public String partnerId; public String apiKey; }

    public static class SeedStation {
        public int stationId;
        public String stationName, stationAddress, latitude, longitude;
        public int areaId;
        public String areaName;
        public int territoryId;
        public String territoryName, townName, phone, stationDesc, picUrl, starNum, discount;
        public boolean supportEjy, supportGroupon;
        public String preferential, qrCode;
        public boolean isNeedPrompt;
        public String promptContent;
        public List<String> oilCodes = new ArrayList<>();
        public List<SeedOilPrice> oilPrices = new ArrayList<>();
        public List<String> activities = new ArrayList<>();
        public List<SeedGun> guns = new ArrayList<>();
        public List<SeedGoods> shopGoods = new ArrayList<>();
        public List<SeedTitle> evaluateTitles = new ArrayList<>();
        public List<SeedEvaluate> evaluates = new ArrayList<>();
        public SeedVip vip;
        public SeedActivity activity;
    }

    public static class SeedOilPrice { public String oilCode, reducePrice; }

    public static class SeedGun { public int oilgunId; public String oilgunCode, oilId, oilName, price; }

    public static class SeedGoods { public String goodsName, goodsUrl, originalPrice, preferentialPrice; }

    public static class SeedTitle { public int titleId; public String titleName; }

    public static class SeedEvaluate {
        public String nickName, starNum, proudctName, orderSum, createTime, content;
        public List<Integer> titleIds = new ArrayList<>();
        public List<SeedReply> replies = new ArrayList<>();
    }

    public static class SeedReply { public int type; public String appendTitle, appendConent; }

    public static class SeedVip {
        public String vipId, groupId, vipImageUrl, instruction, integralInstruction, integralRule, welcome;
        public List<Integer> alliance = new ArrayList<>();
    }

    /** kind: "direct" (coupons), "redEnvelope" or "prize". */
    public static class SeedActivity {
        public String kind;
        public List<String> coupons = new ArrayList<>();
        public String userRedEnvelopeId, shareText, htmlBottomColor, htmlPicUrl, logoUrl, url;
        public int num;
        public int prizeId;
        public boolean isBigPrize;
        public int winPrizeIndex;
        public List<SeedPrize> prizes = new ArrayList<>();
    }

    public static class SeedPrize {
        public String prizeName, stationName, cutoffTime, prizeImageUrl;
        public int prizeImageSerialnumber;
    }

    public static class SeedAd { public int type; public String url, imgUrl; }

    public static class GrouponSale { public boolean isShow; public long startTime; public String allName, allDesc; }

    /** A groupon (grouponType 1, one ticket) or pack (2, num tickets of perValue) on sale. */
    public static class SeedGroupon {
        public int groupId, grouponType, oilId;
        public String oilCode;
        public int num, price, value, perValue;
        public String discount;
        public int stock, monthlyLimit, validDays;
        public String useDesc;
        public int stationId;
    }

    public static class SeedMessage {
        public int messageId, useMessgeType, type;
        public String url, icon, title, desc, activityDate;
        /** 0: for everybody; otherwise only for this user. */
        public int userId;
        public Map<String, String> paraMap = new LinkedHashMap<>();
    }

    public static class CouponTemplate {
        public int templateId;
        public String value, color, limitExplain;
        public int validDays;
        public List<String> rules = new ArrayList<>();
    }

    public static class Invite {
        public String title, content, couponValue, inviteAwardValue, awardDesc;
        public String shareWxUrl, shareWxImage, shareWxContent, shareWxTitle;
        public String shareQqUrl, shareQqImage, shareQqContent, shareQqTitle;
        public String menuText;
    }

    public static class RedEnvelope { public String userRedEnvelopeId, money; public int num; }

    // ---- users and what they hold ----

    public static class User {
        public int userId;
        public String phone = "", userName = "", birthDate = "", carNumber = "", invoiceHead = "", defaultInvoiceHead = "";
        public int sex;
        public int carType = 1;
        /** 1 while an identity change waits for its audit; pendingCarType is the one asked for. */
        public int auditState;
        public int pendingCarType;
        public String auditName = "", auditCarNumber = "", auditImage = "";
        public int inviterId;
        public String serialNumber = "", registrationId = "";
        public String unionId = "", nickname = "", headimgurl = "";
        public List<VipCard> vipCards = new ArrayList<>();
        public List<Suggestion> suggestions = new ArrayList<>();
        public List<Integer> receivedTemplates = new ArrayList<>();
    }

    public static class VipCard {
        public String vipId, phone;
        public int points;
        public List<VipRecordData> records = new ArrayList<>();
    }

    public static class VipRecordData { public String pointTime, points, stationName; }

    public static class Suggestion {
        public String suggestion, suggestionDate;
        public List<String> replies = new ArrayList<>();
    }

    /** A coupon (优惠券) a user got from the new-user gift or an invite code. */
    public static class Coupon {
        public int userCouponId, userId, templateId;
        public long expires;
        public boolean used;
    }

    /** A groupon a user bought; remaining tickets, and tickets used in usedMonth. */
    public static class UserGroupon {
        public int userGrouponId, userId, groupId;
        public String purchaseOrderId;
        public int remaining;
        public String usedMonth = "";
        public int usedThisMonth;
        public boolean refunded;
        public long expires;
        public long lastChange;
    }

    /** Fuel orders (kind 1 money, kind 2 paid with groupons) and groupon purchases (kind 3). */
    public static class Order {
        public String orderId;
        public int kind;
        public int userId;
        public int stationId;
        public String oilgunCode = "", oilId = "", oilName = "";
        public String money = "", originalCost = "", oilMass = "", priceDesc = "", invoiceHead = "", carId = "";
        public String discountDesc = "";
        public int points;
        public String userCouponId = "";
        public String choiceUserGroupIds = "";
        public String oilPrice = "";
        public int groupId, count;
        public long createTime;
        public long payTime;
        public boolean paid;
        /** 11 when paid with groupons, 1 for WeChat. */
        public int payType;
        /** 0 none, 1 refund asked. */
        public int refundStatus;
        public boolean lotterySubmitted;
    }

    public static class StoredUserMessage {
        public int type, usermId, state;
        public String createTime, endTime, userAccount, title, subTitle, context, messageImg;
    }

    // ---- state ----

    public final Seed seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, UserGroupon> userGroupons = new LinkedHashMap<>();
    public final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, Integer> redEnvelopesLeft = new LinkedHashMap<>();
    public final Map<Integer, Integer> grouponStock = new LinkedHashMap<>();
    public final List<StoredUserMessage> userMessages = new ArrayList<>();
    private long nextOrder = 9000000000000001L;
    private int nextUserGroupon = 1;
    private int nextCoupon = 1;

    public IceState(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            users.put(u.userId, u);
        }
        for (RedEnvelope r : seed.redEnvelopes) {
            redEnvelopesLeft.put(r.userRedEnvelopeId, r.num);
        }
        for (SeedGroupon g : seed.groupons) {
            grouponStock.put(g.groupId, g.stock);
        }
    }

    public static IceState load(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new IceState(new Gson().fromJson(reader, Seed.class));
        }
    }

    /**
     * Marks an order paid, as the payment provider's notice would: a fuel order then spends the
     * points and coupon it named and earns points at a VIP station; a groupon purchase hands the
     * bought groupons to the user. Returns false for an unknown or already paid order, and for an
     * order paid with groupons (payOrderByGrouponPack pays those).
     */
    public synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid || o.kind == 2) {
            return false;
        }
        o.paid = true;
        o.payType = 1;
        o.payTime = System.currentTimeMillis();
        if (o.kind == 3) {
            SeedGroupon g = groupon(o.groupId);
            grouponStock.put(g.groupId, grouponStock.get(g.groupId) - o.count);
            for (int i = 0; i < o.count; i++) {
                UserGroupon ug = new UserGroupon();
                ug.userGrouponId = nextUserGroupon++;
                ug.userId = o.userId;
                ug.groupId = g.groupId;
                ug.purchaseOrderId = o.orderId;
                ug.remaining = g.num;
                ug.expires = o.payTime + g.validDays * 86400000L;
                ug.lastChange = o.payTime;
                userGroupons.put(ug.userGrouponId, ug);
            }
            return true;
        }
        SeedStation s = station(o.stationId);
        User u = users.get(o.userId);
        VipCard card = (s == null || s.vip == null || u == null) ? null : vipCard(u, s.vip.vipId);
        if (card != null && o.points > 0) {
            card.points -= o.points;
            card.records.add(record("-" + o.points, s.stationName));
        }
        if (!o.userCouponId.isEmpty()) {
            Coupon c = coupons.get(Integer.valueOf(o.userCouponId));
            c.used = true;
        }
        if (card != null) {
            int earned = new BigDecimal(o.oilMass.isEmpty() ? "0" : o.oilMass).intValue()
                    * Integer.parseInt(s.vip.integralRule);
            if (earned > 0) {
                card.points += earned;
                card.records.add(record("+" + earned, s.stationName));
            }
        }
        return true;
    }

    // ---- lookups and helpers shared by the servants ----

    String newOrderId() {
        return String.valueOf(nextOrder++);
    }

    int newCouponId() {
        return nextCoupon++;
    }

    int newUserId() {
        int max = 0;
        for (int id : users.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    SeedStation station(int stationId) {
        for (SeedStation s : seed.stations) {
            if (s.stationId == stationId) {
                return s;
            }
        }
        return null;
    }

    SeedStation stationByQrCode(String qrCode) {
        for (SeedStation s : seed.stations) {
            if (s.qrCode.equals(qrCode)) {
                return s;
            }
        }
        return null;
    }

    SeedStation stationByVip(String vipId) {
        for (SeedStation s : seed.stations) {
            if (s.vip != null && s.vip.vipId.equals(vipId)) {
                return s;
            }
        }
        return null;
    }

    SeedGroupon groupon(int groupId) {
        for (SeedGroupon g : seed.groupons) {
            if (g.groupId == groupId) {
                return g;
            }
        }
        return null;
    }

    CouponTemplate template(int templateId) {
        for (CouponTemplate t : seed.couponTemplates) {
            if (t.templateId == templateId) {
                return t;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User user(String userId) {
        try {
            return users.get(Integer.valueOf(userId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    VipCard vipCard(User u, String vipId) {
        for (VipCard c : u.vipCards) {
            if (c.vipId.equals(vipId)) {
                return c;
            }
        }
        return null;
    }

    /** Tickets of a held groupon that may still be used this month. */
    int monthlyLeft(UserGroupon ug) {
        SeedGroupon g = groupon(ug.groupId);
        int used = month(System.currentTimeMillis()).equals(ug.usedMonth) ? ug.usedThisMonth : 0;
        return Math.min(ug.remaining, g.monthlyLimit - used);
    }

    void useTickets(UserGroupon ug, int tickets) {
        String month = month(System.currentTimeMillis());
        if (!month.equals(ug.usedMonth)) {
            ug.usedMonth = month;
            ug.usedThisMonth = 0;
        }
        ug.usedThisMonth += tickets;
        ug.remaining -= tickets;
        ug.lastChange = System.currentTimeMillis();
    }

    static VipRecordData record(String points, String stationName) {
        VipRecordData r = new VipRecordData();
        r.pointTime = date(System.currentTimeMillis());
        r.points = points;
        r.stationName = stationName;
        return r;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String month(long millis) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(millis));
    }

    /** Yuan for a number of points, e.g. 500 points at 100 a yuan give "5.00". */
    String pointMoney(int points) {
        return BigDecimal.valueOf(points).divide(BigDecimal.valueOf(seed.pointsPerYuan), 2, RoundingMode.DOWN).toPlainString();
    }
}
