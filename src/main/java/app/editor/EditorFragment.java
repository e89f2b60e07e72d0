/*
 * Full-screen editing dialog around a PhotoEditorView that holds both a plain image view and a GL
 * surface. onCreateView wires four tool buttons and a zoom button to one shared click listener,
 * hooks up the seek bar, degree bar, mode-button touch handler, save and cancel, then loads
 * originalBitmap into both image layers. selectTool restyles the tool entries so that the entry at
 * the chosen index looks selected. onDestroy releases the deform filter and queues GL cleanup
 * before pausing the GL view. originalBitmap must be set before the view is created, and the
 * instance is retained across configuration changes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.codec.EditorWrapper;
import app.dialog.DialogDismissListener;
import app.gl.EditGlView;
import app.gl.GlReleaseRunnable;
import app.sticker.StubHandler;
import com.example.eaglegallery.R;
import com.example.eaglegallery.photoeditor.DegreeSeekBar;
import com.example.eaglegallery.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.Arrays;

import licenses.TaggedHolder;
import org.wysaid.nativePort.CGEDeformFilterWrapper;
import sticker.PhotoIcon;

public class EditorFragment extends DialogFragment {
    /**
     * EditImageTask casts this owner to EditImageActivity when forwarding a result, so in that
     * path it must be one.
     */
    public ImageEditHost host;
    /**
     * Holds the four ToolItem entries in button order; it is filled in onCreateView and walked by
     * selectTool.
     */
    public ArrayList toolItems;
    public ViewGroup container;
    public int currentToolIndex = 7;
    public PhotoEditorView photoEditorView;
    public Bitmap originalBitmap;
    /**
     * onDestroy releases and nulls this filter, so that path releases it at most once.
     */
    public CGEDeformFilterWrapper deformFilter;
    public RelativeLayout loadingOverlay;
    public LinearLayout bottomBar;
    public RelativeLayout zoomLayout;
    public DegreeSeekBar degreeSeekBar;
    public SeekBar seekBar;
    /**
     * Comes from the editor view; EditImageTask and onDestroy queue GL work on it only while its
     * imageHandler is set.
     */
    public EditGlView glView;
    public float touchStartX;
    public float touchStartY;
    /**
     * This instance is shared by the four tool containers and the zoom layout, while save and
     * cancel get their own instances built with 1 and 2.
     */
    public final ToolMenuClickListener toolClickListener = new ToolMenuClickListener(this, 0);
    public final SeekBarListener seekChangeListener = new SeekBarListener(this, 0);
    public ImageView firstToolIcon;
    public TextView firstToolLabel;
    public ImageView secondToolIcon;
    public TextView secondToolLabel;
    public ImageView thirdToolIcon;
    public TextView thirdToolLabel;
    public ImageView fourthToolIcon;
    public TextView fourthToolLabel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retained so that fields such as originalBitmap and the GL view survive a configuration
        // change instead of being rebuilt empty.
        setRetainInstance(true);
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
        
        View view = layoutInflater.inflate(2131558457, container, false);
        
        degreeSeekBar = view.findViewById(R.id.stickerView);
        // The degree bar is limited to the range -20 to 20 and is hidden further down.
        degreeSeekBar.setDegreeRange(-20, 20);
        
        photoEditorView = view.findViewById(R.id.cameraView);
        // glView is taken from the editor view rather than the layout, so it is the same surface
        // that EditImageTask checks for visibility.
        glView = photoEditorView.getGLSurfaceView();
        loadingOverlay = view.findViewById(R.id.loadingView);
        
        firstToolIcon = view.findViewById(R.id.adjustIcon);
        View firstToolContainer = (RelativeLayout) view.findViewById(R.id.adjustLayout);
        firstToolContainer.setOnClickListener(toolClickListener);
        firstToolLabel = view.findViewById(R.id.adjustLabel);
        
        secondToolIcon = view.findViewById(R.id.effectsIcon);
        RelativeLayout secondToolContainer = view.findViewById(R.id.effectsLayout);
        secondToolContainer.setOnClickListener(toolClickListener);
        secondToolLabel = view.findViewById(R.id.effectsLabel);
        
        zoomLayout = view.findViewById(R.id.zoomLayout);
        zoomLayout.setOnClickListener(toolClickListener);
        
        thirdToolIcon = view.findViewById(R.id.stickerIcon);
        RelativeLayout thirdToolContainer = view.findViewById(R.id.stickerLayout);
        thirdToolContainer.setOnClickListener(toolClickListener);
        thirdToolLabel = view.findViewById(R.id.stickerLabel);
        
        fourthToolIcon = view.findViewById(R.id.croppingIcon);
        RelativeLayout fourthToolContainer = view.findViewById(R.id.croppingLayout);
        fourthToolContainer.setOnClickListener(toolClickListener);
        fourthToolLabel = view.findViewById(R.id.croppingLabel);
        
        bottomBar = view.findViewById(R.id.bottomLayout);
        this.container = container;
        
        seekBar = view.findViewById(R.id.stickerRecycler);
        seekBar.setOnSeekBarChangeListener(seekChangeListener);
        
        // The insertion order fixes selectTool's indices: 0 adjust, 1 effects, 2 sticker, 3
        // cropping, each entry with its icon, its label and two drawable ids.
        toolItems = new ArrayList();
        toolItems.add(new ToolItem(firstToolIcon, firstToolLabel, 2131230928, 2131230930));
        toolItems.add(new ToolItem(secondToolIcon, secondToolLabel, 2131231687, 2131231689));
        toolItems.add(new ToolItem(thirdToolIcon, thirdToolLabel, 2131231594, 2131231595));
        toolItems.add(new ToolItem(fourthToolIcon, fourthToolLabel, 2131230891, 2131230892));
        
        degreeSeekBar.setScrollingListener(new TaggedHolder(this, 16));
        
        // Two icons for the editor view, both labelled ZOOM, built with 3 and 2 and given a
        // StubHandler listener.
        PhotoIcon[] icons = new PhotoIcon[2];
        PhotoIcon iconOne = new PhotoIcon(ContextCompat.getDrawable(getContext(), 2131231404), 3, "ZOOM");
        iconOne.listener = new StubHandler(13);
        icons[0] = iconOne;
        PhotoIcon iconTwo = new PhotoIcon(ContextCompat.getDrawable(getContext(), 2131231405), 2, "ZOOM");
        iconTwo.listener = new StubHandler(13);
        icons[1] = iconTwo;
        photoEditorView.setIcons(Arrays.asList(icons));
        
        photoEditorView.setBackgroundColor(-16777216);
        photoEditorView.setLocked(false);
        
        PhotoEditorView photoEditor = photoEditorView;
        // constrained is written as a plain field, so postInvalidate is needed to redraw with the
        // new value.
        photoEditor.constrained = true;
        photoEditor.postInvalidate();
        
        // Editor events reach this fragment through an EditorWrapper built with 17.
        photoEditorView.editorListener = new EditorWrapper(this, 17);
        
        ImageView achangeModeButton = (ImageView) view.findViewById(R.id.achangeModeButton);
        // The mode button reacts to touches through ViewTouchListener rather than to clicks.
        achangeModeButton.setOnTouchListener(new ViewTouchListener(this, 0));
        
        view.findViewById(R.id.save_button).setOnClickListener(new ToolMenuClickListener(this, 1));
        View cancel = view.findViewById(R.id.cancelButton);
        cancel.setOnClickListener(new ToolMenuClickListener(this, 2));

        PhotoEditorView view2 = photoEditorView;
        {
            // The bitmap goes to the image view at once. The GL surface gets it now if its image
            // handler already exists; otherwise the listener is registered as the surface-created
            // callback. sourceBitmap keeps the same bitmap.
            Bitmap bitmap = originalBitmap;
            DialogDismissListener listener =  new DialogDismissListener(this, 9);
            view2.imageView.setImageBitmap(bitmap);
            if (view2.glSurfaceView.getImageHandler() != null) {
                view2.glSurfaceView.setImageBitmap(bitmap);
            } else {
                view2.glSurfaceView.setSurfaceCreatedCallback(listener);
            }
            view2.sourceBitmap = bitmap;
            // Posted to run later on the UI thread, after onCreateView has returned.
            view2.post(new EditorRunnable(this, 0));
        }
        
        // All four start hidden; EditImageTask shows the loading overlay while it works.
        degreeSeekBar.setVisibility(View.GONE);
        zoomLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        loadingOverlay.setVisibility(View.GONE);
        
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Order on teardown: the deform filter is released first, GL cleanup is queued next, and
        // the GL view is paused last.
        CGEDeformFilterWrapper wrapper = this.deformFilter;
        if (wrapper != null) {
            wrapper.release(true);
            this.deformFilter = null;
        }

        EditGlView glTextView = this.glView;
        // Cleanup goes onto the GL thread only if the view still has an image handler.
        if (glTextView.imageHandler != null) {
            glTextView.queueEvent(new GlReleaseRunnable(glTextView, 1));
        }

        this.glView.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Walks every tool item. The entry at index gets its selectedRes icon and one colour, and
     * every other entry gets normalRes and a second colour. An index outside 0 to 3, for example
     * -1, leaves all four entries in the normal look.
     */
    public final void selectTool(int index) {
        for (int i = 0; i < this.toolItems.size(); i++) {
            ToolItem tool = (ToolItem) toolItems.get(i);
            int color;
            if (i == index) {
                tool.icon.setImageResource(tool.selectedRes);
                color = ContextCompat.getColor(getContext(), 2131100299);
            } else {
                tool.icon.setImageResource(tool.normalRes);
                color = ContextCompat.getColor(getContext(), 2131099777);
            }
            tool.label.setTextColor(color);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog there is no window to size or paint, so this step is skipped.
        if (dialog != null) {
            int width = -1;
            dialog.getWindow().setLayout(width, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
