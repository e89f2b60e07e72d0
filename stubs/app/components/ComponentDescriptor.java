// Stand-in for Firebase's Component (Firebase components (not served)): a component's name, interfaces, dependencies and factory.
package app.components;

import java.util.Set;

import app.config.ConfigHolder;

/**
 * Keeps each value exactly as given, with none of the checks that Firebase's Component builder
 * makes.
 */
public final class ComponentDescriptor {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final ConfigHolder factory;
    public final Set exports;

    public ComponentDescriptor(String name, Set interfaces, Set dependencies, int instantiation, int type, ConfigHolder factory, Set exports) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.exports = exports;
    }
}
