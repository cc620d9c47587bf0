/*
 * Shows wallet totals read from GlobalInfo above a three-page pager of ProfitFragment pages tied
 * to a sliding tab strip. Three text views act as page headers: toColor turns the one for the
 * current page white and the others gray. Both the tab-select listener and the page-change
 * listener call toColor with the 1-based page number. The back view closes the screen and the cash
 * view opens CashActivity.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.ui.fragment.ProfitFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益
 */
@Route(path = "/mine/profit")
public class ProfitActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_profit)
    SlidingTabLayout stlProfit;
    @BindView(R2.id.tv_type1)
    TextView tvType1;
    @BindView(R2.id.tv_type2)
    TextView tvType2;
    @BindView(R2.id.tv_type3)
    TextView tvType3;
    @BindView(R2.id.vp_profit)
    ViewPager vpProfit;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;

    /**
     * Three empty titles: the list size sets the page count and the offscreen limit, while the tab
     * strip shows no text.
     */
    private List< String> classList = new ArrayList<>();

    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit;
    }

    @Override
    protected void initView() {
        titleText.setText("我的钱包");

        // Balances are read once here, so they do not change while the screen stays open.
        tvIntegral.setText(GlobalInfo.getBalance());
        tvType1.setText("我的收入\n￥" + GlobalInfo.getBalance1());
        tvType2.setText("我的支出\n￥" + GlobalInfo.getBalance2());
        tvType3.setText("我的提现\n￥" + GlobalInfo.getBalance3());
        // Page 0 is selected first, so header 1 starts highlighted.
        toColor(1);

        classList.clear();
        classList.add("");
        classList.add("");
        classList.add("");

        stlProfit.setTabSpaceEqual(true);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpProfit.setAdapter(mAdapter);
        // With a limit of 3 and 3 pages, every page stays created once it is loaded.
        vpProfit.setOffscreenPageLimit(classList.size());
        // The adapter is set first because the tab strip reads its tabs from the pager's adapter.
        stlProfit.setViewPager(vpProfit);

        vpProfit.setCurrentItem(0);

        stlProfit.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions are 0-based and toColor is 1-based; for example tab position 1
                // highlights tvType2.
                toColor(position + 1);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swiping pages does not go through onTabSelect, so this listener keeps the headers in
        // step with swipes too.
        vpProfit.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                toColor(position + 1);
            }
        });
    }

    @OnClick({R2.id.ll_back, R2.id.tv_cash})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();

        } else if (id == R.id.tv_cash) { //提现
            startActivity(new Intent(this, CashActivity.class));
        }
    }

    /**
     * Only 1, 2 and 3 change colors; any other value leaves all three headers as they are.
     */
    private void toColor(int type) {
        switch (type) {
            case 1:
                tvType1.setTextColor(getResources().getColor(R.color.white));
                tvType2.setTextColor(getResources().getColor(R.color.gray_33));
                tvType3.setTextColor(getResources().getColor(R.color.gray_33));
                break;

            case 2:
                tvType1.setTextColor(getResources().getColor(R.color.gray_33));
                tvType2.setTextColor(getResources().getColor(R.color.white));
                tvType3.setTextColor(getResources().getColor(R.color.gray_33));
                break;

            case 3:
                tvType1.setTextColor(getResources().getColor(R.color.gray_33));
                tvType2.setTextColor(getResources().getColor(R.color.gray_33));
                tvType3.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }


    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is created with its 0-based position, 0 to 2, as its only argument.
            return ProfitFragment.getInstance(position);
        }

        /**
         * Empty body: the fragment state adapter's own removal of pages is skipped.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
