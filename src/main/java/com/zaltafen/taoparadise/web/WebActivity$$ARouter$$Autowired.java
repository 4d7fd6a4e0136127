/*
 * ARouter injector that copies intent extras into the WebActivity fields whose @Autowired names
 * match the extra keys, with the activity passed in as the target.
 */
package com.zaltafen.taoparadise.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.mFrom = substitute.getIntent().getStringExtra("f");
    substitute.mType = substitute.getIntent().getStringExtra("type");
    // The boolean extra falls back to the field's current value, so an absent closebtn key leaves
    // mCloseBtn unchanged.
    substitute.mCloseBtn = substitute.getIntent().getBooleanExtra("closebtn", substitute.mCloseBtn);
    // Null when no web extra is present, a case WebActivity handles by building its own bean.
    substitute.mWebChannelBean = substitute.getIntent().getParcelableExtra("web");
    substitute.mReferer = substitute.getIntent().getStringExtra("referer");
    substitute.mInjectJsUrl = substitute.getIntent().getStringExtra("injectjs");
  }
}
