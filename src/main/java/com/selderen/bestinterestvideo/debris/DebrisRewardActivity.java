/*
 * Lists each drawn item as "title xvalue" on its own line, then reports the user's choice through
 * EventBus and finishes.
 */
package com.selderen.bestinterestvideo.debris;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.TreasureBoxBean;
import com.selderen.bestinterestvideo.event.EventTags;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the pieces just drawn (extra myList). Leaving posts GetRewardEvent: true to draw again,
 * false to close.
 */
public class DebrisRewardActivity extends BaseActivity {
    @BindView(R.id.rewardTv)
    TextView rewardTv;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_debris_reward;
    }

    @Override
    protected void initView() {
        // The starter must put an ArrayList of TreasureBoxBean under "myList". An empty list
        // leaves the text empty.
        ArrayList<TreasureBoxBean> myList = (ArrayList<TreasureBoxBean>) getIntent().getSerializableExtra("myList");
        StringBuilder text = new StringBuilder();
        for (TreasureBoxBean bean : myList) {
            text.append(bean.title).append(" x").append(bean.value).append('\n');
        }
        // trim drops the trailing newline, so items A with value 1 and B with value 2 give "A
        // x1\nB x2".
        rewardTv.setText(text.toString().trim());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.againTv, R.id.closeTv})
    public void onViewClick(View view) {
        toFinish(view.getId() == R.id.againTv);
    }

    @Override
    public void onBackPressed() {
        // Back posts false, the same as closeTv, so listeners get an answer for this exit too.
        toFinish(false);
    }

    private void toFinish(boolean isContinue) {
        EventBus.getDefault().post(new EventTags.GetRewardEvent(isContinue));
        finish();
    }
}
