/*
 * Tests the text sticker's resize handle and touch hit order. Native graphics are used so text and
 * frame sizes are real. The test object subscribes to EventBus to record the ids in
 * TextActiveEvents, and the sticker's callback records closed views. setUp lays the view out as a
 * 1080 px square and draws it once, because drawing computes frameRect, closeRect and resizeRect.
 * step sets those rects directly so rotateAndScale can be checked with exact numbers.
 */
package unnamed;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A text sticker's resize handle (rotate and scale) and which part a touch hits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerView2Test {
    TextStickerView2 view;
    /**
     * Ids taken from TextActiveEvents, in order.
     */
    final List<Long> active = new ArrayList<>();
    /**
     * Views passed to the close callback.
     */
    final List<TextStickerView2> closed = new ArrayList<>();

    @Subscribe
    public void onTextActive(TextActiveEvent event) {
        active.add(event.getId());
    }

    @Before
    public void setUp() {
        // Registered before the view exists so no event is missed. It is unregistered in tearDown
        // so subscribers don't pile up across tests.
        EventBus.getDefault().register(this);
        view = new TextStickerView2(RuntimeEnvironment.getApplication());
        view.setText("Happy\nDay");
        // The tag is the id later expected in TextActiveEvents.
        view.setTag(5L);
        view.setCallback(closed::add);
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1080, 1080);
        draw();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    void draw() {
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)));
    }

    boolean touch(int action, float x, float y) {
        return view.onTouchEvent(obtain(0, 0, action, x, y, 0));
    }

    /** A square frame, the handle centred at (handleX, size / 2), then one step. */
    void step(float size, float handleX, float dx, float dy) {
        // Resets scale and angle so each step starts from 1 and 0 degrees.
        view.scale = 1f;
        view.rotateAngle = 0f;
        view.frameRect.set(0, 0, size, size);
        // A 20 px handle box. With size 200 and handleX 200 its centre is (200, 100), which is 100
        // px right of the frame centre (100, 100).
        view.resizeRect.set(handleX - 10, size / 2 - 10, handleX + 10, size / 2 + 10);
        view.rotateAndScale(dx, dy);
    }

    @Test
    public void resizeStepScalesByLengthAndTurnsByAngle() {
        // Handle at (100, 0) from the centre, moved by (0, 100): x1.414 and +45 degrees.
        step(200, 200, 0, 100);
        // The handle vector goes from (100, 0) to (100, 100): length 141.4 / 100 = 1.414, and
        // atan2 gives 45 degrees.
        assertEquals(Math.sqrt(2), view.getScale(), 1e-4);
        assertEquals(45f, view.getRotateAngle(), 1e-3);
        step(200, 200, 0, -100);
        assertEquals(-45f, view.getRotateAngle(), 1e-3);
        // A step that leaves the frame under 70 px is undone, with no turn.
        step(100, 150, -60, 10);
        // Size 100 with the handle at 150 is 50 px right of the centre. Moving by (-60, 10) gives
        // (-10, 10), length 14.1, a ratio of 0.28, which would make the frame about 28 px.
        assertEquals(1f, view.getScale(), 0f);
        assertEquals(0f, view.getRotateAngle(), 0f);
    }

    @Test
    public void touchHitsCloseThenFrameThenNothing() {
        // Copied because later draws move frameRect.
        RectF frame = new RectF(view.frameRect);
        // The close handle sits on the frame's corner; it wins over the frame.
        float x = view.closeRect.centerX() + 2;
        // Two pixels off the close handle's centre still lands on it, and also inside the frame.
        float y = view.closeRect.centerY() + 2;
        assertTrue(frame.contains(x, y));
        touch(ACTION_DOWN, x, y);
        assertSame(view, closed.get(0));
        // Closing also hides the help box.
        assertFalse(view.isShowHelpBox());
        touch(ACTION_UP, 0, 0);

        // Inside the frame: shown again (posted once), and a drag moves the text.
        int textX = view.textX;
        // Text position before the drag, so the move can be checked as an exact offset.
        int textY = view.textY;
        assertTrue(touch(ACTION_DOWN, frame.centerX(), frame.centerY()));
        touch(ACTION_MOVE, frame.centerX() + 30, frame.centerY() + 40);
        assertEquals(textX + 30, view.textX);
        assertEquals(textY + 40, view.textY);
        // The up after a drag is not consumed.
        assertFalse(touch(ACTION_UP, 0, 0));
        touch(ACTION_DOWN, frame.centerX() + 30, frame.centerY() + 40);
        assertTrue(view.isShowHelpBox());
        // Two downs inside the frame gave one event, carrying tag 5.
        assertEquals(List.of(5L), active);

        // Outside: the help box hides and the touch is not taken.
        assertFalse(touch(ACTION_DOWN, 2, 1078));
        // A touch near the bottom-left corner, outside the frame, hides the box and does not close
        // the view.
        assertFalse(view.isShowHelpBox());
        assertEquals(1, closed.size());
    }

    @Test
    public void handlesTurnWithTheFrameAndResizeFromTheHandleCentre() {
        // A 90 degree turn, drawn again so the handles are placed for it.
        view.rotateAngle = 90f;
        draw();
        RectF frame = new RectF(view.frameRect);
        float halfW = frame.width() / 2;
        float halfH = frame.height() / 2;
        // A quarter turn clockwise: resize on the bottom-left corner, close on the top-right one.
        assertEquals(frame.centerX() - halfH, view.resizeRect.centerX(), 1f);
        // The handles follow the turn: the resize centre sits halfH left of and halfW below the
        // frame centre.
        assertEquals(frame.centerY() + halfW, view.resizeRect.centerY(), 1f);
        assertEquals(frame.centerX() + halfH, view.closeRect.centerX(), 1f);

        touch(ACTION_DOWN, view.resizeRect.centerX() + 3, view.resizeRect.centerY() + 3);
        // A down on the resize handle sets the mode this test expects for resizing.
        assertEquals(4, view.touchMode);
        // Out to twice the handle's distance from the centre: x2, no further turn.
        touch(ACTION_MOVE, frame.centerX() - 2 * halfH, frame.centerY() + 2 * halfW);
        // The move point is on the same ray from the centre at twice the distance, so the scale
        // doubles and the angle stays 90.
        assertEquals(2f, view.getScale(), 1e-3);
        assertEquals(90f, view.getRotateAngle(), 0.1f);
    }
}
