/*
 * Pairs a class object with a new ViewModelProvider.NewInstanceFactory; both are final fields set
 * once in the constructor.
 */
package app.viewmodel.holder;


import androidx.lifecycle.ViewModelProvider;

public final class ClassStoreHolder {
    public final Class storeClass;
    public final ViewModelProvider.Factory store;


    public ClassStoreHolder(Class cls) {
        ViewModelProvider.NewInstanceFactory owner = new ViewModelProvider.NewInstanceFactory();
        this.storeClass = cls;
        this.store = owner;
    }

}
