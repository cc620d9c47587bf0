/*
 * Shows the user's recommendations in two swipeable tabs, one listing users and one listing
 * engineers, with a rules page opened from the title bar. initView fills classList with the two
 * tab titles. The pager adapter takes its page count and titles from that list, so the list is
 * filled before the adapter is attached.
 */
package com.lanritia.lxkj.mine.ui;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.ui.fragment.RecommendEngineerFragment;
import com.lanritia.lxkj.mine.ui.fragment.RecommendUserFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的推荐
 */
@Route(path = "/mine/recommend")
public class RecommendActivity extends BaseActivity {


    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.stl_recommend)
    SlidingTabLayout stlRecommend;
    @BindView(R2.id.vp_recommend)
    ViewPager vpRecommend;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles in page order; the list's size is the page count.
     */
    private List<String> classList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {
        titleText.setText("我的推荐");
        tvRight.setText("推荐规则");
        tvRight.setVisibility(View.VISIBLE);

        // Clearing first keeps the titles from doubling if initView runs again.
        classList.clear();
        classList.add("用户列表");
        classList.add("工程师列表");

        stlRecommend.setTabSpaceEqual(true);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpRecommend.setAdapter(mAdapter);
        // With a limit of 2 and only two pages, both fragments stay alive while the user swipes.
        vpRecommend.setOffscreenPageLimit(2);
        // The tab strip reads its titles from the pager's adapter, so the adapter is set first.
        stlRecommend.setViewPager(vpRecommend);

        vpRecommend.setCurrentItem(0);
    }

    @OnClick({R2.id.ll_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            // Closes this screen through the shared activity manager rather than calling finish
            // directly.
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            ARouter.getInstance().build("/main/webview")
                    .withString("title", "推荐规则")
                    .withString("url", "http://203.0.113.10/supplyanddemand/display/agreement?id=9")
                    .navigation();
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
            // Each page gets its position + 1, so the user list receives 1 and the engineer list
            // 2. Any other position returns null, but with two titles the pager never asks for
            // one.
            if (position == 0) {
                return RecommendUserFragment.getInstance(position + 1);
            } else if (position == 1) {
                return RecommendEngineerFragment.getInstance(position + 1);
            }


            return null;
        }

        /**
         * Not calling super leaves the fragment in place when the pager lets a page go, so the
         * page keeps its state when the user returns.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }
    }

}
