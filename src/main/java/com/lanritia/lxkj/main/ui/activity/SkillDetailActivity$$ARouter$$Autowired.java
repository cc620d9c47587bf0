/*
 * Fills SkillDetailActivity's skillId and isMine from the extras of the intent that launched it.
 */
package com.lanritia.lxkj.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkillDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkillDetailActivity substitute = (SkillDetailActivity)target;
    substitute.skillId = substitute.getIntent().getStringExtra("skillId");
    // If the intent has no "isMine" extra, the field keeps its current value.
    substitute.isMine = substitute.getIntent().getBooleanExtra("isMine", substitute.isMine);
  }
}
