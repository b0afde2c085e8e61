// Stand-in for the app's ZenvivelServer Ice server (identity "zenvivelClient", port 10002 in
// data/IceBase), which can't be had here: every operation of src/main/slice/ZenvivelServer.ice worked
// out on the in-memory IceState. Orders are created unpaid and the WeChat pay request only describes
// them; nothing here pays an order (a test's own IceState.markPaid does), and no SMS is sent: the
// code is kept here and returned in smsCode, the field the app reads it from.
package stubs.server.ice;

import Ice.Current;
import ZenvivelServer.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZenvivelServant extends _ZenvivelinterfaceDisp {

    private final IceState state;
    private final SecureRandom random = new SecureRandom();

    public ZenvivelServant(IceState state) {
        this.state = state;
    }

    private static ReasonOutput ok(String reason) {
        return new ReasonOutput(reason, true, "0");
    }

    private static ReasonOutput fail(String code, String reason) {
        return new ReasonOutput(reason, false, code);
    }

    private static final String NO_USER = "用户不存在";

    // ---- app ----

    @Override
    public GetNewVersionOutput GetNewVersion(Current current) {
        return new GetNewVersionOutput(ok(""), state.seed.version.version, state.seed.version.versionD);
    }

    @Override
    public GetPayStatesOutput getPayState(Current current) {
        return new GetPayStatesOutput(state.seed.payStates.payWeiXin, state.seed.payStates.payALi);
    }

    // ---- users ----

    @Override
    public UserIdTypeOutput getUserIdType(int userId, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(userId);
            return u == null ? new UserIdTypeOutput(fail("1", NO_USER), 0) : new UserIdTypeOutput(ok(""), u.carType);
        }
    }

    @Override
    public GetUserInfoOutput0918 getUserInfo0918(BasicInfov2 basicInfo, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(basicInfo.userId);
            if (u == null) {
                return new GetUserInfoOutput0918(fail("1", NO_USER), null);
            }
            // While an identity change is audited, carType tells the one asked for.
            int carType = u.auditState == 1 ? u.pendingCarType : u.carType;
            return new GetUserInfoOutput0918(ok(""), new UserInfo0918(u.userName, false, u.sex, false, u.birthDate,
                    false, u.invoiceHead, false, String.valueOf(carType), u.auditState));
        }
    }

    @Override
    public ReasonOutput updateUserInfo0918(UserInfo0918 userInfo, BasicInfov2 basicInfo, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(basicInfo.userId);
            if (u == null) {
                return fail("1", NO_USER);
            }
            if (userInfo.userNameUpd) {
                u.userName = userInfo.userName;
            }
            if (userInfo.sexUpd) {
                u.sex = userInfo.sex;
            }
            if (userInfo.birthDateUpd) {
                u.birthDate = userInfo.birthDate;
            }
            if (userInfo.invoiceHeadUpd) {
                u.invoiceHead = userInfo.invoiceHead;
            }
            return ok("修改成功");
        }
    }

    @Override
    public ReasonOutput updateUserInfo(SetUserInfo s, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(s.userId);
            if (u == null) {
                return fail("1", NO_USER);
            }
            try {
                if (s.sexUpd) {
                    u.sex = Integer.parseInt(s.sex);
                }
                if (s.carTypeUpd) {
                    u.carType = Integer.parseInt(s.carType);
                }
            } catch (NumberFormatException e) {
                return fail("2", "参数错误");
            }
            if (s.userNameUpd) {
                u.userName = s.userName;
            }
            if (s.birthDateUpd) {
                u.birthDate = s.birthDate;
            }
            if (s.carNumberUpd) {
                u.carNumber = s.carNumber;
            }
            if (s.invoiceHeadUpd) {
                u.invoiceHead = s.invoiceHead;
            }
            if (s.userPhoneUpd) {
                u.phone = s.userPhone;
            }
            if (s.defaultInvoiceHeadUpd) {
                u.defaultInvoiceHead = s.defaultInvoiceHead;
            }
            return ok("修改成功");
        }
    }

    @Override
    public GetAccountInfoOutput1029 getAccountInfo1029(BasicInfov2 basicInfo, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(basicInfo.userId);
            if (u == null) {
                return new GetAccountInfoOutput1029(fail("1", NO_USER), null);
            }
            return new GetAccountInfoOutput1029(ok(""),
                    new AccountInfo(u.phone, new WeiXinInfo(u.unionId, u.nickname, u.headimgurl)));
        }
    }

    @Override
    public QueryMyInfoOutput queryMyInfo0730(QueryMyInfo0730Input input, Current current) {
        synchronized (state) {
            IceState.User u = state.user(input.userId);
            if (u == null) {
                return new QueryMyInfoOutput(fail("1", NO_USER), null);
            }
            int unread = 0;
            for (IceState.SeedMessage m : state.seed.messages) {
                if (m.userId != 0 && m.userId != u.userId) {
                    continue;
                }
                int seen = m.useMessgeType <= 0 ? input.publicMessageId : input.privateMessageId;
                if (m.messageId > seen) {
                    unread++;
                }
            }
            int paidOrders = 0;
            for (IceState.Order o : state.orders.values()) {
                if (o.userId == u.userId && o.paid && o.kind != 3) {
                    paidOrders++;
                }
            }
            int groupons = 0;
            for (IceState.UserGroupon ug : state.userGroupons.values()) {
                if (ug.userId == u.userId && !ug.refunded && ug.remaining > 0) {
                    groupons++;
                }
            }
            int couponCount = 0;
            boolean newCoupon = false;
            for (IceState.Coupon c : state.coupons.values()) {
                if (c.userId == u.userId && !c.used) {
                    couponCount++;
                    newCoupon |= c.userCouponId > input.maxUserCouponId;
                }
            }
            ArrayList<MyInfo> list = new ArrayList<>();
            list.add(new MyInfo(1, unread + "条未读"));
            list.add(new MyInfo(2, paidOrders + "笔"));
            list.add(new MyInfo(3, u.vipCards.size() + "张"));
            list.add(new MyInfo(4, groupons + "张"));
            list.add(new MyInfo(5, couponCount + "张"));
            list.add(new MyInfo(6, newCoupon ? "1" : "0"));
            list.add(new MyInfo(7, state.seed.invite.menuText));
            return new QueryMyInfoOutput(ok(""), list);
        }
    }

    @Override
    public SendVerificationCodeOut sendVerificationCode(String phone, Current current) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return new SendVerificationCodeOut(fail("1", "手机号码格式不正确"), "");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (state) {
            state.smsCodes.put(phone, code);
        }
        return new SendVerificationCodeOut(ok("验证码已发送"), code);
    }

    private boolean codeMatches(String phone, String smsCode) {
        String sent = state.smsCodes.get(phone);
        return sent != null && sent.equals(smsCode);
    }

    @Override
    public CheckSmsCode1029 checkSmsCode(String phone, String smsCode, BasicInfov2 basicInfo, Current current) {
        synchronized (state) {
            if (!codeMatches(phone, smsCode)) {
                return new CheckSmsCode1029(fail("1", "验证码错误"), 0, false);
            }
            IceState.User u = state.userByPhone(phone);
            // A new phone gets its account here: the identity application that may come before its first login names it.
            boolean isNew = u == null;
            if (isNew) {
                u = register(phone);
            }
            return new CheckSmsCode1029(ok("验证成功"), u.userId, isNew);
        }
    }

    private IceState.User register(String phone) {
        IceState.User u = new IceState.User();
        u.userId = state.newUserId();
        u.phone = phone;
        state.users.put(u.userId, u);
        return u;
    }

    @Override
    public RegisterOrLoginOutput loginOrRegisterUserSend(String serialNumber, int osType, int idType,
            String registrationId, String phone, String smsCode, int inviterId, Current current) {
        synchronized (state) {
            if (!codeMatches(phone, smsCode)) {
                return new RegisterOrLoginOutput(fail("1", "验证码错误"), "", 0);
            }
            state.smsCodes.remove(phone);
            IceState.User u = state.userByPhone(phone);
            if (u == null) {
                u = register(phone);
                if (idType > 0) {
                    u.carType = idType;
                }
                u.inviterId = inviterId;
            }
            u.serialNumber = serialNumber;
            u.registrationId = registrationId;
            return new RegisterOrLoginOutput(ok("登录成功"), String.valueOf(u.userId), u.carType);
        }
    }

    @Override
    public LoginOutPut loginByUserPhone(int userId, String phone, String smsCode, boolean bindPhone, Current current) {
        synchronized (state) {
            if (!codeMatches(phone, smsCode)) {
                return new LoginOutPut(fail("1", "验证码错误"), "");
            }
            state.smsCodes.remove(phone);
            IceState.User u = state.userByPhone(phone);
            if (u == null && bindPhone && state.users.containsKey(userId)) {
                u = state.users.get(userId);
                u.phone = phone;
            }
            if (u == null) {
                u = register(phone);
            }
            return new LoginOutPut(ok("登录成功"), String.valueOf(u.userId));
        }
    }

    @Override
    public WechatLoginOutput wecheatLogin1029(String serialNumber, String registrationId, String unionId,
            WeiXinInfo weiXinInfo, BasicInfo basicInfo, Current current) {
        synchronized (state) {
            if (unionId == null || unionId.isEmpty()) {
                return new WechatLoginOutput(fail("1", "微信授权失败"), "", "", 0);
            }
            IceState.User u = null;
            for (IceState.User each : state.users.values()) {
                if (each.unionId.equals(unionId)) {
                    u = each;
                }
            }
            if (u == null) {
                u = register("");
                u.unionId = unionId;
            }
            if (weiXinInfo != null) {
                u.nickname = weiXinInfo.nickname;
                u.headimgurl = weiXinInfo.headimgurl;
            }
            u.serialNumber = serialNumber;
            u.registrationId = registrationId;
            return new WechatLoginOutput(ok("登录成功"), String.valueOf(u.userId), u.phone, u.carType);
        }
    }

    @Override
    public ApplySpecialIdentityOutput applySpecialIdentity(SpecialIdentity si, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(si.userId);
            if (u == null) {
                return new ApplySpecialIdentityOutput(fail("1", NO_USER));
            }
            if (si.idType == 1) {
                // A private car needs no proof, so it applies at once.
                u.carType = 1;
                u.auditState = 0;
            } else {
                if (si.userImage == null || si.userImage.isEmpty()) {
                    return new ApplySpecialIdentityOutput(fail("2", "请上传照片"));
                }
                u.auditState = 1;
                u.pendingCarType = si.idType;
                u.auditName = si.userName;
                u.auditCarNumber = si.carNumber;
                u.auditImage = si.userImage;
            }
            return new ApplySpecialIdentityOutput(ok("申请成功"));
        }
    }

    // ---- stations ----

    /** Metres between the station and the given point, or -1 when the point is not a position. */
    private static double metres(IceState.SeedStation s, String lon, String lat) {
        try {
            double lo1 = Double.parseDouble(lon), la1 = Double.parseDouble(lat);
            double lo2 = Double.parseDouble(s.longitude), la2 = Double.parseDouble(s.latitude);
            if (Math.abs(la1) > 90 || Math.abs(lo1) > 180 || (lo1 <= 0 && la1 <= 0)) {
                return -1;
            }
            double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
            double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(Math.toRadians(la1))
                    * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static String distanceText(double metres) {
        if (metres < 0) {
            return "";
        }
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return BigDecimal.valueOf(metres / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "公里";
    }

    /** Stations nearest first when the point is a position, otherwise in seed order. */
    private List<IceState.SeedStation> byDistance(final String lon, final String lat) {
        List<IceState.SeedStation> list = new ArrayList<>(state.seed.stations);
        list.sort(Comparator.comparingDouble(s -> Math.max(0, metres(s, lon, lat))));
        return list;
    }

    private static <T> ArrayList<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        ArrayList<T> out = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static ArrayList<OilPrice> oilPrices(IceState.SeedStation s) {
        ArrayList<OilPrice> prices = new ArrayList<>();
        for (IceState.SeedOilPrice p : s.oilPrices) {
            prices.add(new OilPrice(p.oilCode, p.reducePrice));
        }
        return prices;
    }

    @Override
    public HomePageStationInfoDetailListOutput homePageStationInfoList(String lon, String lat, List<String> oilCodes,
            int carType, int page, BasicInfov2 basicInfo, Current current) {
        List<HomePageStationDetail> all = new ArrayList<>();
        for (IceState.SeedStation s : byDistance(lon, lat)) {
            if (oilCodes != null && !oilCodes.isEmpty() && oilCodes.stream().noneMatch(c -> listed(c, s))) {
                continue;
            }
            all.add(new HomePageStationDetail(s.stationId, s.stationName, s.stationAddress, s.latitude, s.longitude,
                    distanceText(metres(s, lon, lat)), s.discount, s.supportEjy, s.starNum, s.picUrl, oilPrices(s)));
        }
        return new HomePageStationInfoDetailListOutput(page(all, page, state.seed.pageSize));
    }

    /**
     * Whether a station passes one code of the home list's filter: the old home menu sends "2" (CNPC and Sinopec
     * stations), "3" (stations with a discount) and "5" (the app's own stations); other codes are oil codes.
     */
    private static boolean listed(String code, IceState.SeedStation s) {
        switch (code) {
            case "2": return s.stationName.contains("中石油") || s.stationName.contains("中石化");
            case "3": return s.discount != null && !s.discount.isEmpty();
            case "5": return s.supportEjy;
            default: return s.oilCodes.contains(code);
        }
    }

    @Override
    public HomePageAdsOutput homePageAdsByVersion(BasicInfov2 basicInfo, Current current) {
        ArrayList<HomePageAd> ads = new ArrayList<>();
        for (IceState.SeedAd a : state.seed.ads) {
            ads.add(new HomePageAd(a.type, a.url, a.imgUrl));
        }
        return new HomePageAdsOutput(ok(""), ads);
    }

    @Override
    public GetStationDetailInfoOutput getStationDetailInfo(int stationId, int carType, Current current) {
        IceState.SeedStation s = state.station(stationId);
        if (s == null) {
            return new GetStationDetailInfoOutput(null);
        }
        return new GetStationDetailInfoOutput(new StationDetailInfo(s.supportEjy, s.stationDesc, s.phone, s.picUrl,
                s.starNum.isEmpty() ? "0" : s.starNum, s.evaluates.size(), new ArrayList<>(s.oilCodes), oilPrices(s),
                s.preferential, new ArrayList<>(s.activities), s.qrCode));
    }

    @Override
    public ShopGoodsOut getShopGoodsByStaionId(BasicInfov2 basicInfo, int stationId, Current current) {
        IceState.SeedStation s = state.station(stationId);
        if (s == null) {
            return new ShopGoodsOut(fail("1", "油站不存在"), new ArrayList<>());
        }
        ArrayList<ShopGoods> goods = new ArrayList<>();
        for (IceState.SeedGoods g : s.shopGoods) {
            goods.add(new ShopGoods(g.goodsName, g.goodsUrl, g.originalPrice, g.preferentialPrice));
        }
        return new ShopGoodsOut(ok(""), goods);
    }

    @Override
    public GetEvaluatFilterTitleOutput getEvaluateByTitile(int stationId, int page, BasicInfov2 basicInfo, int titleId,
            Current current) {
        IceState.SeedStation s = state.station(stationId);
        if (s == null) {
            return new GetEvaluatFilterTitleOutput(fail("1", "油站不存在"), new ArrayList<>(), new ArrayList<>());
        }
        ArrayList<CheckEvaluatTitle> titles = new ArrayList<>();
        for (IceState.SeedTitle t : s.evaluateTitles) {
            int amount = 0;
            for (IceState.SeedEvaluate e : s.evaluates) {
                if (e.titleIds.contains(t.titleId)) {
                    amount++;
                }
            }
            titles.add(new CheckEvaluatTitle(t.titleId, t.titleName, String.valueOf(amount)));
        }
        List<Evaluates> matching = new ArrayList<>();
        for (IceState.SeedEvaluate e : s.evaluates) {
            if (titleId < 0 || e.titleIds.contains(titleId)) {
                ArrayList<EvaluateAndReply> replies = new ArrayList<>();
                for (IceState.SeedReply r : e.replies) {
                    replies.add(new EvaluateAndReply(r.type, r.appendTitle, r.appendConent));
                }
                matching.add(new Evaluates(e.nickName, e.starNum, e.proudctName, e.orderSum, e.createTime, e.content, replies));
            }
        }
        return new GetEvaluatFilterTitleOutput(ok(""), titles, page(matching, page, state.seed.pageSize));
    }

    private ArrayList<MyGrouponAndPackInfo> heldGroupons(int userId, int kind) {
        ArrayList<MyGrouponAndPackInfo> list = new ArrayList<>();
        for (IceState.UserGroupon ug : state.userGroupons.values()) {
            if (ug.userId != userId) {
                continue;
            }
            int k = ug.refunded ? 3 : ug.remaining > 0 ? 1 : 2;
            if (k == kind) {
                list.add(heldInfo(ug));
            }
        }
        return list;
    }

    private MyGrouponAndPackInfo heldInfo(IceState.UserGroupon ug) {
        IceState.SeedGroupon g = state.groupon(ug.groupId);
        String date = ug.refunded || ug.remaining == 0 ? IceState.date(ug.lastChange) : IceState.date(ug.expires);
        return new MyGrouponAndPackInfo(ug.userGrouponId, g.groupId, g.grouponType, g.oilId, g.oilCode, g.num, g.price,
                g.value, g.perValue, g.discount, date, !ug.refunded && ug.remaining > 0, g.useDesc,
                IceState.date(ug.lastChange), ug.remaining, state.monthlyLeft(ug));
    }

    private <T extends GetOilGunGrouponAndPackOutPut> T fillGunInfo(T out, IceState.SeedStation s, String userId) {
        IceState.User u = state.user(userId);
        IceState.VipCard card = (u == null || s.vip == null) ? null : state.vipCard(u, s.vip.vipId);
        out.reasonOutputI = ok("");
        out.stationId = s.stationId;
        out.fillingStationName = s.stationName;
        out.isVip = card != null;
        out.points = card == null ? 0 : card.points;
        out.pointMoney = card == null ? "" : state.pointMoney(card.points);
        out.integralRule = s.vip == null ? "0" : s.vip.integralRule;
        out.oilGunAndOils = new OilGunAndOil1112[s.guns.size()];
        for (int i = 0; i < s.guns.size(); i++) {
            IceState.SeedGun g = s.guns.get(i);
            out.oilGunAndOils[i] = new OilGunAndOil1112(g.oilgunId, g.oilgunCode, g.oilId, g.oilName, g.price, null);
        }
        out.grouponInfoListI = u == null ? new ArrayList<>() : heldGroupons(u.userId, 1);
        return out;
    }

    @Override
    public GetOilGun0819OutPut getOilgunAddMoreStationInfo(String qrCode, String userId, String lon, String lat,
            BasicInfov2 basicInfo, int osType, Current current) {
        synchronized (state) {
            IceState.SeedStation s = state.stationByQrCode(qrCode);
            GetOilGun0819OutPut out = new GetOilGun0819OutPut();
            if (s == null) {
                out.reasonOutputI = fail("1", "无效的油站二维码");
                return out;
            }
            fillGunInfo(out, s, userId);
            out.vipWelcome = out.isVip ? s.vip.welcome : "";
            out.isNeedPrompt = s.isNeedPrompt;
            out.promptContent = s.promptContent;
            return out;
        }
    }

    @Override
    public GetOilGunGrouponAndPackOutPut getOilgunGrouponPack(String cardNum, String userId, Current current) {
        synchronized (state) {
            IceState.SeedStation s = state.stationByQrCode(cardNum);
            GetOilGunGrouponAndPackOutPut out = new GetOilGunGrouponAndPackOutPut();
            if (s == null) {
                out.reasonOutputI = fail("1", "无效的油站二维码");
                return out;
            }
            return fillGunInfo(out, s, userId);
        }
    }

    @Override
    public QueryStationInfoOut queryStationInfo(String lon, String lat, int userId, Current current) {
        ArrayList<StationInfo0119> list = new ArrayList<>();
        for (IceState.SeedStation s : byDistance(lon, lat)) {
            list.add(new StationInfo0119(s.stationId, s.stationName, s.areaName, s.townName,
                    distanceText(metres(s, lon, lat)), s.vip != null, s.supportEjy, s.supportGroupon));
        }
        return new QueryStationInfoOut(ok(""), list);
    }

    // ---- orders ----

    /** The WeChat app-pay request for an order, signed with the seed's placeholder key. */
    private WXPayReqOutput payRequest(IceState.Order o) {
        IceState.WxPay wx = state.seed.wxPay;
        String nonce = Long.toHexString(random.nextLong());
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + o.orderId;
        String signed = "appid=" + wx.appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + wx.partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=" + wx.apiKey;
        return new WXPayReqOutput(wx.appId, wx.partnerId, prepayId, "Sign=WXPay", nonce, timeStamp, md5(signed));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static IceState.SeedGun gun(IceState.SeedStation s, String oilgunId) {
        for (IceState.SeedGun g : s.guns) {
            if (String.valueOf(g.oilgunId).equals(oilgunId)) {
                return g;
            }
        }
        return null;
    }

    @Override
    public CreateOrderOutput1216 createOrderUser0520(CreateOrderInput0217 in, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(in.userId);
            IceState.SeedStation s = state.station(in.stationId);
            IceState.SeedGun g = s == null ? null : gun(s, in.oilgunId);
            if (u == null) {
                return new CreateOrderOutput1216(fail("1", NO_USER), null);
            }
            if (g == null) {
                return new CreateOrderOutput1216(fail("2", "油枪不存在"), null);
            }
            BigDecimal money;
            try {
                money = new BigDecimal(in.money);
            } catch (NumberFormatException e) {
                return new CreateOrderOutput1216(fail("3", "金额错误"), null);
            }
            if (money.signum() <= 0) {
                return new CreateOrderOutput1216(fail("3", "金额错误"), null);
            }
            if (in.points > 0) {
                IceState.VipCard card = s.vip == null ? null : state.vipCard(u, s.vip.vipId);
                if (card == null || card.points < in.points) {
                    return new CreateOrderOutput1216(fail("4", "积分不足"), null);
                }
            }
            if (!in.userCouponId.isEmpty()) {
                IceState.Coupon c = null;
                try {
                    c = state.coupons.get(Integer.valueOf(in.userCouponId));
                } catch (NumberFormatException e) {
                    // no such coupon
                }
                if (c == null || c.userId != u.userId || c.used || c.expires < System.currentTimeMillis()) {
                    return new CreateOrderOutput1216(fail("5", "优惠券不可用"), null);
                }
            }
            IceState.Order o = new IceState.Order();
            o.orderId = state.newOrderId();
            o.kind = 1;
            o.userId = u.userId;
            o.stationId = s.stationId;
            o.oilgunCode = g.oilgunCode;
            o.oilId = g.oilId;
            o.oilName = g.oilName;
            o.money = money.toPlainString();
            o.originalCost = in.originalCost;
            o.oilMass = in.oilMass;
            o.priceDesc = in.priceDesc;
            o.invoiceHead = in.needInvoice ? in.invoiceHead : "";
            o.carId = in.carId;
            o.points = in.points;
            o.userCouponId = in.userCouponId;
            try {
                BigDecimal saved = new BigDecimal(in.originalCost).subtract(money);
                o.discountDesc = saved.signum() > 0 ? "优惠" + saved.toPlainString() + "元" : "";
            } catch (NumberFormatException e) {
                o.discountDesc = "";
            }
            o.createTime = System.currentTimeMillis();
            state.orders.put(o.orderId, o);
            return new CreateOrderOutput1216(ok("下单成功"), payRequest(o));
        }
    }

    private QueryOrderPayInfo payInfo(IceState.Order o) {
        IceState.SeedStation s = state.station(o.stationId);
        return new QueryOrderPayInfo(o.orderId, IceState.time(o.createTime), s.stationName, o.oilgunCode, o.money,
                o.originalCost, o.discountDesc, o.kind == 2 ? 2 : 1, o.paid ? 1 : 0);
    }

    private List<IceState.Order> fuelOrders(int userId) {
        List<IceState.Order> list = new ArrayList<>();
        for (IceState.Order o : state.orders.values()) {
            if (o.userId == userId && o.kind != 3) {
                list.add(0, o);
            }
        }
        return list;
    }

    @Override
    public QueryOrderPayInfoMoreOut queryOrderPayInfoMore(String userId, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            if (u == null) {
                return new QueryOrderPayInfoMoreOut(fail("1", NO_USER), new ArrayList<>());
            }
            ArrayList<QueryOrderPayInfo> list = new ArrayList<>();
            for (IceState.Order o : fuelOrders(u.userId)) {
                list.add(payInfo(o));
            }
            if (list.isEmpty()) {
                return new QueryOrderPayInfoMoreOut(fail("2", "您还没有订单"), list);
            }
            return new QueryOrderPayInfoMoreOut(ok(""), page(list, 1, state.seed.pageSize));
        }
    }

    @Override
    public GetUserOrder0625Output getUserOrder0625(int userId, long lastPayTime, Current current) {
        synchronized (state) {
            if (!state.users.containsKey(userId)) {
                return new GetUserOrder0625Output(fail("1", NO_USER), new ArrayList<>());
            }
            List<IceState.Order> paid = new ArrayList<>();
            for (IceState.Order o : fuelOrders(userId)) {
                if (o.paid && (lastPayTime <= 0 || o.payTime < lastPayTime)) {
                    paid.add(o);
                }
            }
            paid.sort((a, b) -> Long.compare(b.payTime, a.payTime));
            ArrayList<UserOrderInfo0625> list = new ArrayList<>();
            for (IceState.Order o : page(paid, 1, state.seed.pageSize)) {
                String reduce = "0";
                try {
                    BigDecimal r = new BigDecimal(o.originalCost).subtract(new BigDecimal(o.money));
                    reduce = r.signum() > 0 ? r.toPlainString() : "0";
                } catch (NumberFormatException e) {
                    // no original cost given
                }
                list.add(new UserOrderInfo0625(o.orderId, IceState.time(o.payTime), state.station(o.stationId).stationName,
                        o.oilName, o.oilMass, o.originalCost.isEmpty() ? o.money : o.originalCost, reduce, o.money,
                        o.refundStatus, 1, 0));
            }
            return new GetUserOrder0625Output(ok(""), list);
        }
    }

    @Override
    public GetUserOrderInfoOutput getUserRefundableOrder(int userId, Current current) {
        synchronized (state) {
            if (!state.users.containsKey(userId)) {
                return new GetUserOrderInfoOutput(fail("1", NO_USER), new UserOrderInfo[0]);
            }
            List<UserOrderInfo> list = new ArrayList<>();
            for (IceState.Order o : fuelOrders(userId)) {
                if (o.paid && o.refundStatus == 0) {
                    IceState.SeedStation s = state.station(o.stationId);
                    list.add(new UserOrderInfo(o.orderId, IceState.time(o.payTime), o.money, o.invoiceHead,
                            o.kind == 2 ? 11 : o.payType, new TankerInfo(s.stationName, s.stationAddress)));
                }
            }
            return new GetUserOrderInfoOutput(ok(""), list.toArray(new UserOrderInfo[0]));
        }
    }

    @Override
    public ReasonOutput CreateRefundApply(String orderSign, String reason, Current current) {
        synchronized (state) {
            IceState.Order o = state.orders.get(orderSign);
            if (o == null || o.kind == 3) {
                return fail("1", "订单不存在");
            }
            if (!o.paid) {
                return fail("2", "订单未支付");
            }
            if (o.refundStatus != 0) {
                return fail("3", "已申请退款");
            }
            o.refundStatus = 1;
            return ok("退款申请已提交");
        }
    }

    @Override
    public ReasonOutput clientSupplementSingle(String orderId, int type, Current current) {
        synchronized (state) {
            IceState.Order o = state.orders.get(orderId);
            if (o == null) {
                return fail("1", "订单不存在");
            }
            // Re-checking an order finds a payment only when one was recorded.
            return o.paid ? ok("订单已支付") : fail("2", "未查询到支付记录");
        }
    }

    @Override
    public GetEvaluateInfoBefore0729Output getEvaluateInfoBefore0729(String orderId, int type, BasicInfov2 basicInfo,
            Current current) {
        synchronized (state) {
            IceState.Order o = state.orders.get(orderId);
            if (o == null || !o.paid) {
                return new GetEvaluateInfoBefore0729Output(fail("1", "订单不可评价"), null);
            }
            return new GetEvaluateInfoBefore0729Output(ok(""), new EvaluateInfo0729());
        }
    }

    // ---- groupons ----

    @Override
    public QueryAllGrouponAndPackOutput queryAllAndPackGroupon(String userId, int oilType, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            ArrayList<GrouponAndPackInfo> list = new ArrayList<>();
            for (IceState.SeedGroupon g : state.seed.groupons) {
                if (oilType > 0 && g.oilId != oilType) {
                    continue;
                }
                boolean holds = false;
                if (u != null) {
                    for (IceState.UserGroupon ug : state.userGroupons.values()) {
                        holds |= ug.userId == u.userId && ug.groupId == g.groupId && !ug.refunded && ug.remaining > 0;
                    }
                }
                list.add(new GrouponAndPackInfo(g.groupId, g.grouponType, g.oilId, g.num, g.price, g.value, g.discount,
                        !holds && state.grouponStock.get(g.groupId) > 0));
            }
            IceState.GrouponSale sale = state.seed.grouponSale;
            return new QueryAllGrouponAndPackOutput(ok(""), sale.isShow, sale.startTime, sale.allName, sale.allDesc, list);
        }
    }

    @Override
    public QueryGrouponDetailOutput queryGrouponDetail(int groupId, int grouponType, Current current) {
        synchronized (state) {
            IceState.SeedGroupon g = state.groupon(groupId);
            if (g == null || g.grouponType != grouponType) {
                return new QueryGrouponDetailOutput(fail("1", "加油券不存在"), null);
            }
            long now = System.currentTimeMillis();
            return new QueryGrouponDetailOutput(ok(""), new MyGrouponAndPackInfo(0, g.groupId, g.grouponType, g.oilId,
                    g.oilCode, g.num, g.price, g.value, g.perValue, g.discount,
                    IceState.date(now + g.validDays * 86400000L), state.grouponStock.get(g.groupId) > 0, g.useDesc, "",
                    g.num, g.monthlyLimit));
        }
    }

    @Override
    public CreaterGrouponOrderOutPut createrGrouponAndPackOrder(int groupId, int num, String userId, int payType,
            int grouponType, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            IceState.SeedGroupon g = state.groupon(groupId);
            if (u == null) {
                return new CreaterGrouponOrderOutPut(fail("1", NO_USER), null);
            }
            if (u.phone.isEmpty()) {
                return new CreaterGrouponOrderOutPut(fail("100", "请先验证手机号码"), null);
            }
            if (g == null || g.grouponType != grouponType || num < 1) {
                return new CreaterGrouponOrderOutPut(fail("2", "加油券不存在"), null);
            }
            if (state.grouponStock.get(groupId) < num) {
                return new CreaterGrouponOrderOutPut(fail("101", "剩余数量不足"), null);
            }
            IceState.Order o = new IceState.Order();
            o.orderId = state.newOrderId();
            o.kind = 3;
            o.userId = u.userId;
            o.stationId = g.stationId;
            o.groupId = groupId;
            o.count = num;
            o.money = String.valueOf(g.price * num);
            o.createTime = System.currentTimeMillis();
            state.orders.put(o.orderId, o);
            return new CreaterGrouponOrderOutPut(ok("下单成功"), payRequest(o));
        }
    }

    @Override
    public QueryMyGrouponAndPackOutput queryMyGrouponAndPack(String userId, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            if (u == null) {
                return new QueryMyGrouponAndPackOutput(fail("1", NO_USER), null, null, null);
            }
            return new QueryMyGrouponAndPackOutput(ok(""), heldGroupons(u.userId, 1), heldGroupons(u.userId, 2),
                    heldGroupons(u.userId, 3));
        }
    }

    @Override
    public ReasonOutput refundByGrouponAndPack(String userGrouponId, int grouponType, Current current) {
        synchronized (state) {
            IceState.UserGroupon ug;
            try {
                ug = state.userGroupons.get(Integer.valueOf(userGrouponId));
            } catch (NumberFormatException e) {
                ug = null;
            }
            IceState.SeedGroupon g = ug == null ? null : state.groupon(ug.groupId);
            if (g == null || g.grouponType != grouponType) {
                return fail("1", "加油券不存在");
            }
            if (ug.refunded || ug.remaining < g.num) {
                return fail("2", "已使用的加油券不能退款");
            }
            ug.refunded = true;
            ug.lastChange = System.currentTimeMillis();
            state.grouponStock.put(g.groupId, state.grouponStock.get(g.groupId) + 1);
            return ok("退款成功");
        }
    }

    /** "userGrouponId:tickets" pairs, comma separated. */
    private static Map<Integer, Integer> parseChoice(String choice) {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (String part : choice.split(",")) {
            String[] kv = part.split(":");
            map.put(Integer.valueOf(kv[0]), Integer.valueOf(kv[1]));
        }
        return map;
    }

    private String checkChoice(int userId, Map<Integer, Integer> choice) {
        for (Map.Entry<Integer, Integer> e : choice.entrySet()) {
            IceState.UserGroupon ug = state.userGroupons.get(e.getKey());
            if (ug == null || ug.userId != userId || ug.refunded || ug.expires < System.currentTimeMillis()) {
                return "加油券不可用";
            }
            if (e.getValue() < 1 || e.getValue() > state.monthlyLeft(ug)) {
                return "加油券数量超出本月可用次数";
            }
        }
        return null;
    }

    @Override
    public CreateOrderReturnGrouponPackOutPut createOrderReturnGrouponPack(CreateOrderReturnGrouponPackInPut in,
            Current current) {
        synchronized (state) {
            IceState.User u = state.user(in.userId);
            IceState.SeedStation s = state.station(in.stationId);
            if (u == null) {
                return new CreateOrderReturnGrouponPackOutPut(fail("1", NO_USER), "", 0, "", "");
            }
            IceState.SeedGun g = s == null ? null : gun(s, in.oilgunId);
            if (g == null || !g.oilId.equals(String.valueOf(in.oilId))) {
                return new CreateOrderReturnGrouponPackOutPut(fail("2", "油枪不存在"), "", 0, "", "");
            }
            if (in.createGrouponPackListI == null || in.createGrouponPackListI.isEmpty()) {
                return new CreateOrderReturnGrouponPackOutPut(fail("3", "请选择加油券"), "", 0, "", "");
            }
            Map<Integer, Integer> choice = new LinkedHashMap<>();
            StringBuilder ids = new StringBuilder();
            for (CreateGrouponPack p : in.createGrouponPackListI) {
                choice.put(p.userPackId, p.num);
                ids.append(ids.length() == 0 ? "" : ",").append(p.userPackId).append(':').append(p.num);
            }
            String problem = checkChoice(u.userId, choice);
            if (problem != null) {
                return new CreateOrderReturnGrouponPackOutPut(fail("4", problem), "", 0, "", "");
            }
            IceState.Order o = new IceState.Order();
            o.orderId = state.newOrderId();
            o.kind = 2;
            o.userId = u.userId;
            o.stationId = s.stationId;
            o.oilgunCode = g.oilgunCode;
            o.oilId = g.oilId;
            o.oilName = g.oilName;
            o.oilPrice = in.oilPrice;
            o.money = in.orderSum;
            o.originalCost = in.orderSum;
            o.choiceUserGroupIds = ids.toString();
            o.createTime = System.currentTimeMillis();
            state.orders.put(o.orderId, o);
            return new CreateOrderReturnGrouponPackOutPut(ok("下单成功"), o.orderId, s.stationId, in.oilPrice,
                    o.choiceUserGroupIds);
        }
    }

    @Override
    public PayOrderByGrouponOutPut payOrderByGrouponPack(PayOrderByGrouponPackInPut in, Current current) {
        synchronized (state) {
            IceState.Order o = state.orders.get(in.orderId);
            if (o == null || o.kind != 2 || o.stationId != in.stationId) {
                return new PayOrderByGrouponOutPut(fail("1", "订单不存在"));
            }
            if (o.paid) {
                return new PayOrderByGrouponOutPut(fail("2", "订单已支付"));
            }
            if (!o.choiceUserGroupIds.equals(in.choiceUserGroupIds)) {
                return new PayOrderByGrouponOutPut(fail("3", "加油券与订单不符"));
            }
            Map<Integer, Integer> choice = parseChoice(o.choiceUserGroupIds);
            String problem = checkChoice(o.userId, choice);
            if (problem != null) {
                return new PayOrderByGrouponOutPut(fail("4", problem));
            }
            for (Map.Entry<Integer, Integer> e : choice.entrySet()) {
                state.useTickets(state.userGroupons.get(e.getKey()), e.getValue());
            }
            o.paid = true;
            o.payType = 11;
            o.payTime = System.currentTimeMillis();
            o.oilMass = in.oilMass;
            o.money = in.orderSum;
            o.invoiceHead = in.invoiceHead;
            return new PayOrderByGrouponOutPut(ok("支付成功"));
        }
    }

    @Override
    public QueryTheGrouponAgainOutPut queryTheGrouponAgain(String userGrouponOrderId, Current current) {
        synchronized (state) {
            IceState.Order o = state.orders.get(userGrouponOrderId);
            IceState.SeedGroupon g = (o == null || o.kind != 3) ? null : state.groupon(o.groupId);
            IceState.SeedStation s = g == null ? null : state.station(g.stationId);
            if (s == null) {
                return new QueryTheGrouponAgainOutPut(fail("1", "加油券不存在"), null);
            }
            ArrayList<GrouponInfo> infos = new ArrayList<>();
            if (state.grouponStock.get(g.groupId) > 0) {
                long now = System.currentTimeMillis();
                infos.add(new GrouponInfo(g.groupId, g.oilId, g.oilCode, String.valueOf(g.value), String.valueOf(g.price),
                        state.grouponStock.get(g.groupId), g.useDesc.replace("##", "@"), s.stationId, s.stationName, now,
                        now + g.validDays * 86400000L));
            }
            return new QueryTheGrouponAgainOutPut(ok(""), new GrouponStationInfo(s.stationId, s.stationName, s.areaId,
                    s.areaName, s.territoryId, s.territoryName, "", infos));
        }
    }

    // ---- marketing ----

    @Override
    public QueryActivityMessage0525Output queryActivityMessage0525(int page, int osType, String userId, Current current) {
        IceState.User u;
        synchronized (state) {
            u = state.user(userId);
        }
        List<ActivityMesssageParaMap> all = new ArrayList<>();
        for (IceState.SeedMessage m : state.seed.messages) {
            if (m.userId == 0 || (u != null && m.userId == u.userId)) {
                all.add(new ActivityMesssageParaMap(m.messageId, m.url, m.useMessgeType, m.type, m.icon, m.title, m.desc,
                        m.userId, "", m.activityDate, new LinkedHashMap<>(m.paraMap)));
            }
        }
        all.sort((a, b) -> b.messageId - a.messageId);
        return new QueryActivityMessage0525Output(ok(""), page(all, page, state.seed.pageSize));
    }

    private MyCouponInfoVone0918 couponInfo(IceState.Coupon c) {
        IceState.CouponTemplate t = state.template(c.templateId);
        boolean usable = !c.used && c.expires >= System.currentTimeMillis();
        return new MyCouponInfoVone0918(t.value, t.color, new ArrayList<>(t.rules), t.limitExplain,
                "有效期至" + IceState.date(c.expires), usable ? 1 : 2);
    }

    private String giveCoupon(IceState.User u, int templateId) {
        IceState.CouponTemplate t = state.template(templateId);
        if (t == null) {
            return "优惠券不存在";
        }
        if (u.receivedTemplates.contains(templateId)) {
            return "您已领取过";
        }
        IceState.Coupon c = new IceState.Coupon();
        c.userCouponId = state.newCouponId();
        c.userId = u.userId;
        c.templateId = templateId;
        c.expires = System.currentTimeMillis() + t.validDays * 86400000L;
        state.coupons.put(c.userCouponId, c);
        u.receivedTemplates.add(templateId);
        return null;
    }

    @Override
    public ReasonOutput getNewUserSendGroupon(int couponId, String userId, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            if (u == null) {
                return fail("1", NO_USER);
            }
            String problem = giveCoupon(u, couponId);
            return problem == null ? ok("领取成功") : fail("2", problem);
        }
    }

    @Override
    public GetMyRedEnvelopes0525Output getMyRedEnvelopes0525(String userRedEnvelopeId, Current current) {
        synchronized (state) {
            Integer left = state.redEnvelopesLeft.get(userRedEnvelopeId);
            if (left == null) {
                return new GetMyRedEnvelopes0525Output(fail("1", "红包不存在"), "");
            }
            if (left <= 0) {
                return new GetMyRedEnvelopes0525Output(fail("2", "红包已被领完"), "");
            }
            state.redEnvelopesLeft.put(userRedEnvelopeId, left - 1);
            for (IceState.RedEnvelope r : state.seed.redEnvelopes) {
                if (r.userRedEnvelopeId.equals(userRedEnvelopeId)) {
                    return new GetMyRedEnvelopes0525Output(ok("领取成功"), r.money);
                }
            }
            return new GetMyRedEnvelopes0525Output(fail("1", "红包不存在"), "");
        }
    }

    @Override
    public QueryActivitySubsidyByOrderIdOutPut queryActivitySubsidyByOrderId(String orderSign, Current current) {
        synchronized (state) {
            IceState.Order o = state.orders.get(orderSign);
            IceState.SeedStation s = o == null ? null : state.station(o.stationId);
            if (s == null || !o.paid || o.kind == 3 || s.activity == null) {
                return new QueryActivitySubsidyByOrderIdOutPut(null);
            }
            IceState.SeedActivity a = s.activity;
            ActivitySubsidy activity;
            if ("direct".equals(a.kind)) {
                activity = new DirectCouponActivity(1, new ArrayList<>(a.coupons));
            } else if ("redEnvelope".equals(a.kind)) {
                activity = new RedEnvelopeActivity(2, a.num, a.url, a.userRedEnvelopeId, a.shareText, a.htmlBottomColor,
                        a.htmlPicUrl, a.logoUrl);
            } else {
                ArrayList<Prize> prizes = new ArrayList<>();
                for (IceState.SeedPrize p : a.prizes) {
                    prizes.add(new Prize(p.prizeName, p.stationName, p.cutoffTime, p.prizeImageUrl, p.prizeImageSerialnumber));
                }
                activity = new PrizeActivity(3, a.prizeId, a.isBigPrize, a.winPrizeIndex, prizes);
            }
            return new QueryActivitySubsidyByOrderIdOutPut(activity);
        }
    }

    @Override
    public QueryMyCouponOutput0918 queryMyCoupon0918(String userId, int page, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            if (u == null) {
                return new QueryMyCouponOutput0918(fail("1", NO_USER), 0, new ArrayList<>());
            }
            List<MyCouponInfoVone0918> all = new ArrayList<>();
            int max = 0;
            for (IceState.Coupon c : state.coupons.values()) {
                if (c.userId == u.userId) {
                    all.add(0, couponInfo(c));
                    max = Math.max(max, c.userCouponId);
                }
            }
            // Usable coupons first: the screen draws a divider before the first used one.
            all.sort(Comparator.comparingInt(c -> c.state));
            return new QueryMyCouponOutput0918(ok(""), max, page(all, page, state.seed.pageSize));
        }
    }

    @Override
    public ExchangeInviteCodeOut exchangeInviteCode0918(String inviteCode, int osType, BasicInfov2 basicInfo,
            Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(basicInfo.userId);
            if (u == null) {
                return new ExchangeInviteCodeOut(fail("1", NO_USER));
            }
            Integer templateId = state.seed.inviteCodes.get(inviteCode == null ? "" : inviteCode.trim());
            if (templateId == null) {
                return new ExchangeInviteCodeOut(fail("2", "兑换码无效"));
            }
            String problem = giveCoupon(u, templateId);
            return new ExchangeInviteCodeOut(problem == null ? ok("兑换成功") : fail("3", problem));
        }
    }

    @Override
    public InviteFriendAndQqLimitOut inviteFriendAddLimit0918(BasicInfov2 basicInfo, Current current) {
        synchronized (state) {
            IceState.Invite i = state.seed.invite;
            ArrayList<InviteAwardAndLimit> awards = new ArrayList<>();
            for (IceState.User invited : state.users.values()) {
                if (basicInfo.userId != 0 && invited.inviterId == basicInfo.userId) {
                    String name = !invited.userName.isEmpty() ? invited.userName
                            : invited.phone.length() == 11 ? invited.phone.substring(0, 3) + "****" + invited.phone.substring(7)
                            : invited.nickname;
                    awards.add(new InviteAwardAndLimit(name, invited.carType, i.awardDesc, invited.headimgurl));
                }
            }
            return new InviteFriendAndQqLimitOut(ok(""), i.title, i.content, i.couponValue, i.inviteAwardValue,
                    i.shareWxUrl, i.shareWxImage, i.shareWxContent, i.shareWxTitle, i.shareQqUrl, i.shareQqImage,
                    i.shareQqContent, i.shareQqTitle, awards);
        }
    }

    @Override
    public ReasonOutput submitLotteryActivity(String orderId, int prizeId, boolean isBigPrize, Current current) {
        synchronized (state) {
            IceState.Order o = orderId == null ? null : state.orders.get(orderId);
            IceState.SeedStation s = o == null ? null : state.station(o.stationId);
            if (s == null || !o.paid || s.activity == null || !"prize".equals(s.activity.kind)
                    || s.activity.prizeId != prizeId) {
                return fail("1", "抽奖活动不存在");
            }
            if (o.lotterySubmitted) {
                return fail("2", "该订单已抽过奖");
            }
            o.lotterySubmitted = true;
            return ok("");
        }
    }

    // ---- VIP cards and points ----

    @Override
    public QueryUserVipListOutPut queryUserVipList(String userId, String stationId, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            if (u == null) {
                return new QueryUserVipListOutPut(fail("1", NO_USER), new ArrayList<>());
            }
            ArrayList<VipInfo> list = new ArrayList<>();
            for (IceState.VipCard c : u.vipCards) {
                IceState.SeedStation s = state.stationByVip(c.vipId);
                boolean all = stationId == null || stationId.isEmpty() || "0".equals(stationId);
                if (all || String.valueOf(s.stationId).equals(stationId)) {
                    list.add(new VipInfo(c.vipId, c.records.isEmpty(), s.vip.vipImageUrl, String.valueOf(c.points)));
                }
            }
            return new QueryUserVipListOutPut(ok(""), list);
        }
    }

    @Override
    public QueryUserVipDetailOutPut queryUserVipDetail(String userId, String vipId, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            IceState.VipCard c = u == null ? null : state.vipCard(u, vipId);
            if (c == null) {
                return new QueryUserVipDetailOutPut(fail("1", "会员卡不存在"), "", "", null, null, null);
            }
            IceState.SeedStation s = state.stationByVip(vipId);
            ArrayList<VipRecord> records = new ArrayList<>();
            for (IceState.VipRecordData r : c.records) {
                records.add(0, new VipRecord(r.pointTime, r.points, r.stationName));
            }
            ArrayList<Station> alliance = new ArrayList<>();
            for (int id : s.vip.alliance) {
                alliance.add(new Station(state.station(id).stationName));
            }
            return new QueryUserVipDetailOutPut(ok(""), s.stationName, String.valueOf(c.points),
                    new PointRule(s.vip.instruction, s.vip.integralInstruction), records, alliance);
        }
    }

    @Override
    public CreateVipForUserOutPut createVipForUser(String vipId, String userId, String phone, boolean phoneVerified,
            Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            IceState.SeedStation s = vipId == null ? null : state.stationByVip(vipId);
            if (u == null) {
                return new CreateVipForUserOutPut(fail("1", NO_USER));
            }
            if (s == null) {
                return new CreateVipForUserOutPut(fail("2", "会员卡不存在"));
            }
            if (state.vipCard(u, vipId) != null) {
                return new CreateVipForUserOutPut(fail("4", "您已是本站会员"));
            }
            String cardPhone = phone == null || phone.isEmpty() ? u.phone : phone;
            if (!phoneVerified) {
                for (IceState.User other : state.users.values()) {
                    IceState.VipCard oc = state.vipCard(other, vipId);
                    if (other != u && oc != null && oc.phone.equals(cardPhone) && !cardPhone.isEmpty()) {
                        return new CreateVipForUserOutPut(fail("3", "手机号码已被占用"));
                    }
                }
            }
            IceState.VipCard c = new IceState.VipCard();
            c.vipId = vipId;
            c.phone = cardPhone;
            u.vipCards.add(c);
            return new CreateVipForUserOutPut(ok("您已成为" + s.stationName + "会员"));
        }
    }

    @Override
    public QueryUserPointsOutPut queryUserPoints(String userId, String stationId, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            IceState.SeedStation s = null;
            try {
                s = state.station(Integer.parseInt(stationId));
            } catch (NumberFormatException | NullPointerException e) {
                // no such station
            }
            IceState.VipCard c = (u == null || s == null || s.vip == null) ? null : state.vipCard(u, s.vip.vipId);
            if (c == null) {
                return new QueryUserPointsOutPut(fail("1", "您还不是本站会员"), "", 0, "", "");
            }
            return new QueryUserPointsOutPut(ok(""), s.stationName, c.points, c.vipId, s.vip.groupId);
        }
    }

    @Override
    public ReasonOutput mainServerDeductPointsOpt(String points, String userId, String vipId, String stationId,
            String groupId, String verify, Current current) {
        synchronized (state) {
            IceState.User u = state.user(userId);
            IceState.VipCard c = (u == null || vipId == null) ? null : state.vipCard(u, vipId);
            IceState.SeedStation s = null;
            try {
                s = state.station(Integer.parseInt(stationId));
            } catch (NumberFormatException | NullPointerException e) {
                // no such station
            }
            if (c == null || s == null || s.vip == null || !s.vip.groupId.equals(groupId)) {
                return fail("1", "会员卡不存在");
            }
            int amount;
            try {
                amount = Integer.parseInt(points);
            } catch (NumberFormatException e) {
                return fail("2", "积分错误");
            }
            if (amount <= 0 || amount > c.points) {
                return fail("3", "积分不足");
            }
            c.points -= amount;
            c.records.add(IceState.record("-" + amount, s.stationName));
            return ok("积分扣除成功");
        }
    }

    // ---- feedback ----

    @Override
    public ReasonOutput userSuggestion(UserSuggestionInput input, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(input.userId);
            if (u == null) {
                return fail("1", NO_USER);
            }
            if (input.suggestion == null || input.suggestion.trim().isEmpty()) {
                return fail("2", "反馈内容不能为空");
            }
            IceState.Suggestion s = new IceState.Suggestion();
            s.suggestion = input.suggestion;
            s.suggestionDate = IceState.time(System.currentTimeMillis());
            u.suggestions.add(s);
            return ok("提交成功");
        }
    }

    @Override
    public UserSuggestionReplyOutput userSuggestionReply(int userId, Current current) {
        synchronized (state) {
            IceState.User u = state.users.get(userId);
            if (u == null) {
                return new UserSuggestionReplyOutput(fail("1", NO_USER), new UserSuggestionText[0]);
            }
            UserSuggestionText[] texts = new UserSuggestionText[u.suggestions.size()];
            for (int i = 0; i < texts.length; i++) {
                IceState.Suggestion s = u.suggestions.get(texts.length - 1 - i);
                UserSuggestionReply[] replies = new UserSuggestionReply[s.replies.size()];
                for (int j = 0; j < replies.length; j++) {
                    replies[j] = new UserSuggestionReply(s.replies.get(j));
                }
                texts[i] = new UserSuggestionText(s.suggestion, s.suggestionDate, replies);
            }
            return new UserSuggestionReplyOutput(ok(""), texts);
        }
    }
}
