/*
 * Reacts to sticker events in the editor. The opacity seek bar is shown and synced while a sticker
 * is selected and hidden otherwise. Deleting the last sticker triggers the back action. A
 * replacing text sticker takes over the old one's placement and list slot, and editing a text
 * sticker opens a text dialog.
 */
package app.album;

import android.view.View;

import com.example.eaglegallery.photoeditor.PhotoEditorView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import licenses.TaggedHolder;
import editor.StickerListener;
import editor.TextEditorDialog;
import stickers.OperationListener;
import sticker.Sticker;
import stickers.IconSticker;
import sticker.StickerTemplate;

/*
 * Sticker callbacks for the image editor
 */
public final class StickerEditorListener implements StickerListener, OperationListener {

    public final EditImageActivity activity;

    public StickerEditorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchDown(float x, float y) {
    }

    @Override
    public final void onStickerDeselected() {
        this.activity.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    @Override
    public final void onStickersCleared() {
        this.activity.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    @Override
    public final void onStickerDeleted() {
        // Only removing the final sticker backs out. With others left, nothing happens.
        if (this.activity.photoEditorView.getStickers().isEmpty()) {
            this.activity.onBackPressed();
        }
    }

    @Override
    public final void onStickerSelected(Sticker sticker) {
        this.activity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        // Syncs the bar to the newly selected sticker so it doesn't show the previous one's
        // opacity.
        this.activity.stickerAlphaSeekBar.setProgress(sticker.getAlpha());
    }

    @Override
    public final void onTouchUp(float x, float y) {
    }

    @Override
    public final void onStickerReplaced(Sticker sticker) {
        if (sticker instanceof IconSticker) {
            ((IconSticker) sticker).highlightColor = -65536;
            PhotoEditorView photoEditorView = this.activity.photoEditorView;
            // When nothing is handled, the last handled sticker is treated as the one being
            // replaced.
            if (photoEditorView.handlingSticker == null) {
                photoEditorView.handlingSticker = photoEditorView.lastHandlingSticker;
            }
            if (!(photoEditorView.handlingSticker == null || sticker == null)) {
                photoEditorView.getWidth();
                photoEditorView.getHeight();
                // The new sticker copies the old one's matrix and flip flags, so it keeps the same
                // placement and mirroring.
                sticker.setMatrix(photoEditorView.handlingSticker.matrix);
                Sticker current = photoEditorView.handlingSticker;
                sticker.flippedVertically = current.flippedVertically;
                sticker.flippedHorizontally = current.flippedHorizontally;
                // Swapped into the same list index, so drawing order is unchanged, and it becomes
                // the handled sticker.
                photoEditorView.stickers.set(photoEditorView.stickers.indexOf(photoEditorView.handlingSticker), sticker);
                photoEditorView.handlingSticker = sticker;
                photoEditorView.invalidate();
            }
            this.activity.photoEditorView.invalidate();
        }
        this.activity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        this.activity.stickerAlphaSeekBar.setProgress(sticker.getAlpha());
    }

    @Override
    public final void onTemplateSelected(StickerTemplate stickerTemplate) {
        // Each template pick adds a new text sticker and leaves existing ones as they are.
        this.activity.photoEditorView.addSticker(new IconSticker(this.activity.getApplicationContext(), stickerTemplate));
    }

    @Override
    public final void onStickerEdit(Sticker sticker) {
        if (sticker instanceof IconSticker) {
            sticker.borderVisible = false;
            // The sticker is deselected and its border hidden while the text dialog is open.
            this.activity.photoEditorView.setHandlingSticker(null);
            IconSticker iconSticker = (IconSticker) sticker;
            TextEditorDialog textEditorDialog = new TextEditorDialog();
            // The dialog gets the sticker's own textData object, not a copy.
            textEditorDialog.textData = iconSticker.textData;
            textEditorDialog.show(this.activity.getSupportFragmentManager(), "TextEditorDialogFragment");
            this.activity.textEditorDialog = textEditorDialog;
            textEditorDialog.textEditorListener = new TaggedHolder(this, 24);
        }
    }

}
