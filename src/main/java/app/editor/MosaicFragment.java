/*
 * Full-screen dialog hosting a MosaicView over sourceBitmap, with a blurred copy of the source
 * shown in previewImage. onCreateView wires a horizontal list of six MosaicItem entries, a
 * strength seek bar, and save, close, undo and redo buttons. Each button is handled by a small
 * listener class that holds this fragment and reads its public fields. The instance is retained
 * across configuration changes, and both bitmaps are recycled in onDestroy, so sourceBitmap must
 * be set before the view is first created.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageFilters;
import app.storage.StoragePaths;
import editor.effects.EffectAdapter;
import editor.effects.MosaicItem;

import com.example.eaglegallery.photoeditor.MosaicView;

import java.util.ArrayList;

public class MosaicFragment extends DialogFragment {
    /**
     * Must be assigned before onCreateView, where it is shown and blurred; recycled in onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Result of ImageFilters.applyBlur(sourceBitmap), recomputed on each onCreateView call.
     */
    public Bitmap blurredBitmap;

    public ImageView previewImage;
    public SeekBar strengthSeekBar;
    public RecyclerView toolList;
    public MosaicView mosaicView;
    public RelativeLayout loadingOverlay;
    public EffectHandler effectAdapter;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = 2131951893;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not destroyed during a configuration change, so these field-held
        // bitmaps survive the view being rebuilt.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);

        View rootView = inflater.inflate(2131558551, container, false);

        mosaicView = rootView.findViewById(2131362556);
        mosaicView.setImageBitmap(sourceBitmap);
        // Built from the same arguments as the first list entry below, so the view and the list
        // start on the same item.
        mosaicView.setMosaicItem(new MosaicItem(2131230918, 0, 1));

        loadingOverlay = rootView.findViewById(2131362500);
        loadingOverlay.setVisibility(View.GONE);

        previewImage = rootView.findViewById(2131361936);
        blurredBitmap = ImageFilters.applyBlur(sourceBitmap);
        previewImage.setImageBitmap(blurredBitmap);

        SeekBar previewSeekBar = rootView.findViewById(2131362227);
        previewSeekBar.setVisibility(View.GONE);

        strengthSeekBar = rootView.findViewById(2131362555);

        toolList = rootView.findViewById(2131362722);
        toolList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        toolList.setHasFixedSize(true);

        Context context = getContext();
        EffectAdapter toolAdapter = new EffectAdapter(0);
        ArrayList list = new ArrayList();
        toolAdapter.items = list;
        toolAdapter.context = context;
        toolAdapter.fragment = this;
        // StoragePaths.retryLimit is taken as a dp value and converted to pixels for this context.
        toolAdapter.borderWidth = ImageFilters.dpToPx(context, StoragePaths.retryLimit);

        list.add(new MosaicItem(2131230918, 0, 1));
        list.add(new MosaicItem(2131231474, 0, 2));
        list.add(new MosaicItem(2131231475, 2131231476, 3));
        list.add(new MosaicItem(2131231477, 2131231478, 3));
        list.add(new MosaicItem(2131231479, 2131231480, 3));
        list.add(new MosaicItem(2131231481, 2131231482, 3));
        toolList.setAdapter(toolAdapter);

        rootView.findViewById(2131362433).setOnClickListener(new SaveClickListener(this));

        rootView.findViewById(2131362420).setOnClickListener(new MosaicDismissClickListener(this));

        strengthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        // The undo and redo listeners move BrushPath entries between mosaicView's undoStack,
        // redoStack and paths, then invalidate the view.
        rootView.findViewById(2131362987).setOnClickListener(new MosaicUndoClickListener(this));

        rootView.findViewById(2131362693).setOnClickListener(new MosaicRedoClickListener(this));

        return rootView;
    }

    /**
     * Runs once for the retained instance, when it is finally destroyed; both bitmaps are unusable
     * after this.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // As in CanvasBackgroundFragment: MATCH_PARENT on an opaque black background, but only
        // when a dialog exists.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(-1, -1);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Flag 16 is FLAG_NOT_TOUCHABLE on the activity window; every true call needs a matching false
     * call to restore touches.
     */
    public final void setOverlayVisible(boolean visible) {
        if (visible) {
            getActivity().getWindow().setFlags(16, 16);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(16);
            loadingOverlay.setVisibility(View.GONE);
        }
    }
}
