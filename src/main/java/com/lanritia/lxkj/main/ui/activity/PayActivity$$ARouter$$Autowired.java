/*
 * Copies the orderNum and orderMoney string extras from a PayActivity's starting intent into the
 * matching fields. A missing extra sets its field to null, replacing the "" default.
 */
package com.lanritia.lxkj.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.orderMoney = substitute.getIntent().getStringExtra("orderMoney");
  }
}
