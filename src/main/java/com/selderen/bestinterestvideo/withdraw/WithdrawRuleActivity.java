/*
 * Shows the withdrawal rule text. initData makes one request to videoWithdrawalRuleText, and the
 * response's data is read as a JSON object whose "text" value goes into describeTv. Errors and
 * completion are ignored, so describeTv keeps its layout text if the request fails. The back image
 * closes the screen.
 */
package com.selderen.bestinterestvideo.withdraw;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawRuleActivity extends BaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.describeTv)
    TextView describeTv;

    @Override
    protected void initView() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.FA5A55))
                .init()
                .setStatusTextColorAndPaddingTop(true, this);
    }

    @Override
    protected void initData() {
        videoWithdrawalRuleText();
    }

    public void videoWithdrawalRuleText() {

        ApiManager.instance.videoWithdrawalRuleText()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // data is converted to a JSON string so it can be read back as a generic
                        // JsonObject.
                        String string = gson.toJson(baseBean.data);
                        // An empty serialised string means no text to show, so the view is left
                        // unchanged.
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        JsonObject jsonObject = gson.fromJson(string, JsonObject.class);
                        String text = jsonObject.get("text").getAsString();
                        describeTv.setText(text);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only one id is bound, so the handler takes no view argument, and the binding class calls it
     * with none.
     */
    @OnClick({R.id.backImg})
    public void onViewClick() {
        finish();
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_withdraw_rule;
    }

}
