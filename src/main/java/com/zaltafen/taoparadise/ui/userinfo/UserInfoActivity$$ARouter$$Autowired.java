/*
 * Copies the "userLever" string extra from the launching intent into UserInfoActivity.mUserLever
 * when ARouter injects the activity.
 */
package com.zaltafen.taoparadise.ui.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a UserInfoActivity, or this cast throws ClassCastException.
    UserInfoActivity substitute = (UserInfoActivity)target;
    // A missing extra leaves mUserLever null.
    substitute.mUserLever = substitute.getIntent().getStringExtra("userLever");
  }
}
