package net.zalrodor.zenvivel.data;

import Ice.Communicator;
import Ice.Util;

import ZenvivelServer.ApplySpecialIdentityOutput;
import ZenvivelServer.BasicInfo;
import ZenvivelServer.BasicInfov2;
import ZenvivelServer.CheckSmsCode1029;
import ZenvivelServer.CreateOrderInput0217;
import ZenvivelServer.CreateOrderOutput1216;
import ZenvivelServer.CreateOrderReturnGrouponPackInPut;
import ZenvivelServer.CreateOrderReturnGrouponPackOutPut;
import ZenvivelServer.CreateVipForUserOutPut;
import ZenvivelServer.CreaterGrouponOrderOutPut;
import ZenvivelServer.ExchangeInviteCodeOut;
import ZenvivelServer.GetAccountInfoOutput1029;
import ZenvivelServer.GetEvaluatFilterTitleOutput;
import ZenvivelServer.GetEvaluateInfoBefore0729Output;
import ZenvivelServer.GetMyRedEnvelopes0525Output;
import ZenvivelServer.GetNewVersionOutput;
import ZenvivelServer.GetOilGun0819OutPut;
import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.GetPayStatesOutput;
import ZenvivelServer.GetStationDetailInfoOutput;
import ZenvivelServer.GetUserInfoOutput0918;
import ZenvivelServer.GetUserOrder0625Output;
import ZenvivelServer.GetUserOrderInfoOutput;
import ZenvivelServer.HomePageAdsOutput;
import ZenvivelServer.HomePageStationInfoDetailListOutput;
import ZenvivelServer.InviteFriendAndQqLimitOut;
import ZenvivelServer.LoginOutPut;
import ZenvivelServer.PayOrderByGrouponOutPut;
import ZenvivelServer.PayOrderByGrouponPackInPut;
import ZenvivelServer.QueryActivityMessage0525Output;
import ZenvivelServer.QueryActivitySubsidyByOrderIdOutPut;
import ZenvivelServer.QueryAllGrouponAndPackOutput;
import ZenvivelServer.QueryGrouponDetailOutput;
import ZenvivelServer.QueryMyCouponOutput0918;
import ZenvivelServer.QueryMyGrouponAndPackOutput;
import ZenvivelServer.QueryMyInfo0730Input;
import ZenvivelServer.QueryMyInfoOutput;
import ZenvivelServer.QueryOrderPayInfoMoreOut;
import ZenvivelServer.QueryStationInfoOut;
import ZenvivelServer.QueryTheGrouponAgainOutPut;
import ZenvivelServer.QueryUserPointsOutPut;
import ZenvivelServer.QueryUserVipDetailOutPut;
import ZenvivelServer.QueryUserVipListOutPut;
import ZenvivelServer.ReasonOutput;
import ZenvivelServer.RegisterOrLoginOutput;
import ZenvivelServer.SendVerificationCodeOut;
import ZenvivelServer.SetUserInfo;
import ZenvivelServer.ShopGoodsOut;
import ZenvivelServer.SpecialIdentity;
import ZenvivelServer.UserIdTypeOutput;
import ZenvivelServer.UserInfo0918;
import ZenvivelServer.UserSuggestionInput;
import ZenvivelServer.UserSuggestionReplyOutput;
import ZenvivelServer.WechatLoginOutput;
import ZenvivelServer.WeiXinInfo;
import ZenvivelServer.ZenvivelinterfacePrx;
import ZenvivelServer.ZenvivelinterfacePrxHelper;

import android.util.Log;

import java.util.List;

/**
 * Client of the ZenvivelServer Slice interface (src/main/slice/ZenvivelServer.ice) at
 * getAddress(SERVERNAME_PRESENT), built like IceForUesrMsg: every call opens its own communicator
 * and frees it through setFree, and returns null when the call fails with an exception.
 */
public class IceForE extends IceBase{
	Communicator communicator;
	ZenvivelinterfacePrx clientServerPrx ;

