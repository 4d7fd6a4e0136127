/*
 * Static helpers that turn each in-app destination into an ARouter path plus extras, so callers
 * never build routes themselves. ARouter runs RouterIntercept on these navigations, which may
 * redirect to login or cancel them depending on the path and on an isLogin extra or query flag. A
 * few helpers open a screen for a result with a request code, which the calling Activity receives
 * in onActivityResult. The chat helpers first run AccountManager's login flow and navigate only on
 * success. openExternalUri is the one helper that leaves ARouter and hands the link to the system.
 */
package com.zaltafen.taoparadise.ui.schema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.account.AccountManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

/**
 * Description: 全APP跳转管理
 */

public class RouteNavigator {
    /**
     * /app/neteaseNovel is on RouterIntercept's login list, so a logged-out user is sent to login
     * instead.
     */
    public static void openNeteaseNovel() {
        ARouter.getInstance().build("/app/neteaseNovel").navigation();
    }

    /**
     * index is expected to be a position inside list; it is passed through unchanged.
     */
    public static void openPicturePreview(int index, ArrayList<String> list) {
        ARouter.getInstance().build("/app/picturePreview")
                .withInt("index", index)
                .withStringArrayList("list", list)
                .navigation();
    }

    /**
     * Same screen as openPicturePreview, with a second list added under the key originalList.
     */
    public static void openPicturePreviewWithOriginal(int index, ArrayList<String> list, ArrayList<String> originalList) {
        ARouter.getInstance().build("/app/picturePreview")
                .withInt("index", index)
                .withStringArrayList("list", list)
                .withStringArrayList("originalList", originalList)
                .navigation();
    }


    /**
     * f travels as a string extra; this route needs login, must wait out the ad cooldown, and
     * after RouterIntercept's checks is handed on to SlideInterceptor.
     */
    public static void openRewardVideo(String f) {
        ARouter.getInstance().build("/app/rewardVideo").withString("f", f).navigation();
    }

    public static void openSearchFriends() {
        ARouter.getInstance().build("/app/serchFriends").navigation();
    }

    public static void openSetting() {
        ARouter.getInstance().build("/app/setting").navigation();
    }

    public static void openSettingPwd() {
        ARouter.getInstance().build("/app/settingPwd").navigation();
    }

    public static void openActivityImage() {
        ARouter.getInstance().build("/app/activityImage").navigation();
    }

    public static void openSystemMessage() {
        ARouter.getInstance().build("/app/systemMessage").navigation();
    }

    public static void openUnbindDevice() {
        ARouter.getInstance().build("/app/unbindDevice").navigation();
    }

    public static void openUpdateInfoInput(String updateInfo) {
        ARouter.getInstance().build("/app/updateInfoInput").withString("updateInfo", updateInfo).navigation();
    }

    /**
     * Routes an app link through ARouter by URI; null or empty input does nothing. A query
     * parameter isLogin=true makes RouterIntercept require login first.
     */
    public static void openUri(String uri) {
        if (!TextHelper.isEmpty(uri)) {
            ARouter.getInstance().build(Uri.parse(uri)).navigation();
        }
    }

