/*
 * Full-screen preview dialog that shows originalBitmap above a list of swatches. The fragment
 * hands itself to a SwatchAdapter as its FilterCallback. onColorSelected draws a fully desaturated
 * copy of the original into the preview. originalBitmap must be set before the view is created.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.FilterCallback;
import com.example.eaglegallery.R;
import editor.effects.SwatchAdapter;

public class FilterPreviewFragment extends androidx.fragment.app.DialogFragment implements FilterCallback {
    public ImageView previewImage;
    public RecyclerView filterList;
    public Bitmap originalBitmap;
    
    @Override
    public final void onColorSelected(String s) {
        Bitmap bitmap2 = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint);
        previewImage.setImageBitmap(bitmap2);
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
        
        View view = layoutInflater.inflate(2131558470, container, false);
        
        previewImage = view.findViewById(R.id.imagePreview);
        filterList = view.findViewById(R.id.photoList);
        
        // The unfiltered original is shown until a swatch is picked.
        previewImage.setImageBitmap(originalBitmap);
        
        filterList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // This tells the list that its own size does not depend on the adapter contents, which
        // spares a relayout when items change.
        filterList.setHasFixedSize(true);
        
        RecyclerView recyclerView = filterList;
        Context context = getContext();
        SwatchAdapter adapter = new SwatchAdapter(context, this);
        recyclerView.setAdapter(adapter);
        
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is only sized and painted black when a dialog exists.
        if (dialog != null) {
            int width = -1;
            dialog.getWindow().setLayout(width, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
