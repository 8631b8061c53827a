// Stand-in for the Realm 4.x Java API (not runnable here). The in-memory store makes no proxy
// subclasses, so no object implements this; it exists for the models' instanceof checks.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
