/*
 * Copies the intent's string extra "f" into RewardVideoActivity.mFrom when ARouter.inject runs on
 * that activity.
 */
package com.zaltafen.taoparadise.ui.reward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RewardVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardVideoActivity substitute = (RewardVideoActivity)target;
    // Becomes null when the extra is absent. That null then reaches the show report and the reward
    // event.
    substitute.mFrom = substitute.getIntent().getStringExtra("f");
  }
}
