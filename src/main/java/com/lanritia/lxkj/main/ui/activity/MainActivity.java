package com.lanritia.lxkj.main.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.frag.HallFragment;
import com.lanritia.lxkj.main.frag.InfoFragment;
import com.lanritia.lxkj.main.frag.MineFragment;
import com.lanritia.lxkj.main.frag.StudyFragment;

/**
 * The start: a logged-out user goes on to the login screen; a logged-in one gets the main screen,
 * its pages (hall, study, info, mine) behind the bottom tabs.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity {

    @BindView(R2.id.tv_main_hall)
    TextView tvMainHall;
    @BindView(R2.id.tv_main_study)
    TextView tvMainStudy;
    @BindView(R2.id.tv_main_info)
    TextView tvMainInfo;
    @BindView(R2.id.tv_main_mine)
    TextView tvMainMine;
    @BindView(R2.id.tv_main_count)
    TextView tvMainCount;

    private final Fragment[] tabs = new Fragment[4];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        if (!GlobalInfo.isLogin()) {
            ARouter.getInstance().build("/login/login").navigation();
            finish();
            return;
        }
        showTab(0);
    }

    /**
     * The page of a tab, made when the tab is first shown.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HallFragment();
            case 1:
                return new StudyFragment();
            case 2:
                return new InfoFragment();
            case 3:
                return new MineFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        if (tabs[index] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.fl_main, tabs[index]);
        }
        transaction.commit();
        current = index;
        TextView[] tabViews = {tvMainHall, tvMainStudy, tvMainInfo, tvMainMine};
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.app_color : R.color.gray_33));
        }
    }

    /**
     * Shows the number of orders in the hall on the hall's tab.
     */
    public void toCount(int count) {
        tvMainCount.setText(String.valueOf(count));
        tvMainCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.tv_main_hall, R2.id.tv_main_study, R2.id.tv_main_info, R2.id.tv_main_mine})
    public void onViewClicked(View view) {
        int id = view.getId();
        showTab(id == R.id.tv_main_hall ? 0 : id == R.id.tv_main_study ? 1 : id == R.id.tv_main_info ? 2 : 3);
    }
}
