/*
 * Turns the pager's horizontal slide into a vertical one and hides pages more than one position
 * away.
 */
package com.dalvetro.ezfixit.AppUtils;

import android.support.v4.view.ViewPager;
import android.view.View;

class VerticalPageTransformer implements  ViewPager.PageTransformer {
    final VerticalViewPager pager;

    VerticalPageTransformer(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 1) {
            view.setAlpha(1);
            // translationX cancels the pager's own horizontal offset and translationY moves the
            // page by its height instead; at position 0.5 the page sits half a page down.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(view.getHeight() * position);
        }
        else {
            view.setAlpha(0);
        }
    }
}
