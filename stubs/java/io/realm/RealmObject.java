// Stand-in for the Realm 4.x Java API (not runnable here): base of the stored models. An object
// handed out by the in-memory store (see Realm) is "managed"; one made with new is not.
package io.realm;

public abstract class RealmObject {

    // transient, so Gson and the store's own field copies leave them out
    transient boolean managed;
    transient boolean deleted;

    /**
     * Unmanaged objects are always valid; a managed one stops being valid once deleted.
     */
    public final boolean isValid() {
        return !managed || !deleted;
    }

    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
