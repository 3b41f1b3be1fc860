/*
 * A ViewPager that pages vertically: the transformer repositions pages, and touch events have
 * their axes swapped before the base class handles them.
 */
package com.dalvetro.ezfixit.AppUtils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Swaps the touch axes so the horizontal pager reacts to vertical swipes
    private MotionEvent swapAxes(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Each coordinate is rescaled to the other axis and the event is changed in place; on a
        // 1080x1920 view a touch at (108, 960) becomes (540, 192).
        float y = (event.getY() / height) * width;
        float x = (event.getX() / width) * height;

        event.setLocation(y, x);

        return event;
    }

    private void init() {
        // Reverse drawing order is requested along with the transformer, and over-scroll glow is
        // turned off.
        setPageTransformer(true, new VerticalPageTransformer(VerticalViewPager.this));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapAxes(event));
        // Swapping a second time restores the original coordinates, so child views see the event
        // unchanged.
        swapAxes(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapAxes(event));
    }
}
