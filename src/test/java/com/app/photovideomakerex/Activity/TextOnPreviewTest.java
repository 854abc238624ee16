/*
 * Tests that texts made through the preview's text page become stickers on the preview and rows on
 * that page, linked by a shared tag. Setup fills the image list with two cache-directory paths,
 * builds PreViewActivity at a fixed 480 by 800 mdpi configuration, opens the first tab and takes
 * the text page from the edit menu fragment's adapter. makeText follows the whole round trip: the
 * add button starts TextActivity, the test builds it from that same intent and drives it with
 * TextActivityTest's helpers, then finishes and destroys it. Closing a sticker through its close
 * handle must remove both the sticker and its row.
 */
package com.app.photovideomakerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditMenuFragment;
import unnamed.TextEditorFragment;
import unnamed.TextStickerView2;

/** Texts made from the text page become stickers and rows; a sticker's close takes it off both. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class TextOnPreviewTest {
    ActivityController<PreViewActivity> controller;
    PreViewActivity activity;
    TextEditorFragment page;

    @Before
    public void setUp() {
        PhotoVideoApplication.getAppInstance().getImageList().clear();
        // The show's images: paths under the app's cache, so nothing is written beside the project.
        String dir = PhotoVideoApplication.getAppContext().getCacheDir() + "/";
        // The ArrayList wrapper gives addImages a mutable list, whereas List.of is immutable.
        PhotoVideoApplication.getAppInstance().addImages(new ArrayList<>(List.of(dir + "a.png", dir + "b.png")));
        controller = Robolectric.buildActivity(PreViewActivity.class).setup();
        activity = controller.get();
        // The text tab opens the menu and builds its pages.
        ((SmartTabLayout) activity.findViewById(R.id.smart_tab_layout)).getTabAt(0).performClick();
        TextActivityTest.idleFor(100);
        // The edit menu fragment is found by its tag, and the first adapter item is the text page.
        page = (TextEditorFragment) ((EditMenuFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EDIT_MENU_FRAGMENT")).adapter.getItem(0);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The text page's add button, then on the text screen: text, font and red, done or back. */
    Typeface makeText(String words, boolean fontAndRed, boolean back) {
        page.getView().findViewById(R.id.ll_text_add).performClick();
        // Pressing add hides the edit menu pager while the text screen is open.
        assertEquals(View.GONE, activity.findViewById(R.id.edit_menu_view_pager).getVisibility());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
        // The text screen is built from the preview's own started intent, so it receives whatever
        // extras the preview sent.
        ActivityController<TextActivity> text = Robolectric.buildActivity(TextActivity.class, intent).setup();
        TextActivity textActivity = text.get();
        TextActivityTest.enterText(words);
        if (fontAndRed) {
            TextActivityTest.pickFont(textActivity, 2);
            assertEquals(View.VISIBLE, textActivity.fontLayout.getVisibility());
            // Only the picked font's row is marked selected, and the preview text uses the very
            // same Typeface object.
            assertTrue(textActivity.fontRecyclerView.getChildAt(2).isSelected());
            assertFalse(textActivity.fontRecyclerView.getChildAt(0).isSelected());
            assertSame(textActivity.selectedTypeface, textActivity.textView.getTypeface());
            TextActivityTest.touchColour(textActivity, 0.999f);
            TextActivityTest.press(DialogInterface.BUTTON_POSITIVE);
        }
        // back leaves without a result sticker, while done sends the text back to the preview.
        textActivity.findViewById(back ? R.id.back : R.id.done).performClick();
        assertTrue(textActivity.isFinishing());
        // A short idle lets work posted on finishing run before the text activity is torn down.
        TextActivityTest.idleFor(5);
        text.pause().stop().destroy();
        // The typeface is returned so the caller can check that the sticker holds the same
        // instance.
        return textActivity.selectedTypeface;
    }

    @Test
    public void twoTextsBecomeStickersAndRowsAndCloseRemovesOne() {
        Typeface font = makeText("Happy", true, false);
        assertNotNull(font);
        makeText("Day", false, false);
        // The third text exits through back, so only two stickers and two rows are expected.
        makeText("Back", true, true);

        ViewGroup stickers = activity.textStickerView;
        assertEquals(2, stickers.getChildCount());
        TextStickerView2 first = (TextStickerView2) stickers.getChildAt(0);
        TextStickerView2 second = (TextStickerView2) stickers.getChildAt(1);
        assertEquals("Happy", first.getText());
        assertEquals(Color.RED, first.getTextColor());
        assertSame(font, first.getTypeface());
        assertEquals("Day", second.getText());
        assertNotEquals(first.getTag(), second.getTag());

        ViewGroup rows = page.getView().findViewById(R.id.ll_text_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("Happy", ((TextView) rows.getChildAt(0)).getText().toString());
        // A row's tag equals its sticker's tag, which is how a sticker and its row are paired.
        assertEquals(first.getTag(), rows.getChildAt(0).getTag());
        // Only the newest sticker shows its help box, and only its row is selected.
        assertTrue(second.isShowHelpBox() && rows.getChildAt(1).isSelected()); // the newest is active

        // The first sticker's close handle, through the sticker layer.
        stickers.draw(new Canvas(Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888)));
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                first.closeRect.centerX(), first.closeRect.centerY(), 0));
        TextActivityTest.idleFor(10);
        assertEquals(1, stickers.getChildCount());
        assertSame(second, stickers.getChildAt(0));
        assertEquals(1, rows.getChildCount());
        // Closing the first sticker also removes its row, leaving "Day" as the only row.
        assertEquals("Day", ((TextView) rows.getChildAt(0)).getText().toString());
    }
}
