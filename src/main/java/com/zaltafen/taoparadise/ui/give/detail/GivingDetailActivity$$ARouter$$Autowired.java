/*
 * Fills the routed activity's fields from its launch intent: inject casts the target to
 * GivingDetailActivity and copies the "id" string extra into mId, after fetching a
 * SerializationService through the router.
 */
package com.zaltafen.taoparadise.ui.give.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GivingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GivingDetailActivity substitute = (GivingDetailActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("id");
  }
}
