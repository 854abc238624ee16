package com.app.photovideomakerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {
    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side is the smaller spec size, and the children are measured in that square. For
        // example, width 1080 and height 900 measure as 900×900.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int squareSpec = widthMeasureSpec;
        if (size > height) {
            size = height;
            squareSpec = heightMeasureSpec;
        }
        super.onMeasure(squareSpec, squareSpec);
        setMeasuredDimension(size, size);
    }
}
