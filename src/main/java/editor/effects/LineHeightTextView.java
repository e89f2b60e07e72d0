/*
 * A text view that can take its line height from Material text attributes when a theme boolean
 * allows it. If the view's own attributes give no line height, the attribute-set constructor uses
 * the one from its text appearance style. setTextAppearance repeats the appearance lookup whenever
 * appearanceMode is 1. resolveDimensionPixelSize tries several indexes in order, follows theme
 * attribute references, and returns -1 when none gives a size.
 */
package editor.effects;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.eaglegallery.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {

    // 1 when line heights from text appearances are applied
    public int appearanceMode;

    public LineHeightTextView(Context context) {
        super(context);
        appearanceMode = 0;
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Wraps the context in the Material theme overlay for the default text view style before
        // the superclass reads attributes.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        appearanceMode = 1;

        context = getContext();
        appearanceMode = 1;
        // When this theme boolean resolves false, no line height is applied; a missing attribute
        // counts as true.
        if (!MaterialAttributes.resolveBoolean(context, 2130969881, true))
            return;
        Resources.Theme theme = context.getTheme();
        int[] textViewAttrs = R.styleable.MaterialTextView;
        int defStyle = android.R.attr.textViewStyle;
        TypedArray arr = theme.obtainStyledAttributes(attrs, textViewAttrs, defStyle, 0);
        // Index 1 is tried before index 2; the first non-negative size stops the search.
        int lineHeight = resolveDimensionPixelSize(context, arr, 1, 2);
        arr.recycle();
        // Continues only when the view's own attributes gave no line height.
        if (lineHeight != -1)
            return;

        // Fall back to the line height of the text appearance
        arr = theme.obtainStyledAttributes(attrs, textViewAttrs, defStyle, 0);
        // Index 0 holds the text appearance resource; -1 means none is set.
        int textAppearance = arr.getResourceId(0, -1);
        arr.recycle();
        if (textAppearance != -1) {
            arr = theme.obtainStyledAttributes(textAppearance, R.styleable.MaterialTextAppearance);
            lineHeight = resolveDimensionPixelSize(getContext(), arr, 1, 2);
            arr.recycle();
            // A zero height is still applied; only the -1 not-found result is skipped.
            if (lineHeight >= 0)
                setLineHeight(lineHeight);
        }

    }

    /**
     * Maps the selected state to selected and every other state to normal. The empty state set
     * goes last because ColorStateList uses the first matching entry.
     */
    public static ColorStateList createColorStateList(int normal, int selected) {
        return new ColorStateList(new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET}, new int[]{selected, normal});
    }

    // Returns the first available dimension, resolving theme attribute references
    public static int resolveDimensionPixelSize(Context context, TypedArray arr, int... attrs) {
        int size = -1;
        // For example, with indexes 1 and 2: if index 1 is unset it yields -1, so index 2 is
        // tried.
        for (int i = 0; i < attrs.length && size < 0; i++) {
            int attr = attrs[i];
            TypedValue value = new TypedValue();
            // A theme attribute reference is resolved against the current theme instead of being
            // read as a dimension.
            if (arr.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray resolved = context.getTheme().obtainStyledAttributes(new int[] {value.data});
                size = resolved.getDimensionPixelSize(0, -1);
                resolved.recycle();
            } else
                size = arr.getDimensionPixelSize(attr, -1);
        }

        return size;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // Only mode 1, set by the attribute-set constructor, applies the appearance's line height;
        // the single-context constructor leaves mode 0.
        int mode = appearanceMode;
        super.setTextAppearance(context, resId);

        switch (mode) {
            case 1:
                if (!MaterialAttributes.resolveBoolean(context, 2130969881, true))
                    break;
                TypedArray arr = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
                int lineHeight = resolveDimensionPixelSize(getContext(), arr, 1, 2);
                arr.recycle();
                if (lineHeight >= 0)
                    setLineHeight(lineHeight);
                break;
            default:
                break;
        }
    }
}
