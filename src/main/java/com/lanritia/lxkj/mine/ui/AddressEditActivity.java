/*
 * Screen for creating or editing one saved address of the current user, chosen by the "type" extra
 * (1 new, 2 edit). In edit mode it loads the address from the server into the form and remembers
 * the loaded values, and back navigation compares the form against them before leaving. The region
 * and detail text come back from MapActivity through onActivityResult. Save validates four text
 * fields and posts one request used for both add and edit, delete posts the address id, and both
 * finish with result code 2. A bundled province JSON can also feed a three-level region picker.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.JsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.GetJsonDataUtil;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.common.view.OkDialog;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.AddAddressJsonBean;
import com.lanritia.lxkj.mine.entity.AddressDetailsBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddressEditActivity extends BaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_ssq_address)
    ClearEditText etSsqAddress;
    @BindView(R.id.et_detailed_address)
    ClearEditText etDetailedAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_detailed_gps)
    ClearEditText etDetailedGps;
    /**
     * Parallel lists filled by initJsonData: options2Items.get(p) holds the city names of province
     * p, and options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private BottomDialog dialog;
    private int type = 0;//1 新增  2 修改
    /**
     * Default flag as loaded from the server, kept only to detect a change on back; isdefaulted is
     * the toggle the user edits and the value sent on save.
     */
    private int defaulted = 0;
    private int isdefaulted = 0;
    /**
     * Replaced in initView by the "addressId" extra, which is null when the caller passes none.
     */
    private String addressId = "";

    /**
     * name, phone, provinces and detaileAddress are the loaded baseline for the unsaved-change
     * check; province, city and district are the region parts sent on save.
     */
    private String name = "";
    private String phone = "";
    private String province = "";
    private String provinces = "";
    private String city = "";
    private String district = "";
    private String county = "";
    private String provincesB = "";
    private String detaileAddress = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, so neither branch below runs and no address is loaded.
        type = getIntent().getIntExtra("type", 0);
        addressId = getIntent().getStringExtra("addressId");
        tvRight.setText("删除");
        if (type == 1) {
            titleText.setText("新增常用地址");
            tvRight.setVisibility(View.GONE);
        } else if (type == 2) {
            titleText.setText("修改常用地址");
            tvRight.setVisibility(View.VISIBLE);
            // The request is asynchronous; the form fields fill only when the response arrives.
            getAddress();
        }


    }

    @OnClick({R.id.ll_back, R.id.ll_all, R.id.tv_right, R.id.ll_address, R.id.iv_default, R.id.tv_save,R.id.iv_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dingwei:
                startActivityForResult(new Intent(this, MapActivity.class), 1);
                break;
            case R.id.ll_back:
                // Five comparisons run in order, and the first difference opens the discard
                // dialog. Only when name, phone, region text, detail text and default flag all
                // match the baseline does the screen close directly. In new mode every baseline is
                // "", so any typed text asks first. A map pick writes province+city+district into
                // the region field while provinces keeps its loaded value, so a changed region
                // usually counts as a change.
                if (!name.equals(etNickname.getText().toString())) {
                    ok();
                } else {
                    if (!phone.equals(etPhone.getText().toString())) {
                        ok();
                    } else {
                        if (!provinces.equals(etSsqAddress.getText().toString())) {
                            ok();
                        } else {
                            if (!detaileAddress.equals(etDetailedAddress.getText().toString())) {
                                ok();

                            } else {
                                if (defaulted != isdefaulted) {
                                    ok();
                                } else {
                                    ViewManager.getInstance().finishActivity();

                                }

                            }

                        }

                    }

                }

                break;
            case R.id.ll_all:
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard for the window that holds the tapped view.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.tv_right:
                // Delete is offered only in edit mode; in new mode the tap does nothing.
                if (type == 1) {
                    return;
                } else if (type == 2) {
                    new OkDialog.Builder(this)
                            .setMessage("确定删除？")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                    deleteAddress();
                                }
                            })
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            }).create().show();
                }
                break;
            case R.id.ll_address:
                startActivityForResult(new Intent(this, MapActivity.class), 1);
                break;
            case R.id.iv_default:
                // Flips between 0 and 1 and swaps the icon to match. A loaded value other than 0
                // or 1 matches neither branch and is left as it is.
                if (isdefaulted == 0) {
                    isdefaulted = 1;
                    ivDefault.setImageResource(R.mipmap.ok_on);
                } else if (isdefaulted == 1) {
                    isdefaulted = 0;
                    ivDefault.setImageResource(R.mipmap.ok_off);
                }
                break;
            case R.id.tv_save:
                // The first empty field shows its own hint as a toast and stops the save. A field
                // holding only spaces passes, and the GPS text field is not checked.
                if ("".equals(etNickname.getText().toString())) {
                    ToastUtils.showShortToast(etNickname.getHint());
                } else if ("".equals(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(etPhone.getHint());
                } else if ("".equals(etSsqAddress.getText().toString())) {
                    ToastUtils.showShortToast(etSsqAddress.getHint());
                } else if ("".equals(etDetailedAddress.getText().toString())) {
                    ToastUtils.showShortToast(etDetailedAddress.getHint());
                } else {
                    addAddress();
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 answered with result code 2 is handled; any other result leaves the form
        // untouched.
        if (resultCode == 2){
            if (requestCode == 1) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                // The baseline detail text is set to the picked address, so the back check sees
                // the detail field as unchanged until the user edits it.
                detaileAddress = data.getStringExtra("address");
                etSsqAddress.setText(province + city + district);
                etDetailedAddress.setText(data.getStringExtra("address"));

                etDetailedGps.setText( data.getStringExtra("address"));
            }
        }

    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A missing level becomes an empty string. The county field receives the street level
        // name, and the displayed text joins the present levels with two spaces.
        this.province = null == province ? "" : province.name;
        this.city = null == city ? "" : city.name;
        this.district = null == county ? "" : county.name;
        this.county = null == street ? "" : street.name;
        String address = (null == province ? "" : province.name) +
                (null == city ? "" : "  " + city.name) +
                (null == county ? "" : "  " + county.name) +
                (null == street ? "" : "  " + street.name);
        dialog.dismiss();
        etSsqAddress.setText(address);
    }

    /**
     * Confirmation before discarding edits: the positive button closes the screen and the negative
     * button only closes the dialog.
     */
    private void ok() {
        new OkDialog.Builder(this)
                .setMessage("友情提示 \n \n 资料尚未保存，确定放弃？")
                .setTitle("确认")
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        ViewManager.getInstance().finishActivity();
                    }
                })
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                }).create().show();
    }

    private void getAddress() {
        AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
        addAddressJsonBean.setAddressid(addressId);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerAddressdetail")
                .bodyType(DataType.JSON_OBJECT, AddressDetailsBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<AddressDetailsBean>() {

                    @Override
                    public void onSuccess(AddressDetailsBean bean) {
                        // A result of "0" means success; any other value shows the server note and
                        // leaves the form empty.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        if (null != bean.getResult()) {
                            name = bean.getDataobject().getName();
                            phone = bean.getDataobject().getPhone();
                            province = bean.getDataobject().getProvince();
                            city = bean.getDataobject().getCity();
                            district = bean.getDataobject().getArea();
                            // When province and city are the same name the city is left out of the
                            // region text. For example, province "A", city "A" and area "B" give
                            // "AB", while city "C" would give "ACB".
                            if (province.equals(city)) {
                                provinces = province + district;
                            } else {
                                provinces = province + city + district;
                            }
                            detaileAddress = bean.getDataobject().getAddressdetail();
                            // Integer.parseInt throws a NumberFormatException inside this callback
                            // if isdefault is not a decimal integer string.
                            defaulted = Integer.parseInt(bean.getDataobject().getIsdefault());
                            // The toggle starts equal to the loaded flag, so an untouched form
                            // passes the back check.
                            isdefaulted = defaulted;
                            etNickname.setText(name);
                            etPhone.setText(phone);
                            etSsqAddress.setText(provinces);
                            etDetailedAddress.setText(detaileAddress);
                            etDetailedGps.setText( detaileAddress);
                            if (defaulted == 1) {
                                ivDefault.setImageResource(R.mipmap.ok_on);
                            } else {
                                ivDefault.setImageResource(R.mipmap.ok_off);
                            }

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

    private void addAddress() {
        AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
        addAddressJsonBean.setUid(GlobalInfo.getUserId());
        // The add request becomes an edit only when an address id is included. A null addressId
        // also passes this test and is set as null.
        if (!"".equals(addressId)) {
            addAddressJsonBean.setAddressid(addressId);
        }
        addAddressJsonBean.setName(etNickname.getText().toString());
        addAddressJsonBean.setPhone(etPhone.getText().toString());
        // Sends the flag as the text "0" or "1".
        addAddressJsonBean.setIsdefault(isdefaulted + "");
        // The region parts come from the fields set by getAddress, onActivityResult or a picker,
        // not from the text of the region field, so editing that text by hand does not change what
        // is sent.
        addAddressJsonBean.setProvince(province);
        addAddressJsonBean.setCity(city);
        addAddressJsonBean.setArea(district);
        addAddressJsonBean.setAddressdetail(etDetailedAddress.getText().toString());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineeraddAddress")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast(bean.getResultNote());
                        // Result code 2 tells the calling screen that the address list changed; it
                        // is set before the screen closes.
                        setResult(2);
                        ViewManager.getInstance().finishActivity();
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

    private void deleteAddress() {
        AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
        addAddressJsonBean.setUid(GlobalInfo.getUserId());
        // Only the user id and address id are sent; the server works out which address to remove.
        addAddressJsonBean.setAddressid(addressId);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerdeleteAddress")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast(bean.getResultNote());
                        setResult(2);
                        ViewManager.getInstance().finishActivity();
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

    /**
     * Reloads the JSON on every call, then opens a three-level picker. A selection writes
     * province, city and district and shows the combined text in the region field.
     */
    private void showPickerView() {// 弹出选择器
        initJsonData();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province =options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);
                // Same rule as getAddress: a city named like its province is left out of the shown
                // text.
                if (province.equals(city)) {
                    provincesB =
                            options1Items.get(options1).getPickerViewText() +
                                    options3Items.get(options1).get(options2).get(options3);
                } else {
                    provincesB =
                            options1Items.get(options1).getPickerViewText() +
                                    options2Items.get(options1).get(options2) +
                                    options3Items.get(options1).get(options2).get(options3);
                }
                etSsqAddress.setText(provincesB);

            }
        })
                .setTitleText("所在地区")
                .setDividerColor(getResources().getColor(R.color.app_yellow))
                .setSubmitColor(getResources().getColor(R.color.app_yellow))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_yellow))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Builds the picker lists from assets/province.json. options1Items is replaced, while
     * options2Items and options3Items are appended to, so their indexes line up only on the first
     * call.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // An empty string gives every city at least one third-level entry, so index 0
                    // is always valid when the picker reads the area list.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of a JSON array into a JsonBean with Gson. If any step throws, the
     * stack trace is printed and the entries parsed so far are returned; text that is not a JSON
     * array gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
