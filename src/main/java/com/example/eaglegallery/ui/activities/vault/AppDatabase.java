/*
 * An abstract Room database whose only accessor, imageDao, returns a TaskHolder.
 */
package com.example.eaglegallery.ui.activities.vault;

import app.vault.TaskHolder;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TaskHolder imageDao();
}
