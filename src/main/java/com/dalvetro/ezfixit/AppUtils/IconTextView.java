/*
 * A TextView that draws its text with the icon font from the app's assets; every constructor
 * applies it, so the view shows icon glyphs whether built in code or inflated from a layout.
 */
package com.dalvetro.ezfixit.AppUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconTextView extends TextView {


    public IconTextView(Context context) {
        super(context);
        setTypeFaceFontIcon(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeFaceFontIcon(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeFaceFontIcon(context);
    }

    private void setTypeFaceFontIcon(Context context) {

        // The typeface is loaded from assets again for each view instance.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
        setTypeface(typeface);

    }

}
