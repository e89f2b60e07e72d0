// Stand-in for Firebase (FirebaseApp): the one default app, with the components the code asks for.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.ConfigComponent;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;
    public final Components components = new Components();

    protected FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * The real SDK is set up by its init provider with the application; here the default app
     * follows the running application.
     */
    public static synchronized FirebaseApp getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized", e);
        }
        // A new application brings fresh components; the real default app exists once per process.
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public void ensureReady() {
    }

    public final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        public synchronized Object get(Class<?> type) {
            if (type == ConfigComponent.class && !made.containsKey(type)) {
                made.put(type, new ConfigComponent(context));
            }
            return made.get(type);
        }
    }
}
