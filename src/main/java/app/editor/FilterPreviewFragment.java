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

import app.filter.FilterCallback;
import com.example.eaglegallery.R;
import editor.effects.SwatchAdapter;

/**
 * Full-screen dialog that previews filters over originalBitmap.
 */
public class FilterPreviewFragment extends androidx.fragment.app.k_2 implements FilterCallback {
    public ImageView previewImage;
    public RecyclerView filterList;
    public Bitmap originalBitmap;
    
    /**
     * The argument is ignored; every call draws a new grayscale copy of originalBitmap at the same
     * size.
     */
    @Override
    public final void applyGrayscale(String s) {
        Bitmap bitmap2 = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 in the color matrix removes all color while keeping luminance.
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint);
        previewImage.setImageBitmap(bitmap2);
    }

    @Override
    public final void C(Bundle bundle) {
        W = true;
        x0.getWindow().getAttributes().windowAnimations = 2131951893;
    }

    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup container) {
        // Feature 1 is FEATURE_NO_TITLE and must come before inflation; flag 1024 is
        // FLAG_FULLSCREEN.
        x0.getWindow().requestFeature(1);
        x0.getWindow().setFlags(1024, 1024);
        
        View view = layoutInflater.inflate(2131558470, container, false);
        
        previewImage = view.findViewById(R.id.imagePreview);
        filterList = view.findViewById(R.id.photoList);
        
        previewImage.setImageBitmap(originalBitmap);
        
        v();
        // Orientation 0 is horizontal.
        filterList.setLayoutManager(new LinearLayoutManager(0));
        filterList.setHasFixedSize(true);
        
        RecyclerView recyclerView = filterList;
        Context context = v();
        SwatchAdapter adapter = new SwatchAdapter(context, this);
        recyclerView.setAdapter(adapter);
        
        return view;
    }

    @Override
    public final void R(View view) {
    }

    @Override
    public final void P() {
        super.P();
        Dialog dialog = this.x0;
        if (dialog != null) {
            int width = -1;
            // -1 is MATCH_PARENT for both dimensions.
            dialog.getWindow().setLayout(width, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
