/*
 * Checks three ImageUtil operations. luBanCompressedImage writes a compressed copy of a bitmap and
 * reports its path through a callback. calculateInSampleSize picks the decode sample factor from
 * an image's size and a requested size. maxFile tells whether a file is over the size limit. The
 * compression test waits on the main looper because the path arrives asynchronously; the other two
 * are plain calls.
 */
package com.brivonex.image.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking and compressing images: the cover/avatar is compressed with Luban to a
 * file under the limit; decoding is sampled down to the requested size; over-large and unsupported files
 * are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest {

    @Test
    public void luBanCompressionWritesAJpegUnderTheLimit() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Every fourth pixel in each direction gets a random colour, which keeps the image from
        // compressing to almost nothing. The fixed seed 7 makes the same image each run.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 1200; y += 4) {
            for (int x = 0; x < 1200; x += 4) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        AtomicReference<String> path = new AtomicReference<>();
        // The callback stores the output path; a null value means it has not been called yet.
        ImageUtil.Companion.get().luBanCompressedImage(activity, bitmap, path::set);
        long end = System.currentTimeMillis() + 8000;
        // Idles the main looper until the callback fires or 8 seconds pass.
        while (path.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no compressed file", path.get());
        File file = new File(path.get());
        assertTrue(file.isFile());
        // The limit is 500 * 1024 = 512000 bytes.
        assertTrue("compressed file too large: " + file.length(), file.length() <= 500 * 1024);
    }

    @Test
    public void decodingIsSampledByTheSmallerRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // For 4000x3000 scaled to 2000x1000, the width ratio is 2 and the height ratio is 3. The
        // smaller one, 2, is expected.
        assertEquals(2, ImageUtil.Companion.get().calculateInSampleSize(options, 2000, 1000));
        // A requested width of 0 gives 1, meaning no sampling.
        assertEquals(1, ImageUtil.Companion.get().calculateInSampleSize(options, 0, 1000));
        // A request equal to the image's own size also gives 1.
        assertEquals(1, ImageUtil.Companion.get().calculateInSampleSize(options, 4000, 3000));
    }

    @Test
    public void filesOverEightMegabytesAreRefused() throws Exception {
        File small = new File(RuntimeEnvironment.getApplication().getCacheDir(), "small.jpg");
        try (FileOutputStream out = new FileOutputStream(small)) {
            out.write(new byte[1024]);
        }
        // A 1 KiB file is not over the limit, so maxFile returns false.
        assertFalse(ImageUtil.Companion.get().maxFile(small.getPath()));
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            byte[] chunk = new byte[1024 * 1024];
            // Nine 1 MiB writes make a 9 MiB file, which is over the limit, while 1 KiB is not.
            for (int i = 0; i < 9; i++) out.write(chunk);
        }
        assertTrue(ImageUtil.Companion.get().maxFile(big.getPath()));
    }
}
