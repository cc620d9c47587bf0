/*
 * Shows a tabbed news screen whose tabs come from the server. initView hides the back button, sets
 * a bold title and requests the category list. On success it builds classList as one fixed leading
 * entry followed by the server's entries. It then installs a pager adapter that makes one
 * InfoItemFragment per entry, keyed by its type id, and links the tab strip to the pager.
 */
package com.lanritia.lxkj.main.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.entity.ClassBean;
import com.lanritia.lxkj.main.ui.fragment.InfoItemFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseLazyFragment {

    @BindView(R2.id.ll_back)
    LinearLayout llBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_info)
    SlidingTabLayout stlInfo;
    @BindView(R2.id.vp_info)
    ViewPager vpInfo;
    private MyPagerAdapter mAdapter;

    /**
     * Shared with MyPagerAdapter, whose count, titles and pages are all read from this list.
     */
    private List<ClassBean.DataListBean> classList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_info;
    }

    @Override
    protected void initView() {
        llBack.setVisibility(View.GONE);
        titleText.setText("行业资讯");
        titleText.getPaint().setFakeBoldText(true);

        getClassList();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    private void getClassList() {
        final HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/informationsTypeList")
                .bodyType(DataType.JSON_OBJECT, ClassBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build();
        client.postJson(new OnResultListener<ClassBean>() {
            @Override
            public void onSuccess(ClassBean result) {
                if ("0".equals(result.getResult())) {
                    classList.clear();
                    // A leading entry with an empty type id is added before the server entries, so
                    // the first tab exists even when the server returns none.
                    ClassBean.DataListBean firstBean = new ClassBean.DataListBean();
                    firstBean.setName("推荐");
                    firstBean.setTypeid("");
                    classList.add(firstBean);
                    classList.addAll(result.getDataList());

                    // A new adapter is built for each successful reply, replacing any earlier one.
                    mAdapter = new MyPagerAdapter(getChildFragmentManager());
                    vpInfo.setAdapter(mAdapter);
                    // The limit equals the tab count so every page stays loaded: with 5 server
                    // categories there are 6 tabs and the limit is 6.
                    vpInfo.setOffscreenPageLimit(classList.size());
                    // The tab strip takes its titles from the pager's adapter, so the adapter has
                    // to be set before this call.
                    stlInfo.setViewPager(vpInfo);
                    vpInfo.setCurrentItem(0);
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }

            @Override
            public void onError(int errorType, String message) {
                ToastUtils.showShortToast(message);
            }

        });
    }


    /**
     * Pages are built on demand from classList: each position gets a fresh InfoItemFragment with
     * that entry's type id and uses the entry's name as its tab title.
     */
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
            return classList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return InfoItemFragment.getInstance(classList.get(position).getTypeid());
        }

        /**
         * Overridden without calling super, so pages are not removed when they leave the offscreen
         * range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
