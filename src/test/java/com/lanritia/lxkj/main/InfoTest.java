/*
 * Tests the main screen's info tab: the news list of each category and its paging, a news item's
 * detail, and the comment dialog's listing, posting and likes. openInfoTab logs in as user 1,
 * opens the tab, waits for the four category tabs and returns the InfoFragment's child pages in
 * the order its fragment manager holds them. The comment tests build EditDialog directly on a
 * started MainActivity and read its fields commentList, rvComment, etContent and ivClose. Server
 * data and handlers are changed through server() before the screen asks for them.
 */
package com.lanritia.lxkj.main;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritia.lxkj.main.frag.InfoFragment;
import com.lanritia.lxkj.main.ui.activity.InfoDetailActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.main.ui.fragment.InfoItemFragment;
import com.lanritia.lxkj.main.view.EditDialog;
import com.lanritia.lxkj.test.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class InfoTest extends AppTest {

    /** Opens the info tab logged in as user 1 and returns its pages once the categories are in. */
    private static List<InfoItemFragment> openInfoTab() throws Exception {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_main_info));
        // The first child of the tab strip holds one TextView per category, and it fills only once
        // the categories have arrived.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_info)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 4);
        String[] titles = {"推荐", "行业动态", "技术分享", "政策法规"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        InfoFragment info = null;
        // The main screen's fragments include the other tabs, so the InfoFragment is picked by
        // type; if there were several, the last would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoFragment) {
                info = (InfoFragment) f;
            }
        }
        List<InfoItemFragment> pages = new ArrayList<>();
        // The pages are taken in the child fragment manager's order, and the tests rely on it
        // being the tab order.
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            pages.add((InfoItemFragment) f);
        }
        return pages;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv_recycle);
    }

    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void infoTabListsTheNewsOfEachCategoryPaged() throws Exception {
        List<InfoItemFragment> pages = openInfoTab();
        RecyclerView recommended = list(pages.get(0));
        waitFor(() -> recommended.getAdapter().getItemCount() == 10);
        assertEquals("家电维修行业迎来旺季", text(row(recommended, 0), R.id.tv_title));
        // The third category has 4 items and the fourth none, so the fourth page shows its empty
        // view.
        waitFor(() -> list(pages.get(2)).getAdapter().getItemCount() == 4);
        waitFor(() -> pages.get(3).getView().findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);

        SmartRefreshLayout srl = pages.get(0).getView().findViewById(R.id.srl_recycle);
        // a second pull before the page came adds it once
        pages.get(0).onLoadmore(srl);
        pages.get(0).onLoadmore(srl);
        // The sleep lets both replies arrive and idle runs them: the second page holds one item,
        // so 11 means it was added once, where twice would give 12.
        Thread.sleep(300);
        idle();
        assertEquals(11, recommended.getAdapter().getItemCount());
        pages.get(0).onRefresh(srl);
        // A refresh goes back to the first page of 10.
        waitFor(() -> recommended.getAdapter().getItemCount() == 10);

        // a page that comes after a refresh began is not added to the first page
        pages.get(0).onLoadmore(srl);
        // The load-more reply and then the refresh reply are both left to arrive before idle runs
        // them; the list still ends as the first page's 10 rows with its first item on top.
        Thread.sleep(300);
        pages.get(0).onRefresh(srl);
        Thread.sleep(300);
        idle();
        assertEquals(10, recommended.getAdapter().getItemCount());
        assertEquals("家电维修行业迎来旺季", text(row(recommended, 0), R.id.tv_title));
    }

    @Test
    public void newsRowOpensItsDetail() throws Exception {
        RecyclerView recommended = list(openInfoTab().get(0));
        waitFor(() -> recommended.getAdapter().getItemCount() == 10);
        click(row(recommended, 1));
        InfoDetailActivity detail = next(InfoDetailActivity.class);
        // The title arrives in a reply, so the wait is on its text; row 1 is the second news item.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).equals("空调清洗的五个要点"));
        assertEquals("发布时间：2026-12-02 09:00", text(detail.getWindow().getDecorView(), R.id.tv_time));
    }

    @Test
    public void commentDialogListsPostsAndLikes() throws Exception {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        // The comments load when the dialog shows; item "1" has the 2 seeded comments counted in
        // tv_count.
        EditDialog dialog = new EditDialog(main, null, R.style.custom_dialog, "说点什么吧", "1");
        dialog.show();
        waitFor(() -> dialog.commentList.size() == 2);
        assertEquals("评论2", text(dialog.getWindow().getDecorView(), R.id.tv_count));
        assertEquals("补充一点：记得断电再操作。", text(row(dialog.rvComment, 0), R.id.tv_signature));

        View send = dialog.findViewById(R.id.tv_send);
        click(send);
        // An empty comment is refused locally with a toast.
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        dialog.etContent.setText("很实用");
        click(send);
        waitForToast("评论成功");
        // After a post the list is reloaded with the new comment at the top, and the input is
        // cleared.
        waitFor(() -> dialog.commentList.size() == 3);
        assertEquals("很实用", text(row(dialog.rvComment, 0), R.id.tv_signature));
        assertEquals("", dialog.etContent.getText().toString());

        // The seeded comment 1 (last row) is liked by user 1 already: a tap takes the like back.
        click(row(dialog.rvComment, 2).findViewById(R.id.ll_like));
        waitForToast("取消点赞");
        Map<String, Object> comment = server().store.find("comments", "commentId", "1");
        // Taking the like back sets the stored hits to "0"; a second tap sets it to "1", and the
        // row's like count shows it.
        assertEquals("0", comment.get("hits"));
        click(row(dialog.rvComment, 2).findViewById(R.id.ll_like));
        waitForToast("已点赞");
        assertEquals("1", comment.get("hits"));
        assertEquals("1", text(row(dialog.rvComment, 2), R.id.tv_like));

        click(dialog.ivClose);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commentListThatFailsShowsAnEmptyList() throws Exception {
        loginAs("1");
        // The list request fails in its handler, so the one row the dialog shows has no et_content
        // view.
        server().register("videoCommentList", request -> {
            throw new IllegalStateException("store down");
        });
        EditDialog dialog = new EditDialog(start(MainActivity.class), null, R.style.custom_dialog, "说点什么吧", "1");
        dialog.show();
        waitFor(() -> dialog.rvComment.getChildCount() == 1);
        assertNull(dialog.rvComment.getChildAt(0).findViewById(R.id.et_content));
    }

    @Test
    public void likeOfARowScrolledOffIsKept() throws Exception {
        // Ten copies of comment 3 with ids 10 to 19 are added, so item "2" lists 10 comments,
        // enough for the first row to scroll off.
        for (int i = 10; i < 20; i++) {
            Map<String, Object> comment = new LinkedHashMap<>(server().store.find("comments", "commentId", "3"));
            comment.put("commentId", String.valueOf(i));
            server().store.table("comments").add(comment);
        }
        loginAs("1");
        EditDialog dialog = new EditDialog(start(MainActivity.class), null, R.style.custom_dialog, "说点什么吧", "2");
        dialog.show();
        waitFor(() -> dialog.commentList.size() == 10);
        // The row is scrolled far off right after the tap, before the reply is handled; the top
        // row is comment 19, and its like still shows when scrolled back.
        row(dialog.rvComment, 0).findViewById(R.id.ll_like).performClick();
        dialog.rvComment.scrollBy(0, 100000);
        waitForToast("已点赞");
        assertEquals("1", server().store.find("comments", "commentId", "19").get("hits"));
        dialog.rvComment.scrollBy(0, -100000);
        assertEquals("1", text(row(dialog.rvComment, 0), R.id.tv_like));
    }
}
