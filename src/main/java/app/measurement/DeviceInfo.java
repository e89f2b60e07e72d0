/*
 * Works out the device's current UTC offset and a lower-cased language and country locale text
 * when the component initializes. The other fields are only held here, and getCachedTimestamp
 * checks initialization before reading its value.
 */
package app.measurement;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Device details such as the UTC offset and the locale.
 */
public final class DeviceInfo extends ServiceComponent {
    public long utcOffsetMinutes;
    public String locale;
    public AccountManager accountManager;
    public Boolean hasDisplay;
    public long cachedTimestamp;

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight saving offset, in minutes.
        long convert = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        this.utcOffsetMinutes = convert;
        Locale locale = Locale.getDefault();
        // Lower-casing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules.
        this.locale = text.Strings.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getCachedTimestamp() {
        // Called before the read so the value is returned only after initialization.
        checkInitialized();
        return this.cachedTimestamp;
    }

    public DeviceInfo(MeasurementRuntime runtime) {
        super(runtime);
    }
}
