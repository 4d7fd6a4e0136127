/*
 * Registers RouterIntercept as the interceptor under priority key 7 in the caller's map; a later
 * put with key 7 would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.zaltafen.taoparadise.ui.schema.RouterIntercept;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(7, RouterIntercept.class);
  }
}
