/*
 * Supplies Room with the vault database's schema. createAllTables builds the images table and
 * Room's master table, and stores the identity hash that Room compares when it opens the database.
 * dropAllTables removes only images, and onOpen passes each opened database to AppDatabase_Impl.
 */
package dispatch;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.eaglegallery.ui.activities.vault.AppDatabase_Impl;

/**
 * The vault database's open-helper delegate (schema version 1): creates and drops the images table
 * and hands the opened database to AppDatabase_Impl.
 */
public final class DismissClickListener extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public DismissClickListener(AppDatabase_Impl database) {
        // Version 1 is the schema version that Room checks the stored database against.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `imageData` BLOB NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4023f50d7b5706b881cfcb4b8deef786')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // room_master_table is not dropped here, and createAllTables rewrites its row with INSERT
        // OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `images`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }
}
