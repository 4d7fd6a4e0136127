/*
 * On inject, fills MyCandyActivity.mBaseSpeed from the launching intent's "baseSpeed" string
 * extra. target must be a MyCandyActivity, or the cast throws ClassCastException.
 */
package com.zaltafen.taoparadise.ui.bonus.candy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCandyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCandyActivity substitute = (MyCandyActivity)target;
    substitute.mBaseSpeed = substitute.getIntent().getStringExtra("baseSpeed");
  }
}
