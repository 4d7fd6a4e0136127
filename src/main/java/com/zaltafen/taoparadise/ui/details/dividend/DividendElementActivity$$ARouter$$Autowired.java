/*
 * Copies the machineRecordId and machineName string extras from the launching Intent into
 * DividendElementActivity's fields, after casting the passed target to that activity.
 */
package com.zaltafen.taoparadise.ui.details.dividend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DividendElementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DividendElementActivity substitute = (DividendElementActivity)target;
    substitute.mMachineId = substitute.getIntent().getStringExtra("machineRecordId");
    substitute.mMachineName = substitute.getIntent().getStringExtra("machineName");
  }
}
