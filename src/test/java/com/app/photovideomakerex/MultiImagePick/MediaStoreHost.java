/*
 * A fake MediaStore for the picker tests, built as a content provider that serves image rows from
 * a static in-memory list. Each row points at a real PNG file in the app's files directory.
 * install empties the list and registers the provider under the "media" authority, and it must run
 * before any image is added. addImage writes the file, appends the row and returns a content Uri
 * that carries the row's 1-based position as its id. query filters that list by id and by bucket,
 * and waitFor lets a test advance both real time and the main looper until background loading
 * shows up in the views.
 */
package com.app.photovideomakerex.MultiImagePick;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the picker tests: the MediaStore provider Robolectric lacks (rows point at
 * real PNG files), and the clock.
 */
public class MediaStoreHost extends ContentProvider {

    /**
     * Shared by every caller and kept across provider instances. Each row holds its values in
     * COLUMNS order, and a row's id is always its index plus one.
     */
    static final List<String[]> rows = new ArrayList<>();
    /**
     * query finds each projected column by its index in this list. Every column a caller projects
     * must be one of these five, or the lookup uses index -1 and throws.
     */
    static final List<String> COLUMNS = Arrays.asList(Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME,
            Media.DATA, Media.DISPLAY_NAME);

    /** Runs the clock until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time, which gives background threads a chance to run. It
        // then advances the main looper 20 ms so that results they posted are delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The test fails here if the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    public static void install() {
        // Rows are static, so they are cleared here to keep one test's images from leaking into
        // the next.
        rows.clear();
        // "media" is MediaStore's authority, so resolver calls on MediaStore Uris in the test
        // reach this provider.
        Robolectric.buildContentProvider(MediaStoreHost.class).create("media");
    }

    /** Writes an image in folder bucket, adds its row, returns its Uri. */
    public static Uri addImage(Context context, String bucket, String name) throws Exception {
        // The file name joins bucket and name, so "Camera" and "c1" give Camera_c1 and two albums
        // never collide.
        String path = writeImage(context, bucket + "_" + name).getPath();
        // The id is the size before the add, plus one. The bucket id is the lowercased bucket
        // name, so "Camera" gets "camera", which is the value a bucket selection must pass.
        rows.add(new String[]{"" + (rows.size() + 1), bucket.toLowerCase(), bucket, path, name});
        // After the add, the size equals the new row's id, so the third image returns the external
        // images Uri with /3 appended.
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    public static File writeImage(Context context, String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 x 30 bitmap compressed as PNG, so anything decoding the file finds a real
            // image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // The external images Uri has three path segments. A fourth segment is an appended id,
        // which limits the result to that row.
        String id = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
        for (String[] row : rows) {
            // Any non-null selection is treated as a bucket filter. Its text is never parsed, and
            // only args[0] is compared with the row's bucket id.
            if ((id == null || id.equals(row[0])) && (selection == null || args[0].equals(row[1]))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[COLUMNS.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return "image/png"; }
    /**
     * Writes are not supported: insert returns null and delete and update report zero rows.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
