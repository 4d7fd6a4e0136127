/*
 * Declares the Retrofit endpoints for the app's backend. They cover account and login, group
 * messaging, tasks and sign-in, friends, candy transfers, withdrawals, machines, bonuses and
 * client config. Every method except fetchUrl returns the server envelope Response<T>, whose error
 * code ErrorHandlingObserver (for Single) or ErrorHandlingSubscriber (for the one Flowable,
 * getTransferFee) checks before passing the data on. fetchUrl and reportToUrl carry a notResetHost
 * header, which is the flag BaseUrlInterceptor reads to leave a request's own host in place
 * instead of swapping in the current API host.
 */
package com.zaltafen.taoparadise.api;

import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.bean.AppealBodyBean;
import com.zaltafen.taoparadise.bean.BeansDetailsBean;
import com.zaltafen.taoparadise.bean.BonusFriendsNumBean;
import com.zaltafen.taoparadise.bean.BonusIndexBean;
import com.zaltafen.taoparadise.bean.BonusIndexTipsBean;
import com.zaltafen.taoparadise.bean.BonusRankBean;
import com.zaltafen.taoparadise.bean.CandyDetailsBean;
import com.zaltafen.taoparadise.bean.CandyIndexBean;
import com.zaltafen.taoparadise.bean.CheckBasicMachineBean;
import com.zaltafen.taoparadise.bean.CheckBonusConditionBean;
import com.zaltafen.taoparadise.bean.CheckLimitBean;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;
import com.zaltafen.taoparadise.bean.DividendElementPreDeductionBean;
import com.zaltafen.taoparadise.bean.ExchangeAddPowerBean;
import com.zaltafen.taoparadise.bean.ExchangeBean;
import com.zaltafen.taoparadise.bean.ForbiddenInfoBean;
import com.zaltafen.taoparadise.bean.FriendsBean;
import com.zaltafen.taoparadise.bean.FriendsRuleSumBean;
import com.zaltafen.taoparadise.bean.GameChargeInfoDtlBean;
import com.zaltafen.taoparadise.bean.GivingDetailBean;
import com.zaltafen.taoparadise.bean.GoodsBean;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;
import com.zaltafen.taoparadise.bean.HelpBonusRecordBean;
import com.zaltafen.taoparadise.bean.HostBean;
import com.zaltafen.taoparadise.bean.ImageBean;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.bean.LoginRequestBean;
import com.zaltafen.taoparadise.bean.MachineDetailsBean;
import com.zaltafen.taoparadise.bean.MessageItemBean;
import com.zaltafen.taoparadise.bean.MineQueryDataBean;
import com.zaltafen.taoparadise.bean.MyFriendDetailsBean;
import com.zaltafen.taoparadise.bean.NewestSystemMessageBean;
import com.zaltafen.taoparadise.bean.PasswordBodyBean;
import com.zaltafen.taoparadise.bean.ReduceFeeRuleBean;
import com.zaltafen.taoparadise.bean.ReportReqBean;
import com.zaltafen.taoparadise.bean.RewardBean;
import com.zaltafen.taoparadise.bean.ShanDianGameBean;
import com.zaltafen.taoparadise.bean.ShanDianGameCheckBean;
import com.zaltafen.taoparadise.bean.ShanDianGameRewardBean;
import com.zaltafen.taoparadise.bean.SignConfigBean;
import com.zaltafen.taoparadise.bean.TransferFeeBean;
import com.zaltafen.taoparadise.bean.TransferFeeTipBean;
import com.zaltafen.taoparadise.bean.TransformBodyBean;
import com.zaltafen.taoparadise.bean.TransformResultBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.WalletBean;
import com.zaltafen.taoparadise.bean.WithdrawBean;
import com.zaltafen.taoparadise.bean.WithdrawBodyBean;
import com.zaltafen.taoparadise.bean.WithdrawResultBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at run time. Each returned Single or Flowable is cold: it
 * sends its request only when subscribed, and sends it again on every new subscription.
 */
public interface ApiService {

    /**
     * The map is serialized as the request body by the Retrofit instance's converter, with keys
     * sent exactly as given.
     */
    @POST("/account/account/bindMobile")
    Single<Response<LoginBean>> bindMobile(@Body Map<String, Object> params);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The slash-prefixed paths elsewhere always start at the root, so the two
     * forms only differ when the base URL has a path segment.
     */
    @GET("account/account/info")
    Single<Response<UserInfoBean>> getUserInfo();

    @GET("/message/im/getGroupAllMember/{groupId}")
    Single<Response<Map<String, GroupMemberInfoBean>>> getGroupAllMembers(@Path("groupId") String groupId);
    @GET("/message/memberGroup/getAccInfoInGrp/{groupId}/{accId}")
    Single<Response<ForbiddenInfoBean>> getForbiddenInfoInGroup(@Path("groupId") String groupId,
                                                           @Path("accId") String accId);
    @GET("/message/memberGroup/checkGroupOwner/{groupId}")
    Single<Response<Boolean>> isGroupOwner(@Path("groupId") String groupId);

