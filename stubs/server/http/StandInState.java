// Stand-in for the data side of the app's own HTTP backend (the servers behind CorHttp, ApiClient,
// OkHttpUtils and the Retrofit services): stations with prices, oils and guns, users created on
// their first SMS login, SMS codes, coupons, favourites, orders and payments, held in memory and
// seeded from stubs/server/data/http-seed.json. Payments stay unpaid until a test marks them paid.
package stubs.server.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class StandInState {

    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;

    final JsonObject seed;
    final Map<Integer, JsonObject> stations = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<int[]> signs = new ArrayList<>();
    private final Map<String, long[]> smsCodes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(100000);
    private final HttpStandIn server;

    StandInState(Path seedFile, HttpStandIn server) throws IOException {
        this.server = server;
        this.seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            stations.put(s.get("stationId").getAsInt(), s);
        }
    }

    static final class User {
        String userId, phone, token, nickname = "", sex, birthday = "", avatar = "", regId, lastMerchantProductId;
        long createdAt, eplusUntil;
        final List<Coupon> coupons = new ArrayList<>();
        final Set<Integer> favourites = new LinkedHashSet<>();
        // Older screens: pay password, real-name check and ID-card audit, bound WeChat, points, invoice titles.
        String payPwd, realName, idCardNo, idCardFront, idCardBack, wxUnionId, wxNickname;
        int points;
        final List<JsonObject> invoices = new ArrayList<>();
        // Special-vehicle identity (truck drivers): the chosen car type and its photo, pending audit.
        int carType = 1, carTypeApplied;
        String carTypePhoto;
    }

    static final class Coupon {
        int id;
        JsonObject template;
        long start, end, usedAt;
        String heldBy;
        boolean used;

        int status(long now) {
            return used ? 3 : now > end ? 5 : 1;
        }
    }

    static final class Order {
        String orderId, payOrderNo, kind, userId, gunName, machId, couponId, merchantProductId, payModeName, oilCode;
        int stationId, oilId, afterSaleStatus;
        BigDecimal original, straightDown, couponReduced, actual;
        long created, closeAt, paidAt, cancelledAt, refundAt;
        String afterSaleOrderId;
        // The after-payment evaluation and the points claimed for the order (older screens).
        long evaluatedAt, pointsClaimedAt;
        int stars;
        String comment;
        // Per-question grades of the evaluation (question type 1-4 → grade), when given.
        final Map<Integer, Integer> grades = new LinkedHashMap<>();

        int status(long now) {
            if (paidAt > 0) return 1;
            if (cancelledAt > 0) return 2;
            return now > closeAt ? 3 : 0;
        }
    }

    // ---------------------------------------------------------------- ids, time, money

    String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String time(long millis) {
        return millis <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(BigDecimal value) {
        return value == null ? null : value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- stations

    JsonObject oil(JsonObject station, int oilId) {
        for (JsonElement e : station.getAsJsonArray("oils")) {
            if (e.getAsJsonObject().get("oilId").getAsInt() == oilId) return e.getAsJsonObject();
        }
        return null;
    }

    String oilName(int oilId) {
        for (JsonElement e : seed.getAsJsonArray("oilTypes")) {
            if (e.getAsJsonObject().get("codeId").getAsInt() == oilId) return e.getAsJsonObject().get("codeName").getAsString();
        }
        return String.valueOf(oilId);
    }

    JsonObject gun(JsonObject station, String gunId) {
        for (JsonElement o : station.getAsJsonArray("oils")) {
            for (JsonElement g : o.getAsJsonObject().getAsJsonArray("guns")) {
                JsonObject gun = g.getAsJsonObject();
                if (gun.get("id").getAsString().equals(gunId) || gun.get("oilgunCode").getAsString().equals(gunId)) return gun;
            }
        }
        return null;
    }

    /** Great-circle distance in km, or -1 when either point is unknown. */
    static double distanceKm(JsonObject station, Double lat, Double lon) {
        if (lat == null || lon == null) return -1;
        double lat2 = Double.parseDouble(station.get("latitude").getAsString());
        double lon2 = Double.parseDouble(station.get("longitude").getAsString());
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Metres as a plain number, which the app formats itself. */
    static String distanceText(double km) {
        return km < 0 ? "" : String.valueOf(Math.round(km * 1000));
    }

    // ---------------------------------------------------------------- users and SMS

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : usersByPhone.values()) if (token.equals(u.token)) return u;
        return null;
    }

    User userById(String userId) {
        if (userId == null || userId.isEmpty()) return null;
        for (User u : usersByPhone.values()) if (userId.equals(u.userId)) return u;
        return null;
    }

    /**
     * The caller: the fenlera "authorization" header, else a session path segment or parameter of
     * the older screens, else (older screens that send only it) the userId parameter.
     */
    User userFor(HttpStandIn.Call c) {
        User u = userByToken(c.headers.get("authorization"));
        for (int i = 0; u == null && i < c.tail.size(); i++) u = userByToken(c.tail.get(i));
        if (u == null) u = userByToken(c.str("sessionKey"));
        if (u == null) u = userByToken(c.str("session_key"));
        if (u == null && c.headers.get("authorization") == null) u = userById(c.str("userId"));
        if (u == null && c.headers.get("authorization") == null) u = userById(c.str("user_id"));
        return u;
    }

    /** Issues the values the app turns into an SMS signature; the challenge is kept until used. */
    int[] issueSign() {
        int[] sign = {3 + random.nextInt(3), 1 + random.nextInt(4), 1 + random.nextInt(9)};
        signs.add(sign);
        if (signs.size() > 50) signs.remove(0);
        return sign;
    }

    /** Checks the app's MD5(calc(last mantissa digits of phone, formula, number)) against an open challenge. */
    boolean acceptSign(String phone, String sign) {
        for (Iterator<int[]> it = signs.iterator(); it.hasNext(); ) {
            int[] s = it.next();
            if (phone == null || phone.length() < s[0] || !phone.matches("\\d+")) return false;
            String tail = phone.substring(phone.length() - s[0]);
            if (tail.startsWith("0")) tail = "1" + tail.substring(1);
            int v = Integer.parseInt(tail);
            int r = s[1] == 1 ? v + s[2] : s[1] == 2 ? v - s[2] : s[1] == 3 ? v * s[2] : v / s[2];
            if (md5(String.valueOf(r)).equalsIgnoreCase(sign)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Issues a 6-digit code for phone and purpose; it is written to the server log, not sent. */
    String issueSmsCode(String phone, int purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "#" + purpose, new long[]{Long.parseLong(code), System.currentTimeMillis() + 5 * MINUTE});
        server.log("SMS code for " + phone + " (purpose " + purpose + "): " + code);
        return code;
    }

    /** True once for the code last issued to phone for purpose, within five minutes. */
    boolean takeSmsCode(String phone, int purpose, String code) {
        long[] issued = smsCodes.get(phone + "#" + purpose);
        if (issued == null || code == null || !code.trim().matches("\\d{1,6}")) return false;
        if (System.currentTimeMillis() > issued[1] || issued[0] != Long.parseLong(code.trim())) return false;
        smsCodes.remove(phone + "#" + purpose);
        return true;
    }

    /** Finds the user for phone, creating it (with the seed's new-user coupons) on first login. */
    User loginUser(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.userId = nextId("");
            u.phone = phone;
            u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.createdAt = System.currentTimeMillis();
            usersByPhone.put(phone, u);
            for (JsonElement t : seed.getAsJsonArray("newUserCoupons")) grantCoupon(u, t.getAsInt());
            server.log("created user " + u.userId + " for " + phone);
        }
        u.token = nextId("tk") + Long.toHexString(random.nextLong());
        return u;
    }

    // ---------------------------------------------------------------- coupons

    JsonObject template(int templateId) {
        for (JsonElement e : seed.getAsJsonArray("couponTemplates")) {
            if (e.getAsJsonObject().get("templateId").getAsInt() == templateId) return e.getAsJsonObject();
        }
        return null;
    }

    Coupon grantCoupon(User u, int templateId) {
        JsonObject t = template(templateId);
        if (t == null) return null;
        Coupon c = new Coupon();
        c.id = (int) ids.incrementAndGet();
        c.template = t;
        c.start = System.currentTimeMillis();
        c.end = c.start + t.get("validDays").getAsLong() * DAY;
        u.coupons.add(c);
        return c;
    }

    Coupon coupon(User u, String couponId) {
        if (u == null || couponId == null) return null;
        for (Coupon c : u.coupons) if (String.valueOf(c.id).equals(couponId.trim())) return c;
        return null;
    }

    static boolean contains(JsonArray list, int value) {
        if (list == null || list.size() == 0) return true;
        for (JsonElement e : list) if (e.getAsInt() == value) return true;
        return false;
    }

    /** A coupon fits when it is usable now, not held by another order, and matches station, oil and threshold. */
    boolean fits(Coupon c, int stationId, int oilId, BigDecimal amount, long now) {
        return c.status(now) == 1 && c.heldBy == null
                && contains(c.template.getAsJsonArray("stationIds"), stationId)
                && contains(c.template.getAsJsonArray("oilIds"), oilId)
                && amount != null && amount.compareTo(money(c.template.get("thresholdAmount").getAsString())) >= 0;
    }

    // ---------------------------------------------------------------- price trial and orders

    /** The price trial: straight-down discount from the app price, then the chosen coupon if it fits. */
    static final class Trial {
        BigDecimal amount, straightDown, coupon = BigDecimal.ZERO.setScale(2), serviceFee = BigDecimal.ZERO.setScale(2), sum;
        Coupon usedCoupon;
        String problem;
        int usable;
    }

    Trial trial(User u, JsonObject station, JsonObject oil, BigDecimal amount, String couponId) {
        Trial t = new Trial();
        long now = System.currentTimeMillis();
        t.amount = amount;
        BigDecimal stationPrice = money(oil.get("stationPrice").getAsString());
        BigDecimal userPrice = money(oil.get("userPrice").getAsString());
        BigDecimal paid = amount.multiply(userPrice).divide(stationPrice, 2, RoundingMode.HALF_UP);
        t.straightDown = amount.subtract(paid);
        int stationId = station.get("stationId").getAsInt(), oilId = oil.get("oilId").getAsInt();
        if (u != null) {
            for (Coupon c : u.coupons) if (fits(c, stationId, oilId, amount, now)) t.usable++;
        }
        if (couponId != null && !couponId.isEmpty() && !"0".equals(couponId)) {
            Coupon c = coupon(u, couponId);
            if (c != null && fits(c, stationId, oilId, amount, now)) {
                t.usedCoupon = c;
                t.coupon = money(c.template.get("discountAmount").getAsString());
            } else {
                t.problem = "所选优惠券不满足使用条件，已按不用券试算";
            }
        }
        t.sum = paid.subtract(t.coupon).add(t.serviceFee).max(new BigDecimal("0.01"));
        return t;
    }

    Order newOrder(String kind, User u) {
        Order o = new Order();
        o.orderId = nextId("");
        o.payOrderNo = nextId("P");
        o.kind = kind;
        o.userId = u.userId;
        o.created = System.currentTimeMillis();
        o.closeAt = o.created + seed.get("unpaidOrderMinutes").getAsLong() * MINUTE;
        orders.put(o.orderId, o);
        return o;
    }

    /** Gives the order a fresh pay number if it can still be paid; null otherwise. */
    Order repay(Order o) {
        if (o == null || o.status(System.currentTimeMillis()) != 0) return null;
        o.payOrderNo = nextId("P");
        return o;
    }

    Order orderByNumber(String number) {
        if (number == null) return null;
        Order o = orders.get(number);
        if (o != null) return o;
        for (Order x : orders.values()) if (number.equals(x.payOrderNo)) return x;
        return null;
    }

    boolean cancel(Order o) {
        if (o == null || o.status(System.currentTimeMillis()) != 0) return false;
        o.cancelledAt = System.currentTimeMillis();
        release(o);
        return true;
    }

    void release(Order o) {
        User u = userById(o.userId);
        Coupon c = coupon(u, o.couponId);
        if (c != null && o.orderId.equals(c.heldBy)) c.heldBy = null;
    }

    /** Marks a payment paid: the order completes, its coupon is used, an E+ order opens membership. */
    boolean markPaid(String orderOrPayNo) {
        Order o = orderByNumber(orderOrPayNo);
        if (o == null || o.paidAt > 0 || o.cancelledAt > 0) return false;
        o.paidAt = System.currentTimeMillis();
        User u = userById(o.userId);
        Coupon c = coupon(u, o.couponId);
        if (c != null) {
            c.used = true;
            c.usedAt = o.paidAt;
        }
        if ("eplus".equals(o.kind) && u != null) {
            long from = Math.max(u.eplusUntil, o.paidAt);
            u.eplusUntil = from + seed.getAsJsonObject("eplusGoods").get("eplusGoodMonth").getAsLong() * 30 * DAY;
        }
        server.log("payment marked paid: order " + o.orderId);
        return true;
    }

    /** Deletes the user's account, unless a fuel order is still unpaid: then false, and the user stays. */
    boolean writeOff(User u) {
        long now = System.currentTimeMillis();
        for (Order o : ordersOf(u, "fuel")) if (o.status(now) == 0) return false;
        usersByPhone.remove(u.phone);
        server.log("user " + u.userId + " written off");
        return true;
    }

    List<Order> ordersOf(User u, String kind) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(u.userId) && kind.equals(o.kind)) list.add(0, o);
        return list;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
