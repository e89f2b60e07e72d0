/*
 * Static helpers for image editing: two tables of CGE filter config presets, one-shot CGE
 * filtering of a Bitmap, orientation correction, asset bitmap and font loading, and fixed colour
 * and font name lists. Each CGE method follows the same sequence: create a SharedContext and make
 * it current, build a CGEImageHandler from the bitmap, set a config, process it, read the result
 * bitmap, then release the context. The class is abstract and has only static members, so it is
 * used without an instance. The only state is the two final preset arrays, filled once in the
 * static initializer.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.wysaid.nativePort.CGEImageHandler;

import java.util.Collections;

import org.wysaid.common.SharedContext;

public abstract class ImageFilters {
    public static final FilterPreset[] filterPresets;
    public static final FilterPreset[] overlayPresets;

    static {
        // The size 26 must match the 26 assignments below; a smaller array would make the static
        // initializer throw and leave the class unusable.
        FilterPreset[] filterPresetArr = new FilterPreset[26];
        FilterPreset filterPreset = new FilterPreset("","Original");
        FilterPreset filterPreset2 = new FilterPreset("@adjust lut filters/bright01.webp","Fresh 01");
        FilterPreset filterPreset3 = new FilterPreset("@adjust lut filters/bright02.webp","Fresh 02");
        FilterPreset filterPreset4 = new FilterPreset("@adjust lut filters/bright03.webp","Fresh 03");
        FilterPreset filterPreset5 = new FilterPreset("@adjust lut filters/bright05.webp","Fresh 04");
        FilterPreset filterPreset6 = new FilterPreset("@adjust lut filters/euro01.webp","Euro 01");
        FilterPreset filterPreset7 = new FilterPreset("@adjust lut filters/euro02.webp","Euro 02");
        FilterPreset filterPreset8 = new FilterPreset("@adjust lut filters/euro05.webp","Euro 03");
        FilterPreset filterPreset9 = new FilterPreset("@adjust lut filters/euro04.webp","Euro 04");
        FilterPreset filterPreset10 = new FilterPreset("@adjust lut filters/euro06.webp","Euro 05");
        FilterPreset filterPreset11 = new FilterPreset("@adjust lut filters/euro07.webp","Euro 06");
        FilterPreset filterPreset12 = new FilterPreset("@adjust lut filters/film01.webp","Film 01");
        FilterPreset filterPreset13 = new FilterPreset("@adjust lut filters/film02.webp","Film 02");
        FilterPreset filterPreset14 = new FilterPreset("@adjust lut filters/film03.webp","Film 03");
        FilterPreset filterPreset15 = new FilterPreset("@adjust lut filters/film04.webp","Film 04");
        FilterPreset filterPreset16 = new FilterPreset("@adjust lut filters/film05.webp","Film 05");
        // The split literals are joined at compile time, so this label is simply "Lomo 01"; the
        // same holds for the labels below and for the split overlay path "overlay/02.webp".
        FilterPreset filterPreset17 = new FilterPreset("@adjust lut filters/lomo1.webp","Lomo" +
                " 01");
        FilterPreset filterPreset18 = new FilterPreset("@adjust lut filters/lomo2.webp","Lomo" +
                " 02");
        FilterPreset filterPreset19 = new FilterPreset("@adjust lut filters/lomo3.webp","Lomo" +
                " 03");
        FilterPreset filterPreset20 = new FilterPreset("@adjust lut filters/lomo4.webp","Lomo" +
                " 04");
        FilterPreset filterPreset21 = new FilterPreset("@adjust lut filters/lomo5.webp","Lomo" +
                " 05");
        FilterPreset filterPreset22 = new FilterPreset("@adjust lut filters/movie01.webp","Movie" +
                " 01");
        FilterPreset filterPreset23 = new FilterPreset("@adjust lut filters/movie02.webp","Movie" +
                " 02");
        FilterPreset filterPreset24 = new FilterPreset("@adjust lut filters/movie03.webp","Movie" +
                " 03");
        FilterPreset filterPreset25 = new FilterPreset("@adjust lut filters/movie04.webp","Movie" +
                " 04");
        FilterPreset filterPreset26 = new FilterPreset("@adjust lut filters/movie05.webp","Movie" +
                " 05");
        filterPresetArr[0] = filterPreset;
        filterPresetArr[1] = filterPreset2;
        filterPresetArr[2] = filterPreset3;
        filterPresetArr[3] = filterPreset4;
        filterPresetArr[4] = filterPreset5;
        filterPresetArr[5] = filterPreset6;
        filterPresetArr[6] = filterPreset7;
        filterPresetArr[7] = filterPreset8;
        filterPresetArr[8] = filterPreset9;
        filterPresetArr[9] = filterPreset10;
        filterPresetArr[10] = filterPreset11;
        filterPresetArr[11] = filterPreset12;
        filterPresetArr[12] = filterPreset13;
        filterPresetArr[13] = filterPreset14;
        filterPresetArr[14] = filterPreset15;
        filterPresetArr[15] = filterPreset16;
        filterPresetArr[16] = filterPreset17;
        filterPresetArr[17] = filterPreset18;
        filterPresetArr[18] = filterPreset19;
        filterPresetArr[19] = filterPreset20;
        filterPresetArr[20] = filterPreset21;
        filterPresetArr[21] = filterPreset22;
        filterPresetArr[22] = filterPreset23;
        filterPresetArr[23] = filterPreset24;
        filterPresetArr[24] = filterPreset25;
        filterPresetArr[25] = filterPreset26;
        filterPresets = filterPresetArr;
        overlayPresets = new FilterPreset[]{new FilterPreset("",""),new FilterPreset("#unpack " +
                "@krblend sr overlay/44.webp 100",""),new FilterPreset("#unpack @krblend sr" +
                " overlay/13.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/02" +
                ".webp 100",""),new FilterPreset("#unpack @krblend sr overlay/3.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/4.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/5.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/1.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/19.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/01.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/2.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/46.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/47.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/effect_00005.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/26.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/35.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/42.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/43.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/45.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/effect_00018.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/effect_00025.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/effect_00026.jpg 100",""),new FilterPreset("#unpack @krblend sr overlay/effect_00031.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/effect_00037.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/53.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/54.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/55.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/56.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/57.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/11.webp 100",""),new FilterPreset("#unpack @krblend sr overlay/12.webp 100","")};
    }

    /**
     * Every CGE call runs between makeCurrent and release of the shared CGE context; no try/finally
     * surrounds it, so an exception thrown between them skips release.
     */
    public static Bitmap applyBlur(Bitmap bitmap) {
        // A new context is created and made current on every call, so each blur pays for context
        // setup.
        SharedContext billingManager = SharedContext.create();
        billingManager.makeCurrent();
        CGEImageHandler cGEImageHandler = new CGEImageHandler();
        cGEImageHandler.initWithBitmap(bitmap);
        // The strength is fixed at 0.6; applyBlurWithStrength(bitmap, 6) builds the identical
        // config.
        cGEImageHandler.setFilterWithConfig("@blur lerp 0.6");
        cGEImageHandler.processFilters();
        Bitmap resultBitmap = cGEImageHandler.getResultBitmap();
        billingManager.release();
        return resultBitmap;
    }

    /**
     * Uses the same context and handler sequence as applyBlur, with the blur amount taken from f
     * divided by 10.
     */
    public static Bitmap applyBlurWithStrength(Bitmap bitmap, float f) {
        SharedContext billingManager = SharedContext.create();
        billingManager.makeCurrent();
        CGEImageHandler cGEImageHandler = new CGEImageHandler();
        cGEImageHandler.initWithBitmap(bitmap);
        // Appending "" turns the float into a String before formatting, so MessageFormat inserts
        // it as is instead of applying its locale number format. For example, f = 6 gives "0.6"
        // and the config "@blur lerp 0.6", and f = 2.5 gives "0.25".
        cGEImageHandler.setFilterWithConfig(MessageFormat.format("@blur lerp {0}", f/10f + ""));
        cGEImageHandler.processFilters();
        Bitmap resultBitmap = cGEImageHandler.getResultBitmap();
        billingManager.release();
        return resultBitmap;
    }

    /**
     * Runs the bitmap through the same context and handler sequence with an empty config and
     * returns the handler's result bitmap.
     */
    public static Bitmap applyEmptyFilter(Bitmap bitmap) {
        SharedContext billingManager = SharedContext.create();
        billingManager.makeCurrent();
        CGEImageHandler cGEImageHandler = new CGEImageHandler();
        cGEImageHandler.initWithBitmap(bitmap);
        cGEImageHandler.setFilterWithConfig("");
        cGEImageHandler.processFilters();
        Bitmap resultBitmap = cGEImageHandler.getResultBitmap();
        billingManager.release();
        return resultBitmap;
    }

    /**
     * Maps an orientation code to a rotation and/or horizontal mirror following the EXIF values: 3
     * is 180, 6 is 90, 8 is -90, and 2, 4, 5 and 7 are the mirrored variants. Code 1 and any value
     * outside 2-8 return the input itself, unrecycled. When a new bitmap is made, the input is
     * recycled, so callers must use only the returned value. On OutOfMemoryError the method
     * returns null and the input stays usable.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap,int orientation) {
        Matrix matrix = new Matrix();
        if (orientation == 3) {
            matrix.setRotate(180.0f);
        } else if (orientation != 6) {
            if (orientation == 8) {
                matrix.setRotate(-90.0f);
            } else if (orientation != 1) {
                if (orientation == 2) {
                    matrix.setScale(-1.0f, 1.0f);
                } else if (orientation == 4) {
                    matrix.setRotate(180.0f);
                    // postScale applies the mirror after the rotation; setScale here would replace
                    // the rotation rather than combine with it.
                    matrix.postScale(-1.0f, 1.0f);
                } else if (orientation == 5) {
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                } else if (orientation == 7) {
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                } else {
                    return bitmap;
                }
            } else {
                return bitmap;
            }
        } else {
            matrix.setRotate(90.0f);
        }
        try {
            // Example: code 6 on a 400x300 bitmap yields a 300x400 bitmap, because createBitmap
            // sizes its output to the transformed bounds. Passing false turns off bilinear
            // filtering during the transform.
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            bitmap.recycle();
            return transformed;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 23 colours as #RRGGBB strings in a fixed order that ends with white and then black.
     * A new raw ArrayList is built on each call, so a caller may modify it freely.
     */
    public static ArrayList getColorPalette() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("#f44336");
        arrayList.add("#E91E63");
        arrayList.add("#EC407A");
        arrayList.add("#9C27B0");
        arrayList.add("#673AB7");
        Collections.addAll(arrayList, "#3F51B5", "#2196F3", "#03A9F4", "#00BFA5");
        Collections.addAll(arrayList, "#00BCD4", "#009688", "#4CAF50", "#8BC34A");
        Collections.addAll(arrayList, "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800");
        Collections.addAll(arrayList, "#FF5722", "#795548", "#9E9E9E", "#607D8B");
        arrayList.add("#FFFFFF");
        arrayList.add("#000000");
        return arrayList;
    }

    /**
     * Returns 15 bare font file names in a fixed order; setFontFromAsset resolves a name under the
     * fonts/ asset folder. A new list is built on each call.
     */
    public static ArrayList getFontFileNames() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("36.ttf");
        arrayList.add("1.ttf");
        arrayList.add("7.ttf");
        arrayList.add("8.ttf");
        arrayList.add("14.ttf");
        Collections.addAll(arrayList, "17.ttf", "24.ttf", "25.ttf", "35.ttf");
        Collections.addAll(arrayList, "23.ttf", "30.ttf", "18.ttf", "19.ttf");
        arrayList.add("21.ttf");
        arrayList.add("00.ttf");
        return arrayList;
    }

    /**
     * Scales by display density and truncates toward zero; for example, 10 dp at density 2.75
     * gives 27.5, which is returned as 27.
     */
    public static int dpToPx(Context context, int i) {
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns null for any Exception thrown while opening or closing the asset. decodeStream also
     * returns null for data it cannot decode, so callers must check for null in both cases.
     */
    public static Bitmap loadAssetBitmap(Context applicationContext,String str) {
        try {
            InputStream open = applicationContext.getAssets().open(str);
            Bitmap decodeStream = BitmapFactory.decodeStream(open);
            open.close();
            return decodeStream;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The name is prefixed with fonts/, so pass a bare name such as an entry from
     * getFontFileNames, not a full asset path.
     */
    public static void setFontFromAsset(Context context,TextView textView, String str) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + str));
    }
}
