/*
 * Shows a swipeable preview of the status items passed in the launching intent, either as a list
 * of Files or as a list of content Uris, and lets the current item be copied into the status save
 * directory. Whenever imageUris is non-empty it is the source for paths and streams; otherwise
 * imageFiles is used. showImage sets the title to the item's file name and picks one of two UI
 * runnables depending on whether that name already exists in the save directory. saveImage copies
 * the item there and then asks the media scanner to index the copy.
 */
package com.example.eaglegallery.ui.activities.home.whatsapp.activities;

import ui.ActivityUiRunnable;

import app.gallery.adapters.FilePagerAdapter;

import app.gallery.share.PreviewActionListener;
import app.gallery.share.SaveScanListener;

import app.start.TabPageChangeListener;

import app.storage.StoragePaths;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.eaglegallery.R;

import colorwheel.ColorWheelRenderer;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

import support.PageTransition;

public class WhatsAppPreviewActivity extends AppCompatActivity {


    public ImageView saveButton, deleteButton;
    public TextView titleView;
    public ViewPager viewPager;
    public RelativeLayout previousButtonLayout, nextButtonLayout;
    /**
     * The trailing slash lets a bare file name be appended by concatenation, as in saveDirectory +
     * str.
     */
    public final String saveDirectory = StoragePaths.whatsAppStatusDir + "/";
    public ArrayList<File> imageFiles = new ArrayList<>();  // ArrayList To All Status
    /**
     * When non-empty, this list takes precedence over imageFiles in both showImage and saveImage.
     */
    public ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Last path segment of the item shown by showImage; ".../Statuses/abc.jpg" gives "abc.jpg".
     */
    public String currentFileName = "";
    /**
     * Set from the "Position" extra; saveImage reads this index for the stream copy and the scan
     * MIME type, while the source path comes from the pager's current item.
     */
    public int currentPosition = 0;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        saveButton = findViewById(R.id.save_button);
        deleteButton = findViewById(R.id.delete_button);
        titleView = findViewById(R.id.image_preview_title);
        viewPager = findViewById(R.id.viewpager1);
        previousButtonLayout = findViewById(R.id.left_nav_layout);
        nextButtonLayout = findViewById(R.id.right_nav_layout);

        // Without extras both lists stay empty, showImage is not called and the pager gets an
        // empty adapter.
        if (getIntent().getExtras() != null) {
            imageFiles = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
            imageUris = (ArrayList) getIntent().getSerializableExtra("ImageDataUri");
            currentPosition = getIntent().getIntExtra("Position", 0);
            // Safe before the pager is set up, because showImage touches only the lists, titleView
            // and the UI thread.
            showImage(getIntent().getIntExtra("Position", 0));
        }

        // The integer passed to PreviewActionListener picks the action: 0 back, 1 share to
        // WhatsApp, 2 save (or share once saved).
        saveButton.setOnClickListener(new PreviewActionListener(this, 2));


        previousButtonLayout.setOnClickListener(new PreviewActionListener(this, 0));

        nextButtonLayout.setOnClickListener(new PreviewActionListener(this, 1));


        // The adapter receives both lists, and the pager then opens on the same "Position" the
        // title was set for.
        viewPager.setAdapter(new FilePagerAdapter(WhatsAppPreviewActivity.this, imageFiles, imageUris));
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));
        viewPager.setPageTransformer(true, new PageTransition(25));

        viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 2));

    }

    /**
     * Throws URISyntaxException when a Uri cannot be resolved to a path; an IOException from
     * either copy is printed and the method carries on.
     */
    public final void saveImage() throws URISyntaxException {
        String fileLoc;
        if (imageUris.size() > 0) {
            Uri imageUri = (Uri) imageUris.get(viewPager.getCurrentItem());
            fileLoc = ColorWheelRenderer.getPath(WhatsAppPreviewActivity.this, imageUri);
        } else {
            File imageFile = (File) imageFiles.get(viewPager.getCurrentItem());
            fileLoc = imageFile.getPath();
        }
        // File name after the last '/'. This same name is used for the copy, for the stream target
        // and for the scan path.
        String str = fileLoc.substring(fileLoc.lastIndexOf("/") + 1);
        File src = new File(fileLoc);
        try {
            // Copies the source file into the save directory under its own name, so dest refers to
            // that copy.
            FileUtils.copyToDirectory(src, new File(saveDirectory));
        } catch (IOException e) {
            e.printStackTrace();
        }
        File dest = new File(saveDirectory + str);
        // In the Uri case the content is streamed again through the content resolver into the same
        // target, overwriting the earlier copy with the resolver's bytes.
        if (imageUris.size() > 0) {
            try {
                InputStream inputStream = getContentResolver().openInputStream((Uri) imageUris.get(currentPosition));
                File file = new File(saveDirectory + str);
                // ownerOnly false asks for write permission for every user, not only the owner.
                file.setWritable(true, false);
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                while (true) {
                    int len = inputStream.read(buf);
                    // read returns -1 at end of stream, so len <= 0 ends the loop; each chunk is
                    // at most the 1024-byte buffer.
                    if (len <= 0) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
                out.close();
                inputStream.close();
                MediaScannerConnection.scanFile(WhatsAppPreviewActivity.this, new String[]{dest.getAbsolutePath()}, new String[]{"image/*"}, new SaveScanListener(this, 0));
            } catch (IOException e2) {
                System.out.println("error in creating a file");
                e2.printStackTrace();
            }
        } else {
            MediaScannerConnection.scanFile(WhatsAppPreviewActivity.this, new String[]{dest.getAbsolutePath()}, new String[]{((File) imageFiles.get(currentPosition)).getName().endsWith(".mp4") ? "video/*" : "image/*"}, new SaveScanListener(this, 1));
            File file2 = new File(saveDirectory, str);
            file2.renameTo(new File(saveDirectory, str));
        }
    }

    public final void showImage(int position) {
        String fileLoc = null;
        if (imageUris.size() > 0) {
            try {
                fileLoc = ColorWheelRenderer.getPath(WhatsAppPreviewActivity.this, (Uri) imageUris.get(position));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            File imageFile = (File) imageFiles.get(position);
            fileLoc = imageFile.getPath();
        }
        // "/storage/x/b.png" gives "b.png"; a path with no '/' yields the whole string, because
        // lastIndexOf returns -1.
        currentFileName = fileLoc.substring(fileLoc.lastIndexOf("/") + 1);
        titleView.setText(currentFileName);

        // The existence check runs on the calling thread; the first runnable is posted when a
        // same-named file is already in the save directory, the second otherwise, and both get 10
        // and this activity.
        runOnUiThread(new File(saveDirectory + currentFileName).exists() ? new ActivityUiRunnable(2131231399, 10, WhatsAppPreviewActivity.this) : new ActivityUiRunnable(2131231349, 10, WhatsAppPreviewActivity.this));
    }

}
