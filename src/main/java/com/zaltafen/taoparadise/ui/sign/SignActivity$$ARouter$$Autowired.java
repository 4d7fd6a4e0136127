/*
 * Fills SignActivity's fields from the intent that launched it: inject reads the "f" string extra
 * into mFrom, which stays null when the extra is absent. inject must be passed a SignActivity,
 * because it casts the target.
 */
package com.zaltafen.taoparadise.ui.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.mFrom = substitute.getIntent().getStringExtra("f");
  }
}
