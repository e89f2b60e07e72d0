// Stand-in for Firebase's component factory wrapper (Firebase components (not served)): the named component it wraps.
package app.config;

import app.components.ComponentDescriptor;

public final class ConfigHolder {
    public final String name;
    public final int kind;
    public final ComponentDescriptor component;

    public ConfigHolder(String name, int kind, ComponentDescriptor component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }
}
