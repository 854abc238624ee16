/*
 * Tests for TextActivity's text dialog, style buttons and colour picker, plus static helpers that
 * TextOnPreviewTest reuses. Building the activity opens the text dialog at once. enterText fills
 * and confirms the newest dialog, pickFont opens the font list and clicks a row, touchColour opens
 * the colour dialog and touches its picker, and press clicks a dialog button. Each helper idles
 * the main looper for fixed milliseconds, so its posted work has run before the next step.
 */
package com.app.photovideomakerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.birthday.videomaker.R;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The text screen's dialog and colour picker (its font list: TextOnPreviewTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {
    /**
     * JUnit makes a new instance for each test method, so this initializer gives every test a
     * fresh activity with its dialog already open.
     */
    final TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    /**
     * The accent colour marks the active option's label in the assertions below.
     */
    final int accent = activity.getColor(R.color.colorAccent);

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static AlertDialog dialog() {
        // The latest dialog is the one opened most recently, so helpers always act on whatever the
        // last step showed.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the text in the open text dialog and presses its OK. */
    static void enterText(String text) {
        ((EditText) dialog().findViewById(R.id.edt_txt)).setText(text);
        // The dialog is fetched again rather than kept, which matches the instance enterText just
        // edited.
        dialog().findViewById(R.id.ok).performClick();
    }

    static void pickFont(TextActivity activity, int position) {
        activity.findViewById(R.id.llFont).performClick();
        idleFor(200);
        // position is a child index of the recycler, so it must be a row that was laid out during
        // the 200 ms idle.
        activity.fontRecyclerView.getChildAt(position).performClick();
        idleFor(10);
    }

    /** Opens the colour dialog and touches its picker on the middle line, at x of its width. */
    static void touchColour(TextActivity activity, float x) {
        activity.findViewById(R.id.llTextureColor).performClick();
        idleFor(200);
        View view = find(dialog().getWindow().getDecorView());
        // The touch lands on the picker's vertical middle at fraction x of its width, where 0 is
        // the left edge and 1 the right.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x * view.getWidth(), view.getHeight() / 2f, 0));
    }

    static View find(View view) {
        // Depth-first search that returns the first ColorPickerView, or null. The loop condition
        // skips views that are not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ColorPickerView ? view : null;
    }

    static void press(int button) {
        // button is an AlertDialog button constant, such as DialogInterface.BUTTON_POSITIVE.
        dialog().getButton(button).performClick();
        idleFor(10);
    }

    @Test
    public void textDialogOpensAtOnceAndWantsText() {
        AlertDialog first = dialog();
        first.findViewById(R.id.ok).performClick();
        // OK with an empty field sets this error and leaves the dialog open.
        assertEquals("Please Enter Text!!!", ((EditText) first.findViewById(R.id.edt_txt)).getError().toString());
        assertTrue(first.isShowing());
        enterText("Happy");
        assertFalse(first.isShowing());
        assertEquals("Happy", activity.textView.getText().toString());

        // A tap on the text asks again; cancel closes and keeps the text.
        activity.textView.performClick();
        // Each request builds a new dialog instance rather than reusing the closed one.
        assertTrue(dialog() != first && dialog().isShowing());
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("Happy", activity.textView.getText().toString());
        activity.findViewById(R.id.llAddText).performClick();
        assertTrue(dialog().isShowing());
        // After llAddText, the add-text label turns accent and the font label white, which marks
        // the add-text option as active.
        assertEquals(accent, activity.addTextLabel.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.fontLabel.getCurrentTextColor());
    }

    @Test
    public void styleButtonsStyleThePreviewAndTheSticker() {
        enterText("Styled");
        activity.findViewById(R.id.tvBItalic).performClick();
        assertEquals(Typeface.BOLD_ITALIC, activity.textView.getTypeface().getStyle());
        activity.findViewById(R.id.tvNormal).performClick();
        assertEquals(Typeface.NORMAL, activity.textView.getTypeface().getStyle());
        activity.findViewById(R.id.tvBold).performClick();
        // The chosen style is also kept in selectedTypeface, which later styles the sticker.
        assertEquals(Typeface.BOLD, activity.selectedTypeface.getStyle());
    }

    @Test
    public void colourOkAppliesItAndCancelKeepsTheOldOne() {
        enterText("Colour");
        touchColour(activity, 0.999f); // the right rim is full red
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming a colour shows the texture layout and marks its label with the accent colour.
        assertEquals(View.VISIBLE, activity.textureLayout.getVisibility());
        assertEquals(accent, activity.textureLabel.getCurrentTextColor());
        assertEquals(Color.RED, activity.textView.getCurrentTextColor());
        touchColour(activity, 0.001f); // cyan, then cancel
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // Cancel leaves both the stored textColor and the preview's colour at the earlier red.
        assertEquals(Color.RED, activity.textColor);
        assertEquals(Color.RED, activity.textView.getCurrentTextColor());
    }
}
