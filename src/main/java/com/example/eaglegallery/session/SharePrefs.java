/*
 * Reads app settings from the private "EagleGallery" preferences store: a purchase flag and an
 * album list kept as one JSON string, which Gson turns back into MediaItem objects.
 */
package com.example.eaglegallery.session;

import model.MediaItem;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class SharePrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final Gson parser;

    public SharePrefs(Context context) {
        prefs = context.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE);
        editor = prefs.edit();
        parser = new Gson();
    }

    public final boolean isPurchased() {
        // Defaults to false when the flag was never written.
        return prefs.getBoolean("Purchased", false);
    }

    public final List<MediaItem> getAlbums() {
        List<MediaItem> arrayList;
        String album = prefs.getString("ALBUMS_LIST", null);
        // Anonymous subclass keeps the generic list type for deserialization
        TypeToken<List<MediaItem>> token = new TypeToken<List<MediaItem>>() {};
        Type listType = token.getType();
        // Gson returns null for a null string, so callers get null rather than an empty list when
        // no albums were saved.
        arrayList = parser.<List<MediaItem>>fromJson(album, listType);
        return arrayList;
    }
}
