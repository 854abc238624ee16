/*
 * A ViewPager subclass that adds no behaviour: both constructors pass straight to ViewPager, and
 * the one taking attributes is the one used when the view is inflated from a layout.
 */
package com.app.photovideomakerex.MultiImagePick.SmartTab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the picker's album tabs.
 */
public class SmartTabViewPager extends ViewPager {

    public SmartTabViewPager(Context context) {
        super(context);
    }

    public SmartTabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
