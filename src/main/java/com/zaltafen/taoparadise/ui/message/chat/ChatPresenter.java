/*
 * Presenter for the chat screen that works with group chats only. It checks the group through the
 * account service, and once that check reports true it enables member-management navigation from
 * avatar taps and asks the view to refresh its toolbar. It also forwards one event code to
 * reporting and releases the service on destroy.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.commonlibrary.util.StringUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.account.AccountService;
import com.zaltafen.taoparadise.account.AccountServiceImpl;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;
import com.zaltafen.taoparadise.ui.message.provider.GroupMemberManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatPresenter extends BasePresenter<ChatView> implements MvpPresenter<ChatView> {

    private AccountService groupService;
    /**
     * Set only by a true result from onCreate's check; until then avatar taps do nothing.
     */
    private boolean memberInfoLoaded;

    public ChatPresenter() {
        groupService = new AccountServiceImpl();
    }

    @Override
    public void destroy() {
        // Releases the account service created in the constructor.
        groupService.release();
    }

    public void onCreate() {
        if (!view.isGroup()) {
            return;
        }
        groupService.checkPhoneBound(view.getGroupId(), (success, data, msg, code) -> {
            // data is a Boolean, and the null check guards its unboxing.
            if (success && data != null && data) {
                memberInfoLoaded = true;
                view.setToolBarAfterGetData();
            }
        });
    }

    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        MessageInfo info = (MessageInfo) adapter.getData().get(position);
        if (view.getId() == R.id.messagereceive_head_portrait_iv) {
            // Only taps on other members' messages in a group count, and only after the check has
            // passed. The sender id must also be all digits.
            if (memberInfoLoaded && !info.isSelf() && info.isGroup()) {
                String memberId = info.getFromUser();
                if (!StringUtils.isDigitsOnly(memberId)) {
                    return;
                }
                ChatInfo memberInfo = new ChatInfo();
                // The nickname is filled in only when the member is cached; the id is always set.
                GroupMemberInfoBean bean = GroupMemberManager.getInstance().getMemberInfo(memberId);
                if (bean != null) {
                    memberInfo.setChatName(bean.getNickName());
                }
                memberInfo.setId(memberId);
                RouteNavigator.openMemberManagement(this.view.getGroupId(), memberId, memberInfo);
            }
        }
    }

    public void handleEvent(int event) {
        // Event 6014 is reported under code 320026; all other events are ignored.
        if (event == 6014) {
            ReportHelper.reportEvent(320026);
        }
    }
}
