/**
 * Stand-in for SmartRefreshLayout 1.0.x (not served): the listener told to refresh or to load
 * more (1.0.x spells it "Loadmore").
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadmore(RefreshLayout refreshLayout);
}
