/*
 * Shows a dialog at the bottom of the screen that lists the comments on one video, page by page,
 * and lets the user like or unlike a comment and post a new one. onCreate binds the views and
 * wires the adapter to the shared commentList, then loads the first page. getComment, onRefresh,
 * onLoadmore and addComment all share two fields: page, the next page to ask for, and isUpdate,
 * which says whether more pages remain. A successful like updates commentList and any row on
 * screen. A successful post resets paging and reloads the first page.
 */
package com.lanritia.lxkj.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.adapter.CommentAdapter;
import com.lanritia.lxkj.main.entity.AddCommentJsonBean;
import com.lanritia.lxkj.main.entity.CommentListBean;
import com.lanritia.lxkj.main.entity.CommentListJsonBean;
import com.lanritia.lxkj.main.entity.LikeJsonBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog itself handles view clicks and the refresh and load-more callbacks of the
 * SmartRefreshLayout, so every handler can read and write the paging fields directly.
 */
public class EditDialog extends Dialog implements View.OnClickListener, OnRefreshLoadmoreListener {
    public EditListener listener;
    public String type;
    public EditText etContent;
    public ImageView ivClose;
    private TextView tvSend, tvCount;
    public SmartRefreshLayout srlComment;
    /**
     * This same list object is handed to the adapter, so adding, clearing or editing its entries
     * and then notifying the adapter changes the rows. Adapter positions from item clicks index
     * straight into it.
     */
    public List<CommentListBean.DataListBean> commentList = new ArrayList<>();
    public CommentAdapter commentAdapter;
    public RecyclerView rvComment;
    public RelativeLayout rlNull;
    private String videoId = "";
    /**
     * Starts at 1. onSuccess moves it forward only after a page loads and more pages remain.
     * Refresh and a new post reset it to 1.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has loaded, and onLoadmore then sends no request. It is
     * only ever set to true or false, so unboxing it never meets null.
     */
    private Boolean isUpdate = true;

