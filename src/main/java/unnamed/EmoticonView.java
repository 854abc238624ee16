/*
 * Lays itself out centred in a RelativeLayout at 48 sp and moves only through translation, so its
 * layout position stays fixed while it is dragged. lastX and lastY hold the previous touch point,
 * in screen coordinates, between events.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.photovideomakerex.Pojo.Emoticon;

/**
 * An emoticon over the show. Its tag is its id (a Long). A touch makes it the active one (an
 * EmoticonActiveEvent) and a drag moves it; the active one is outlined.
 */
public class EmoticonView extends AppCompatTextView {
    public float lastX;
    public float lastY;

    public EmoticonView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        // The parent must be a RelativeLayout for these params and the centring rule to apply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    public void setEmoticon(Emoticon emoticon) {
        setText(emoticon.text);
    }

    public void setActive(boolean active) {
        if (active) {
            GradientDrawable outline = new GradientDrawable();
            // A 4 px white stroke with no fill, so only the border shows over the show.
            outline.setStroke(4, Color.WHITE);
            setBackground(outline);
        } else {
            setBackground(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The tag must be a Long set before any touch; otherwise the cast fails or the
            // unboxing of null throws.
            new EmoticonActiveEvent((Long) getTag()).post();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because translating the view would shift
            // view-relative coordinates under the finger. A finger moving from raw X 100 to 130
            // moves the view 30 px right.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Updated on every event, including touch down, so the first move is measured from the
        // touch-down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming every event keeps the following move events coming to this view.
        return true;
    }
}
