/*
 * Copies the "wxCode" intent extra into BindingPhoneActivity.mWxCode when inject runs. The target
 * must be a BindingPhoneActivity, or the cast throws.
 */
package com.zaltafen.taoparadise.ui.login.binding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindingPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindingPhoneActivity substitute = (BindingPhoneActivity)target;
    // getStringExtra returns null when the extra is missing, so mWxCode can be null.
    substitute.mWxCode = substitute.getIntent().getStringExtra("wxCode");
  }
}
