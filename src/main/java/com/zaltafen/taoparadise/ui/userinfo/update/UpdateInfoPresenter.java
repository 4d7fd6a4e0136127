/*
 * Sends a nickname change through UserRepository and turns the result into view actions. On
 * success it shows a saved toast, hides the keyboard and finishes the screen. On failure it toasts
 * the returned message. destroy releases the repository this presenter holds.
 */
package com.zaltafen.taoparadise.ui.userinfo.update;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.user.UserApi;
import com.zaltafen.taoparadise.user.UserRepository;

public class UpdateInfoPresenter extends BasePresenter<UpdateInfoView> {

    UserRepository userInfoModel = new UserRepository();

    @Override
    public void destroy() {
        userInfoModel.release();
    }

    public void saveNickName(String nickName) {
        // Only the nickname is set on the outgoing bean.
        final UserInfoBean bean = new UserInfoBean();
        bean.setNickName(nickName);
        userInfoModel.updateUserInfo(bean, new UserApi.UserUpdateCallback() {

            @Override
            public UserInfoBean transform(UserInfoBean userInfo) {
                userInfo.setNickName(nickName);
                return userInfo;
            }

            @Override
            public void onResult(boolean success, String msg) {
                if (success) {
                    getView().showToast(R.string.candyp_tip_save_success);
                    // The cast requires the attached view to be a FragmentActivity.
                    ScreenUtils.hideKeyboardForActivity((FragmentActivity) getView());
                    getView().finish();
                } else {
                    // The failure message is shown exactly as the repository returned it.
                    getView().showToast(msg);
                }
            }
        });
    }
}
