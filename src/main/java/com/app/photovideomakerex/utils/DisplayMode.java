package com.app.photovideomakerex.utils;

import android.view.View;

/**
 * Each mode turns the parent's measure specs plus the content size into a measured width and
 * height.
 */
public enum DisplayMode {
    DEFAULT {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            // An unknown content size (below 1, such as PlayView's initial -1) falls back to the
            // plain spec sizes.
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
            int[] result = new int[2];
            float f = ((float) size) / ((float) contentWidth);
            float f2 = ((float) size2) / ((float) contentHeight);
            // Scales by the smaller ratio so the content fits inside both bounds. For example, a
            // 1080×1920 spec with 1920×1080 content gives f=0.5625 and a result of 1080×607.
            if (f < f2) {
                result[0] = size;
                result[1] = (int) (f * ((float) contentHeight));
            } else {
                result[0] = (int) (((float) contentWidth) * f2);
                result[1] = size2;
            }
            return result;
        }
    },
    HORIZONTAL {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            // Keeps the full width and derives the height from the aspect ratio. For example,
            // width 1080 with 640×480 content gives 810.
            return new int[]{size, (int) ((((float) size) / ((float) contentWidth)) * ((float) contentHeight))};
        }
    },
    VERTICAL {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // Keeps the full height and derives the width. For example, height 1920 with 640×480
            // content gives 2560, which can exceed the spec width.
            return new int[]{(int) ((((float) size) / ((float) contentHeight)) * ((float) contentWidth)), size};
        }
    },
    FILL {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            return new int[]{View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)};
        }
    };

    public abstract int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight);

    public static int[] getMeasuredSize(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int[] result = new int[2];
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only AT_MOST (Integer.MIN_VALUE) and EXACTLY (1073741824) sizes are used. For
        // UNSPECIFIED the entry stays 0.
        if (Integer.MIN_VALUE == mode || 1073741824 == mode) {
            result[0] = size;
        }
        if (Integer.MIN_VALUE == mode2 || 1073741824 == mode2) {
            result[1] = size2;
        }
        return result;
    }
}
