/*
 * Hosts four tab pages in one container and switches them from the bottom bar. initView sends a
 * logged-out user to login and closes; otherwise, once fine location is granted or the permission
 * request is answered, it stores the last known position and shows tab 0. showTab creates pages
 * lazily into tabs, hides the visible one and shows or adds the chosen one in a single
 * transaction, with current tracking the visible index. The release button opens a choice dialog
 * instead of a tab.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.frag.HallFragment;
import com.lanritia.lxkj.main.frag.InfoFragment;
import com.lanritia.lxkj.main.frag.MineFragment;
import com.lanritia.lxkj.main.frag.StudyFragment;
import com.lanritia.lxkj.main.view.ReleaseSelectDialog;

/**
 * The start: a logged-out user goes on to the login screen; a logged-in one gets the main screen,
 * its pages (hall, study, info, mine) behind the bottom tabs.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity {

    @BindView(R2.id.tv_main_hall)
    TextView tvMainHall;
    @BindView(R2.id.tv_main_study)
    TextView tvMainStudy;
    @BindView(R2.id.tv_main_info)
    TextView tvMainInfo;
    @BindView(R2.id.tv_main_mine)
    TextView tvMainMine;
    @BindView(R2.id.tv_main_count)
    TextView tvMainCount;

    /**
     * One slot per tab index 0 to 3, filled the first time that tab is shown and reused
     * afterwards, so a hidden page keeps its state.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * Index of the visible tab; -1 before the first showTab, which tells it there is nothing to
     * hide yet.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        if (!GlobalInfo.isLogin()) {
            ARouter.getInstance().build("/login/login").navigation();
            // finish() right after navigating keeps this screen from staying behind the login
            // screen; the return skips the location and tab set-up.
            finish();
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            storeLocation();
            showTab(0);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /** The hall opens once the user has answered whether the app may know where the device is. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whether access was allowed or refused; storeLocation checks the permission again
        // itself, so a refusal stores nothing and the hall still opens. The request code is not
        // compared.
        storeLocation();
        showTab(0);
    }

    /**
     * Stores the device's last known location (store "location": lat, lng) for the hall's nearby
     * orders and for grabbing one, when the app may read it.
     */
    private void storeLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked, in the manager's order; the first with a cached fix is
        // stored, and if none has one the previously stored values stay.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                SPUtils.getInstance("location").put("lat", String.valueOf(location.getLatitude()));
                SPUtils.getInstance("location").put("lng", String.valueOf(location.getLongitude()));
                return;
            }
        }
    }

    /**
     * The page of a tab, made when the tab is first shown.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HallFragment();
            case 1:
                return new StudyFragment();
            case 2:
                return new InfoFragment();
            case 3:
                return new MineFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        if (tabs[index] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        // A page added earlier is only hidden, so it is shown again instead of being added to
        // fl_main a second time.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.fl_main, tabs[index]);
        }
        transaction.commit();
        // commit only schedules the transaction; current is updated at once so a quick second tap
        // is compared against the new tab.
        current = index;
        TextView[] tabViews = {tvMainHall, tvMainStudy, tvMainInfo, tvMainMine};
        for (int i = 0; i < tabViews.length; i++) {
            // The chosen label turns app_color and the other three gray_33; index 2, for example,
            // colours only the info label.
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.app_color : R.color.gray_33));
        }
    }

    /**
     * Shows the number of orders in the hall on the hall's tab.
     */
    public void toCount(int count) {
        tvMainCount.setText(String.valueOf(count));
        // A count of zero or below hides the badge instead of showing 0.
        tvMainCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.tv_main_hall, R2.id.tv_main_study, R2.id.tv_main_info, R2.id.tv_main_mine, R2.id.tv_main_release})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_main_release) {
            ReleaseSelectDialog dialog = new ReleaseSelectDialog(this, new ReleaseSelectDialog.ReleaseSelectListener() {
                @Override
                public void setActivityText(String result) {
                    // The dialog reports its choice as text: "1" opens ReleaseServiceActivity, "2"
                    // shares the invitation code as plain text through the system chooser, and
                    // anything else does nothing.
                    if ("1".equals(result)) {
                        startActivity(new Intent(MainActivity.this, ReleaseServiceActivity.class));
                    } else if ("2".equals(result)) {
                        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, GlobalInfo.getInvitationcode()), "分享"));
                    }
                }
            }, R.style.custom_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            return;
        }
        // Ids are matched in order and anything unmatched falls to 3, so the mine label gives the
        // last tab; tv_main_info gives 2.
        showTab(id == R.id.tv_main_hall ? 0 : id == R.id.tv_main_study ? 1 : id == R.id.tv_main_info ? 2 : 3);
    }
}
