// Stand-in for the Realm 4.x Java API (not runnable here): an in-memory, process-wide object store.
// Objects are kept per class, keyed by their @PrimaryKey field (found by reflection); objects of a
// class without one are appended. What the store keeps are its own copies ("managed" objects): an
// upsert copies the new values into the stored copy, so objects read earlier see them, as rows do
// in Realm. One Realm per thread is handed out and counted like Realm's cache. A write transaction
// holds a process-wide lock; cancelling it (or closing the Realm) restores the store as it was.
// A commit calls the change listeners of every open Realm (posted to its looper when it belongs to
// another thread). executeTransactionAsync runs on the calling thread, then calls back.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

public class Realm {

    /** Stored objects per class; every read and write of it holds its monitor. */
    static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    /** Bumped on every change, so RealmResults know to run their query again. */
    static int version;

    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final ThreadLocal<Realm> CACHE = new ThreadLocal<>();
    private static final List<Realm> OPEN = new CopyOnWriteArrayList<>();
    private static RealmConfiguration defaultConfiguration;

    private final Thread thread = Thread.currentThread();
    private final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    /** Results with change listeners; kept by identity, as RealmResults are equal by contents. */
    final Set<RealmResults<?>> watchedResults = Collections.newSetFromMap(new IdentityHashMap<>());
    private int references;
    private boolean inTransaction;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, RealmObject> savedValues;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * The context is ignored and may be null here; real Realm.init needs it to place the Realm
     * file and throws IllegalArgumentException for null.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /**
     * A null configuration is accepted here and makes getDefaultInstance throw as if init had not
     * run; real Realm rejects null with IllegalArgumentException.
     */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * The configuration is only checked for being set: every configuration shares the one
     * in-memory STORE, whereas real Realm opens the file each configuration names and keeps its
     * data across process restarts.
     */
    public static Realm getDefaultInstance() {
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        Realm realm = CACHE.get();
        if (realm == null) {
            realm = new Realm();
            CACHE.set(realm);
            OPEN.add(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        if (references == 0 || --references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        listeners.clear();
        watchedResults.clear();
        CACHE.remove();
        OPEN.remove(this);
    }

    public boolean isClosed() {
        return references == 0;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Real Realm throws IllegalStateException when a listener is added on a thread without a
     * Looper; this stub accepts it, and such a Realm then hears only commits made on its own
     * thread, since commitTransaction has no handler to post to for it.
     */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        inTransaction = true;
        synchronized (STORE) {
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : STORE.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject object : table.getValue()) {
                    RealmObject copy = newInstance(object.getClass());
                    copyFields(object, copy, false);
                    savedValues.put(object, copy);
                }
            }
        }
    }

    public void commitTransaction() {
        endTransaction();
        for (Realm realm : OPEN) {
            if (realm.thread == Thread.currentThread()) {
                realm.notifyListeners();
            } else if (realm.handler != null) {
                realm.handler.post(realm::notifyListeners);
            }
        }
    }

    public void cancelTransaction() {
        synchronized (STORE) {
            for (List<RealmObject> table : STORE.values()) {
                for (RealmObject object : table) {
                    object.deleted = !savedValues.containsKey(object);
                }
            }
            STORE.clear();
            STORE.putAll(savedTables);
            for (Map.Entry<RealmObject, RealmObject> saved : savedValues.entrySet()) {
                copyFields(saved.getValue(), saved.getKey(), false);
                saved.getKey().deleted = false;
            }
            version++;
        }
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * Real Realm runs the transaction on a background thread and returns a RealmAsyncTask; here it
     * has finished before this call returns, only a RuntimeException reaches onError, and without
     * onError that exception is thrown to the caller.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkIfValid();
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (STORE) {
            return upsert(object);
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        synchronized (STORE) {
            upsert(object);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            List<RealmObject> table = STORE.remove(clazz);
            if (table != null) {
                for (RealmObject object : table) {
                    object.deleted = true;
                }
            }
            version++;
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (STORE) {
            for (List<RealmObject> table : STORE.values()) {
                for (RealmObject object : table) {
                    object.deleted = true;
                }
            }
            STORE.clear();
            version++;
        }
    }

    static void remove(RealmObject object) {
        if (!object.managed) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        checkInTransaction();
        synchronized (STORE) {
            List<RealmObject> table = STORE.get(object.getClass());
            if (table != null) {
                for (Iterator<RealmObject> it = table.iterator(); it.hasNext(); ) {
                    if (it.next() == object) {
                        it.remove();
                    }
                }
            }
            object.deleted = true;
            version++;
        }
    }

    static void checkInTransaction() {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Reads a field by name, as queries and sorts name them. */
    static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up, if at all
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + object.getClass().getSimpleName());
    }

    /** Equality of stored values; integer columns compare by value whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Only openness is checked; real Realm also throws IllegalStateException when an instance is
     * used from a thread other than the one that opened it.
     */
    private void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void endTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        inTransaction = false;
        savedTables = null;
        savedValues = null;
        WRITE_LOCK.unlock();
    }

    private void notifyListeners() {
        if (isClosed()) {
            return;
        }
        for (RealmResults<?> results : new ArrayList<>(watchedResults)) {
            results.notifyListeners();
        }
        for (RealmChangeListener<Realm> listener : listeners) {
            listener.onChange(this);
        }
    }

    /** Stores a copy of an unmanaged object, or copies its values into the stored one with its key. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E upsert(E object) {
        if (object.managed) {
            return object;
        }
        List<RealmObject> table = STORE.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            STORE.put(object.getClass(), table);
        }
        E stored = null;
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object keyValue = fieldValue(object, key.getName());
            for (RealmObject row : table) {
                if (sameValue(fieldValue(row, key.getName()), keyValue)) {
                    stored = (E) row;
                }
            }
        }
        if (stored == null) {
            stored = (E) newInstance(object.getClass());
            stored.managed = true;
            table.add(stored);
        }
        copyFields(object, stored, true);
        version++;
        return stored;
    }

    /** Copies the persisted (non-static, non-transient) fields; with toRealm, linked objects are stored too. */
    private static void copyFields(RealmObject from, RealmObject to, boolean toRealm) {
        try {
            for (Class<?> c = from.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Fields marked @Ignore are copied like any other field, whereas real Realm
                    // does not persist them.
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(from);
                    if (toRealm && value instanceof RealmObject) {
                        value = upsert((RealmObject) value);
                    } else if (toRealm && value instanceof RealmList) {
                        RealmList<Object> list = new RealmList<>();
                        for (Object element : (RealmList<?>) value) {
                            list.add(element instanceof RealmObject ? upsert((RealmObject) element) : element);
                        }
                        value = list;
                    }
                    field.set(to, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A RealmObject needs a no-argument constructor: " + clazz, e);
        }
    }
}
