/*
 * Holds a fixed table of twelve int ids in one public static array.
 */
package app.theme;

public abstract class ThemeAttrs
{
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969258, 2130969632, 2130969766, 2130969777};
}
