/*
 * Checks ShapeFactory.create for 1 to 9 images in both modes: the number of layouts, the cells per
 * layout, and null for a count past 9.
 */
package app.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeFactoryTest {

    /** The layout row shows one icon per layout, so each count must match its row. */
    @Test
    public void everyImageCountHasOneLayoutPerIconWithACellPerImage() {
        for (int images = 1; images <= 9; images++) {
            ShapeFactory factory = ShapeFactory.create(images, 300, 200, false);
            // resourceIds holds one icon array per image count, so index images - 1 gives the row
            // to match.
            assertEquals("layouts for " + images, ShapeFactory.resourceIds[images - 1].length, factory.shapes.size());
            for (PolygonGroup group : factory.shapes) {
                assertEquals("cells for " + images, images, group.polygons.size());
                for (ShapeOption option : group.extras) {
                    // Every extra must point at an existing image, meaning an index below the
                    // image count.
                    assertEquals(true, option.index < images);
                }
            }
        }
        assertNull(ShapeFactory.create(10, 300, 200, false));
    }

    @Test
    public void frameModeGivesOneLayoutForEachImageCount() {
        for (int images = 1; images <= 9; images++) {
            // Frame mode, here on a square 300 by 300 area, builds a single layout that still has
            // one cell per image.
            ShapeFactory factory = ShapeFactory.create(images, 300, 300, true);
            assertEquals(1, factory.shapes.size());
            assertEquals(images, factory.shapes.get(0).polygons.size());
        }
    }
}
