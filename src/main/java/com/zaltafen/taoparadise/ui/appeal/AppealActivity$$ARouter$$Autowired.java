/*
 * Fills AppealActivity's address and id fields from the launching intent's string extras of the
 * same names, as ARouter's injection step. The serialization service it looks up is not needed for
 * these two string fields.
 */
package com.zaltafen.taoparadise.ui.appeal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppealActivity substitute = (AppealActivity)target;
    // A missing extra leaves the field null.
    substitute.mAddress = substitute.getIntent().getStringExtra("address");
    substitute.mId = substitute.getIntent().getStringExtra("id");
  }
}
