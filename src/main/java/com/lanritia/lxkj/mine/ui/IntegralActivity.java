/*
 * Shows the user's points total and three tabbed pages of point records, each page an
 * IntegralFragment. The titles array drives the pager: its length gives the page count and the
 * offscreen limit. Each page's position minus one becomes the fragment's type, so tab 0 asks for
 * -1, tab 1 for 0 and tab 2 for 1.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.ui.fragment.IntegralFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的积分: the points total and the points records, all of them or those gained (type 0) or
 * spent (type 1).
 */
@Route(path = "/mine/integral")
public class IntegralActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.stl_integral)
    SlidingTabLayout stlIntegral;
    @BindView(R2.id.vp_integral)
    ViewPager vpIntegral;

    /**
     * The order must match the mapping in getItem: index 0 loads type -1, index 1 loads type 0 and
     * index 2 loads type 1.
     */
    private final String[] titles = {"全部", "获得", "消耗"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        titleText.setText("我的积分");
        // Shows the value cached in GlobalInfo; this screen makes no request, so the figure is
        // whatever was stored before it opened.
        tvIntegral.setText(GlobalInfo.getIntegrals());
        stlIntegral.setTabSpaceEqual(true);
        vpIntegral.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Title lookup by the same position the pager uses; the tab layout reads these
                // labels.
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // -1: no type, all records
                return IntegralFragment.getInstance(position - 1);
            }
        });
        // With a limit equal to the page count, all three fragments stay alive once created, so
        // switching tabs does not rebuild them or reload their records.
        vpIntegral.setOffscreenPageLimit(titles.length);
        // The tab layout reads its count and titles from the pager's adapter, so this must come
        // after setAdapter.
        stlIntegral.setViewPager(vpIntegral);
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        ViewManager.getInstance().finishActivity();
    }
}
