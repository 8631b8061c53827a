/*
 * Maps the DeliveryInfo model onto a Realm table of 15 nullable columns, one row per object, keyed
 * by the integer delivery_id. A managed instance is this subclass: its realmGet$/realmSet$
 * accessors read and write the row held in proxyState, using column indexes cached in
 * DeliveryInfoColumnInfo. Both fields are filled by realm$injectObjectContext from the
 * thread-local BaseRealm.objectContext, which callers set just before constructing a proxy and
 * clear right after. Static helpers build the expected schema, create or update rows from JSON
 * objects and streams, and copy unmanaged objects in through copyOrUpdate, copy and update. Other
 * helpers bulk-write through native table calls (insert, insertOrUpdate) or copy rows back out
 * (createDetachedCopy), each taking a cache map so an object met twice in one call maps to one
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seldeto.getride.driver.realm.DeliveryInfo;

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
 * Implements RealmObjectProxy so the library can reach its ProxyState, and
 * DeliveryInfoRealmProxyInterface, whose realmGet$/realmSet$ pairs are what the data-moving static
 * helpers call through casts rather than touching fields directly.
 */
public class DeliveryInfoRealmProxy extends DeliveryInfo
        implements RealmObjectProxy, DeliveryInfoRealmProxyInterface {

    /**
     * Holds one native column index per persisted field, resolved by name once so accessors pass a
     * long index instead of looking up names on each call. Its fields, FIELD_NAMES and
     * createExpectedObjectSchemaInfo all name the same 15 fields in the same order and must be
     * kept in step when a field is added or removed.
     */
    static final class DeliveryInfoColumnInfo extends ColumnInfo {
        /**
         * Each index field is assigned either by the schema constructor or by copy(src, dst), and
         * is read by every accessor and static helper of the outer class.
         */
        long delivery_idIndex;
        long pick_up_latIndex;
        long pick_up_lonIndex;
        long drop_off_latIndex;
        long drop_off_lonIndex;
        long distanceIndex;
        long vehicle_cityIndex;
        long final_fareIndex;
        long payment_methodIndex;
        long pick_up_addressIndex;
        long drop_off_addressIndex;
        long customer_phoneIndex;
        long customer_fullnameIndex;
        long customer_avatarIndex;
        long customer_idIndex;

        /**
         * Resolves each field's column index from the "DeliveryInfo" object schema of the opened
         * file through addColumnDetails; super(15) passes the column count, matching the fifteen
         * addColumnDetails calls below.
         */
        DeliveryInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeliveryInfo");
            this.delivery_idIndex = addColumnDetails("delivery_id", objectSchemaInfo);
            this.pick_up_latIndex = addColumnDetails("pick_up_lat", objectSchemaInfo);
            this.pick_up_lonIndex = addColumnDetails("pick_up_lon", objectSchemaInfo);
            this.drop_off_latIndex = addColumnDetails("drop_off_lat", objectSchemaInfo);
            this.drop_off_lonIndex = addColumnDetails("drop_off_lon", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", objectSchemaInfo);
            this.vehicle_cityIndex = addColumnDetails("vehicle_city", objectSchemaInfo);
            this.final_fareIndex = addColumnDetails("final_fare", objectSchemaInfo);
            this.payment_methodIndex = addColumnDetails("payment_method", objectSchemaInfo);
            this.pick_up_addressIndex = addColumnDetails("pick_up_address", objectSchemaInfo);
            this.drop_off_addressIndex = addColumnDetails("drop_off_address", objectSchemaInfo);
            this.customer_phoneIndex = addColumnDetails("customer_phone", objectSchemaInfo);
            this.customer_fullnameIndex = addColumnDetails("customer_fullname", objectSchemaInfo);
            this.customer_avatarIndex = addColumnDetails("customer_avatar", objectSchemaInfo);
            this.customer_idIndex = addColumnDetails("customer_id", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor handles what it knows from src and the mutable
         * flag, and copy(src, this) then carries over the 15 index fields that only this subclass
         * declares.
         */
        DeliveryInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DeliveryInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeliveryInfoColumnInfo src = (DeliveryInfoColumnInfo) rawSrc;
            final DeliveryInfoColumnInfo dst = (DeliveryInfoColumnInfo) rawDst;
            dst.delivery_idIndex = src.delivery_idIndex;
            dst.pick_up_latIndex = src.pick_up_latIndex;
            dst.pick_up_lonIndex = src.pick_up_lonIndex;
            dst.drop_off_latIndex = src.drop_off_latIndex;
            dst.drop_off_lonIndex = src.drop_off_lonIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.vehicle_cityIndex = src.vehicle_cityIndex;
            dst.final_fareIndex = src.final_fareIndex;
            dst.payment_methodIndex = src.payment_methodIndex;
            dst.pick_up_addressIndex = src.pick_up_addressIndex;
            dst.drop_off_addressIndex = src.drop_off_addressIndex;
            dst.customer_phoneIndex = src.customer_phoneIndex;
            dst.customer_fullnameIndex = src.customer_fullnameIndex;
            dst.customer_avatarIndex = src.customer_avatarIndex;
            dst.customer_idIndex = src.customer_idIndex;
        }
    }

    /**
     * Built once at class load; static initialisers run in textual order, so this schema exists
     * before the static block below fills FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Persisted field names in schema order, wrapped unmodifiable so callers of getFieldNames
     * share one list and cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("delivery_id");
        fieldNames.add("pick_up_lat");
        fieldNames.add("pick_up_lon");
        fieldNames.add("drop_off_lat");
        fieldNames.add("drop_off_lon");
        fieldNames.add("distance");
        fieldNames.add("vehicle_city");
        fieldNames.add("final_fare");
        fieldNames.add("payment_method");
        fieldNames.add("pick_up_address");
        fieldNames.add("drop_off_address");
        fieldNames.add("customer_phone");
        fieldNames.add("customer_fullname");
        fieldNames.add("customer_avatar");
        fieldNames.add("customer_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both instance fields stay null until realm$injectObjectContext runs; every accessor,
     * hashCode and equals dereference them, so a proxy is unusable before that call.
     */
    private DeliveryInfoColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the acceptDefaultValue flag, the excluded fields and the
     * under-construction flag that every setter tests to choose its write path.
     */
    private ProxyState<DeliveryInfo> proxyState;

    /**
     * Only reached with BaseRealm.objectContext already set, as in createOrUpdateUsingJsonObject
     * and copyOrUpdate. proxyState must already be non-null when this body runs, which requires
     * realm$injectObjectContext to have been called first; marking construction finished switches
     * every setter from the default-value path to normal validated writes.
     */
    DeliveryInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this class's own type; a context prepared for
        // another model class would throw ClassCastException here.
        this.columnInfo = (DeliveryInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeliveryInfo>(this);
        // These four copies are the only place the proxy learns its realm and row; later accessors
        // never look at the context again, so clearing it afterwards is harmless.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$delivery_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.delivery_idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.delivery_idIndex);
    }

    @Override
    public void realmSet$delivery_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'delivery_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$pick_up_lat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pick_up_latIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pick_up_latIndex);
    }

    @Override
    public void realmSet$pick_up_lat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pick_up_latIndex, row.getIndex(), true);
                return;
            }
            // The Double is unboxed here, which is why the null case must be handled and returned
            // first; passing null on would raise NullPointerException.
            row.getTable().setDouble(columnInfo.pick_up_latIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pick_up_latIndex);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.pick_up_latIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$pick_up_lon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pick_up_lonIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pick_up_lonIndex);
    }

    @Override
    public void realmSet$pick_up_lon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pick_up_lonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.pick_up_lonIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pick_up_lonIndex);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.pick_up_lonIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$drop_off_lat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.drop_off_latIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.drop_off_latIndex);
    }

    @Override
    public void realmSet$drop_off_lat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drop_off_latIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.drop_off_latIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.drop_off_latIndex);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.drop_off_latIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$drop_off_lon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.drop_off_lonIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.drop_off_lonIndex);
    }

    @Override
    public void realmSet$drop_off_lon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drop_off_lonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.drop_off_lonIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.drop_off_lonIndex);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.drop_off_lonIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.distanceIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.distanceIndex);
    }

    @Override
    public void realmSet$distance(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.distanceIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.distanceIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.distanceIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$vehicle_city() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicle_cityIndex);
    }

    @Override
    public void realmSet$vehicle_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicle_cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vehicle_cityIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.vehicle_cityIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.vehicle_cityIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$final_fare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.final_fareIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.final_fareIndex);
    }

    @Override
    public void realmSet$final_fare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.final_fareIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.final_fareIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.final_fareIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.final_fareIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$payment_method() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payment_methodIndex);
    }

    @Override
    public void realmSet$payment_method(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payment_methodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.payment_methodIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.payment_methodIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.payment_methodIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pick_up_address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pick_up_addressIndex);
    }

    @Override
    public void realmSet$pick_up_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pick_up_addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pick_up_addressIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pick_up_addressIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.pick_up_addressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$drop_off_address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.drop_off_addressIndex);
    }

    @Override
    public void realmSet$drop_off_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drop_off_addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.drop_off_addressIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.drop_off_addressIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.drop_off_addressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customer_phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customer_phoneIndex);
    }

    @Override
    public void realmSet$customer_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customer_phoneIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customer_phoneIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.customer_phoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customer_fullname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customer_fullnameIndex);
    }

    @Override
    public void realmSet$customer_fullname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_fullnameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customer_fullnameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customer_fullnameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.customer_fullnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customer_avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customer_avatarIndex);
    }

    @Override
    public void realmSet$customer_avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_avatarIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customer_avatarIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customer_avatarIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.customer_avatarIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$customer_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customer_idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.customer_idIndex);
    }

    @Override
    public void realmSet$customer_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.customer_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customer_idIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.customer_idIndex, value);
        }
    }

    /**
     * The builder takes the class name, 15 persisted and 0 computed properties. The three flags
     * after each type are primary key, indexed and required: only delivery_id is primary key and
     * indexed, and no column is required, so every column accepts null, which the null branches of
     * every setter depend on.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeliveryInfo", 15, 0);
        builder.addPersistedProperty("delivery_id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("pick_up_lat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("pick_up_lon", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("drop_off_lat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("drop_off_lon", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("distance", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("vehicle_city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("final_fare", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("payment_method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pick_up_address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("drop_off_address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customer_phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customer_fullname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customer_avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customer_id", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the one instance built at class load; all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index table from the schema of the file being opened, so the indexes match
     * that file's actual column layout.
     */
    public static DeliveryInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeliveryInfoColumnInfo(schemaInfo);
    }

    /**
     * The class name used as the key when the schema and column info are looked up, the same
     * string given to DeliveryInfoColumnInfo and the schema builder.
     */
    public static String getSimpleClassName() {
        return "DeliveryInfo";
    }

    /**
     * Returns the shared unmodifiable list, so callers need not copy it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static DeliveryInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so every field may receive a construction-time default when the new
        // row is created.
        final List<String> excludeFields = Collections.emptyList();
        DeliveryInfo obj = null;
        if (update) {
            Table table = realm.getTable(DeliveryInfo.class);
            DeliveryInfoColumnInfo columnInfo = (DeliveryInfoColumnInfo) realm.getSchema().getColumnInfo(DeliveryInfo.class);
            long pkColumnIndex = columnInfo.delivery_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update true a JSON
            // object lacking delivery_id searches for the row whose key is null rather than
            // failing at once.
            if (json.isNull("delivery_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("delivery_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // clear runs in finally so that an exception while constructing the proxy cannot
                // leave this row in the thread-local context for the next proxy built on this
                // thread.
                try {
                    // The last two arguments give acceptDefaultValue false and no excluded fields,
                    // so the constructor does not write defaults over an existing row before the
                    // JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeliveryInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DeliveryInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; here a missing key is an error, but a
        // key present with a null value creates a row whose key is null.
        if (obj == null) {
            if (json.has("delivery_id")) {
                if (json.isNull("delivery_id")) {
                    obj = (io.realm.DeliveryInfoRealmProxy) realm.createObjectInternal(DeliveryInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.DeliveryInfoRealmProxy) realm.createObjectInternal(DeliveryInfo.class, json.getLong("delivery_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'delivery_id'.");
            }
        }

        // From here the JSON values are written through the setters of a constructed object, so
        // they go through the validated row path rather than the default-value path.
        final DeliveryInfoRealmProxyInterface objProxy = (DeliveryInfoRealmProxyInterface) obj;
        if (json.has("pick_up_lat")) {
            if (json.isNull("pick_up_lat")) {
                objProxy.realmSet$pick_up_lat(null);
            } else {
                // getDouble converts the JSON value and throws JSONException when it cannot,
                // leaving fields set so far already written.
                objProxy.realmSet$pick_up_lat((double) json.getDouble("pick_up_lat"));
            }
        }
        if (json.has("pick_up_lon")) {
            if (json.isNull("pick_up_lon")) {
                objProxy.realmSet$pick_up_lon(null);
            } else {
                objProxy.realmSet$pick_up_lon((double) json.getDouble("pick_up_lon"));
            }
        }
        if (json.has("drop_off_lat")) {
            if (json.isNull("drop_off_lat")) {
                objProxy.realmSet$drop_off_lat(null);
            } else {
                objProxy.realmSet$drop_off_lat((double) json.getDouble("drop_off_lat"));
            }
        }
        if (json.has("drop_off_lon")) {
            if (json.isNull("drop_off_lon")) {
                objProxy.realmSet$drop_off_lon(null);
            } else {
                objProxy.realmSet$drop_off_lon((double) json.getDouble("drop_off_lon"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                objProxy.realmSet$distance(null);
            } else {
                // distance is read with getLong, so a JSON number is converted to a long before
                // being stored in the integer column.
                objProxy.realmSet$distance((long) json.getLong("distance"));
            }
        }
        if (json.has("vehicle_city")) {
            if (json.isNull("vehicle_city")) {
                objProxy.realmSet$vehicle_city(null);
            } else {
                objProxy.realmSet$vehicle_city((String) json.getString("vehicle_city"));
            }
        }
        if (json.has("final_fare")) {
            if (json.isNull("final_fare")) {
                objProxy.realmSet$final_fare(null);
            } else {
                // getInt converts the JSON value to an int and throws JSONException when it
                // cannot; the int is then boxed for the Integer setter.
                objProxy.realmSet$final_fare((int) json.getInt("final_fare"));
            }
        }
        if (json.has("payment_method")) {
            if (json.isNull("payment_method")) {
                objProxy.realmSet$payment_method(null);
            } else {
                objProxy.realmSet$payment_method((String) json.getString("payment_method"));
            }
        }
        if (json.has("pick_up_address")) {
            if (json.isNull("pick_up_address")) {
                objProxy.realmSet$pick_up_address(null);
            } else {
                objProxy.realmSet$pick_up_address((String) json.getString("pick_up_address"));
            }
        }
        if (json.has("drop_off_address")) {
            if (json.isNull("drop_off_address")) {
                objProxy.realmSet$drop_off_address(null);
            } else {
                objProxy.realmSet$drop_off_address((String) json.getString("drop_off_address"));
            }
        }
        if (json.has("customer_phone")) {
            if (json.isNull("customer_phone")) {
                objProxy.realmSet$customer_phone(null);
            } else {
                objProxy.realmSet$customer_phone((String) json.getString("customer_phone"));
            }
        }
        if (json.has("customer_fullname")) {
            if (json.isNull("customer_fullname")) {
                objProxy.realmSet$customer_fullname(null);
            } else {
                objProxy.realmSet$customer_fullname((String) json.getString("customer_fullname"));
            }
        }
        if (json.has("customer_avatar")) {
            if (json.isNull("customer_avatar")) {
                objProxy.realmSet$customer_avatar(null);
            } else {
                objProxy.realmSet$customer_avatar((String) json.getString("customer_avatar"));
            }
        }
        if (json.has("customer_id")) {
            if (json.isNull("customer_id")) {
                objProxy.realmSet$customer_id(null);
            } else {
                objProxy.realmSet$customer_id((long) json.getLong("customer_id"));
            }
        }
        // obj is either a proxy on the matched row or the newly created managed object; both are
        // returned the same way.
        return obj;
    }

    @TargetApi(11)
    public static DeliveryInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DeliveryInfo obj = new DeliveryInfo();
        final DeliveryInfoRealmProxyInterface objProxy = (DeliveryInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks that the key name was seen at all; an explicit null value still counts, and then
        // a row with a null key is created.
        boolean hasDeliveryId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("delivery_id")) {
                // peek decides between reading a value and consuming a null; skipValue advances
                // past the null token, without which the next nextName call would find the reader
                // still on a value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$delivery_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$delivery_id(null);
                }
                hasDeliveryId = true;
            } else if (name.equals("pick_up_lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pick_up_lat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pick_up_lat(null);
                }
            } else if (name.equals("pick_up_lon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pick_up_lon((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pick_up_lon(null);
                }
            } else if (name.equals("drop_off_lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$drop_off_lat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$drop_off_lat(null);
                }
            } else if (name.equals("drop_off_lon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$drop_off_lon((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$drop_off_lon(null);
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$distance((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$distance(null);
                }
            } else if (name.equals("vehicle_city")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vehicle_city((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vehicle_city(null);
                }
            } else if (name.equals("final_fare")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$final_fare((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$final_fare(null);
                }
            } else if (name.equals("payment_method")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment_method((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment_method(null);
                }
            } else if (name.equals("pick_up_address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pick_up_address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pick_up_address(null);
                }
            } else if (name.equals("drop_off_address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$drop_off_address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$drop_off_address(null);
                }
            } else if (name.equals("customer_phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_phone(null);
                }
            } else if (name.equals("customer_fullname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_fullname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_fullname(null);
                }
            } else if (name.equals("customer_avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_avatar(null);
                }
            } else if (name.equals("customer_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_id(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        // The check for the key comes after endObject, so the whole object is consumed before an
        // IllegalArgumentException is thrown for a missing key.
        reader.endObject();
        if (!hasDeliveryId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'delivery_id'.");
        }
        // Callers must use the returned managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns an object into a managed DeliveryInfo of this realm. A proxy from another thread is
     * rejected, and one already in a realm with the same path is returned unchanged. Otherwise,
     * when update is true and a row with the same delivery_id exists, that row is overwritten by
     * update; in every other case copy creates a new row.
     */
    public static DeliveryInfo copyOrUpdate(Realm realm, DeliveryInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            io.realm.BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // A proxy with no realm falls through and is treated like an unmanaged object.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different file path also falls through, so the object is
                // copied into this realm as a new row or an update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied earlier in the same operation;
        // returning that result keeps one source object mapped to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeliveryInfo) cachedRealmObject;
        }

        DeliveryInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeliveryInfo.class);
            DeliveryInfoColumnInfo columnInfo = (DeliveryInfoColumnInfo) realm.getSchema().getColumnInfo(DeliveryInfo.class);
            long pkColumnIndex = columnInfo.delivery_idIndex;
            long rowIndex = Table.NO_MATCH;
            Number value = ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id();
            // A null key is looked up with findFirstNull because the primary-key column is
            // nullable; any other key is unboxed to a long, so a key of 7 searches for 7L.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            // No existing row: the update path is abandoned and copy below creates a new row
            // instead.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false and no excluded fields, so the new proxy wraps the
                    // existing row without writing defaults over it before update copies the
                    // fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeliveryInfo.class), false, Collections.<String>emptyList());
                    realmObject = new io.realm.DeliveryInfoRealmProxy();
                    // The source is registered before its fields are written, so a later lookup in
                    // the same operation finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when a matching row was found, so update always gets a non-null
        // realmObject.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's delivery_id and copies the other 14 fields into it
     * through the managed setters. Returns the earlier copy when the cache already has one for
     * this source.
     */
    public static DeliveryInfo copy(Realm realm, DeliveryInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeliveryInfo) cachedRealmObject;
        }

        // Default values are not accepted; the fields are copied below.
        DeliveryInfo realmObject = realm.createObjectInternal(DeliveryInfo.class, ((DeliveryInfoRealmProxyInterface) newObject).realmGet$delivery_id(), false, Collections.<String>emptyList());
        // Cached before the field copies, so the mapping exists even while the new object is being
        // filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        DeliveryInfoRealmProxyInterface realmObjectSource = (DeliveryInfoRealmProxyInterface) newObject;
        DeliveryInfoRealmProxyInterface realmObjectCopy = (DeliveryInfoRealmProxyInterface) realmObject;

        // delivery_id is not copied again because it was given to createObjectInternal; calling
        // its setter now would throw, since construction is finished.
        realmObjectCopy.realmSet$pick_up_lat(realmObjectSource.realmGet$pick_up_lat());
        realmObjectCopy.realmSet$pick_up_lon(realmObjectSource.realmGet$pick_up_lon());
        realmObjectCopy.realmSet$drop_off_lat(realmObjectSource.realmGet$drop_off_lat());
        realmObjectCopy.realmSet$drop_off_lon(realmObjectSource.realmGet$drop_off_lon());
        realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectCopy.realmSet$vehicle_city(realmObjectSource.realmGet$vehicle_city());
        realmObjectCopy.realmSet$final_fare(realmObjectSource.realmGet$final_fare());
        realmObjectCopy.realmSet$payment_method(realmObjectSource.realmGet$payment_method());
        realmObjectCopy.realmSet$pick_up_address(realmObjectSource.realmGet$pick_up_address());
        realmObjectCopy.realmSet$drop_off_address(realmObjectSource.realmGet$drop_off_address());
        realmObjectCopy.realmSet$customer_phone(realmObjectSource.realmGet$customer_phone());
        realmObjectCopy.realmSet$customer_fullname(realmObjectSource.realmGet$customer_fullname());
        realmObjectCopy.realmSet$customer_avatar(realmObjectSource.realmGet$customer_avatar());
        realmObjectCopy.realmSet$customer_id(realmObjectSource.realmGet$customer_id());
        return realmObject;
    }

    /**
     * Writes one object straight through the native table pointer without building a proxy and
     * returns its row index. An object already managed by a realm with the same path is not
     * written, only its row index returned. A key already present in the table is passed to
     * Table.throwDuplicatePrimaryKeyException instead of being reused, which is the difference
     * from insertOrUpdate.
     */
    public static long insert(Realm realm, DeliveryInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeliveryInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryInfoColumnInfo columnInfo = (DeliveryInfoColumnInfo) realm.getSchema().getColumnInfo(DeliveryInfo.class);
        long pkColumnIndex = columnInfo.delivery_idIndex;
        long rowIndex = Table.NO_MATCH;
        // Kept as a Number so the null test and the duplicate-key report both use the same value;
        // the non-null case passes the getter's Long on to the native search.
        Number primaryKeyValue = ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step, so no row ever exists here without its
            // primary key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller's cache maps this object to its
        // row index.
        cache.put(object, rowIndex);
        // On a freshly created row, null fields are simply not written; only non-null values reach
        // the native setters, and the final false marks them as ordinary rather than default
        // values.
        Double realmGet$pick_up_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lat();
        if (realmGet$pick_up_lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_latIndex, rowIndex, realmGet$pick_up_lat, false);
        }
        Double realmGet$pick_up_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lon();
        if (realmGet$pick_up_lon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_lonIndex, rowIndex, realmGet$pick_up_lon, false);
        }
        Double realmGet$drop_off_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lat();
        if (realmGet$drop_off_lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_latIndex, rowIndex, realmGet$drop_off_lat, false);
        }
        Double realmGet$drop_off_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lon();
        if (realmGet$drop_off_lon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_lonIndex, rowIndex, realmGet$drop_off_lon, false);
        }
        Number realmGet$distance = ((DeliveryInfoRealmProxyInterface) object).realmGet$distance();
        if (realmGet$distance != null) {
            // Integer-typed values reach the column through Number.longValue, so both the Long
            // distance and the Integer final_fare are stored as longs.
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance.longValue(), false);
        }
        String realmGet$vehicle_city = ((DeliveryInfoRealmProxyInterface) object).realmGet$vehicle_city();
        if (realmGet$vehicle_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicle_cityIndex, rowIndex, realmGet$vehicle_city, false);
        }
        Number realmGet$final_fare = ((DeliveryInfoRealmProxyInterface) object).realmGet$final_fare();
        if (realmGet$final_fare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.final_fareIndex, rowIndex, realmGet$final_fare.longValue(), false);
        }
        String realmGet$payment_method = ((DeliveryInfoRealmProxyInterface) object).realmGet$payment_method();
        if (realmGet$payment_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, realmGet$payment_method, false);
        }
        String realmGet$pick_up_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_address();
        if (realmGet$pick_up_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pick_up_addressIndex, rowIndex, realmGet$pick_up_address, false);
        }
        String realmGet$drop_off_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_address();
        if (realmGet$drop_off_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drop_off_addressIndex, rowIndex, realmGet$drop_off_address, false);
        }
        String realmGet$customer_phone = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_phone();
        if (realmGet$customer_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_phoneIndex, rowIndex, realmGet$customer_phone, false);
        }
        String realmGet$customer_fullname = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_fullname();
        if (realmGet$customer_fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_fullnameIndex, rowIndex, realmGet$customer_fullname, false);
        }
        String realmGet$customer_avatar = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_avatar();
        if (realmGet$customer_avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_avatarIndex, rowIndex, realmGet$customer_avatar, false);
        }
        Number realmGet$customer_id = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_id();
        if (realmGet$customer_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, realmGet$customer_id.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once for
     * the whole iterator. Objects already in the cache are skipped, so one repeated in the
     * iterator is written only once, and a managed object of a realm with the same path is
     * recorded with its existing row index without being rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeliveryInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryInfoColumnInfo columnInfo = (DeliveryInfoColumnInfo) realm.getSchema().getColumnInfo(DeliveryInfo.class);
        long pkColumnIndex = columnInfo.delivery_idIndex;
        DeliveryInfo object = null;
        while (objects.hasNext()) {
            // Every element is cast to DeliveryInfo, so an iterator holding another model type
            // throws ClassCastException.
            object = (DeliveryInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue skips all writing for an object that already lives in this
                        // realm file.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
                } else {
                    // As in the single insert, an existing key is reported rather than
                    // overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Field writes match the single insert: nulls are left unwritten on the fresh row.
                Double realmGet$pick_up_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lat();
                if (realmGet$pick_up_lat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_latIndex, rowIndex, realmGet$pick_up_lat, false);
                }
                Double realmGet$pick_up_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lon();
                if (realmGet$pick_up_lon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_lonIndex, rowIndex, realmGet$pick_up_lon, false);
                }
                Double realmGet$drop_off_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lat();
                if (realmGet$drop_off_lat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_latIndex, rowIndex, realmGet$drop_off_lat, false);
                }
                Double realmGet$drop_off_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lon();
                if (realmGet$drop_off_lon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_lonIndex, rowIndex, realmGet$drop_off_lon, false);
                }
                Number realmGet$distance = ((DeliveryInfoRealmProxyInterface) object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance.longValue(), false);
                }
                String realmGet$vehicle_city = ((DeliveryInfoRealmProxyInterface) object).realmGet$vehicle_city();
                if (realmGet$vehicle_city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicle_cityIndex, rowIndex, realmGet$vehicle_city, false);
                }
                Number realmGet$final_fare = ((DeliveryInfoRealmProxyInterface) object).realmGet$final_fare();
                if (realmGet$final_fare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.final_fareIndex, rowIndex, realmGet$final_fare.longValue(), false);
                }
                String realmGet$payment_method = ((DeliveryInfoRealmProxyInterface) object).realmGet$payment_method();
                if (realmGet$payment_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, realmGet$payment_method, false);
                }
                String realmGet$pick_up_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_address();
                if (realmGet$pick_up_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pick_up_addressIndex, rowIndex, realmGet$pick_up_address, false);
                }
                String realmGet$drop_off_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_address();
                if (realmGet$drop_off_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drop_off_addressIndex, rowIndex, realmGet$drop_off_address, false);
                }
                String realmGet$customer_phone = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_phone();
                if (realmGet$customer_phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_phoneIndex, rowIndex, realmGet$customer_phone, false);
                }
                String realmGet$customer_fullname = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_fullname();
                if (realmGet$customer_fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_fullnameIndex, rowIndex, realmGet$customer_fullname, false);
                }
                String realmGet$customer_avatar = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_avatar();
                if (realmGet$customer_avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_avatarIndex, rowIndex, realmGet$customer_avatar, false);
                }
                Number realmGet$customer_id = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_id();
                if (realmGet$customer_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, realmGet$customer_id.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused instead of reported, and every
     * field is written including nulls. Writing nulls explicitly matters on a reused row: a column
     * holding "cash" is set to null when the object's payment_method is null, instead of keeping
     * the old value.
     */
    public static long insertOrUpdate(Realm realm, DeliveryInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeliveryInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryInfoColumnInfo columnInfo = (DeliveryInfoColumnInfo) realm.getSchema().getColumnInfo(DeliveryInfo.class);
        long pkColumnIndex = columnInfo.delivery_idIndex;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
        }
        // Only a missing key creates a row; a found row index is used as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
        }
        cache.put(object, rowIndex);
        Double realmGet$pick_up_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lat();
        if (realmGet$pick_up_lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_latIndex, rowIndex, realmGet$pick_up_lat, false);
        } else {
            // nativeSetNull clears any value a reused row already held; on a freshly created row
            // it is simply written as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_latIndex, rowIndex, false);
        }
        Double realmGet$pick_up_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lon();
        if (realmGet$pick_up_lon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_lonIndex, rowIndex, realmGet$pick_up_lon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_lonIndex, rowIndex, false);
        }
        Double realmGet$drop_off_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lat();
        if (realmGet$drop_off_lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_latIndex, rowIndex, realmGet$drop_off_lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drop_off_latIndex, rowIndex, false);
        }
        Double realmGet$drop_off_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lon();
        if (realmGet$drop_off_lon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_lonIndex, rowIndex, realmGet$drop_off_lon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drop_off_lonIndex, rowIndex, false);
        }
        Number realmGet$distance = ((DeliveryInfoRealmProxyInterface) object).realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance.longValue(), false);
        } else {
            // The same null-clearing rule holds for integer columns, so a reused row never keeps
            // an old distance when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
        }
        String realmGet$vehicle_city = ((DeliveryInfoRealmProxyInterface) object).realmGet$vehicle_city();
        if (realmGet$vehicle_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicle_cityIndex, rowIndex, realmGet$vehicle_city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicle_cityIndex, rowIndex, false);
        }
        Number realmGet$final_fare = ((DeliveryInfoRealmProxyInterface) object).realmGet$final_fare();
        if (realmGet$final_fare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.final_fareIndex, rowIndex, realmGet$final_fare.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.final_fareIndex, rowIndex, false);
        }
        String realmGet$payment_method = ((DeliveryInfoRealmProxyInterface) object).realmGet$payment_method();
        if (realmGet$payment_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, realmGet$payment_method, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, false);
        }
        String realmGet$pick_up_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_address();
        if (realmGet$pick_up_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pick_up_addressIndex, rowIndex, realmGet$pick_up_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_addressIndex, rowIndex, false);
        }
        String realmGet$drop_off_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_address();
        if (realmGet$drop_off_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drop_off_addressIndex, rowIndex, realmGet$drop_off_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drop_off_addressIndex, rowIndex, false);
        }
        String realmGet$customer_phone = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_phone();
        if (realmGet$customer_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_phoneIndex, rowIndex, realmGet$customer_phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_phoneIndex, rowIndex, false);
        }
        String realmGet$customer_fullname = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_fullname();
        if (realmGet$customer_fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_fullnameIndex, rowIndex, realmGet$customer_fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_fullnameIndex, rowIndex, false);
        }
        String realmGet$customer_avatar = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_avatar();
        if (realmGet$customer_avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_avatarIndex, rowIndex, realmGet$customer_avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_avatarIndex, rowIndex, false);
        }
        Number realmGet$customer_id = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_id();
        if (realmGet$customer_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, realmGet$customer_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table data is fetched once, cached objects are skipped, and
     * same-file managed objects are recorded with their existing row index. For each other object
     * the row is found or created, then all 14 non-key columns are overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeliveryInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryInfoColumnInfo columnInfo = (DeliveryInfoColumnInfo) realm.getSchema().getColumnInfo(DeliveryInfo.class);
        long pkColumnIndex = columnInfo.delivery_idIndex;
        DeliveryInfo object = null;
        while (objects.hasNext()) {
            object = (DeliveryInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        // Managed objects of this realm file are neither updated nor rewritten;
                        // only their row index is cached.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A found row is kept and overwritten field by field below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryInfoRealmProxyInterface) object).realmGet$delivery_id());
                }
                cache.put(object, rowIndex);
                // Every field is written, with nulls cleared through nativeSetNull, so the row
                // ends up matching the object exactly.
                Double realmGet$pick_up_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lat();
                if (realmGet$pick_up_lat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_latIndex, rowIndex, realmGet$pick_up_lat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_latIndex, rowIndex, false);
                }
                Double realmGet$pick_up_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_lon();
                if (realmGet$pick_up_lon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pick_up_lonIndex, rowIndex, realmGet$pick_up_lon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_lonIndex, rowIndex, false);
                }
                Double realmGet$drop_off_lat = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lat();
                if (realmGet$drop_off_lat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_latIndex, rowIndex, realmGet$drop_off_lat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drop_off_latIndex, rowIndex, false);
                }
                Double realmGet$drop_off_lon = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_lon();
                if (realmGet$drop_off_lon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.drop_off_lonIndex, rowIndex, realmGet$drop_off_lon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drop_off_lonIndex, rowIndex, false);
                }
                Number realmGet$distance = ((DeliveryInfoRealmProxyInterface) object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
                }
                String realmGet$vehicle_city = ((DeliveryInfoRealmProxyInterface) object).realmGet$vehicle_city();
                if (realmGet$vehicle_city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicle_cityIndex, rowIndex, realmGet$vehicle_city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicle_cityIndex, rowIndex, false);
                }
                Number realmGet$final_fare = ((DeliveryInfoRealmProxyInterface) object).realmGet$final_fare();
                if (realmGet$final_fare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.final_fareIndex, rowIndex, realmGet$final_fare.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.final_fareIndex, rowIndex, false);
                }
                String realmGet$payment_method = ((DeliveryInfoRealmProxyInterface) object).realmGet$payment_method();
                if (realmGet$payment_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, realmGet$payment_method, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, false);
                }
                String realmGet$pick_up_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$pick_up_address();
                if (realmGet$pick_up_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pick_up_addressIndex, rowIndex, realmGet$pick_up_address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_addressIndex, rowIndex, false);
                }
                String realmGet$drop_off_address = ((DeliveryInfoRealmProxyInterface) object).realmGet$drop_off_address();
                if (realmGet$drop_off_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drop_off_addressIndex, rowIndex, realmGet$drop_off_address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drop_off_addressIndex, rowIndex, false);
                }
                String realmGet$customer_phone = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_phone();
                if (realmGet$customer_phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_phoneIndex, rowIndex, realmGet$customer_phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customer_phoneIndex, rowIndex, false);
                }
                String realmGet$customer_fullname = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_fullname();
                if (realmGet$customer_fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_fullnameIndex, rowIndex, realmGet$customer_fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customer_fullnameIndex, rowIndex, false);
                }
                String realmGet$customer_avatar = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_avatar();
                if (realmGet$customer_avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_avatarIndex, rowIndex, realmGet$customer_avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customer_avatarIndex, rowIndex, false);
                }
                Number realmGet$customer_id = ((DeliveryInfoRealmProxyInterface) object).realmGet$customer_id();
                if (realmGet$customer_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, realmGet$customer_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customer_idIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain DeliveryInfo, stopping past maxDepth. The cache maps
     * each source to its copy and the smallest depth it was met at, so an object reached again is
     * reused.
     */
    public static DeliveryInfo createDetachedCopy(DeliveryInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null; a null
        // source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeliveryInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeliveryInfo();
            // The new copy is cached at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at the same or a smaller depth: the existing copy is already as
                // complete as this call could make it. For example a cached minDepth 1 and a
                // current depth 2 return the cached object untouched.
                return (DeliveryInfo)cachedObject.object;
            }
            // Met before only at a deeper level: the same instance is refilled and its minDepth
            // lowered, so references already handed out see the refreshed values.
            unmanagedObject = (DeliveryInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DeliveryInfoRealmProxyInterface unmanagedCopy = (DeliveryInfoRealmProxyInterface) unmanagedObject;
        DeliveryInfoRealmProxyInterface realmSource = (DeliveryInfoRealmProxyInterface) realmObject;
        // Unlike copy and update, delivery_id is copied too, since the target is a plain object
        // and not a row created with its key.
        unmanagedCopy.realmSet$delivery_id(realmSource.realmGet$delivery_id());
        unmanagedCopy.realmSet$pick_up_lat(realmSource.realmGet$pick_up_lat());
        unmanagedCopy.realmSet$pick_up_lon(realmSource.realmGet$pick_up_lon());
        unmanagedCopy.realmSet$drop_off_lat(realmSource.realmGet$drop_off_lat());
        unmanagedCopy.realmSet$drop_off_lon(realmSource.realmGet$drop_off_lon());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$vehicle_city(realmSource.realmGet$vehicle_city());
        unmanagedCopy.realmSet$final_fare(realmSource.realmGet$final_fare());
        unmanagedCopy.realmSet$payment_method(realmSource.realmGet$payment_method());
        unmanagedCopy.realmSet$pick_up_address(realmSource.realmGet$pick_up_address());
        unmanagedCopy.realmSet$drop_off_address(realmSource.realmGet$drop_off_address());
        unmanagedCopy.realmSet$customer_phone(realmSource.realmGet$customer_phone());
        unmanagedCopy.realmSet$customer_fullname(realmSource.realmGet$customer_fullname());
        unmanagedCopy.realmSet$customer_avatar(realmSource.realmGet$customer_avatar());
        unmanagedCopy.realmSet$customer_id(realmSource.realmGet$customer_id());

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, nulls
     * included, so a null in newObject clears that column. delivery_id is skipped because the row
     * was found by it and its setter would throw after construction.
     */
    static DeliveryInfo update(Realm realm, DeliveryInfo realmObject, DeliveryInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        DeliveryInfoRealmProxyInterface realmObjectTarget = (DeliveryInfoRealmProxyInterface) realmObject;
        DeliveryInfoRealmProxyInterface realmObjectSource = (DeliveryInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$pick_up_lat(realmObjectSource.realmGet$pick_up_lat());
        realmObjectTarget.realmSet$pick_up_lon(realmObjectSource.realmGet$pick_up_lon());
        realmObjectTarget.realmSet$drop_off_lat(realmObjectSource.realmGet$drop_off_lat());
        realmObjectTarget.realmSet$drop_off_lon(realmObjectSource.realmGet$drop_off_lon());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectTarget.realmSet$vehicle_city(realmObjectSource.realmGet$vehicle_city());
        realmObjectTarget.realmSet$final_fare(realmObjectSource.realmGet$final_fare());
        realmObjectTarget.realmSet$payment_method(realmObjectSource.realmGet$payment_method());
        realmObjectTarget.realmSet$pick_up_address(realmObjectSource.realmGet$pick_up_address());
        realmObjectTarget.realmSet$drop_off_address(realmObjectSource.realmGet$drop_off_address());
        realmObjectTarget.realmSet$customer_phone(realmObjectSource.realmGet$customer_phone());
        realmObjectTarget.realmSet$customer_fullname(realmObjectSource.realmGet$customer_fullname());
        realmObjectTarget.realmSet$customer_avatar(realmObjectSource.realmGet$customer_avatar());
        realmObjectTarget.realmSet$customer_id(realmObjectSource.realmGet$customer_id());
        // Returns the managed target passed in, not newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeliveryInfo = proxy[");
        stringBuilder.append("{delivery_id:");
        // Each getter is called twice, once for the null test and once for the value, and a null
        // value is printed as the text null.
        stringBuilder.append(realmGet$delivery_id() != null ? realmGet$delivery_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pick_up_lat:");
        stringBuilder.append(realmGet$pick_up_lat() != null ? realmGet$pick_up_lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pick_up_lon:");
        stringBuilder.append(realmGet$pick_up_lon() != null ? realmGet$pick_up_lon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drop_off_lat:");
        stringBuilder.append(realmGet$drop_off_lat() != null ? realmGet$drop_off_lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drop_off_lon:");
        stringBuilder.append(realmGet$drop_off_lon() != null ? realmGet$drop_off_lon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle_city:");
        stringBuilder.append(realmGet$vehicle_city() != null ? realmGet$vehicle_city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{final_fare:");
        stringBuilder.append(realmGet$final_fare() != null ? realmGet$final_fare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_method:");
        stringBuilder.append(realmGet$payment_method() != null ? realmGet$payment_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pick_up_address:");
        stringBuilder.append(realmGet$pick_up_address() != null ? realmGet$pick_up_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drop_off_address:");
        stringBuilder.append(realmGet$drop_off_address() != null ? realmGet$drop_off_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_phone:");
        stringBuilder.append(realmGet$customer_phone() != null ? realmGet$customer_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_fullname:");
        stringBuilder.append(realmGet$customer_fullname() != null ? realmGet$customer_fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_avatar:");
        stringBuilder.append(realmGet$customer_avatar() != null ? realmGet$customer_avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_id:");
        stringBuilder.append(realmGet$customer_id() != null ? realmGet$customer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.DeliveryInfoRealmProxy aDeliveryInfo = (io.realm.DeliveryInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeliveryInfo.proxyState.getRealm$realm().getPath();
        // Null paths are treated as equal to each other and unequal to any non-null path; the
        // table names below follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeliveryInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aDeliveryInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
