/*
 * Binds demand orders: the order number, industry and equipment, reward, expected arrival,
 * creation time, a state label, and which action views are shown. Rows in state 4 (pending
 * payment) also run a countdown equal to jdtime minus the current time. When that countdown ends,
 * the row's current position is passed to the OnDataRemove listener set through setListener, so
 * the screen can drop the row. Clicks on tv_ok and tv_del go to the base adapter's child-click
 * listener.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.DemandListBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDemandAdapter extends BaseQuickAdapter<DemandListBean.DataListBean, BaseViewHolder> {
    /**
     * The listener stays null until setListener is called, and the countdown end skips the
     * callback while it is null.
     */
    public OnDataRemove listener;

    public OrderDemandAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DemandListBean.DataListBean item) {
        helper.setText(R.id.tv_order, "订单编号：" + item.getOrdernum())
                .setText(R.id.tv_type, item.getIndustrys() + "--" + item.getEquipmentname())
                .setText(R.id.tv_price, "酬金：￥" + item.getPrice())
                .setText(R.id.tv_title, "期望到达时间：" + item.getExpecttime())
                .setText(R.id.tv_time, "创建时间：" + item.getJdtime())
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_del)
        ;


        // State 3 (cancelled) and state 8 (completed) show only delete, state 4 shows the tip, and
        // state 5 (in service) shows the confirm button. States 6, 7 and 9 only hide rl_line and
        // rl_di. A non-numeric state throws NumberFormatException here, before any view is
        // changed.
        if (Integer.parseInt(item.getState()) == 3) {
            //已取消
            helper.setText(R.id.tv_state, "已取消");

            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);
            helper.setVisible(R.id.tv_del, true);
            helper.setVisible(R.id.tv_tip, false);
            helper.setVisible(R.id.tv_ok, false);

        } else if (Integer.parseInt(item.getState()) == 4) {
            //待支付
            helper.setText(R.id.tv_state, "待支付");
            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);

            helper.setVisible(R.id.tv_tip, true);
            helper.setVisible(R.id.tv_ok, false);
            helper.setVisible(R.id.tv_del, false);

        } else if (Integer.parseInt(item.getState()) == 5) {
            //服务中
            helper.setText(R.id.tv_state, "服务中");
            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);
            helper.setVisible(R.id.tv_ok, true);
            helper.setVisible(R.id.tv_del, false);
            helper.setVisible(R.id.tv_tip, false);

        } else if (Integer.parseInt(item.getState()) == 6) {
            helper.setText(R.id.tv_state, "待用户确认");
            helper.setVisible(R.id.rl_line, false);
            helper.setVisible(R.id.rl_di, false);

        } else if (Integer.parseInt(item.getState()) == 7) {
            //待评价
            helper.setText(R.id.tv_state, "待评价");
            helper.setVisible(R.id.rl_line, false);
            helper.setVisible(R.id.rl_di, false);

        } else if (Integer.parseInt(item.getState()) == 8) {
            //8完成，
            helper.setText(R.id.tv_state, "已完成");
            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);
            helper.setVisible(R.id.tv_del, true);
            helper.setVisible(R.id.tv_tip, false);
            helper.setVisible(R.id.tv_ok, false);
        } else if (Integer.parseInt(item.getState()) == 9) {
            helper.setText(R.id.tv_state, "异常");
            helper.setVisible(R.id.rl_line, false);
            helper.setVisible(R.id.rl_di, false);

        }
        // Only state 4 starts a countdown. For every other state, the countdown's end listener is
        // cleared, so a recycled view that was counting for a state-4 row cannot report a removal
        // for this row.
        if (Integer.parseInt(item.getState()) == 4) {

            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
//获取当前时间
            Date time = new Date();
            Log.i("md", "时间time为： " + time.toLocaleString());
            SimpleDateFormat simpleDateFormat = new
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted and then parsed back with the same pattern, which
            // drops the milliseconds so both sides are whole seconds.
            String sim = simpleDateFormat.format(time);
            Log.i("md", "时间sim为： " + sim);
            try {
                // If jdtime does not match "yyyy-MM-dd HH:mm:ss", a ParseException goes to the
                // catch block and no countdown is started.
                Date date1 = sdf.parse(item.getJdtime());
                Date date2 = sdf.parse(sim);
                // Remaining time in milliseconds: a jdtime of 12:30:00 on the same day with the
                // time now at 12:00:00 gives 1,800,000.
                long diff = date1.getTime() - date2.getTime();

                CountdownView view = helper.getView(R.id.countdownView);

                view.start(diff);
                for (int i = 0; i < 1000; i++) {
                    view.updateShow(i);
                }
                // The bind-time position is kept on the countdown view under the tag key
                // R.id.name.
                view.setTag(R.id.name, helper.getAdapterPosition());
                view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        if (listener != null) {

                            // The position is read when the countdown ends, not when the row was
                            // bound, so it reflects any moves made since binding.
                            listener.onRemoved(helper.getAdapterPosition());

                        }


                    }
                });


            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            ((CountdownView) helper.getView(R.id.countdownView)).setOnCountdownEndListener(null);
        }

    }

    /**
     * Call this before rows in state 4 finish counting down, or their end events are dropped.
     */
    public void setListener(OnDataRemove listener) {
        this.listener = listener;
    }


    //接口返回时间超过后调用
    public interface OnDataRemove {
        /**
         * Receives the holder's adapter position, read at the moment the countdown ends.
         */
        void onRemoved(int position);
    }
}
