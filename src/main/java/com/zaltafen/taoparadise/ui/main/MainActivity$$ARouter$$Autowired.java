/*
 * Fills a MainActivity's routing fields from its current intent: the tab, subTab, url and title
 * string extras and the isLogin flag. A missing string extra sets its field to null, while a
 * missing isLogin keeps the field's current value.
 */
package com.zaltafen.taoparadise.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.mTabFrom = substitute.getIntent().getStringExtra("tab");
    substitute.mSubTab = substitute.getIntent().getStringExtra("subTab");
    substitute.mIsLogin = substitute.getIntent().getBooleanExtra("isLogin", substitute.mIsLogin);
    substitute.mPushUrl = substitute.getIntent().getStringExtra("url");
    substitute.mPushTitle = substitute.getIntent().getStringExtra("title");
  }
}
