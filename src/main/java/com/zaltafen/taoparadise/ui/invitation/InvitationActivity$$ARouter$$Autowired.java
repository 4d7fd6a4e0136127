/*
 * Copies the "auth" string extra from InvitationActivity's launching intent into its mAuth field
 * when ARouter injects that activity.
 */
package com.zaltafen.taoparadise.ui.invitation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    // A missing extra leaves mAuth null, because getStringExtra returns null for an absent key.
    substitute.mAuth = substitute.getIntent().getStringExtra("auth");
  }
}
