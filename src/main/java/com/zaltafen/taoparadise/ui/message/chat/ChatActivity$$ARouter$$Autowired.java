/*
 * Fills ChatActivity's conversation info from the Intent that launched it: inject casts the target
 * to ChatActivity, fetches the router's serialization service, and stores the Serializable extra
 * under key "bean" into mChatInfo.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.mChatInfo = (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo) substitute.getIntent().getSerializableExtra("bean");
  }
}
