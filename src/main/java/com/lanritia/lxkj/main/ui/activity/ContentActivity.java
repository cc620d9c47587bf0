/*
 * Shows a single string from the starting intent under a fixed title, with a back row that closes
 * the screen.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;

/**
 * The full text of an order's description, from the extra "content".
 */
public class ContentActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    protected void initView() {
        titleText.setText("订单描述");
        // A missing "content" extra yields null, which TextView shows as empty text.
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        // Closes through ViewManager like the other screens here, not through finish().
        ViewManager.getInstance().finishActivity();
    }
}
