/*
 * Places one WaitPrizeFragment into R.id.content of activity_wait_prize; initData does nothing.
 */
package com.selderen.bestinterestvideo.shopping.prize;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;

/**
 * Hosts WaitPrizeFragment alone.
 */
public class WaitPrizeActivity extends BaseActivity {

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_wait_prize;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss does not throw if the state was already saved, but the added
        // fragment may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.content, new WaitPrizeFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
    }
}
