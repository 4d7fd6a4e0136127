/*
 * Builds the navigation table for the "app" route group. loadInto writes one RouteMeta per path
 * into a map that the caller supplies. Each entry pairs the path with the activity class it opens
 * and with a map from extra names to integer type codes. Every entry is an ACTIVITY route in group
 * "app", with priority -1 and extra Integer.MIN_VALUE. The class holds no state, so it can fill
 * any number of maps, and the caller owns the map it fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaltafen.taoparadise.share.ShareActivity;
import com.zaltafen.taoparadise.ui.appeal.AppealActivity;
import com.zaltafen.taoparadise.ui.bonus.candy.MyCandyActivity;
import com.zaltafen.taoparadise.ui.bonus.machine.MyMachineActivity;
import com.zaltafen.taoparadise.ui.bonus.rank.BonusRankActivity;
import com.zaltafen.taoparadise.ui.details.beans.BeansDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.CandyDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.info.CandyInfoActivity;
import com.zaltafen.taoparadise.ui.details.dividend.DividendElementActivity;
import com.zaltafen.taoparadise.ui.details.help.HelpBonusRecordActivity;
import com.zaltafen.taoparadise.ui.friends.MyFriendsActivity;
import com.zaltafen.taoparadise.ui.friends.serch.SerchFriendsActivity;
import com.zaltafen.taoparadise.ui.give.GivingActivity;
import com.zaltafen.taoparadise.ui.give.detail.GivingDetailActivity;
import com.zaltafen.taoparadise.ui.invitation.InvitationActivity;
import com.zaltafen.taoparadise.ui.kyc.KycActivity;
import com.zaltafen.taoparadise.ui.login.LoginActivity;
import com.zaltafen.taoparadise.ui.login.WechatBindingActivity;
import com.zaltafen.taoparadise.ui.login.binding.BindingPhoneActivity;
import com.zaltafen.taoparadise.ui.login.phone.PhoneLoginActivity;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.message.chat.ChatActivity;
import com.zaltafen.taoparadise.ui.message.leave_message.LeavingMessageActivity;
import com.zaltafen.taoparadise.ui.message.member_management.MemberManagementActivity;
import com.zaltafen.taoparadise.ui.message.system.SystemMessageActivity;
import com.zaltafen.taoparadise.ui.novel.NovelActivity;
import com.zaltafen.taoparadise.ui.preview.PicturePreviewActivity;
import com.zaltafen.taoparadise.ui.reward.RewardVideoActivity;
import com.zaltafen.taoparadise.ui.setting.SettingActivity;
import com.zaltafen.taoparadise.ui.setting.cancellation.AccountCancellationActivity;
import com.zaltafen.taoparadise.ui.setting.pwd.HandlePasswordActivity;
import com.zaltafen.taoparadise.ui.shandian.ShanDianGameActivity;
import com.zaltafen.taoparadise.ui.sign.SignActivity;
import com.zaltafen.taoparadise.ui.unbind.UnbindDeviceActivity;
import com.zaltafen.taoparadise.ui.userinfo.UserInfoActivity;
import com.zaltafen.taoparadise.ui.userinfo.update.UpdateInfoInputActivity;
import com.zaltafen.taoparadise.ui.wallet.WalletActivity;
import com.zaltafen.taoparadise.ui.withdraw.WithDrawActivity;
import com.zaltafen.taoparadise.ui.withdraw_certify.WithdrawWithNameActivity;
import com.zaltafen.taoparadise.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the group contract of the routing library. It has no fields, so one instance can be
 * reused, and its effect depends only on the map passed in.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds 40 entries to atlas with put, so an entry already under the same key is replaced and
   * other keys are left untouched. atlas must be non-null, or the first put throws
   * NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path stored in RouteMeta is lowercased. A lookup
    // by key must therefore match case exactly: "/app/accountUnbind" matches, "/app/accountunbind"
    // does not. A null parameter map means the route declares no typed extras.
    atlas.put("/app/accountUnbind", RouteMeta.build(RouteType.ACTIVITY, AccountCancellationActivity.class, "/app/accountunbind", "app", null, -1, Integer.MIN_VALUE));
    // Each parameter map is a new anonymous HashMap subclass filled in its initializer block,
    // mapping an extra name to its type code. The single "f" extra is declared with code 8 here,
    // and also in /app/rewardVideo, /app/sign and /app/web.
    atlas.put("/app/activityImage", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/activityimage", "app", new HashMap<String, Integer>() {{put("f", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/appeal", RouteMeta.build(RouteType.ACTIVITY, AppealActivity.class, "/app/appeal", "app", new HashMap<String, Integer>() {{put("address", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/beansDetails", RouteMeta.build(RouteType.ACTIVITY, BeansDetailsActivity.class, "/app/beansdetails", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/bonusRank", RouteMeta.build(RouteType.ACTIVITY, BonusRankActivity.class, "/app/bonusrank", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/candyDetails", RouteMeta.build(RouteType.ACTIVITY, CandyDetailsActivity.class, "/app/candydetails", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/candyInfo", RouteMeta.build(RouteType.ACTIVITY, CandyInfoActivity.class, "/app/candyinfo", "app", null, -1, Integer.MIN_VALUE));
    // The "bean" extra uses code 9, the same code given to "bean" in /app/memberManagement and to
    // both list extras in /app/picturePreview.
    atlas.put("/app/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/app/chat", "app", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/dividendElement", RouteMeta.build(RouteType.ACTIVITY, DividendElementActivity.class, "/app/dividendelement", "app", new HashMap<String, Integer>() {{put("machineRecordId", 8); put("machineName", 8); }}, -1, Integer.MIN_VALUE));
    // Routes resolve by key, not by class name. For example, "/app/dividendMill" opens
    // MyMachineActivity, while "/app/machines" further down opens MyCandyActivity.
    atlas.put("/app/dividendMill", RouteMeta.build(RouteType.ACTIVITY, MyMachineActivity.class, "/app/dividendmill", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/friends", RouteMeta.build(RouteType.ACTIVITY, MyFriendsActivity.class, "/app/friends", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/game", RouteMeta.build(RouteType.ACTIVITY, ShanDianGameActivity.class, "/app/game", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/giving", RouteMeta.build(RouteType.ACTIVITY, GivingActivity.class, "/app/giving", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/givingDetail", RouteMeta.build(RouteType.ACTIVITY, GivingDetailActivity.class, "/app/givingdetail", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/helpBonusRecord", RouteMeta.build(RouteType.ACTIVITY, HelpBonusRecordActivity.class, "/app/helpbonusrecord", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/invitation", RouteMeta.build(RouteType.ACTIVITY, InvitationActivity.class, "/app/invitation", "app", new HashMap<String, Integer>() {{put("auth", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/kyc", RouteMeta.build(RouteType.ACTIVITY, KycActivity.class, "/app/kyc", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/leaveMessage", RouteMeta.build(RouteType.ACTIVITY, LeavingMessageActivity.class, "/app/leavemessage", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/machines", RouteMeta.build(RouteType.ACTIVITY, MyCandyActivity.class, "/app/machines", "app", new HashMap<String, Integer>() {{put("baseSpeed", 8); }}, -1, Integer.MIN_VALUE));
    // Declares five extras. "isLogin" has type code 0, while "tab", "title", "subTab" and "url"
    // all have 8, so each name carries its own declared type rather than one type for the whole
    // route.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new HashMap<String, Integer>() {{put("isLogin", 0); put("tab", 8); put("title", 8); put("subTab", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/memberManagement", RouteMeta.build(RouteType.ACTIVITY, MemberManagementActivity.class, "/app/membermanagement", "app", new HashMap<String, Integer>() {{put("accountId", 8); put("groupId", 8); put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/neteaseNovel", RouteMeta.build(RouteType.ACTIVITY, NovelActivity.class, "/app/neteasenovel", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/phoneBinding", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneActivity.class, "/app/phonebinding", "app", new HashMap<String, Integer>() {{put("wxCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/phoneLogin", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/app/phonelogin", "app", null, -1, Integer.MIN_VALUE));
    // Declares three extras with two codes: both lists use 9, and "index" uses 3, the only use of
    // code 3 in this table.
    atlas.put("/app/picturePreview", RouteMeta.build(RouteType.ACTIVITY, PicturePreviewActivity.class, "/app/picturepreview", "app", new HashMap<String, Integer>() {{put("originalList", 9); put("index", 3); put("list", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/rewardVideo", RouteMeta.build(RouteType.ACTIVITY, RewardVideoActivity.class, "/app/rewardvideo", "app", new HashMap<String, Integer>() {{put("f", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/serchFriends", RouteMeta.build(RouteType.ACTIVITY, SerchFriendsActivity.class, "/app/serchfriends", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/settingPwd", RouteMeta.build(RouteType.ACTIVITY, HandlePasswordActivity.class, "/app/settingpwd", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/sign", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/app/sign", "app", new HashMap<String, Integer>() {{put("f", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/systemMessage", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/app/systemmessage", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/unbindDevice", RouteMeta.build(RouteType.ACTIVITY, UnbindDeviceActivity.class, "/app/unbinddevice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/updateInfoInput", RouteMeta.build(RouteType.ACTIVITY, UpdateInfoInputActivity.class, "/app/updateinfoinput", "app", new HashMap<String, Integer>() {{put("updateInfo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app/userinfo", "app", new HashMap<String, Integer>() {{put("userLever", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/app/wallet", "app", null, -1, Integer.MIN_VALUE));
    // The largest parameter map, with seven extras. "web" is the only name in the table declared
    // with code 10, "closebtn" uses 0, and the other five use 8.
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", new HashMap<String, Integer>() {{put("referer", 8); put("injectjs", 8); put("web", 10); put("f", 8); put("closebtn", 0); put("type", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Shares the single "auth" extra, declared with code 8, with /app/invitation.
    atlas.put("/app/wechatBinding", RouteMeta.build(RouteType.ACTIVITY, WechatBindingActivity.class, "/app/wechatbinding", "app", new HashMap<String, Integer>() {{put("auth", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithDrawActivity.class, "/app/withdraw", "app", null, -1, Integer.MIN_VALUE));
    // Last entry. Keys are in alphabetical order, which only aids reading, since lookup by key
    // does not depend on the order of these puts.
    atlas.put("/app/withdrawWithName", RouteMeta.build(RouteType.ACTIVITY, WithdrawWithNameActivity.class, "/app/withdrawwithname", "app", new HashMap<String, Integer>() {{put("amount", 8); put("id", 8); put("novice", 0); }}, -1, Integer.MIN_VALUE));
  }
}
