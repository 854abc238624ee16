/*
 * Fills a geometric shape with a bitmap to produce one frame of a wipe-style transition, where
 * `ratio` selects how far through the transition the frame is. `drawFrame` installs a repeating
 * `BitmapShader` built from `getBitmap()` on the shared `paint`, then hands off to the current
 * `Style`, which fills rectangles or paths with that paint. Every style computes the same
 * interpolated fraction, `startRatio + (endRatio - startRatio) * ratio`, and turns it into shape
 * edges. `setStyle` and `setRatios` can be called between frames to change the shape and the
 * direction of growth.
 */
package com.app.photovideomakerex.RecordView.main.Processor_Canvas;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import unnamed.CanvasProcessor;
import unnamed.InterItem;

public class Dynamic_Canvas_Processor extends CanvasProcessor {

    /**
     * Reused on every frame; its shader is set just before a style draws and removed just after.
     */
    public Paint paint;
    public Style style;
    /**
     * Fraction of the view covered at ratio 0; `endRatio` is the fraction at ratio 1. Neither is
     * clamped, so values outside 0..1 draw shapes that extend past the view edges.
     */
    public float startRatio;
    public float endRatio;

    public Dynamic_Canvas_Processor(InterItem interItem) {
        super(interItem);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        style = Style.LeftRightToCenter;
        // With these defaults the covered fraction falls from 1 to 0 as ratio rises, so the shape
        // shrinks to nothing.
        startRatio = 1f;
        endRatio = 0;
    }

    @Override
    public void drawFrame(Canvas canvas, float ratio) {
        // The shader samples the bitmap in canvas coordinates, so each shape shows the part of the
        // bitmap that lies beneath it rather than a scaled copy; REPEAT tiles the bitmap if a
        // shape reaches past it.
        paint.setShader(new BitmapShader(getBitmap(),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        style.draw(this, canvas, ratio);
        // Clearing the shader keeps the paint from holding this frame's shader once drawing ends.
        paint.setShader(null);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setRatios(float startRatio, float endRatio) {
        this.startRatio = startRatio;
        this.endRatio = endRatio;
    }

    /**
     * Each constant draws one shape for `item` at the given ratio. Constants that hold a `Path`
     * field share that path with every processor using the style, and each draw resets it before
     * rebuilding it.
     */
    public enum Style {

        LeftRightToCenter {
            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float width = item.getWidth();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float realWidth = width * fraction;
                // Centres a strip of the interpolated width. Example: width 100, fraction 0.75
                // gives realWidth 75 and edges 12.5 and 87.5.
                float leftEdge = (width - realWidth) / 2;
                float rightEdge = leftEdge + realWidth;
                canvas.drawRect(leftEdge, 0, rightEdge, item.getHeight(), item.paint);
            }
        },
        TopBottomToCenter {
            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float height = item.getHeight();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float realheight = height * fraction;
                float topEdge = (height - realheight) / 2;
                float bottomEdge = topEdge + realheight;
                canvas.drawRect(0, topEdge, item.getWidth(), bottomEdge, item.paint);
            }
        },
        LeftTopRightBottomToCenter {
            public Path path = new Path();

            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                // Vertical coordinates are also taken from the width, so the shape spans width by
                // width.
                float width = item.getWidth();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float real = width * fraction;
                // `space` is the leg length of the triangles cut from the top-left and
                // bottom-right corners. With width 100 and fraction 0.5 the hexagon runs (50,0),
                // (100,0), (100,50), (50,100), (0,100), (0,50). With fraction 1, space is 0 and
                // the path covers the whole square.
                float space = width - real;
                path.reset();
                path.moveTo(space, 0);
                path.lineTo(width, 0);
                path.lineTo(width, width - space);
                path.lineTo(width - space, width);
                path.lineTo(0, width);
                path.lineTo(0, space);
                path.close();
                canvas.drawPath(path, item.paint);
            }
        },
        RightTopLeftBottomToCenter {
            public Path path = new Path();

            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float width = item.getWidth();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float realWidth = width * fraction;
                // Mirror of the previous style: the top-right and bottom-left corners are cut.
                // With width 100 and fraction 0.5 the points are (0,0), (50,0), (100,50),
                // (100,100), (50,100), (0,50).
                float blank = width - realWidth;
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(realWidth, 0);
                path.lineTo(width, blank);
                path.lineTo(width, width);
                path.lineTo(blank, width);
                path.lineTo(0, realWidth);
                path.close();
                canvas.drawPath(path, item.paint);
            }
        },
        CenterToLeftRight {
            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float width = item.getWidth();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                // Halved because one bar is drawn at each side. Example: width 100, fraction 0.5
                // gives bars 0..25 and 75..100, which leaves the middle uncovered.
                float realWidth = width * fraction / 2;
                canvas.drawRect(0, 0, realWidth, item.getHeight(), item.paint);
                canvas.drawRect(width - realWidth, 0, width, item.getHeight(), item.paint);
            }
        },
        CenterToTopBottom {
            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float height = item.getHeight();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float realheight = height * fraction / 2;
                canvas.drawRect(0, 0, item.getWidth(), realheight, item.paint);
                canvas.drawRect(0, height - realheight, item.getWidth(), height, item.paint );
            }
        },
        CenterToLeftTopRightBottom {
            public Path path = new Path();
            public Path secondPath = new Path();

            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float width = item.getWidth();
                float height = item.getHeight();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float real = width * fraction;
                // Two triangles, one in the top-left corner and one in the bottom-right. With a
                // 100 by 100 view and fraction 0.5, they are (0,0), (0,50), (50,0) and (100,100),
                // (50,100), (100,50). At fraction 1 they meet along the diagonal.
                float blank = width - real;
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, height - blank);
                path.lineTo(width - blank, 0);
                path.close();
                secondPath.reset();
                secondPath.moveTo(width, height);
                secondPath.lineTo(blank, height);
                secondPath.lineTo(width, blank);
                secondPath.close();
                canvas.drawPath(path, item.paint);
                canvas.drawPath(secondPath, item.paint);
            }
        },
        CenterToRightTopLeftBottom {
            public Path path = new Path();
            public Path secondPath = new Path();

            @Override
            public void draw(Dynamic_Canvas_Processor item, Canvas canvas, float ratio) {
                float width = item.getWidth();
                float height = item.getHeight();
                float fraction = item.startRatio + (item.endRatio - item.startRatio) * ratio;
                float realWidth = width * fraction;
                // Same construction as the previous style, but the triangles sit in the top-right
                // and bottom-left corners.
                float blank = width - realWidth;
                path.reset();
                path.moveTo(width, 0);
                path.lineTo(blank, 0);
                path.lineTo(width, height - blank);
                path.close();
                secondPath.reset();
                secondPath.moveTo(0, height);
                secondPath.lineTo(0, blank);
                secondPath.lineTo(width - blank, height);
                secondPath.close();
                canvas.drawPath(path, item.paint);
                canvas.drawPath(secondPath, item.paint);
            }
        };

        public abstract void draw(Dynamic_Canvas_Processor item, Canvas canvas,
                           float ratio);
    }
}
