/*
 * Gives Room an insert statement and its bindings, chosen by kind. Kind 1 writes a CacheKey into
 * Preference, replacing any row with the same key. Every other kind writes an ImageEntity into
 * images and aborts on a conflict.
 */
package prefs;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.backup.CacheKey;
import app.vault.ImageEntity;

/**
 * Room insertion adapters: kind 7 writes the vault's images rows, kind 1 a preference row (key,
 * long value).
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id.
                return "INSERT OR ABORT INTO `images` (`id`,`name`,`imageData`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1:
                CacheKey preference = (CacheKey) entity;
                statement.bindString(1, preference.key);
                // A null value is stored as SQL NULL; bindLong takes only a primitive.
                if (preference.value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.value);
                }
                return;
            default:
                ImageEntity image = (ImageEntity) entity;
                // Binding positions follow the column order of the matching query.
                statement.bindLong(1, image.getId());
                statement.bindString(2, image.getName());
                statement.bindBlob(3, image.getImageData());
        }
    }
}
