/*
 * Two flags drive the visibility callbacks. prepared lets ViewPager hints and show/hide changes
 * through only while a bound view exists. firstVisible sends the first visible signal to
 * onFirstUserVisible. Both sources go through dispatchVisible, which keeps no record of the last
 * state, so each visible signal after the first gives another onUserVisible.
 */
package com.lanritia.lxkj.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tabs and pages: inflates {@link #getLayoutResourceId()}, binds the views, calls
 * {@link #initView()} and {@link #initData()}, then tells when the user first sees the page
 * ({@link #onFirstUserVisible()}), sees it again ({@link #onUserVisible()}) or leaves it
 * ({@link #onUserInvisible()}), whether it is shown by a ViewPager or by show/hide.
 */
public abstract class BaseLazyFragment extends Fragment {

    private Unbinder unbinder;
    private boolean prepared;
    /**
     * Never set back to true, not even in onDestroyView, so a page whose view is recreated gets
     * onUserVisible rather than a second onFirstUserVisible.
     */
    private boolean firstVisible = true;

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Set only after initView and initData, so no visibility callback can run before the views
        // are set up.
        prepared = true;
        // A hint given before the view existed was dropped by setUserVisibleHint and is read here
        // instead: the ViewPager's current page, hinted true early, gets onFirstUserVisible at
        // this point.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (prepared) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (prepared) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        // A hidden signal calls onUserInvisible even when the page has never been seen.
        if (!visible) {
            onUserInvisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    protected void hideKeyboard(View view) {
        // getActivity() is null once the fragment is detached, so call this only while attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        prepared = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
