/*
 * Fills the activity's route fields from its launch intent: "id" and "amount" become null when
 * missing, while "novice" keeps the field's current value, which is false unless it was set
 * earlier.
 */
package com.zaltafen.taoparadise.ui.withdraw_certify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawWithNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawWithNameActivity substitute = (WithdrawWithNameActivity)target;
    substitute.mWithdrawId = substitute.getIntent().getStringExtra("id");
    // The field's current value serves as the default when the extra is missing.
    substitute.mNovice = substitute.getIntent().getBooleanExtra("novice", substitute.mNovice);
    substitute.mAmount = substitute.getIntent().getStringExtra("amount");
  }
}
