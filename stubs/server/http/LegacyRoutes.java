// Stand-in for the REST paths the older net.zalrodor.zenvivel screens call: the gateway
// (DynamicUrl "/gateway/ejy-portal-service/app/...") and the legacy paths on the ServerConfig /
// ShiftServer / ServerSwitch host ("/oreo/...", "/v1/..."), reached through utils.ApiClient,
// ApiRequest, zhy OkHttpUtils and the Retrofit services; plus the upload address (also the one
// written as a fixed IP in ChangeCarinfo) and the analytics collector. Same state as the CorHttp
// paths, so a user, favourite or order made on one side is seen on the other.
package stubs.server.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubs.server.http.HttpStandIn.Call;
import stubs.server.http.HttpStandIn.Reply;
import stubs.server.http.StandInState.Coupon;
import stubs.server.http.StandInState.Order;
import stubs.server.http.StandInState.Trial;
import stubs.server.http.StandInState.User;

import static stubs.server.http.StandInState.money;
import static stubs.server.http.StandInState.text;

final class LegacyRoutes {

    /** Code the older screens treat as "logged in elsewhere, log in again". */
    static final int RELOGIN = 666;
    static final String GATEWAY = "/gateway/ejy-portal-service";

    private final HttpStandIn server;
    private final StandInState st;
    private int events;

    LegacyRoutes(HttpStandIn server) {
        this.server = server;
        this.st = server.state;
    }

    void register() {
        server.route(this::login, GATEWAY + "/app/myPage/appLogin", "/oreo/rs/login/app/v1",
                GATEWAY + "/app/myPage/appSendSms", "/oreo/rs/sms/send/v3/ad", "/oreo/rs/sms/send/v1");
        server.route(this::account, GATEWAY + "/app/myPage/getMyInfoApp", "/oreo/rs/queryMyInfo/v2",
                "/oreo/rs/user/account/info/v1", GATEWAY + "/app/index/deviceInfo/recordDeviceInfo",
                "/v1/deviceInfo/recordDeviceInfo.do", GATEWAY + "/app/userManage/updateCoordinate", "/v1/deviceInfo/loginRep.do");
        server.route(this::favourites, "/v1/favorite/stationlist", "/v1/favorite/station/update",
                GATEWAY + "/app/station/favorite/station", GATEWAY + "/app/myPage/getFavoriteStationList");
        server.route(this::order, GATEWAY + "/app/order/build", "/oreo/order/build/v1",
                GATEWAY + "/app/order/get_order_pay_status/v1", "/oreo/get_order_pay_status/v1");
        server.route(this::config, GATEWAY + "/app/index/getAppVersionConfig", "/oreo/user/collect/state/v1");
        server.route(this::events, "/collect", "/v1/message/noticeEY.do", "/app/comment/defaultActivityChannel",
                GATEWAY + "/app/comment/defaultActivityChannel", "/oreo/vip/integral");
        server.route(this::upload, "/uploadPic/upload");
    }

    private static Reply relogin() {
        return Reply.fail(RELOGIN, "您的账号已在其他设备登录，请重新登录");
    }

    // ---------------------------------------------------------------- SMS and login

    private Reply login(Call c) {
        String phone = c.str("phone") != null ? c.str("phone") : c.str("userPhone");
        if (c.path.contains("/sms/") || c.path.contains("appSendSms")) {
            if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
            st.issueSmsCode(phone, c.path.endsWith("/v1") ? 1 : 0);
            JsonObject d = new JsonObject();
            d.addProperty("phone", phone);
            return Reply.ok(d);
        }
        if (c.str("accessToken") != null) return Reply.fail(500, "一键登录不可用，请使用验证码登录");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
        if (!st.takeSmsCode(phone, 0, c.str("verifyNumber"))) return Reply.fail(400, "验证码错误或已失效");
        User u = st.loginUser(phone);
        JsonObject d = new JsonObject();
        d.addProperty("idType", 1);
        d.addProperty("userId", u.userId);
        d.addProperty("phoneName", u.phone);
        d.addProperty("sessionKey", u.token);
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- user info, device, location

    private static JsonObject info(int type, String value) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("value", value);
        d.addProperty("url", "");
        return d;
    }

