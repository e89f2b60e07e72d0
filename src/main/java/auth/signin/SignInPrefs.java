/*
 * Gives one shared reader for the sign-in preferences file. getInstance rejects a null context,
 * then creates the object lazily under a static lock, so concurrent first calls make only one.
 * getString reads under a lock held by each instance.
 */
package auth.signin;

import common.MainThreadChecks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Reads values from the sign-in shared preferences.
 */
public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();

    public static SignInPrefs instance;

    public final ReentrantLock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public SignInPrefs(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefs getInstance(Context context) {
        MainThreadChecks.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is stored instead of the caller's, so an activity passed
                // in is not held for the life of the singleton.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(String str) {
        lock.lock();
        try {
            // Returns null when the key is absent.
            return prefs.getString(str, null);
        } finally {
            lock.unlock();
        }
    }
}
