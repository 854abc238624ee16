/*
 * Checks MusicRangeSeekBar's mappings on a 400 px wide bar. The absolute and selected bounds come
 * from styled attributes, and the bar converts between values, normalized fractions and pixels
 * inside its padding.
 */
package com.app.photovideomakerex.TrimSong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.birthday.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The seek bar's value mapping: styleable values, pixels, fractions and values.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicRangeSeekBarTest {

    @Test
    public void mapsStyledValuesPixelsAndFractions() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.msb_absoluteMinValue, "100")
                .addAttribute(R.attr.msb_absoluteMaxValue, "200")
                .addAttribute(R.attr.msb_selectedMinValue, "120")
                .addAttribute(R.attr.msb_selectedMaxValue, "180")
                .build();
        // Values are Floats, so the styled strings "100" to "200" read back as 100f to 200f.
        MusicRangeSeekBar<Float> bar = new MusicRangeSeekBar<>(RuntimeEnvironment.getApplication(), attrs);
        // Layout and a draw give the bar its width, which the pixel mappings depend on.
        bar.layout(0, 0, 400, 48);
        bar.draw(new Canvas(Bitmap.createBitmap(400, 48, Bitmap.Config.ARGB_8888)));

        assertEquals(100f, bar.getAbsoluteMinValue(), 0);
        assertEquals(200f, bar.getAbsoluteMaxValue(), 0);
        assertEquals(120f, bar.getSelectedMinValue(), 1e-3);
        assertEquals(180f, bar.getSelectedMaxValue(), 1e-3);

        // The usable track is the width less the padding on both sides.
        float track = 400 - 2 * bar.padding;
        assertEquals(bar.padding, bar.valueToPixel(0), 1e-3);
        // Fraction 0.5 lands at 200, the centre, whatever the padding is, because the padding is
        // symmetric.
        assertEquals(200f, bar.valueToPixel(0.5), 1e-3);
        assertEquals(0.25, bar.pixelToNormalized(bar.padding + track / 4), 1e-6);
        // Pixels outside the track clamp to 0 and 1.
        assertEquals(0, bar.pixelToNormalized(0), 0);
        assertEquals(1, bar.pixelToNormalized(400), 0);
        // 100 + 0.5 * (200 - 100) = 150.
        assertEquals(150f, bar.normalizedToValue(0.5), 1e-3);
    }
}
