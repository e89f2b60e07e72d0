// Stand-in for androidx's activity recreator (package-private in the served core 1.6.0): the framework members it reaches by reflection.
package app.emoji;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    public static final Method performStopActivity3Params = method("performStopActivity", boolean.class, String.class);
    public static final Method performStopActivity2Params = method("performStopActivity", boolean.class);
    /**
     * This takes the first method of that name, whatever its parameters, whereas androidx's
     * recreator asks for one exact parameter list and looks it up only on API levels 26 and 27.
     */
    public static final Method requestRelaunchActivity = method("requestRelaunchActivity");

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    // Looks the method up on the activity thread class by name, with the given parameter types when there are any.
    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            for (Method method : activityThread.getDeclaredMethods()) {
                if (method.getName().equals(name)
                        && (parameterTypes.length == 0 || java.util.Arrays.equals(method.getParameterTypes(),
                                prepend(parameterTypes)))) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    private static Class<?>[] prepend(Class<?>[] types) {
        Class<?>[] all = new Class<?>[types.length + 1];
        all[0] = android.os.IBinder.class;
        System.arraycopy(types, 0, all, 1, types.length);
        return all;
    }
}
