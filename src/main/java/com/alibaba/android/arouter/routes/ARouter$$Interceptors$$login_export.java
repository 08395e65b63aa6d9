/*
 * Registers LoginInterceptor with the router under key 10, the interceptor priority. Any other
 * interceptor put into this map under 10 would replace this one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.brivonex.login_export.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$login_export implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(10, LoginInterceptor.class);
  }
}