    /**
     * groupId and accId fill the path and shutup is sent as a true or false query parameter. The
     * POST has no body.
     */
    @POST("/message/memberGroup/shutup/{groupId}/{accId}")
    Single<Response<Object>> setMemberShutup(@Path("groupId") String groupId,
                                        @Path("accId") String accId,
                                        @Query("shutup") boolean shutup);

    /**
     * The list is sent as the body, and the result has the same map-of-GroupMemberInfoBean shape
     * as getGroupAllMembers.
     */
    @POST("/message/im/getAccInfo")
    Single<Response<Map<String, GroupMemberInfoBean>>> getImAccountInfo(@Body List<String> list);

    @POST("/message/im/getSig")
    Single<Response<String>> getImSignature();

    /**
     * Cursor paging: nextId is sent under the name id and up picks the direction. Retrofit drops
     * any query parameter whose value is null, so a call can pass null for both and send only the
     * path.
     */
    @GET("/message/msg/getMsgList/{type}")
    Single<Response<List<MessageItemBean>>> getMessageList(@Path("type") String type,
                                                      @Query("id") String nextId,
                                                      @Query("up") Boolean up);

    @GET("/message/msg/getLatestMsg/{type}")
    Single<Response<NewestSystemMessageBean>> getLatestMessage(@Path("type") String type);

    @GET("/account/account/getAliAcc")
    Single<Response<String>> getAliAccount();

    @GET("/account/ext/value/wx")
    Single<Response<String>> getWxValue();

    // notResetHost keeps the host of the given url
    @GET
    @Headers({"notResetHost:true"})
    Single<HostBean> fetchUrl(@Url String fetchUrl);

    @POST("/account/account/login")
    Single<Response<LoginBean>> login(@Body LoginRequestBean loginBodyBean);

    /**
     * The Authorization value comes from the caller for this call alone, and Retrofit omits a
     * header whose value is null. loginType goes in the query while the map becomes the body.
     */
    @POST("/account/platform/login")
    Single<Response<LoginBean>> loginPlatform(@Header("Authorization") String header,
                                         @Query("loginType") String loginType,
                                         @Body Map<String, Object> body);

    /**
     * A GET that carries both a caller-supplied Authorization header and the invitationCode query
     * parameter.
     */
    @GET("/account/account/tker")
    Single<Response<LoginBean>> loginWithInvitation(
            @Header("Authorization") String header,
            @Query("invitationCode") String invitationCode);

    @POST("/account/account/logout")
    Single<Response<Object>> logout();

    @POST("/account/ext/update")
    Single<Response<Object>> updateExt(@Body HashMap<String, String> updateBean);

    @POST("/account/device/unbind")
    Single<Response<Object>> unbindDevice(@Body Map<String, Object> map);

    /**
     * Same captcha path as sendCaptcha, with the mobile number added as an extra path segment
     * before channel.
     */
    @GET("/account/sms/sms/captcha/{mobile}/{channel}")
    Single<Response<Object>> sendCaptchaToMobile(@Path("mobile") String mobile,
                                            @Path("channel") String channel);

    @GET("/account/sms/sms/captcha/{channel}")
    Single<Response<Object>> sendCaptcha(@Path("channel") String channel);

    @POST("/account/account/forgetPwd")
    Single<Response<Object>> forgetPassword(@Body PasswordBodyBean body);

    @POST("/account/account/cancellation")
    Single<Response<Object>> cancelAccount(@Body Map<String, Object> body);

    /**
     * Each MultipartBody.Part in the list is added to the multipart body as is, so callers must
     * build every part's name, filename and media type themselves.
     */
    @Multipart
    @POST("/common/anonymous/oss/upload")
    Single<Response<ImageBean>> uploadImage(@Part List<MultipartBody.Part> partList);

    @POST("/account/account/updateBasic")
    Single<Response<Object>> updateBasicInfo(@Body UserInfoBean userInfoBean);

    /**
     * Same cursor paging as getMessageList. pageSize is a primitive int, so it is always sent,
     * even as 0.
     */
    @GET("/biz/candy/detailPage")
    Single<Response<CandyDetailsBean>> getCandyDetails(
            @Query("id") String id,
            @Query("pageSize") int pageSize,
            @Query("up") Boolean up);

    /**
     * type is an extra filter on the same id, pageSize and up paging; a null type or id is left
     * out of the query.
     */
    @GET("/biz/power/detail/feed")
    Single<Response<BeansDetailsBean>> getBeansDetails(
            @Query("type") String type,
            @Query("id") String id,
            @Query("pageSize") int pageSize,
            @Query("up") Boolean up);

