// Stand-in for the Realm 4.x Java API (not runnable here): called after each committed write.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
