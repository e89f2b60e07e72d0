/*
 * An activity whose onCreate only sets the activity_photos_vault layout; it keeps no fields and
 * attaches no listeners.
 */
package com.example.eaglegallery.ui.activities.vault;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.eaglegallery.R;

public final class PhotosVaultActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_vault);
    }
}
