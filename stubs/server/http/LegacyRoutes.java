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
                "/v1/deviceInfo/recordDeviceInfo.do", GATEWAY + "/app/userManage/updateCoordinate", "/v1/deviceInfo/loginRep.do",
                "/oreo/rs/checkUserPaymentState/v1");
        server.route(this::favourites, "/v1/favorite/stationlist", "/v1/favorite/station/update",
                GATEWAY + "/app/station/favorite/station", GATEWAY + "/app/myPage/getFavoriteStationList");
        server.route(this::order, GATEWAY + "/app/order/build", "/oreo/order/build/v1",
                GATEWAY + "/app/order/get_order_pay_status/v1", "/oreo/get_order_pay_status/v1");
        server.route(this::cardPay, GATEWAY + "/app/order/epay_order/v1", "/oreo/rs/epay_order/v1");
        server.route(this::config, GATEWAY + "/app/index/getAppVersionConfig", "/oreo/user/collect/state/v1");
        server.route(this::upgrade, "/v1/appRaise/getAppUpgradeUrl.do");
        server.route(this::events, "/collect", "/v1/message/noticeEY.do", "/app/comment/defaultActivityChannel",
                GATEWAY + "/app/comment/defaultActivityChannel", "/oreo/vip/integral");
        server.route(this::upload, "/uploadPic/upload");
        server.route(this::payPassword, "/oreo/rs/updatePassWord/v1");
        server.route(this::identity, "/oreo/rs/checkIdCard/v1", "/oreo/rs/checkIdentityAuditState/v1", "/oreo/rs/uploadIdCard/v1");
        server.route(this::bindAccount, "/oreo/rs/check_account/v1", "/oreo/rs/user/account/update/v1");
        server.route(this::cancellation, GATEWAY + "/app/user/cancellation");
        server.route(this::invoices, "/v1/userInvoice/userInvoiceOper.do");
        server.route(this::evaluation, "/v1/comment/getEvaluateInfo_v3.do", "/v1/evaluate/commitEvaluation.do",
                "/oreo/rs/mylevelvip/points/get/v1", GATEWAY + "/app/comment/getEvaluateInfo",
                GATEWAY + "/app/comment/evaluate/commitEvaluation");
        server.route(this::afterPayAds, "/eapi/v1/app/pay_over_ad/inline", "/activity/popupapi/popup",
                GATEWAY + "/app/eapi/payOverAdInline", GATEWAY + "/app/userManage/activityPopup");
        server.route(this::stations, "/v1/station/stationListV6.do", "/v1/station/detail",
                "/v1/station/get/station/by/qrcode", "/v1/station/stationGrade.do", GATEWAY + "/app/index/get/station/by/qrcode");
        server.route(this::stationComments, "/v1/evaluate/evaluateStickyListV2.do", "/v1/comment/getAllCommentList.do",
                "/wxmp/view/getEvaluates.ac", GATEWAY + "/app/comment/comment/getAllCommentList");
        server.route(this::truckIdentity, "/oreo/rs/user/account/identity/v5");
        server.route(this::registerType, "/oreo/rs/register/type/v3");
        server.route(this::mapStations, "/oreo/rs/map/station/list/v1");
        server.route(this::orderDetail, "/v1/orderInfo/getUserOrderDetail.do");
        server.route(this::stationTicker, "/v1/station/orders", "/eapi/v1/app/station/coupons");
        server.route(this::receiveStationCoupon, "/eapi/v1/app/station/receiveCoupon");
        server.route(this::personalMessages, "/v1/message/queryPersonalMessage.do");
        server.route(this::refuelHistory, "/oreo/rs/getUserHistoryOrder/v1");
        server.route(this::payDiscounts, "/oreo/get/pay/discount/objects");
        server.route(this::payWays, "/oreo/rs/payment/type/v4", "/oreo/payment/options/v1", "/oreo/rs/payment/options/venus",
                GATEWAY + "/app/order/calc/payment");
        server.route(this::registerStatus, "/oreo/user/register/status/v1");
        server.route(this::registerPayInfo, "/oreo/rs/register/pay/info/v2");
        server.route(this::fastAuditOrder, "/oreo/fastAudit/order/create/v1");
        server.route(this::scanGun, "/oreo/scanCode/oilGunInfo/v1");
        server.route(this::scanOilPrice, "/oreo/scanCode/oilPriceInfo/v1");
        server.route(this::yearActivity, "/v1/year/activity/6");
        server.route(this::refund, "/oreo/rs/get_refund_time_out/v1", "/oreo/rs/createRefundApply/v1");
        server.route(this::cardless, "/oreo/rs/generic/info", "/oreo/rs/generic/order/code/v1", "/oreo/rs/generic/order/sub/v1",
                "/fenlera-pay/api/gateway", GATEWAY + "/app/station/generic/info", GATEWAY + "/app/order/generic/order/code",
                GATEWAY + "/app/station/generic/order/sub/v1", GATEWAY + "/app/order/pay/api/gateway");
    }

    private static Reply relogin() {
        return Reply.fail(RELOGIN, "您的账号已在其他设备登录，请重新登录");
    }

    // ---------------------------------------------------------------- SMS and login

    private Reply login(Call c) {
        String phone = c.str("phone") != null ? c.str("phone") : c.str("userPhone");
        if (c.path.contains("/sms/") || c.path.contains("appSendSms")) {
            if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
            boolean bind = c.path.startsWith("/oreo/rs/sms/send/v1");
            String code = st.issueSmsCode(phone, bind ? 1 : 0);
            // The bind reply carries the code as a number: no leading zero.
            while (bind && code.startsWith("0")) code = st.issueSmsCode(phone, 1);
            JsonObject d = new JsonObject();
            d.addProperty("phone", phone);
            if (bind) d.addProperty("code", Integer.parseInt(code));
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
        if (c.path.startsWith("/oreo/rs/checkUserPaymentState")) {
            // the e-card pay: a checked real name, then a pay password
            JsonObject d = new JsonObject();
            d.addProperty("hadCertification", u.realName != null ? 1 : 0);
            d.addProperty("hadPwd", u.payPwd != null ? 1 : 0);
            return Reply.ok(d);
        }
        if (c.path.contains("/user/account/info")) {
            JsonObject d = new JsonObject();
            d.addProperty("hadCertification", u.realName != null ? 1 : 0);
            d.addProperty("isHadPassword", u.payPwd != null ? 1 : 0);
            d.addProperty("name", u.realName);
            d.addProperty("idCardNo", u.idCardNo);
            // the settings screen: show the e-card pay-password rows, the bound phone and WeChat
            d.addProperty("isShowEcardInterface", 1);
            d.addProperty("userPhone", u.phone);
            if (u.wxNickname != null) {
                JsonObject wx = new JsonObject();
                wx.addProperty("nickName", u.wxNickname);
                d.add("wechatInfo", wx);
            }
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
        JsonObject gun = st.gun(s, String.valueOf(c.str("oilgunId") != null ? c.str("oilgunId") : c.str("oilgunCode")));
        if (gun == null || gun.get("state").getAsInt() != 1) return Reply.fail(400, "油枪不可用");
        // The amount input screen (KInputPriceActivity) sends only the amount typed, as orderSum, and pays the server's price.
        boolean amountOnly = c.str("originalCost") == null;
        BigDecimal amount = money(String.valueOf(amountOnly ? c.str("orderSum") : c.str("originalCost")));
        if (amount == null || amount.compareTo(money(oil.get("minMoney").getAsString())) < 0
                || amount.compareTo(money(oil.get("maxMoney").getAsString())) > 0) return Reply.fail(400, "加油金额不在可用范围内");
        Trial t = st.trial(u, s, oil, amount, c.str("userCouponId"));
        BigDecimal shown = money(String.valueOf(c.str("orderSum")));
        if (t.problem != null || !amountOnly && (shown == null || shown.compareTo(t.sum) != 0)) {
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
        JsonObject d = new JsonObject();
        d.addProperty("orderSign", o.orderId);
        d.addProperty("orderId", o.orderId);
        d.addProperty("orderSum", text(o.actual));
        d.addProperty("tn", o.payOrderNo);
        d.addProperty("aliOrderData", "stand-in order " + o.payOrderNo);
        d.add("wxPayReqOutputI", wxPay(o));
        return Reply.ok(d);
    }

    /** The card pay of an order by the pay password: a wrong one is refused (frozeState 0); with the right one the order is paid only once a test marked it, as every payment here. */
    private Reply cardPay(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        Order o = st.orderByNumber(c.str("orderId"));
        if (o == null || !o.userId.equals(u.userId)) return Reply.fail(404, "订单不存在");
        JsonObject d = new JsonObject();
        boolean right = u.payPwd != null && u.payPwd.equals(c.str("password"));
        if (right && o.paidAt <= 0) return Reply.fail(400, "电子卡未扣款");
        d.addProperty("paySuccess", right);
        d.addProperty("frozeState", 0);
        d.addProperty("showMsg", right ? "支付成功" : "支付密码错误");
        return Reply.ok(d);
    }

    /** The WeChat pay request of an order's payment. */
    private static JsonObject wxPay(Order o) {
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
        wx.addProperty("partnerId", "stand-in");
        wx.addProperty("prepayId", o.payOrderNo);
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("nonceStr", StandInState.md5(o.payOrderNo).substring(0, 16));
        wx.addProperty("timeStamp", String.valueOf(o.created / 1000));
        wx.addProperty("sign", StandInState.md5(o.payOrderNo + o.created));
        return wx;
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

    /** The seed's newest package, in the fields of the about screen's UpdateBean (compel 1: update type 1, forced). */
    private Reply upgrade(Call c) {
        JsonObject v = server.based(st.seed.get("version")).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("title", "新版本 " + v.get("buildNo").getAsString());
        d.addProperty("desc", v.get("instruction").getAsString());
        d.addProperty("compel", "1".equals(v.get("updateType").getAsString()) ? 1 : 0);
        d.addProperty("url", v.get("appPackageUrl").getAsString());
        return Reply.ok(d);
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

    // ---------------------------------------------------------------- pay password, real name, ID-card audit

    private static JsonObject status(int status) {
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        return d;
    }

    /** type 3 checks the old password; 2 changes it (old one checked); 1 sets one without it (none yet, or real name checked). */
    private Reply payPassword(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        String type = String.valueOf(c.str("type")), oldPwd = c.str("oldPwd"), newPwd = c.str("newPwd");
        if ("3".equals(type)) {
            if (u.payPwd == null) return Reply.withData(200, "您还未设置支付密码", status(0));
            return u.payPwd.equals(oldPwd) ? Reply.ok(status(1)) : Reply.withData(200, "原支付密码错误", status(0));
        }
        if (newPwd == null || !newPwd.matches("\\d{6}")) return Reply.withData(200, "支付密码须为6位数字", status(0));
        if ("2".equals(type)) {
            if (u.payPwd == null || !u.payPwd.equals(oldPwd)) return Reply.withData(200, "原支付密码错误", status(0));
        } else if (!"1".equals(type)) {
            return Reply.fail(400, "未知的操作类型");
        } else if (u.payPwd != null && u.realName == null) {
            return Reply.withData(200, "请先完成实名认证", status(0));
        }
        u.payPwd = newPwd;
        return Reply.ok(status(1));
    }

    /** Mainland ID number: 18 characters, a valid birth date and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String no) {
        if (no == null || !no.matches("\\d{17}[\\dXx]")) return false;
        try {
            java.time.LocalDate birth = java.time.LocalDate.parse(no.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(java.time.LocalDate.now()) || birth.getYear() < 1900) return false;
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    private Reply identity(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        if (c.path.startsWith("/oreo/rs/checkIdentityAuditState")) {
            // 0: the ID-card photos are in (audit material complete); 1: they still have to be taken.
            return Reply.ok(status(u.idCardFront != null && u.idCardBack != null ? 0 : 1));
        }
        if (c.path.startsWith("/oreo/rs/uploadIdCard")) {
            String front = c.str("frontPhoto"), back = c.str("oppositePhoto");
            if (!uploaded(front) || !uploaded(back)) return Reply.withData(200, "请上传身份证正反面照片", status(0));
            u.idCardFront = front;
            u.idCardBack = back;
            server.log("user " + u.userId + " sent ID-card photos for audit");
            return Reply.ok(status(1));
        }
        String name = c.str("name") == null ? "" : c.str("name").trim(), no = c.str("cardNo") == null ? "" : c.str("cardNo").trim();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) return Reply.withData(200, "请输入正确的姓名", status(0));
        if (!validIdCard(no)) return Reply.withData(200, "身份证号码有误", status(0));
        if (u.idCardNo != null && !u.idCardNo.equalsIgnoreCase(no)) return Reply.withData(200, "与已认证的身份信息不一致", status(0));
        u.realName = name;
        u.idCardNo = no.toUpperCase();
        return Reply.ok(status(1));
    }

    /** True when url names a file uploaded to this stand-in. */
    private boolean uploaded(String url) {
        if (url == null) return false;
        int i = url.lastIndexOf("/uploads/");
        return i >= 0 && server.uploads.containsKey(url.substring(i + "/uploads/".length()));
    }

    // ---------------------------------------------------------------- bound phone and WeChat

    private User userByWx(String unionId) {
        for (User x : st.usersByPhone.values()) if (unionId != null && unionId.equals(x.wxUnionId)) return x;
        return null;
    }

    private Reply bindAccount(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        if (c.path.startsWith("/oreo/rs/check_account")) {
            // {session}/{type}/{value}/{time}: type 2 a phone, 1 a WeChat unionId. An empty checkResult: free to bind.
            if (c.tail.size() < 3) return Reply.fail(400, "参数错误");
            String type = c.tail.get(1), value = c.tail.get(2);
            User other = "2".equals(type) ? st.usersByPhone.get(value) : "1".equals(type) ? userByWx(value) : null;
            JsonObject d = new JsonObject();
            if (other == u) d.addProperty("checkResult", "2".equals(type) ? "该手机号已是当前账号绑定的手机号" : "该微信已绑定当前账号");
            else if (other != null) d.addProperty("checkResult", "2".equals(type)
                    ? "该手机号已注册其他账号，无法绑定到当前账号" : "该微信已绑定其他账号，继续将解除原绑定，是否继续？");
            else d.addProperty("checkResult", "");
            return Reply.ok(d);
        }
        if ("1".equals(c.str("userPhoneUpd"))) {
            String phone = c.str("userPhone");
            if (phone == null || !phone.matches("1\\d{10}")) return Reply.withData(200, "手机号格式不正确", status(0));
            if (phone.equals(u.phone)) return Reply.withData(200, "该手机号已是当前绑定手机号", status(0));
            if (!st.takeSmsCode(phone, 1, c.str("smsCode"))) return Reply.withData(200, "验证码错误或已失效", status(0));
            if (st.usersByPhone.containsKey(phone)) return Reply.withData(200, "该手机号已绑定其他账号", status(0));
            st.usersByPhone.remove(u.phone);
            u.phone = phone;
            st.usersByPhone.put(phone, u);
        }
        if ("1".equals(c.str("wxUnionIDUpd"))) {
            JsonObject wx = c.params.has("weiXinInfoI") && c.params.get("weiXinInfoI").isJsonObject() ? c.params.getAsJsonObject("weiXinInfoI") : null;
            String unionId = wx == null || !wx.has("unionId") || wx.get("unionId").isJsonNull() ? null : wx.get("unionId").getAsString();
            if (unionId == null || unionId.isEmpty()) return Reply.withData(200, "微信授权信息缺失", status(0));
            User other = userByWx(unionId);
            if (other != null && other != u) other.wxUnionId = null;
            u.wxUnionId = unionId;
            u.wxNickname = wx.has("nickName") && !wx.get("nickName").isJsonNull() ? wx.get("nickName").getAsString() : null;
        }
        return Reply.ok(status(1));
    }

    // ---------------------------------------------------------------- account cancellation (web page's bridge)

    /** {session}/{time}: phone and verifyCode (the login SMS code); data.code "200" done, "500" not now (an unpaid order). */
    private Reply cancellation(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject d = new JsonObject();
        if (!u.phone.equals(c.str("phone"))) {
            d.addProperty("code", "400");
            d.addProperty("message", "手机号与当前账号不符");
        } else if (!st.takeSmsCode(u.phone, 0, c.str("verifyCode"))) {
            d.addProperty("code", "400");
            d.addProperty("message", "验证码错误或已失效");
        } else if (!st.writeOff(u)) {
            d.addProperty("code", "500");
            d.addProperty("message", "您有未支付的订单，请先处理");
        } else {
            d.addProperty("code", "200");
            d.addProperty("message", "账号已注销");
        }
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- invoice titles (code as a string)

    private static Reply invoiceReply(String code, String msg, com.google.gson.JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return Reply.flat(body);
    }

    private Reply invoices(Call c) {
        User u = st.userFor(c);
        if (u == null) return invoiceReply(String.valueOf(RELOGIN), "请重新登录", null);
        String oper = String.valueOf(c.str("oper"));
        int id = c.integer("user_invoice_id", -1);
        JsonObject found = null;
        for (JsonObject x : u.invoices) if (x.get("user_invoice_id").getAsInt() == id) found = x;
        switch (oper) {
            case "sel": {
                JsonArray list = new JsonArray();
                for (JsonObject x : u.invoices) list.add(x);
                return invoiceReply("200", "success", list);
            }
            case "del":
                if (found == null) return invoiceReply("404", "发票抬头不存在", null);
                u.invoices.remove(found);
                return invoiceReply("200", "success", null);
            case "add":
            case "update": {
                String title = c.str("invoice_code") == null ? "" : c.str("invoice_code").trim();
                String taxNo = c.str("invoice_number") == null ? "" : c.str("invoice_number").trim();
                if (title.isEmpty()) return invoiceReply("400", "请填写发票抬头", null);
                if (!taxNo.isEmpty() && !taxNo.matches("[0-9A-Za-z]{15,20}")) return invoiceReply("400", "税号格式不正确", null);
                if ("update".equals(oper)) {
                    if (found == null) return invoiceReply("404", "发票抬头不存在", null);
                } else {
                    found = new JsonObject();
                    int max = 0;
                    for (JsonObject x : u.invoices) max = Math.max(max, x.get("user_invoice_id").getAsInt());
                    found.addProperty("user_invoice_id", max + 1);
                    u.invoices.add(found);
                }
                found.addProperty("invoice_code", title);
                found.addProperty("invoice_number", taxNo);
                int max = 0;
                for (JsonObject x : u.invoices) max = Math.max(max, x.get("user_invoice_id").getAsInt());
                JsonObject d = new JsonObject();
                d.addProperty("max_user_invoice_id", max);
                return invoiceReply("200", "success", d);
            }
            default:
                return invoiceReply("400", "未知的操作", null);
        }
    }

    // ---------------------------------------------------------------- after payment: evaluation, points, ads

    private Order paidOrderOf(User u, String orderId) {
        Order o = orderId == null ? null : st.orders.get(orderId);
        return o == null || !o.userId.equals(u.userId) || o.paidAt <= 0 ? null : o;
    }

    /** Points for a paid fuel order: one per whole yuan paid. */
    private static int pointsFor(Order o) {
        return o.actual == null ? 0 : o.actual.intValue();
    }

    private Reply evaluation(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        Order o = paidOrderOf(u, c.str("orderId") != null ? c.str("orderId") : c.str("order_id"));
        if (o == null) return Reply.fail(404, "订单不存在或未支付");
        if (c.path.startsWith("/oreo/rs/mylevelvip")) {
            if (o.pointsClaimedAt > 0) return Reply.fail(400, "本单积分已领取");
            o.pointsClaimedAt = System.currentTimeMillis();
            u.points += pointsFor(o);
            JsonObject d = new JsonObject();
            d.addProperty("points", u.points);
            return Reply.ok(d);
        }
        if (c.path.contains("/commitEvaluation")) {
            // With a type (the all-comments page: 2 after a comment, 1 after grades only): more grades and text for
            // an order already evaluated; without one, the after-payment rating, given once.
            boolean append = o.evaluatedAt > 0;
            if (append && c.str("type") == null) return Reply.fail(400, "该订单已评价");
            String points = c.str("all_point") == null ? "" : c.str("all_point");
            int stars;
            if (points.contains("-") || c.str("type") != null) {
                // Question grades as "type-grade" pairs: "1-3,2-2,4-1" (the all-comments page).
                java.util.Map<Integer, Integer> grades = new java.util.LinkedHashMap<>();
                for (String part : points.split(",")) {
                    if (part.trim().isEmpty()) continue;
                    int q, g;
                    try {
                        String[] pair = part.trim().split("-");
                        q = Integer.parseInt(pair[0]);
                        g = Integer.parseInt(pair[1]);
                    } catch (RuntimeException e) {
                        return Reply.fail(400, "评分格式不正确");
                    }
                    if (q < 1 || q > QUESTIONS.length || g < 1 || g > QUESTIONS[q - 1].length - 1) return Reply.fail(400, "评分格式不正确");
                    grades.put(q, g);
                }
                if (grades.isEmpty() && (c.str("comment") == null || c.str("comment").isEmpty())) return Reply.fail(400, "请选择评分");
                o.grades.putAll(grades);
                int sum = 0;
                for (int g : o.grades.values()) sum += g;
                stars = o.grades.isEmpty() ? Math.max(o.stars, 3) : Math.round(5f * sum / (3 * o.grades.size()));
            } else {
                stars = c.integer("all_point", -1);
                if (stars < 1 || stars > 5) return Reply.fail(400, "请选择评分");
            }
            o.stars = Math.max(1, Math.min(5, stars));
            if (!append || c.str("comment") != null && !c.str("comment").isEmpty()) o.comment = c.str("comment");
            o.evaluatedAt = System.currentTimeMillis();
            JsonObject d = new JsonObject();
            d.addProperty("reg", "1");
            return Reply.ok(d);
        }
        JsonObject s = st.stations.get(o.stationId);
        JsonObject oil = s == null ? null : st.oil(s, o.oilId);
        JsonObject gun = s == null ? null : st.gun(s, o.machId);
        JsonObject info = new JsonObject();
        info.addProperty("shellPayInfo", "");
        info.addProperty("stationName", s == null ? "" : s.get("stationName").getAsString());
        info.addProperty("oilCode", o.oilCode);
        BigDecimal price = oil == null ? null : money(oil.get("stationPrice").getAsString());
        info.addProperty("oilMass", price == null || price.signum() == 0 ? "" : o.original.divide(price, 2, java.math.RoundingMode.HALF_UP).toPlainString());
        info.addProperty("oilGunCode", gun == null ? o.gunName : gun.get("oilgunCode").getAsString());
        info.addProperty("originalCost", text(o.original));
        info.addProperty("orderSum", text(o.actual));
        info.addProperty("reduceSum", text(o.original.subtract(o.actual).max(BigDecimal.ZERO)));
        info.addProperty("stationId", String.valueOf(o.stationId));
        info.addProperty("eplusOrderSum", "");
        info.addProperty("stationType", "1");
        int paidBefore = 0;
        for (Order x : st.ordersOf(u, "fuel")) if (x.paidAt > 0 && x.paidAt < o.paidAt) paidBefore++;
        JsonObject d = new JsonObject();
        d.addProperty("firstPay", paidBefore == 0 ? 1 : 0);
        d.addProperty("increasePoints", o.pointsClaimedAt > 0 ? 0 : pointsFor(o));
        d.add("orderInfo", info);
        // 1: not evaluated yet (the rating question); 3: already evaluated (nothing to ask).
        d.addProperty("showPage", o.evaluatedAt > 0 ? 3 : 1);
        JsonObject question = new JsonObject();
        question.addProperty("questionDes", "您对本次加油服务满意吗？");
        question.addProperty("type", "1");
        JsonArray grades = new JsonArray();
        // question 1 in the order the app reads (good, normal, bad), graded as the pending-comments page grades it
        String[] names = QUESTIONS[0];
        for (int i = 1; i < names.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("gradeName", names[i]);
            g.addProperty("grade", String.valueOf(names.length - i));
            grades.add(g);
        }
        question.add("gradeList", grades);
        d.add("evaluateQuestionInfo", question);
        return Reply.ok(d);
    }

    /**
     * The station screen's ticker and coupon strip: the newest paid fuel orders (phone masked), and the coupons of
     * the station's activity (seed stationActivities), marked received when the signed-in user holds one.
     */
    private Reply stationTicker(Call c) {
        if (c.path.startsWith("/v1/station/orders")) {
            java.util.List<Order> paid = new java.util.ArrayList<>();
            for (Order o : st.orders.values()) if ("fuel".equals(o.kind) && o.paidAt > 0) paid.add(o);
            paid.sort((a, b) -> Long.compare(b.paidAt, a.paidAt));
            JsonArray list = new JsonArray();
            for (Order o : paid.subList(0, Math.min(10, paid.size()))) {
                User owner = st.userById(o.userId);
                String phone = owner == null ? "" : owner.phone.substring(0, 3) + "****" + owner.phone.substring(7);
                list.add(phone + " 在" + st.stations.get(o.stationId).get("stationName").getAsString() + "加油" + text(o.actual) + "元");
            }
            JsonObject d = new JsonObject();
            d.add("orderList", list);
            return Reply.ok(d);
        }
        User u = st.userFor(c);
        JsonObject d = new JsonObject();
        JsonArray coupons = new JsonArray();
        for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("stationActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("stationId").getAsString().equals(c.str("stationId"))) continue;
            d.addProperty("advert_id", a.get("activityId").getAsInt());
            for (com.google.gson.JsonElement t : a.getAsJsonArray("templateIds")) {
                JsonObject tpl = st.template(t.getAsInt());
                boolean held = false;
                if (u != null) for (Coupon k : u.coupons) held |= k.template == tpl;
                JsonObject k = new JsonObject();
                k.addProperty("is_first", 0);
                k.addProperty("is_receive", held ? 1 : 0);
                k.add("title", tpl.get("couponName"));
                k.add("describe", tpl.get("couponRemark"));
                k.add("value", tpl.get("discountAmount"));
                k.add("coupon_type", tpl.get("couponType"));
                k.add("advert_id", a.get("activityId"));
                k.addProperty("coupon_id", tpl.get("templateId").getAsString());
                k.addProperty("coupon_index", coupons.size());
                coupons.add(k);
            }
        }
        d.add("coupons", coupons);
        d.addProperty("share_type", "0");
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", 200);
        body.addProperty("msg", "success");
        body.add("data", d);
        return Reply.flat(body);
    }

    /**
     * Claims a coupon of a station activity (advert_id, coupon_id as the station's coupon list gives them) for the user:
     * status 200 grants its template, so the list then has it is_receive; a coupon held already or unknown gets a message.
     */
    private Reply receiveStationCoupon(Call c) {
        User u = st.userFor(c);
        JsonObject tpl = null;
        for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("stationActivities")) {
            if (!e.getAsJsonObject().get("activityId").getAsString().equals(c.str("advert_id"))) continue;
            for (com.google.gson.JsonElement t : e.getAsJsonObject().getAsJsonArray("templateIds")) {
                if (t.getAsString().equals(c.str("coupon_id"))) tpl = st.template(t.getAsInt());
            }
        }
        boolean held = false;
        if (u != null) for (Coupon k : u.coupons) held |= k.template == tpl;
        String problem = u == null ? "请先登录" : tpl == null ? "该优惠券不存在" : held ? "您已领取过该优惠券" : null;
        if (problem == null) st.grantCoupon(u, tpl.get("templateId").getAsInt());
        JsonObject body = new JsonObject();
        body.addProperty("status", problem == null ? 200 : 400);
        body.addProperty("message", problem == null ? "领取成功" : problem);
        return Reply.flat(body);
    }

    /** The seed's messages for the user, dated when the user was created (the message centre keeps three months). */
    private Reply personalMessages(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("messageId", list.size() + 1);
            item.addProperty("createDate", u.createdAt);
            item.addProperty("isNew", 1);
            item.addProperty("icon", "");
            item.add("title", m.get("title"));
            item.add("desc", m.get("content"));
            item.addProperty("hasDetail", false);
            item.addProperty("detailType", "");
            item.addProperty("url", "");
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** The user's paid fuel orders, newest first, ten a page, with the totals as "value##unit". */
    private Reply refuelHistory(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        java.util.List<Order> paid = new java.util.ArrayList<>();
        for (Order o : st.ordersOf(u, "fuel")) if (o.paidAt > 0) paid.add(o);
        BigDecimal sum = BigDecimal.ZERO, saved = BigDecimal.ZERO;
        for (Order o : paid) {
            sum = sum.add(o.actual);
            saved = saved.add(o.original.subtract(o.actual));
        }
        int from = Math.max(0, c.integer("page", 1) - 1) * 10;
        JsonArray list = new JsonArray();
        for (Order o : paid.subList(Math.min(from, paid.size()), Math.min(from + 10, paid.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("orderId", o.orderId);
            item.addProperty("stationName", st.stations.get(o.stationId).get("stationName").getAsString());
            item.addProperty("payTime", StandInState.time(o.paidAt));
            item.addProperty("orderSum", text(o.original));
            item.addProperty("reduceSum", text(o.original.subtract(o.actual)));
            item.addProperty("orderState", 1);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("orderList", list);
        d.addProperty("consumeTimes", paid.size() + "##次");
        d.addProperty("allPaySum", text(sum) + "##元");
        d.addProperty("saveMoney", text(saved) + "##元");
        return Reply.ok(d);
    }

    /**
     * The pay screen's coupons: every coupon the user holds, enabled when usable now at this station and oil (the
     * screen itself checks the threshold against the amount), with no E+ offer.
     */
    private Reply payDiscounts(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        int usable = 0;
        for (Coupon k : u.coupons) {
            JsonObject t = k.template;
            boolean fits = st.fits(k, c.integer("stationId", -1), c.integer("oilId", -1), money(t.get("thresholdAmount").getAsString()), now);
            if (fits) usable++;
            JsonObject item = new JsonObject();
            item.addProperty("userCouponId", String.valueOf(k.id));
            item.add("couponType", t.get("couponType"));
            item.addProperty("enabled", fits ? 1 : 2);
            item.add("name", t.get("couponName"));
            item.add("value", t.get("discountAmount"));
            item.add("limitMoney", t.get("thresholdAmount"));
            item.addProperty("startTime", StandInState.time(k.start));
            item.addProperty("endTime", StandInState.time(k.end));
            item.addProperty("validDate", StandInState.time(k.end));
            item.addProperty("unavailableCause", fits ? "" : t.get("couponRemark").getAsString());
            item.addProperty("virtualCouponsFlag", 0);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("hasEplus", 0);
        d.addProperty("avlCouponNum", usable);
        d.addProperty("invalidCouponNum", list.size() - usable);
        d.add("couponInfoToExPayList", list);
        return Reply.ok(d);
    }

    /** The older pay screens' pay ways (and the amount screen's): the seed's channels, each with the price trial of the gun and amount. */
    private Reply payWays(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject s = st.stations.get(c.integer("stationId", -1));
        JsonObject oil = s == null ? null : st.oil(s, c.integer("oilId", -1));
        BigDecimal amount = money(String.valueOf(c.str("originalCost") != null ? c.str("originalCost") : c.str("orderSum")));
        if (oil == null || amount == null) return Reply.fail(400, "油品或金额不正确");
        Trial t = st.trial(u, s, oil, amount, c.str("useCouponId"));
        // the older pay screens pay 2 by Alipay and 69 by UnionPay; any other id the amount screen (KInputPriceActivity, v1)
        // pays by the card password, the pay-way screens by otherPay
        boolean older = c.path.startsWith("/oreo/payment/options/v1");
        JsonArray payments = new JsonArray();
        for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("payChannels")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            String mode = ch.get("payModeName").getAsString();
            p.addProperty("payWay", "支付宝".equals(mode) ? 2 : "云闪付".equals(mode) ? 69 : ch.get("payType").getAsInt());
            // there, a row paid by the card password is the e-card (R.string.eOilCard)
            int way = p.get("payWay").getAsInt();
            p.addProperty("title", older && way != 1 && way != 2 && way != 69 && way != 70 ? "电子油卡" : mode);
            p.addProperty("payAmount", text(t.sum));
            p.addProperty("payDescription", ch.has("payActivityName") ? ch.get("payActivityName").getAsString() : "");
            p.addProperty("payState", 1);
            p.addProperty("icon", "");
            p.add("payWayBackActivityImage", new JsonArray());
            // the price trial's coupon line, which the pay screens read when a pay way is refreshed
            JsonObject couponLine = new JsonObject();
            couponLine.addProperty("describe", "优惠券");
            couponLine.addProperty("text", t.usedCoupon == null ? "" : "-¥" + text(t.coupon));
            JsonObject detail = new JsonObject();
            detail.add("couponDiscount", couponLine);
            // and the total off, which the pay-way screen's price detail reads
            JsonObject totalLine = new JsonObject();
            totalLine.addProperty("describe", "优惠合计");
            totalLine.addProperty("text", "-¥" + text(t.straightDown.add(t.coupon)));
            detail.add("totalDiscount", totalLine);
            p.add("paymentDetail", detail);
            // a bank card pays without the card (bank SMS code) on the older pay screen
            p.addProperty("bankPayType", "2".equals(ch.get("payCategoryId").getAsString()) ? 1 : 0);
            payments.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("payments", payments);
        d.add("defaultPayType", payments.get(0).getAsJsonObject().get("payWay"));
        return Reply.ok(d);
    }

    /** The seed holds no after-payment ad or popup campaign: both answer "nothing to show". */
    private Reply afterPayAds(Call c) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", 200);
        body.addProperty("msg", "success");
        body.add("data", c.path.startsWith("/activity/popupapi") || c.path.endsWith("activityPopup") ? new JsonObject() : com.google.gson.JsonNull.INSTANCE);
        return Reply.flat(body);
    }

    // ---------------------------------------------------------------- stations of the map screens, comments, QR codes

    /** The questions of the all-comments page: name, then its grade names from best (grade 3, or 4 answers) down to 1. */
    static final String[][] QUESTIONS = {
            {"加油服务", "满意", "一般", "不满意"},
            {"站点环境", "整洁", "一般", "较差"},
            {"加油速度", "快", "一般", "慢"},
            {"发票开具", "顺利", "一般", "困难", "未开票"},
    };

    /** What a station's QR code holds: the text ScanWindow and the map screen send back. */
    static String qrCodeOf(JsonObject s) {
        return "http://stations.example/qrcode/" + s.get("stationId").getAsInt();
    }

    private JsonObject stationByQrCode(String qrcode) {
        if (qrcode == null) return null;
        for (JsonObject s : st.stations.values()) {
            String id = s.get("stationId").getAsString();
            if (qrcode.trim().equals(qrCodeOf(s)) || qrcode.trim().equals(id)) return s;
        }
        return null;
    }

    private static String oilName(StandInState st, int oilId) {
        for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("oilTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("codeId").getAsInt() == oilId) return t.get("codeName").getAsString();
        }
        return oilId + "#";
    }

    /** Orders evaluated at a station, newest first. */
    private java.util.List<Order> evaluatedAt(int stationId) {
        java.util.List<Order> list = new java.util.ArrayList<>();
        for (Order o : st.orders.values()) if (o.stationId == stationId && o.evaluatedAt > 0) list.add(o);
        list.sort((a, b) -> Long.compare(b.evaluatedAt, a.evaluatedAt));
        return list;
    }

    private JsonObject evaluateItem(Order o) {
        User by = st.userById(o.userId);
        JsonObject e = new JsonObject();
        e.addProperty("headUrl", by == null ? "" : by.avatar);
        e.addProperty("createTime", StandInState.time(o.evaluatedAt));
        String nick = by == null || by.nickname.isEmpty() ? "用户" + (by == null ? "" : by.phone.substring(7)) : by.nickname;
        e.addProperty("nickName", nick);
        e.addProperty("content", o.comment == null ? "" : o.comment);
        e.add("replylist", new JsonArray());
        return e;
    }

    private JsonObject stationOf(Call c) {
        String id = c.str("stationId") != null ? c.str("stationId") : c.str("station_id");
        try {
            return id == null ? null : st.stations.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Reply stringCode(String code, String message, com.google.gson.JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("msg", message);
        body.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return Reply.flat(body);
    }

    private Reply stations(Call c) {
        if (c.path.contains("/get/station/by/qrcode")) {
            // Read by two envelopes: code/message/data{stationId,miniprogram} (map screen, KScanWindowActivity) and
            // status/errno/retr/data (ScanWindow, a StationEntity).
            JsonObject s = stationByQrCode(c.str("qrcode"));
            JsonObject body = new JsonObject();
            body.addProperty("code", s == null ? "404" : "200");
            body.addProperty("message", s == null ? "未找到该二维码对应的油站" : "success");
            body.addProperty("status", s == null ? 1 : 0);
            body.addProperty("errno", s == null ? 404 : 0);
            body.addProperty("retr", s == null ? "未找到该二维码对应的油站" : "");
            if (s == null) {
                body.add("data", com.google.gson.JsonNull.INSTANCE);
            } else {
                JsonObject d = new JsonObject();
                d.addProperty("stationId", s.get("stationId").getAsInt());
                d.addProperty("stationName", s.get("stationName").getAsString());
                d.addProperty("stationAddress", s.get("stationAddress").getAsString());
                d.addProperty("latitude", s.get("latitude").getAsDouble());
                d.addProperty("longitude", s.get("longitude").getAsDouble());
                d.addProperty("supportEJY", true);
                JsonArray prices = new JsonArray();
                for (com.google.gson.JsonElement e : s.getAsJsonArray("oils")) {
                    JsonObject oil = e.getAsJsonObject(), p = new JsonObject();
                    p.addProperty("oilId", oil.get("oilId").getAsInt());
                    p.addProperty("oilName", oilName(st, oil.get("oilId").getAsInt()));
                    p.addProperty("price", oil.get("userPrice").getAsString());
                    prices.add(p);
                }
                d.add("oilPriceListI", prices);
                body.add("data", d);
            }
            return Reply.flat(body);
        }
        if (c.path.startsWith("/v1/station/stationListV6")) {
            Double lat = c.coordinate("latitude"), lon = c.coordinate("longitude");
            int oilId = c.integer("oilId", 0);
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject s : st.stations.values()) if (oilId == 0 || st.oil(s, oilId) != null) list.add(s);
            list.sort(java.util.Comparator.comparingDouble(s -> StandInState.distanceKm(s, lat, lon)));
            JsonArray oils = new JsonArray();
            for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("oilTypes")) {
                JsonObject t = e.getAsJsonObject(), p = new JsonObject();
                int id = t.get("codeId").getAsInt();
                String nation = null;
                for (JsonObject s : st.stations.values()) if (nation == null && st.oil(s, id) != null) nation = st.oil(s, id).get("nationPrice").getAsString();
                p.addProperty("oilId", String.valueOf(id));
                p.addProperty("oilName", t.get("codeName").getAsString());
                p.addProperty("oilType", t.get("codeName").getAsString().startsWith("0") ? "柴油" : "汽油");
                p.addProperty("contryPrice", nation);
                oils.add(p);
            }
            JsonArray items = new JsonArray();
            for (JsonObject s : list) {
                JsonObject item = new JsonObject();
                item.addProperty("stationId", s.get("stationId").getAsString());
                item.addProperty("stationName", s.get("stationName").getAsString());
                item.addProperty("landmark", s.get("stationAddress").getAsString());
                item.addProperty("latitude", s.get("latitude").getAsString());
                item.addProperty("longitude", s.get("longitude").getAsString());
                item.addProperty("distance", Math.max(0, Math.round(StandInState.distanceKm(s, lat, lon) * 1000)));
                JsonObject oil = oilId == 0 ? null : st.oil(s, oilId);
                item.addProperty("privilegeOilValue", oil == null ? "" : oil.get("userPrice").getAsString());
                item.addProperty("oilType", oilId == 0 ? "" : oilName(st, oilId));
                java.util.List<Order> rated = evaluatedAt(s.get("stationId").getAsInt());
                int sum = 0;
                for (Order o : rated) sum += o.stars;
                item.addProperty("graded", rated.isEmpty() ? "" : String.format(java.util.Locale.ROOT, "%.1f", (double) sum / rated.size()));
                items.add(item);
            }
            User u = st.userFor(c);
            JsonObject d = new JsonObject();
            d.addProperty("carType", String.valueOf(u == null ? 1 : u.carType));
            d.add("contryPriceList", oils);
            d.add("stationList", items);
            d.addProperty("defaultShowOilId", oilId != 0 ? oilId : 1);
            d.addProperty("isShowChangeCarTypeButton", "0");
            return stringCode("200", "success", d);
        }
        JsonObject s = stationOf(c);
        if (s == null) return c.path.startsWith("/v1/station/detail") ? Reply.fail(404, "油站不存在") : stringCode("404", "油站不存在", null);
        if (c.path.startsWith("/v1/station/detail")) {
            JsonObject d = new JsonObject();
            d.addProperty("stationId", s.get("stationId").getAsInt());
            d.addProperty("stationName", s.get("stationName").getAsString());
            d.addProperty("stationAddress", s.get("stationAddress").getAsString());
            d.addProperty("latitude", s.get("latitude").getAsDouble());
            d.addProperty("longitude", s.get("longitude").getAsDouble());
            d.addProperty("stationQRCode", qrCodeOf(s));
            d.addProperty("isLimitStation", 0);
            if (!c.path.endsWith("/venus")) stationPage(c, s, d);
            return Reply.ok(d);
        }
        // Grades: the average of each of the first three questions over the station's evaluations
        // that graded it (an evaluation with stars only counts its stars, scaled to 3, for all three).
        JsonArray questions = new JsonArray();
        java.util.List<Order> rated = evaluatedAt(s.get("stationId").getAsInt());
        if (!rated.isEmpty()) {
            for (int q = 1; q <= 3; q++) {
                double sum = 0;
                int n = 0;
                for (Order o : rated) {
                    Integer g = o.grades.get(q);
                    sum += g != null ? g * 5.0 / 3 : o.stars;
                    n++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("typeName", QUESTIONS[q - 1][0]);
                item.addProperty("avgGrade", String.format(java.util.Locale.ROOT, "%.1f", sum / n));
                questions.add(item);
            }
        }
        JsonObject d = new JsonObject();
        d.add("questions", questions);
        return stringCode("200", "success", d);
    }

    private Reply stationComments(Call c) throws java.io.IOException {
        if (c.path.contains("/getAllCommentList")) {
            User u = st.userFor(c);
            if (u == null) return stringCode(String.valueOf(RELOGIN), "请重新登录", null);
            Order o = paidOrderOf(u, c.str("orderId"));
            if (o == null) return stringCode("404", "订单不存在或未支付", null);
            JsonObject d = new JsonObject();
            d.addProperty("stationId", String.valueOf(o.stationId));
            if (o.evaluatedAt > 0) {
                JsonObject detail = new JsonObject();
                detail.addProperty("content", o.comment == null ? "" : o.comment);
                detail.addProperty("commentTime", StandInState.time(o.evaluatedAt));
                detail.addProperty("headUrl", u.avatar);
                detail.addProperty("nickName", u.nickname);
                detail.add("commentList", new JsonArray());
                d.add("commentDetail", detail);
            }
            JsonArray done = new JsonArray(), open = new JsonArray();
            for (int q = 1; q <= QUESTIONS.length; q++) {
                String[] question = QUESTIONS[q - 1];
                Integer g = o.grades.get(q);
                if (g != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("typeName", question[0]);
                    item.addProperty("questionComment", question[question.length - g]);
                    done.add(item);
                } else {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", String.valueOf(q));
                    JsonArray gradeList = new JsonArray();
                    for (int i = 1; i < question.length; i++) {
                        JsonObject grade = new JsonObject();
                        grade.addProperty("gradeName", question[i]);
                        grade.addProperty("grade", String.valueOf(question.length - i));
                        gradeList.add(grade);
                    }
                    item.add("gradeList", gradeList);
                    open.add(item);
                }
            }
            d.add("commentList", done);
            d.add("unCommentList", open);
            return stringCode("200", "success", d);
        }
        JsonObject s = stationOf(c);
        if (c.path.startsWith("/wxmp/view/getEvaluates")) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>油站评价</title></head><body>");
            if (s == null) {
                html.append("<p>油站不存在</p>");
            } else {
                html.append("<h3>").append(escape(s.get("stationName").getAsString())).append("</h3>");
                java.util.List<Order> rated = evaluatedAt(s.get("stationId").getAsInt());
                if (rated.isEmpty()) html.append("<p>暂无评价</p>");
                for (Order o : rated) {
                    JsonObject e = evaluateItem(o);
                    html.append("<div class=\"evaluate\"><b>").append(escape(e.get("nickName").getAsString())).append("</b> ")
                            .append("★".repeat(o.stars)).append(" <small>").append(e.get("createTime").getAsString()).append("</small><p>")
                            .append(escape(e.get("content").getAsString())).append("</p></div>");
                }
            }
            html.append("</body></html>");
            return Reply.raw(s == null ? 404 : 200, "text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (s == null) return stringCode("404", "油站不存在", null);
        // Sticky list: the station's evaluations with text, newest first, a page of 10.
        JsonArray evaluates = new JsonArray();
        int total = 0;
        for (Order o : evaluatedAt(s.get("stationId").getAsInt())) {
            if (o.comment == null || o.comment.isEmpty()) continue;
            if (total++ < 10) evaluates.add(evaluateItem(o));
        }
        JsonObject d = new JsonObject();
        d.add("evaluates", evaluates);
        d.addProperty("total", total);
        d.addProperty("more", total > 10 ? 1 : 0);
        return stringCode("200", "success", d);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A truck driver's identity: the car type chosen (2-5) and an uploaded photo go to audit; status 1 accepted. */
    private Reply truckIdentity(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        if ("GET".equals(c.method)) {
            // The profile screen's query (UserInfoActivity): the user's name, sex, birthday and car type.
            JsonObject info = new JsonObject();
            info.addProperty("userName", u.nickname);
            info.addProperty("sex", u.sex == null ? 0 : Integer.parseInt(u.sex));
            info.addProperty("birthDate", u.birthday);
            info.addProperty("invoiceHead", "");
            info.addProperty("carType", u.carType);
            info.addProperty("carTypeName", u.carType == 1 ? "私家车" : "");
            JsonObject d = new JsonObject();
            d.addProperty("state", u.carTypeApplied == 0 ? 0 : 1);
            d.addProperty("headImg", u.avatar);
            d.add("userInfo", info);
            return Reply.ok(d);
        }
        int type = c.integer("chooseCarType", -1);
        if (type < 2 || type > 5) return Reply.withData(200, "请选择车辆类型", status(0));
        if (!uploaded(c.str("userHeadImage"))) return Reply.withData(200, "请上传车辆照片", status(0));
        u.carTypeApplied = type;
        u.carTypePhoto = c.str("userHeadImage");
        server.log("user " + u.userId + " applied for car type " + type);
        return Reply.ok(status(1));
    }

    /** The user's car type and its audit: 0 none asked for, 1 an application waiting (with its photo). */
    private Reply registerType(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject d = new JsonObject();
        d.addProperty("registerType", u.carType);
        d.addProperty("auditStatus", u.carTypeApplied == 0 ? 0 : 1);
        JsonArray types = new JsonArray();
        types.add(u.carType);
        if (u.carTypeApplied != 0) types.add(u.carTypeApplied);
        d.add("carTypes", types);
        d.addProperty("imgUrl", u.carTypePhoto == null ? "" : u.carTypePhoto);
        return Reply.ok(d);
    }

    /** An order's detail for the order history (POST orderId, userId): the caller's own order. */
    private Reply orderDetail(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        Order o = st.orders.get(String.valueOf(c.str("orderId")));
        if (o == null || !o.userId.equals(u.userId)) return Reply.fail(404, "订单不存在");
        JsonObject s = st.stations.get(o.stationId);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderId);
        d.addProperty("stationName", s == null ? "" : s.get("stationName").getAsString());
        d.addProperty("oilCode", o.oilCode);
        d.addProperty("oilGunCode", o.gunName);
        d.addProperty("orderSum", text(o.original));
        d.addProperty("paySum", text(o.actual));
        d.addProperty("reduceSum", o.original == null || o.actual == null ? null : text(o.original.subtract(o.actual)));
        d.addProperty("oilMass", litres(o));
        d.addProperty("merchandisDiscount", text(o.couponReduced == null ? BigDecimal.ZERO : o.couponReduced));
        d.addProperty("fenleraDiscount", text(o.straightDown));
        d.addProperty("serviceFee", "0.00");
        d.addProperty("payTime", StandInState.time(o.paidAt));
        d.addProperty("stationPicUrl", server.base() + "img/station-" + o.stationId + ".png");
        d.addProperty("refundStatus", o.afterSaleStatus);
        return Reply.ok(d);
    }

    /** The stations of a map area (GET {path}{session}/{lng}/{lat}/{is3D}/{time}): the seeded stations. */
    private Reply mapStations(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject s : st.stations.values()) {
            JsonObject m = new JsonObject();
            for (String k : new String[]{"stationId", "stationName", "stationAddress", "latitude", "longitude"}) m.add(k, s.get(k));
            list.add(m);
        }
        JsonObject d = new JsonObject();
        d.add("stations", list);
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- the older station page and its amount screen

    private boolean paidBefore(User u) {
        if (u != null) for (Order o : st.ordersOf(u, "fuel")) if (o.paidAt > 0) return true;
        return false;
    }

    /** Litres of an order: the amount at the station price. */
    private String litres(Order o) {
        JsonObject s = st.stations.get(o.stationId);
        JsonObject oil = s == null ? null : st.oil(s, o.oilId);
        return oil == null || o.original == null ? "" : o.original.divide(money(oil.get("stationPrice").getAsString()), 2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The older station page's detail (KStationDetailActivity, NewStationDetailBean): picture, share card, favourite,
     * tags, notices and, per oil, the prices with the trial of a 200 yuan fill; registerFlag 0 (the new-user block)
     * until the user's first paid order.
     */
    private void stationPage(Call c, JsonObject s, JsonObject d) {
        User u = st.userFor(c);
        int id = s.get("stationId").getAsInt();
        boolean returning = paidBefore(u);
        d.addProperty("registerFlag", returning ? 1 : 0);
        d.addProperty("isSupportFirstDiscount", returning ? 0 : 1);
        d.addProperty("unionPayActivityFlag", 0);
        d.addProperty("isVipStation", 0);
        d.addProperty("vipStatus", 0);
        d.addProperty("isForceScanCode", "0");
        d.addProperty("isFavorite", u != null && u.favourites.contains(id) ? 1 : 0);
        d.addProperty("stationImageUrl", server.base() + "img/station-" + id + ".png");
        d.add("shareInfo", server.based(st.seed.get("stationShare")));
        d.add("labels", s.get("tags"));
        JsonArray slogans = new JsonArray();
        for (com.google.gson.JsonElement e : s.getAsJsonArray("notices")) {
            JsonObject n = new JsonObject();
            n.addProperty("icon", "");
            n.add("slogan", e);
            slogans.add(n);
        }
        d.add("slogans", slogans);
        JsonArray payInfos = new JsonArray();
        BigDecimal fill = new BigDecimal("200");
        for (com.google.gson.JsonElement e : s.getAsJsonArray("oils")) {
            JsonObject oil = e.getAsJsonObject(), p = new JsonObject();
            Trial t = st.trial(u, s, oil, fill, null);
            String perLitre = text(money(oil.get("stationPrice").getAsString()).subtract(money(oil.get("userPrice").getAsString())));
            p.add("oilId", oil.get("oilId"));
            p.addProperty("oilName", oilName(st, oil.get("oilId").getAsInt()));
            p.add("countryPrice", oil.get("nationPrice"));
            p.addProperty("countryPriceFlag", 1);
            p.add("stationPrice", oil.get("stationPrice"));
            p.add("discountPrice", oil.get("userPrice"));
            p.addProperty("totalFee", text(t.sum));
            p.addProperty("saveMoney", text(t.straightDown));
            p.addProperty("discountKey", perLitre);
            p.addProperty("discountText", "比油站价省" + perLitre + "元/升");
            p.addProperty("clickText", "优惠加油");
            p.addProperty("currentLevel", 0);
            p.add("bankActivityLabels", new JsonArray());
            p.add("vipDiscountInfos", new JsonArray());
            payInfos.add(p);
        }
        d.add("payInfos", payInfos);
    }

    /** The special-vehicle membership (UserCertificationStatusBean): registerFlag 1 once a car type other than a private car is held; auditStatus 1 while one is asked for. */
    private Reply registerStatus(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject d = new JsonObject();
        d.addProperty("registerFlag", u.carType != 1 ? 1 : 0);
        d.addProperty("auditStatus", u.carTypeApplied == 0 ? 0 : 1);
        return Reply.ok(d);
    }

    /** The car-type screen's fee and types (AuthDataBean): the seed's fee, a banner, then each car type that can be asked for. */
    private Reply registerPayInfo(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject fee = st.seed.getAsJsonObject("registerPay");
        JsonObject d = new JsonObject();
        d.add("payAmount", fee.get("payAmount"));
        d.add("payDescribe", fee.get("payDescribe"));
        d.add("ruleId", fee.get("ruleId"));
        JsonArray icons = new JsonArray();
        JsonObject banner = new JsonObject();
        banner.addProperty("carType", "");
        banner.addProperty("icon", server.base() + "img/car-type.png");
        icons.add(banner);
        for (com.google.gson.JsonElement e : fee.getAsJsonArray("carTypes")) {
            JsonObject i = new JsonObject();
            i.addProperty("carType", e.getAsString());
            i.addProperty("icon", server.base() + "img/car-type-" + e.getAsString() + ".png");
            i.addProperty("adIcon", server.base() + "img/car-type-ad-" + e.getAsString() + ".png");
            icons.add(i);
        }
        d.add("carTypeIcon", icons);
        return Reply.ok(d);
    }

    /** The fee order of a car-type audit (CreateOrderBean): the seed's fee under its rule id, unpaid until marked. */
    private Reply fastAuditOrder(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject fee = st.seed.getAsJsonObject("registerPay");
        if (!fee.get("ruleId").getAsString().equals(c.str("fastRuleId"))) return Reply.fail(400, "审核规则已变化，请重新选择车辆类型");
        Order o = st.newOrder("audit", u);
        o.original = o.actual = money(fee.get("payAmount").getAsString());
        o.merchantProductId = c.str("payType");
        server.log("user " + u.userId + " ordered the audit of car type " + c.str("applyCarType"));
        JsonObject d = new JsonObject();
        d.addProperty("orderSign", o.orderId);
        d.addProperty("orderId", o.orderId);
        d.addProperty("tn", o.payOrderNo);
        d.addProperty("aliOrderData", "stand-in order " + o.payOrderNo);
        d.add("wxPayReqOutputI", wxPay(o));
        return Reply.ok(d);
    }

    /**
     * A station's QR code scanned or its refuel button (DoScanBean): the station's working guns; a prompt when the
     * phone is farther than the seed's order distance; errorCode 401 for an unknown code.
     */
    private Reply scanGun(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject s = stationByQrCode(c.str("qrCode"));
        JsonObject d = new JsonObject();
        if (s == null) {
            d.addProperty("errorCode", 401);
            return Reply.ok(d);
        }
        double km = StandInState.distanceKm(s, c.coordinate("latitude"), c.coordinate("longitude"));
        boolean far = km > st.seed.get("orderDistanceLimitKm").getAsDouble();
        d.addProperty("errorCode", 0);
        d.addProperty("stationId", s.get("stationId").getAsInt());
        d.addProperty("fillingStationName", s.get("stationName").getAsString());
        d.addProperty("stationPicUrl", server.base() + "img/station-" + s.get("stationId").getAsInt() + ".png");
        d.addProperty("registerFlag", u.carType != 1 ? 1 : 0);
        d.addProperty("oneKilometersHaveMoreStation", false);
        d.addProperty("isNeedPrompt", far);
        d.addProperty("promptContent", far ? "系统显示您的定位不在此油站" : "");
        d.addProperty("limitPrivateCar", 0);
        d.addProperty("isFirstPay", paidBefore(u) ? 0 : 1);
        JsonArray guns = new JsonArray();
        for (com.google.gson.JsonElement e : s.getAsJsonArray("oils")) {
            JsonObject oil = e.getAsJsonObject();
            for (com.google.gson.JsonElement g : oil.getAsJsonArray("guns")) {
                JsonObject gun = g.getAsJsonObject();
                if (gun.get("state").getAsInt() != 1) continue;
                JsonObject i = new JsonObject();
                i.add("oilgunCode", gun.get("oilgunCode"));
                i.add("oilgunId", gun.get("id"));
                i.add("oilId", oil.get("oilId"));
                i.addProperty("oilName", oilName(st, oil.get("oilId").getAsInt()));
                i.addProperty("oilCode", oilName(st, oil.get("oilId").getAsInt()));
                guns.add(i);
            }
        }
        d.add("oilGunInfos", guns);
        return Reply.ok(d);
    }

    /** The amount screen's prices of an oil (OilDataBean): list and user price, limits, and the user's coupons usable there now. */
    private Reply scanOilPrice(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonObject s = st.stations.get(c.integer("stationId", -1));
        JsonObject oil = s == null ? null : st.oil(s, c.integer("oilId", -1));
        if (oil == null) return Reply.fail(404, "该油站无此油品");
        long now = System.currentTimeMillis();
        int usable = 0;
        for (Coupon k : u.coupons) {
            if (st.fits(k, s.get("stationId").getAsInt(), oil.get("oilId").getAsInt(), money(k.template.get("thresholdAmount").getAsString()), now)) usable++;
        }
        JsonObject price = new JsonObject();
        price.add("price", oil.get("stationPrice"));
        price.add("activityPrice", oil.get("userPrice"));
        price.add("countryPrice", oil.get("nationPrice"));
        price.addProperty("maxDiscountPrice", text(money(oil.get("stationPrice").getAsString()).subtract(money(oil.get("userPrice").getAsString()))));
        price.addProperty("carType", u.carType);
        JsonObject d = new JsonObject();
        d.add("oilPriceInfoVo", price);
        d.add("minOrderSum", oil.get("minMoney"));
        d.add("maxOrderSum", oil.get("maxMoney"));
        d.addProperty("avlCouponNum", usable);
        d.addProperty("invalidCouponNum", u.coupons.size() - usable);
        d.addProperty("discountLabel", "");
        return Reply.ok(d);
    }

    /** The year's activity (ActivityImageData): the seed's, when it has one. */
    private Reply yearActivity(Call c) {
        JsonObject a = st.seed.has("yearActivity") ? st.seed.getAsJsonObject("yearActivity") : null;
        JsonObject d = new JsonObject();
        d.addProperty("hasActivity", a == null ? 0 : 1);
        d.addProperty("activityInfo", a == null ? "" : a.get("activityInfo").getAsString());
        return stringCode("200", "success", d);
    }

    /**
     * The older order detail's refund: GET {session}/{orderId}/{time} tells whether the paid order is still within
     * the self-service half hour (RequestRefundBean timeOutState 1) or must go through the service phone (0);
     * createRefundApply (orderId) opens the refund as the fenlera after-sale does (AskRefundBean status 1).
     */
    private Reply refund(Call c) {
        User u = st.userFor(c);
        if (u == null) return relogin();
        long now = System.currentTimeMillis();
        String orderId = c.str("orderId");
        if (orderId == null && c.tail.size() > 1) orderId = c.tail.get(1);
        Order o = paidOrderOf(u, orderId);
        if (o == null) return Reply.fail(404, "订单不存在或未支付");
        boolean open = o.afterSaleStatus == 0 && now - o.paidAt < 30 * StandInState.MINUTE;
        JsonObject d = new JsonObject();
        if (c.path.startsWith("/oreo/rs/createRefundApply")) {
            if (open) {
                o.afterSaleStatus = 1;
                o.refundAt = now;
                o.afterSaleOrderId = st.nextId("");
                server.log("refund applied for order " + o.orderId);
            }
            d.addProperty("status", open ? "1" : "0");
            return Reply.ok(d);
        }
        d.addProperty("timeOutState", open ? "1" : "0");
        d.addProperty("headDes", o.afterSaleStatus != 0 ? "该订单已申请退款，请勿重复申请" : open ? "" : "订单支付已超过30分钟，请联系客服申请退款");
        d.addProperty("tailDes", "退款将在1-3个工作日内原路退回");
        d.addProperty("phone", st.seed.get("servicePhone").getAsString());
        return Reply.ok(d);
    }

    /**
     * Cardless pay of the older pay screen (ChoosePayWayPresenter2): the seed's bank cards, held by every user; a
     * bank SMS code for an unpaid order (written to the log, not sent), taken with the order's state (the bank's
     * debit stays unpaid unless a test marks the order paid, as with every payment here); and the ICBC gateway, whose
     * answer (tn) is the bank's pay page for the order.
     */
    private Reply cardless(Call c) {
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        if (c.path.endsWith("/api/gateway")) {
            JsonObject req = c.params.has("reqParamStr") && c.params.get("reqParamStr").isJsonObject() ? c.params.getAsJsonObject("reqParamStr") : new JsonObject();
            User u = st.userById(c.str("userId"));
            Order o = u == null || !req.has("orderId") ? null : st.orders.get(req.get("orderId").getAsString());
            boolean payable = "FENLERA_TRADE_PAY".equals(c.str("methodName")) && o != null && o.userId.equals(u.userId) && o.status(now) == 0;
            JsonObject body = new JsonObject();
            body.addProperty("code", payable ? 200 : 400);
            body.addProperty("status", payable ? "200" : "400");
            body.addProperty("msg", payable ? "success" : "订单不可支付");
            if (payable) {
                d.addProperty("tn", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>工商银行支付</title></head><body><h3>工商银行支付</h3><p>订单 "
                        + o.orderId + " 应付 " + text(o.actual) + " 元</p></body></html>");
            }
            body.add("data", payable ? d : com.google.gson.JsonNull.INSTANCE);
            return Reply.flat(body);
        }
        User u = st.userFor(c);
        if (u == null) return relogin();
        JsonArray cards = st.seed.getAsJsonArray("bankCards");
        if (c.path.contains("/generic/info")) {
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : cards) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                card.addProperty("userBankId", list.size() + 1);
                card.addProperty("userPhone", u.phone);
                list.add(card);
            }
            d.addProperty("bankName", "银联无卡支付");
            d.add("userBankInfos", list);
            return Reply.ok(d);
        }
        Order o = st.orderByNumber(c.str("orderId"));
        boolean codeRequest = c.path.contains("/generic/order/code");
        if (o == null || !o.userId.equals(u.userId) || (codeRequest && o.status(now) != 0)) return Reply.fail(400, "订单不可支付");
        if (codeRequest) {
            int card = c.integer("userBankId", 0);
            boolean known = card >= 1 && card <= cards.size();
            if (known) st.issueSmsCode(u.phone, 2);
            d.addProperty("result", known ? "1" : "0");
            d.addProperty("retMsg", known ? "验证码已发送" : "银行卡不存在");
            return Reply.ok(d);
        }
        // the SMS code comes as "password"
        boolean codeTaken = st.takeSmsCode(u.phone, 2, c.str("password"));
        boolean paid = codeTaken && o.paidAt > 0;
        d.addProperty("orderState", paid ? "1" : "0");
        d.addProperty("result", paid ? "1" : "0");
        d.addProperty("retMsg", paid ? "支付成功" : codeTaken ? "银行未扣款" : "验证码错误或已失效");
        return Reply.ok(d);
    }
}
