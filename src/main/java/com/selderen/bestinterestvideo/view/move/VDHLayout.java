/*
 * Lets the user drag any child of this RelativeLayout with a finger while keeping the child inside
 * the layout. Touch events reach onInterceptTouchEvent first, where ViewDragHelper decides whether
 * to take the gesture from the children. They then go to onTouchEvent, which feeds them to the
 * helper. The helper's callback captures every child and clamps each proposed position with mRight
 * and mBelow, which each clamp call recomputes from the measured sizes.
 */
package com.selderen.bestinterestvideo.view.move;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class VDHLayout extends RelativeLayout {

    /**
     * Starting limits in pixels; each clamp call with a non-null child overwrites them from the
     * measured sizes.
     */
    int mRight = 535;
    int mBelow = 1100;
    private ViewDragHelper mDragger;

    public VDHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragger = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            //何时开始检测触摸事件
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {

                if(child != null){
                    // Example: a layout 1080 wide and a child 200 wide give mRight 880, so a
                    // proposed left of 900 becomes 880 and -10 becomes 0.
                    mRight = getMeasuredWidth() - child.getMeasuredWidth();
                }

                if(left < 0){
                    return 0;
                }
                if(left > mRight){
                    return mRight;
                }
                return left;
            }
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {

                if(child != null){
                    // Keeps 30 pixels clear below the child; a layout 1920 high and a child 300
                    // high give mBelow 1590, while the vertical drag range below does not subtract
                    // those 30.
                    mBelow = getMeasuredHeight() - child.getMeasuredHeight() - 30;
                }

                if(top < 0){
                    return 0;
                }
                if(top > mBelow){
                    return mBelow;
                }
                return top;

            }

            //触摸后横向移动的范围,一般为，父View宽度减去子View
            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return mDragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        mDragger.processTouchEvent(event);

        // Taking the down event keeps the moves coming, also when the child under the finger
        // does not handle touches itself.
        return true;
    }

}
