/*
 * Full-screen crop dialog. onCreateView builds a strip of ten ratio entries, wires the rotate,
 * save and cancel buttons to small listener classes, and hides the progress overlay. onViewCreated
 * then loads originalBitmap into the crop view, so that field must be assigned before the dialog's
 * view is built. Picking an entry calls back onColorSelected, which switches the crop view between
 * free mode and a fixed width:height ratio. setProgressVisible shows or hides the overlay together
 * with a flag on the host activity's window.
 */
package app.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.Insets;
import com.example.eaglegallery.R;
import com.isseiaoki.simplecropview.CropImageView;
import editor.effects.ColorSelectionListener;
import editor.effects.PaletteAdapter;

import java.util.Arrays;
import java.util.List;

public class CropFragment extends DialogFragment implements ColorSelectionListener {
    public Bitmap originalBitmap;
    /**
     * Assigned in onCreateView and again in onViewCreated; the rotate listener and onColorSelected
     * use it, so neither may run before the view exists.
     */
    public CropImageView cropView;
    public RelativeLayout progressOverlay;
    public CropCallback cropListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = 2131951893;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);
        
        View view = layoutInflater.inflate(2131558473, container, false);
        
        // Each entry carries a width:height pair in left and top, which onColorSelected reads,
        // plus two resource ids for the adapter; entry 0 (10:10) is the free-form marker.
        Insets[] selectors = new Insets[10];
        selectors[0] = new Insets(10, 10, 2131231126, 2131231125);
        selectors[1] = new Insets(1, 1, 2131231564, 2131231565);
        selectors[2] = new Insets(4, 3, 2131231572, 2131231573);
        // Entries 3 to 9 are built in locals and stored below, so the final order is 10:10, 1:1,
        // 4:3, 3:4, 5:4, 4:5, 3:2, 2:3, 9:16, 16:9.
        Insets selectorThree = new Insets(3, 4, 2131231570, 2131231571);
        Insets selectorFour = new Insets(5, 4, 2131231576, 2131231577);
        Insets selectorFive = new Insets(4, 5, 2131231574, 2131231575);
        Insets selectorSix = new Insets(3, 2, 2131231568, 2131231569);
        Insets selectorSeven = new Insets(2, 3, 2131231566, 2131231567);
        Insets selectorEight = new Insets(9, 16, 2131231578, 2131231579);
        Insets selectorNine = new Insets(16, 9, 2131231562, 2131231563);
        selectors[3] = selectorThree;
        selectors[4] = selectorFour;
        selectors[5] = selectorFive;
        selectors[6] = selectorSix;
        selectors[7] = selectorSeven;
        selectors[8] = selectorEight;
        selectors[9] = selectorNine;
        
        PaletteAdapter adapter = new PaletteAdapter(0);
        List list = Arrays.asList(selectors);
        adapter.items = list;
        // The adapter's initial shapes value is the first entry, the free-form marker, which
        // agrees with the FREE crop mode set on the crop view below.
        adapter.shapes = (Insets) list.get(0);
        // Selections come back to this fragment through onColorSelected.
        adapter.listener = this;
        
        RecyclerView recyclerView = view.findViewById(R.id.cropRecycler);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recyclerView.setAdapter(adapter);
        
        cropView = view.findViewById(R.id.cropView);
        cropView.setCropMode(CropImageView.CropMode.FREE);
        
        view.findViewById(R.id.rotateButton).setOnClickListener(new CropActionListener(this));
        View doneButton = view.findViewById(R.id.save_button);
        doneButton.setOnClickListener(new CropSaveListener(this));
        
        progressOverlay = view.findViewById(R.id.loadingView);
        // The overlay starts hidden and is only shown again by setProgressVisible(true).
        progressOverlay.setVisibility(View.GONE);
        
        View cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new CropCancelListener(this));
        
        return view;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Runs after onCreateView has returned, so the crop view found here is already in FREE
        // mode when it receives the bitmap.
        cropView = v.findViewById(R.id.cropView);
        Bitmap bitmap = originalBitmap;
        cropView.setImageBitmap(bitmap);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog() can return null, so the window is resized and painted black only when a
            // dialog exists.
            int width = -1;
            dialog.getWindow().setLayout(width, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onColorSelected(Insets item) {
        // The entry's left and top act as the ratio's width and height.
        int x = item.left;
        int y = item.top;
        // 10:10 marks the free-form entry
        if (x == 10 && y == 10) {
            CropImageView cropImageView = cropView;
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            CropImageView cropImageView = cropView;
            // A zero in either part skips the call and leaves the current mode as it is; for
            // example the 16:9 entry calls setCustomRatio(16, 9), and 1:1 gives a square frame.
            if (x != 0 && y != 0) {
                cropImageView.setCustomRatio(x, y);
            }
        }
    }

    /**
     * Keeps the overlay and the window flag in step: true sets the flag and shows the overlay,
     * false clears the flag and hides it. Needs getActivity() to be non-null and progressOverlay
     * to be assigned by onCreateView.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            this.getActivity().getWindow().setFlags(16, 16);
            progressOverlay.setVisibility(View.VISIBLE);
            return;
        }
        this.getActivity().getWindow().clearFlags(16);
        progressOverlay.setVisibility(View.GONE);
    }
}
