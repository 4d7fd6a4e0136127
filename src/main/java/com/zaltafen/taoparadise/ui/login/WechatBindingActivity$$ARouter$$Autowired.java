/*
 * Fills WechatBindingActivity.mAuth from the launching intent's "auth" string extra when ARouter
 * injects the activity; mAuth is null if that extra is missing.
 */
package com.zaltafen.taoparadise.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WechatBindingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WechatBindingActivity substitute = (WechatBindingActivity)target;
    substitute.mAuth = substitute.getIntent().getStringExtra("auth");
  }
}
