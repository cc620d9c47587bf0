/** Stand-in for FlycoTabLayout (not served): callback of SlidingTabLayout when a tab title is tapped. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; its page is now selected. */
    void onTabSelect(int position);

    /** The tab of the current page was tapped again. */
    void onTabReselect(int position);
}
