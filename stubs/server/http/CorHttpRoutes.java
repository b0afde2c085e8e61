// Stand-in for the paths the fenlera modules call through CorHttp (relative to the CorHttp base
// URL): ads, codes, version, login/SMS, stations (list, detail, price, search, favourites, distance
// check, share, activity coupons), coupons and the price trial, pay channels, orders and payments,
// E+ membership and the "me" pages. Answers InfoResponse envelopes whose data follow the app's
// model classes (fenlera/*/model, */bean).
package stubs.server.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.http.HttpStandIn.Call;
import stubs.server.http.HttpStandIn.Reply;
import stubs.server.http.StandInState.Coupon;
import stubs.server.http.StandInState.Order;
import stubs.server.http.StandInState.Trial;
import stubs.server.http.StandInState.User;

import static stubs.server.http.StandInState.money;
import static stubs.server.http.StandInState.text;
import static stubs.server.http.StandInState.time;

final class CorHttpRoutes {

    /** Code the app's TokenInterceptor treats as "session expired". */
    static final int NOT_LOGGED_IN = 9111;

    private final HttpStandIn server;
    private final StandInState st;

    CorHttpRoutes(HttpStandIn server) {
        this.server = server;
        this.st = server.state;
    }

    void register() {
        server.route(this::common, "/advertising", "/commParamCode", "/getVersionInfo", "/config", "/addJPushRegId");
        server.route(this::login, "/getSmsSign", "/sendSmsV2", "/login");
        server.route(this::homePage, "/homePage");
        server.route(this::stationActivity, "/stationActivity");
        server.route(this::myHome, "/myHome");
        server.route(this::order, "/order");
        server.route(this::eplus, "/eplus");
        server.route(this::cashier, "/pay/cashier");
    }

    private static String last(Call c) {
        return c.path.substring(c.path.lastIndexOf('/') + 1);
    }

    private static Reply needLogin() {
        return Reply.fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    // ---------------------------------------------------------------- ads, codes, version, share, push

    private Reply common(Call c) {
        switch (last(c)) {
            case "getAdvertising": {
                long now = System.currentTimeMillis();
                String stationId = c.str("stationId");
                JsonObject data = new JsonObject();
                for (int position : c.ints("adPositionIdList")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : st.seed.getAsJsonArray("ads")) {
                        JsonObject ad = e.getAsJsonObject();
                        if (ad.get("adPositionId").getAsInt() != position) continue;
                        if (now < StandInState.parseTime(ad.get("putStartTime").getAsString())
                                || now > StandInState.parseTime(ad.get("putEndTime").getAsString())) continue;
                        if (ad.has("stationIds") && (stationId == null
                                || !StandInState.contains(ad.getAsJsonArray("stationIds"), Integer.parseInt(stationId)))) continue;
                        JsonObject out = server.based(ad).getAsJsonObject();
                        out.remove("stationIds");
                        list.add(out);
                    }
                    data.add(String.valueOf(position), list);
                }
                return Reply.ok(data);
            }
            case "getCommCode": {
                JsonObject map = new JsonObject();
                for (JsonElement k : c.params.getAsJsonArray("codeKeyList")) {
                    String key = k.getAsString();
                    if (key.equals("oilType")) map.add(key, st.seed.get("oilTypes"));
                    else if (key.equals("brandName")) map.add(key, st.seed.get("brands"));
                }
                JsonObject data = new JsonObject();
                data.add("codeMap", map);
                return Reply.ok(data);
            }
            case "getVersionInfo": {
                JsonObject v = server.based(st.seed.get("version")).getAsJsonObject();
                int mine = c.integer("revisionId", 0);
                return Reply.ok(v.get("revisionId").getAsInt() > mine ? v : JsonNull.INSTANCE);
            }
            case "stationShare":
                return Reply.ok(server.based(st.seed.get("stationShare")));
            case "addJPushRegId": {
                User u = st.userFor(c);
                if (u == null) return needLogin();
                u.regId = c.str("regId");
                JsonObject d = new JsonObject();
                d.addProperty("id", Integer.parseInt(u.userId));
                d.addProperty("userId", u.userId);
                d.addProperty("regId", u.regId);
                d.addProperty("platformType", 1);
                d.addProperty("osType", 2);
                d.addProperty("state", 1);
                return Reply.ok(d);
            }
            default:
                return Reply.fail(404, "unknown " + c.path);
        }
    }

    // ---------------------------------------------------------------- login and SMS

