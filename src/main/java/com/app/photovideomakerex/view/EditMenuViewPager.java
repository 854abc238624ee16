/*
 * A ViewPager that only forwards its inflation constructor, so it can be declared in layouts and
 * behaves exactly like ViewPager.
 */
package com.app.photovideomakerex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The edit menu's page area.
 */
public class EditMenuViewPager extends ViewPager {
    public EditMenuViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
