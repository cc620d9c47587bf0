/*
 * Shows the signed-in user's personal center: a header filled from GlobalInfo, a customer-service
 * phone line, and a grid of entries that mostly route elsewhere through ARouter. Two requests,
 * getInfo and getCustomers, run on every onResume, each time the lazy base reports the fragment
 * visible, and on pull-to-refresh. getInfo caches the profile and then calls initData to redraw
 * the header. getCustomers fills the phone field that a tap on the phone line later dials. That
 * phone string is the only state kept between calls.
 */
package com.lanritia.lxkj.main.frag;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.base.UserInfoEntity;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.bean.UidJsonBean;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.entity.PhoneBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class MineFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.ll_back)
    LinearLayout llBack;

    @BindView(R2.id.title_text)
    TextView titleText;

    @BindView(R2.id.iv_share)
    ImageView ivShare;

    @BindView(R2.id.iv_mine_head)
    ImageView ivMineHead;

    @BindView(R2.id.tv_mine_name)
    TextView tvMineName;

    @BindView(R2.id.tv_mine_hp)
    TextView tvMineHp;//好评

    @BindView(R2.id.tv_phone)
    TextView tvPhone;//客户电话

    @BindView(R2.id.tv_mine_qrCode)
    TextView tvMineQrCode;//邀请码

    @BindView(R2.id.srl_mine)
    SmartRefreshLayout srlMine;

    @BindView(R2.id.grid)
    GridLayout grid;

    /**
     * Stays empty until getCustomers succeeds; a tap on the phone line before that opens the
     * dialer with a bare "tel:" and no number.
     */
    private String phone = "";//客户电话

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void initView() {
        // The back button is hidden and the share image slot is reused as a settings icon, whose
        // click onViewClicked routes to /mine/set.
        llBack.setVisibility(View.GONE);
        titleText.setText("个人中心");
        titleText.getPaint().setFakeBoldText(true);
        ivShare.setImageResource(R.mipmap.iv_mine_set);
        ivShare.setVisibility(View.VISIBLE);

        // Only pull-to-refresh is used; load-more is switched off so a swipe does not trigger
        // onLoadmore.
        srlMine.setOnRefreshLoadmoreListener(this);
        srlMine.setEnableLoadmore(false);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;// 获取分辨率宽度
        // The cast assumes the grid's direct parent is a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) grid.getLayoutParams(); //取控件当前的布局参数
        // The grid spans the screen less 30dp, e.g. a 1080px-wide screen at density 3 gives 1080 -
        // 90 = 990px.
        params.width= screenWidth - SizeUtils.dp2px(30);// 控件的宽设为屏幕宽度减去30dp
        grid.setLayoutParams(params);

    }

    @Override
    protected void initData() {

        // CircleCrop clips the avatar to a circle; the same head image is shown while loading and
        // when the load fails.
        Glide.with(getActivity()).load(GlobalInfo.getHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head).error(R.mipmap.head))
                .into(ivMineHead);

        tvMineName.setText(GlobalInfo.getNickName());
        // The labels are plain string concatenation, so a null from GlobalInfo would show as the
        // text "null".
        tvMineHp.setText("好评" + GlobalInfo.getEngineerstar());
        tvMineQrCode.setText("邀请码：" + GlobalInfo.getInvitationcode());

    }

    @Override
    protected void onUserVisible() {
        // Both requests are sent again each time the fragment becomes visible to the user, so the
        // page never relies on values from an earlier visit.
        getCustomers();
        getInfo();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCustomers();
        getInfo();
        // The refresh indicator is closed right after both calls are issued, whatever their
        // requests later return.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @OnClick({R2.id.iv_share, R2.id.cl_info, R2.id.tv_mine_copy, R2.id.ll_mine_order_demand, R2.id.ll_mine_order_service, R2.id.ll_mine_order_integral, R2.id.rl_mine_sign_in, R2.id.rl_mine_shop, R2.id.ll_mine_profit, R2.id.ll_mine_integral, R2.id.ll_mine_authentication, R2.id.ll_mine_recommend, R2.id.ll_mine_address, R2.id.ll_mine_study, R2.id.ll_mine_service, R2.id.ll_mine_help, R2.id.tv_phone})
    public void onViewClicked(View view) {
        // Each clicked id is matched against R.id in an if/else chain; an id that matches none of
        // the branches does nothing.
        int id = view.getId();
        if(id == R.id.iv_share){
            ARouter.getInstance()
                    .build("/mine/set")
                    .navigation();
        }else if(id == R.id.cl_info){
            ARouter.getInstance()
                    .build("/mine/info")
                    .navigation();
        }else if(id == R.id.tv_mine_copy){
            // Copies the value GlobalInfo returns now, not the label text, so it matches the label
            // only once initData has run with the same data.
            copy(GlobalInfo.getInvitationcode());
        }else if(id == R.id.ll_mine_order_demand){
            ARouter.getInstance()
                    .build("/mine/order/demand")
                    .navigation();
        }else if(id == R.id.ll_mine_order_service){
            ARouter.getInstance()
                    .build("/mine/order/service")
                    .navigation();
        }else if(id == R.id.ll_mine_order_integral){
            ARouter.getInstance()
                    .build("/mine/order/shop")
                    .navigation();
        }else if(id == R.id.rl_mine_sign_in){
            ARouter.getInstance()
                    .build("/mine/qiandao")
                    .navigation();
        }else if(id == R.id.rl_mine_shop){
            ARouter.getInstance()
                    .build("/main/shop")
                    .navigation();
        }else if(id == R.id.ll_mine_profit){
            ARouter.getInstance()
                    .build("/mine/profit")
                    .navigation();
        }else if(id == R.id.ll_mine_integral){
            ARouter.getInstance()
                    .build("/mine/integral")
                    .navigation();
        }else if(id == R.id.ll_mine_authentication){
            // The auth state is parsed as an int: 0 and 3 open the authentication page, 1 shows an
            // under-review toast, 2 tells a certified engineer to change industry info in the
            // profile, and any other number does nothing; a non-numeric value throws
            // NumberFormatException.
            switch (Integer.parseInt(GlobalInfo.getIsauth())){
                case 0:
                    ARouter.getInstance()
                            .build("/mine/authentication")
                            .navigation();
                    break;
                case 1:
                    ToastUtils.showShortToast("审核中");
                    break;
                case 2:
                    ToastUtils.showShortToast("您已是认证工程师如需修改行业信息请到个人资料修改");
                    break;
                case 3:
                    ARouter.getInstance()
                            .build("/mine/authentication")
                            .navigation();
                    break;
            }
        }else if(id == R.id.ll_mine_recommend){
            ARouter.getInstance()
                    .build("/mine/recommend")
                    .navigation();
        }else if(id == R.id.ll_mine_address){
            ARouter.getInstance()
                    .build("/mine/address")
                    .navigation();
        }else if(id == R.id.ll_mine_study){
            ARouter.getInstance()
                    .build("/mine/myskill")
                    .navigation();
        }else if(id == R.id.ll_mine_service){
            ARouter.getInstance()
                    .build("/mine/service")
                    .navigation();
        }else if(id == R.id.ll_mine_help){
            ARouter.getInstance()
                    .build("/mine/help")
                    .navigation();
        }else if(id == R.id.tv_phone){
            // Dials the number last stored by getCustomers.
            callPhone(phone);
        }
    }

    @Override
    public void onResume() {
        // The Fragment lifecycle requires super.onResume; the two fetches follow so the page
        // reloads every time it returns to the foreground.
        super.onResume();
        getCustomers();
        getInfo();
    }

    //获取用户信息
    private void getInfo(){
        // The request body is only the user id, serialized to JSON by Gson.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/engineeruserinfo")
                .bodyType(DataType.JSON_OBJECT,UserInfoEntity.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build();

        httpClient.postJson(new OnResultListener<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                // A result of "0" means success; any other value shows the server's resultNote as
                // a toast and leaves the cached profile unchanged.
                if("0".equals(userInfoEntity.getResult())){
                    String json = new Gson().toJson(userInfoEntity);
                    // The whole response is cached as JSON under KEY_UserInfoEntity, then initData
                    // redraws the avatar, name, rating and invitation code through GlobalInfo's
                    // getters.
                    SPUtils.getInstance().put("KEY_UserInfoEntity",json);
                    initData();
                }else{
                    ToastUtils.showShortToast(userInfoEntity.getResultNote());
                }
            }


            @Override
            public void onFailure(String message) {
                // Failure messages from the client are shown as toasts.
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }


    //获取客服电话
    private void getCustomers(){
        // This endpoint takes no parameters, so an empty bean is serialized as the body.
        NullJsonBean nullJsonBean = new NullJsonBean();
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/getcustomers")
                .bodyType(DataType.JSON_OBJECT,PhoneBean.class)
                .paramsJson(new Gson().toJson(nullJsonBean))
                .build();

        httpClient.postJson(new OnResultListener<PhoneBean>() {

            @Override
            public void onSuccess(PhoneBean phoneBean) {
                if("0".equals(phoneBean.getResult())){
                    // Kept in the field so the tv_phone click can dial it; the label shows the
                    // same number after its prefix.
                    phone = phoneBean.getDataobject().getPhone();
                    tvPhone.setText("客服电话：" + phone);
                }else{
                    ToastUtils.showShortToast(phoneBean.getResultNote());
                }
            }


            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    //复制到剪切板
    private void copy(String copy){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text-only ClipboardManager.setText replaces the clipboard content with the code
        // string.
        cm.setText(copy);
        ToastUtils.showShortToast("已复制");
    }

    //启动拨号页面....
    public void callPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

}
