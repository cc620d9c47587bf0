/*
 * Tests the skills and services a logged-in user publishes. For skills it covers the list, the
 * detail, study records, the editor and taking down; for services it covers the list, the detail,
 * sharing, taking off the shelf, and publishing or editing with photos and a city. pickPhoto
 * simulates photo picking by answering the image selector's result intent and waiting for the
 * upload; choose taps dialog entries, and sharedText reads shares back. Outcomes are checked in
 * the test server's store, where taking a row down or off sets its "state" to "0", and in the
 * screens' lists, toasts and started intents.
 */
package com.lanritia.lxkj.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.main.ui.activity.CityActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.main.ui.activity.ReleaseServiceActivity;
import com.lanritia.lxkj.main.ui.activity.ReleaseServiceEditActivity;
import com.lanritia.lxkj.main.ui.activity.ServiceDetailsActivity;
import com.lanritia.lxkj.main.ui.activity.SkillDetailActivity;
import com.lanritia.lxkj.main.ui.activity.SkillEditActivity;
import com.lanritia.lxkj.mine.ui.MySkillActivity;
import com.lanritia.lxkj.mine.ui.ServiceActivity;
import com.lanritia.lxkj.mine.ui.StudyActivity;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My skills and my services: lists, study records, taking down, service detail, publishing and editing.
 */
public class SkillServiceTest extends AppTest {

    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Gives the list a 1080 by 1920 layout after a zero-spec measure, so it creates child
        // views for the rows that fit without a real window.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the text in the latest dialog. */
    private static void choose(String text) {
        // Collects every view in the latest dialog whose text contains the given text and taps the
        // first one; with no match, get(0) throws.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /**
     * Picks one more photo in the grid as the image selector hands it back (with those picked before), then waits
     * for its uploaded address, which it returns.
     */
    private static String pickPhoto(Activity activity, int grid) throws Exception {
        // Counts the files stored on the server before this pick, for the upload count checked at
        // the end.
        int stored = server().store.files.size();
        // Camera and storage access are granted before the add cell is tapped, so the tap is not
        // held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView list = rows(activity, grid);
        // The last cell of the grid is the one tapped to add a photo.
        click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_img));
        // The selector intent, started for a result, carries the already picked paths under
        // "default_list".
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The selector hands back the whole selection, the earlier paths plus the new one, under
        // "select_result".
        ArrayList<String> paths = new ArrayList<>(pick.getStringArrayListExtra("default_list"));
        paths.add(photo.getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The banner grid keeps its addresses in the field "url", and the detail grid keeps them
        // in "url2".
        List<String> url = ReflectionHelpers.getField(activity, grid == R.id.rv_banner ? "url" : "url2");
        // The upload is done when the last address ends with the new file's name.
        waitFor(() -> !url.isEmpty() && url.get(url.size() - 1).endsWith(photo.getName()));
        // Every returned path is uploaded again: a first pick adds 1 file to the store, and a
        // second pick with one earlier photo adds 2.
        assertEquals(stored + paths.size(), server().store.files.size());
        return url.get(url.size() - 1);
    }