    /**
     * Asks the system for any activity able to view the URI. When none resolves, only URIs
     * beginning with mqqopensdkapi get feedback, a not-installed toast; any other unresolved URI
     * is dropped without a message. Empty input returns at once.
     */
    public static void openExternalUri(Context context, String uri) {

        if (TextHelper.isEmpty(uri)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else if (uri.startsWith("mqqopensdkapi")) {
            ToastUtils.showToastRes(R.string.not_install_qq);
        }
    }

    public static void openUserInfo(String userLever) {
        ARouter.getInstance().build("/app/userInfo").withString("userLever", userLever).navigation();
    }


    /**
     * /app/wallet is on RouterIntercept's login list, so a logged-out user lands on login instead.
     */
    public static void openWallet() {
        ARouter.getInstance().build("/app/wallet").navigation();
    }


    /**
     * /app/web takes either a parcelable bean under "web" or a plain url string, as in openWebUrl;
     * openWebUrlWithFrom adds f as well.
     */
    public static void openWebChannel(WebChannelBean bean) {
        ARouter.getInstance().build("/app/web").withParcelable("web", bean).navigation();
    }


    public static void openWebUrl(String url) {
        ARouter.getInstance().build("/app/web").withString("url", url).navigation();
    }

    public static void openWebUrlWithFrom(String url, String f) {
        ARouter.getInstance().build("/app/web").withString("url", url).withString("f", f).navigation();
    }

    public static void openWithdraw() {
        ARouter.getInstance().build("/app/withdraw").navigation();
    }

    /**
     * Opened for a result with request code 2 on activity; withdrawId, the novice flag and
     * minWithdrawText reach the screen under the keys id, novice and amount.
     */
    public static void openWithdrawWithName(Activity activity, String withdrawId, boolean noviceWithdraw, String minWithdrawText) {
        ARouter.getInstance().build("/app/withdrawWithName")
                .withString("id", withdrawId)
                .withBoolean("novice", noviceWithdraw)
                .withString("amount", minWithdrawText)
                .navigation(activity, 2);
    }

    /**
     * Request code 3 comes back to activity; SettingPresenter finishes the settings screen when
     * this screen returns RESULT_OK.
     */
    public static void openAccountUnbind(Activity activity) {
        ARouter.getInstance().build("/app/accountUnbind")
                .navigation(activity, 3);
    }

    public static void openAppeal(String appealId, String message) {
        ARouter.getInstance().build("/app/appeal").withString("id", appealId).withString("address", message).navigation();
    }

    public static void openBeansDetails() {
        ARouter.getInstance().build("/app/beansDetails").navigation();
    }

    public static void openPhoneBinding(String wxCode) {
        ARouter.getInstance().build("/app/phoneBinding").withString("wxCode", wxCode).navigation();
    }

    /**
     * Sets isLogin=true in the extras, so RouterIntercept.checkLoginPaths demands login for
     * /app/main even though that path is not on its list.
     */
    public static void openBonusMain() {
        ARouter.getInstance().build("/app/main").withString("tab", "bonus").withBoolean("isLogin", true).navigation();
    }

    public static void openBonusRank() {
        ARouter.getInstance().build("/app/bonusRank").navigation();
    }

    public static void openCandyDetails() {
        ARouter.getInstance().build("/app/candyDetails").navigation();
    }

    public static void openCandyInfo() {

        ARouter.getInstance().build("/app/candyInfo").navigation();
    }

    /**
     * Runs AccountManager's login flow first and opens the chat only when its callback reports
     * success; on failure nothing opens.
     */
    public static void openChatWithLogin(FragmentActivity activity, ChatInfo info) {
        AccountManager.getInstance().login(activity, (result, isSuccess) -> {
            if (isSuccess) {
                ARouter.getInstance().build("/app/chat").withSerializable("bean", info).navigation();
            }
        });
    }

    /**
     * isGroup picks a Group or a C2C conversation type; the ChatInfo is filled in before login
     * starts, so the lambda captures a finished object.
     */
    public static void openChatWithInfo(FragmentActivity activity, String chatId, String chatName, boolean isGroup) {
        ChatInfo info = new ChatInfo();
        info.setType(isGroup ? TIMConversationType.Group : TIMConversationType.C2C);
        info.setId(chatId);
        info.setChatName(chatName);
        AccountManager.getInstance().login(activity, (result, isSuccess) -> {
            if (isSuccess) {
                ARouter.getInstance().build("/app/chat").withSerializable("bean", info).navigation();
            }
        });
    }

    public static void openDividendMill() {
        ARouter.getInstance().build("/app/dividendMill").navigation();
    }

    public static void openElementDividend(String machineRecordId, String machineName) {
        ARouter.getInstance().build("/app/dividendElement").withString("machineRecordId", machineRecordId).withString("machineName", machineName).navigation();
    }

    public static void openGiving() {
        ARouter.getInstance().build("/app/giving").navigation();
    }

    public static void openGivingDetail(String id) {
        ARouter.getInstance().build("/app/givingDetail").withString("id", id).navigation();
    }

    public static void openInvitation(String auth) {
        ARouter.getInstance().build("/app/invitation").withString("auth", auth).navigation();
    }

    public static void openLeaveMessage() {
        ARouter.getInstance().build("/app/leaveMessage").navigation();
    }

    /**
     * Every entry into login passes RouterIntercept.checkLoginPage, which lets only the first one
     * through while LoginState is set.
     */
    public static void openLogin() {
        ARouter.getInstance().build("/app/login").navigation();
    }

    public static void openPhoneLogin() {
        ARouter.getInstance().build("/app/phoneLogin").navigation();
    }

    public static void openWechatBinding(String auth) {
        ARouter.getInstance().build("/app/wechatBinding").withString("auth", auth).navigation();
    }

    /**
     * "--" fills baseSpeed when no speed is known; openMachinesWithSpeed uses the same text for a
     * null or empty speed, so "" becomes "--".
     */
    public static void openMachines() {
        ARouter.getInstance().build("/app/machines").withString("baseSpeed", "--").navigation();
    }

    public static void openMachinesWithSpeed(String speed) {
        speed = TextHelper.isEmpty(speed) ? "--" : speed;
        ARouter.getInstance().build("/app/machines").withString("baseSpeed", speed).navigation();
    }

    /**
     * Reopens the main screen on its home tab; unlike openBonusMain it sets no isLogin flag, so no
     * login is forced.
     */
    public static void openHomeTab() {
        ARouter.getInstance().build("/app/main").withString("tab", "home").navigation();
    }

    public static void openMemberManagement(String groupId, String accountId, ChatInfo info) {
        ARouter.getInstance().build("/app/memberManagement")
                .withString("groupId", groupId)
                .withString("accountId", accountId)
                .withSerializable("bean", info)
                .navigation();
    }

    public static void openFriends() {
        ARouter.getInstance().build("/app/friends").navigation();
    }
}
