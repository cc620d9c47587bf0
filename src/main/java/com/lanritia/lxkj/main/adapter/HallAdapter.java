package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.HallListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one grab-order card. Each card holds a horizontal strip of description images.
 */
public class HallAdapter extends BaseQuickAdapter<HallListBean.DataListBean, BaseViewHolder> {

    public HallAdapter(int layoutResId, @Nullable List<HallListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HallListBean.DataListBean item) {
        holder.setText(R.id.tv_order, "订单编号：" + item.getOrdernum())
                .setText(R.id.tv_time, item.getAdtime())
                .setText(R.id.tv_type, item.getIndustrys() + "--" + item.getEquipmentname())
                .setText(R.id.tv_price, "酬金：￥" + item.getPrice())
                .setText(R.id.tv_arrive, "期望到达时间：" + item.getExpecttime())
                .setText(R.id.tv_remarks, item.getRemarks())
                .setText(R.id.tv_content, item.getDescribes())
                .setText(R.id.tv_area, "所属区域：" + item.getAddress())
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_content);
        holder.setText(R.id.tv_distance, item.getDistance());

        ArrayList<String> list = new ArrayList<>();
        // getDescribeimage() must not be null, or addAll throws. The copy is the same list the
        // click listener previews.
        list.addAll(item.getDescribeimage());

        RecyclerView rv = holder.getView(R.id.rv_image);
        // A new layout manager and adapter are built on every bind. This replaces whatever a
        // recycled holder's RecyclerView showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // Each image is bound by ImageAdapter using the item_image layout.
        ImageAdapter adapter = new ImageAdapter(R.layout.item_image, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen preview over all images of this order, starting at the
                // tapped index.
                ActivityUtils.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null,
                        list, // 当前预览的图片路径集合
                        position)); // 当前预览图片的索引
            }
        });
        rv.setAdapter(adapter);
    }
}
