// Stand-in for the Realm 4.x Java API (not runnable here): the live result of a query on the
// in-memory store (see Realm). It runs its query again whenever the store has changed since it
// last looked, and its change listeners are called after every commit while its Realm is open.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private int version;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Like Realm, throws IndexOutOfBoundsException when there are no results. */
    public E first() {
        return get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, fieldName, sortOrder);
    }

    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        for (E object : current) {
            Realm.remove(object);
        }
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        query.realm.watchedResults.add(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.realm.watchedResults.remove(this);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<E> rows() {
        synchronized (Realm.STORE) {
            if (rows == null || version != Realm.version) {
                rows = query.matches();
                if (sortField != null) {
                    Comparator<E> order = (a, b) -> {
                        Comparable x = (Comparable) Realm.fieldValue(a, sortField);
                        Comparable y = (Comparable) Realm.fieldValue(b, sortField);
                        return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    };
                    Collections.sort(rows, sortOrder == Sort.DESCENDING ? order.reversed() : order);
                }
                version = Realm.version;
            }
            return rows;
        }
    }
}