    /**
     * type becomes the hint text of the input box. videoId is sent with both the list request and
     * the post request.
     */
    public EditDialog(Context context, EditListener customDialogListener, int theme, String type, String videoId) {
        super(context, theme);
        this.listener = customDialogListener;
        this.type = type;
        this.videoId = videoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        tvSend = findViewById(R.id.tv_send);
        tvCount = findViewById(R.id.tv_count);
        srlComment = findViewById(R.id.srl_comment);
        etContent = findViewById(R.id.et_content);
        ivClose = findViewById(R.id.iv_close);
        rvComment = findViewById(R.id.rv_comment);
        rlNull = findViewById(R.id.rl_null);

        etContent.setHint(type);

        srlComment.setOnRefreshLoadmoreListener(this);

        rvComment.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvComment.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(R.layout.dialog_item_comment, commentList);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the like area of a row are handled; any other child view id is
                // ignored.
                if (view.getId() == R.id.ll_like) {
                    getFollow(position);
                }
            }
        });
        commentAdapter.setEmptyView(R.layout.dialog_comment_null, rvComment);
        rvComment.setAdapter(commentAdapter);

        // The window sits at the bottom, spans the full width and has no vertical offset, since 0
        // dp converts to 0 px.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = SizeUtils.dp2px(0);
        dialogWindow.setAttributes(lp);

        tvSend.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Loads the first page, because page starts at 1.
        getComment();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send) {
            // Only an exactly empty string is refused; text made only of spaces is still posted.
            if (etContent.getText().toString().isEmpty()) {
                ToastUtils.showShortToast("评论内容不能为空！");
                return;
            }
            addComment(etContent.getText().toString());
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Hands whatever text is in the input box to the listener. A null listener would throw here.
     */
    public void getPayType() {
        listener.setActivityText(etContent.getText().toString());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            getComment();
        }

        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isUpdate = true;
        getComment();

        refreshLayout.finishRefresh();
    }

    /**
     * 获取评论列表
     */
    private void getComment() {
        CommentListJsonBean jsonBean = new CommentListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setVideoId(videoId);
        // The page number is captured now so the reply can be compared with page as it stands when
        // the reply arrives. For example, if a refresh sets page to 1 while a page-3 request is
        // still pending, that page-3 reply is dropped.
        final int requestPage = page;
        jsonBean.setPageNo(page);
        // Each request asks for 10 comments.
        jsonBean.setPageSize(10);

        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/videoCommentList")
                .bodyType(DataType.JSON_OBJECT, CommentListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build();
        client.postJson(new OnResultListener<CommentListBean>() {

            @Override
            public void onSuccess(CommentListBean data) {
                // A reply for another page than the one now expected is stale.
                if (requestPage != page) {
                    return;
                }
                // A result of "0" is treated as success; anything else shows the server's note.
                if ("0".equals(data.getResult())) {
                    // An empty first page shows the empty placeholder and hides the list. rlNull
                    // is null-checked because a layout without rl_null leaves it null.
                    if (page == 1 && data.getDataList().size() == 0) {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.VISIBLE);
                        }
                        rvComment.setVisibility(View.GONE);
                    } else {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.GONE);
                        }
                        rvComment.setVisibility(View.VISIBLE);

                        // Only the first page updates the total shown and clears the old entries,
                        // so later pages append.
                        if (page == 1) {
                            tvCount.setText("评论" + data.getTotalCount());
                            commentList.clear();
                        }

                        for (int i = 0; i < data.getDataList().size(); i++) {
                            commentList.add(data.getDataList().get(i));
                        }
                        commentAdapter.notifyDataSetChanged();

                        // With a total of 3 pages, the page-1 reply sets page to 2, the page-2
                        // reply sets it to 3, and the page-3 reply sets isUpdate to false and
                        // leaves page at 3. The test is for equality, so a page beyond the total
                        // still counts as having more.
                        if (page == data.getTotalPage()) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
                        }
                    }
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void getFollow(int position) {
        // The state read here, before the request, also decides the branch in onSuccess. A value
        // of "0" sends type "1"; any other value, including null, sends "0".
        String tIsCollect = commentList.get(position).getIsHit();
        String type;
        if ("0".equals(tIsCollect)) {
            type = "1";
        } else {
            type = "0";
        }

        LikeJsonBean bean = new LikeJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCommentId(commentList.get(position).getCommentId());
        bean.setType(type);

        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/hitComment")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The entry in commentList is changed in place and any row on screen is patched
                // directly, so the whole adapter is not refreshed.
                if ("0".equals(baseBean.getResult())) {
                    // Look up the row by adapter position, not by its index among the visible children;
                    // a row scrolled off screen has none, and shows the list's values when bound again
                    ConstraintLayout clFollow = (ConstraintLayout) rvComment.getLayoutManager().findViewByPosition(position);
                    ImageView ivFollow = clFollow == null ? null : clFollow.findViewById(R.id.iv_like);
                    TextView tvFollow = clFollow == null ? null : clFollow.findViewById(R.id.tv_like);
                    if ("0".equals(tIsCollect)) {
                        commentList.get(position).setIsHit("1");
                        if (ivFollow != null) {
                            ivFollow.setImageResource(R.mipmap.iv_like_on);
                        }

                        // Hits are stored as a numeric string, so "5" becomes "6". A value that is
                        // not a whole number makes Integer.valueOf throw NumberFormatException.
                        int count = Integer.valueOf(commentList.get(position).getHits());
                        count = count + 1;
                        commentList.get(position).setHits(count + "");
                        if (tvFollow != null) {
                            tvFollow.setText(commentList.get(position).getHits());
                        }

                        ToastUtils.showShortToast("已点赞");
                    } else {
                        commentList.get(position).setIsHit("0");
                        if (ivFollow != null) {
                            ivFollow.setImageResource(R.mipmap.iv_like);
                        }

                        // Unliking counts down the same way, so "5" becomes "4".
                        int count = Integer.valueOf(commentList.get(position).getHits());
                        count = count - 1;
                        commentList.get(position).setHits(count + "");
                        if (tvFollow != null) {
                            tvFollow.setText(commentList.get(position).getHits());
                        }

                        ToastUtils.showShortToast("取消点赞");
                    }
                } else {
                    ToastUtils.showShortToast(baseBean.getResultNote());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * 添加评论
     */
    private void addComment(String content) {
        // Sends the user id, video id and text. On success it clears the input and reloads the
        // list from the first page.
        AddCommentJsonBean jsonBean = new AddCommentJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setVideoId(videoId);
        jsonBean.setContent(content);

        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/addComment")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data) {
                if ("0".equals(data.getResult())) {
                    ToastUtils.showShortToast(data.getResultNote());

                    // Paging is reset before the reload so the reply replaces the list rather than
                    // appending, and replies still pending for other pages are dropped.
                    page = 1;
                    isUpdate = true;
                    etContent.setText("");
                    getComment();
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * The callback receives the input box text when getPayType is called.
     */
    public interface EditListener {
        void setActivityText(String result);
    }
}
