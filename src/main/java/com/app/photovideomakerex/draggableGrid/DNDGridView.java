/*
 * A GridView fixed at three columns whose setAdapter accepts only a DNDAdapter and throws an
 * IllegalArgumentException for any other adapter.
 */
package com.app.photovideomakerex.draggableGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import unnamed.DNDAdapter;

public class DNDGridView extends GridView {
    public DNDGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter fails this instanceof check, so it throws as well.
        if (adapter instanceof DNDAdapter) {
            super.setAdapter(adapter);
        } else {
            throw new IllegalArgumentException("adapter must be an instance of DNDAdapter!");
        }
    }
}
