package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.app.photovideomakerex.RecordView.main.Processor_Canvas.Dynamic_Canvas_Processor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The transitions between two images and the timeline rules of the show (VideoComposer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransitionDrawingTest {
    static final int S = 100;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    FrameSource red;
    FrameSource blue;

    FrameSource source(int color) throws IOException {
        // Not square: the source crops it to S x S.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile();
        // Compressed in memory: the native graphics cannot reach a FileOutputStream's descriptor.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Files.write(file.toPath(), bytes.toByteArray());
        return new FrameSource(file.getPath(), S);
    }

    @Before
    public void setUp() throws IOException {
        red = source(Color.RED);
        blue = source(Color.BLUE);
    }

    static CompositeFilter timed(CompositeFilter transition, int duration) {
        for (Sticker sticker : transition.getChildren()) {
            sticker.setDuration(duration);
        }
        return transition;
    }

    static Bitmap draw(Sticker sticker, int position) {
        Bitmap bitmap = Bitmap.createBitmap(S, S, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        sticker.setBitmap(bitmap);
        sticker.setPosition(position);
        return bitmap;
    }

    @Test
    public void wipeShowsTheFirstImageInItsShrinkingShapeOverTheNext() {
        Dynamic_Canvas_Processor wipe = new Dynamic_Canvas_Processor(red);
        CompositeFilter transition = timed(new CompositeFilter().add(new TransformLayer(blue)).add(wipe), 1000);

        assertEquals(Color.RED, draw(transition, 0).getPixel(2, 50));
        // A quarter in, the first image keeps the strip 12.5..87.5.
        Bitmap quarter = draw(transition, 250);
        assertEquals(Color.BLUE, quarter.getPixel(5, 50));
        assertEquals(Color.RED, quarter.getPixel(50, 50));
        assertEquals(Color.BLUE, quarter.getPixel(95, 50));

        wipe.setStyle(Dynamic_Canvas_Processor.Style.CenterToLeftRight);
        Bitmap half = draw(transition, 500);
        assertEquals(Color.RED, half.getPixel(10, 50));
        assertEquals(Color.BLUE, half.getPixel(50, 50));
        assertEquals(Color.RED, half.getPixel(90, 50));
        assertEquals(Color.BLUE, draw(transition, 1000).getPixel(10, 50));
    }

    @Test
    public void circleSweepsTheNextImageClockwiseFromTwelve() {
        CircleProgressDrawable circle = new CircleProgressDrawable(blue);
        circle.setProgressRange(0f, 1f);
        CompositeFilter transition = timed(new CompositeFilter().add(new TransformLayer(red)).add(circle), 1000);

        Bitmap quarter = draw(transition, 250);
        assertEquals(Color.BLUE, quarter.getPixel(75, 25));
        assertEquals(Color.RED, quarter.getPixel(75, 75));
        assertEquals(Color.RED, quarter.getPixel(25, 25));
        assertEquals(Color.BLUE, draw(transition, 1000).getPixel(25, 25));
    }

    @Test
    public void twoSegmentPathFadesTheFirstOverTheGrowingNext() {
        CompositeFilter transition = timed(new TwoSegmentPath(red, blue), 1000);

        assertEquals(Color.RED, draw(transition, 0).getPixel(50, 50));
        Bitmap half = draw(transition, 500);
        // The next image, scaled to half, does not reach the corner; the first is half faded.
        int corner = half.getPixel(2, 2);
        assertEquals(0, Color.blue(corner));
        assertTrue(Color.red(corner) > 100 && Color.red(corner) < 160);
        assertTrue(Color.blue(half.getPixel(50, 50)) > 100);
        assertEquals(Color.BLUE, draw(transition, 1000).getPixel(2, 2));
    }

    @Test
    public void layerIsScaledToTheBitmapItDrawsInto() {
        Bitmap big = Bitmap.createBitmap(2 * S, 2 * S, Bitmap.Config.ARGB_8888);
        TransformLayer layer = new TransformLayer(red);
        layer.setDuration(1000);
        layer.setBitmap(big);
        layer.setPosition(0);
        assertEquals(Color.RED, big.getPixel(2 * S - 3, 2 * S - 3));
    }

    @Test
    public void scaledTranslateMovesByTheLayersWidthAndHeight() {
        Bitmap wide = Bitmap.createBitmap(2 * S, S, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        TransformLayer layer = new TransformLayer(new LayerHost() {
            public Bitmap getBitmap() { return wide; }
            public int getWidth() { return 2 * S; }
            public int getHeight() { return S; }
        });
        layer.addScaledTranslate(0, 0, 0.5f, 0.5f);
        Bitmap target = Bitmap.createBitmap(4 * S, 4 * S, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(target), 1);
        // moved by half its width and half its height: (100, 50)
        assertEquals(Color.RED, target.getPixel(S + 2, S / 2 + 2));
        assertEquals(0, target.getPixel(S + 2, 3 * S / 2 + 2));
    }

    @Test
    public void composerPlaysTheStickersOneAfterAnother() {
        TransformLayer first = new TransformLayer(red);
        first.setDuration(3000);
        TransformLayer last = new TransformLayer(blue);
        last.setDuration(3000);
        CompositeFilter wipe = timed(new CompositeFilter().add(new TransformLayer(blue))
                .add(new Dynamic_Canvas_Processor(red)), 1000);
        VideoComposer composer = new VideoComposer();
        composer.setStickers(Arrays.<Sticker>asList(first, wipe, last));
        assertEquals(7000, composer.getVideoDuration());

        Bitmap bitmap = Bitmap.createBitmap(S, S, Bitmap.Config.ARGB_8888);
        composer.renderFrame(2999, bitmap);
        assertEquals(Color.RED, bitmap.getPixel(2, 50));
        // The transition starts whole and is half done half-way through its second.
        composer.renderFrame(3000, bitmap);
        assertEquals(Color.RED, bitmap.getPixel(2, 50));
        composer.renderFrame(3500, bitmap);
        assertEquals(Color.BLUE, bitmap.getPixel(10, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        composer.renderFrame(4000, bitmap);
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        // Past the end the last image stays.
        composer.renderFrame(9000, bitmap);
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
    }
}
