/*
 * onCreateView fills the controls from textData, or from a new template with white text when none
 * was set. It wires the font and shadow lists (EditOptionsAdapter kinds 0 and 1) and the colour
 * swatches back to this dialog as their callback. Picking a shadow or colour changes textData and
 * the preview at once. The typed text and the font name held in fontOptions are copied into
 * textData only when Done is tapped, which then passes the template to the listener's
 * removeSticker and dismisses the dialog.
 */
package editor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.photoeditor.CustomEditText;

import app.image.ImageFilters;
import callbacks.FilterCallback;
import editor.effects.EditOptionsAdapter;
import editor.effects.SwatchAdapter;
import sticker.StickerTemplate;

/**
 * Full-screen dialog that edits a text sticker's template: the text, its font (fonts/ assets),
 * shadow and colour. Done hands the template to textEditorListener.
 */
public class TextEditorDialog extends DialogFragment implements FilterCallback {

    /** The font picked in the font list. */
    public static final class FontOptions {
        public String fontName;
        public int fontIndex;
    }

    public StickerListener textEditorListener;
    public StickerTemplate textData;
    public Dialog dialog;
    public CustomEditText fontPreview;
    public View bottomPanel;
    public final FontOptions fontOptions = new FontOptions();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_editor_dialog, container, false);
        // To edit an existing sticker, textData must be set before the view is created; otherwise
        // a blank template with white text is edited.
        if (textData == null) {
            textData = new StickerTemplate();
            textData.textColor = Color.WHITE;
        }
        fontPreview = view.findViewById(R.id.add_text_edit_text);
        fontPreview.setDialogFragment(this);
        fontPreview.setText(textData.text);
        fontPreview.setTextColor(textData.textColor);
        // The font choice starts at the template's own font, so Done keeps that font when
        // fontOptions.fontName is not changed.
        fontOptions.fontName = textData.fontFamily;
        if (textData.fontFamily != null) {
            ImageFilters.setFontFromAsset(getContext(), fontPreview, textData.fontFamily);
        }
        if (textData.shadow != null) {
            fontPreview.setShadowLayer(textData.shadow.radius, textData.shadow.dx, textData.shadow.dy, textData.shadow.color);
        }
        bottomPanel = view.findViewById(R.id.text_tools_panel);

        EditOptionsAdapter fonts = new EditOptionsAdapter(0);
        fonts.items = ImageFilters.getFontFileNames();
        fonts.filters = inflater;
        fonts.context = getContext();
        fonts.listener = this;
        setList(view, R.id.font_list, fonts);

        EditOptionsAdapter shadows = new EditOptionsAdapter(1);
        shadows.items = StickerTemplate.getShadowPresets();
        shadows.filters = inflater;
        shadows.context = getContext();
        shadows.listener = this;
        setList(view, R.id.shadow_list, shadows);

        setList(view, R.id.color_list, new SwatchAdapter(getContext(), this));

        TextView done = view.findViewById(R.id.add_text_done_tv);
        done.setOnClickListener(v -> {
            // Text and font are committed only here. Closing the dialog another way leaves them as
            // they were, although shadow and colour picks are already in the template.
            textData.text = fontPreview.getText().toString();
            textData.fontFamily = fontOptions.fontName;
            // With no listener, the edit still stays in textData, but no one is told of it.
            if (textEditorListener != null) {
                textEditorListener.removeSticker(textData);
            }
            dismiss();
        });
        return view;
    }

    public final void setList(View view, int id, RecyclerView.Adapter adapter) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both sides, which makes the dialog full screen over a
            // translucent black background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    @Override
    public void onColorSelected(String color) {
        textData.textColor = Color.parseColor(color);
        fontPreview.setTextColor(textData.textColor);
    }

    /** Lifts the tool lists above the keyboard. */
    public void setKeyboardHeight(int height) {
        // Negative heights are clamped to zero padding.
        bottomPanel.setPadding(0, 0, 0, Math.max(height, 0));
    }
}
