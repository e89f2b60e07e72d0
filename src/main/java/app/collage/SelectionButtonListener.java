/*
 * Handles the image selection screen's buttons by the action code given at construction. Action 0
 * acts as back. Any other code opens the collage editor only when the shared static selectedItems
 * list holds at least one image, then forwards the incoming isScrapBook flag and finishes the
 * selection screen.
 */
package app.collage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;

import java.util.ArrayList;

public final class SelectionButtonListener implements View.OnClickListener {
    public final int action;
    public final ImagesSelectionActivity selectionActivity;

    public SelectionButtonListener(ImagesSelectionActivity imagesSelectionActivity, int action) {
        this.action = action;
        this.selectionActivity = imagesSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        ImagesSelectionActivity imagesSelectionActivity = this.selectionActivity;
        switch (this.action) {
            case 0: {
                ArrayList list = ImagesSelectionActivity.selectedItems;
                imagesSelectionActivity.onBackPressed();
                return;
            }
            default: {
                ArrayList list = ImagesSelectionActivity.selectedItems;
                imagesSelectionActivity.getClass();
                // An empty selection shows a short toast and stays on this screen.
                if (ImagesSelectionActivity.selectedItems.size() <= 0) {
                    Toast.makeText(imagesSelectionActivity, "No image selected!", 0).show();
                    return;
                }
                Intent intent = new Intent(imagesSelectionActivity, CollageActivity.class);
                // The flag defaults to false when the launching intent did not carry it, so the
                // collage opens in normal mode.
                intent.putExtra("isScrapBook", imagesSelectionActivity.getIntent().getBooleanExtra("isScrapBook", false));
                imagesSelectionActivity.startActivity(intent);
                imagesSelectionActivity.finish();
                return;
            }
        }
    }
}