    @GET("/biz/machine/bonus/helpBonusRecord")
    Single<Response<HelpBonusRecordBean>> getHelpBonusRecord(
            @Query("id") String id,
            @Query("pageSize") int pageSize,
            @Query("up") Boolean up);

    /**
     * machineRecordId narrows the flow feed when non-null and is dropped from the query when null.
     */
    @GET("/biz/fund/flow/feed")
    Single<Response<WalletBean>> getWalletFlow(
            @Query("machineRecordId") String machineRecordId,
            @Query("id") String id,
            @Query("pageSize") int pageSize,
            @Query("up") Boolean up);

    /**
     * type is an int path segment, so type 2 gives /biz/machine/list/2. machineType is a separate
     * string query parameter that is dropped when null.
     */
    @GET("/biz/machine/list/{type}")
    Single<Response<MachineDetailsBean>> getMachineList(@Path("type") int type,
                                                   @Query("machineType") String machineType,
                                                   @Query("id") String id,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("up") Boolean up);

    /**
     * Pairs with doVideoAddTask, which calls the doTask path with the same accId query parameter.
     */
    @GET("/common/machineChk/preChk/videoAdd")
    Single<Response<Boolean>> checkVideoAdd(@Query("accId") String accId);

    @GET("/common/machineChk/doTask/videoAdd")
    Single<Response<Object>> doVideoAddTask(@Query("accId") String accId);

    @GET("/biz/task/checkLimit")
    Single<Response<CheckLimitBean>> checkTaskLimit(@Query("reason") String reason);

    @POST("/biz/task/sign")
    Single<Response<Map<String, Object>>> signIn();

    @GET("/biz/task/sign/getConfig")
    Single<Response<SignConfigBean>> getSignConfig();

    @POST("/biz/task/notify/setting")
    Single<Response<Boolean>> setNotifySetting(@Body Map<String, Object> body);

    /**
     * adId is dropped from the query when null, leaving only reason.
     */
    @GET("/biz/task/reward")
    Single<Response<RewardBean>> getTaskReward(@Query("reason") String reason, @Query("adId") String adId);

    /**
     * The url is used as given, so a full URL replaces the base URL. notResetHost is sent as a
     * true or false header: true keeps the url's own host, while false lets BaseUrlInterceptor
     * rewrite it to the API host.
     */
    @POST
    Single<Response<Integer>> reportToUrl(@Url String url, @Body ReportReqBean reportReqBean,
                                     @Header("notResetHost") boolean notResetHost);

    @GET("/biz/friend/num")
    Single<Response<BonusFriendsNumBean>> getBonusFriendsNum();

    @GET("/biz/friend/getActiveFriends")
    Single<Response<MyFriendDetailsBean>> getActiveFriends(@Query("pageIndex") int pageIndex);

    /**
     * orderColumn and orderBy are passed through as strings, with pageIndex always sent.
     */
    @GET("/biz/friend/sort")
    Single<Response<MyFriendDetailsBean>> getSortedFriends(@Query("pageIndex") int pageIndex,
                                                      @Query("orderColumn") String orderColumn,
                                                      @Query("orderBy") String orderBy);

    @GET("/biz/friend/ruleSum")
    Single<Response<FriendsRuleSumBean>> getFriendsRuleSum();

    @GET("/account/group/mineUpper")
    Single<Response<FriendsBean>> getMineUpper();

    @GET("/account/group/friendList")
    Single<Response<MyFriendDetailsBean>> getFriendList(@Query("up") Boolean up,
                                                   @Query("autoId") String autoId,
                                                   @Query("type") String type,
                                                   @Query("nickName") String keyWord);

    @POST("/biz/candy/transfer")
    Single<Response<TransformResultBean>> transferCandy(@Body TransformBodyBean body);

    @GET("/biz/candy/transferDetail")
    Single<Response<GivingDetailBean>> getTransferDetail(@Query("id") String id);

    /**
     * confirmTransfer and cancelTransfer both take the trxId in the path and send no body.
     */
    @POST("/biz/candy/confirmTransfer/{trxId}")
    Single<Response<Object>> confirmTransfer(@Path("trxId") String trxId);

    @POST("/biz/candy/cancelTransfer/{trxId}")
    Single<Response<Object>> cancelTransfer(@Path("trxId") String trxId);

    /**
     * Relative path with no leading slash, resolved against the base URL's path like getUserInfo.
     */
    @POST("biz/fund/withdraw/list")
    Single<Response<WithdrawBean>> getWithdrawList();

