package app.registry;

import app.keys.ServiceKeys;

import callbacks.ImageLoadCallback;

import colorwheel.ColorWheelRenderer;

import com.bumptech.glide.Glide;

/**
 * The app's loaders by name. The messaging loader loads the image of the last pushed message into
 * the notification target attached to it; a message without an image fails the load, and the
 * target then posts the notification without one.
 */
public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    /**
     * There is one shared registry; lookup still makes a new Service on every call.
     */
    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public Service lookup(String key) {
        return new Service(key);
    }

    public static final class Service {
        public final String key;

        Service(String key) {
            this.key = key;
        }

        public void attach(ImageLoadCallback target) {
            // Only the messaging key loads anything; any other key makes attach do nothing.
            if (ServiceKeys.messaging.equals(key)) {
                // The load is tied to the target's service as the Glide context.
                Glide.with(target.service).asBitmap().load(ColorWheelRenderer.imageUrl).into(target);
            }
        }
    }
}
