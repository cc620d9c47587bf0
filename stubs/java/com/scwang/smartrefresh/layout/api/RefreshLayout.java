/**
 * Stand-in for SmartRefreshLayout 1.0.x (not served): what a refresh or load-more listener is
 * handed to end its pass.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh pass, so that the next autoRefresh() runs the listener again. */
    RefreshLayout finishRefresh();

    /** Ends the load-more pass, so that reaching the end of the content loads more again. */
    RefreshLayout finishLoadmore();
}