    private Reply login(Call c) {
        switch (last(c)) {
            case "getSmsSign": {
                int[] s = st.issueSign();
                JsonObject d = new JsonObject();
                d.addProperty("mantissa", s[0]);
                d.addProperty("algorithmFormula", s[1]);
                d.addProperty("signNumber", s[2]);
                return Reply.ok(d);
            }
            case "sendSmsV2": {
                String phone = c.str("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(9120, "手机号格式不正确");
                if (!st.acceptSign(phone, c.str("sign"))) return Reply.fail(9116, "短信签名校验失败");
                int purpose = c.integer("code", 0);
                if (purpose != 0) {
                    User u = st.userFor(c);
                    if (u == null) return needLogin();
                    if (purpose == 2 && !phone.equals(u.phone)) return Reply.fail(9116, "手机号与当前账号不符");
                    if (purpose == 1 && st.usersByPhone.containsKey(phone)) return Reply.fail(9116, "该手机号已绑定其他账号");
                }
                st.issueSmsCode(phone, purpose);
                // the login page (code 0) reads an object, the me module's bind/delete requests a boolean
                return Reply.ok(purpose == 0 ? new JsonObject() : true);
            }
            default: {
                if ("TOKEN".equals(c.str("loginType"))) return Reply.fail(9119, "一键登录不可用，请使用验证码登录");
                String phone = c.str("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(9120, "手机号格式不正确");
                if (!st.takeSmsCode(phone, 0, c.str("smsCode"))) return Reply.fail(9112, "验证码错误或已失效");
                User u = st.loginUser(phone);
                JsonObject d = new JsonObject();
                d.addProperty("userId", u.userId);
                d.addProperty("token", u.token);
                d.addProperty("phone", u.phone);
                return Reply.ok(d);
            }
        }
    }

    // ---------------------------------------------------------------- stations, price trial, pay

    private JsonObject station(Call c, String key) {
        String id = c.str(key);
        try {
            return id == null ? null : st.stations.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One page of stations after filter and ordering, each turned into the caller's item shape. */
    private JsonObject stationPage(Call c, Predicate<JsonObject> filter, int oilId, boolean byPrice) {
        Double lat = c.coordinate("latitude"), lon = c.coordinate("longitude");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : st.stations.values()) if (filter.test(s)) list.add(s);
        Comparator<JsonObject> order = byPrice
                ? Comparator.comparing(s -> price(s, oilId, "userPrice"), Comparator.nullsLast(Comparator.naturalOrder()))
                : Comparator.comparingDouble(s -> StandInState.distanceKm(s, lat, lon));
        list.sort(order);
        int page = Math.max(1, c.integer("currentPage", 1)), size = Math.max(1, c.integer("pageSize", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JsonObject s = list.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("stationId", s.get("stationId").getAsInt());
            item.addProperty("stationName", s.get("stationName").getAsString());
            item.addProperty("stationAddress", s.get("stationAddress").getAsString());
            item.addProperty("stationDistance", StandInState.distanceText(StandInState.distanceKm(s, lat, lon)));
            item.addProperty("latitude", s.get("latitude").getAsString());
            item.addProperty("longitude", s.get("longitude").getAsString());
            BigDecimal userPrice = price(s, oilId, "userPrice");
            item.addProperty("userPrice", userPrice == null ? null : text(userPrice));
            item.addProperty("stationTag", "1");
            item.add("stationTwoLevelTagName", s.get("tags"));
            JsonArray labels = new JsonArray();
            for (JsonElement t : st.seed.getAsJsonArray("activityTags")) {
                JsonObject tag = t.getAsJsonObject();
                if (StandInState.contains(s.getAsJsonArray("activityTypes"), tag.get("tagId").getAsInt())
                        && s.getAsJsonArray("activityTypes").size() > 0) {
                    JsonObject l = new JsonObject();
                    l.addProperty("labelId", tag.get("tagId").getAsInt());
                    l.addProperty("labelName", tag.get("tagName").getAsString());
                    labels.add(l);
                }
            }
            item.add("stationOneLevelLabel", labels);
            items.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", items);
        d.addProperty("pageSize", size);
        d.addProperty("pageNumber", page);
        d.addProperty("pageNum", page);
        d.addProperty("total", list.size());
        d.addProperty("firstResult", (page - 1) * size);
        return d;
    }

    private BigDecimal price(JsonObject station, int oilId, String field) {
        JsonObject oil = st.oil(station, oilId);
        return oil == null ? null : money(oil.get(field).getAsString());
    }

    private Reply homePage(Call c) {
        User u = st.userFor(c);
        String name = last(c);
        switch (name) {
            case "getStationHomePage": {
                int oilId = c.integer("oilId", 1), activityType = c.integer("activityType", 0);
                List<Integer> brands = c.ints("stationBrandList");
                JsonObject d = stationPage(c, s -> st.oil(s, oilId) != null
                                && (brands.isEmpty() || brands.contains(s.get("brandId").getAsInt()))
                                && (activityType <= 0 || StandInState.contains(s.getAsJsonArray("activityTypes"), activityType)
                                && s.getAsJsonArray("activityTypes").size() > 0),
                        oilId, c.integer("orderingRule", 1) == 2);
                d.add("tags", st.seed.get("activityTags"));
                return Reply.ok(d);
            }
            case "getStationByName": {
                String q = c.str("stationName") == null ? "" : c.str("stationName").trim();
                return Reply.ok(stationPage(c, s -> !q.isEmpty() && (s.get("stationName").getAsString().contains(q)
                        || s.get("stationAddress").getAsString().contains(q)), 1, false));
            }
            case "getStationBasicMessage": {
                JsonObject s = station(c, "stationId");
                if (s == null) return Reply.fail(404, "油站不存在");
                JsonObject d = new JsonObject();
                d.addProperty("stationId", s.get("stationId").getAsString());
                for (String k : new String[]{"stationName", "longitude", "latitude", "stationAddress", "supplierId", "supplierName"}) {
                    d.add(k, s.get(k));
                }
                d.addProperty("stationDistance", StandInState.distanceText(
                        StandInState.distanceKm(s, c.coordinate("latitude"), c.coordinate("longitude"))));
                d.addProperty("isCollected", u != null && u.favourites.contains(s.get("stationId").getAsInt()) ? 1 : 2);
                JsonArray oils = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("oils")) {
                    JsonObject oil = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.add("oilId", oil.get("oilId"));
                    o.add("minMoney", oil.get("minMoney"));
                    o.add("maxMoney", oil.get("maxMoney"));
                    o.addProperty("oilIdStr", st.oilName(oil.get("oilId").getAsInt()));
                    JsonArray guns = new JsonArray();
                    for (JsonElement g : oil.getAsJsonArray("guns")) {
                        JsonObject gun = g.getAsJsonObject().deepCopy();
                        gun.add("fillingStationId", s.get("stationId"));
                        guns.add(gun);
                    }
                    o.add("oilgunDTOS", guns);
                    oils.add(o);
                }
                d.add("oilGunOilS", oils);
                return Reply.ok(d);
            }
            case "getStationPriceMessage": {
                JsonObject s = station(c, "stationId");
                JsonObject oil = s == null ? null : st.oil(s, c.integer("oilId", -1));
                if (oil == null) return Reply.fail(404, "该油站无此油品");
                BigDecimal stationPrice = money(oil.get("stationPrice").getAsString());
                BigDecimal userPrice = money(oil.get("userPrice").getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("userPrice", text(userPrice));
                d.addProperty("stationPrice", text(stationPrice));
                d.add("nationPrice", oil.get("nationPrice"));
                d.add("stationTwoLevelTagName", s.get("tags"));
                JsonArray tagList = new JsonArray();
                for (JsonElement t : s.get("tags").getAsJsonArray()) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tagName", t.getAsString());
                    tagList.add(tag);
                }
                d.add("dataTwoTagList", tagList);
                d.addProperty("isXy", 0);
                JsonArray levels = new JsonArray();
                int index = 0;
                for (JsonElement p : s.getAsJsonArray("presets")) {
                    BigDecimal amount = money(p.getAsString());
                    BigDecimal paid = amount.multiply(userPrice).divide(stationPrice, 2, java.math.RoundingMode.HALF_UP);
                    JsonObject level = new JsonObject();
                    level.addProperty("index", index++);
                    level.addProperty("reducedGrade", p.getAsString());
                    level.addProperty("reducedPrice", text(amount.subtract(paid)));
                    level.addProperty("markPrice", text(paid));
                    levels.add(level);
                }
                d.add("reducedLevelList", levels);
                d.add("noticeMessage", s.get("notices"));
                return Reply.ok(d);
            }
            case "orderDistanceCheck": {
                JsonObject s = station(c, "stationId");
                if (s == null) return Reply.fail(404, "油站不存在");
                double km = StandInState.distanceKm(s, c.coordinate("latitude"), c.coordinate("longitude"));
                double limit = st.seed.get("orderDistanceLimitKm").getAsDouble();
                JsonObject d = new JsonObject();
                boolean near = km >= 0 && km <= limit;
                d.addProperty("checkStatus", near ? "1" : "2");
                d.addProperty("checkMessage", km < 0 ? "无法获取您的位置，请确认您在油站附近"
                        : near ? "" : String.format("您距离油站%.1fkm，请确认是否在本站加油", km));
                return Reply.ok(d);
            }
            case "oilPriceTrial": {
                JsonObject s = station(c, "stationId");
                JsonObject oil = s == null ? null : st.oil(s, c.integer("oilTypeId", 1));
                BigDecimal amount = c.str("oilPrice") == null ? null : money(c.str("oilPrice"));
                if (oil == null) return Reply.fail(404, "该油站无此油品");
                if (amount == null || amount.signum() <= 0) return Reply.fail(400, "请输入加油金额");
                Trial t = st.trial(u, s, oil, amount, c.str("couponsId"));
                JsonObject d = new JsonObject();
                d.addProperty("couponNum", t.usable);
                d.addProperty("couponType", t.usedCoupon == null ? 0 : t.usedCoupon.template.get("couponType").getAsInt());
                d.addProperty("couponsId", t.usedCoupon == null ? 0 : t.usedCoupon.id);
                d.addProperty("couponsPrice", text(t.coupon));
                d.addProperty("orderSum", text(t.sum));
                d.addProperty("serveReducedPrice", text(t.serviceFee));
                d.addProperty("straightDownReducedPrice", text(t.straightDown));
                d.addProperty("totalReducedPrice", text(t.straightDown.add(t.coupon)));
                d.addProperty("activityType", c.integer("activityType", -1));
                d.addProperty("payActivityDiscountSum", "0.00");
                d.addProperty("originalOilPrice", text(amount));
                if (amount.compareTo(money(oil.get("minMoney").getAsString())) < 0
                        || amount.compareTo(money(oil.get("maxMoney").getAsString())) > 0) {
                    return Reply.withData(2000, "加油金额需在" + oil.get("minMoney").getAsString() + "至"
                            + oil.get("maxMoney").getAsString() + "元之间", d);
                }
                return t.problem == null ? Reply.ok(d) : Reply.withData(2000, t.problem, d);
            }
            case "getStationRelatedCouponTotal":
            case "getStationRelatedCoupons": {
                if (u == null) return needLogin();
                JsonObject s = station(c, "stationId");
                if (s == null) return Reply.fail(404, "油站不存在");
                int oilId = c.integer("oilId", 1);
                BigDecimal amount = c.str("trialPrice") == null ? BigDecimal.ZERO : money(c.str("trialPrice"));
                long now = System.currentTimeMillis();
                List<Coupon> usable = new ArrayList<>(), unusable = new ArrayList<>();
                for (Coupon k : u.coupons) {
                    if (k.status(now) != 1) continue;
                    (st.fits(k, s.get("stationId").getAsInt(), oilId, amount, now) ? usable : unusable).add(k);
                }
                if (name.equals("getStationRelatedCouponTotal")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("usableCouponTotal", usable.size());
                    d.addProperty("unUsableCouponTotal", unusable.size());
                    return Reply.ok(d);
                }
                return Reply.ok(couponPage(c, c.integer("state", 1) == 1 ? usable : unusable));
            }
            case "getPayChannel": {
                if (u == null) return needLogin();
                return Reply.ok(payChannels(u));
            }
            case "createOrderAndPay": {
                if (u == null) return needLogin();
                JsonObject s = station(c, "stationId");
                JsonObject oil = s == null ? null : st.oil(s, c.integer("oilTypeId", -1));
                if (oil == null) return Reply.fail(404, "该油站无此油品");
                JsonObject gun = st.gun(s, String.valueOf(c.str("machId")));
                if (gun == null || gun.get("state").getAsInt() != 1) return Reply.fail(400, "油枪不可用");
                BigDecimal amount = money(String.valueOf(c.str("oilPrice")));
                if (amount == null || amount.compareTo(money(oil.get("minMoney").getAsString())) < 0
                        || amount.compareTo(money(oil.get("maxMoney").getAsString())) > 0) {
                    return Reply.fail(400, "加油金额不在可用范围内");
                }
                JsonObject channel = channel(c.str("merchantProductId"));
                if (channel == null) return Reply.fail(400, "不支持的支付方式");
                Trial t = st.trial(u, s, oil, amount, c.str("couponsId"));
                BigDecimal shown = money(String.valueOf(c.str("payAmount")));
                JsonObject d = new JsonObject();
                if (t.problem != null || shown == null || shown.compareTo(t.sum) != 0) {
                    return Reply.fail(9017, "订单金额已变化，应付" + text(t.sum) + "元，请重新确认");
                }
                Order o = st.newOrder("fuel", u);
                o.stationId = s.get("stationId").getAsInt();
                o.oilId = oil.get("oilId").getAsInt();
                o.oilCode = st.oilName(o.oilId);
                o.machId = gun.get("id").getAsString();
                o.gunName = gun.get("oilgunName").getAsString();
                o.original = amount;
                o.straightDown = t.straightDown;
                o.couponReduced = t.coupon;
                o.actual = t.sum;
                o.merchantProductId = channel.get("merchantProductId").getAsString();
                o.payModeName = channel.get("payModeName").getAsString();
                if (t.usedCoupon != null) {
                    o.couponId = String.valueOf(t.usedCoupon.id);
                    t.usedCoupon.heldBy = o.orderId;
                }
                u.lastMerchantProductId = o.merchantProductId;
                return Reply.ok(payment(o));
            }
            case "queryPayStatus": {
                if (u == null) return needLogin();
                Order o = st.orderByNumber(c.str("payOrderNo"));
                if (o == null) o = st.orderByNumber(c.str("bizNo"));
                if (o == null || !o.userId.equals(u.userId)) return Reply.fail(404, "未找到支付订单");
                JsonObject d = new JsonObject();
                d.addProperty("orderNo", o.orderId);
                d.addProperty("orderType", "eplus".equals(o.kind) ? "2" : "1");
                d.addProperty("payOrderNo", o.payOrderNo);
                d.addProperty("payPrice", text(o.actual));
                d.addProperty("payStatus", o.paidAt > 0 ? "2" : "1");
                return Reply.ok(d);
            }
            default:
                return Reply.fail(404, "unknown " + c.path);
        }
    }

    private JsonObject channel(String merchantProductId) {
        for (JsonElement e : st.seed.getAsJsonArray("payChannels")) {
            if (e.getAsJsonObject().get("merchantProductId").getAsString().equals(merchantProductId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray payChannels(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("payChannels")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            if (ch.has("payActivityName")) {
                JsonObject activity = new JsonObject();
                activity.add("payActivityName", ch.remove("payActivityName"));
                ch.add("payActivity", activity);
            }
            ch.addProperty("lastTimePayWay",
                    ch.get("merchantProductId").getAsString().equals(u.lastMerchantProductId) ? "1" : "0");
            list.add(ch);
        }
        return list;
    }

    /** What the pay screens read to hand an order to a payment channel; the payment stays unpaid here. */
    private JsonObject payment(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("code", 200);
        d.addProperty("msg", "下单成功");
        d.addProperty("bizNo", o.orderId);
        d.addProperty("outTradeNo", o.payOrderNo);
        d.addProperty("payOrderNo", o.payOrderNo);
        d.addProperty("transStatus", "UNPAID");
        d.addProperty("totalAmount", text(o.actual));
        d.addProperty("timestamp", String.valueOf(o.created));
        d.addProperty("tn", o.payOrderNo);
        d.addProperty("appPayBody", server.base() + "pay/cashier?orderNo=" + o.payOrderNo);
        d.addProperty("merchantProductId", o.merchantProductId);
        return d;
    }

    /** The address handed to web/bank payment channels: it shows the payment, and pays nothing. */
    private Reply cashier(Call c) {
        Order o = st.orderByNumber(c.str("orderNo"));
        if (o == null) return Reply.fail(404, "未找到支付订单");
        JsonObject d = new JsonObject();
        d.addProperty("payOrderNo", o.payOrderNo);
        d.addProperty("totalAmount", text(o.actual));
        d.addProperty("payStatus", o.paidAt > 0 ? "2" : "1");
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- station activity coupons

    private Reply stationActivity(Call c) {
        User u = st.userFor(c);
        if (u == null) return needLogin();
        JsonObject activity = null;
        for (JsonElement e : st.seed.getAsJsonArray("stationActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("stationId").getAsString().equals(c.str("stationId"))
                    && (c.str("activityId") == null || a.get("activityId").getAsString().equals(c.str("activityId")))) activity = a;
        }
        if (activity == null) return last(c).equals("getAvailableActivity") ? Reply.ok(JsonNull.INSTANCE) : Reply.fail(404, "活动不存在");
        if (last(c).equals("receive")) {
            for (JsonElement t : activity.getAsJsonArray("templateIds")) {
                if (received(u, t.getAsInt()) == null) st.grantCoupon(u, t.getAsInt());
            }
        }
        JsonArray tags = new JsonArray();
        boolean fresh = false;
        for (JsonElement t : activity.getAsJsonArray("templateIds")) {
            JsonObject tpl = st.template(t.getAsInt());
            Coupon got = received(u, t.getAsInt());
            fresh |= got == null;
            JsonObject tag = new JsonObject();
            tag.addProperty("couponTag", "满" + tpl.get("thresholdAmount").getAsString() + "减" + tpl.get("discountAmount").getAsString());
            tag.add("couponType", tpl.get("couponType"));
            tag.addProperty("status", got == null ? 0 : 1);
            tag.add("discountAmount", tpl.get("discountAmount"));
            tag.add("thresholdAmount", tpl.get("thresholdAmount"));
            tag.add("couponName", tpl.get("couponName"));
            tag.addProperty("couponTimeTag", got == null ? "领取后" + tpl.get("validDays").getAsString() + "天内有效" : time(got.end) + "到期");
            tags.add(tag);
        }
        if (!last(c).equals("getAvailableActivity")) return Reply.ok(tags);
        JsonObject d = new JsonObject();
        d.addProperty("receiveStatus", fresh ? 1 : 0);
        d.add("activityId", activity.get("activityId"));
        d.add("couponInfoList", tags);
        return Reply.ok(d);
    }

    private static Coupon received(User u, int templateId) {
        for (Coupon k : u.coupons) if (k.template.get("templateId").getAsInt() == templateId) return k;
        return null;
    }

    // ---------------------------------------------------------------- coupons and "me"

    private JsonObject couponItem(Coupon k, long now) {
        JsonObject t = k.template;
        JsonObject d = new JsonObject();
        d.addProperty("id", k.id);
        d.add("couponName", t.get("couponName"));
        d.add("couponRemark", t.get("couponRemark"));
        d.add("couponTemplateId", t.get("templateId"));
        d.add("couponType", t.get("couponType"));
        d.add("discountAmount", t.get("discountAmount"));
        d.add("thresholdAmount", t.get("thresholdAmount"));
        d.addProperty("startTimeStr", time(k.start));
        d.addProperty("endTimeStr", time(k.end));
        // the coupon list's "start-end whole day" line and its hours
        d.addProperty("dotPatternStartDateStr", new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(k.start)));
        d.addProperty("dotPatternEndDateStr", new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(k.end)));
        d.add("wholeDayUseful", t.get("wholeDayUseful"));
        d.add("useTimeRange", t.get("useTimeRange"));
        d.addProperty("status", k.status(now));
        d.addProperty("state", k.status(now));
        d.addProperty("currentUsable", k.status(now) == 1 && k.heldBy == null ? 1 : 0);
        d.addProperty("availableStationCount", t.getAsJsonArray("stationIds").size() == 0 ? st.stations.size() : t.getAsJsonArray("stationIds").size());
        JsonArray oils = new JsonArray();
        for (JsonElement o : t.getAsJsonArray("oilIds")) oils.add(st.oilName(o.getAsInt()));
        d.add("availableOilCode", oils);
        d.addProperty("usedTime", time(k.usedAt));
        return d;
    }

    private JsonObject couponPage(Call c, List<Coupon> coupons) {
        long now = System.currentTimeMillis();
        int page = Math.max(1, c.integer("currentPage", 1)), size = Math.max(1, c.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(coupons.size(), page * size); i++) list.add(couponItem(coupons.get(i), now));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("firstResult", (page - 1) * size);
        d.addProperty("pageNum", page);
        d.addProperty("pageSize", size);
        d.addProperty("total", coupons.size());
        return d;
    }

    private JsonObject userHome(User u) {
        long now = System.currentTimeMillis();
        int usable = 0, paid = 0;
        BigDecimal total = BigDecimal.ZERO, reduced = BigDecimal.ZERO;
        for (Coupon k : u.coupons) if (k.status(now) == 1) usable++;
        for (Order o : st.ordersOf(u, "fuel")) {
            if (o.paidAt <= 0) continue;
            paid++;
            total = total.add(o.actual);
            reduced = reduced.add(o.original.subtract(o.actual));
        }
        JsonObject d = new JsonObject();
        d.addProperty("avatar", u.avatar);
        d.addProperty("oilCollectionCount", u.favourites.size());
        d.addProperty("registryDays", (int) ((now - u.createdAt) / StandInState.DAY) + 1);
        d.addProperty("totalCoupons", usable);
        d.addProperty("totalOrderNum", String.valueOf(paid));
        d.addProperty("totalPayPrice", text(total));
        d.addProperty("totalReducedPrice", text(reduced));
        d.addProperty("nickname", u.nickname);
        d.addProperty("sex", u.sex);
        d.addProperty("birthday", u.birthday);
        d.addProperty("phone", u.phone);
        return d;
    }

    private Reply myHome(Call c) {
        User u = st.userFor(c);
        if (u == null) return needLogin();
        long now = System.currentTimeMillis();
        switch (last(c)) {
            case "getUserHomePage":
                return Reply.ok(userHome(u));
            case "updateUserInfo": {
                String nickname = c.str("nickname"), sex = c.str("sex"), birthday = c.str("birthday"), avatar = c.str("avatar");
                if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > 20)) return Reply.fail(400, "昵称需为1至20个字");
                if (sex != null && !sex.matches("[12]")) return Reply.fail(400, "性别不正确");
                if (birthday != null && (StandInState.parseTime(birthday + " 00:00:00") == 0
                        || StandInState.parseTime(birthday + " 00:00:00") > now)) return Reply.fail(400, "生日不正确");
                if (nickname == null && sex == null && birthday == null && avatar == null) return Reply.fail(400, "没有要修改的内容");
                if (nickname != null) u.nickname = nickname.trim();
                if (sex != null) u.sex = sex;
                if (birthday != null) u.birthday = birthday;
                if (avatar != null) u.avatar = avatar;
                return Reply.ok(userHome(u));
            }
            case "collectOilStation": {
                JsonObject s = station(c, "stationId");
                if (s == null) return Reply.fail(404, "油站不存在");
                int id = s.get("stationId").getAsInt();
                if ("1".equals(c.str("collectStatus"))) {
                    u.favourites.add(id);
                    return Reply.ok("收藏成功");
                }
                u.favourites.remove(id);
                return Reply.ok("已取消收藏");
            }
            case "getCollectedOilStations":
            case "getCouponRelatedStations": {
                int oilId = c.integer("oilId", 1);
                List<Integer> brands = c.ints("oilBrands");
                Coupon coupon = st.coupon(u, c.str("couponId"));
                boolean forCoupon = last(c).equals("getCouponRelatedStations");
                if (forCoupon && coupon == null) return Reply.fail(404, "优惠券不存在");
                return Reply.ok(stationPage(c, s -> (forCoupon
                                ? StandInState.contains(coupon.template.getAsJsonArray("stationIds"), s.get("stationId").getAsInt())
                                : u.favourites.contains(s.get("stationId").getAsInt()))
                                && st.oil(s, oilId) != null
                                && (brands.isEmpty() || brands.contains(s.get("brandId").getAsInt())),
                        oilId, c.integer("orderingRule", 1) == 2));
            }
            case "getUserCoupons": {
                int status = c.integer("couponStatus", 1);
                List<Coupon> list = new ArrayList<>();
                for (Coupon k : u.coupons) if (k.status(now) == status) list.add(k);
                list.sort(Comparator.comparingLong(k -> k.end));
                return Reply.ok(couponPage(c, list));
            }
            case "couponsExchange": {
                String code = c.str("exchangeCode") == null ? "" : c.str("exchangeCode").trim();
                JsonElement template = st.seed.getAsJsonObject("exchangeCodes").get(code);
                if (template == null) return Reply.fail(400, "兑换码无效");
                if (received(u, template.getAsInt()) != null) return Reply.fail(400, "该兑换码已兑换过");
                st.grantCoupon(u, template.getAsInt());
                return Reply.ok(true);
            }
            case "logOut":
                u.token = null;
                return Reply.ok("已退出登录");
            case "userWriteOff":
                if (!st.takeSmsCode(u.phone, 2, c.str("note"))) return Reply.fail(9112, "验证码错误或已失效");
                return st.writeOff(u) ? Reply.ok(true) : Reply.fail(400, "您有未支付的订单，请先处理");
            case "updatePhone": {
                String phone = c.str("newPhone");
                if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(9120, "手机号格式不正确");
                if (st.usersByPhone.containsKey(phone)) return Reply.fail(400, "该手机号已绑定其他账号");
                if (!st.takeSmsCode(phone, 1, c.str("note"))) return Reply.fail(9112, "验证码错误或已失效");
                st.usersByPhone.remove(u.phone);
                u.phone = phone;
                st.usersByPhone.put(phone, u);
                return Reply.ok(true);
            }
            default:
                return Reply.fail(404, "unknown " + c.path);
        }
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderItem(Order o, long now) {
        JsonObject s = st.stations.get(o.stationId);
        int status = o.status(now);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderId);
        d.addProperty("orderStatus", status);
        d.addProperty("orderStatusName", new String[]{"待支付", "已完成", "已取消", "已关闭"}[status]);
        d.addProperty("payStatus", o.paidAt > 0 ? 2 : 1);
        d.addProperty("payStatusName", o.paidAt > 0 ? "已支付" : "未支付");
        d.addProperty("createTime", time(o.created));
        d.addProperty("closeTime", time(o.closeAt));
        d.addProperty("now", time(now));
        d.addProperty("payTime", time(o.paidAt));
        d.addProperty("merchantProductId", o.merchantProductId);
        d.addProperty("payModeName", o.payModeName);
        d.addProperty("stationId", o.stationId);
        d.addProperty("stationName", s == null ? "" : s.get("stationName").getAsString());
        d.addProperty("oilCode", o.oilCode);
        d.addProperty("oilCodeTag", ""); // the oil code's tags: the seed's oils carry none
        d.addProperty("oilGunName", o.gunName);
        d.addProperty("orderActualAmount", text(o.actual));
        d.addProperty("totalDiscountValue", text(o.original.subtract(o.actual)));
        d.addProperty("afterSaleStatus", o.afterSaleStatus);
        d.addProperty("afterSaleStatusName", o.afterSaleStatus == 0 ? null : "退款处理中");
        return d;
    }

    private Order ownOrder(Call c, User u, String kind) {
        Order o = st.orders.get(String.valueOf(c.str("orderId")));
        return o != null && o.userId.equals(u.userId) && kind.equals(o.kind) ? o : null;
    }

    private Reply order(Call c) {
        User u = st.userFor(c);
        if (u == null) return needLogin();
        long now = System.currentTimeMillis();
        switch (last(c)) {
            case "getOrderList": {
                int status = c.integer("orderStatus", 5);
                int page = Math.max(1, c.integer("currentPage", 1)), size = Math.max(1, c.integer("pageSize", 10));
                List<Order> all = new ArrayList<>();
                for (Order o : st.ordersOf(u, "fuel")) if (status == 5 || o.status(now) == status) all.add(o);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(orderItem(all.get(i), now));
                JsonObject d = new JsonObject();
                d.add("list", list);
                d.addProperty("firstResult", (page - 1) * size);
                d.addProperty("pageNum", page);
                d.addProperty("pageSize", size);
                d.addProperty("total", all.size());
                return Reply.ok(d);
            }
            case "getOrderById": {
                Order o = ownOrder(c, u, "fuel");
                if (o == null) return Reply.fail(404, "订单不存在");
                JsonObject d = orderItem(o, now);
                JsonObject s = st.stations.get(o.stationId);
                d.addProperty("createDateTime", time(o.created));
                d.addProperty("orderOriginalAmount", text(o.original));
                d.addProperty("straightDownReducedPrice", text(o.straightDown));
                d.addProperty("couponReducedPrice", text(o.couponReduced));
                d.addProperty("couponsId", o.couponId == null ? null : Integer.valueOf(o.couponId));
                d.addProperty("serviceFee", "0.00");
                d.addProperty("bankActivity", "0.00");
                d.addProperty("payReducedAmount", "0.00");
                d.addProperty("payOrderNo", o.paidAt > 0 ? o.payOrderNo : null);
                d.addProperty("orderType", 1);
                d.addProperty("orderTypeName", "加油订单");
                d.addProperty("stationAddr", s == null ? "" : s.get("stationAddress").getAsString());
                d.addProperty("stationLat", s == null ? "" : s.get("latitude").getAsString());
                d.addProperty("stationLon", s == null ? "" : s.get("longitude").getAsString());
                d.addProperty("bulk", text(o.original.divide(money(st.oil(s, o.oilId).get("stationPrice").getAsString()), 2, java.math.RoundingMode.HALF_UP)));
                d.addProperty("canRefund", o.paidAt > 0 && o.afterSaleStatus == 0 && now - o.paidAt < 7 * StandInState.DAY);
                return Reply.ok(d);
            }
            case "cancelOrder": {
                Order o = ownOrder(c, u, "fuel");
                return st.cancel(o) ? Reply.ok(true) : Reply.fail(400, "订单当前不可取消");
            }
            case "doOrderRefund": {
                Order o = ownOrder(c, u, "fuel");
                if (o == null || o.paidAt <= 0 || o.afterSaleStatus != 0 || now - o.paidAt >= 7 * StandInState.DAY) {
                    return Reply.fail(400, "该订单不可申请退款");
                }
                o.afterSaleStatus = 1;
                o.refundAt = now;
                o.afterSaleOrderId = st.nextId("");
                JsonObject d = new JsonObject();
                d.addProperty("afterSaleOrderId", Long.parseLong(o.afterSaleOrderId));
                d.addProperty("afterSaleOrderStatus", 1);
                return Reply.ok(d);
            }
            case "getUserAfterSaleOrders": {
                List<Order> all = new ArrayList<>();
                for (Order o : st.ordersOf(u, "fuel")) if (o.afterSaleStatus != 0) all.add(o);
                int page = Math.max(1, c.integer("currentPage", 1)), size = Math.max(1, c.integer("pageSize", 10));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    Order o = all.get(i);
                    JsonObject s = st.stations.get(o.stationId);
                    JsonObject d = new JsonObject();
                    d.addProperty("afterSaleOrderNo", o.afterSaleOrderId);
                    d.addProperty("afterSaleOrderStatus", o.afterSaleStatus);
                    d.addProperty("afterSaleOrderStatusDes", "退款处理中");
                    d.addProperty("applyAfterSaleTime", time(o.refundAt));
                    d.addProperty("oilCode", o.oilCode);
                    d.addProperty("oilGunName", o.gunName);
                    d.addProperty("bulk", text(o.original.divide(money(st.oil(s, o.oilId).get("stationPrice").getAsString()), 2, java.math.RoundingMode.HALF_UP)));
                    d.addProperty("stationId", String.valueOf(o.stationId));
                    d.addProperty("stationName", s == null ? "" : s.get("stationName").getAsString());
                    d.addProperty("orderId", o.orderId);
                    list.add(d);
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                d.addProperty("firstResult", (page - 1) * size);
                d.addProperty("pageNum", page);
                d.addProperty("pageSize", size);
                d.addProperty("total", all.size());
                return Reply.ok(d);
            }
            case "getAfterSalesOrder": {
                Order o = ownOrder(c, u, "fuel");
                if (o == null || o.afterSaleStatus == 0) return Reply.fail(404, "售后单不存在");
                JsonObject s = st.stations.get(o.stationId);
                JsonObject d = new JsonObject();
                d.addProperty("orderId", o.orderId);
                d.addProperty("refundOrderId", o.afterSaleOrderId);
                d.addProperty("refundPrice", text(o.actual));
                d.addProperty("oilGunName", o.gunName);
                d.addProperty("oilCode", o.oilCode);
                d.addProperty("stationName", s == null ? "" : s.get("stationName").getAsString());
                JsonArray steps = new JsonArray();
                JsonObject step = new JsonObject();
                step.addProperty("attach", "退款申请已提交");
                step.addProperty("time", time(o.refundAt));
                steps.add(step);
                d.add("refundInfoList", steps);
                return Reply.ok(d);
            }
            case "getPendingPayOrder": {
                for (Order o : st.ordersOf(u, "fuel")) if (o.status(now) == 0) return Reply.ok(orderItem(o, now));
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "doContinuePay": {
                Order o = st.repay(ownOrder(c, u, "fuel"));
                return o == null ? Reply.fail(400, "订单已失效，请重新下单") : Reply.ok(payment(o));
            }
            default:
                return Reply.fail(404, "unknown " + c.path);
        }
    }

    // ---------------------------------------------------------------- E+ membership

    private Reply eplus(Call c) {
        User u = st.userFor(c);
        long now = System.currentTimeMillis();
        JsonObject goods = server.based(st.seed.get("eplusGoods")).getAsJsonObject();
        if (last(c).equals("isEplusUser")) {
            JsonObject d = goods.deepCopy();
            int status = u == null || u.eplusUntil == 0 ? 2 : u.eplusUntil > now ? 1 : 3;
            d.addProperty("status", status);
            d.addProperty("expTime", u == null || u.eplusUntil == 0 ? "" : time(u.eplusUntil));
            d.addProperty("alreadyExp", d.get("expTime").getAsString());
            d.addProperty("expDays", status == 1 ? String.valueOf((u.eplusUntil - now) / StandInState.DAY) : "0");
            return Reply.ok(d);
        }
        if (u == null) return needLogin();
        switch (last(c)) {
            case "getEplusPayChannel":
                return Reply.ok(payChannels(u));
            case "openEplusMember": {
                if (!goods.get("goodsId").getAsString().equals(c.str("goodId"))
                        || money(String.valueOf(c.str("salePrice"))) == null
                        || money(c.str("salePrice")).compareTo(money(goods.get("salePrice").getAsString())) != 0) {
                    return Reply.fail(9017, "套餐信息已变化，请刷新后重试");
                }
                JsonObject channel = channel(c.str("merchantProductId"));
                if (channel == null) return Reply.fail(400, "不支持的支付方式");
                for (Order o : st.ordersOf(u, "eplus")) if (o.status(now) == 0) return Reply.fail(205, "您有待支付的E+订单");
                Order o = st.newOrder("eplus", u);
                o.original = o.actual = money(goods.get("salePrice").getAsString());
                o.straightDown = o.couponReduced = BigDecimal.ZERO;
                o.merchantProductId = channel.get("merchantProductId").getAsString();
                o.payModeName = channel.get("payModeName").getAsString();
                return Reply.ok(payment(o));
            }
            case "getPendingOrder": {
                for (Order o : st.ordersOf(u, "eplus")) {
                    if (o.status(now) != 0) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("orderId", o.orderId);
                    d.addProperty("orderStatus", "0");
                    d.addProperty("orderStatusName", "待支付");
                    d.addProperty("now", time(now));
                    d.addProperty("createTime", time(o.created));
                    d.addProperty("closeTime", time(o.closeAt));
                    d.addProperty("payStatus", "1");
                    d.addProperty("payStatusName", "未支付");
                    d.addProperty("merchantProductId", o.merchantProductId);
                    d.addProperty("payModeName", o.payModeName);
                    d.addProperty("orderPaySum", text(o.actual));
                    d.add("goodsName", goods.get("goodsName"));
                    d.add("durationOfMonth", goods.get("eplusGoodMonth"));
                    return Reply.ok(d);
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "cancelOrder":
                return st.cancel(ownOrder(c, u, "eplus")) ? Reply.ok(true) : Reply.fail(400, "订单当前不可取消");
            case "continuePayEplusOrder": {
                Order o = st.repay(ownOrder(c, u, "eplus"));
                return o == null ? Reply.fail(400, "订单已失效，请重新下单") : Reply.ok(payment(o));
            }
            default:
                return Reply.fail(404, "unknown " + c.path);
        }
    }
}
