package com.example.eaglegallery.ui.activities.vault

import android.annotation.SuppressLint
import dispatch.DismissClickListener
import media.PhotoPreviewViewHolder
import p0.b_2
import sqlite.FrameworkOpenHelper
import app.vault.TaskHolder
import java.util.Collections

@Suppress("UNCHECKED_CAST")
@SuppressLint("RestrictedApi")
class AppDatabase_Impl : AppDatabase() {
    @Volatile
    var _imageDao: TaskHolder? = null

    @Suppress("ReturnCount")
    override fun d(): l0.h {
        val _shadowTablesMap: MutableMap<String, Set<String>> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return l0.h(this, _shadowTablesMap, _viewTables, "images")
    }

    override fun e(config: l0.b_2): b_2 {
        val _openCallback =
            PhotoPreviewViewHolder(config, DismissClickListener(this), "4023f50d7b5706b881cfcb4b8deef786",
                "492bfc8b07a7d5520df2e05198e87beb")
        val _helperConfig = FrameworkOpenHelper(config.a, config.b, _openCallback, false)
        val _helper: b_2 = config.c.a(_helperConfig)
        return _helper
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrations: MutableList<Any> = ArrayList()
        return _autoMigrations
    }

    override fun h(): Set<*> {
        val _autoMigrationSpecs: MutableSet<Any> = HashSet()
        return _autoMigrationSpecs
    }

    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[(TaskHolder::class.java) as Class<*>] = Collections.emptyList()
        return _typeConvertersMap
    }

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
