/*
 * Gives Realm its managed view of Summary records: seven integer columns, with `id` as the primary
 * key and six nullable counters. Each getter and setter reads or writes the current native row
 * through `proxyState`, using column indexes held in `SummaryColumnInfo`. Static helpers move data
 * in and out of a Realm: from a `JSONObject` or JSON stream, from unmanaged objects
 * (`copyOrUpdate`/`copy`/`update`), or straight into the native table (`insert`/`insertOrUpdate`),
 * plus detached copies back out. A proxy is bound to its row by `realm$injectObjectContext`, which
 * reads the per-thread `BaseRealm.objectContext`. Callers here set that context, construct the
 * proxy, then clear the context in a `finally` block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seldeto.getride.driver.models.Summary;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of `Summary`: every persisted field access is redirected to a native row
 * instead of the Java fields inherited from the model.
 */
public class SummaryRealmProxy extends com.seldeto.getride.driver.models.Summary
    implements RealmObjectProxy, SummaryRealmProxyInterface {

    /**
     * Maps each `Summary` property name to its column index in the open Realm's schema; the seven
     * `long` fields are the only state, and `copy` must mirror every one of them.
     */
    static final class SummaryColumnInfo extends ColumnInfo {
        long idIndex;
        long lastmonthIndex;
        long thismonthIndex;
        long lastweekIndex;
        long yesterdayIndex;
        long thisweekIndex;
        long todayIndex;

        SummaryColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 7 equals the number of `addColumnDetails` calls below; adding a
            // property means bumping both.
            super(7);
            // The lookup key "Summary" must match the name used in
            // `createExpectedObjectSchemaInfo` and `getSimpleClassName`, or the indexes resolve
            // against the wrong or no object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Summary");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.lastmonthIndex = addColumnDetails("lastmonth", objectSchemaInfo);
            this.thismonthIndex = addColumnDetails("thismonth", objectSchemaInfo);
            this.lastweekIndex = addColumnDetails("lastweek", objectSchemaInfo);
            this.yesterdayIndex = addColumnDetails("yesterday", objectSchemaInfo);
            this.thisweekIndex = addColumnDetails("thisweek", objectSchemaInfo);
            this.todayIndex = addColumnDetails("today", objectSchemaInfo);
        }

        /**
         * Copy constructor used by `copy(boolean)`; the base constructor handles shared state and
         * `copy(src, this)` then transfers the seven indexes.
         */
        SummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SummaryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SummaryColumnInfo src = (SummaryColumnInfo) rawSrc;
            final SummaryColumnInfo dst = (SummaryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.lastmonthIndex = src.lastmonthIndex;
            dst.thismonthIndex = src.thismonthIndex;
            dst.lastweekIndex = src.lastweekIndex;
            dst.yesterdayIndex = src.yesterdayIndex;
            dst.thisweekIndex = src.thisweekIndex;
            dst.todayIndex = src.todayIndex;
        }
    }

    /**
     * Built once at class load; `createExpectedObjectSchemaInfo` does not read `FIELD_NAMES`, so
     * the static declaration order here does not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by `realm$injectObjectContext`; every getter and setter dereferences it and
     * `proxyState`, so neither may be used before injection.
     */
    private SummaryColumnInfo columnInfo;
    private ProxyState<com.seldeto.getride.driver.models.Summary> proxyState;
    /**
     * Same names, in the same order, as the persisted properties in the schema builder; exposed
     * read-only through `getFieldNames`.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("lastmonth");
        fieldNames.add("thismonth");
        fieldNames.add("lastweek");
        fieldNames.add("yesterday");
        fieldNames.add("thisweek");
        fieldNames.add("today");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Precondition: `proxyState` must already be set when this body runs, otherwise this call
     * throws `NullPointerException`. After it returns, setters stop treating writes as
     * construction-time defaults.
     */
    SummaryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent, so a second call cannot rebind an already bound proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that callers such as `createOrUpdateUsingJsonObject` and
        // `copyOrUpdate` fill in just before `new SummaryRealmProxy()`. The realm, row, column
        // info and flags are all taken from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SummaryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.seldeto.getride.driver.models.Summary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether field initializers in the model run as real writes while the proxy is
        // under construction; see the construction branch of `realmSet$lastmonth`.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a `long` and is narrowed to `int`, so only the low 32 bits come back: a
        // stored 4294967301 reads as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // During construction the model's own initializer may assign `id`; that write is dropped
        // so the key already placed in the row by the creator stays.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Any call outside construction ends here, after the validity check; to use a different id
        // a new object must be created with that key.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public Integer realmGet$lastmonth() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null is tested first and returned as a `null` `Integer`
        // rather than reading a `long` from a null cell.
        if (proxyState.getRow$realm().isNull(columnInfo.lastmonthIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastmonthIndex);
    }

    public void realmSet$lastmonth(Integer value) {
        // Writes made while the object is still being constructed come from the model's field
        // initializers. They are kept only when the creating context asked for default values;
        // otherwise the row keeps what its creator stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's index rather
            // than through `Row`, and passes the extra `true` argument.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastmonthIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.lastmonthIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction the Realm must be valid for this thread before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // `null` clears the cell; any other value is unboxed and stored as a `long`.
            proxyState.getRow$realm().setNull(columnInfo.lastmonthIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lastmonthIndex, value);
    }

    /**
     * Same null-aware read as `realmGet$lastmonth`, against the `thismonth` column.
     */
    public Integer realmGet$thismonth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thismonthIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.thismonthIndex);
    }

    /**
     * Same construction/default and null handling as `realmSet$lastmonth`, for the `thismonth`
     * column.
     */
    public void realmSet$thismonth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thismonthIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.thismonthIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thismonthIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.thismonthIndex, value);
    }

    /**
     * Null-aware read of the `lastweek` column; non-null values are narrowed from `long` to `int`.
     */
    public Integer realmGet$lastweek() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastweekIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastweekIndex);
    }

    /**
     * Mirrors `realmSet$lastmonth`: construction-time writes depend on
     * `getAcceptDefaultValue$realm`, and later writes validate the Realm first.
     */
    public void realmSet$lastweek(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastweekIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.lastweekIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastweekIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lastweekIndex, value);
    }

    /**
     * Null-aware read of the `yesterday` column.
     */
    public Integer realmGet$yesterday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.yesterdayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.yesterdayIndex);
    }

    /**
     * Same pattern as the other nullable setters, targeting `yesterdayIndex`.
     */
    public void realmSet$yesterday(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yesterdayIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.yesterdayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yesterdayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.yesterdayIndex, value);
    }

    /**
     * Null-aware read of the `thisweek` column.
     */
    public Integer realmGet$thisweek() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thisweekIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.thisweekIndex);
    }

    /**
     * Same pattern as the other nullable setters, targeting `thisweekIndex`.
     */
    public void realmSet$thisweek(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thisweekIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.thisweekIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thisweekIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.thisweekIndex, value);
    }

    /**
     * Null-aware read of the `today` column.
     */
    public Integer realmGet$today() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.todayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.todayIndex);
    }

    /**
     * Same pattern as the other nullable setters, targeting `todayIndex`; a `null` argument always
     * ends as a null cell in either branch.
     */
    public void realmSet$today(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.todayIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.todayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.todayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.todayIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 7 persisted and 0 computed properties under the name "Summary"; the counts must
        // match the `addPersistedProperty` calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Summary", 7, 0);
        // The three `true` flags make `id` the primary key, indexed and required, which is why its
        // getter has no null check.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // All flags `false`: an ordinary nullable integer column, like the five that follow.
        builder.addPersistedProperty("lastmonth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("thismonth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("lastweek", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("yesterday", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("thisweek", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("today", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the schema actually opened, which may differ in position
     * from the expected schema.
     */
    public static SummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SummaryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Summary";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order.
     */
    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.seldeto.getride.driver.models.Summary createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from default handling for rows created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.seldeto.getride.driver.models.Summary obj = null;
        if (update) {
            Table table = realm.getTable(com.seldeto.getride.driver.models.Summary.class);
            long pkColumnIndex = ((SummaryColumnInfo) realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class)).idIndex;
            // `-1L` is the not-found value that `findFirstLong` results are compared against; a
            // JSON null id skips the lookup and stays at -1.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the realm, the found row and the column info for the constructor.
                    // `false` turns off construction-time defaults, so the model's initializers
                    // cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SummaryRealmProxy();
                } finally {
                    // Clearing in `finally` keeps this thread's context from leaking into the next
                    // proxy construction, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when `update` is false or no row matched; a new row is created with the JSON
        // key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key; `createObjectInternal`
                    // decides whether that is accepted.
                    obj = (io.realm.SummaryRealmProxy) realm.createObjectInternal(com.seldeto.getride.driver.models.Summary.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SummaryRealmProxy) realm.createObjectInternal(com.seldeto.getride.driver.models.Summary.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Unlike a null id, a missing `id` key is rejected outright before any row is
                // created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here field writes go through the proxy setters, so null JSON values become null
        // cells and absent keys are skipped.
        final SummaryRealmProxyInterface objProxy = (SummaryRealmProxyInterface) obj;
        if (json.has("lastmonth")) {
            if (json.isNull("lastmonth")) {
                objProxy.realmSet$lastmonth(null);
            } else {
                // `getInt` reads the JSON value as an `int`, so the whole number must fit in 32
                // bits when the JSON parser converts it.
                objProxy.realmSet$lastmonth((int) json.getInt("lastmonth"));
            }
        }
        if (json.has("thismonth")) {
            if (json.isNull("thismonth")) {
                objProxy.realmSet$thismonth(null);
            } else {
                objProxy.realmSet$thismonth((int) json.getInt("thismonth"));
            }
        }
        if (json.has("lastweek")) {
            if (json.isNull("lastweek")) {
                objProxy.realmSet$lastweek(null);
            } else {
                objProxy.realmSet$lastweek((int) json.getInt("lastweek"));
            }
        }
        if (json.has("yesterday")) {
            if (json.isNull("yesterday")) {
                objProxy.realmSet$yesterday(null);
            } else {
                objProxy.realmSet$yesterday((int) json.getInt("yesterday"));
            }
        }
        if (json.has("thisweek")) {
            if (json.isNull("thisweek")) {
                objProxy.realmSet$thisweek(null);
            } else {
                objProxy.realmSet$thisweek((int) json.getInt("thisweek"));
            }
        }
        if (json.has("today")) {
            if (json.isNull("today")) {
                objProxy.realmSet$today(null);
            } else {
                objProxy.realmSet$today((int) json.getInt("today"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static com.seldeto.getride.driver.models.Summary createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.seldeto.getride.driver.models.Summary obj = new com.seldeto.getride.driver.models.Summary();
        final SummaryRealmProxyInterface objProxy = (SummaryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null `id` is consumed with `skipValue` before throwing, so the reader is not
                // left pointing at the bad token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // The target is an unmanaged `Summary`, so this calls the model's own setter,
                    // not the proxy's always-throwing one.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Tracks that `id` appeared; a missing key is only detected after the whole object
                // has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("lastmonth")) {
                // For each counter, a JSON null is consumed and stored as `null`; otherwise the
                // next token is read as an `int`.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastmonth(null);
                } else {
                    objProxy.realmSet$lastmonth((int) reader.nextInt());
                }
            } else if (name.equals("thismonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thismonth(null);
                } else {
                    objProxy.realmSet$thismonth((int) reader.nextInt());
                }
            } else if (name.equals("lastweek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastweek(null);
                } else {
                    objProxy.realmSet$lastweek((int) reader.nextInt());
                }
            } else if (name.equals("yesterday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$yesterday(null);
                } else {
                    objProxy.realmSet$yesterday((int) reader.nextInt());
                }
            } else if (name.equals("thisweek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thisweek(null);
                } else {
                    objProxy.realmSet$thisweek((int) reader.nextInt());
                }
            } else if (name.equals("today")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$today(null);
                } else {
                    objProxy.realmSet$today((int) reader.nextInt());
                }
            } else {
                // Consumes the value of any name that is not a Summary field so the loop can move
                // on to the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is copied in; the stream has been fully consumed even when the copy
        // fails.
        return realm.copyToRealm(obj);
    }

    /**
     * Converts an arbitrary `Summary` into one managed by `realm`. Objects from another thread are
     * rejected, objects already in this Realm are returned as-is, and objects already seen in this
     * call come from `cache`. The rest are updated in place when `update` finds the id, or else
     * copied into a new row.
     */
    public static com.seldeto.getride.driver.models.Summary copyOrUpdate(Realm realm, com.seldeto.getride.driver.models.Summary object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The first two checks only apply to proxies that are bound to a realm; plain unmanaged
        // `Summary` objects go straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Two Realm instances with the same path are treated as the same store, so no copy is
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // `cache` maps source objects to their managed counterparts for one copy operation, so a
        // repeated source yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.seldeto.getride.driver.models.Summary) cachedRealmObject;
        } else {
            com.seldeto.getride.driver.models.Summary realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.seldeto.getride.driver.models.Summary.class);
                long pkColumnIndex = ((SummaryColumnInfo) realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class)).idIndex;
                // Looks up the existing row by the source's `id`; -1 means no row yet, which
                // switches to the copy path.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Same bind, construct and clear sequence as in
                        // `createOrUpdateUsingJsonObject`, with defaults disabled so the stored
                        // values survive construction.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.SummaryRealmProxy();
                        // Caches the wrapper before `update` runs, so the same source maps to this
                        // managed object.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // `update` is passed through to `copy` even when no existing row was found.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's `id` and copies the six counters onto it. A
     * source already in `cache` returns its earlier copy instead.
     */
    public static com.seldeto.getride.driver.models.Summary copy(Realm realm, com.seldeto.getride.driver.models.Summary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.seldeto.getride.driver.models.Summary) cachedRealmObject;
        } else {
            // Passing `false` for default acceptance means the model's initializers do not write
            // into the new row; only the values copied below do.
            com.seldeto.getride.driver.models.Summary realmObject = realm.createObjectInternal(com.seldeto.getride.driver.models.Summary.class, ((SummaryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The cache entry is added before the counters are copied, so the source maps to this
            // copy from the moment the row exists.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            SummaryRealmProxyInterface realmObjectSource = (SummaryRealmProxyInterface) newObject;
            SummaryRealmProxyInterface realmObjectCopy = (SummaryRealmProxyInterface) realmObject;
            // Nulls are copied as-is, since the getters return `null` `Integer`s and the setters
            // clear the cell.
            realmObjectCopy.realmSet$lastmonth(realmObjectSource.realmGet$lastmonth());
            realmObjectCopy.realmSet$thismonth(realmObjectSource.realmGet$thismonth());
            realmObjectCopy.realmSet$lastweek(realmObjectSource.realmGet$lastweek());
            realmObjectCopy.realmSet$yesterday(realmObjectSource.realmGet$yesterday());
            realmObjectCopy.realmSet$thisweek(realmObjectSource.realmGet$thisweek());
            realmObjectCopy.realmSet$today(realmObjectSource.realmGet$today());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the native table without building a proxy and returns its
     * row index. Only non-null counters are written, and an `id` already present in the table
     * raises a duplicate-key exception.
     */
    public static long insert(Realm realm, com.seldeto.getride.driver.models.Summary object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this Realm (same path) gets its existing row index,
            // with no write.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.seldeto.getride.driver.models.Summary.class);
        long tableNativePtr = table.getNativePtr();
        SummaryColumnInfo columnInfo = (SummaryColumnInfo) realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // Boxing the `int` id into an `Object` gives the value passed to the duplicate-key
        // exception below.
        Object primaryKeyValue = ((SummaryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            // No row with this key exists, so a new one is created with the key set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
        } else {
            // Reached when the key already exists; plain `insert` never overwrites an existing
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caches the source's row index before the counters are written.
        cache.put(object, rowIndex);
        SummaryRealmProxyInterface realmObjectSource = (SummaryRealmProxyInterface) object;
        // Read through `Number` so null can be tested; a null counter is not written, leaving the
        // new row's cell as created.
        Number realmGetterResult$lastmonth = realmObjectSource.realmGet$lastmonth();
        if (realmGetterResult$lastmonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastmonthIndex, rowIndex, realmGetterResult$lastmonth.longValue(), false);
        }
        Number realmGetterResult$thismonth = realmObjectSource.realmGet$thismonth();
        if (realmGetterResult$thismonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thismonthIndex, rowIndex, realmGetterResult$thismonth.longValue(), false);
        }
        Number realmGetterResult$lastweek = realmObjectSource.realmGet$lastweek();
        if (realmGetterResult$lastweek != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastweekIndex, rowIndex, realmGetterResult$lastweek.longValue(), false);
        }
        Number realmGetterResult$yesterday = realmObjectSource.realmGet$yesterday();
        if (realmGetterResult$yesterday != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yesterdayIndex, rowIndex, realmGetterResult$yesterday.longValue(), false);
        }
        Number realmGetterResult$thisweek = realmObjectSource.realmGet$thisweek();
        if (realmGetterResult$thisweek != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thisweekIndex, rowIndex, realmGetterResult$thisweek.longValue(), false);
        }
        Number realmGetterResult$today = realmObjectSource.realmGet$today();
        if (realmGetterResult$today != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, rowIndex, realmGetterResult$today.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of `insert`: table, pointer and column info are resolved once, then each object
     * is written the same way. Objects already in `cache` are skipped, so one seen twice is
     * written once and does not hit the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.seldeto.getride.driver.models.Summary.class);
        long tableNativePtr = table.getNativePtr();
        SummaryColumnInfo columnInfo = (SummaryColumnInfo) realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.seldeto.getride.driver.models.Summary object = null;
        while (objects.hasNext()) {
            object = (com.seldeto.getride.driver.models.Summary) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are recorded with their own row index
                    // and skipped.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((SummaryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
                } else {
                    // The same key appearing in two different unmanaged objects of one batch
                    // raises the duplicate-key exception on the second one.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                SummaryRealmProxyInterface realmObjectSource = (SummaryRealmProxyInterface) object;
                Number realmGetterResult$lastmonth = realmObjectSource.realmGet$lastmonth();
                if (realmGetterResult$lastmonth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastmonthIndex, rowIndex, realmGetterResult$lastmonth.longValue(), false);
                }
                Number realmGetterResult$thismonth = realmObjectSource.realmGet$thismonth();
                if (realmGetterResult$thismonth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thismonthIndex, rowIndex, realmGetterResult$thismonth.longValue(), false);
                }
                Number realmGetterResult$lastweek = realmObjectSource.realmGet$lastweek();
                if (realmGetterResult$lastweek != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastweekIndex, rowIndex, realmGetterResult$lastweek.longValue(), false);
                }
                Number realmGetterResult$yesterday = realmObjectSource.realmGet$yesterday();
                if (realmGetterResult$yesterday != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yesterdayIndex, rowIndex, realmGetterResult$yesterday.longValue(), false);
                }
                Number realmGetterResult$thisweek = realmObjectSource.realmGet$thisweek();
                if (realmGetterResult$thisweek != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thisweekIndex, rowIndex, realmGetterResult$thisweek.longValue(), false);
                }
                Number realmGetterResult$today = realmObjectSource.realmGet$today();
                if (realmGetterResult$today != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, rowIndex, realmGetterResult$today.longValue(), false);
                }
            }
        }
    }

    /**
     * Same as `insert` except that an existing row with the same `id` is reused instead of raising
     * an error. Every counter is then written, including nulls, so after the call the row matches
     * the object exactly.
     */
    public static long insertOrUpdate(Realm realm, com.seldeto.getride.driver.models.Summary object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.seldeto.getride.driver.models.Summary.class);
        long tableNativePtr = table.getNativePtr();
        SummaryColumnInfo columnInfo = (SummaryColumnInfo) realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((SummaryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing key creates a row; a found row index is used as-is for the writes below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        SummaryRealmProxyInterface realmObjectSource = (SummaryRealmProxyInterface) object;
        Number realmGetterResult$lastmonth = realmObjectSource.realmGet$lastmonth();
        if (realmGetterResult$lastmonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastmonthIndex, rowIndex, realmGetterResult$lastmonth.longValue(), false);
        } else {
            // Explicit null writes clear stale values that `insert` would leave in an existing
            // row: stored `today` 7 with object `today` null ends as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastmonthIndex, rowIndex, false);
        }
        Number realmGetterResult$thismonth = realmObjectSource.realmGet$thismonth();
        if (realmGetterResult$thismonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thismonthIndex, rowIndex, realmGetterResult$thismonth.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thismonthIndex, rowIndex, false);
        }
        Number realmGetterResult$lastweek = realmObjectSource.realmGet$lastweek();
        if (realmGetterResult$lastweek != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastweekIndex, rowIndex, realmGetterResult$lastweek.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastweekIndex, rowIndex, false);
        }
        Number realmGetterResult$yesterday = realmObjectSource.realmGet$yesterday();
        if (realmGetterResult$yesterday != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yesterdayIndex, rowIndex, realmGetterResult$yesterday.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yesterdayIndex, rowIndex, false);
        }
        Number realmGetterResult$thisweek = realmObjectSource.realmGet$thisweek();
        if (realmGetterResult$thisweek != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thisweekIndex, rowIndex, realmGetterResult$thisweek.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thisweekIndex, rowIndex, false);
        }
        Number realmGetterResult$today = realmObjectSource.realmGet$today();
        if (realmGetterResult$today != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, rowIndex, realmGetterResult$today.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.todayIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of `insertOrUpdate`; each object not already in `cache` is upserted by `id`, and
     * every counter, null or not, is written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.seldeto.getride.driver.models.Summary.class);
        long tableNativePtr = table.getNativePtr();
        SummaryColumnInfo columnInfo = (SummaryColumnInfo) realm.getSchema().getColumnInfo(com.seldeto.getride.driver.models.Summary.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.seldeto.getride.driver.models.Summary object = null;
        while (objects.hasNext()) {
            object = (com.seldeto.getride.driver.models.Summary) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm only need their row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((SummaryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
                }
                // If two objects in the batch share an `id`, the later one overwrites the row
                // written by the earlier one.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SummaryRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                SummaryRealmProxyInterface realmObjectSource = (SummaryRealmProxyInterface) object;
                Number realmGetterResult$lastmonth = realmObjectSource.realmGet$lastmonth();
                if (realmGetterResult$lastmonth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastmonthIndex, rowIndex, realmGetterResult$lastmonth.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastmonthIndex, rowIndex, false);
                }
                Number realmGetterResult$thismonth = realmObjectSource.realmGet$thismonth();
                if (realmGetterResult$thismonth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thismonthIndex, rowIndex, realmGetterResult$thismonth.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thismonthIndex, rowIndex, false);
                }
                Number realmGetterResult$lastweek = realmObjectSource.realmGet$lastweek();
                if (realmGetterResult$lastweek != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastweekIndex, rowIndex, realmGetterResult$lastweek.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastweekIndex, rowIndex, false);
                }
                Number realmGetterResult$yesterday = realmObjectSource.realmGet$yesterday();
                if (realmGetterResult$yesterday != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yesterdayIndex, rowIndex, realmGetterResult$yesterday.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yesterdayIndex, rowIndex, false);
                }
                Number realmGetterResult$thisweek = realmObjectSource.realmGet$thisweek();
                if (realmGetterResult$thisweek != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thisweekIndex, rowIndex, realmGetterResult$thisweek.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thisweekIndex, rowIndex, false);
                }
                Number realmGetterResult$today = realmObjectSource.realmGet$today();
                if (realmGetterResult$today != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, rowIndex, realmGetterResult$today.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.todayIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of `realmObject` that stays readable after the Realm is closed.
     * `cache` reuses one copy per source across the traversal depth. Returns null when the object
     * is null or `currentDepth` exceeds `maxDepth`.
     */
    public static com.seldeto.getride.driver.models.Summary createDetachedCopy(com.seldeto.getride.driver.models.Summary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.seldeto.getride.driver.models.Summary unmanagedObject;
        // The first time a source is seen, a new unmanaged object is made and recorded with the
        // depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new com.seldeto.getride.driver.models.Summary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 2 and reached again at depth 3, the cached copy is
                // returned unchanged; reached at depth 1, the code below refills it and records
                // depth 1.
                return (com.seldeto.getride.driver.models.Summary) cachedObject.object;
            }
            unmanagedObject = (com.seldeto.getride.driver.models.Summary) cachedObject.object;
            // Lowering `minDepth` records that this object is now reachable at a shallower depth.
            cachedObject.minDepth = currentDepth;
        }
        SummaryRealmProxyInterface unmanagedCopy = (SummaryRealmProxyInterface) unmanagedObject;
        SummaryRealmProxyInterface realmSource = (SummaryRealmProxyInterface) realmObject;
        // The target is an unmanaged `Summary`, so copying `id` is allowed here, unlike on a
        // managed proxy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$lastmonth(realmSource.realmGet$lastmonth());
        unmanagedCopy.realmSet$thismonth(realmSource.realmGet$thismonth());
        unmanagedCopy.realmSet$lastweek(realmSource.realmGet$lastweek());
        unmanagedCopy.realmSet$yesterday(realmSource.realmGet$yesterday());
        unmanagedCopy.realmSet$thisweek(realmSource.realmGet$thisweek());
        unmanagedCopy.realmSet$today(realmSource.realmGet$today());
        return unmanagedObject;
    }

    /**
     * Copies the six counters from `newObject` onto the managed `realmObject` and returns it. `id`
     * is not written because it is the key that matched the two.
     */
    static com.seldeto.getride.driver.models.Summary update(Realm realm, com.seldeto.getride.driver.models.Summary realmObject, com.seldeto.getride.driver.models.Summary newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SummaryRealmProxyInterface realmObjectTarget = (SummaryRealmProxyInterface) realmObject;
        SummaryRealmProxyInterface realmObjectSource = (SummaryRealmProxyInterface) newObject;
        // Each setter runs on a fully constructed proxy, so it validates the Realm and writes the
        // row directly, with nulls clearing cells.
        realmObjectTarget.realmSet$lastmonth(realmObjectSource.realmGet$lastmonth());
        realmObjectTarget.realmSet$thismonth(realmObjectSource.realmGet$thismonth());
        realmObjectTarget.realmSet$lastweek(realmObjectSource.realmGet$lastweek());
        realmObjectTarget.realmSet$yesterday(realmObjectSource.realmGet$yesterday());
        realmObjectTarget.realmSet$thisweek(realmObjectSource.realmGet$thisweek());
        realmObjectTarget.realmSet$today(realmObjectSource.realmGet$today());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm yields this fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as `Summary =
        // proxy[{id:3},{lastmonth:null},{thismonth:12},{lastweek:4},{yesterday:0},{thisweek:2},{today:1}]`.
        StringBuilder stringBuilder = new StringBuilder("Summary = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastmonth:");
        // Null counters are printed as the literal text `null`; the getter is called twice, once
        // to test and once to append.
        stringBuilder.append(realmGet$lastmonth() != null ? realmGet$lastmonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thismonth:");
        stringBuilder.append(realmGet$thismonth() != null ? realmGet$thismonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastweek:");
        stringBuilder.append(realmGet$lastweek() != null ? realmGet$lastweek() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yesterday:");
        stringBuilder.append(realmGet$yesterday() != null ? realmGet$yesterday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thisweek:");
        stringBuilder.append(realmGet$thisweek() != null ? realmGet$thisweek() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{today:");
        stringBuilder.append(realmGet$today() != null ? realmGet$today() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding (realm, row, flags) to the static helpers, which use it to detect
        // objects already managed by a Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an `int`; for row 5 the high half is 0, so this adds 5 to
        // `31 * result`.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another `SummaryRealmProxy` can be equal; an unmanaged `Summary` with the same
        // values is not.
        if (o == null || getClass() != o.getClass()) return false;

        SummaryRealmProxy aSummary = (SummaryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSummary.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSummary.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same store and table but a different row means a different record.
        if (proxyState.getRow$realm().getIndex() != aSummary.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
