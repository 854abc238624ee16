/*
 * A RelativeLayout subclass with no added behavior, only the constructor used when inflating
 * layouts.
 */
package com.app.photovideomakerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TextStickerView extends RelativeLayout {
    public TextStickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
