/*
 * Constructors choose one of eight private builders by parameter types and the variant value. Each
 * builder fills the inherited shapes list with a fixed catalogue of layouts, and every layout from
 * one builder holds the same number of rings (two to nine). A builder scales fixed fractions by
 * the int width and height into named float coordinates and resets shapes. For each layout it
 * collects PointF arrays in a working list, wraps them in a PolygonGroup and passes the group with
 * shapes to ColorMatrixPaints.addGroup. The next layout is appended to the list that call returns;
 * the last goes straight to shapes.add.
 */
package app.tiles;

import android.graphics.PointF;

import common.ColorMatrixPaints;

import java.util.ArrayList;

/**
 * Builds sets of layouts. Each layout is one {@link PolygonGroup} whose polygons split a
 * width x height area; all coordinates are fractions of width and height.
 * The extra constructor parameters only pick the overload or the layout set.
 */
public final class TileMosaic extends ShapeFactory {
    /**
     * Taken when the third argument has type char; its value is never read and the nine-piece
     * catalogue is built. Java picks this overload only for a char literal or char variable, so an
     * int with the same numeric value goes to the int-variant constructor and builds a different
     * set.
     */
    public TileMosaic(int width, int height, char smooth) {
        buildNinePieceLayouts(width, height);
    }

    /**
     * The variant picks one of two catalogues: 1 gives the five-piece set, and any other value,
     * including 0 and negatives, gives the eight-piece set. A plain int literal as third argument
     * resolves here, not to the char, short or boolean overloads.
     */
    public TileMosaic(int width, int height, int variant) {
        switch (variant) {
            case 1:
                buildFivePieceLayouts(width, height);
                // Leaving at once matters: without this return, control would fall into the
                // default branch and rebuild shapes as the eight-piece set, replacing the
                // five-piece layouts just made.
                return;
            default:
                buildEightPieceLayouts(width, height);
        }
    }

    /**
     * The byte is never read and only selects this overload. Variant 7 builds the three-piece set,
     * 8 the two-piece set, and any other value the six-piece set. For example, new TileMosaic(w,
     * h, 8, (byte) 0) yields the sixteen two-way splits.
     */
    public TileMosaic(int width, int height, int variant, byte tag) {
        switch (variant) {
            case 7:
                buildThreePieceLayouts(width, height);
                return;
            case 8:
                buildTwoPieceLayouts(width, height);
                return;
            default:
                buildSixPieceLayouts(width, height);
        }
    }

    /**
     * The boolean only selects this overload. Variant 3 builds the nine-piece set, 5 the
     * seven-piece set and any other value the four-piece set. The same variant number therefore
     * means different sets per overload: 3 gives nine pieces here but six in the byte overload.
     */
    public TileMosaic(int width, int height, int variant, boolean flag) {
        switch (variant) {
            case 3:
                buildNinePieceLayouts(width, height);
                return;
            case 5:
                buildSevenPieceLayouts(width, height);
                return;
            default:
                buildFourPieceLayouts(width, height);
        }
    }

    /**
     * The short value is not read; this overload builds the seven-piece set, the same one variant
     * 5 selects in the boolean-variant constructor.
     */
    public TileMosaic(int width, int height, short tag) {
        buildSevenPieceLayouts(width, height);
    }

    /**
     * flag is not read; builds the five-piece set, as variant 1 does in the int-variant
     * constructor.
     */
    public TileMosaic(int width, int height, boolean flag) {
        buildFivePieceLayouts(width, height);
    }

    /**
     * Neither flag nor tag is read; builds the three-piece set, matching variant 7 in the byte
     * overload.
     */
    public TileMosaic(int width, int height, boolean flag, byte tag) {
        buildThreePieceLayouts(width, height);
    }

    /**
     * Runs no builder, so this constructor adds nothing to shapes itself.
     */
    public TileMosaic() {}

