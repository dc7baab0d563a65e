/*
 * Shows a three-page intro in a ViewPager with a row of three dots, highlighting the dot of the
 * current page and hiding the row on the last page. The pages are inflated once in initView and
 * served by GuideAdapter from mList, while onPageSelected moves the highlight using oldPosition.
 * Tapping the layout inside the third page opens LoginActivity unless noLogin is "1", then
 * finishes. When destroyed, it posts GuideActivityFinishEvent on the default EventBus.
 */
package com.selderen.bestinterestvideo.activity.start;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    View view1;
    View view2;
    View view3;
    /**
     * Page views in pager order; GuideAdapter indexes this list by position, so it must hold as
     * many views as there are dots.
     */
    private List<View> mList = new ArrayList<>();

    private ArrayList<View> dots;
    /**
     * Index of the dot currently drawn white. It starts at 0 to match the first dot being set
     * white in initView.
     */
    private int oldPosition = 0;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

        StatusBarUtils.with(this).init().setStatusTextColorWhite(true,this);

        view1 = View.inflate(this,R.layout.activity_guide_debris_one,null);

        view2 = View.inflate(this,R.layout.activity_guide_debris_two,null);

        view3 = View.inflate(this,R.layout.activity_guide_debris_three,null);
        // The layout is looked up inside view3 rather than through the activity, because the page
        // views are not yet attached to the window.
        RelativeLayout layout = view3.findViewById(R.id.layout);

        mList.add(view1);
        mList.add(view2);
        mList.add(view3);

        dots = new ArrayList<>();
        dots.add(findViewById(R.id.dot_1));
        dots.add(findViewById(R.id.dot_2));
        dots.add(findViewById(R.id.dot_3));

        GuideAdapter guideAdapter = new GuideAdapter();
        viewPager.setAdapter(guideAdapter);

        // The first dot is set white here because onPageSelected does not fire for the page shown
        // at start.
        dots.get(0).setBackgroundResource(R.drawable.circle_15px_white);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 把上一页面对应的点的背景修改为半透明
                dots.get(oldPosition).setBackgroundResource(R.drawable.circle_15px_white20);

                // 把当前的页面对应的点的背景修改为白色
                dots.get(position).setBackgroundResource(R.drawable.circle_15px_white);

                // 把当前的页面的位置设置为上一个页面的位置
                oldPosition = position;

                // With three dots, position 2 hides the indicator row and positions 0 and 1 show
                // it again.
                viewGroup.setVisibility(position == dots.size() - 1?View.GONE:View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String noLogin = MyApplication.getInstance().noLogin;
                // LoginActivity opens when noLogin is empty or any value other than "1", with
                // isLaunch set to true. With "1" the guide just closes.
                if(StringUtil.isEmpty(noLogin) || !noLogin.equals("1")){
                    Intent intent = new Intent(GuideActivity.this,LoginActivity.class);
                    intent.putExtra("isLaunch",true);
                    startActivity(intent);
                }

                // finish runs in both branches, so the guide is not left on the back stack.
                finish();

            }
        });
    }

    /**
     * The page views themselves serve as the pager's item keys, which is why isViewFromObject
     * compares by identity.
     */
    class GuideAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            if (container != null) {
                container.removeView(mList.get(position));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // LaunchActivity subscribes to this event type on the main thread.
        EventBus.getDefault().post(new EventTags.GuideActivityFinishEvent());
    }
}
