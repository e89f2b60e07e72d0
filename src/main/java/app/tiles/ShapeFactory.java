/*
 * Builds groups of rectangles whose corners are fractions of a box's width and height, multiplied
 * out into PointF coordinates. With advanced set, create constructs twelve candidate layouts in a
 * local list. It puts the one matching typeIndex into shapes, choosing by the box's orientation
 * for some types, and writes the static scale. Without it, case 1 chains groups of full-box
 * squares through ListUtil.addAndCreate and tags each group after the first with one ShapeOption,
 * while cases 2 to 9 return TileMosaic objects from its constructors. PolygonGroup carries each
 * layout's polygons and selection, and ShapeOption carries the index and resource id tags.
 */
package app.tiles;

import android.graphics.PointF;
import util.ListUtil;

import java.util.ArrayList;

/**
 * TileMosaic is assignable to this type, which lets create hand back either class through the one
 * ShapeFactory return type.
 */
public class ShapeFactory
{
    /**
     * Never set by a constructor here, so it is null until create assigns it. In the advanced path
     * it receives exactly one group per handled type and stays empty when typeIndex matches no
     * branch.
     */
    public ArrayList<PolygonGroup> shapes;
    
    /**
     * Static, so one value is shared by every instance. Each advanced create call with typeIndex 1
     * to 9 overwrites it with 0.7, 0.95 or 1. Non-advanced calls never touch it, so they leave
     * whatever the last advanced call wrote. Interleaved calls therefore see the most recent
     * value, not one tied to their own result.
     */
    public static float scale = 1f;
    /**
     * Nine rows of int values with differing lengths: 12, 16, 22, 18, 21, 13, 10, 16 and 9. Any
     * loop over a row must be bounded by that row's own length rather than a shared count.
     */
    public static final int[][] resourceIds = new int[][]
            {
                    {
                            2131230960, 2131230961, 2131230964, 2131230965, 2131230966, 2131230967,
                            2131230968, 2131230969, 2131230970, 2131230971, 2131230962, 2131230963
                    },
                    {
                            2131230972, 2131230973, 2131230980, 2131230981, 2131230982, 2131230983,
                            2131230984, 2131230985, 2131230986, 2131230987, 2131230974, 2131230975,
                            2131230976, 2131230977, 2131230978, 2131230979
                    },
                    {
                            2131230988, 2131230989, 2131231000, 2131231003, 2131231004, 2131231005,
                            2131231006, 2131231007, 2131231008, 2131231009, 2131230990, 2131230991,
                            2131230992, 2131230993, 2131230994, 2131230995, 2131230996, 2131230997,
                            2131230998, 2131230999, 2131231001, 2131231002
                    },
                    {
                            2131231010, 2131231011, 2131231020, 2131231021, 2131231022, 2131231023,
                            2131231024, 2131231025, 2131231026, 2131231027, 2131231012, 2131231013,
                            2131231014, 2131231015, 2131231016, 2131231017, 2131231018, 2131231019
                    },
                    {
                            2131231028, 2131231029, 2131231040, 2131231042, 2131231043, 2131231044,
                            2131231045, 2131231046, 2131231047, 2131231048, 2131231030, 2131231031,
                            2131231032, 2131231033, 2131231034, 2131231035, 2131231036, 2131231037,
                            2131231038, 2131231039, 2131231041
                    },
                    {
                            2131231049, 2131231050, 2131231054, 2131231055, 2131231056, 2131231057,
                            2131231058, 2131231059, 2131231060, 2131231061, 2131231051, 2131231052,
                            2131231053
                    },
                    {
                            2131231062, 2131231063, 2131231064, 2131231065, 2131231066, 2131231067,
                            2131231068, 2131231069, 2131231070, 2131231071
                    },
                    {
                            2131231072, 2131231073, 2131231080, 2131231081, 2131231082, 2131231083,
                            2131231084, 2131231085, 2131231086, 2131231087, 2131231074, 2131231075,
                            2131231076, 2131231077, 2131231078, 2131231079
                    },
                    {
                            2131231088, 2131231089, 2131231090, 2131231091, 2131231092, 2131231093,
                            2131231094, 2131231095, 2131231096
                    }
            };
    
