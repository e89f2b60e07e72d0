/*
 * Checks ImageFilters.applyExifOrientation on a 2 by 1 red-then-blue bitmap, where each turn or
 * mirror shows up as the two colours swapping places or stacking.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {

    /** Two pixels side by side: red on the left, blue on the right. */
    private static Bitmap redThenBlue() {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(1, 0, Color.BLUE);
        return bitmap;
    }

    @Test
    public void exifOrientationTurnsOrMirrorsThePhotoUpright() {
        Bitmap normal = redThenBlue();
        // Orientation 1 needs no change, and the same bitmap instance comes back.
        assertSame(normal, ImageFilters.applyExifOrientation(normal, 1));

        Bitmap turned180 = ImageFilters.applyExifOrientation(redThenBlue(), 3);
        assertEquals(Color.BLUE, turned180.getPixel(0, 0));
        assertEquals(Color.RED, turned180.getPixel(1, 0));

        // Orientation 6 turns the photo clockwise: the bitmap becomes 1 by 2, and the left pixel,
        // red, moves to the top.
        Bitmap clockwise = ImageFilters.applyExifOrientation(redThenBlue(), 6);
        assertEquals(1, clockwise.getWidth());
        assertEquals(Color.RED, clockwise.getPixel(0, 0));
        assertEquals(Color.BLUE, clockwise.getPixel(0, 1));

        // Orientation 8 turns it the other way, so blue, the right pixel, ends on top.
        Bitmap counterClockwise = ImageFilters.applyExifOrientation(redThenBlue(), 8);
        assertEquals(1, counterClockwise.getWidth());
        assertEquals(Color.BLUE, counterClockwise.getPixel(0, 0));
        assertEquals(Color.RED, counterClockwise.getPixel(0, 1));

        // Orientation 2 mirrors left to right; on a single row this gives the same colours as the
        // 180 degree turn.
        Bitmap mirrored = ImageFilters.applyExifOrientation(redThenBlue(), 2);
        assertEquals(Color.BLUE, mirrored.getPixel(0, 0));
        assertEquals(Color.RED, mirrored.getPixel(1, 0));
    }
}