    private Reply account(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        long now = System.currentTimeMillis();
        if (c.path.contains("deviceInfo/recordDeviceInfo")) {
            u.regId = c.str("regId");
            return Reply.ok(true);
        }
        if (c.path.contains("updateCoordinate") || c.path.contains("loginRep")) {
            server.log("user " + u.userId + " at " + c.str("latitude") + "," + c.str("longitude"));
            return Reply.ok(true);
        }
        if (c.path.contains("/user/account/info")) {
            JsonObject d = new JsonObject();
            d.addProperty("hadCertification", 0);
            d.addProperty("isHadPassword", 0);
            return Reply.ok(d);
        }
        int usable = 0;
        BigDecimal saved = BigDecimal.ZERO;
        for (Coupon k : u.coupons) if (k.status(now) == 1) usable++;
        for (Order o : st.ordersOf(u, "fuel")) if (o.paidAt > 0) saved = saved.add(o.original.subtract(o.actual));
        JsonArray myinfo = new JsonArray();
        myinfo.add(info(1, String.valueOf(st.seed.getAsJsonArray("messages").size())));
        myinfo.add(info(5, String.valueOf(usable)));
        myinfo.add(info(10, text(saved)));
        myinfo.add(info(15, u.avatar));
        myinfo.add(info(17, u.nickname));
        myinfo.add(info(26, String.valueOf(u.favourites.size())));
        JsonObject d = new JsonObject();
        d.add("myinfo", myinfo);
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- favourites

    private Reply favourites(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        if (c.path.endsWith("/update") || c.path.endsWith("/favorite/station")) {
            JsonObject s = st.stations.get(c.integer("stationId", -1));
            if (s == null) return Reply.fail(404, "油站不存在");
            if ("0".equals(c.str("operationType"))) u.favourites.remove(s.get("stationId").getAsInt());
            else u.favourites.add(s.get("stationId").getAsInt());
            return Reply.ok(true);
        }
        int page = Math.max(1, c.integer("pageIndex", c.integer("pageNum", 1))), size = Math.max(1, c.integer("pageSize", 10));
        Integer[] ids = u.favourites.toArray(new Integer[0]);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.length, page * size); i++) {
            JsonObject s = st.stations.get(ids[i]);
            JsonObject d = new JsonObject();
            d.addProperty("stationId", s.get("stationId").getAsString());
            d.add("stationName", s.get("stationName"));
            d.add("stationAddress", s.get("stationAddress"));
            d.addProperty("icon", server.base() + "img/station-" + ids[i] + ".png");
            list.add(d);
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- orders (encrypted build)

    private Reply order(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        if (c.path.contains("get_order_pay_status")) {
            Order o = null;
            for (String seg : c.tail) if (o == null) o = st.orders.get(seg);
            if (o == null || !o.userId.equals(u.userId)) return Reply.fail(404, "订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("orderId", o.orderId);
            d.addProperty("payStatus", o.paidAt > 0 ? 2 : 1);
            return Reply.ok(d);
        }
        JsonObject s = st.stations.get(c.integer("stationId", -1));
        JsonObject oil = s == null ? null : st.oil(s, c.integer("oilId", -1));
        if (oil == null) return Reply.fail(404, "该油站无此油品");
        JsonObject gun = st.gun(s, String.valueOf(c.str("oilgunId")));
        if (gun == null || gun.get("state").getAsInt() != 1) return Reply.fail(400, "油枪不可用");
        BigDecimal amount = money(String.valueOf(c.str("originalCost")));
        if (amount == null || amount.compareTo(money(oil.get("minMoney").getAsString())) < 0
                || amount.compareTo(money(oil.get("maxMoney").getAsString())) > 0) return Reply.fail(400, "加油金额不在可用范围内");
        Trial t = st.trial(u, s, oil, amount, c.str("userCouponId"));
        BigDecimal shown = money(String.valueOf(c.str("orderSum")));
        if (t.problem != null || shown == null || shown.compareTo(t.sum) != 0) {
            return Reply.fail(400, "订单金额已变化，应付" + text(t.sum) + "元，请重新确认");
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
        o.merchantProductId = c.str("payType");
        o.payModeName = "payType " + c.str("payType");
        if (t.usedCoupon != null) {
            o.couponId = String.valueOf(t.usedCoupon.id);
            t.usedCoupon.heldBy = o.orderId;
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
        wx.addProperty("partnerId", "stand-in");
        wx.addProperty("prepayId", o.payOrderNo);
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("nonceStr", StandInState.md5(o.payOrderNo).substring(0, 16));
        wx.addProperty("timeStamp", String.valueOf(o.created / 1000));
        wx.addProperty("sign", StandInState.md5(o.payOrderNo + o.created));
        JsonObject d = new JsonObject();
        d.addProperty("orderSign", o.orderId);
        d.addProperty("orderId", o.orderId);
        d.addProperty("orderSum", text(o.actual));
        d.addProperty("tn", o.payOrderNo);
        d.add("wxPayReqOutputI", wx);
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- switches, events, upload

    private Reply config(Call c) {
        if (c.path.contains("getAppVersionConfig")) {
            JsonObject d = new JsonObject();
            d.add("newPage", st.seed.get("flutterSwitch"));
            return Reply.ok(d);
        }
        return Reply.ok(st.seed.get("growing"));
    }

    /** Analytics and notices: counted and logged, nothing else. */
    private Reply events(Call c) {
        events++;
        server.log("event " + events + " " + c.path + " " + c.params);
        return "/collect".equals(c.path) ? Reply.raw(200, "text/plain", new byte[0]) : Reply.ok(true);
    }

    /** Stores the uploaded picture and answers with the fields ChangeCarinfo and KFileBean read. */
    private Reply upload(Call c) {
        if (c.files.isEmpty()) return Reply.fail(400, "没有文件");
        String name = c.files.keySet().iterator().next();
        byte[] file = c.files.get(name);
        String type = HttpStandIn.contentType(file);
        String id = st.nextId("f") + (type.startsWith("image/") ? "." + type.substring(6) : "");
        server.uploads.put(id, file);
        String url = server.base() + "uploads/" + id;
        JsonObject d = new JsonObject();
        d.addProperty("code", 200);
        d.addProperty("message", "上传成功");
        d.addProperty("filename", name);
        d.addProperty("url", url);
        d.addProperty("img_b", url);
        d.addProperty("img_m", url);
        d.addProperty("img_s", url);
        d.addProperty("thumbnailUrl", url);
        d.addProperty("filetype", type);
        d.addProperty("size", String.valueOf(file.length));
        d.addProperty("proportion", HttpStandIn.proportion(file));
        return Reply.flat(d);
    }
}
