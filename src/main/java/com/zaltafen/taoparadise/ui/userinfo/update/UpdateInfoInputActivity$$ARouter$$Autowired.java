/*
 * Copies the "updateInfo" string extra from the launching intent of an UpdateInfoInputActivity
 * into its updateInfo field.
 */
package com.zaltafen.taoparadise.ui.userinfo.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateInfoInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and a missing extra leaves
    // updateInfo null.
    UpdateInfoInputActivity substitute = (UpdateInfoInputActivity)target;
    substitute.updateInfo = substitute.getIntent().getStringExtra("updateInfo");
  }
}