    @Test
    public void mySkillsOpenDetailStudyRecordsEditorAndTakeDown() throws Exception {
        loginAs("1");
        // skills 3 and 5 are off the shelf: skill 1 is the only one listed
        server().store.find("skills", "skillsid", "3").put("state", "0");
        server().store.find("skills", "skillsid", "5").put("state", "0");
        ARouter.getInstance().build("/mine/myskill").navigation();
        MySkillActivity mine = next(MySkillActivity.class);
        waitFor(() -> rows(mine, R.id.rv_recycle).getChildCount() > 0);
        View first = rows(mine, R.id.rv_recycle).getChildAt(0);
        // The id of user 1's first stored skill, which the intents opened from the first row must
        // carry.
        String skillsid = String.valueOf(server().store.where("skills", "uid", "1").get(0).get("skillsid"));

        // Tapping the row opens the detail for that skill, marked as the user's own.
        click(first);
        SkillDetailActivity detail = next(SkillDetailActivity.class);
        assertEquals(skillsid, detail.getIntent().getStringExtra("skillId"));
        assertTrue(detail.getIntent().getBooleanExtra("isMine", false));

        // The more button opens a menu dialog, and its study-records entry must list one record of
        // 5 minutes.
        click(first.findViewById(R.id.iv_more));
        choose("学习记录");
        StudyActivity study = next(StudyActivity.class);
        waitFor(() -> rows(study, R.id.rv_recycle).getChildCount() == 1);
        assertEquals("学习时长：5分钟", text(rows(study, R.id.rv_recycle).getChildAt(0), R.id.tv_time));

        click(first.findViewById(R.id.iv_more));
        // The edit entry opens the skill editor for the same id.
        choose("编辑");
        assertEquals(skillsid, next(SkillEditActivity.class).getIntent().getStringExtra("skillId"));

        click(first.findViewById(R.id.iv_more));
        // Deleting takes the skill down: its state becomes "0", it leaves the list, and the empty
        // view rl_null shows.
        choose("删除");
        waitFor(() -> "0".equals(server().store.find("skills", "skillsid", skillsid).get("state")));
        waitFor(() -> rows(mine, R.id.rv_recycle).getChildCount() == 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_null).getVisibility());
    }

    @Test
    public void myServicesOpenTheirDetailWhichGoesOffTheShelf() throws Exception {
        loginAs("1");
        ARouter.getInstance().build("/mine/service").navigation();
        ServiceActivity services = next(ServiceActivity.class);
        // User 1 has two services; the first is the seeded service 101.
        waitFor(() -> rows(services, R.id.rv_recycle).getChildCount() == 2);
        assertEquals("空调上门维修", text(rows(services, R.id.rv_recycle).getChildAt(0), R.id.tv_name));

        click(rows(services, R.id.rv_recycle).getChildAt(0));
        ServiceDetailsActivity detail = next(ServiceDetailsActivity.class);
        // Title and price are read through the detail window's decor view.
        waitFor(() -> "空调上门维修".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("￥80", text(detail.getWindow().getDecorView(), R.id.tv_shop_price));
        // Sharing sends the service name and price as plain text.
        click(detail.findViewById(R.id.iv_share));
        assertEquals("空调上门维修 ￥80", sharedText());
        // A listed service shows the off button; taking it off shows tv_on and sets the store's
        // state of service 101 to "0".
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_off).getVisibility());

        click(detail.findViewById(R.id.tv_off));
        waitFor(() -> detail.findViewById(R.id.tv_on).getVisibility() == View.VISIBLE);
        assertEquals("0", server().store.find("services", "servicesid", "101").get("state"));

        // tv_right opens the editor of service 101.
        click(detail.findViewById(R.id.tv_right));
        assertEquals("101", next(ReleaseServiceEditActivity.class).getIntent().getStringExtra("serviceId"));
    }

    /** The text the app handed to the share sheet last. */
    private static String sharedText() {
        // The next started activity must be a chooser wrapping an ACTION_SEND intent, whose text
        // is returned; getNextStartedActivity consumes it, so each share is read once.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void releaseDialogSharesTheInvitationCode() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_main_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_release_share));
        assertEquals("ZM8001", sharedText());
    }

    @Test
    public void publishesAServiceFromTheMainScreenAfterItsChecks() throws Exception {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_main_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_release_add));
        ReleaseServiceActivity release = next(ReleaseServiceActivity.class);

        // Each submit checks the form in a fixed order and toasts the first gap: banner photo,
        // then area, then industry, then service name.
        click(release.findViewById(R.id.tv_release));
        assertEquals("请上传轮播图！", ShadowToast.getTextOfLatestToast());
        pickPhoto(release, R.id.rv_banner);
        click(release.findViewById(R.id.tv_release));
        assertEquals("请选择发布区域！", ShadowToast.getTextOfLatestToast());
        // a second pick brings the first back; the photos deleted are not sent
        String second = pickPhoto(release, R.id.rv_banner);
        // Deleting cell 0, the first photo, leaves only the second.
        click(rows(release, R.id.rv_banner).getChildAt(0).findViewById(R.id.iv_del));
        // A detail photo is picked and then deleted, so the detail list ends empty.
        pickPhoto(release, R.id.rv_detail);
        click(rows(release, R.id.rv_detail).getChildAt(0).findViewById(R.id.iv_del));

        click(release.findViewById(R.id.rl_city));
        // The city row starts CityActivity for a result; answering with code 1, a city id and a
        // name sets the area.
        Intent city = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(release).receiveResult(city, 1, new Intent().putExtra("cid", "1").putExtra("city", "上海市"));
        click(release.findViewById(R.id.tv_release));
        assertEquals("请选择行业！", ShadowToast.getTextOfLatestToast());

        // The industry entries arrive asynchronously, so the picker is reopened until it offers
        // the expected entry, and each picker without it is dismissed.
        waitFor(() -> {
            click(release.findViewById(R.id.rl_industry));
            Dialog picker = ShadowDialog.getLatestDialog();
            ArrayList<View> rows = new ArrayList<>();
            picker.getWindow().getDecorView().findViewsWithText(rows, "电脑网络", View.FIND_VIEWS_WITH_TEXT);
            if (rows.isEmpty()) {
                picker.dismiss();
            }
            return !rows.isEmpty();
        });
        // OK confirms the picker's selection.
        choose("OK");
        click(release.findViewById(R.id.tv_release));
        assertEquals("请输入服务名称！", ShadowToast.getTextOfLatestToast());

        type(release, R.id.et_name, "冰箱维修");
        type(release, R.id.et_price, "60");
        type(release, R.id.et_info, "上门检修");
        click(release.findViewById(R.id.tv_release));
        waitFor(release::isFinishing);
        // Success closes the screen with a toast asking the user to wait for review.
        assertEquals("请让耐心等待后台审核！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> service = server().store.find("services", "servicesname", "冰箱维修");
        // The stored service has the picked city, the surviving second banner address and no
        // detail images.
        assertEquals("上海市", service.get("cityname"));
        assertEquals(Collections.singletonList(second), service.get("bannerimages"));
        assertEquals(Collections.emptyList(), service.get("detailimages"));
    }

    /** Opens the editor of the seeded service 101 and waits for its details. */
    private static ReleaseServiceEditActivity edit101() throws Exception {
        // Starts the editor with the id extra and waits until the name field shows the stored
        // name, meaning the details have loaded.
        ReleaseServiceEditActivity edit = start(ReleaseServiceEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseServiceEditActivity.class).putExtra("serviceId", "101"));
        waitFor(() -> "空调上门维修".equals(((TextView) edit.findViewById(R.id.et_name)).getText().toString()));
        return edit;
    }

    @Test
    public void editsAServiceKeepingItsPhotosThenWithNewOnes() throws Exception {
        // no hall city picked: the edit sends none and keeps the service's own
        loginAs("1");
        ReleaseServiceEditActivity edit = edit101();
        // Tapping a banner opens a preview whose first photo is that banner's address.
        click(rows(edit, R.id.rv_banner).getChildAt(0).findViewById(R.id.iv_img));
        String banner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0);
        assertTrue(banner.endsWith("/service-101a.png"));
        // Submitting without changes keeps the stored photos.
        click(edit.findViewById(R.id.tv_release));
        waitFor(edit::isFinishing);
        Map<String, Object> service = server().store.find("services", "servicesid", "101");
        assertEquals(Collections.singletonList(banner), service.get("bannerimages"));
        // The detail list is compared through its string form, which ends with the last address
        // and a closing bracket.
        assertTrue(String.valueOf(service.get("detailimages")).endsWith("/service-101b.png]"));

        // a second pick brings the first back; the photos deleted are not sent
        edit = edit101();
        // A new name, two banner picks and two deletions follow; only the second pick's address
        // and no detail photo must remain.
        type(edit, R.id.et_name, "空调维修保养");
        pickPhoto(edit, R.id.rv_banner);
        String second = pickPhoto(edit, R.id.rv_banner);
        click(rows(edit, R.id.rv_banner).getChildAt(0).findViewById(R.id.iv_del));
        click(rows(edit, R.id.rv_detail).getChildAt(0).findViewById(R.id.iv_del));
        click(edit.findViewById(R.id.tv_release));
        waitFor(edit::isFinishing);
        // The same store row is read again after the edit: the new name, the unchanged city, one
        // banner and no detail photos.
        assertEquals("空调维修保养", service.get("servicesname"));
        assertEquals("上海市", service.get("cityname"));
        assertEquals(Collections.singletonList(second), service.get("bannerimages"));
        assertEquals(Collections.emptyList(), service.get("detailimages"));
    }
}
