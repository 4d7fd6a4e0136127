/*
 * Fills ShareActivity.mFrom from the intent's string extra "f" when inject is called; the target
 * must be a ShareActivity, or the cast throws.
 */
package com.zaltafen.taoparadise.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.mFrom = substitute.getIntent().getStringExtra("f");
  }
}
