/*
 * Exercises the study tab and the skill screens against the test server: the class tabs and their
 * paged skill lists, sorting, search, load-more and refresh races, recreation, the skill detail
 * with its study-time counter, and owner editing. The helpers build on each other. studyTab logs
 * in, opens the main screen, switches to the study tab and waits until the class pager has its
 * adapter. page and list reach the current page fragment's RecyclerView through that adapter.
 * titles reads the rows on screen, and waitForTitles polls until they equal an ordered list.
 */
package com.lanritia.lxkj.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritia.lxkj.main.frag.StudyFragment;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.main.ui.activity.SkillDetailActivity;
import com.lanritia.lxkj.main.ui.activity.SkillEditActivity;
import com.lanritia.lxkj.main.ui.fragment.StudyItemFragment;
import com.lanritia.lxkj.test.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyTest extends AppTest {

    private static MainActivity studyTab(String uid) throws Exception {
        loginAs(uid);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_main_study));
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_study)).getAdapter() != null);
        return main;
    }

    /** The list page the study tab shows. */
    private static View page(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_study);
        // Asks the pager's adapter for the fragment at the current position and takes its root
        // view, so the result follows whichever class tab is selected.
        return ((StudyItemFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static RecyclerView list(MainActivity main) {
        return page(main).findViewById(R.id.rv_recycle);
    }

    /** The titles of the rows on screen. */
    private static List<String> titles(MainActivity main) {
        RecyclerView list = list(main);
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so rows not laid out are left out and the titles come
        // in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static void waitForTitles(MainActivity main, String... titles) throws Exception {
        // Needs exact, ordered equality, so a missing, extra or reordered row keeps the wait
        // going.
        waitFor(() -> titles(main).equals(Arrays.asList(titles)));
    }

    @Test
    public void studyTabListsEachClassSearchesAndSorts() throws Exception {
        MainActivity main = studyTab("1");
        // The tab strip's first child holds one view per class, four here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_study)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("家电维修", ((TextView) tabs.getChildAt(0)).getText().toString());
        // newest first
        waitForTitles(main, "冰箱结霜过多怎么办", "空调不制冷的排查方法", "洗衣机不脱水的处理");
        assertEquals("学习人数：5", text(list(main).getChildAt(0), R.id.tv_count));

        click(main.findViewById(R.id.tv_xiala));
        // The dropdown shows the sort options in a dialog; the popularity option is found by its
        // text, and clicking it must also dismiss the dialog.
        Dialog sort = ShadowDialog.getLatestDialog();
        ArrayList<View> items = new ArrayList<>();
        sort.getWindow().getDecorView().findViewsWithText(items, "热度排序", View.FIND_VIEWS_WITH_TEXT);
        click(items.get(0));
        assertFalse(sort.isShowing());
        // For these three skills the popularity order is the reverse of the newest-first order.
        waitForTitles(main, "洗衣机不脱水的处理", "空调不制冷的排查方法", "冰箱结霜过多怎么办");
        // the pages of the sort before are gone
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof StudyFragment) {
                // Four child fragments is one per class tab, so the re-sort replaced the pages
                // rather than adding a second set.
                assertEquals(4, tab.getChildFragmentManager().getFragments().size());
            }
        }

        ((EditText) main.findViewById(R.id.et_study)).setText("制冷");
        // The keyword is applied through the search button, and only one title contains it.
        click(main.findViewById(R.id.tv_search));
        waitForTitles(main, "空调不制冷的排查方法");

        // a class without skills shows the empty view
        click(tabs.getChildAt(3));
        // The fourth class has no skills, so its page shows rl_null in place of rows.
        waitFor(() -> page(main).findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listLoadsMorePagesUntilTheLast() throws Exception {
        List<Map<String, Object>> skills = server().store.table("skills");
        // Adds 11 copies of the second seeded skill with ids 10 to 20, so that class holds 3 + 11
        // = 14 skills: a full first page of 10 and a last page of 4.
        for (int i = 10; i < 21; i++) {
            Map<String, Object> skill = new LinkedHashMap<>(skills.get(1));
            skill.put("skillsid", String.valueOf(i));
            skills.add(skill);
        }
        MainActivity main = studyTab("1");
        waitFor(() -> list(main).getAdapter().getItemCount() == 10);
        ViewPager pager = main.findViewById(R.id.vp_study);
        StudyItemFragment first = (StudyItemFragment) pager.getAdapter().instantiateItem(pager, 0);
        SmartRefreshLayout srl = first.getView().findViewById(R.id.srl_recycle);
        // a second pull before the page came adds it once
        first.onLoadmore(srl);
        first.onLoadmore(srl);
        // The sleep lets the request run off the main thread, and idle then runs what it posted;
        // both pulls together add the 4-row page once, giving 14 rather than 18.
        Thread.sleep(300);
        idle();
        assertEquals(14, list(main).getAdapter().getItemCount());
        // A pull after the last page adds nothing, so the count stays at 14.
        first.onLoadmore(srl);
        Thread.sleep(300);
        idle();
        assertEquals(14, list(main).getAdapter().getItemCount());

        // a page that comes after a refresh began is not added to the first page
        first.onRefresh(srl);
        // The refresh goes back to the first page of 10 rows.
        waitFor(() -> list(main).getAdapter().getItemCount() == 10);
        first.onLoadmore(srl);
        Thread.sleep(300);
        // The refresh starts while the load-more request is still out, and that page arriving
        // afterwards must be dropped, so the count stays at 10 rather than 14.
        first.onRefresh(srl);
        Thread.sleep(300);
        idle();
        assertEquals(10, list(main).getAdapter().getItemCount());
    }

    @Test
    public void recreatedStudyTabKeepsTheClassOfEachPage() throws Exception {
        loginAs("1");
        // setup takes the activity through create, start and resume, and the same controller can
        // recreate it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.tv_main_study));
        waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.vp_study)).getAdapter() != null);
        waitForTitles(controller.get(), "冰箱结霜过多怎么办", "空调不制冷的排查方法", "洗衣机不脱水的处理");
        // recreate destroys and rebuilds the activity; the rebuilt page must list the same class's
        // titles again.
        MainActivity again = controller.recreate().get();
        waitFor(() -> ((ViewPager) again.findViewById(R.id.vp_study)).getAdapter() != null);
        waitForTitles(again, "冰箱结霜过多怎么办", "空调不制冷的排查方法", "洗衣机不脱水的处理");
    }

    @Test
    public void skillDetailShowsTheSkillAndRecordsTheStudyTime() throws Exception {
        // User 2 studies here, and the stored study row is checked against uid 2.
        MainActivity main = studyTab("2");
        waitForTitles(main, "冰箱结霜过多怎么办", "空调不制冷的排查方法", "洗衣机不脱水的处理");
        // The second row on screen is the skill with id 1, as the stored study row confirms.
        click(list(main).getChildAt(1));
        SkillDetailActivity detail = next(SkillDetailActivity.class);
        waitFor(() -> "空调不制冷的排查方法".equals(text(detail, R.id.title_text)));
        // This skill fills two content blocks, each a web view plus an image, and the third block
        // stays hidden.
        for (int id : new int[]{R.id.wv_skill_1, R.id.iv_skill_1, R.id.wv_skill_2, R.id.iv_skill_2}) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, detail.findViewById(R.id.wv_skill_3).getVisibility());
        // Opened without isMine, the detail keeps the edit button hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());

        // the counter counts each second begun on the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(detail.findViewById(R.id.ll_back));
        waitFor(detail::isFinishing);
        List<Map<String, Object>> studies = server().store.table("skillstudy");
        // The study row just added is read from the end of the table.
        Map<String, Object> study = studies.get(studies.size() - 1);
        assertEquals(Arrays.asList("2", "1", "4"), Arrays.asList(study.get("uid"), study.get("skillsid"), study.get("studytime")));
        // Leaving the page also updates the skill's studycount, which reads 13 afterwards.
        assertEquals("13", server().store.find("skills", "skillsid", "1").get("studycount"));
    }

    @Test
    public void backShowsWhyTheStudyTimeWasNotRecorded() throws Exception {
        loginAs("2");
        // Makes the study-record endpoint throw, so the server answers with an Internal Server
        // Error that the app shows as a toast.
        server().register("addskillsstudy", request -> {
            throw new IllegalStateException("store down");
        });
        SkillDetailActivity detail = start(SkillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SkillDetailActivity.class).putExtra("skillId", "1"));
        click(detail.findViewById(R.id.ll_back));
        waitForToast("Internal Server Error");
        // When the study time could not be saved, back leaves the page open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void ownerEditsTheSkillFromItsDetail() throws Exception {
        loginAs("1");
        SkillDetailActivity detail = start(SkillDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SkillDetailActivity.class).putExtra("skillId", "1").putExtra("isMine", true));
        assertEquals("编辑", text(detail, R.id.tv_right));
        click(detail.findViewById(R.id.tv_right));
        SkillEditActivity edit = next(SkillEditActivity.class);
        // The edit screen loads the skill from the server, so the fields only fill after a wait.
        waitFor(() -> "空调不制冷的排查方法".equals(text(edit, R.id.et_title)));
        assertTrue(text(edit, R.id.et_content2).contains("制冷剂压力"));

        ((EditText) edit.findViewById(R.id.et_title)).setText("");
        click(edit.findViewById(R.id.tv_release));
        // An empty title is refused with a toast before anything is saved.
        waitForToast("请输入技能标题！");

        ((EditText) edit.findViewById(R.id.et_title)).setText("空调不制冷怎么修");
        ((EditText) edit.findViewById(R.id.et_content3)).setText("<p>最后试机。</p>");
        click(edit.findViewById(R.id.tv_release));
        // Releasing saves and closes the screen; content1, left untouched, keeps its stored text.
        waitFor(edit::isFinishing);
        Map<String, Object> skill = server().store.find("skills", "skillsid", "1");
        assertEquals("空调不制冷怎么修", skill.get("title"));
        assertEquals("<p>最后试机。</p>", skill.get("content3"));
        assertTrue(String.valueOf(skill.get("content1")).contains("压缩机"));
    }
}
