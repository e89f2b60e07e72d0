package app.viewmodel.holder;

import provider.InstanceCreator;

import androidx.lifecycle.H_2;

/**
 * Pairs a class with the shared InstanceCreator H_2.s.
 */
public final class ClassStoreHolder {
    public final Class storeClass;
    public final InstanceCreator store;


    /**
     * The store is always the static H_2.s, never one passed in.
     */
    public ClassStoreHolder(Class cls) {
        H_2 owner = H_2.s;
        this.storeClass = cls;
        this.store = owner;
    }

}
