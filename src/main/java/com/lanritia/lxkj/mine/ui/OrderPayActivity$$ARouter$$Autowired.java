/*
 * Copies OrderPayActivity's launch parameters from its intent into the activity's fields when
 * ARouter injects it. Each of the five string extras is read under the same key as its field, and
 * an absent extra leaves its field null.
 */
package com.lanritia.lxkj.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an OrderPayActivity, otherwise a ClassCastException is
    // thrown.
    OrderPayActivity substitute = (OrderPayActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.goodsImage = substitute.getIntent().getStringExtra("goodsImage");
    substitute.goodsName = substitute.getIntent().getStringExtra("goodsName");
    substitute.goodsPrice = substitute.getIntent().getStringExtra("goodsPrice");
    substitute.goodsPrice1 = substitute.getIntent().getStringExtra("goodsPrice1");
  }
}
