// Stand-in for Firebase's ComponentRegistrar (Firebase components (not served)): the components a library registers.
package com.google.firebase.components;

import java.util.List;

import app.components.ComponentDescriptor;

public interface ComponentRegistrar {
    List<ComponentDescriptor> getComponents();
}
