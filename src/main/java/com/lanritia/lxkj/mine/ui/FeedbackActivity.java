/*
 * Lets the signed-in user send free-text feedback. onViewClicked either closes the screen or
 * checks the trimmed text and wraps it with the user id from GlobalInfo in a FeedbackJsonBean. It
 * then posts that bean as JSON. The screen closes only when the reply's result is "0".
 */
package com.lanritia.lxkj.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.FeedbackJsonBean;

/**
 * 意见反馈: the engineer's text to addengineerfeedback.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_feedback)
    EditText etFeedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        titleText.setText("意见反馈");
    }

    @OnClick({R2.id.ll_back, R2.id.btn_submit})
    public void onViewClicked(View view) {
        // Ids are compared with if/else because R.id fields in a library module are not
        // compile-time constants and cannot be switch labels; the annotations use R2 for the same
        // reason.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_submit) {
            // Trimming makes whitespace-only input count as empty, so it is rejected below without
            // any request.
            String content = etFeedback.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShortToast("请输入反馈内容");
                return;
            }
            FeedbackJsonBean bean = new FeedbackJsonBean();
            // The uid comes from the shared GlobalInfo state, not from this screen, so the
            // signed-in user must already be known.
            bean.setUid(GlobalInfo.getUserId());
            bean.setContent(content);
            // The reply is parsed as a BaseBean. Its note is shown whatever the outcome. For
            // example, result "0" shows the note and closes the screen, while any other result
            // shows the note and keeps the typed text for another try.
            new HttpClient.Builder()
                    .loader(this)
                    .baseUrl(Constants.MINE_API)
                    .url(Constants.FEEDBACK)
                    .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                    .paramsJson(new Gson().toJson(bean))
                    .build()
                    .postJson(new OnResultListener<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean o) {
                            ToastUtils.showShortToast(o.getResultNote());
                            if ("0".equals(o.getResult())) {
                                ViewManager.getInstance().finishActivity();
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // A failure shows the client's message and leaves the screen open with
                            // the text intact.
                            ToastUtils.showShortToast(message);
                        }

                        @Override
                        public void onError(int eCode, String message) {
                        }
                    });
        }
    }
}