	private ZenvivelinterfacePrx getPrx(){
	        System.setProperty("java.net.preferIPv6Addresses","false");
	        communicator = Util.initialize();
	        final String endpoint = getAddress(SERVERNAME_PRESENT);
	        clientServerPrx =ZenvivelinterfacePrxHelper.checkedCast(communicator.stringToProxy(endpoint).ice_timeout(10000));
	        if(clientServerPrx == null) {
	            throw new Error("Invalid proxy");
	        }
	        return clientServerPrx;
	}
	
	private void setFree(){
		if(communicator != null) {
            try {
            	communicator.destroy();
            } catch(Exception ex) {
                Log.e("关闭ICE连接失败", ex.getMessage());
            }
        }
	}
	
	public GetNewVersionOutput GetNewVersion(){
		GetNewVersionOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.GetNewVersion();

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错GetNewVersion");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetPayStatesOutput getPayState(){
		GetPayStatesOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getPayState();

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getPayState");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public UserIdTypeOutput getUserIdType(int userId){
		UserIdTypeOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getUserIdType(userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getUserIdType");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetUserInfoOutput0918 getUserInfo0918(BasicInfov2 basicInfo){
		GetUserInfoOutput0918 res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getUserInfo0918(basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getUserInfo0918");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput updateUserInfo0918(UserInfo0918 userInfo, BasicInfov2 basicInfo){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.updateUserInfo0918(userInfo, basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错updateUserInfo0918");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput updateUserInfo(SetUserInfo setUserInfo){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.updateUserInfo(setUserInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错updateUserInfo");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetAccountInfoOutput1029 getAccountInfo1029(BasicInfov2 basicInfo){
		GetAccountInfoOutput1029 res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getAccountInfo1029(basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getAccountInfo1029");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryMyInfoOutput queryMyInfo0730(QueryMyInfo0730Input input){
		QueryMyInfoOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryMyInfo0730(input);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryMyInfo0730");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public SendVerificationCodeOut sendVerificationCode(String phone){
		SendVerificationCodeOut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.sendVerificationCode(phone);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错sendVerificationCode");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public CheckSmsCode1029 checkSmsCode(String phone, String smsCode, BasicInfov2 basicInfo){
		CheckSmsCode1029 res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.checkSmsCode(phone, smsCode, basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错checkSmsCode");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public RegisterOrLoginOutput loginOrRegisterUserSend(String serialNumber, int osType, int idType, String registrationId, String phone, String smsCode, int inviterId){
		RegisterOrLoginOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.loginOrRegisterUserSend(serialNumber, osType, idType, registrationId, phone, smsCode, inviterId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错loginOrRegisterUserSend");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public LoginOutPut loginByUserPhone(int userId, String phone, String smsCode, boolean bindPhone){
		LoginOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.loginByUserPhone(userId, phone, smsCode, bindPhone);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错loginByUserPhone");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public WechatLoginOutput wecheatLogin1029(String serialNumber, String registrationId, String unionId, WeiXinInfo weiXinInfo, BasicInfo basicInfo){
		WechatLoginOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.wecheatLogin1029(serialNumber, registrationId, unionId, weiXinInfo, basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错wecheatLogin1029");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ApplySpecialIdentityOutput applySpecialIdentity(SpecialIdentity specialIdentity){
		ApplySpecialIdentityOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.applySpecialIdentity(specialIdentity);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错applySpecialIdentity");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public HomePageStationInfoDetailListOutput homePageStationInfoList(String lon, String lat, List<String> oilCodes, int carType, int page, BasicInfov2 basicInfo){
		HomePageStationInfoDetailListOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.homePageStationInfoList(lon, lat, oilCodes, carType, page, basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错homePageStationInfoList");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public HomePageAdsOutput homePageAdsByVersion(BasicInfov2 basicInfo){
		HomePageAdsOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.homePageAdsByVersion(basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错homePageAdsByVersion");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetStationDetailInfoOutput getStationDetailInfo(int stationId, int carType){
		GetStationDetailInfoOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getStationDetailInfo(stationId, carType);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getStationDetailInfo");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ShopGoodsOut getShopGoodsByStaionId(BasicInfov2 basicInfo, int stationId){
		ShopGoodsOut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getShopGoodsByStaionId(basicInfo, stationId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getShopGoodsByStaionId");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetEvaluatFilterTitleOutput getEvaluateByTitile(int stationId, int page, BasicInfov2 basicInfo, int titleId){
		GetEvaluatFilterTitleOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getEvaluateByTitile(stationId, page, basicInfo, titleId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getEvaluateByTitile");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetOilGun0819OutPut getOilgunAddMoreStationInfo(String qrCode, String userId, String lon, String lat, BasicInfov2 basicInfo, int osType){
		GetOilGun0819OutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getOilgunAddMoreStationInfo(qrCode, userId, lon, lat, basicInfo, osType);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getOilgunAddMoreStationInfo");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetOilGunGrouponAndPackOutPut getOilgunGrouponPack(String cardNum, String userId){
		GetOilGunGrouponAndPackOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getOilgunGrouponPack(cardNum, userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getOilgunGrouponPack");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryStationInfoOut queryStationInfo(String lon, String lat, int userId){
		QueryStationInfoOut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryStationInfo(lon, lat, userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryStationInfo");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public CreateOrderOutput1216 createOrderUser0520(CreateOrderInput0217 input){
		CreateOrderOutput1216 res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.createOrderUser0520(input);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错createOrderUser0520");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryOrderPayInfoMoreOut queryOrderPayInfoMore(String userId){
		QueryOrderPayInfoMoreOut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryOrderPayInfoMore(userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryOrderPayInfoMore");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetUserOrder0625Output getUserOrder0625(int userId, long lastPayTime){
		GetUserOrder0625Output res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getUserOrder0625(userId, lastPayTime);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getUserOrder0625");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetUserOrderInfoOutput getUserRefundableOrder(int userId){
		GetUserOrderInfoOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getUserRefundableOrder(userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getUserRefundableOrder");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput CreateRefundApply(String orderSign, String reason){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.CreateRefundApply(orderSign, reason);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错CreateRefundApply");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput clientSupplementSingle(String orderId, int type){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.clientSupplementSingle(orderId, type);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错clientSupplementSingle");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetEvaluateInfoBefore0729Output getEvaluateInfoBefore0729(String orderId, int type, BasicInfov2 basicInfo){
		GetEvaluateInfoBefore0729Output res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getEvaluateInfoBefore0729(orderId, type, basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getEvaluateInfoBefore0729");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryAllGrouponAndPackOutput queryAllAndPackGroupon(String userId, int oilType){
		QueryAllGrouponAndPackOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryAllAndPackGroupon(userId, oilType);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryAllAndPackGroupon");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryGrouponDetailOutput queryGrouponDetail(int groupId, int grouponType){
		QueryGrouponDetailOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryGrouponDetail(groupId, grouponType);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryGrouponDetail");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public CreaterGrouponOrderOutPut createrGrouponAndPackOrder(int groupId, int num, String userId, int payType, int grouponType){
		CreaterGrouponOrderOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.createrGrouponAndPackOrder(groupId, num, userId, payType, grouponType);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错createrGrouponAndPackOrder");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryMyGrouponAndPackOutput queryMyGrouponAndPack(String userId){
		QueryMyGrouponAndPackOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryMyGrouponAndPack(userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryMyGrouponAndPack");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput refundByGrouponAndPack(String userGrouponId, int grouponType){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.refundByGrouponAndPack(userGrouponId, grouponType);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错refundByGrouponAndPack");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public CreateOrderReturnGrouponPackOutPut createOrderReturnGrouponPack(CreateOrderReturnGrouponPackInPut input){
		CreateOrderReturnGrouponPackOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.createOrderReturnGrouponPack(input);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错createOrderReturnGrouponPack");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public PayOrderByGrouponOutPut payOrderByGrouponPack(PayOrderByGrouponPackInPut input){
		PayOrderByGrouponOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.payOrderByGrouponPack(input);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错payOrderByGrouponPack");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryTheGrouponAgainOutPut queryTheGrouponAgain(String userGrouponOrderId){
		QueryTheGrouponAgainOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryTheGrouponAgain(userGrouponOrderId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryTheGrouponAgain");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryActivityMessage0525Output queryActivityMessage0525(int page, int osType, String userId){
		QueryActivityMessage0525Output res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryActivityMessage0525(page, osType, userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryActivityMessage0525");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput getNewUserSendGroupon(int couponId, String userId){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getNewUserSendGroupon(couponId, userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getNewUserSendGroupon");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public GetMyRedEnvelopes0525Output getMyRedEnvelopes0525(String userRedEnvelopeId){
		GetMyRedEnvelopes0525Output res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.getMyRedEnvelopes0525(userRedEnvelopeId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错getMyRedEnvelopes0525");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryActivitySubsidyByOrderIdOutPut queryActivitySubsidyByOrderId(String orderSign){
		QueryActivitySubsidyByOrderIdOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryActivitySubsidyByOrderId(orderSign);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryActivitySubsidyByOrderId");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryMyCouponOutput0918 queryMyCoupon0918(String userId, int page){
		QueryMyCouponOutput0918 res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryMyCoupon0918(userId, page);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryMyCoupon0918");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ExchangeInviteCodeOut exchangeInviteCode0918(String inviteCode, int osType, BasicInfov2 basicInfo){
		ExchangeInviteCodeOut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.exchangeInviteCode0918(inviteCode, osType, basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错exchangeInviteCode0918");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public InviteFriendAndQqLimitOut inviteFriendAddLimit0918(BasicInfov2 basicInfo){
		InviteFriendAndQqLimitOut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.inviteFriendAddLimit0918(basicInfo);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错inviteFriendAddLimit0918");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput submitLotteryActivity(String orderId, int prizeId, boolean isBigPrize){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.submitLotteryActivity(orderId, prizeId, isBigPrize);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错submitLotteryActivity");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryUserVipListOutPut queryUserVipList(String userId, String stationId){
		QueryUserVipListOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryUserVipList(userId, stationId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryUserVipList");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryUserVipDetailOutPut queryUserVipDetail(String userId, String vipId){
		QueryUserVipDetailOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryUserVipDetail(userId, vipId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryUserVipDetail");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public CreateVipForUserOutPut createVipForUser(String vipId, String userId, String phone, boolean phoneVerified){
		CreateVipForUserOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.createVipForUser(vipId, userId, phone, phoneVerified);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错createVipForUser");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public QueryUserPointsOutPut queryUserPoints(String userId, String stationId){
		QueryUserPointsOutPut res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.queryUserPoints(userId, stationId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错queryUserPoints");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput mainServerDeductPointsOpt(String points, String userId, String vipId, String stationId, String groupId, String verify){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.mainServerDeductPointsOpt(points, userId, vipId, stationId, groupId, verify);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错mainServerDeductPointsOpt");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public ReasonOutput userSuggestion(UserSuggestionInput input){
		ReasonOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.userSuggestion(input);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错userSuggestion");
        } finally {
        	setFree();
        }
		return res;
	}
	
	public UserSuggestionReplyOutput userSuggestionReply(int userId){
		UserSuggestionReplyOutput res=null;
		try{
			ZenvivelinterfacePrx zenvivelServerPrx = getPrx();
			res = zenvivelServerPrx.userSuggestionReply(userId);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错userSuggestionReply");
        } finally {
        	setFree();
        }
		return res;
	}

}
