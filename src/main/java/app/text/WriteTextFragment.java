/*
 * Edits a collage text sticker: it loads the sticker passed under "text_data" or builds a default
 * one centred on screen, shows a font grid and a colour picker, and on OK hands the sticker to the
 * collage activity's text selection manager. The string "Preview Text" serves as the placeholder
 * meaning no user text yet. Clicks from the preview, OK and colour buttons all go through onClick,
 * dispatched by view id. The OK path works only after the listener field has been set, because it
 * reaches CollageActivity through that listener.
 */
package app.text;

import tasks.LaunchRunnable;

import listeners.DismissClickListener;

import preview.PhotoPreviewViewHolder;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import sticker.FontLoader;
import sticker.RemoveTextCallback;
import sticker.TextSelectionManager;
import sticker.TextSelectionView;
import renderer.ColorWheelRenderer;
import app.editor2.TextSticker;
import app.media.ColorPickerListener;
import app.collage.CollageSeekListener;
import app.collage.NoOpClickListener;
import adapters.FontAdapter;
import app.codec.EditorWrapper;
import colorpicker.ColorPickerView;
import pickers.ColorPickerDialog;

import java.util.ArrayList;

public class WriteTextFragment extends Fragment implements View.OnClickListener {
	public FontAdapter fontAdapter;
	public EditText textInput;
	/**
	 * Font asset paths; their order sets the grid order, and fontAdapter.typefaces is filled index
	 * by index from this array.
	 */
	public String[] fontPaths;
	public FragmentActivity activity;
	/**
	 * The sticker being edited; it stays null until onCreateView either reads it from the
	 * arguments or creates a new one.
	 */
	public TextSticker textData;
	public TextView previewText;
	/**
	 * Must be assigned before OK is pressed; while it is null, OK shows a toast and the fragment
	 * stays open.
	 */
	public CollageSeekListener listener;

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// onCreateView already set this field, because it needs the activity for resources and
		// fonts before this callback runs.
		this.activity = this.getActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_write_text, container, false);
		this.activity = this.getActivity();
		if (this.getArguments() != null) {
			// A missing argument means new text, handled by the null branch below.
			this.textData = (TextSticker) this.getArguments().getSerializable("text_data");
		}

		fontPaths = new String[]{"fonts/air_americana.ttf", "fonts/bebas_regular.ttf",
				"fonts/cavia_dreams.ttf", "fonts/champignonaltswash.ttf", "fonts/comfortaa_regular.ttf",
				"fonts/exmouth_.ttf", "fonts/fair_prosper.ttf", "fonts/gabrielle.ttf",
				"fonts/glashou.ttf", "fonts/good_brush.ttf", "fonts/hey_august.ttf",
				"fonts/james_stroker.ttf", "fonts/komikax.ttf", "fonts/louis_george_cafe.ttf",
				"fonts/love.ttf", "fonts/love_script.ttf", "fonts/master_of_break.ttf",
				"fonts/milky_honey.ttf", "fonts/nougat_extra_black.ttf",
				"fonts/origicide.ttf", "fonts/ramadhan_mubarak.ttf", "fonts/tahul.ttf",
				"fonts/the_bold_font.ttf", "fonts/thesignature.ttf", "fonts/titania_regular.ttf",
				"fonts/veteran_typewriter.ttf"};
		this.previewText = view.findViewById(R.id.preview_text);
		// OR-ing keeps the view's existing paint flags and adds subpixel rendering.
		this.previewText.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG | this.previewText.getPaintFlags());
		this.previewText.setOnClickListener(this);
		this.textInput = view.findViewById(R.id.text_input);
		// The variation and no-suggestions flags are OR-ed onto the layout's input type rather
		// than replacing it.
		this.textInput.setInputType(this.textInput.getInputType() | InputType.TYPE_TEXT_VARIATION_FILTER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		this.textInput.addTextChangedListener(new DismissClickListener(this, 2));
		this.textInput.setFocusableInTouchMode(true);

		// A new sticker is centred using the placeholder's measured bounds; for example, a width
		// of 1080 and a bounds width of 300 give positionX = 540 - 150 = 390. Because
		// bounds.width() / 2 is integer division, a bounds width of 301 also subtracts 150.
		if (this.textData == null) {
			float defaultTextSize = this.activity.getResources().getDimension(R.dimen._32ssp);
			this.textData = new TextSticker(defaultTextSize);
			DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
			float screenWidth = displayMetrics.widthPixels;
			float screenHeight = displayMetrics.heightPixels;
			Rect bounds = new Rect();
			this.textData.paint.getTextBounds("Preview Text", 0, "Preview Text".length(), bounds);
			this.textData.positionX = (screenWidth / 2.0f) - bounds.width() / 2;
			this.textData.positionY = (screenHeight / 2.0f) - bounds.height() / 2;
			Log.e("WriteTextFragment", "textData==null");
			// The input starts empty while the preview shows the localised placeholder.
			this.textInput.setText("");
			this.previewText.setText(this.getString(R.string.preview_text));
		} else {
			// The placeholder is not copied into the input, so the user does not have to delete it
			// before typing.
			if (!this.textData.text.equals("Preview Text")) {
				this.textInput.setText(this.textData.text, TextView.BufferType.EDITABLE);
			}
			Log.e("WriteTextFragment", this.textData.text);
			this.previewText.setTextColor(this.textData.paint.getColor());
			this.previewText.setText(this.textData.text);
			String fontPath = this.textData.fontPath;
			// The preview keeps its default typeface when the sticker has no font path or the load
			// returns null.
			if (fontPath != null) {
				Typeface typeface = FontLoader.load(this.activity, fontPath);
				if (typeface != null) {
					this.previewText.setTypeface(typeface);
				}
			}
		}
		Log.e("WriteTextFragment", this.previewText.getText().toString());
		Log.e("WriteTextFragment", this.textData.text);
		Log.e("WriteTextFragment", this.textInput.getText().toString());
		GridView fontGrid = view.findViewById(R.id.fonts_grid);
		FontAdapter adapter = new FontAdapter(this.activity, R.layout.item_text_font_right);
		adapter.fontPaths = this.fontPaths;
		// Every typeface is loaded up front, one per path, so the adapter never loads a font while
		// binding grid items.
		int count = this.fontPaths.length;
		adapter.typefaces = new Typeface[count];
		for (int i = 0; i < count; i++) {
			adapter.typefaces[i] = FontLoader.load(this.activity, adapter.fontPaths[i]);
		}
		this.fontAdapter = adapter;
		fontGrid.setAdapter(this.fontAdapter);
		fontGrid.setOnItemClickListener(new PhotoPreviewViewHolder(this, 1));
		view.findViewById(R.id.text_color_btn).setOnClickListener(this);
		view.findViewById(R.id.ok_btn).setOnClickListener(this);

		return view;
	}

	@Override
	public final void onDestroy() {
		// Drops the preloaded typeface references when the fragment is destroyed; the adapter
		// itself stays, but its typefaces array becomes null.
		if (this.fontAdapter != null) {
			int len;
			int i;
			if(this.fontAdapter.typefaces != null) {
				for (len = this.fontAdapter.typefaces.length, i = 0; i < len; i++) {
					this.fontAdapter.typefaces[i] = null;
				}
			}
			this.fontAdapter.typefaces = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Tapping the preview focuses the input and shows the keyboard so the user can edit the
		// text.
		if (id == R.id.preview_text) {
			this.textInput.requestFocusFromTouch();
			((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.textInput, 0);
			String text = this.previewText.getText().toString();
			// The comparison ignores case, so "preview text" also counts as the placeholder. Real
			// text is copied into the input with the caret at its end, while the placeholder
			// clears the input. Both branches post the same runnable after 200 ms.
			if (text.compareToIgnoreCase("Preview Text") != 0) {
				this.textInput.setText(text);
				this.textInput.setSelection(this.textInput.getText().length());
				new Handler().postDelayed(new LaunchRunnable(this, 23), 200);
			} else {
				this.textInput.setText("");

				new Handler().postDelayed(new LaunchRunnable(this, 23), 200);
			}
		} else if (id == R.id.ok_btn) {
			String text = this.previewText.getText().toString();
			// OK is refused for the placeholder in any case or for an empty preview; a centred
			// toast asks for text instead.
			if (text.compareToIgnoreCase("Preview Text") == 0 || text.length() == 0) {
				if (this.activity == null) {
					this.activity = this.getActivity();
				}
				Toast toast = Toast.makeText(this.activity, this.getString(R.string.enter_some_text), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
				toast.show();
			} else {
				if (text.length() == 0) {
					this.textData.text = "Preview Text";
				} else {
					this.textData.text = text;
				}
				// The fields are cleared and the keyboard hidden before control passes to the
				// collage.
				this.textInput.setText("");
				this.previewText.setText("");
				((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(
						this.textInput.getWindowToken(), 0);
				if (this.listener != null) {
					// Adds the text to the collage (or updates the selected one), then removes this fragment
					TextSticker sticker = this.textData;
					CollageActivity collageActivity = this.listener.activity;
					// The manager is created lazily the first time any text is confirmed.
					if (collageActivity.textSelectionManager == null) {
						collageActivity.initTextSelectionManager();
					}
					TextSelectionManager manager = collageActivity.textSelectionManager;
					ArrayList textDataList = manager.textDataList;
					ArrayList textViews = manager.textViews;
					// An existing sticker updates the view at selectedIndex, which relies on that
					// index pointing at this sticker's view.
					if (textDataList.contains(sticker)) {
						Log.e("CustomRelativeLayout", "textDataList.contains(textData)");
						((TextSelectionView) textViews.get(manager.selectedIndex)).setNewTextData(sticker);
					} else {
						// A new sticker first deselects every view. selectedIndex is set to the
						// size before the add, so with 3 views it becomes 3, the position the new
						// view takes.
						for (int i = 0; i < textViews.size(); i++) {
							((TextSelectionView) textViews.get(i)).setTextSelected(false);
						}
						manager.selectedIndex = textViews.size();
						manager.prepareForNewText();
						TextSelectionView textView = new TextSelectionView(manager.context, sticker, manager.deleteIcon, manager.resizeIcon);
						textView.setSingleTapListener(manager.singleTapListener);
						textView.setViewSelectedListener(manager.viewSelectedListener);
						textView.setRemoveTextListener(new RemoveTextCallback(manager, 5));
						textViews.add(textView);
						manager.container.addView(textView);
						// Appending the view's data keeps textDataList in the same order as
						// textViews.
						textDataList.add(textView.textData);
						textView.setTextSelected(true);
						textView.refreshView();
					}
					FragmentManager fragmentManager = collageActivity.getSupportFragmentManager();
					// The fragment is removed through the activity's own writeTextFragment
					// reference.
					fragmentManager.beginTransaction().remove(collageActivity.writeTextFragment).commit();
					Log.e("CreateCollageActivity", "onOK called");
				} else {
					Toast.makeText(this.getActivity(), "Null", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (id == R.id.text_color_btn) {
			try {
				// Builds a colour picker seeded with the preview's current colour; the chosen
				// colour is delivered through the positive-button listener.
				ColorPickerDialog dialog = ColorPickerDialog.create(this.getActivity());
				AlertDialog.Builder builder = (AlertDialog.Builder) dialog.builderHolder;
				ColorPickerView colorPickerView = (ColorPickerView) dialog.colorPickerView;
				builder.setTitle("Choose color");
				Integer currentTextColor = this.previewText.getCurrentTextColor();
				((Integer[]) dialog.selectedColors)[0] = currentTextColor;
				colorPickerView.setRenderer(ColorWheelRenderer.create(1));
				colorPickerView.setDensity(12);
				colorPickerView.colorChangedListeners.add(new ColorChangeListener());
				ColorPickerListener okListener = new ColorPickerListener(3, dialog, new EditorWrapper(this, 26), false);
				builder.setPositiveButton("ok", okListener);
				builder.setNegativeButton("cancel", new NoOpClickListener(2));
				dialog.getDialog().show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
