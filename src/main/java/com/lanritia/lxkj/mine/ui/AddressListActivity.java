/*
 * Lists the signed-in user's addresses in a RecyclerView and lets each row be edited, deleted or
 * made the default. initView reads the launch type, wires row and child clicks, then calls
 * getAddressList, which posts the user id and, on result "0", refills addressLists and toggles the
 * empty view. Deleting and setting the default both go through change, which reloads the list only
 * when the server answers "0". Add and edit open AddressEditActivity with request code 1, and
 * onActivityResult reloads the list when that screen returns result 2.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.OkDialog;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.adapter.AddressAdapter;
import com.lanritia.lxkj.mine.entity.AddAddressJsonBean;
import com.lanritia.lxkj.mine.entity.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The engineer's addresses (route "/mine/address"): add, edit, delete, set the default. Opened with
 * "type" 1 (OrderPayActivity) it picks one: a tap returns result 2 with its "addressId".
 */
@Route(path = "/mine/address")
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Handed to the adapter by reference and cleared and refilled in place rather than replaced,
     * so the adapter keeps the same instance and click positions index straight into it.
     */
    private List<AddressListBean.DataListBean> addressLists = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * Read once from the launch intent; any value other than 1 makes row taps do nothing.
     */
    private int type = 0;//1 选择地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the caller sets no "type" extra, which is the plain management mode.
        type = getIntent().getIntExtra("type", 0);
        titleText.setText("地址管理");
        rvRecycle.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(R.layout.item_address, addressLists);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only in picking mode does a row tap return a result; otherwise just the child
                // buttons act.
                if (type == 1) {
                    // Puts the row's id under "addressId" with result code 2, then finishes at
                    // once so the caller receives it.
                    setResult(2, new Intent().putExtra("addressId", addressLists.get(position).getAddressid()));
                    ViewManager.getInstance().finishActivity();
                }
            }
        });
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured final so the delete dialog, which runs later, still refers to this row.
                final AddressListBean.DataListBean item = addressLists.get(position);
                int i = view.getId();
                // Edit opens the editor with type 2 and the row's id under request code 1, so a
                // result of 2 from it triggers a reload in onActivityResult.
                if (i == R.id.tv_edit) {
                    startActivityForResult(new Intent(AddressListActivity.this, AddressEditActivity.class)
                            .putExtra("type", 2).putExtra("addressId", item.getAddressid()), 1);
                } else if (i == R.id.tv_del) {
                    // Delete asks for confirmation first, and only uid and addressid are sent.
                    new OkDialog.Builder(AddressListActivity.this)
                            .setMessage("确定删除？")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                    AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
                                    addAddressJsonBean.setUid(GlobalInfo.getUserId());
                                    addAddressJsonBean.setAddressid(item.getAddressid());
                                    change("supplyanddemand/api/engineerdeleteAddress", addAddressJsonBean);
                                }
                            }).create().show();
                } else if (!"1".equals(item.getIsdefault())) {
                    // iv_select, tv_select: 设为默认
                    AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
                    // Any other child view reaches this branch, and a row already marked "1" sends
                    // nothing. The request copies every field of the row, with isdefault set to
                    // "1", to the add endpoint along with the existing addressid.
                    addAddressJsonBean.setUid(GlobalInfo.getUserId());
                    addAddressJsonBean.setAddressid(item.getAddressid());
                    addAddressJsonBean.setName(item.getName());
                    addAddressJsonBean.setPhone(item.getPhone());
                    addAddressJsonBean.setIsdefault("1");
                    addAddressJsonBean.setProvince(item.getProvince());
                    addAddressJsonBean.setCity(item.getCity());
                    addAddressJsonBean.setArea(item.getArea());
                    addAddressJsonBean.setAddressdetail(item.getAddressdetail());
                    change("supplyanddemand/api/engineeraddAddress", addAddressJsonBean);
                }
            }
        });
        rvRecycle.setAdapter(addressAdapter);
        // First load runs only after the adapter is attached, so notifyDataSetChanged in the
        // callback reaches the RecyclerView.
        getAddressList();
    }

    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (i == R.id.tv_add) {
            // Add opens the same editor with type 1 and no id, under the same request code 1 as
            // edit.
            startActivityForResult(new Intent(this, AddressEditActivity.class).putExtra("type", 1), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the editor reloads, so leaving the editor without that result
        // keeps the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            getAddressList();
        }
    }

    private void getAddressList() {
        AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
        addAddressJsonBean.setUid(GlobalInfo.getUserId());
        // Posts only the uid as JSON, without a loader, and parses the reply as AddressListBean.
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerAddressList")
                .bodyType(DataType.JSON_OBJECT, AddressListBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean bean) {
                        // A result other than "0" shows the server note and leaves the current
                        // rows and empty view untouched.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        addressLists.clear();
                        addressLists.addAll(bean.getDataList());
                        addressAdapter.notifyDataSetChanged();
                        // The placeholder shows exactly when the reloaded list has no rows, e.g.
                        // after deleting the last address.
                        rlNull.setVisibility(addressLists.isEmpty() ? View.VISIBLE : View.GONE);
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

    /** Deletes an address or makes it the default, then reloads the list. */
    private void change(String url, AddAddressJsonBean addAddressJsonBean) {
        // Shows a loader, unlike the list request. The server note is toasted for every answered
        // request, and only result "0" reloads, so rows on screen are refreshed from the server
        // rather than patched locally.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(url)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShortToast(bean.getResultNote());
                        if ("0".equals(bean.getResult())) {
                            getAddressList();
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
}
