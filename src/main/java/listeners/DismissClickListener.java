package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.eaglegallery.R;

import app.text.WriteTextFragment;

/**
 * The text screen's input watcher (kind 2): the preview shows what is typed, or the placeholder
 * when the field is empty.
 */
public final class DismissClickListener implements TextWatcher {
    public final WriteTextFragment fragment;
    public final int kind;

    public DismissClickListener(WriteTextFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit with the final text. An empty field shows the placeholder so the
        // preview is never blank.
        fragment.previewText.setText(s.length() == 0 ? fragment.getString(R.string.preview_text) : s.toString());
    }
}