    /**
     * Builds nine layouts of nine rings each, all axis-aligned rectangles given as four PointF
     * corners. Neighbouring rings take a shared edge from the same coordinate variable, so both
     * sides of a cut come from one float and meet exactly even where the fraction is not exact in
     * binary.
     */
    private void buildNinePieceLayouts(int width, int height) {
        // The int sizes are widened to float once. The conversion is exact for sizes up to
        // 16,777,216, and every coordinate below is one of these times a fixed fraction.
        float w = width;
        float h = height;
        // Worked numbers for a 1200 x 1600 area: x25 = 300, x375 = 450, x625 = 750, x80 = 960,
        // y375 = 600, y625 = 1000. Thirds are products with 0.3333333F, not divisions, so x33
        // lands a hair under 400. That is harmless only because each ring touching that cut uses
        // the same x33.
        float x0 = w * 0.0F;
        float x20 = 0.2F * w;
        float x25 = 0.25F * w;
        float x33 = 0.3333333F * w;
        float x375 = 0.375F * w;
        float x40 = 0.4F * w;
        float x50 = w * 0.5F;
        float x60 = 0.6F * w;
        float x625 = w * 0.625F;
        float x67 = w * 0.6666667F;
        float x75 = w * 0.75F;
        float x80 = 0.8F * w;
        float x100 = w * 1.0F;
        float y0 = 0.0F * h;
        float y25 = h * 0.25F;
        float y33 = h * 0.3333333F;
        float y375 = h * 0.375F;
        float y50 = 0.5F * h;
        float y625 = 0.625F * h;
        float y67 = h * 0.6666667F;
        float y75 = 0.75F * h;
        float y100 = 1.0F * h;

        // shapes is reassigned, not cleared, so layouts held from an earlier build are dropped and
        // this catalogue starts at index 0. The order of the blocks below fixes the order in which
        // groups reach shapes.
        shapes = new ArrayList<>();
        // Working list for the layout being built. After each layout it is replaced by the list
        // addGroup returns, and the next layout's rings are appended to that. A layout therefore
        // holds only its own rings provided that list comes back without earlier ones.
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1 is a three-by-three grid cut at one quarter and three quarters of each side:
        // four quarter-size corner squares, four edge strips and a central block half the width
        // and height. Rings run top-left, top middle, top-right, left middle, bottom-left, bottom
        // middle, bottom-right, right middle, then centre, so the centre is index 8.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y25) });
        rings.add(new PointF[] { new PointF(x25, y25), new PointF(x75, y25), new PointF(x75, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x75, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x75, y25) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y25), new PointF(x25, y25), new PointF(x25, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x25, y75), new PointF(x25, y100) });
        rings.add(new PointF[] { new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y100), new PointF(x25, y100) });
        rings.add(new PointF[] { new PointF(x75, y75), new PointF(x100, y75), new PointF(x100, y100), new PointF(x75, y100) });
        rings.add(new PointF[] { new PointF(x75, y75), new PointF(x75, y25), new PointF(x100, y25), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x75, y75), new PointF(x75, y25), new PointF(x25, y25), new PointF(x25, y75) });
        // The finished layout and the shared shapes list go to addGroup, and from here the
        // variable rings refers to the list it returns. Without this reassignment, the next
        // layout's rings would be added to the very list object just passed to the previous
        // PolygonGroup.
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2 uses the same nine-cell grid and ring order as layout 1, but cut at thirds, so
        // all nine cells are equal; on a 900 x 900 area each is about 300 x 300.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y0), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3 has three rows a quarter high, each cut at x50 (six cells), above a bottom
        // quarter cut into thirds. On 800 x 800 the upper cells are 400 x 200 and the bottom ones
        // about 267 x 200.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75) });
        rings.add(new PointF[] { new PointF(x50, y75), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y75), new PointF(x33, y75) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 4 is a pinwheel around a central square from 0.25 to 0.75 on both axes. Each of
        // the eight outer rectangles ends at a 0.375 or 0.625 point, so ends alternate around the
        // square; with width 800 the top strip splits at x625 = 500 and the bottom at x375 = 300.
        // The centre square is index 6, not last.
        rings.add(new PointF[] { new PointF(x0, y375), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y375) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y375), new PointF(x25, y375), new PointF(x25, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x375, y75), new PointF(x375, y100) });
        rings.add(new PointF[] { new PointF(x25, y25), new PointF(x625, y25), new PointF(x625, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x625, y25), new PointF(x100, y25), new PointF(x100, y0), new PointF(x625, y0) });
        rings.add(new PointF[] { new PointF(x375, y75), new PointF(x75, y75), new PointF(x75, y100), new PointF(x375, y100) });
        rings.add(new PointF[] { new PointF(x25, y75), new PointF(x25, y25), new PointF(x75, y25), new PointF(x75, y75) });
        rings.add(new PointF[] { new PointF(x100, y25), new PointF(x75, y25), new PointF(x75, y625), new PointF(x100, y625) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y625), new PointF(x75, y625) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 5: a quarter-wide left column runs from y33 to the bottom, and a top band is
        // split at x33 into a small square and a wide strip. Below the band, six quarter-wide
        // cells fill x25 to x100 in two rows divided at y67.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y33), new PointF(x25, y33), new PointF(x25, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y67), new PointF(x25, y67) });
        rings.add(new PointF[] { new PointF(x50, y67), new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y67) });
        rings.add(new PointF[] { new PointF(x75, y67), new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x25, y100), new PointF(x50, y100), new PointF(x50, y67), new PointF(x25, y67) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x75, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6 has two top rows a quarter high, each in thirds. Below y50 sit a block two
        // thirds wide on the left and two quarter-high cells stacked in the right third.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y25), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x67, y25), new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x33, y50), new PointF(x67, y50), new PointF(x67, y25), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y25), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y75), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 7: a full-height left column one fifth wide, then four columns of the same width,
        // each cut at half height. For width 1000 the column edges fall at 200, 400, 600 and 800.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y100), new PointF(x20, y100), new PointF(x20, y0) });
        rings.add(new PointF[] { new PointF(x40, y0), new PointF(x20, y0), new PointF(x20, y50), new PointF(x40, y50) });
        rings.add(new PointF[] { new PointF(x60, y0), new PointF(x40, y0), new PointF(x40, y50), new PointF(x60, y50) });
        rings.add(new PointF[] { new PointF(x80, y0), new PointF(x60, y0), new PointF(x60, y50), new PointF(x80, y50) });
        rings.add(new PointF[] { new PointF(x80, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x80, y50) });
        rings.add(new PointF[] { new PointF(x20, y100), new PointF(x40, y100), new PointF(x40, y50), new PointF(x20, y50) });
        rings.add(new PointF[] { new PointF(x40, y100), new PointF(x60, y100), new PointF(x60, y50), new PointF(x40, y50) });
        rings.add(new PointF[] { new PointF(x60, y100), new PointF(x80, y100), new PointF(x80, y50), new PointF(x60, y50) });
        rings.add(new PointF[] { new PointF(x80, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x80, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8: rows a third high holding four, two and three cells from top to bottom, so
        // each row uses different vertical cuts (quarters, half, thirds).
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y33) });
        rings.add(new PointF[] { new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x75, y0) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 9 keeps the row heights of layout 8 but holds four, three and two cells from top
        // to bottom.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y33) });
        rings.add(new PointF[] { new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x75, y0) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y33), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67) });
        // The final layout is added with shapes.add directly; no list is taken back because
        // nothing follows it.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds sixteen layouts of eight axis-aligned rectangles each, using the same collect, wrap,
     * hand over and take-back-the-list cycle as the nine-piece builder.
     */
    private void buildEightPieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = w * 0.0F;
        float x25 = w * 0.25F;
        // x29 and y29 are roughly half of x58 and y58 (0.2916667 against 0.5833333), and y71's
        // fraction is one minus y29's. For height 1200, y29 = 350 and y71 = 850, leaving a
        // 500-high middle band with 350 above and below.
        float x29 = 0.2916667F * w;
        float x33 = 0.3333333F * w;
        float x50 = 0.5F * w;
        float x58 = w * 0.5833333F;
        float x67 = w * 0.6666667F;
        float x75 = 0.75F * w;
        float x100 = w * 1.0F;
        float y0 = 0.0F * h;
        float y25 = 0.25F * h;
        float y29 = h * 0.2916667F;
        float y33 = h * 0.3333333F;
        float y50 = h * 0.5F;
        float y58 = 0.5833333F * h;
        float y67 = h * 0.6666667F;
        float y71 = 0.7083333F * h;
        float y75 = h * 0.75F;
        float y100 = 1.0F * h;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1 cuts each quadrant in two, alternating direction. The top-left splits at x25
        // into tall cells, top-right at y25 into wide cells, bottom-left at y75 into wide cells,
        // and bottom-right at x75 into tall cells.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x25, y50), new PointF(x25, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x25, y0), new PointF(x25, y50), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y25), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y25), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x50, y75), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y50), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x75, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: three bands a third high holding three, two and three cells; the middle band
        // splits at x50 while the outer bands split at thirds.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y0), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x67, y0) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x33, y67), new PointF(x33, y100), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3 is layout 2 turned sideways: the left and right thirds each hold three stacked
        // cells, and the middle column is cut at y50 into two.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x33, y50), new PointF(x67, y50), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y50), new PointF(x67, y0), new PointF(x33, y0), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 4 cuts bands at y29 and y71. The top band holds two quarter-wide cells then a
        // half-wide cell, and the middle band is cut at x50. The bottom band mirrors the top, with
        // the half-wide cell on the left.
        rings.add(new PointF[] { new PointF(x0, y29), new PointF(x25, y29), new PointF(x25, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x25, y29), new PointF(x50, y29), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y29), new PointF(x100, y29) });
        rings.add(new PointF[] { new PointF(x0, y71), new PointF(x50, y71), new PointF(x50, y29), new PointF(x0, y29) });
        rings.add(new PointF[] { new PointF(x50, y71), new PointF(x50, y29), new PointF(x100, y29), new PointF(x100, y71) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y71), new PointF(x50, y71), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y71), new PointF(x50, y71) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x75, y71), new PointF(x100, y71), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 5: four quarter-wide columns, each cut once, alternating between y25 and y75.
        // Columns one and three have the short cell on top, two and four at the bottom, giving a
        // staggered brick pattern.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y25) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x25, y100), new PointF(x25, y25), new PointF(x0, y25) });
        rings.add(new PointF[] { new PointF(x25, y75), new PointF(x50, y75), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x25, y100), new PointF(x25, y75), new PointF(x50, y75), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y25), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x50, y25), new PointF(x50, y0), new PointF(x75, y0), new PointF(x75, y25) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y75), new PointF(x75, y75) });
        rings.add(new PointF[] { new PointF(x100, y75), new PointF(x100, y0), new PointF(x75, y0), new PointF(x75, y75) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6 is a regular four-by-two grid: quarter-wide columns cut at y50, each column
        // listed bottom cell before or after top as the pairs alternate.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y50) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x25, y100), new PointF(x25, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x25, y50), new PointF(x50, y50), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x25, y100), new PointF(x25, y50), new PointF(x50, y50), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y50), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x50, y0), new PointF(x75, y0), new PointF(x75, y50) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x75, y50) });
        rings.add(new PointF[] { new PointF(x100, y50), new PointF(x100, y0), new PointF(x75, y0), new PointF(x75, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 7: left of x58 sits a half-height block on top and a two-by-two set below, cut at
        // x29 and y75. Right of x58 sit three stacked cells a third high each.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x58, y0), new PointF(x58, y50) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x29, y50), new PointF(x29, y75) });
        rings.add(new PointF[] { new PointF(x29, y75), new PointF(x29, y50), new PointF(x58, y50), new PointF(x58, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x29, y75), new PointF(x29, y100) });
        rings.add(new PointF[] { new PointF(x29, y100), new PointF(x29, y75), new PointF(x58, y75), new PointF(x58, y100) });
        rings.add(new PointF[] { new PointF(x58, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x58, y100), new PointF(x58, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8: the block left of x58 holds two small cells above y25, two cells from y25 to
        // y58 and one full-width cell below y58, while the right column keeps layout 7's thirds.
        // Rings are not listed row by row: the right column comes between the top cells and the
        // lower left ones.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x29, y0), new PointF(x29, y25) });
        rings.add(new PointF[] { new PointF(x29, y25), new PointF(x29, y0), new PointF(x58, y0), new PointF(x58, y25) });
        rings.add(new PointF[] { new PointF(x58, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x58, y100), new PointF(x58, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y58), new PointF(x58, y58), new PointF(x58, y100) });
        rings.add(new PointF[] { new PointF(x29, y25), new PointF(x29, y58), new PointF(x0, y58), new PointF(x0, y25) });
        rings.add(new PointF[] { new PointF(x29, y58), new PointF(x29, y25), new PointF(x58, y25), new PointF(x58, y58) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 9: the right third from x67 is cut into four quarter-high cells. The left two
        // thirds hold two cells above y25 split at x33, then one band from y25 to y67 and another
        // from y67 to the bottom.
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x100, y25), new PointF(x67, y25), new PointF(x67, y50), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x67, y75), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x67, y75), new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x67, y25), new PointF(x33, y25), new PointF(x33, y0), new PointF(x67, y0) });
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y25), new PointF(x67, y25), new PointF(x67, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 10: two quarter-high rows in thirds on top, then the lower half split at x67 into
        // a wide left cell and a narrow right one.
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x67, y25), new PointF(x33, y25), new PointF(x33, y0), new PointF(x67, y0) });
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x67, y50), new PointF(x67, y25), new PointF(x33, y25), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x100, y50), new PointF(x100, y25), new PointF(x67, y25), new PointF(x67, y50) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x67, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 11: two half-wide columns, each in four quarter-high cells; the left column is
        // listed top to bottom, then the right.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x50, y75), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x50, y75), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 12: four quarter-high rows. The top two split at x50, the third at x67 and the
        // bottom at x33, so the lower two rows shift their cuts in opposite directions.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x33, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y75) });
        rings.add(new PointF[] { new PointF(x67, y75), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 13: four quarter-high rows whose single cuts alternate x67, x33, x67, x33 from
        // top to bottom; the top row's two cells are listed last.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y50), new PointF(x33, y25), new PointF(x100, y25), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x33, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y75) });
        rings.add(new PointF[] { new PointF(x67, y75), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x100, y25), new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y25) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 14: a top and a bottom row a quarter high, each in thirds, around two full-width
        // bands that split the middle half at y50.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x33, y25), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x100, y25), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y75), new PointF(x33, y75) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 15: a top and a bottom row a third high, each in thirds. The middle band is split
        // at x33 into a wide right cell and a small left square, and the square is listed last.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 16 matches layout 15 except that the middle band is split at x67, putting the
        // wide cell on the left.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x67, y33), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33) });
        // Last layout of this builder goes straight to shapes.add; no list is returned for further
        // rings.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds sixteen two-ring layouts. Besides straight cuts, some rings are slanted or zigzag.
     * Several layouts place a smaller ring over a full-area ring and then set ShapeOption entries
     * or markPolygon on that group before handing it over.
     */
    private void buildTwoPieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = w * 0.0F;
        // Some fractions appear twice at different precision: x33 uses 0.3333333 while x333 uses
        // 0.333, and x67 uses 0.6666667 while x6667 uses 0.6667. Only the zigzag uses the short
        // forms, so with width 900 its peaks sit at x333 = 299.7 and x6667 = 600.03. x13, x87, y13
        // and y87 mark an inset of 13% from each side.
        float x13 = w * 0.13F;
        float x17 = w * 0.1667F;
        float x33 = 0.3333333F * w;
        float x333 = w * 0.333F;
        float x40 = 0.4F * w;
        float x50 = w * 0.5F;
        float x60 = w * 0.6F;
        float x6667 = w * 0.6667F;
        float x67 = 0.6666667F * w;
        float x83 = w * 0.8333F;
        float x87 = w * 0.87F;
        float x93 = 0.9333333F * w;
        float x100 = 1.0F * w;
        float y0 = 0.0F * h;
        float y13 = 0.13F * h;
        float y33 = h * 0.3333333F;
        float y42 = h * 0.41667F;
        float y50 = 0.5F * h;
        float y58 = 0.5833F * h;
        float y60 = h * 0.6F;
        float y67 = h * 0.6666667F;
        float y87 = h * 0.87F;
        float y93 = h * 0.9333333F;
        float y100 = h * 1.0F;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1: left and right halves split at x50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y100), new PointF(x50, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: halves split at y50, with the lower half first, so index 0 is the bottom ring.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x100, y50), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3: two strips 0.6 wide that overlap between x40 and x60; on width 1000 both cover
        // 400 to 600. Both rings get a ShapeOption with the same id, and ring 1, the right strip,
        // is passed to markPolygon.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x60, y100), new PointF(x60, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x40, y0), new PointF(x100, y0), new PointF(x100, y100), new PointF(x40, y100) });
        // Holding the group in a variable lets its options and mark be set before addGroup
        // receives it.
        PolygonGroup group = new PolygonGroup(rings);
        // ShapeOption pairs a polygon index with a drawable resource
        group.options.add(new ShapeOption(0, 2131231454));
        group.options.add(new ShapeOption(1, 2131231454));
        group.markPolygon(1);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 4: one ring covers the whole area and a second, inset 13% on every side, lies
        // inside it; on 1000 x 1000 the inner ring spans 130 to 870 on both axes. Only the inner
        // ring, index 1, gets an option and is marked.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x13, y13), new PointF(x13, y87), new PointF(x87, y87), new PointF(x87, y13) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(1, 2131231454));
        group.markPolygon(1);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 5: a horizontal cut at y33, with the lower two thirds listed first.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6 repeats layout 4's rings and marking; only the resource id on the inner ring
        // differs.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x13, y13), new PointF(x13, y87), new PointF(x87, y87), new PointF(x87, y13) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(1, 2131231450));
        group.markPolygon(1);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // zigzag split
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y58), new PointF(x17, y42), new PointF(x333, y58),
                new PointF(x50, y42), new PointF(x6667, y58), new PointF(x83, y42), new PointF(w, y58), new PointF(w, h) });
        // The upper ring walks the same zigzag vertices in reverse, so the two rings share every
        // point of the cut. It writes 0.0F, w and h directly, which give the same values as x0,
        // x100 and y100. For 600 x 1200 the cut alternates between y58 = 699.96 and y42 = 500.004
        // at x = 0, 100.02, 199.8, 300, 400.02, 499.98 and 600.
        rings.add(new PointF[] { new PointF(0.0F, y58), new PointF(0.0F, 0.0F), new PointF(w, 0.0F), new PointF(w, y58),
                new PointF(x83, y42), new PointF(x6667, y58), new PointF(x50, y42), new PointF(x333, y58), new PointF(x17, y42) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8: the 13% inset frame of layout 4 again, with a third resource id on the inner
        // ring.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x13, y13), new PointF(x13, y87), new PointF(x87, y87), new PointF(x87, y13) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(1, 2131231455));
        group.markPolygon(1);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 9: a slanted cut from (0, y50) on the left to (w, y33) on the right. For height
        // 900 it rises from 450 at the left edge to about 300 at the right, so both rings are
        // four-sided but not rectangles.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x100, y33), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 10: a horizontal cut at y67, lower third listed first.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 11: a slanted cut falling from (0, y33) on the left to (w, y67) on the right.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y33), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 12: a full-area ring with a block from 0.6 to 0.9333 of each side on top. On 900
        // x 900 that block spans 540 to about 840, a 300-pixel square 60 pixels from the right and
        // bottom edges. Ring 1 is marked but gets no ShapeOption.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x60, y60), new PointF(x60, y93), new PointF(x93, y93), new PointF(x93, y60) });
        group = new PolygonGroup(rings);
        group.markPolygon(1);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 13: a vertical cut at x33.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x100, y0), new PointF(x100, y100), new PointF(x33, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 14: a slanted cut from (x33, top) to (x67, bottom), so both rings are trapezoids.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x33, y0), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x100, y0), new PointF(x100, y100), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 15: a vertical cut at x67.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y100), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 16: a slanted cut leaning the other way, from (x67, top) to (x33, bottom).
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x67, y0), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y100), new PointF(x33, y100) });
        // The sixteenth layout is added with shapes.add directly, ending the catalogue.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds thirteen six-ring layouts, all from axis-aligned rectangles, with the same per-layout
     * cycle as the other builders.
     */
    private void buildSixPieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = w * 0.0F;
        float x25 = w * 0.25F;
        float x33 = w * 0.3333333F;
        float x50 = w * 0.5F;
        float x67 = 0.6666667F * w;
        float x75 = w * 0.75F;
        float x100 = 1.0F * w;
        float y0 = 0.0F * h;
        float y25 = 0.25F * h;
        float y33 = 0.3333333F * h;
        // y42 is used only by layout 8, as the cut between its upper right cells and the large
        // lower right block; height 1200 gives 500.
        float y42 = 0.4166667F * h;
        float y50 = 0.5F * h;
        float y67 = h * 0.6666667F;
        float y75 = 0.75F * h;
        float y100 = h * 1.0F;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1: a left column a third wide, cut at y67 into a tall top and a short bottom
        // cell. A bottom row to its right is split at x67, and two wide cells above it are divided
        // at y33.
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: three rows a third high; the bottom splits at x67, the middle at x50 and the
        // top at x33.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x50, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y33), new PointF(x100, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3: bottom row split at x33, middle at x50, top at x33.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x50, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 4 differs from layout 3 only in the middle row, which is split at x33 like the
        // other two.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 5: a two-by-three grid of half-wide, third-high cells, listed from the bottom row
        // up.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x50, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6: bottom row split at x67, middle at x33, top at x67.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 7: two quarter-wide cells fill the top left down to y33, with a half-wide block
        // below them. On the right, a block runs from the top to y67 over two quarter-wide cells.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x25, y33), new PointF(x25, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x75, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8: a left column a third wide in three equal cells. The right part has two cells
        // split at x67 above y42 and one wide block below it.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y42), new PointF(x33, y42) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y42), new PointF(x67, y42) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y42), new PointF(x33, y42) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 9: a three-by-two grid cut at thirds and y50, listed column by column with the
        // bottom-left cell first.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x33, y50), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y50), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y50), new PointF(x33, y50) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x67, y50) });
        rings.add(new PointF[] { new PointF(x100, y50), new PointF(x100, y100), new PointF(x67, y100), new PointF(x67, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 10: a top row in thirds, two stacked cells in the right third below it, and a
        // block two thirds wide filling the rest.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y67), new PointF(x67, y67), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y33), new PointF(x67, y33), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 11: the left two thirds hold four quarter-high bands, while the right third is
        // cut at y25 into a short top cell and a tall lower one.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y25), new PointF(x0, y25) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x67, y25), new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x67, y25), new PointF(x67, y50) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x67, y75), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 12: full-width quarter-high bands at top and bottom around a two-by-two middle
        // cut at x50 and y50.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x0, y25) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x50, y75), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y75) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 13: a full-width top band to y25, a middle row in thirds down to y67, and a
        // bottom row split at x50.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x0, y25) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y25), new PointF(x33, y25) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y25), new PointF(x100, y25), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y100) });
        // The thirteenth layout goes straight to shapes.add; no list is taken back.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds eighteen four-ring layouts. Most are axis-aligned rectangles, but layouts 3 to 7 use
     * slanted cuts, and layouts 6 and 7 each include two five-corner rings.
     */
    private void buildFourPieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = w * 0.0F;
        float x25 = w * 0.25F;
        float x33 = 0.3333333F * w;
        float x375 = w * 0.375F;
        float x42 = w * 0.4166667F;
        // x44, x49, x51 and x56 (with y47 and y53) are points on the slanted line from (x33, top)
        // to (x67, bottom), where x = 1/3 + y/3 in fractions. For y = 0.3333 that gives x = 4/9 ≈
        // 0.4444, and for y = 0.5333 it gives x ≈ 0.5111.
        float x44 = 0.4444417F * w;
        float x49 = 0.4888892F * w;
        float x50 = 0.5F * w;
        float x51 = 0.5111083F * w;
        float x54 = 0.5416667F * w;
        float x56 = 0.5555558F * w;
        float x58 = 0.5833333F * w;
        float x625 = 0.625F * w;
        float x67 = w * 0.6666667F;
        float x75 = w * 0.75F;
        float x100 = 1.0F * w;
        float y0 = h * 0.0F;
        float y25 = 0.25F * h;
        float y33 = h * 0.3333333F;
        float y375 = h * 0.375F;
        float y42 = 0.4166667F * h;
        float y46 = 0.4583333F * h;
        float y47 = h * 0.4666667F;
        float y50 = h * 0.5F;
        float y53 = 0.5333334F * h;
        float y58 = h * 0.5833333F;
        float y625 = h * 0.625F;
        float y67 = h * 0.6666667F;
        float y75 = 0.75F * h;
        float y100 = h * 1.0F;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1: four quadrants split at x50 and y50.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: four full-height columns a quarter wide, left to right.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x25, y100), new PointF(x25, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x25, y100), new PointF(x50, y100), new PointF(x50, y0), new PointF(x25, y0) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y0), new PointF(x75, y0) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3: four rings meet at the centre (x50, y50). Their other cut ends lie at (0,
        // y33), (x33, bottom), the right edge at two thirds height, and (x67, top), so the cuts
        // turn around the centre instead of forming a cross.
        rings.add(new PointF[] { new PointF(0.0F, y100), new PointF(x0, y33), new PointF(x50, y50), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x67, y0), new PointF(x0, y0), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, 0.66667F * h), new PointF(x50, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 4: a long cut from (x33, top) to (x67, bottom) meets two short cuts just off the
        // centre. One runs from the left edge at y67 to (x51, y53), the other from the right edge
        // at y33 to (x49, y47). Both meeting points lie on the long cut, which makes them shared
        // corners of neighbouring rings.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x51, y53), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x51, y53), new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y33), new PointF(x49, y47) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x33, y0), new PointF(x49, y47), new PointF(x100, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 5: a trapezoid left of the slant from (x33, top) to (x67, bottom), with the area
        // to its right cut at y33 and y67. x44 and x56 are where those cuts meet the slant: at y =
        // 1/3 the slant is at 4/9, at y = 2/3 at 5/9.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x33, y0), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x56, y67) });
        rings.add(new PointF[] { new PointF(x100, y67), new PointF(x100, y33), new PointF(x44, y33), new PointF(x56, y67) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x33, y0), new PointF(x44, y33), new PointF(x100, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6 places a rectangle in the bottom-left corner (to x375, from y625) and one in
        // the top-right (from x625, to y375). Two five-corner rings fill the rest and share the
        // diagonal from (x375, y625) to (x625, y375). On 800 x 800 that diagonal runs from (300,
        // 500) to (500, 300).
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y625), new PointF(x375, y625), new PointF(x375, y100) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x625, y0), new PointF(x625, y375), new PointF(x100, y375) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y625), new PointF(x375, y625), new PointF(x625, y375),
                new PointF(x625, y0) });
        rings.add(new PointF[] { new PointF(x100, y375), new PointF(x625, y375), new PointF(x375, y625), new PointF(x375, y100),
                new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 7 mirrors layout 6: rectangles in the top-left and bottom-right corners, with
        // pentagons sharing the diagonal from (x375, y375) to (x625, y625).
        rings.add(new PointF[] { new PointF(x0, y375), new PointF(x0, y0), new PointF(x375, y0), new PointF(x375, y375) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x625, y100), new PointF(x625, y625), new PointF(x100, y625) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y375), new PointF(x375, y375), new PointF(x625, y625),
                new PointF(x625, y100) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x100, y625), new PointF(x625, y625), new PointF(x375, y375),
                new PointF(x375, y0) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8: the left half is cut at y33 and the right half at y67, so the two horizontal
        // cuts are offset.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x100, y67), new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 9: a cut at y46 with different vertical cuts above and below it, x42 on top and
        // x54 underneath. For 1200 x 1200 these are 500 and 650 wide at y = 550, so the two
        // vertical cuts do not line up.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x54, y100), new PointF(x54, y46), new PointF(x0, y46) });
        rings.add(new PointF[] { new PointF(x54, y100), new PointF(x100, y100), new PointF(x100, y46), new PointF(x54, y46) });
        rings.add(new PointF[] { new PointF(x0, y46), new PointF(x0, y0), new PointF(x42, y0), new PointF(x42, y46) });
        rings.add(new PointF[] { new PointF(x100, y46), new PointF(x100, y0), new PointF(x42, y0), new PointF(x42, y46) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 10: a full-width top block down to y58 over three equal bottom cells cut at
        // thirds.
        rings.add(new PointF[] { new PointF(x0, y58), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y58) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y58), new PointF(x33, y58), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y58), new PointF(x33, y58) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y58), new PointF(x67, y58) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 11: three top cells in thirds down to y42 over one full-width bottom block.
        rings.add(new PointF[] { new PointF(x0, y42), new PointF(x33, y42), new PointF(x33, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x33, y42), new PointF(x67, y42), new PointF(x67, y0), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x67, y42), new PointF(x100, y42), new PointF(x100, y0), new PointF(x67, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y42), new PointF(x100, y42), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 12: a full-height left block to x58 and a right column in three cells a third
        // high.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x58, y100), new PointF(x58, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x58, y0), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x58, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x58, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 13: a full-height right block from x42, with three left cells a third high listed
        // from the bottom up.
        rings.add(new PointF[] { new PointF(x42, y0), new PointF(x42, y100), new PointF(x100, y100), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x42, y100), new PointF(x42, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x42, y67), new PointF(x42, y33), new PointF(x0, y33), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x42, y33), new PointF(x42, y0), new PointF(x0, y0), new PointF(x0, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 14: a top-left strip to x67 and y33 above a large block below it, with the right
        // third split at y33.
        rings.add(new PointF[] { new PointF(x67, y33), new PointF(x67, y0), new PointF(x0, y0), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x67, y100), new PointF(x67, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 15: a two-by-two grid cut at x33 and y67, giving cells of unequal size.
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x100, y0), new PointF(x100, y67), new PointF(x33, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 16: a full-width top band to y33, with a block two thirds wide below it and the
        // right third split at y67.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x67, y100), new PointF(x67, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 17: a full-width bottom band from y67, a block from x33 rightward above it, and
        // the left third split at y33.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x100, y67), new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33), new PointF(x0, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 18: quarter-high full-width bands at top and bottom around a middle half split at
        // x50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y75) });
        rings.add(new PointF[] { new PointF(x50, y75), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y75) });
        // The eighteenth layout is added with shapes.add directly, ending the list.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds ten seven-ring layouts, all axis-aligned rectangles, with the same per-layout cycle
     * as the other builders.
     */
    private void buildSevenPieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = w * 0.0F;
        float x25 = w * 0.25F;
        float x29 = 0.2916667F * w;
        float x33 = w * 0.3333333F;
        float x50 = w * 0.5F;
        float x58 = 0.5833333F * w;
        // x60 and x73 are used only by layout 1, as the cuts of its upper and lower right parts;
        // for width 1500 they fall at 900 and 1100.
        float x60 = 0.6F * w;
        float x67 = 0.6666667F * w;
        float x73 = 0.7333333F * w;
        float x75 = w * 0.75F;
        float x100 = 1.0F * w;
        float y0 = 0.0F * h;
        float y25 = 0.25F * h;
        float y33 = 0.3333333F * h;
        float y42 = 0.4166667F * h;
        float y50 = 0.5F * h;
        float y67 = h * 0.6666667F;
        float y75 = 0.75F * h;
        float y100 = h * 1.0F;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1: a left column a third wide in three equal cells. Right of it, the part above
        // y42 splits at x60 and the part below at x73, so the two cuts do not line up.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x33, y33), new PointF(x0, y33), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x60, y42), new PointF(x60, y0), new PointF(x33, y0), new PointF(x33, y42) });
        rings.add(new PointF[] { new PointF(x60, y42), new PointF(x100, y42), new PointF(x100, y0), new PointF(x60, y0) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x73, y100), new PointF(x73, y42), new PointF(x33, y42) });
        rings.add(new PointF[] { new PointF(x73, y100), new PointF(x100, y100), new PointF(x100, y42), new PointF(x73, y42) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: a full-height left column a quarter wide, then three quarter-wide columns each
        // cut at y50 into two cells.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x25, y100), new PointF(x25, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x25, y0), new PointF(x25, y50), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x75, y0), new PointF(x50, y0), new PointF(x50, y50), new PointF(x75, y50) });
        rings.add(new PointF[] { new PointF(x75, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x75, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x25, y50), new PointF(x25, y100), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x75, y50), new PointF(x75, y100), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x75, y50), new PointF(x100, y50), new PointF(x100, y100), new PointF(x75, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3: a full-width top band a third high over a three-by-two grid of equal cells.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y33) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 4: bottom and top rows in thirds around a full-width middle band, listed bottom
        // row first.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x67, y33), new PointF(x67, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 5: a top row in thirds. Below it, two wide bands two thirds across stack on the
        // left and two cells fill the right third.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x67, y33), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, y33), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6: a top row in thirds over two rows split at x50.
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, y33), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x67, y0) });
        rings.add(new PointF[] { new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 7: the left two thirds hold three bands a third high, while the right third holds
        // four quarter-high cells.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x67, y33), new PointF(x67, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y25), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x100, y25), new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y25) });
        rings.add(new PointF[] { new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y75), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x100, y75), new PointF(x67, y75), new PointF(x67, y100), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8: the top row splits at x67, the middle row is in thirds, and the bottom row
        // splits at x33.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y33), new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y67), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 9: the block left of x58 holds two columns split at x29, each cut at y75; the
        // right column holds three cells a third high.
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y0), new PointF(x29, y0), new PointF(x29, y75) });
        rings.add(new PointF[] { new PointF(x29, y75), new PointF(x29, y0), new PointF(x58, y0), new PointF(x58, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x29, y75), new PointF(x29, y100) });
        rings.add(new PointF[] { new PointF(x29, y100), new PointF(x29, y75), new PointF(x58, y75), new PointF(x58, y100) });
        rings.add(new PointF[] { new PointF(x58, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x58, y100), new PointF(x58, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 10 matches layout 9 except that the left columns are cut at y25, giving short top
        // cells and tall lower ones.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x0, y0), new PointF(x29, y0), new PointF(x29, y25) });
        rings.add(new PointF[] { new PointF(x29, y25), new PointF(x29, y0), new PointF(x58, y0), new PointF(x58, y25) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y25), new PointF(x29, y25), new PointF(x29, y100) });
        rings.add(new PointF[] { new PointF(x29, y100), new PointF(x29, y25), new PointF(x58, y25), new PointF(x58, y100) });
        rings.add(new PointF[] { new PointF(x58, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x58, y100), new PointF(x58, y67), new PointF(x100, y67), new PointF(x100, y100) });
        // The tenth layout goes straight to shapes.add; no list is returned.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds twenty-one five-ring layouts. Most are rectangles, with a pinwheel, an octagon with
     * four six-corner neighbours, rotated squares, and three layouts that put a square over four
     * quadrants.
     */
    private void buildFivePieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = w * 0.0F;
        float x20 = w * 0.2F;
        float x25 = w * 0.25F;
        float x29 = w * 0.2916667F;
        float x33 = 0.3333333F * w;
        // x39 and y39, with the four long-named coordinates, are used only by the octagon layout.
        // The pairs x6111084 and x6111109, and y6110833 and y6111084, are distinct values a few
        // millionths of the size apart. Each corner of the octagon uses exactly the variable its
        // neighbouring ring uses there, so shared vertices still match.
        float x39 = w * 0.3888917F;
        float x42 = w * 0.4166667F;
        float x50 = w * 0.5F;
        float x58 = 0.5833333F * w;
        float x6111084 = w * 0.6111084F;
        float x6111109 = w * 0.6111109F;
        float x67 = 0.6666667F * w;
        float x71 = 0.7083333F * w;
        float x75 = w * 0.75F;
        float x80 = w * 0.8F;
        float x100 = 1.0F * w;
        float y0 = 0.0F * h;
        float y20 = h * 0.2F;
        float y25 = 0.25F * h;
        float y29 = 0.2916667F * h;
        float y33 = h * 0.3333333F;
        float y39 = h * 0.3888917F;
        float y42 = 0.4166667F * h;
        float y50 = h * 0.5F;
        float y6110833 = h * 0.6110833F;
        float y6111084 = 0.6111084F * h;
        float y67 = h * 0.6666667F;
        float y71 = h * 0.7083333F;
        float y75 = h * 0.75F;
        float y80 = h * 0.8F;
        float y100 = h * 1.0F;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1 is a pinwheel around a central square from 0.2917 to 0.7083 of each side. Each
        // of the four outer rectangles runs from one corner along a side to the square. On 1200 x
        // 1200 the square spans 350 to 850, a 500-pixel centre.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y71), new PointF(x71, y71), new PointF(x71, y100) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x29, y0), new PointF(x29, y71), new PointF(x0, y71) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x100, y29), new PointF(x29, y29), new PointF(x29, y0) });
        rings.add(new PointF[] { new PointF(x71, y100), new PointF(x100, y100), new PointF(x100, y29), new PointF(x71, y29) });
        rings.add(new PointF[] { new PointF(x29, y71), new PointF(x29, y29), new PointF(x71, y29), new PointF(x71, y71) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: four six-corner rings, one per quadrant, each cut off toward the centre, plus
        // a central octagon built from the eight inner corners. On 900 x 900 the octagon's corners
        // are about (450, 180), (350, 350), (180, 450), (350, 550), (450, 720), (550, 550), (720,
        // 450) and (550, 350).
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x20, y50), new PointF(x39, y39),
                new PointF(x50, y20), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x80, y50),
                new PointF(x6111109, y39), new PointF(x50, y20) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x20, y50), new PointF(x39, y6110833),
                new PointF(x50, y80), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y80), new PointF(x6111084, y6111084),
                new PointF(x80, y50), new PointF(x100, y50), new PointF(x100, y100) });
        // The octagon lists its corners in the same points the four quadrant rings use, going
        // around from the bottom, so every edge it has is shared with exactly one quadrant ring.
        rings.add(new PointF[] { new PointF(x50, y80), new PointF(x39, y6110833), new PointF(x20, y50), new PointF(x39, y39),
                new PointF(x50, y20), new PointF(x6111109, y39), new PointF(x80, y50), new PointF(x6111084, y6111084) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 3: the left half is cut at y50, and the right half is cut into three cells at y33
        // and y67.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y33), new PointF(x100, y33) });
        rings.add(new PointF[] { new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33), new PointF(x50, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 4: four quadrants plus a square from 0.25 to 0.75 on both axes lying over their
        // shared corner. Ring 4, the square, is marked but gets no ShapeOption.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y25) });
        PolygonGroup group = new PolygonGroup(rings);
        group.markPolygon(4);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 5: the lower half is split at x50 and the upper half into thirds.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y50), new PointF(x50, y50), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x33, y50), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x33, y0), new PointF(x33, y50), new PointF(x67, y50) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y50), new PointF(x100, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 6: four quadrants with a larger square from 0.2 to 0.8 on top; ring 4 gets a
        // ShapeOption and is marked. On 1000 x 1000 the square spans 200 to 800.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20) });
        group = new PolygonGroup(rings);
        // ShapeOption pairs a polygon index with a drawable resource
        group.options.add(new ShapeOption(4, 2131231454));
        group.markPolygon(4);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 7: five rotated squares. The centre one has corners at the midpoints (x50, y25),
        // (x25, y50), (x50, y75) and (x75, y50), and four more touch it at those corners. On 400 x
        // 400 the centre one has corners (200, 100), (100, 200), (200, 300) and (300, 200).
        // Triangles along the edges, such as (0,0)-(100,0)-(0,100), lie in no ring.
        rings.add(new PointF[] { new PointF(x50, y25), new PointF(x25, y50), new PointF(x50, y75), new PointF(x75, y50) });
        rings.add(new PointF[] { new PointF(x25, y0), new PointF(x0, y25), new PointF(x25, y50), new PointF(x50, y25) });
        rings.add(new PointF[] { new PointF(x75, y0), new PointF(x50, y25), new PointF(x75, y50), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x25, y50), new PointF(x0, y75), new PointF(x25, y100), new PointF(x50, y75) });
        rings.add(new PointF[] { new PointF(x75, y50), new PointF(x50, y75), new PointF(x75, y100), new PointF(x100, y75) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 8 repeats layout 4's geometry, but here the square, ring 4, gets a ShapeOption
        // with its own resource id as well as the mark.
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y25) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(4, 2131231449));
        group.markPolygon(4);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 9: the bottom row splits at x33, a full-width band fills the middle third, and
        // the top row splits at x67.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y67), new PointF(x33, y67), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y33) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 10 reverses layout 9's cuts: the bottom splits at x67 and the top at x33, around
        // the same middle band.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x33, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 11: the left third is cut at y50. To its right, a block runs down to y67, with
        // two cells below it split at x67.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x33, y50), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x100, y67), new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 12 matches layout 11 except that the left column is cut at y33, giving a short
        // top cell and a tall lower one.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x100, y67), new PointF(x100, y0), new PointF(x33, y0), new PointF(x33, y67) });
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 13: below y33 a block to x58 sits beside two stacked right cells split at y67.
        // Above y33 the top band splits at x42, not x58, so the cuts are offset.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x58, y100), new PointF(x58, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x58, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x58, y67) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x42, y0), new PointF(x42, y33), new PointF(x100, y33) });
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x42, y0), new PointF(x42, y33), new PointF(x0, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 14: a full-height left column a third wide and a two-by-two grid to its right,
        // cut at x67 and y50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x33, y0), new PointF(x33, y50), new PointF(x67, y50) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y50), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x67, y50), new PointF(x33, y50), new PointF(x33, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 15: a top row in thirds down to y42 over a bottom band split at x67.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y42), new PointF(x33, y42), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x67, y42), new PointF(x33, y42), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y42), new PointF(x100, y42) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x67, y100), new PointF(x67, y42), new PointF(x0, y42) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y42), new PointF(x67, y42), new PointF(x67, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 16: a full-height left block to x58 and a right column in four quarter-high
        // cells.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y0), new PointF(x58, y0), new PointF(x58, y100) });
        rings.add(new PointF[] { new PointF(x100, y0), new PointF(x58, y0), new PointF(x58, y25), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x58, y25), new PointF(x58, y50), new PointF(x100, y50), new PointF(x100, y25) });
        rings.add(new PointF[] { new PointF(x58, y50), new PointF(x58, y75), new PointF(x100, y75), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y75), new PointF(x58, y75), new PointF(x58, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 17: a full-width top band a third high over two rows split at x50.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x100, y0), new PointF(x100, y33) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 18: two rows split at x50 over a full-width bottom band a third high.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 19: the middle band splits at x42 and the top band at x58, over a full-width
        // bottom band, so the two vertical cuts are offset by a sixth of the width.
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x42, y67), new PointF(x42, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x42, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x42, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x58, y0), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x58, y0), new PointF(x58, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 20: the top splits at x58 and the bottom at x42, around a full-width middle band
        // listed last.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x58, y0), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x100, y33), new PointF(x100, y0), new PointF(x58, y0), new PointF(x58, y33) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x42, y67), new PointF(x42, y100) });
        rings.add(new PointF[] { new PointF(x42, y67), new PointF(x100, y67), new PointF(x100, y100), new PointF(x42, y100) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 21: bottom and top rows split at x50 around a full-width middle band.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67), new PointF(x50, y100) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x50, y33) });
        // The twenty-first layout goes straight to shapes.add, ending the catalogue.
        shapes.add(new PolygonGroup(rings));
    }

    /**
     * Builds twenty-two three-ring layouts. Most are straight splits; the rest add a third ring
     * over two halves, and most of those set a ShapeOption or markPolygon on that ring.
     */
    private void buildThreePieceLayouts(int width, int height) {
        float w = width;
        float h = height;
        float x0 = 0.0F * w;
        float x20 = w * 0.2F;
        float x33 = w * 0.3333333F;
        // x42 and x58 use 0.42 and 0.58 and are used only by layout 3. For width 1000 they give
        // 420 and 580, the edges of the band where its rings overlap.
        float x42 = 0.42F * w;
        float x50 = w * 0.5F;
        float x58 = w * 0.58F;
        float x67 = w * 0.6666667F;
        float x80 = w * 0.8F;
        float x100 = 1.0F * w;
        float y0 = h * 0.0F;
        float y20 = 0.2F * h;
        float y25 = h * 0.25F;
        float y33 = h * 0.3333333F;
        float y50 = h * 0.5F;
        float y67 = 0.6666667F * h;
        float y75 = h * 0.75F;
        float y80 = h * 0.8F;
        float y100 = h * 1.0F;

        shapes = new ArrayList<>();
        ArrayList<PointF[]> rings = new ArrayList<>();

        // Layout 1: three vertical thirds, with the middle one listed first at index 0.
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y100) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y0), new PointF(x67, y0) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 2: top and bottom halves with a rectangle from 0.2 to 0.8 on both axes lying over
        // the cut between them. Ring 2 gets a ShapeOption and is marked.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x100, y50), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y100), new PointF(x100, y100), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20) });
        PolygonGroup group = new PolygonGroup(rings);
        // ShapeOption pairs a polygon index with a drawable resource
        group.options.add(new ShapeOption(2, 2131231449));
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 3: two left cells to x58 split at y50, and a right ring from x42 to the edge
        // between y25 and y75, overlapping both in the x42 to x58 band. All three rings get the
        // same resource id, and no ring is passed to markPolygon.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x58, y50), new PointF(x58, y0) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y100), new PointF(x58, y100), new PointF(x58, y50) });
        rings.add(new PointF[] { new PointF(x42, y25), new PointF(x42, y75), new PointF(x100, y75), new PointF(x100, y25) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(0, 2131231455));
        group.options.add(new ShapeOption(1, 2131231455));
        group.options.add(new ShapeOption(2, 2131231455));
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 4: left and right halves with a rotated square centred over the cut. Ring 2 is
        // marked but gets no ShapeOption.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y0) });
        // This method defines no x25 or x75, so the diamond's side corners multiply w inline; on
        // 800 x 800 its corners are (200, 400), (400, 600), (600, 400) and (400, 200).
        rings.add(new PointF[] { new PointF(0.25F * w, y50), new PointF(x50, y75), new PointF(w * 0.75F, y50), new PointF(x50, y25) });
        group = new PolygonGroup(rings);
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 5 repeats layout 2's rings, but the inset rectangle gets a different resource id.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x100, y50), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y100), new PointF(x100, y100), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(2, 2131231454));
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 6: a full-height right half and a left half cut at y50.
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 7: left and right halves with the 0.2 to 0.8 rectangle over the cut; ring 2 gets
        // a ShapeOption and is marked.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(2, 2131231455));
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 8: a block from x33 to the right edge and a left third cut at y50.
        rings.add(new PointF[] { new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y0), new PointF(x33, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 9 repeats layout 7's rings with the resource id used in layout 2.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20) });
        group = new PolygonGroup(rings);
        group.options.add(new ShapeOption(2, 2131231449));
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 10: a full-height right half and a left half cut at y67.
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y0), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 11: top and bottom halves with a rectangle from 0.2 to 0.8 across and 0.25 to
        // 0.75 down over the cut. Ring 2 is marked with no ShapeOption.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y50), new PointF(x100, y50), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y100), new PointF(x100, y100), new PointF(x100, y50) });
        rings.add(new PointF[] { new PointF(x20, y25), new PointF(x20, y75), new PointF(x80, y75), new PointF(x80, y25) });
        group = new PolygonGroup(rings);
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 12: a full-height right third and a left block two thirds wide cut at y50.
        rings.add(new PointF[] { new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y0), new PointF(x67, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x67, y100), new PointF(x67, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 13: a full-height left half and a right half cut at y50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x50, y50), new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 14: left and right halves with the same 0.2 to 0.8 by 0.25 to 0.75 rectangle on
        // top, marked without a ShapeOption.
        rings.add(new PointF[] { new PointF(x0, y0), new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y0) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x20, y25), new PointF(x20, y75), new PointF(x80, y75), new PointF(x80, y25) });
        group = new PolygonGroup(rings);
        group.markPolygon(2);
        rings = ColorMatrixPaints.addGroup(shapes, group);

        // Layout 15: a full-height left third and a right block cut at y50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x33, y100), new PointF(x33, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x33, y0), new PointF(x33, y50), new PointF(x100, y50), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x33, y50), new PointF(x33, y100), new PointF(x100, y100), new PointF(x100, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 16: a full-height left block two thirds wide and a right third cut at y50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x67, y100), new PointF(x67, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x67, y0), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y0) });
        rings.add(new PointF[] { new PointF(x67, y50), new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 17: three horizontal bands a third high, from the top down.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y67) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y67), new PointF(x100, y67), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 18: a full-width top band a third high over a lower block split at x50.
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x50, y100), new PointF(x50, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y33), new PointF(x50, y33) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 19: a full-width bottom half under a top half split at x50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x0, y50) });
        rings.add(new PointF[] { new PointF(x0, y50), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y50) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x50, y50) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 20: bands cut at y25 and y75, giving a quarter, a half and a quarter of the
        // height.
        rings.add(new PointF[] { new PointF(x0, y25), new PointF(x100, y25), new PointF(x100, y0), new PointF(x0, y0) });
        rings.add(new PointF[] { new PointF(x0, y75), new PointF(x0, y25), new PointF(x100, y25), new PointF(x100, y75) });
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x0, y75), new PointF(x100, y75), new PointF(x100, y100) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 21: a full-width bottom band from y67 under a top block split at x50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x0, y67) });
        rings.add(new PointF[] { new PointF(x0, y67), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y67) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y67), new PointF(x50, y67) });
        rings = ColorMatrixPaints.addGroup(shapes, new PolygonGroup(rings));

        // Layout 22: a full-width band from y33 down under a top band split at x50.
        rings.add(new PointF[] { new PointF(x0, y100), new PointF(x100, y100), new PointF(x100, y33), new PointF(x0, y33) });
        rings.add(new PointF[] { new PointF(x0, y33), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y33) });
        rings.add(new PointF[] { new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x50, y33) });
        // The twenty-second layout is added with shapes.add directly; no list is returned since
        // the method ends.
        shapes.add(new PolygonGroup(rings));
    }
}
