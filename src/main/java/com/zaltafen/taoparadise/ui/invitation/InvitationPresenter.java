/*
 * Submits an invitation code as part of login. It hides the keyboard, requires a non-empty code
 * from the view, then calls UserApiImpl.login with the auth value and the code. It saves the login
 * data on success and otherwise shows an error.
 */
package com.zaltafen.taoparadise.ui.invitation;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.service.user.UserApiImpl;
import com.zaltafen.taoparadise.ui.login.LoginResultHandler;

public class InvitationPresenter extends BasePresenter<InvitationView> {

    private final UserApiImpl invitationApi;

    public InvitationPresenter() {
        invitationApi = new UserApiImpl();
    }

    @Override
    public void destroy() {
        invitationApi.release();
    }

    public void submitInvitation(String auth){
        ScreenUtils.hideKeyboardForActivity(getView().getActivity());

        if(!isCodeFilled()){
            return;
        }

        String inviteCode = getView().getInvitationCode();
        // On failure LoginResultHandler gets the first chance at the error; its message is toasted
        // only when that handler returns false.
        invitationApi.login(auth, inviteCode, (state, entry, response, err) -> {
            if (state && response != null) {
                LoginResultHandler.saveLoginInfo(response.getData());
            } else if (!LoginResultHandler.handleLoginError(err, entry)) {
                ToastUtils.showToast(err.getMessage());
            }
        });
    }

    private boolean isCodeFilled(){
        String inviteCode = getView().getInvitationCode();
        // Empty input shows the sure_invitation_code prompt and stops the submission before any
        // request is made.
        if (TextHelper.isEmpty(inviteCode)) {
            ToastUtils.showToastRes(R.string.sure_invitation_code);
            return false;
        }

        return true;
    }
}
