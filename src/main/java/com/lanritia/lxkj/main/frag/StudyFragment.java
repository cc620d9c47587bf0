/*
 * Shows skill-learning content as a tabbed pager with one page per category fetched from the
 * server, plus a search box and a time or popularity sort choice. The category list is loaded once
 * from initView. Each page is built from its category id, the search text and the sort value at
 * the moment it is created. Picking a sort or searching calls setRefresh, which swaps in a new
 * adapter so every page is rebuilt with the new inputs while the selected tab stays the same.
 */
package com.lanritia.lxkj.main.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.SelectedDialog;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.entity.SkillsClassBean;
import com.lanritia.lxkj.main.ui.fragment.StudyItemFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseLazyFragment {

    @BindView(R2.id.stl_study)
    SlidingTabLayout stlStudy;

    @BindView(R2.id.et_study)
    EditText etStudy;

    @BindView(R2.id.vp_study)
    ViewPager vpStudy;

    private MyPagerAdapter mAdapter;

    /**
     * "0" sorts by time and "1" by popularity, matching the order of the two navigationList
     * labels.
     */
    private String sort = "0";//排序
    private SelectedDialog selectedDialog;
    private List<String> navigationList = new ArrayList<>();

    private List<SkillsClassBean.DataListBean> classList = new ArrayList<>();
    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_study;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void initView() {
        // The label order decides the position the dialog returns, which the click handler maps to
        // the sort value.
        navigationList.add("时间排序");
        navigationList.add("热度排序");
        getClassList();
    }


    @OnClick({R2.id.tv_xiala, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.tv_xiala){
            selectedDialog = new SelectedDialog(getActivity(), new SelectedDialog.SelectedListener() {
                @Override
                public void setActivityText(int position) {
                    // Positions other than 0 and 1 leave the sort and pages unchanged.
                    switch (position){
                        case 0:
                            sort = "0";
                            setRefresh();
                            break;
                        case 1:
                            sort = "1";
                            setRefresh();
                            break;
                    }
                }
            },R.style.custom_dialog,navigationList);
            selectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            selectedDialog.show();
        }else if(id == R.id.tv_search){
            hideKeyboard(etStudy);
            // An empty box does not reload, so clearing the text and searching keeps the previous
            // query in the pages until the next rebuild.
            if(!(etStudy.getText().toString().equals(""))){
                setRefresh();
            }
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    //每个分类一页，按分类 id、搜索词和排序加载
    private class MyPagerAdapter extends FragmentStatePagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position){
            // Tab titles are the category names; SlidingTabLayout reads them when setViewPager
            // binds the pager.
            return classList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // The search text and sort are read here, so a page keeps the values it was created
            // with until the adapter is replaced.
            return StudyItemFragment.getInstance(classList.get(position).getTid(),etStudy.getText().toString(),sort);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //翻页时不销毁item，换掉适配器时才移除旧页
            if (this != mAdapter) {
                super.destroyItem(container, position, object);
            }
        }
    }

    //获取分类
    private void getClassList(){
        NullJsonBean nullJsonBean = new NullJsonBean();
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/getskillstype")
                .bodyType(DataType.JSON_OBJECT,SkillsClassBean.class)
                .paramsJson(new Gson().toJson(nullJsonBean))
                .build();

        httpClient.postJson(new OnResultListener<SkillsClassBean>() {

            @Override
            public void onSuccess(SkillsClassBean skillsClassBean) {
                if("0".equals(skillsClassBean.getResult())){

                    // Cleared before refilling so a repeated load does not duplicate tabs.
                    classList.clear();
                    classList.addAll(skillsClassBean.getDataList());

                    mAdapter = new MyPagerAdapter(getChildFragmentManager());
                    vpStudy.setAdapter(mAdapter);
                    // An offscreen limit equal to the category count keeps every page alive
                    // instead of recreating it on swipe.
                    vpStudy.setOffscreenPageLimit(classList.size());

                    //绑定
                    stlStudy.setViewPager(vpStudy);
                    vpStudy.setCurrentItem(0);
                }else{
                    ToastUtils.showShortToast(skillsClassBean.getResultNote());
                }
            }


            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(message);
            }
        });
    }

    private void setRefresh(){
        // Saved before the swap because setAdapter resets the pager to its first page; the index
        // is restored at the end.
        int currentItem = vpStudy.getCurrentItem();
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpStudy.setAdapter(mAdapter);
        vpStudy.setOffscreenPageLimit(classList.size());
        stlStudy.setViewPager(vpStudy);
        vpStudy.setCurrentItem(currentItem);
    }
}
