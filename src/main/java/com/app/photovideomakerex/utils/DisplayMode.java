/*
 * Turns a pair of measure specs and a content size into a measured width and height, with one
 * sizing strategy per constant. Each constant falls back to getMeasuredSize when either content
 * dimension is below 1, so unknown content takes the spec sizes. DEFAULT fits within both bounds
 * keeping the aspect ratio, HORIZONTAL matches the width, VERTICAL matches the height, and FILL
 * takes both spec sizes.
 */
package com.app.photovideomakerex.utils;

import android.view.View;

public enum DisplayMode {
    DEFAULT {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            // Content sizes under 1, such as -1 or 0, skip scaling, which also avoids dividing by
            // zero.
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            // Spec modes are not checked here, so an UNSPECIFIED size is used as given.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            int[] result = new int[2];
            float widthScale = (float) width / contentWidth;
            float heightScale = (float) height / contentHeight;
            // Scales by the smaller ratio so the content fits inside both bounds. For example, a
            // 1080×1920 spec with 1920×1080 content gives widthScale=0.5625 and a result of 1080×607.
            if (widthScale < heightScale) {
                result[0] = width;
                // The int cast truncates, so 607.5 becomes 607.
                result[1] = (int) (widthScale * contentHeight);
            } else {
                result[0] = (int) (contentWidth * heightScale);
                result[1] = height;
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
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 with 1920×1080 content gives 1080×607. The height spec is
            // ignored, so the result can be taller than it allows.
            return new int[]{width, (int) (((float) width / contentWidth) * contentHeight)};
        }
    },
    VERTICAL {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // For example, height 1080 with 1280×720 content scales by 1.5 to give 1920×1080. The
            // width spec is ignored, so the result can be wider than it allows.
            return new int[]{(int) (((float) height / contentHeight) * contentWidth), height};
        }
    },
    FILL {
        @Override
        public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight) {
            if (contentWidth < 1 || contentHeight < 1) {
                return DisplayMode.getMeasuredSize(widthMeasureSpec, heightMeasureSpec);
            }
            // Both spec sizes are used regardless of the content ratio, so the content is
            // stretched.
            return new int[]{View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)};
        }
    };

    public abstract int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int contentWidth, int contentHeight);

    /**
     * Shared fallback for all four constants when the content size is unknown.
     */
    public static int[] getMeasuredSize(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int[] result = new int[2];
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only AT_MOST and EXACTLY sizes are used. For UNSPECIFIED the entry stays 0.
        if (View.MeasureSpec.AT_MOST == widthMode || View.MeasureSpec.EXACTLY == widthMode) {
            result[0] = width;
        }
        if (View.MeasureSpec.AT_MOST == heightMode || View.MeasureSpec.EXACTLY == heightMode) {
            result[1] = height;
        }
        return result;
    }
}
