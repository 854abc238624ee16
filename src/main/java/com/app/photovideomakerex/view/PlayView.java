/*
 * A TextureView whose measured size comes from its DisplayMode and the last video size set.
 * setVideoSize and setDisplayMode store their value and request a layout, and onMeasure passes
 * both specs and the stored size to computeSize. The initial -1 by -1 size makes every mode fall
 * back to the spec sizes.
 */
package com.app.photovideomakerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.app.photovideomakerex.utils.DisplayMode;

public class PlayView extends TextureView {
    public DisplayMode displayMode = DisplayMode.DEFAULT;
    public int videoHeight = -1;
    public int videoWidth = -1;

    public PlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // displayMode must be non-null, since it is read on every measure pass.
        int[] size = this.displayMode.computeSize(widthMeasureSpec, heightMeasureSpec, this.videoWidth, this.videoHeight);
        setMeasuredDimension(size[0], size[1]);
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        requestLayout();
    }
}