    /**
     * withdrawType travels in the query while the withdrawal details go in the body.
     */
    @POST("/biz/fund/withdraw")
    Single<Response<WithdrawResultBean>> withdraw(@Query("withdrawType") String withdrawType, @Body WithdrawBodyBean body);

    @GET("/biz/shandian/getLogin")
    Single<Response<ShanDianGameBean>> getShanDianLogin();

    @GET("/biz/shandian/check")
    Single<Response<ShanDianGameCheckBean>> checkShanDianGame(@Query("gameId") String gameId);

    @GET("/biz/shandian/reward")
    Single<Response<ShanDianGameRewardBean>> getShanDianReward(@Query("gameId") String gameId);

    @GET("/biz/shandian/chargeInfo")
    Single<Response<Map<String, Object>>> getShanDianChargeInfo();

    @GET("/biz/shandian/chargeInfoDtl")
    Single<Response<GameChargeInfoDtlBean>> getShanDianChargeInfoDetail();

    /**
     * machineRecordId fills the path, and the deduction result comes back as
     * DividendElementPreDeductionBean.
     */
    @GET("/biz/candyMachine2/preDeduction/{machineRecordId}")
    Single<Response<DividendElementPreDeductionBean>> getPreDeduction(
            @Path("machineRecordId") String machineRecordId);

    /**
     * dedPsnNum is sent as a query string on a GET.
     */
    @GET("/biz/candyMachine2/cfmDeduction")
    Single<Response<String>> confirmDeduction(@Query("dedPsnNum") String dedPsnNum);

    @GET("/biz/candyMachine2/machDetail/{machineRecordId}")
    Single<Response<DividendElementMachDetail>> getMachineDetail(@Path("machineRecordId") String machineRecordId);

    @POST("/biz/basicMachine/preCheck")
    Single<Response<CheckBasicMachineBean>> preCheckBasicMachine();

    @POST("/biz/permatMachine/preCheck")
    Single<Response<CheckBasicMachineBean>> preCheckPermatMachine();

    @POST("/biz/machine/exchange")
    Single<Response<ExchangeBean>> exchangeMachine(@Body Map<String, Object> body);

    @GET("/biz/machine/checkExchangeCondition//{machineId}")
    Single<Response<CheckBonusConditionBean>> checkExchangeCondition(@Path("machineId") String machineId);

    @GET("/biz/candy/getTransferFeeTips")
    Single<Response<TransferFeeTipBean>> getTransferFeeTips();

    /**
     * The only Flowable endpoint, so it is consumed with ErrorHandlingSubscriber. Retrofit's
     * Flowable emits a single Response and then completes.
     */
    @GET("/biz/candy/getTransferFee")
    Flowable<Response<TransferFeeBean>> getTransferFee(@Query("amount") String amount);

    @GET("/biz/candy/getTransferNoFeeRule")
    Single<Response<ReduceFeeRuleBean>> getTransferNoFeeRule();

    /**
     * The argument named exClass is sent under the query name addQuota.
     */
    @POST("/biz/candy/exchangeNoFeeQuota")
    Single<Response<Object>> exchangeNoFeeQuota(@Query("addQuota") String exClass);

    @GET("/biz/bonus/index/tips")
    Single<Response<BonusIndexTipsBean>> getBonusIndexTips();

    @GET("/biz/bonus/index")
    Single<Response<BonusIndexBean>> getBonusIndex();

    @GET("/biz/candy/candyIndex")
    Single<Response<CandyIndexBean>> getCandyIndex();

    @GET("/coupon/recommendVideoGoods")
    Single<Response<GoodsBean>> getRecommendVideoGoods(@Query("resId") String resId);

    /**
     * Relative path with no leading slash, resolved against the base URL's path like getUserInfo.
     */
    @POST("biz/power/exchangeAddPower")
    Single<Response<String>> exchangeAddPower(@Body Map<String, Object> body);

    @GET("/biz/power/exchangeAddPower/pre")
    Single<Response<ExchangeAddPowerBean>> getExchangeAddPowerPre();

    @POST("/biz/candy/appeal/createAppeal")
    Single<Response<Object>> createAppeal(@Body AppealBodyBean appealBodyBean);

    /**
     * Combines a cursor id with pageIndex and pageSize. The result is a bare list inside the
     * envelope.
     */
    @GET("/biz/bonus/rank")
    Single<Response<List<BonusRankBean>>> getBonusRank(
            @Query("type") String type,
            @Query("id") String id,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * Each map entry becomes one query parameter, using the value's toString(). Retrofit throws
     * IllegalArgumentException when building the call if a key or value is null.
     */
    @GET("/common/config/client/getConfigs/V2")
    Single<Response<Map<String, ConfigBean>>> getConfigs(@QueryMap HashMap<String, Object> types);

    @GET("/biz/my/query")
    Single<Response<MineQueryDataBean>> queryMine();

}
