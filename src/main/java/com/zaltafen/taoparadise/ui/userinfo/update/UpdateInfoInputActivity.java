/*
 * Shows one text field prefilled with the passed-in updateInfo and saves an edited value as the
 * nickname through UpdateInfoPresenter. The toolbar's save action first checks that the field is
 * not empty. It then sends the text to the presenter only when it differs from the value captured
 * in onCreate. Otherwise it hides the keyboard and closes. The presenter reports back through the
 * showToast and finish methods of UpdateInfoView.
 */
package com.zaltafen.taoparadise.ui.userinfo.update;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route(path = "/app/updateInfoInput")
public class UpdateInfoInputActivity extends BaseMvpActivity<UpdateInfoPresenter> implements UpdateInfoView {

    @BindView(R.id.mInputInfo)
    ClearEditText mInputInfo;

    /**
     * Assigned directly by UpdateInfoInputActivity$$ARouter$$Autowired.inject from the extra of
     * the same name, and stays null when that extra is absent.
     */
    @Autowired(name = "updateInfo")
    public String updateInfo; // 配置自动装配

    /**
     * Hint text, which is also the toast shown when saving with an empty field.
     */
    private String inputHint;
    /**
     * Field text captured after prefill, so an unchanged value closes the screen without a save
     * request.
     */
    private String beforeInoutInfo;

    /**
     * Returns false and toasts the hint when TextHelper.isEmpty reports the field empty, and true
     * otherwise.
     */
    private boolean checkValue() {
        String input = mInputInfo.getText().toString();
        if (TextHelper.isEmpty(input)) {
            showToast(inputHint);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initToolBar(ToolBar mToolBar) {
        mToolBar.newBuilder().setTitle(getString(R.string.update_info_button)).setRightTitle(getString(R.string.save_button)).setShadowGone(false)
                .setToolbarRightListener(v -> {
                    if (checkValue()) {
                        // Only changed text reaches the presenter, which closes the screen itself
                        // on success; for example, prefilled "Tom" saved as "Tom" just hides the
                        // keyboard and finishes.
                        if (!mInputInfo.getText().toString().equals(beforeInoutInfo))
                            mPresenter.saveNickName(mInputInfo.getText().toString());
                        else {
                            ScreenUtils.hideKeyboardForActivity(UpdateInfoInputActivity.this);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inputHint = getString(R.string.input_obtain_hint);
        // mInputInfo is used right after super.onCreate, so it must be bound by then; only a
        // non-empty value is prefilled.
        if (!TextHelper.isEmpty(updateInfo)) {
            mInputInfo.setText(updateInfo + "");
            // Puts the cursor after the last character, for example at index 3 for "Tom".
            mInputInfo.setSelection(mInputInfo.getText().toString().length());
        }

        mInputInfo.setHint(inputHint);
        // Equals the prefilled value, or the empty field's text when nothing was passed.
        beforeInoutInfo = mInputInfo.getText().toString();
    }

    @NonNull
    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showToast(@StringRes int message) {
        ToastUtils.showToastRes(message);
    }
}
