// Stand-in for the Realm 4.x Java API (not runnable here): a query over the in-memory store (see
// Realm), matching fields read by reflection under the names the caller passes.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, value);
    }

    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    /** The stored objects that match every condition, in store order. */
    List<E> matches() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.STORE) {
            List<RealmObject> table = Realm.STORE.get(clazz);
            if (table == null) {
                return rows;
            }
            for (RealmObject object : table) {
                boolean match = true;
                for (int i = 0; i < fields.size() && match; i++) {
                    match = Realm.sameValue(Realm.fieldValue(object, fields.get(i)), values.get(i));
                }
                if (match) {
                    rows.add(clazz.cast(object));
                }
            }
        }
        return rows;
    }

    private RealmQuery<E> where(String fieldName, Object value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }
}
