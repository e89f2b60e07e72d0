/*
 * Room database implementation backed by a single "images" table. createOpenHelper builds the
 * SQLite helper through RoomOpenHelper. createInvalidationTracker watches only that table.
 * clearAllTables empties and compacts it. imageDao hands out one TaskHolder per database instance,
 * created lazily under a lock. No auto-migrations are declared, and the only required
 * type-converter entry is TaskHolder with an empty list.
 */
package com.example.eaglegallery.ui.activities.vault

import android.annotation.SuppressLint
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dispatch.DismissClickListener
import app.vault.TaskHolder
import java.util.Collections

@Suppress("UNCHECKED_CAST")
@SuppressLint("RestrictedApi")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so a TaskHolder published by one thread inside imageDao is fully visible to threads
     * that skip the lock.
     */
    @Volatile
    var _imageDao: TaskHolder? = null

    @Suppress("ReturnCount")
    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow or view tables, so observers are notified only for "images".
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "images")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate and the two hash strings are passed unchanged to RoomOpenHelper, which
        // validates the opened database against them.
        val _openCallback =
            RoomOpenHelper(config, DismissClickListener(this), "4023f50d7b5706b881cfcb4b8deef786",
                "492bfc8b07a7d5520df2e05198e87beb")
        val _helperConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_helperConfig)
        return _helper
    }

    /** Called by the open helper's delegate once the database file is open. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // The database must be stored before the tracker is initialised, because the tracker works
        // on this connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    override fun clearAllTables() {
        // Must not run on the main thread. It deletes every row in one transaction and, in
        // finally, runs a full WAL checkpoint. It then runs VACUUM only when no outer transaction
        // is open, because SQLite refuses VACUUM inside one.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `images`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecs
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[(TaskHolder::class.java) as Class<*>] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * Double-checked creation. Two threads can both see null, but inside the lock only the first
     * one constructs the TaskHolder, and the second one returns that instance.
     */
    override fun imageDao(): TaskHolder {
        if (_imageDao != null) {
            return _imageDao!!
        } else {
            synchronized(this) {
                if(_imageDao == null) {
                    _imageDao = TaskHolder(this, 0)
                }
                return _imageDao!!
            }
        }
    }
}
