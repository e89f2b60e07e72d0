package com.example.eaglegallery.ui.activities.vault;

import app.vault.TaskHolder;

import database.BaseDatabase;

/**
 * Room-style database base whose one abstract accessor returns the TaskHolder.
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract TaskHolder taskHolder();
}
