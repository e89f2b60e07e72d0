/*
 * Builds the database on first request and returns that one instance afterwards; synchronized so
 * two threads can't both build it.
 */
package effects;

import android.content.Context;

import androidx.room.Room;

import com.example.eaglegallery.ui.activities.vault.AppDatabase;

/**
 * Opens the vault's Room database once per process.
 */
public final class BaseEffect {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the kept database never holds the calling
            // activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "vault_database").build();
        }
        return instance;
    }
}