    /**
     * Every vertex is a fraction f of the box, turned into boxWidth * f or boxHeight * f as a
     * float. For a 1000 by 600 box, the fraction 0.5 maps to x 500 or y 300. Nothing checks the
     * sizes: with boxWidth 0, every x coordinate comes out as 0. The result is a new plain
     * ShapeFactory when advanced is true, and a TileMosaic or null otherwise.
     */
    public static ShapeFactory create (int typeIndex, int boxWidth, int boxHeight, boolean advanced)
    {
        // The advanced path never returns null. An unmatched typeIndex yields a factory whose
        // shapes list is empty and leaves scale unchanged.
        if (advanced)
        {
            // Every advanced type returns this plain ShapeFactory, never a TileMosaic.
            ShapeFactory out = new ShapeFactory();
            out.shapes = new ArrayList();
            
            // every candidate layout is built; the one for typeIndex is picked below
            ArrayList<PolygonGroup> groups = new ArrayList<>();
            
            {
                // Candidate 0: a single polygon spanning the whole box, with nothing selected.
                ArrayList polygons = new ArrayList();
                // Corners run (0,0), (0,h), (w,h), (w,0). Later candidates start from other
                // corners and winding, so code that needs a fixed first corner or direction cannot
                // assume one.
                PointF[] vertices =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices);
                // Each candidate gets its own fresh list and fresh PointF arrays. PolygonGroup
                // keeps the list it is handed rather than a copy, so changes to one candidate
                // never reach another.
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 1: the box split at x = w/2 into two full-height halves, left half
                // first. For w = 800, the halves span x 0 to 400 and 400 to 800.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices1);
                // Both halves compute the shared edge with the same 0x1 / 2f factor, so they meet
                // at exactly the same x with no gap or overlap.
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices2);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 2: the box split at y = h/2 into two full-width halves. The half with
                // y from h/2 to h is added first, so index 0 is that half and index 1 covers y
                // from 0 to h/2.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices2);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 3: three rectangles. The first spans x from 0.2w to 0.8w and y from 0
                // to 0.6h. The other two split the width at w/2 and span y from 0.4h to h. For h =
                // 1000, the first covers y 0 to 600 and the lower pair covers 400 to 1000, so they
                // share the band from 400 to 600.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0.2f / 1f), boxHeight * (0.6f / 1f)),
                                new PointF(boxWidth * (0.8f / 1f), boxHeight * (0.6f / 1f)),
                                new PointF(boxWidth * (0.8f / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.2f / 1f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices1);
                // 0.4f / 1f is simply 0.4. For h = 500, this piece spans y 200 to 500 and x 0 to
                // w/2, and the next piece mirrors it from w/2 to w.
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.4f / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.4f / 1f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.4f / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.4f / 1f))
                        };
                polygons.add(vertices3);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 4: four quadrants meeting at (w/2, h/2). The left column comes first,
                // with y 0 to h/2 before h/2 to h, then the right column in the same order.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices3);
                // For a 600 by 400 box, this last quadrant spans x 300 to 600 and y 200 to 400.
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices4);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 5: the four quadrants of candidate 4 in the same order, followed by a
                // centred square.
                ArrayList polygons = new ArrayList();
                // Named vertices2 but added first, so it sits at index 0 and matches candidate 4's
                // first quadrant. Polygon indices follow add order, not the variable names.
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices2);
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices1);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices3);
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices4);
                // The centred square runs from 0.25 to 0.75 of each side. For a 400 by 400 box it
                // covers 100 to 300 on both axes and overlaps all four quadrants.
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0.25f / 1f), boxHeight * (0.25f / 1f)),
                                new PointF(boxWidth * (0.25f / 1f), boxHeight * (0.75f / 1f)),
                                new PointF(boxWidth * (0.75f / 1f), boxHeight * (0.75f / 1f)),
                                new PointF(boxWidth * (0.75f / 1f), boxHeight * (0.25f / 1f))
                        };
                polygons.add(vertices5);
                PolygonGroup shape = new PolygonGroup(polygons);
                // Marks the centred square as chosen. Index 4 is in range because five polygons
                // were added, so select accepts it. Adding or removing a polygon before it would
                // shift the index, and select silently ignores an index past the end.
                shape.select(4);
                groups.add(shape);
            }
            {
                // Candidate 6: two columns split at w/2 and three rows split at h/3 and 2h/3,
                // giving six cells. Cells are added in left-then-right pairs, starting with the
                // row from 2h/3 to h and ending with the row from 0 to h/3.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f))
                        };
                // For h = 900, the row edges land at 300 and 600. This first cell spans y 600 to
                // 900 and x 0 to w/2, and the next cell covers the same rows from w/2 to w.
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices3);
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices4);
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f))
                        };
                polygons.add(vertices5);
                PointF[] vertices6 =
                        {
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f))
                        };
                polygons.add(vertices6);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 7: three columns split at w/3 and 2w/3, and two rows split at h/2. The
                // order is the left column's lower cell (y from h/2 to h) then its upper cell, the
                // middle column upper then lower, and the right column upper then lower.
                ArrayList polygons = new ArrayList();
                // The one-third edge is written as 0.3333333f in every cell that touches it, and
                // two thirds as 0x2 / 3f. Adjacent cells therefore share identical coordinates:
                // for w = 1000, about 333.33 and 666.67.
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices3);
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices4);
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices5);
                PointF[] vertices6 =
                        {
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices6);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 8: candidate 6's six cells in the same order, plus a seventh polygon,
                // the centred square. Unlike candidate 5, nothing is selected, so selected stays
                // -1.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices3);
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices4);
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f))
                        };
                polygons.add(vertices5);
                PointF[] vertices6 =
                        {
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 2f), boxHeight * (0.3333333f / 1f))
                        };
                polygons.add(vertices6);
                // The centred square sits at index 6, after the six cells. For a 600 by 900 box it
                // spans x 150 to 450 and y 225 to 675, overlapping the middle-row cells.
                PointF[] vertices7 =
                        {
                                new PointF(boxWidth * (0.25f / 1f), boxHeight * (0.25f / 1f)),
                                new PointF(boxWidth * (0.25f / 1f), boxHeight * (0.75f / 1f)),
                                new PointF(boxWidth * (0.75f / 1f), boxHeight * (0.75f / 1f)),
                                new PointF(boxWidth * (0.75f / 1f), boxHeight * (0.25f / 1f))
                        };
                polygons.add(vertices7);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 9: candidate 7's six cells in the same order, plus the centred square
                // as the seventh polygon, again with nothing selected.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices3);
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices4);
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices5);
                PointF[] vertices6 =
                        {
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 2f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 2f))
                        };
                polygons.add(vertices6);
                // Index 6 again, after three columns by two rows. With a 900 by 600 box, the
                // square spans x 225 to 675 and y 150 to 450.
                PointF[] vertices7 =
                        {
                                new PointF(boxWidth * (0.25f / 1f), boxHeight * (0.25f / 1f)),
                                new PointF(boxWidth * (0.25f / 1f), boxHeight * (0.75f / 1f)),
                                new PointF(boxWidth * (0.75f / 1f), boxHeight * (0.75f / 1f)),
                                new PointF(boxWidth * (0.75f / 1f), boxHeight * (0.25f / 1f))
                        };
                polygons.add(vertices7);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 10: eight rectangles ringed around the box. They are listed as three
                // pieces along y = 0 (left, middle, right), then the left-middle piece, then three
                // along y = h (left, middle, right), and finally the right-middle piece.
                ArrayList polygons = new ArrayList();
                // 0x2 / 5f is 0.4, so this corner piece covers x and y from 0 to 0.4 of the box;
                // for a 1000 by 1000 box, that is 0 to 400 on each axis.
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 5f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x2 / 5f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x2 / 5f), boxHeight * (0x2 / 5f))
                        };
                polygons.add(vertices1);
                // 0x3 / 10f and 0x7 / 10f are 0.3 and 0.7, so this piece spans x from 0.3w to 0.7w
                // and reaches down to 0.45h. It overlaps the corner pieces, which end at 0.4w and
                // start at 0.6w. For w = 1000 the overlaps are 300 to 400 and 600 to 700.
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0x3 / 10f), boxHeight * (0.45f / 1f)),
                                new PointF(boxWidth * (0x7 / 10f), boxHeight * (0.45f / 1f)),
                                new PointF(boxWidth * (0x7 / 10f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x3 / 10f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x3 / 5f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 5f)),
                                new PointF(boxWidth * (0x3 / 5f), boxHeight * (0x2 / 5f))
                        };
                polygons.add(vertices3);
                // The side pieces reach in to 0.45w and from 0.55w, and the end pieces to 0.45h
                // and from 0.55h. With all eight placed, the square from 0.45 to 0.55 on both axes
                // is covered by none of them.
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.7f / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3f / 1f)),
                                new PointF(boxWidth * (0.45f / 1f), boxHeight * (0.3f / 1f)),
                                new PointF(boxWidth * (0.45f / 1f), boxHeight * (0.7f / 1f))
                        };
                polygons.add(vertices4);
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x3 / 5f)),
                                new PointF(boxWidth * (0x2 / 5f), boxHeight * (0x3 / 5f)),
                                new PointF(boxWidth * (0x2 / 5f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices5);
                PointF[] vertices6 =
                        {
                                new PointF(boxWidth * (0x3 / 10f), boxHeight * (0.55f / 1f)),
                                new PointF(boxWidth * (0x7 / 10f), boxHeight * (0.55f / 1f)),
                                new PointF(boxWidth * (0x7 / 10f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x3 / 10f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices6);
                PointF[] vertices7 =
                        {
                                new PointF(boxWidth * (0x3 / 5f), boxHeight * (0x3 / 5f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x3 / 5f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x3 / 5f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices7);
                // Mirrors the left-middle piece: x from 0.55w to w against 0 to 0.45w, both over y
                // 0.3h to 0.7h. For w = 1000, that leaves x 450 to 550 between them.
                PointF[] vertices8 =
                        {
                                new PointF(boxWidth * (0.55f / 1f), boxHeight * (0.7f / 1f)),
                                new PointF(boxWidth * (0.55f / 1f), boxHeight * (0.3f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.7f / 1f))
                        };
                polygons.add(vertices8);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            {
                // Candidate 11: a three-by-three grid with edges at one and two thirds of each
                // side. The row at y 0 to h/3 comes first, left to right. Then come the left
                // column's middle and far cells, the row at y 2h/3 to h from middle to right, and
                // the right column's middle cell, so the outer ring precedes the centre.
                ArrayList polygons = new ArrayList();
                PointF[] vertices1 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0.3333333f / 1f))
                        };
                polygons.add(vertices1);
                PointF[] vertices2 =
                        {
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x0 / 1f))
                        };
                polygons.add(vertices2);
                PointF[] vertices3 =
                        {
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0.3333333f / 1f))
                        };
                polygons.add(vertices3);
                PointF[] vertices4 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices4);
                PointF[] vertices5 =
                        {
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices5);
                PointF[] vertices6 =
                        {
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices6);
                PointF[] vertices7 =
                        {
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x1 / 1f))
                        };
                polygons.add(vertices7);
                PointF[] vertices8 =
                        {
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices8);
                // The centre cell is added last, at index 8, after the eight cells around it. For
                // a 900 by 900 box it spans about 300 to 600 on both axes.
                PointF[] vertices9 =
                        {
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0x2 / 3f)),
                                new PointF(boxWidth * (0x2 / 3f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0.3333333f / 1f)),
                                new PointF(boxWidth * (0.3333333f / 1f), boxHeight * (0x2 / 3f))
                        };
                polygons.add(vertices9);
                PolygonGroup shape = new PolygonGroup(polygons);
                groups.add(shape);
            }
            
            // some types pick their layout by orientation of the box
            if (typeIndex == 1)
            {
                // out.shapes receives the same PolygonGroup object that sits in groups. groups is
                // then dropped, so out becomes its only holder.
                out.shapes.add(groups.get(0));
                // The only scale below 0.95: types 3 and 5 use 0.95, and types 2, 4 and 6 to 9 use
                // 1.
                scale = 0.7f;
            }
            else if (typeIndex == 2)
            {
                // An 800 by 600 box takes candidate 1, two 400 by 600 halves. A 600 by 800 box
                // takes candidate 2, two 600 by 400 halves. A square box counts as wide because
                // the test is >=.
                out.shapes.add(groups.get(boxWidth >= boxHeight ? 1 : 2));
                scale = 1;
            }
            else if (typeIndex == 3)
            {
                // Type 3 uses candidate 3, the three rectangles that share a horizontal band.
                out.shapes.add(groups.get(3));
                scale = 0.95f;
            }
            else if (typeIndex == 4)
            {
                // Type 4 uses the plain four quadrants, with no polygon selected.
                out.shapes.add(groups.get(4));
                scale = 1;
            }
            else if (typeIndex == 5)
            {
                // Type 5 uses the quadrants plus the centred square, which arrives with polygon 4
                // already selected.
                out.shapes.add(groups.get(5));
                scale = 0.95f;
            }
            else if (typeIndex == 6)
            {
                // Keeps cells near square for boxes in a 3:2 ratio. A 900 by 600 box takes
                // candidate 7, three columns of 300 over two rows of 300. A 600 by 900 box takes
                // candidate 6, two columns of 300 over three rows of 300.
                out.shapes.add(groups.get(boxWidth >= boxHeight ? 7 : 6));
                scale = 1;
            }
            else if (typeIndex == 7)
            {
                // Applies type 6's orientation rule to the variants with a centred square:
                // candidate 9 when w >= h, candidate 8 otherwise.
                out.shapes.add(groups.get(boxWidth >= boxHeight ? 9 : 8));
                scale = 1;
            }
            else if (typeIndex == 8)
            {
                // Type 8 uses the ring of eight overlapping rectangles around an uncovered centre.
                out.shapes.add(groups.get(10));
                scale = 1;
            }
            else if (typeIndex == 9)
            {
                // Type 9 uses the three-by-three grid, whose centre cell is last.
                out.shapes.add(groups.get(11));
                scale = 1;
            }
            else if (typeIndex == 10)
            {
                out.shapes.add(groups.get(12));
                scale = 1;
            }
            
            // Reached for any typeIndex, so out.shapes may be empty. Check its size before reading
            // shapes.get(0).
            return out;
        }
        else
        {
            // This path never writes scale. Any typeIndex outside 1 to 9 falls out of the switch
            // to the null return at the end.
            switch (typeIndex)
            {
                case 1:
                {
                    // Declared as ShapeFactory but built through TileMosaic's no-argument
                    // constructor. Since out has the static type ShapeFactory, out.shapes is this
                    // class's field, and it gets a fresh list here whatever the constructor left
                    // in it.
                    ShapeFactory out = new TileMosaic();
                    out.shapes = new ArrayList();
                    
                    {
                        // The first group holds one full-box polygon. It is not added to
                        // out.shapes directly; it is passed to ListUtil.addAndCreate together with
                        // that list.
                        ArrayList polygons = new ArrayList();
                        PointF[] vertices =
                                {
                                        new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                        new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                        new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                        new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                };
                        polygons.add(vertices);
                        PolygonGroup shape = new PolygonGroup(polygons);
                        // The returned list becomes the polygon list of the next group.
                        // PolygonGroup keeps the list it is given, so the square added below lands
                        // in that group.
                        ArrayList innerPolygons = ListUtil.addAndCreate(out.shapes, shape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            // Each step adds one full-box square, with the same corners as the
                            // first group's polygon.
                            innerPolygons.add(vertices1);
                        }
                        // Wraps the list just filled. Its polygons field is the same list object
                        // as innerPolygons at this point.
                        PolygonGroup innerShape = new PolygonGroup(innerPolygons);
                        // Each chained group gets exactly one ShapeOption with index 0, and only
                        // the resource id changes between groups. The sequence of these steps
                        // fixes the order in which the ids appear along the chain.
                        innerShape.extras.add(new ShapeOption(0, 2131231448));
                        // innerPolygons is reassigned, so the previous group keeps its own list
                        // and the next square goes into the new one. This add, fill, wrap and tag
                        // pattern repeats for each remaining id.
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        // Same pattern again: the list returned by the previous addAndCreate call
                        // now backs this group.
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231450));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231451));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231456));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231457));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231452));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231455));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231454));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231458));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231449));
                        innerPolygons = ListUtil.addAndCreate(out.shapes, innerShape);
                        {
                            PointF[] vertices1 =
                                    {
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x0 / 1f)),
                                            new PointF(boxWidth * (0x0 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x1 / 1f)),
                                            new PointF(boxWidth * (0x1 / 1f), boxHeight * (0x0 / 1f))
                                    };
                            innerPolygons.add(vertices1);
                        }
                        innerShape = new PolygonGroup(innerPolygons);
                        innerShape.extras.add(new ShapeOption(0, 2131231461));
                        // The last of the eleven tagged groups goes straight into out.shapes. No
                        // list is requested for a following group, which ends the chain.
                        out.shapes.add(innerShape);
                    }
                    
                    // Returns the TileMosaic holding the chain. scale keeps whatever an earlier
                    // advanced call left.
                    return out;
                }
                case 2:
                {
                    // Types 2, 3 and 6 use the TileMosaic overload that takes a byte, passing 0
                    // with the numbers 8, 7 and 6 respectively.
                    return new TileMosaic(boxWidth, boxHeight, 8, (byte) 0);
                }
                case 3:
                {
                    return new TileMosaic(boxWidth, boxHeight, 7, (byte) 0);
                }
                case 4:
                {
                    // Types 4, 7 and 9 use the overload that takes a boolean, false in all three,
                    // with the numbers 2, 5 and 3 respectively.
                    return new TileMosaic(boxWidth, boxHeight, 2, false);
                }
                case 5:
                {
                    // Types 5 and 8 use the three-argument overload, with the numbers 1 and 0.
                    return new TileMosaic(boxWidth, boxHeight, 1);
                }
                case 6:
                {
                    return new TileMosaic(boxWidth, boxHeight, 6, (byte) 0);
                }
                case 7:
                {
                    return new TileMosaic(boxWidth, boxHeight, 5, false);
                }
                case 8:
                {
                    return new TileMosaic(boxWidth, boxHeight, 0);
                }
                case 9:
                {
                    return new TileMosaic(boxWidth, boxHeight, 3, false);
                }
            }
        }
        
        // Only the non-advanced path reaches this line, for a typeIndex other than 1 to 9, such as
        // 0, 10 or a negative value, so callers must handle null.
        return null;
    }
}
