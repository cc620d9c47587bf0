/*
 * Shows service orders in tabs, one OrderDemandFragment per label in the order string array, with
 * a SlidingTabLayout bound to the ViewPager. Both the tab titles and the page count come from
 * classList, which initView fills before setting the adapter.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.ui.fragment.OrderDemandFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/mine/order/demand")
public class OrderDemandActivity extends BaseActivity {


    /**
     * The binding annotations use R2 ids, which ButterKnife needs in library modules, where R
     * fields are not compile-time constants.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R2.id.vp_order)
    ViewPager vpOrder;
    private MyPagerAdapter mAdapter;
    /**
     * Tab labels read by getCount and getPageTitle, so the list must be filled before setAdapter
     * is called.
     */
    private List<String> classList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        titleText.setText("呼叫服务订单");

        String[] labels = getResources().getStringArray(R.array.order);
        classList.addAll(Arrays.asList(labels));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(mAdapter);
        // Keeps up to 6 pages on each side of the current one alive, so switching tabs within that
        // range does not recreate the fragments.
        vpOrder.setOffscreenPageLimit(6);
        // setViewPager comes after setAdapter, so the tab strip can read the page count and titles
        // from the adapter.
        stlOrder.setViewPager(vpOrder);
        vpOrder.setCurrentItem(0);
    }


    @OnClick(R2.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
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
            // The fragment argument is shifted by one: tab 0 gets -1, tab 1 gets 0, tab 2 gets 1,
            // and so on.
            return OrderDemandFragment.getInstance(position - 1);
        }

        /**
         * The body is empty, so the superclass step that removes a page's fragment does not run
         * when that page leaves the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
