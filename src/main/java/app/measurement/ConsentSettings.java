package app.measurement;

import android.os.Bundle;

import java.util.Collection;
import java.util.EnumMap;

/**
 * A class that defines and maintains values for consent settings.
 */
public final class ConsentSettings {

    /** Consent status for each consent type; null means not set. */
    public final EnumMap statuses;

    /**
     * The map is copied into a fresh EnumMap, so later changes to the caller's map do not affect
     * this object; a null map throws.
     */
    public ConsentSettings(EnumMap enumMap) {
        this.statuses = new EnumMap(ConsentType.class);
        this.statuses.putAll(enumMap);
    }

    /**
     * Returns an instance of this class constructed from a specifically formatted bundle.
     * If the given bundle is null, EMPTY is returned.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        // A null bundle returns the shared EMPTY instance, with both types unset.
        if (bundle == null) {
            return EMPTY;
        }
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            String string = bundle.getString(consentType.key);
            // Only the exact, case-sensitive values "granted" and "denied" count; a missing key or
            // any other value is stored as unset (null).
            enumMap.put(consentType, string == null ? null : string.equals("granted") ? Boolean.TRUE : string.equals("denied") ? Boolean.FALSE : null);
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * Parses a compact consent string, as written by toCompactString, into a ConsentSettings object.
     */
    public static ConsentSettings fromPolicyString(String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        ConsentType[] consentTypes = ConsentType.compactOrder;
        if (str != null) {
            // Reads the characters at index 2 and 3 after an unchecked two-character prefix, e.g.
            // "G10-" gives the first type denied and the second unset.
            for (int i2 = 0; i2 < 2; i2++) {
                ConsentType consentType = consentTypes[i2];
                int i3 = i2 + 2;
                // In a string that is too short, the type is left absent; get() then reports null,
                // the same as unset.
                if (i3 < str.length()) {
                    char charAt = str.charAt(i3);
                    Boolean bool = null;
                    // Any character other than '0' or '1' is stored as unset, like '-'.
                    if (charAt != '-') {
                        if (charAt == '0') {
                            bool = Boolean.FALSE;
                        } else if (charAt == '1') {
                            bool = Boolean.TRUE;
                        }
                    }
                    enumMap.put(consentType, bool);
                }
            }
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * Constructs a ConsentSettings by mapping the given raw values to ConsentTypes.
     */
    public ConsentSettings(Boolean bool, Boolean bool2) {
        this.statuses = new EnumMap(ConsentType.class);
        // Any other consent type stays absent and reads as unset.
        this.statuses.put(ConsentType.AD_STORAGE, bool);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, bool2);
    }

    /** Represents an AND operation between two ConsentSettings; an unset value takes the other one. */
    public final ConsentSettings and(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.statuses.get(consentType);
            Boolean bool2 = (Boolean) consentSettings.statuses.get(consentType);
            if (bool == null) {
                bool = bool2;
            } else if (bool2 != null) {
                // Both set gives true only if both are true. If one side is unset, the other
                // side's value is kept, e.g. unset AND denied gives denied.
                bool = Boolean.valueOf(bool.booleanValue() && bool2.booleanValue());
            }
            enumMap.put(consentType, bool);
        }
        return new ConsentSettings(enumMap);
    }

    /** Keeps the values set here and fills the unset ones from the given ConsentSettings. */
    public final ConsentSettings or(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.statuses.get(consentType);
            // This is not a boolean OR: a value set here always wins, e.g. denied OR granted gives
            // denied.
            if (bool == null) {
                bool = (Boolean) consentSettings.statuses.get(consentType);
            }
            enumMap.put(consentType, bool);
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * Returns a compact string representation of the consent settings: "G1" followed by one
     * character ('-', '0' or '1') for each of the first two consent types.
     */
    public final String toCompactString() {
        // Example: first type granted and second unset gives "G11-".
        StringBuilder sb = new StringBuilder("G1");
        ConsentType[] consentTypes = ConsentType.compactOrder;
        // Only the first two entries of compactOrder are written; fromPolicyString reads the same
        // two positions, so both must stay in step.
        for (int i2 = 0; i2 < 2; i2++) {
            ConsentType consentType = consentTypes[i2];
            Boolean bool = (Boolean) this.statuses.get(consentType);
            sb.append(bool == null ? '-' : bool.booleanValue() ? '1' : '0');
        }
        return sb.toString();
    }

    /** Default values for ConsentSettings. */
    public static final ConsentSettings EMPTY = new ConsentSettings(null, null);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.statuses.get(consentType);
            // Codes: 0 for unset, 1 for granted, 2 for denied, so two unset values compare equal.
            int i2 = bool == null ? 0 : bool.booleanValue() ? 1 : 2;
            Boolean bool2 = (Boolean) consentSettings.statuses.get(consentType);
            if (i2 != (bool2 == null ? 0 : bool2.booleanValue() ? 1 : 2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false only if the given consent type is denied; unset counts as allowed.
     */
    public final boolean isAllowed(ConsentType consentType) {
        Boolean bool = (Boolean) this.statuses.get(consentType);
        // An unset type is allowed, not denied.
        return bool == null || bool.booleanValue();
    }

    /** True if this denies any of the given consent types while the other settings do not. */
    public final boolean hasDenialOver(ConsentSettings consentSettings, ConsentType... consentTypeArr) {
        for (ConsentType consentType : consentTypeArr) {
            Boolean bool = (Boolean) this.statuses.get(consentType);
            Boolean bool2 = Boolean.FALSE;
            // The other settings count as not denying when their value is unset or granted.
            if (bool == bool2 && consentSettings.statuses.get(consentType) != bool2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i2 = 17;
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.statuses.get(consentType);
            // Each value adds 0 for unset, 1 for granted or 2 for denied, folded in enum order.
            i2 = (i2 * 31) + (bool == null ? 0 : !bool.booleanValue() ? 2 : 1);
        }
        return i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("settings: ");
        ConsentType[] consentTypes = ConsentType.values();
        for (int i2 = 0; i2 < consentTypes.length; i2++) {
            ConsentType consentType = consentTypes[i2];
            if (i2 != 0) {
                sb.append(", ");
            }
            sb.append(consentType.name());
            sb.append("=");
            Boolean bool = (Boolean) this.statuses.get(consentType);
            // A false value prints as "denied".
            sb.append(bool == null ? "uninitialized" : true != bool.booleanValue() ? "denied" : "granted");
        }
        return sb.toString();
    }
}
