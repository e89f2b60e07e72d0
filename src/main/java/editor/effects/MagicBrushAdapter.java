/*
 * Lists the magic brushes in a RecyclerView and marks the chosen one with a border. The brush list
 * is a static field shared by every adapter, MagicBrushHolder and MagicBrushClickListener, and is
 * filled by createBrushes. getItemCount reads that list directly, so the list shows no rows until
 * createBrushes has run. Clicks handled by MagicBrushClickListener write selectedPosition and
 * trigger a rebind.
 */
package editor.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.editor.EditorHost;
import app.editor.MagicBrush;

public final class MagicBrushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Magic Brush
    public static List brushes = new ArrayList();

    /**
     * Applied only to the selected row's border; it stays 0 until assigned, which hides the
     * highlight.
     */
    public int borderWidth;
    public EditorHost activity;
    public int selectedPosition;

    /**
     * Fills the shared list once with ten MagicBrush objects, each built from an icon id, the
     * context and a list of integer ids. Later calls find the list non-empty and return it
     * unchanged, so the context passed on the first call is the only one the brushes receive.
     */
    public static List createBrushes(final Context context) {
        if (brushes != null && !brushes.isEmpty()) {
            return brushes;
        }

        ArrayList backgrounds = new ArrayList();
        backgrounds.add(2131230860);
        backgrounds.add(2131230861);
        backgrounds.add(2131230862);
        backgrounds.add(2131230863);
        backgrounds.add(2131230864);
        backgrounds.add(2131230865);
        backgrounds.add(2131230851);
        backgrounds.add(2131230852);
        backgrounds.add(2131230853);
        backgrounds.add(2131230854);
        backgrounds.add(2131230855);
        backgrounds.add(2131230856);
        brushes.add(new MagicBrush(2131230950, context, backgrounds));

        ArrayList pictures = new ArrayList();
        pictures.add(2131231444);
        pictures.add(2131231445);
        pictures.add(2131231446);
        pictures.add(2131231447);
        brushes.add(new MagicBrush(2131231314, context, pictures));

        ArrayList hearts = new ArrayList();
        hearts.add(2131231261);
        hearts.add(2131231261);

        brushes.add(new MagicBrush(2131231262, context, hearts));

        ArrayList stars = new ArrayList();
        stars.add(2131231588);
        stars.add(2131231588);
        brushes.add(new MagicBrush(2131231590, context, stars));

        ArrayList polka = new ArrayList();
        polka.add(2131230850);
        polka.add(2131230858);
        polka.add(2131230859);
        brushes.add(new MagicBrush(2131230857, context, polka));

        ArrayList praise = new ArrayList();
        praise.add(2131231264);
        praise.add(2131231268);
        praise.add(2131231266);
        praise.add(2131231267);
        brushes.add(new MagicBrush(2131231263, context, praise));

        ArrayList snow = new ArrayList();
        snow.add(2131231432);
        snow.add(2131231433);
        snow.add(2131231434);
        snow.add(2131231443);
        brushes.add(new MagicBrush(2131230889, context, snow));

        ArrayList pattern = new ArrayList();
        pattern.add(2131231623);
        pattern.add(2131231624);
        pattern.add(2131231625);
        pattern.add(2131231626);
        brushes.add(new MagicBrush(2131231265, context, pattern));

        ArrayList dots = new ArrayList();
        dots.add(2131231589);
        dots.add(2131231589);
        brushes.add(new MagicBrush(2131231607, context, dots));

        ArrayList halftone = new ArrayList();
        halftone.add(2131231591);
        halftone.add(2131231591);
        brushes.add(new MagicBrush(2131231608, context, halftone));

        return brushes;
    }
    @Override
    public final int getItemCount() {
        return brushes.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MagicBrushHolder holder1 = (MagicBrushHolder) holder;
        // The icon comes from the brush's iconRes. Only the row equal to selectedPosition gets
        // borderWidth and the rest get 0, so at most one border shows.
        holder1.brushButton.setImageResource(((MagicBrush)brushes.get(position)).iconRes);
        int border;

        if (selectedPosition == position) {
            border = borderWidth;
        } else {
            border = 0;
        }

        holder1.brushButton.setBorderWidth(border);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and MagicBrushHolder attaches the click handling.
        return new MagicBrushHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558535, parent, false));
    }
}
