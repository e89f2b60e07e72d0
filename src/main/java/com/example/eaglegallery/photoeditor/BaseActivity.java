/*
 * Turns a permission result for request code 52 into one onPermissionResult call; other codes are
 * ignored, and the default onPermissionResult does nothing, so subclasses override it.
 */
package com.example.eaglegallery.photoeditor;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 52: {
                // Only the first result counts, and an empty array counts as denied.
                onPermissionResult(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                break;
            }
        }
    }

    public void onPermissionResult(boolean permissionGranted) {

    }
}
