/*
 * Maps the DeliveryHistory model onto a Realm table. Proxy instances read and write one native row
 * through ProxyState, and static methods move data between that table and unmanaged objects,
 * JSONObject input, JsonReader streams and insert batches. DeliveryHistoryColumnInfo resolves the
 * 36 column indices once per schema, and all of these paths use it. A proxy works only after
 * realm$injectObjectContext copies the realm, row and column info from the thread-local
 * BaseRealm.objectContext, so factories set that context, construct the proxy, then clear it.
 * Every create or update path finds rows by the nullable integer id, and the rentalPackage link is
 * delegated to RentalPackageRealmProxy with a shared cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seldeto.getride.driver.models.DeliveryHistory;
import com.seldeto.getride.driver.models.RentalPackage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Managed subclass of the model whose accessors replace field access with row reads and writes.
 * Plain DeliveryHistory objects are cast to DeliveryHistoryRealmProxyInterface throughout, which
 * relies on the model implementing that interface too. That lets the copy, insert and detach code
 * read unmanaged and managed objects through one set of realmGet$/realmSet$ methods.
 */
@SuppressWarnings("all")
public class DeliveryHistoryRealmProxy extends DeliveryHistory
    implements RealmObjectProxy, DeliveryHistoryRealmProxyInterface {

    /**
     * Per-schema table of native column indices for DeliveryHistory. Each index is looked up by
     * property name rather than assumed from declaration order, so accessors keep working when the
     * file's column order differs. Every accessor indexes the row through the instance held in the
     * proxy's columnInfo field.
     */
    static final class DeliveryHistoryColumnInfo extends ColumnInfo {
        /**
         * Each index field defaults to 0 until assigned, and index 0 addresses whatever column
         * comes first. Every field must therefore be set in both the schema constructor and
         * copy(ColumnInfo, ColumnInfo), or accessors silently read and write the wrong column.
         */
        long idIndex;
        long createAtIndex;
        long modifyAtIndex;
        long customerFullnameIndex;
        long customerPhoneNumberIndex;
        long customerAvatarIndex;
        long pickUpAddressIndex;
        long pickUpLonIndex;
        long pickUpLatIndex;
        long pickUpNameIndex;
        long dropOffAddressIndex;
        long dropOffLonIndex;
        long dropOffLatIndex;
        long dropOffNameIndex;
        long deliveryStatusIndex;
        long deliveryNoteIndex;
        long promoCodeIndex;
        long paymentMethodIndex;
        long vehicleNameIndex;
        long cityNameIndex;
        long isBookNowIndex;
        long pickUpTimeIndex;
        long commissionFareIndex;
        long driver_bonus_fareIndex;
        long usualFareIndex;
        long finalFareIndex;
        long durationIndex;
        long finishedAtIndex;
        long deliveryBonusIndex;
        long deliveryDistanceIndex;
        long surchargeIndex;
        long vehicleCityIndex;
        long rating_averageIndex;
        long rating_scoreIndex;
        /**
         * Index of the only link column. Accessors reach it with isNullLink, getLink, setLink and
         * nullifyLink instead of the value calls used for the other 35 columns.
         */
        long rentalPackageIndex;
        long vehicleMapIconIndex;

        /**
         * Resolves all indices from the live schema. super(36) sizes the base class for exactly
         * the 36 addColumnDetails calls that follow, so adding or removing a property must change
         * both.
         */
        DeliveryHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(36);
            // The lookup name must match the name that createExpectedObjectSchemaInfo registers
            // and getSimpleClassName returns; all three are the literal DeliveryHistory.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeliveryHistory");
            // Each call returns the native index for the named property in objectSchemaInfo. The
            // 36 calls run in schema order, and the order matters only for readability, since each
            // index comes from its name.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.createAtIndex = addColumnDetails("createAt", objectSchemaInfo);
            this.modifyAtIndex = addColumnDetails("modifyAt", objectSchemaInfo);
            this.customerFullnameIndex = addColumnDetails("customerFullname", objectSchemaInfo);
            this.customerPhoneNumberIndex = addColumnDetails("customerPhoneNumber", objectSchemaInfo);
            this.customerAvatarIndex = addColumnDetails("customerAvatar", objectSchemaInfo);
            this.pickUpAddressIndex = addColumnDetails("pickUpAddress", objectSchemaInfo);
            this.pickUpLonIndex = addColumnDetails("pickUpLon", objectSchemaInfo);
            this.pickUpLatIndex = addColumnDetails("pickUpLat", objectSchemaInfo);
            this.pickUpNameIndex = addColumnDetails("pickUpName", objectSchemaInfo);
            this.dropOffAddressIndex = addColumnDetails("dropOffAddress", objectSchemaInfo);
            this.dropOffLonIndex = addColumnDetails("dropOffLon", objectSchemaInfo);
            this.dropOffLatIndex = addColumnDetails("dropOffLat", objectSchemaInfo);
            this.dropOffNameIndex = addColumnDetails("dropOffName", objectSchemaInfo);
            this.deliveryStatusIndex = addColumnDetails("deliveryStatus", objectSchemaInfo);
            this.deliveryNoteIndex = addColumnDetails("deliveryNote", objectSchemaInfo);
            this.promoCodeIndex = addColumnDetails("promoCode", objectSchemaInfo);
            this.paymentMethodIndex = addColumnDetails("paymentMethod", objectSchemaInfo);
            this.vehicleNameIndex = addColumnDetails("vehicleName", objectSchemaInfo);
            this.cityNameIndex = addColumnDetails("cityName", objectSchemaInfo);
            this.isBookNowIndex = addColumnDetails("isBookNow", objectSchemaInfo);
            this.pickUpTimeIndex = addColumnDetails("pickUpTime", objectSchemaInfo);
            this.commissionFareIndex = addColumnDetails("commissionFare", objectSchemaInfo);
            this.driver_bonus_fareIndex = addColumnDetails("driver_bonus_fare", objectSchemaInfo);
            this.usualFareIndex = addColumnDetails("usualFare", objectSchemaInfo);
            this.finalFareIndex = addColumnDetails("finalFare", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", objectSchemaInfo);
            this.finishedAtIndex = addColumnDetails("finishedAt", objectSchemaInfo);
            this.deliveryBonusIndex = addColumnDetails("deliveryBonus", objectSchemaInfo);
            this.deliveryDistanceIndex = addColumnDetails("deliveryDistance", objectSchemaInfo);
            this.surchargeIndex = addColumnDetails("surcharge", objectSchemaInfo);
            this.vehicleCityIndex = addColumnDetails("vehicleCity", objectSchemaInfo);
            this.rating_averageIndex = addColumnDetails("rating_average", objectSchemaInfo);
            this.rating_scoreIndex = addColumnDetails("rating_score", objectSchemaInfo);
            this.rentalPackageIndex = addColumnDetails("rentalPackage", objectSchemaInfo);
            this.vehicleMapIconIndex = addColumnDetails("vehicleMapIcon", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes src and the mutability flag,
         * then copy(src, this) transfers all 36 indices, so the new instance starts with exactly
         * src's indices.
         */
        DeliveryHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DeliveryHistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeliveryHistoryColumnInfo src = (DeliveryHistoryColumnInfo) rawSrc;
            final DeliveryHistoryColumnInfo dst = (DeliveryHistoryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.createAtIndex = src.createAtIndex;
            dst.modifyAtIndex = src.modifyAtIndex;
            dst.customerFullnameIndex = src.customerFullnameIndex;
            dst.customerPhoneNumberIndex = src.customerPhoneNumberIndex;
            dst.customerAvatarIndex = src.customerAvatarIndex;
            dst.pickUpAddressIndex = src.pickUpAddressIndex;
            dst.pickUpLonIndex = src.pickUpLonIndex;
            dst.pickUpLatIndex = src.pickUpLatIndex;
            dst.pickUpNameIndex = src.pickUpNameIndex;
            dst.dropOffAddressIndex = src.dropOffAddressIndex;
            dst.dropOffLonIndex = src.dropOffLonIndex;
            dst.dropOffLatIndex = src.dropOffLatIndex;
            dst.dropOffNameIndex = src.dropOffNameIndex;
            dst.deliveryStatusIndex = src.deliveryStatusIndex;
            dst.deliveryNoteIndex = src.deliveryNoteIndex;
            dst.promoCodeIndex = src.promoCodeIndex;
            dst.paymentMethodIndex = src.paymentMethodIndex;
            dst.vehicleNameIndex = src.vehicleNameIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.isBookNowIndex = src.isBookNowIndex;
            dst.pickUpTimeIndex = src.pickUpTimeIndex;
            dst.commissionFareIndex = src.commissionFareIndex;
            dst.driver_bonus_fareIndex = src.driver_bonus_fareIndex;
            dst.usualFareIndex = src.usualFareIndex;
            dst.finalFareIndex = src.finalFareIndex;
            dst.durationIndex = src.durationIndex;
            dst.finishedAtIndex = src.finishedAtIndex;
            dst.deliveryBonusIndex = src.deliveryBonusIndex;
            dst.deliveryDistanceIndex = src.deliveryDistanceIndex;
            dst.surchargeIndex = src.surchargeIndex;
            dst.vehicleCityIndex = src.vehicleCityIndex;
            dst.rating_averageIndex = src.rating_averageIndex;
            dst.rating_scoreIndex = src.rating_scoreIndex;
            dst.rentalPackageIndex = src.rentalPackageIndex;
            dst.vehicleMapIconIndex = src.vehicleMapIconIndex;
        }
    }

    /**
     * Built once at class load. Static initialisers run in textual order, so this field is ready
     * before the FIELD_NAMES block runs, and getExpectedObjectSchemaInfo always returns this one
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext and never reassigned afterwards,
     * because that method returns early once proxyState is non-null.
     */
    private DeliveryHistoryColumnInfo columnInfo;
    /**
     * Bundles the Realm, the Row, the accept-default flag and the excluded field names. Every
     * accessor reaches the database only through it, and its isUnderConstruction flag decides
     * which write path the setters take.
     */
    private ProxyState<DeliveryHistory> proxyState;

    /**
     * Package-private, so only code in io.realm creates proxies. The body dereferences proxyState,
     * so realm$injectObjectContext must already have run during construction, with a context set
     * on this thread; the factories here set BaseRealm.objectContext before new and clear it
     * after. Marking construction finished switches the setters from the default-value branch to
     * checked row writes.
     */
    DeliveryHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row held in the thread-local context. The early return makes the
     * method idempotent: a second call keeps the first binding, so a proxy never moves to another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is per thread, so this must run on the thread that called
        // objectContext.set, and before that caller's finally block clears the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info belongs to DeliveryHistory; each caller here
        // passes realm.getSchema().getColumnInfo(DeliveryHistory.class).
        this.columnInfo = (DeliveryHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeliveryHistory>(this);
        // These four copies fix the proxy's Realm, row, default handling and exclusions for its
        // lifetime; none of them is set anywhere else in this class.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. The column is not required, so isNull is checked first and a null
     * cell returns null instead of a boxed number; a stored 42 comes back as Long 42.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // checkIfValid rejects use of a closed Realm, or use from another thread, before the row
        // is read. Every getter, and every setter outside the construction branch, starts this
        // way.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The key is never changed through a proxy. During construction the call returns silently,
     * because the row was already created with its key. After construction it validates the Realm
     * and then always throws RealmException, which is why copy() and update() copy every field
     * except id.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * String getters skip the isNull test the boxed getters need and return getString's result
     * directly, null cells included.
     */
    public String realmGet$createAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createAtIndex);
    }

    /**
     * Two write paths. While the proxy is under construction, the value is treated as a default:
     * it is written through the Table with the row index, or dropped if the context does not
     * accept defaults. After construction the Realm is validated and the value goes through the
     * Row. null becomes an explicit null in both branches, which the nullable STRING column
     * allows.
     */
    public void realmSet$createAt(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy() creates rows with acceptDefaultValue false, so defaults are dropped there and
            // the copied value is the only write; the JSON path passes true, so model defaults do
            // land.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // Uses the table-level setNull with the row index and a trailing true flag,
                // instead of Row.setNull, to mark this as a default-value write.
                proxyState.getRow$realm().getTable().setNull(columnInfo.createAtIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            // Carries the same trailing true flag as the null branch; the insert paths pass false
            // to the matching native calls, for ordinary writes.
            proxyState.getRow$realm().getTable().setString(columnInfo.createAtIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // null clears the cell rather than being rejected, because no STRING column in this schema
        // is required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createAtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createAtIndex, value);
    }

    /**
     * modifyAt, like createAt, pickUpTime and finishedAt, is a STRING column, so time values are
     * stored verbatim with no parsing or format check.
     */
    public String realmGet$modifyAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modifyAtIndex);
    }

    /**
     * Same construction and default split as realmSet$createAt, applied to the modifyAt column;
     * any string is accepted.
     */
    public void realmSet$modifyAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.modifyAtIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.modifyAtIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifyAtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modifyAtIndex, value);
    }

    /**
     * One of the 18 nullable STRING columns; it is read exactly like createAt, with no isNull
     * check.
     */
    public String realmGet$customerFullname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerFullnameIndex);
    }

    /**
     * Construction writes obey the accept-default flag just as realmSet$createAt does; outside
     * construction the value goes to the bound row after validation.
     */
    public void realmSet$customerFullname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.customerFullnameIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.customerFullnameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerFullnameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerFullnameIndex, value);
    }

    /**
     * Stored as STRING, so leading zeros and a leading plus sign survive a round trip that a
     * numeric column would lose.
     */
    public String realmGet$customerPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerPhoneNumberIndex);
    }

    /**
     * Uses the same two-branch write as the other string setters; the number text is not checked
     * for any format.
     */
    public void realmSet$customerPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.customerPhoneNumberIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.customerPhoneNumberIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerPhoneNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerPhoneNumberIndex, value);
    }

    /**
     * Returns the avatar text exactly as it was written; nothing here checks or resolves it.
     */
    public String realmGet$customerAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerAvatarIndex);
    }

    /**
     * Same pattern as the other string setters. An empty string is stored as an empty string and
     * stays distinct from null.
     */
    public void realmSet$customerAvatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.customerAvatarIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.customerAvatarIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerAvatarIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerAvatarIndex, value);
    }

    /**
     * The address text is independent of the pickUpLon and pickUpLat columns, and nothing here
     * keeps the three consistent.
     */
    public String realmGet$pickUpAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pickUpAddressIndex);
    }

    /**
     * Same construction and default split. A null clears only the address and leaves the pickup
     * coordinates untouched.
     */
    public void realmSet$pickUpAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.pickUpAddressIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.pickUpAddressIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pickUpAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pickUpAddressIndex, value);
    }

    /**
     * Double getters test isNull first because getDouble yields a primitive. The cast boxes it, so
     * 106.8 comes back as Double 106.8, and a null cell as null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$pickUpLon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pickUpLonIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.pickUpLonIndex);
    }

    /**
     * value is unboxed for setDouble only after the null test, so a null Double never reaches the
     * unboxing. Otherwise this takes the same two paths as the string setters, using setDouble.
     */
    public void realmSet$pickUpLon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.pickUpLonIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            // Default-value write of the unboxed double, flagged with the trailing true like the
            // string defaults.
            proxyState.getRow$realm().getTable().setDouble(columnInfo.pickUpLonIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pickUpLonIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.pickUpLonIndex, value);
    }

    /**
     * A separate nullable column from pickUpLon, so a row may hold a latitude without a longitude;
     * callers must check each value on its own.
     */
    @SuppressWarnings("cast")
    public Double realmGet$pickUpLat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pickUpLatIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.pickUpLatIndex);
    }

    /**
     * Same as realmSet$pickUpLon, applied to the latitude column. Values are stored as given, with
     * no range check such as -90 to 90.
     */
    public void realmSet$pickUpLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.pickUpLatIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setDouble(columnInfo.pickUpLatIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pickUpLatIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.pickUpLatIndex, value);
    }

    /**
     * Pickup name text, read like pickUpAddress without an isNull test.
     */
    public String realmGet$pickUpName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pickUpNameIndex);
    }

    /**
     * Same two-branch write, on the pickUpName column.
     */
    public void realmSet$pickUpName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.pickUpNameIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.pickUpNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pickUpNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pickUpNameIndex, value);
    }

    /**
     * The drop-off fields mirror the pickup ones column for column, and each is nullable on its
     * own.
     */
    public String realmGet$dropOffAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dropOffAddressIndex);
    }

    /**
     * Same two-branch write. Clearing the address leaves dropOffLon and dropOffLat untouched.
     */
    public void realmSet$dropOffAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.dropOffAddressIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.dropOffAddressIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropOffAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dropOffAddressIndex, value);
    }

    /**
     * Boxed read guarded by isNull. A stored 0.0 is returned as 0.0 rather than null, since only a
     * null cell yields null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$dropOffLon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dropOffLonIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dropOffLonIndex);
    }

    /**
     * Same as realmSet$pickUpLon, applied to the drop-off longitude column.
     */
    public void realmSet$dropOffLon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.dropOffLonIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setDouble(columnInfo.dropOffLonIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropOffLonIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.dropOffLonIndex, value);
    }

    /**
     * Independent of dropOffLon, just as the pickup pair is independent of each other.
     */
    @SuppressWarnings("cast")
    public Double realmGet$dropOffLat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dropOffLatIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dropOffLatIndex);
    }

    /**
     * Stores any double exactly as passed, because no value check is made here; only null takes
     * the separate setNull branch.
     */
    public void realmSet$dropOffLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.dropOffLatIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setDouble(columnInfo.dropOffLatIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropOffLatIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.dropOffLatIndex, value);
    }

    /**
     * Drop-off name text, read directly like the other strings.
     */
    public String realmGet$dropOffName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dropOffNameIndex);
    }

    /**
     * Same two-branch write, on the dropOffName column.
     */
    public void realmSet$dropOffName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.dropOffNameIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.dropOffNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropOffNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dropOffNameIndex, value);
    }

    /**
     * The status is free text in a STRING column, and no fixed set of values is enforced here.
     * Callers comparing it must match the exact spelling and case that was stored.
     */
    public String realmGet$deliveryStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryStatusIndex);
    }

    /**
     * Accepts any string, so an unknown status is stored without complaint.
     */
    public void realmSet$deliveryStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.deliveryStatusIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.deliveryStatusIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryStatusIndex, value);
    }

    /**
     * Note text is returned as stored, with no length limit applied here.
     */
    public String realmGet$deliveryNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryNoteIndex);
    }

    /**
     * Same two-branch write, on the deliveryNote column.
     */
    public void realmSet$deliveryNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.deliveryNoteIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.deliveryNoteIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryNoteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryNoteIndex, value);
    }

    /**
     * null and the empty string are different stored states, so a caller testing for the absence
     * of a code must handle both.
     */
    public String realmGet$promoCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.promoCodeIndex);
    }

    /**
     * Same two-branch write, on the promoCode column.
     */
    public void realmSet$promoCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.promoCodeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.promoCodeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.promoCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.promoCodeIndex, value);
    }

    /**
     * Free text, like deliveryStatus; no enumeration is enforced.
     */
    public String realmGet$paymentMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentMethodIndex);
    }

    /**
     * Same two-branch write, on the paymentMethod column.
     */
    public void realmSet$paymentMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.paymentMethodIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.paymentMethodIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentMethodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentMethodIndex, value);
    }

    /**
     * Vehicle name text, read directly from its column.
     */
    public String realmGet$vehicleName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleNameIndex);
    }

    /**
     * Same two-branch write, on the vehicleName column.
     */
    public void realmSet$vehicleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.vehicleNameIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.vehicleNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vehicleNameIndex, value);
    }

    /**
     * Text name of the city. The separate vehicleCity column is an INTEGER, and nothing here ties
     * the two together.
     */
    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    /**
     * Same two-branch write, on the cityName column.
     */
    public void realmSet$cityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.cityNameIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.cityNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityNameIndex, value);
    }

    /**
     * Has three states: true, false, and null for a null cell. Unboxing the result into a boolean
     * without a null check can therefore throw NullPointerException.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isBookNow() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isBookNowIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBookNowIndex);
    }

    /**
     * setBoolean receives the unboxed value only after the null branch. null is a real stored
     * state here, not a synonym for false.
     */
    public void realmSet$isBookNow(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.isBookNowIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.isBookNowIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isBookNowIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isBookNowIndex, value);
    }

    /**
     * The time is kept as text, so ordering or comparing these values is textual rather than
     * chronological unless the stored format happens to sort that way.
     */
    public String realmGet$pickUpTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pickUpTimeIndex);
    }

    /**
     * Same two-branch write, on the pickUpTime column.
     */
    public void realmSet$pickUpTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.pickUpTimeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.pickUpTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pickUpTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pickUpTimeIndex, value);
    }

    /**
     * Integer columns are stored as 64-bit longs, and the (int) cast narrows on read. A stored
     * 1500 returns 1500, and values written through realmSet$ always fit because that setter takes
     * an Integer.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$commissionFare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.commissionFareIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.commissionFareIndex);
    }

    /**
     * The Integer is widened to long for setLong after the null test, so 1500 is stored as 1500L.
     */
    public void realmSet$commissionFare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.commissionFareIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.commissionFareIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commissionFareIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.commissionFareIndex, value);
    }

    /**
     * Unlike the Integer fare columns, this one is DOUBLE, so a fractional amount such as 12.5 is
     * kept intact.
     */
    @SuppressWarnings("cast")
    public Double realmGet$driver_bonus_fare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.driver_bonus_fareIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.driver_bonus_fareIndex);
    }

    /**
     * Same two-branch write, using setDouble on the driver_bonus_fare column.
     */
    public void realmSet$driver_bonus_fare(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.driver_bonus_fareIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setDouble(columnInfo.driver_bonus_fareIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_bonus_fareIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.driver_bonus_fareIndex, value);
    }

    /**
     * Narrowing read, as in realmGet$commissionFare.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$usualFare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.usualFareIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.usualFareIndex);
    }

    /**
     * Same widening write, as in realmSet$commissionFare.
     */
    public void realmSet$usualFare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.usualFareIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.usualFareIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usualFareIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.usualFareIndex, value);
    }

    /**
     * Nothing here relates finalFare to usualFare, commissionFare or surcharge; each is stored as
     * its own nullable column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$finalFare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.finalFareIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.finalFareIndex);
    }

    /**
     * Same widening write, on the finalFare column.
     */
    public void realmSet$finalFare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.finalFareIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.finalFareIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.finalFareIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.finalFareIndex, value);
    }

    /**
     * Stored as a bare integer; the schema does not record its unit.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.durationIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * Same widening write, on the duration column.
     */
    public void realmSet$duration(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.durationIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.durationIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.durationIndex, value);
    }

    /**
     * A time stored as text, read the same way as createAt.
     */
    public String realmGet$finishedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finishedAtIndex);
    }

    /**
     * Same two-branch write, on the finishedAt column.
     */
    public void realmSet$finishedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.finishedAtIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.finishedAtIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.finishedAtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.finishedAtIndex, value);
    }

    /**
     * Narrowing int read of the deliveryBonus column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$deliveryBonus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryBonusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryBonusIndex);
    }

    /**
     * Same widening write, on the deliveryBonus column.
     */
    public void realmSet$deliveryBonus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.deliveryBonusIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.deliveryBonusIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryBonusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deliveryBonusIndex, value);
    }

    /**
     * DOUBLE read with the isNull guard, so a missing distance comes back as null rather than 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$deliveryDistance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryDistanceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.deliveryDistanceIndex);
    }

    /**
     * Same two-branch write, using setDouble on the deliveryDistance column.
     */
    public void realmSet$deliveryDistance(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.deliveryDistanceIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setDouble(columnInfo.deliveryDistanceIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryDistanceIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.deliveryDistanceIndex, value);
    }

    /**
     * Narrowing int read of the surcharge column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$surcharge() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.surchargeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.surchargeIndex);
    }

    /**
     * Same widening write, on the surcharge column.
     */
    public void realmSet$surcharge(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.surchargeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.surchargeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surchargeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.surchargeIndex, value);
    }

    /**
     * An INTEGER value, not a link, so reading it performs no lookup in another table.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$vehicleCity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.vehicleCityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.vehicleCityIndex);
    }

    /**
     * Same widening write, on the vehicleCity column.
     */
    public void realmSet$vehicleCity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.vehicleCityIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.vehicleCityIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleCityIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.vehicleCityIndex, value);
    }

    /**
     * FLOAT column read through getFloat and boxed. Values that arrive from JSON have already been
     * narrowed from double.
     */
    @SuppressWarnings("cast")
    public Float realmGet$rating_average() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rating_averageIndex)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.rating_averageIndex);
    }

    /**
     * setFloat stores single precision, so 4.7 is kept as 4.6999998 and reads back as Float 4.7.
     */
    public void realmSet$rating_average(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.rating_averageIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setFloat(columnInfo.rating_averageIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rating_averageIndex);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.rating_averageIndex, value);
    }

    /**
     * Boxed single-precision read, guarded by isNull like rating_average.
     */
    @SuppressWarnings("cast")
    public Float realmGet$rating_score() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rating_scoreIndex)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.rating_scoreIndex);
    }

    /**
     * Same single-precision write as realmSet$rating_average, on the rating_score column.
     */
    public void realmSet$rating_score(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.rating_scoreIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setFloat(columnInfo.rating_scoreIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rating_scoreIndex);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.rating_scoreIndex, value);
    }

    /**
     * A null link returns null. Otherwise realm.get builds a RentalPackage proxy for the linked
     * row index, with no excluded fields, on every call, so two reads give two proxy instances for
     * the same row.
     */
    public RentalPackage realmGet$rentalPackage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rentalPackageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RentalPackage.class, proxyState.getRow$realm().getLink(columnInfo.rentalPackageIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is treated as a default. It is skipped when defaults are
     * refused or rentalPackage is excluded; otherwise an unmanaged value is first copied in with
     * copyToRealm and the link is set through the Table. After construction the value goes to
     * checkValidObject and is linked by its row index, with no copyToRealm step on that path.
     */
    public void realmSet$rentalPackage(RentalPackage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds rentalPackage to the exclude list when its JSON
            // has that key, so no default link is written before the parsed value is set.
            if (proxyState.getExcludeFields$realm().contains("rentalPackage")) {
                return;
            }
            // A default built as a plain object has no row yet, so copying it into the Realm gives
            // the link a row to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast assumes this proxy's BaseRealm is a Realm.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rentalPackageIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // A link stores the target's row index, read from the target object's own ProxyState;
            // the trailing true marks it as a default-value write.
            row.getTable().setLink(columnInfo.rentalPackageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // nullifyLink clears only the link; the RentalPackage row itself stays in its table.
            proxyState.getRow$realm().nullifyLink(columnInfo.rentalPackageIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The target must be a managed proxy, because its row index is read through
        // RealmObjectProxy.
        proxyState.getRow$realm().setLink(columnInfo.rentalPackageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The last column in schema order, read like the other strings.
     */
    public String realmGet$vehicleMapIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleMapIconIndex);
    }

    /**
     * Same two-branch write, on the vehicleMapIcon column.
     */
    public void realmSet$vehicleMapIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.vehicleMapIconIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.vehicleMapIconIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleMapIconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vehicleMapIconIndex, value);
    }

    /**
     * Declares the schema this proxy expects: the class name, then 36 properties in the same order
     * as the ColumnInfo fields and FIELD_NAMES. Only id is primary and indexed, and no property is
     * required, so every column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 36 matches the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeliveryHistory", 36, 0);
        // A nullable integer primary key: null is a legal key value, which is why every lookup
        // splits into findFirstNull and a search by long.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("createAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("modifyAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerFullname", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerPhoneNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerAvatar", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pickUpAddress", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pickUpLon", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pickUpLat", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pickUpName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropOffAddress", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropOffLon", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropOffLat", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropOffName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryStatus", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryNote", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("promoCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("paymentMethod", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("vehicleName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("cityName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isBookNow", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pickUpTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("commissionFare", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("driver_bonus_fare", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("usualFare", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("finalFare", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("finishedAt", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryBonus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryDistance", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("surcharge", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("vehicleCity", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("rating_average", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("rating_score", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Link properties take a target class name instead of flags, so RentalPackage must be
        // present in the same schema.
        builder.addPersistedLinkProperty("rentalPackage", RealmFieldType.OBJECT, "RentalPackage");
        builder.addPersistedProperty("vehicleMapIcon", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The built info is what getExpectedObjectSchemaInfo hands out for the rest of the
        // process.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, never a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh indices for the given schema; each call resolves all 36 names again.
     */
    public static DeliveryHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeliveryHistoryColumnInfo(schemaInfo);
    }

    /**
     * Must equal the class name used in the schema builder and in the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "DeliveryHistory";
    }

    /**
     * Property names in schema order. The list is unmodifiable once the static block finishes.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The capacity of 36 matches the entries added below, so the list never grows.
        List<String> fieldNames = new ArrayList<>(36);
        fieldNames.add("id");
        fieldNames.add("createAt");
        fieldNames.add("modifyAt");
        fieldNames.add("customerFullname");
        fieldNames.add("customerPhoneNumber");
        fieldNames.add("customerAvatar");
        fieldNames.add("pickUpAddress");
        fieldNames.add("pickUpLon");
        fieldNames.add("pickUpLat");
        fieldNames.add("pickUpName");
        fieldNames.add("dropOffAddress");
        fieldNames.add("dropOffLon");
        fieldNames.add("dropOffLat");
        fieldNames.add("dropOffName");
        fieldNames.add("deliveryStatus");
        fieldNames.add("deliveryNote");
        fieldNames.add("promoCode");
        fieldNames.add("paymentMethod");
        fieldNames.add("vehicleName");
        fieldNames.add("cityName");
        fieldNames.add("isBookNow");
        fieldNames.add("pickUpTime");
        fieldNames.add("commissionFare");
        fieldNames.add("driver_bonus_fare");
        fieldNames.add("usualFare");
        fieldNames.add("finalFare");
        fieldNames.add("duration");
        fieldNames.add("finishedAt");
        fieldNames.add("deliveryBonus");
        fieldNames.add("deliveryDistance");
        fieldNames.add("surcharge");
        fieldNames.add("vehicleCity");
        fieldNames.add("rating_average");
        fieldNames.add("rating_score");
        fieldNames.add("rentalPackage");
        fieldNames.add("vehicleMapIcon");
        // Wrapping the list makes add or remove on it throw UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Returns the same unmodifiable instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one managed DeliveryHistory from a JSONObject inside the caller's write
     * transaction. Only keys present in json are written: absent keys keep the row's current
     * value, or the model default for a new row, and an explicit JSON null writes null. With
     * update true and no id key at all, isNull also reports true, so an existing null-id row is
     * updated; only when no such row exists does the missing key raise IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static DeliveryHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because rentalPackage is the only field this method can exclude. The list is
        // passed to createObjectInternal and ends up in the new proxy's ProxyState.
        final List<String> excludeFields = new ArrayList<String>(1);
        DeliveryHistory obj = null;
        if (update) {
            Table table = realm.getTable(DeliveryHistory.class);
            // The cast requires the schema's column info for this class to be
            // DeliveryHistoryColumnInfo, which createColumnInfo produces.
            DeliveryHistoryColumnInfo columnInfo = (DeliveryHistoryColumnInfo) realm.getSchema().getColumnInfo(DeliveryHistory.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                // A JSON id of null matches the first row whose key is null, since the key column
                // is nullable.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // A value that cannot be read as a long makes json.getLong throw JSONException
                // before any row is touched.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false for accepting defaults and an empty exclude list mean the matched
                    // row's stored values survive construction untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeliveryHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DeliveryHistoryRealmProxy();
                } finally {
                    // Clearing in finally stops a failed construction from leaving this row in the
                    // thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries rentalPackage, the link is excluded from the default-value
            // write, so it is set only once, from the parsed object below.
            if (json.has("rentalPackage")) {
                excludeFields.add("rentalPackage");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // createObjectInternal with acceptDefaultValue true lets model defaults fill
                    // the fields the JSON does not mention; for example, a JSON holding only an id
                    // yields a row of defaults.
                    obj = (io.realm.DeliveryHistoryRealmProxy) realm.createObjectInternal(DeliveryHistory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.DeliveryHistoryRealmProxy) realm.createObjectInternal(DeliveryHistory.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // A new row cannot be created without a key, so a JSON without id fails here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here the same setters serve both a matched row and a new row. Construction has
        // finished, so each call is a checked write on the row.
        final DeliveryHistoryRealmProxyInterface objProxy = (DeliveryHistoryRealmProxyInterface) obj;
        // Every field follows this pattern: it is skipped when the key is absent, set to null for
        // a JSON null, and otherwise read with the typed getter.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                objProxy.realmSet$createAt(null);
            } else {
                objProxy.realmSet$createAt((String) json.getString("createAt"));
            }
        }
        if (json.has("modifyAt")) {
            if (json.isNull("modifyAt")) {
                objProxy.realmSet$modifyAt(null);
            } else {
                objProxy.realmSet$modifyAt((String) json.getString("modifyAt"));
            }
        }
        if (json.has("customerFullname")) {
            if (json.isNull("customerFullname")) {
                objProxy.realmSet$customerFullname(null);
            } else {
                objProxy.realmSet$customerFullname((String) json.getString("customerFullname"));
            }
        }
        if (json.has("customerPhoneNumber")) {
            if (json.isNull("customerPhoneNumber")) {
                objProxy.realmSet$customerPhoneNumber(null);
            } else {
                objProxy.realmSet$customerPhoneNumber((String) json.getString("customerPhoneNumber"));
            }
        }
        if (json.has("customerAvatar")) {
            if (json.isNull("customerAvatar")) {
                objProxy.realmSet$customerAvatar(null);
            } else {
                objProxy.realmSet$customerAvatar((String) json.getString("customerAvatar"));
            }
        }
        if (json.has("pickUpAddress")) {
            if (json.isNull("pickUpAddress")) {
                objProxy.realmSet$pickUpAddress(null);
            } else {
                objProxy.realmSet$pickUpAddress((String) json.getString("pickUpAddress"));
            }
        }
        if (json.has("pickUpLon")) {
            if (json.isNull("pickUpLon")) {
                objProxy.realmSet$pickUpLon(null);
            } else {
                // getDouble accepts any JSON number, so 106 is stored as 106.0; the result is
                // boxed to Double at the call.
                objProxy.realmSet$pickUpLon((double) json.getDouble("pickUpLon"));
            }
        }
        if (json.has("pickUpLat")) {
            if (json.isNull("pickUpLat")) {
                objProxy.realmSet$pickUpLat(null);
            } else {
                objProxy.realmSet$pickUpLat((double) json.getDouble("pickUpLat"));
            }
        }
        if (json.has("pickUpName")) {
            if (json.isNull("pickUpName")) {
                objProxy.realmSet$pickUpName(null);
            } else {
                objProxy.realmSet$pickUpName((String) json.getString("pickUpName"));
            }
        }
        if (json.has("dropOffAddress")) {
            if (json.isNull("dropOffAddress")) {
                objProxy.realmSet$dropOffAddress(null);
            } else {
                objProxy.realmSet$dropOffAddress((String) json.getString("dropOffAddress"));
            }
        }
        if (json.has("dropOffLon")) {
            if (json.isNull("dropOffLon")) {
                objProxy.realmSet$dropOffLon(null);
            } else {
                objProxy.realmSet$dropOffLon((double) json.getDouble("dropOffLon"));
            }
        }
        if (json.has("dropOffLat")) {
            if (json.isNull("dropOffLat")) {
                objProxy.realmSet$dropOffLat(null);
            } else {
                objProxy.realmSet$dropOffLat((double) json.getDouble("dropOffLat"));
            }
        }
        if (json.has("dropOffName")) {
            if (json.isNull("dropOffName")) {
                objProxy.realmSet$dropOffName(null);
            } else {
                objProxy.realmSet$dropOffName((String) json.getString("dropOffName"));
            }
        }
        if (json.has("deliveryStatus")) {
            if (json.isNull("deliveryStatus")) {
                objProxy.realmSet$deliveryStatus(null);
            } else {
                objProxy.realmSet$deliveryStatus((String) json.getString("deliveryStatus"));
            }
        }
        if (json.has("deliveryNote")) {
            if (json.isNull("deliveryNote")) {
                objProxy.realmSet$deliveryNote(null);
            } else {
                objProxy.realmSet$deliveryNote((String) json.getString("deliveryNote"));
            }
        }
        if (json.has("promoCode")) {
            if (json.isNull("promoCode")) {
                objProxy.realmSet$promoCode(null);
            } else {
                objProxy.realmSet$promoCode((String) json.getString("promoCode"));
            }
        }
        if (json.has("paymentMethod")) {
            if (json.isNull("paymentMethod")) {
                objProxy.realmSet$paymentMethod(null);
            } else {
                objProxy.realmSet$paymentMethod((String) json.getString("paymentMethod"));
            }
        }
        if (json.has("vehicleName")) {
            if (json.isNull("vehicleName")) {
                objProxy.realmSet$vehicleName(null);
            } else {
                objProxy.realmSet$vehicleName((String) json.getString("vehicleName"));
            }
        }
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                objProxy.realmSet$cityName(null);
            } else {
                objProxy.realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("isBookNow")) {
            if (json.isNull("isBookNow")) {
                objProxy.realmSet$isBookNow(null);
            } else {
                // getBoolean's result is boxed to Boolean, so only an explicit JSON null can
                // produce the third, null state.
                objProxy.realmSet$isBookNow((boolean) json.getBoolean("isBookNow"));
            }
        }
        if (json.has("pickUpTime")) {
            if (json.isNull("pickUpTime")) {
                objProxy.realmSet$pickUpTime(null);
            } else {
                objProxy.realmSet$pickUpTime((String) json.getString("pickUpTime"));
            }
        }
        if (json.has("commissionFare")) {
            if (json.isNull("commissionFare")) {
                objProxy.realmSet$commissionFare(null);
            } else {
                // getInt narrows a JSON number to int, so 12.9 is stored as 12 in this INTEGER
                // column.
                objProxy.realmSet$commissionFare((int) json.getInt("commissionFare"));
            }
        }
        if (json.has("driver_bonus_fare")) {
            if (json.isNull("driver_bonus_fare")) {
                objProxy.realmSet$driver_bonus_fare(null);
            } else {
                // This fare is DOUBLE, so 12.9 keeps its fraction, unlike the getInt fields.
                objProxy.realmSet$driver_bonus_fare((double) json.getDouble("driver_bonus_fare"));
            }
        }
        if (json.has("usualFare")) {
            if (json.isNull("usualFare")) {
                objProxy.realmSet$usualFare(null);
            } else {
                objProxy.realmSet$usualFare((int) json.getInt("usualFare"));
            }
        }
        if (json.has("finalFare")) {
            if (json.isNull("finalFare")) {
                objProxy.realmSet$finalFare(null);
            } else {
                objProxy.realmSet$finalFare((int) json.getInt("finalFare"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((int) json.getInt("duration"));
            }
        }
        if (json.has("finishedAt")) {
            if (json.isNull("finishedAt")) {
                objProxy.realmSet$finishedAt(null);
            } else {
                objProxy.realmSet$finishedAt((String) json.getString("finishedAt"));
            }
        }
        if (json.has("deliveryBonus")) {
            if (json.isNull("deliveryBonus")) {
                objProxy.realmSet$deliveryBonus(null);
            } else {
                objProxy.realmSet$deliveryBonus((int) json.getInt("deliveryBonus"));
            }
        }
        if (json.has("deliveryDistance")) {
            if (json.isNull("deliveryDistance")) {
                objProxy.realmSet$deliveryDistance(null);
            } else {
                objProxy.realmSet$deliveryDistance((double) json.getDouble("deliveryDistance"));
            }
        }
        if (json.has("surcharge")) {
            if (json.isNull("surcharge")) {
                objProxy.realmSet$surcharge(null);
            } else {
                objProxy.realmSet$surcharge((int) json.getInt("surcharge"));
            }
        }
        if (json.has("vehicleCity")) {
            if (json.isNull("vehicleCity")) {
                objProxy.realmSet$vehicleCity(null);
            } else {
                objProxy.realmSet$vehicleCity((int) json.getInt("vehicleCity"));
            }
        }
        if (json.has("rating_average")) {
            if (json.isNull("rating_average")) {
                objProxy.realmSet$rating_average(null);
            } else {
                // The (float) cast narrows the double, so 4.7 is stored as the nearest float,
                // which widens back to 4.699999809265137.
                objProxy.realmSet$rating_average((float) json.getDouble("rating_average"));
            }
        }
        if (json.has("rating_score")) {
            if (json.isNull("rating_score")) {
                objProxy.realmSet$rating_score(null);
            } else {
                objProxy.realmSet$rating_score((float) json.getDouble("rating_score"));
            }
        }
        if (json.has("rentalPackage")) {
            if (json.isNull("rentalPackage")) {
                objProxy.realmSet$rentalPackage(null);
            } else {
                // The nested object is created or updated first, using the same update flag, so
                // the returned managed RentalPackage exists before the link is set.
                RentalPackage rentalPackageObj = RentalPackageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rentalPackage"), update);
                objProxy.realmSet$rentalPackage(rentalPackageObj);
            }
        }
        if (json.has("vehicleMapIcon")) {
            if (json.isNull("vehicleMapIcon")) {
                objProxy.realmSet$vehicleMapIcon(null);
            } else {
                objProxy.realmSet$vehicleMapIcon((String) json.getString("vehicleMapIcon"));
            }
        }
        // Returns the managed proxy, either the matched row or the new one.
        return obj;
    }

    /**
     * Parses one JSON object from a streaming reader into an unmanaged DeliveryHistory, then hands
     * it to copyToRealm. Unlike the JSONObject path it takes no update flag, and fields absent
     * from the stream keep the model's defaults on the plain object. Unknown keys are skipped, and
     * the id key must appear, although its value may be null.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DeliveryHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records only that the key was seen, so a null id still counts as present.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so its setters write Java fields and never touch a
        // row.
        final DeliveryHistory obj = new DeliveryHistory();
        final DeliveryHistoryRealmProxyInterface objProxy = (DeliveryHistoryRealmProxyInterface) obj;
        // beginObject requires the reader to be at the start of an object; the loop then consumes
        // name and value pairs until the matching end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes before the read because a JSON null must be consumed with skipValue;
                // nextLong does not accept it.
                if (reader.peek() != JsonToken.NULL) {
                    // This is the unmanaged object's own realmSet$id, not the proxy's, so setting
                    // the key here succeeds and copyToRealm carries it into the new row.
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("createAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createAt(null);
                }
            } else if (name.equals("modifyAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$modifyAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$modifyAt(null);
                }
            } else if (name.equals("customerFullname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerFullname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerFullname(null);
                }
            } else if (name.equals("customerPhoneNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerPhoneNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerPhoneNumber(null);
                }
            } else if (name.equals("customerAvatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerAvatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerAvatar(null);
                }
            } else if (name.equals("pickUpAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pickUpAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pickUpAddress(null);
                }
            } else if (name.equals("pickUpLon")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble reads integers too, so 106 arrives as 106.0.
                    objProxy.realmSet$pickUpLon((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pickUpLon(null);
                }
            } else if (name.equals("pickUpLat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pickUpLat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pickUpLat(null);
                }
            } else if (name.equals("pickUpName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pickUpName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pickUpName(null);
                }
            } else if (name.equals("dropOffAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropOffAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropOffAddress(null);
                }
            } else if (name.equals("dropOffLon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropOffLon((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropOffLon(null);
                }
            } else if (name.equals("dropOffLat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropOffLat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropOffLat(null);
                }
            } else if (name.equals("dropOffName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropOffName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropOffName(null);
                }
            } else if (name.equals("deliveryStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryStatus(null);
                }
            } else if (name.equals("deliveryNote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryNote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryNote(null);
                }
            } else if (name.equals("promoCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$promoCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$promoCode(null);
                }
            } else if (name.equals("paymentMethod")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentMethod((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paymentMethod(null);
                }
            } else if (name.equals("vehicleName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vehicleName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vehicleName(null);
                }
            } else if (name.equals("cityName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cityName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cityName(null);
                }
            } else if (name.equals("isBookNow")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean requires a JSON true or false; a null took the branch below
                    // instead.
                    objProxy.realmSet$isBookNow((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isBookNow(null);
                }
            } else if (name.equals("pickUpTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pickUpTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pickUpTime(null);
                }
            } else if (name.equals("commissionFare")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects a number that is not an exact int, such as 12.5, instead of
                    // truncating it as the JSONObject path does.
                    objProxy.realmSet$commissionFare((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$commissionFare(null);
                }
            } else if (name.equals("driver_bonus_fare")) {
                if (reader.peek() != JsonToken.NULL) {
                    // This fare is read as a double, so a fractional value is accepted here.
                    objProxy.realmSet$driver_bonus_fare((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driver_bonus_fare(null);
                }
            } else if (name.equals("usualFare")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usualFare((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usualFare(null);
                }
            } else if (name.equals("finalFare")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$finalFare((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$finalFare(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("finishedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$finishedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$finishedAt(null);
                }
            } else if (name.equals("deliveryBonus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryBonus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryBonus(null);
                }
            } else if (name.equals("deliveryDistance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryDistance((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryDistance(null);
                }
            } else if (name.equals("surcharge")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$surcharge((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$surcharge(null);
                }
            } else if (name.equals("vehicleCity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vehicleCity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vehicleCity(null);
                }
            } else if (name.equals("rating_average")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Narrowed to float, as in the JSONObject path.
                    objProxy.realmSet$rating_average((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rating_average(null);
                }
            } else if (name.equals("rating_score")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rating_score((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rating_score(null);
                }
            } else if (name.equals("rentalPackage")) {
                // The null check comes first here because the non-null case reads a whole nested
                // object rather than a single value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rentalPackage(null);
                } else {
                    // RentalPackageRealmProxy consumes the entire nested object from the same
                    // reader, so this loop continues at the parent's next key.
                    RentalPackage rentalPackageObj = RentalPackageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rentalPackage(rentalPackageObj);
                }
            } else if (name.equals("vehicleMapIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vehicleMapIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vehicleMapIcon(null);
                }
            } else {
                // Keys outside the schema, such as a misspelled field, are consumed and ignored so
                // that the reader stays aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object, leaving the reader after it for any caller
        // reading a larger document.
        reader.endObject();
        // The check runs only after the whole object has been read, so a missing id is reported
        // after the reader has already consumed the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The copy into the Realm happens last, so a parse failure above leaves no row behind.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying any DeliveryHistory into realm. A proxy already bound to a Realm at
     * the same path is returned unchanged, one bound on another thread is rejected, and a source
     * already in cache returns its earlier copy. With update true, a row whose id matches the
     * source is reused and overwritten through update(); otherwise copy() creates a new row.
     */
    public static DeliveryHistory copyOrUpdate(Realm realm, DeliveryHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose ProxyState has no Realm falls through and is copied like a plain
            // object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread confinement: an object from another thread's Realm instance cannot be
                // read on this thread, so the copy stops before any read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal path means the object already lives in this Realm's file, so it is
                // returned as is, with no copy and no update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the update branch so that a proxy for the matched row can be bound inside
        // try and finally.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this operation, so a
        // source reached twice, for example through two links, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeliveryHistory) cachedRealmObject;
        }

        DeliveryHistory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeliveryHistory.class);
            DeliveryHistoryColumnInfo columnInfo = (DeliveryHistoryColumnInfo) realm.getSchema().getColumnInfo(DeliveryHistory.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // Read through the interface so that this works for both plain and proxy sources.
            Number value = ((DeliveryHistoryRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            // No row has this key, so the method falls back to copy(), which creates one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeliveryHistory.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.DeliveryHistoryRealmProxy();
                    // Cached before update() runs, so recursive copies that reach this source
                    // again get the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and copies each field through the proxy setters.
     * acceptDefaultValue false keeps model defaults from being written during construction, so
     * every column ends up with the source's value, nulls included. The update flag only travels
     * on to the nested rentalPackage copy.
     */
    public static DeliveryHistory copy(Realm realm, DeliveryHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeliveryHistory) cachedRealmObject;
        }

        // The key is passed at creation time because realmSet$id on a finished proxy throws.
        DeliveryHistory realmObject = realm.createObjectInternal(DeliveryHistory.class, ((DeliveryHistoryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation and before the link is followed, so a cycle back to this
        // source resolves to the new row instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        DeliveryHistoryRealmProxyInterface realmObjectSource = (DeliveryHistoryRealmProxyInterface) newObject;
        DeliveryHistoryRealmProxyInterface realmObjectCopy = (DeliveryHistoryRealmProxyInterface) realmObject;

        // Construction is finished, so each of these is a checked write on the new row, and a null
        // source value writes null.
        realmObjectCopy.realmSet$createAt(realmObjectSource.realmGet$createAt());
        realmObjectCopy.realmSet$modifyAt(realmObjectSource.realmGet$modifyAt());
        realmObjectCopy.realmSet$customerFullname(realmObjectSource.realmGet$customerFullname());
        realmObjectCopy.realmSet$customerPhoneNumber(realmObjectSource.realmGet$customerPhoneNumber());
        realmObjectCopy.realmSet$customerAvatar(realmObjectSource.realmGet$customerAvatar());
        realmObjectCopy.realmSet$pickUpAddress(realmObjectSource.realmGet$pickUpAddress());
        realmObjectCopy.realmSet$pickUpLon(realmObjectSource.realmGet$pickUpLon());
        realmObjectCopy.realmSet$pickUpLat(realmObjectSource.realmGet$pickUpLat());
        realmObjectCopy.realmSet$pickUpName(realmObjectSource.realmGet$pickUpName());
        realmObjectCopy.realmSet$dropOffAddress(realmObjectSource.realmGet$dropOffAddress());
        realmObjectCopy.realmSet$dropOffLon(realmObjectSource.realmGet$dropOffLon());
        realmObjectCopy.realmSet$dropOffLat(realmObjectSource.realmGet$dropOffLat());
        realmObjectCopy.realmSet$dropOffName(realmObjectSource.realmGet$dropOffName());
        realmObjectCopy.realmSet$deliveryStatus(realmObjectSource.realmGet$deliveryStatus());
        realmObjectCopy.realmSet$deliveryNote(realmObjectSource.realmGet$deliveryNote());
        realmObjectCopy.realmSet$promoCode(realmObjectSource.realmGet$promoCode());
        realmObjectCopy.realmSet$paymentMethod(realmObjectSource.realmGet$paymentMethod());
        realmObjectCopy.realmSet$vehicleName(realmObjectSource.realmGet$vehicleName());
        realmObjectCopy.realmSet$cityName(realmObjectSource.realmGet$cityName());
        realmObjectCopy.realmSet$isBookNow(realmObjectSource.realmGet$isBookNow());
        realmObjectCopy.realmSet$pickUpTime(realmObjectSource.realmGet$pickUpTime());
        realmObjectCopy.realmSet$commissionFare(realmObjectSource.realmGet$commissionFare());
        realmObjectCopy.realmSet$driver_bonus_fare(realmObjectSource.realmGet$driver_bonus_fare());
        realmObjectCopy.realmSet$usualFare(realmObjectSource.realmGet$usualFare());
        realmObjectCopy.realmSet$finalFare(realmObjectSource.realmGet$finalFare());
        realmObjectCopy.realmSet$duration(realmObjectSource.realmGet$duration());
        realmObjectCopy.realmSet$finishedAt(realmObjectSource.realmGet$finishedAt());
        realmObjectCopy.realmSet$deliveryBonus(realmObjectSource.realmGet$deliveryBonus());
        realmObjectCopy.realmSet$deliveryDistance(realmObjectSource.realmGet$deliveryDistance());
        realmObjectCopy.realmSet$surcharge(realmObjectSource.realmGet$surcharge());
        realmObjectCopy.realmSet$vehicleCity(realmObjectSource.realmGet$vehicleCity());
        realmObjectCopy.realmSet$rating_average(realmObjectSource.realmGet$rating_average());
        realmObjectCopy.realmSet$rating_score(realmObjectSource.realmGet$rating_score());

        // For the link, a null source clears it, a source already copied in this pass reuses its
        // proxy, and anything else goes through RentalPackageRealmProxy.copyOrUpdate with the same
        // update flag and cache.
        RentalPackage rentalPackageObj = realmObjectSource.realmGet$rentalPackage();
        if (rentalPackageObj == null) {
            realmObjectCopy.realmSet$rentalPackage(null);
        } else {
            RentalPackage cacherentalPackage = (RentalPackage) cache.get(rentalPackageObj);
            if (cacherentalPackage != null) {
                realmObjectCopy.realmSet$rentalPackage(cacherentalPackage);
            } else {
                realmObjectCopy.realmSet$rentalPackage(RentalPackageRealmProxy.copyOrUpdate(realm, rentalPackageObj, update, cache));
            }
        }
        // Written after the link, matching schema order; the order has no other effect here.
        realmObjectCopy.realmSet$vehicleMapIcon(realmObjectSource.realmGet$vehicleMapIcon());
        return realmObject;
    }

    /**
     * Writes one object straight into the table with native calls, without building proxies, and
     * returns its row index. A proxy already stored at this Realm's path is not written again; its
     * row index is returned. An existing key goes to the duplicate-key handler, and null fields
     * are skipped, so the new row keeps whatever createRowWithPrimaryKey gave those columns.
     */
    public static long insert(Realm realm, DeliveryHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, this path compares only the Realm path and makes no thread
            // check.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeliveryHistory.class);
        // The native pointer is fetched once and reused by every static Table.native call below.
        long tableNativePtr = table.getNativePtr();
        DeliveryHistoryColumnInfo columnInfo = (DeliveryHistoryColumnInfo) realm.getSchema().getColumnInfo(DeliveryHistory.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DeliveryHistoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // realmGet$id returns a Long, which is auto-unboxed for nativeFindFirstInt; the null
            // case was split off above, so the unboxing never meets null.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step; its index is used for every column
            // write below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
        } else {
            // Reached only when the key already exists; for example, inserting a second object
            // with id 7 ends here instead of writing into the first object's row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link is followed, so a nested insert that reaches this object again
        // reuses rowIndex.
        cache.put(object, rowIndex);
        // Each write passes false as the last flag, making it an ordinary write rather than a
        // default-value write.
        String realmGet$createAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$createAt();
        if (realmGet$createAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
        }
        String realmGet$modifyAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$modifyAt();
        if (realmGet$modifyAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
        }
        String realmGet$customerFullname = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerFullname();
        if (realmGet$customerFullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
        }
        String realmGet$customerPhoneNumber = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerPhoneNumber();
        if (realmGet$customerPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
        }
        String realmGet$customerAvatar = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerAvatar();
        if (realmGet$customerAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
        }
        String realmGet$pickUpAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpAddress();
        if (realmGet$pickUpAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
        }
        Double realmGet$pickUpLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLon();
        if (realmGet$pickUpLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
        }
        Double realmGet$pickUpLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLat();
        if (realmGet$pickUpLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
        }
        String realmGet$pickUpName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpName();
        if (realmGet$pickUpName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
        }
        String realmGet$dropOffAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffAddress();
        if (realmGet$dropOffAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
        }
        Double realmGet$dropOffLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLon();
        if (realmGet$dropOffLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
        }
        Double realmGet$dropOffLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLat();
        if (realmGet$dropOffLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
        }
        String realmGet$dropOffName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffName();
        if (realmGet$dropOffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
        }
        String realmGet$deliveryStatus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
        }
        String realmGet$deliveryNote = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryNote();
        if (realmGet$deliveryNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
        }
        String realmGet$promoCode = ((DeliveryHistoryRealmProxyInterface)object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
        }
        String realmGet$paymentMethod = ((DeliveryHistoryRealmProxyInterface)object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        }
        String realmGet$vehicleName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleName();
        if (realmGet$vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
        }
        String realmGet$cityName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        }
        Boolean realmGet$isBookNow = ((DeliveryHistoryRealmProxyInterface)object).realmGet$isBookNow();
        if (realmGet$isBookNow != null) {
            // A null Boolean skips the write, leaving the new row's cell as created; a non-null
            // value is unboxed for the native call.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
        }
        String realmGet$pickUpTime = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpTime();
        if (realmGet$pickUpTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
        }
        Number realmGet$commissionFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$commissionFare();
        if (realmGet$commissionFare != null) {
            // Integer values arrive as Number and are widened with longValue(), so 1500 becomes
            // 1500L in the INTEGER column.
            Table.nativeSetLong(tableNativePtr, columnInfo.commissionFareIndex, rowIndex, realmGet$commissionFare.longValue(), false);
        }
        Double realmGet$driver_bonus_fare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$driver_bonus_fare();
        if (realmGet$driver_bonus_fare != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.driver_bonus_fareIndex, rowIndex, realmGet$driver_bonus_fare, false);
        }
        Number realmGet$usualFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$usualFare();
        if (realmGet$usualFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
        }
        Number realmGet$finalFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finalFare();
        if (realmGet$finalFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
        }
        Number realmGet$duration = ((DeliveryHistoryRealmProxyInterface)object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
        }
        String realmGet$finishedAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finishedAt();
        if (realmGet$finishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
        }
        Number realmGet$deliveryBonus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryBonus();
        if (realmGet$deliveryBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
        }
        Double realmGet$deliveryDistance = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryDistance();
        if (realmGet$deliveryDistance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
        }
        Number realmGet$surcharge = ((DeliveryHistoryRealmProxyInterface)object).realmGet$surcharge();
        if (realmGet$surcharge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
        }
        Number realmGet$vehicleCity = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleCity();
        if (realmGet$vehicleCity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
        }
        Float realmGet$rating_average = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_average();
        if (realmGet$rating_average != null) {
            // The boxed Float is unboxed for nativeSetFloat only inside the null check.
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
        }
        Float realmGet$rating_score = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_score();
        if (realmGet$rating_score != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
        }

        // A linked RentalPackage reuses the row index recorded in cache, or is inserted first
        // through RentalPackageRealmProxy.insert; a null link is left unset.
        RentalPackage rentalPackageObj = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rentalPackage();
        if (rentalPackageObj != null) {
            Long cacherentalPackage = cache.get(rentalPackageObj);
            if (cacherentalPackage == null) {
                cacherentalPackage = RentalPackageRealmProxy.insert(realm, rentalPackageObj, cache);
            }
            // The link stores the RentalPackage row index obtained above, whether it came from the
            // cache or the nested insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
        }
        String realmGet$vehicleMapIcon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleMapIcon();
        if (realmGet$vehicleMapIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once for the whole
     * iterator. Objects already in cache, including ones repeated in the iterator, are skipped
     * rather than sent to the duplicate-key handler, and a proxy stored at this path is only
     * recorded in cache. Each element is cast to DeliveryHistory, so an element of another model
     * type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeliveryHistory.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryHistoryColumnInfo columnInfo = (DeliveryHistoryColumnInfo) realm.getSchema().getColumnInfo(DeliveryHistory.class);
        long pkColumnIndex = columnInfo.idIndex;
        DeliveryHistory object = null;
        // An empty iterator writes nothing and leaves cache unchanged.
        while (objects.hasNext()) {
            object = (DeliveryHistory) objects.next();
            // The cache test is what lets the same object appear twice in the iterator, or be
            // reached earlier through a link, without a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing row index is recorded so that later links to this object
                        // resolve without an insert.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // The per-object steps match single insert: find by key, create or hand the key to
                // the duplicate handler, cache, then write the non-null fields.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DeliveryHistoryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
                } else {
                    // A key that is already stored, for example from an earlier batch, is handed
                    // to the duplicate-key handler just as in single insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields and link are written, for the same cycle reason as in
                // single insert.
                cache.put(object, rowIndex);
                // Null values are skipped here as well, leaving the created row's cells as they
                // are.
                String realmGet$createAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$createAt();
                if (realmGet$createAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
                }
                String realmGet$modifyAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$modifyAt();
                if (realmGet$modifyAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
                }
                String realmGet$customerFullname = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerFullname();
                if (realmGet$customerFullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
                }
                String realmGet$customerPhoneNumber = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerPhoneNumber();
                if (realmGet$customerPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
                }
                String realmGet$customerAvatar = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerAvatar();
                if (realmGet$customerAvatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
                }
                String realmGet$pickUpAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpAddress();
                if (realmGet$pickUpAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
                }
                Double realmGet$pickUpLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLon();
                if (realmGet$pickUpLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
                }
                Double realmGet$pickUpLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLat();
                if (realmGet$pickUpLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
                }
                String realmGet$pickUpName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpName();
                if (realmGet$pickUpName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
                }
                String realmGet$dropOffAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffAddress();
                if (realmGet$dropOffAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
                }
                Double realmGet$dropOffLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLon();
                if (realmGet$dropOffLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
                }
                Double realmGet$dropOffLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLat();
                if (realmGet$dropOffLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
                }
                String realmGet$dropOffName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffName();
                if (realmGet$dropOffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
                }
                String realmGet$deliveryStatus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
                }
                String realmGet$deliveryNote = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryNote();
                if (realmGet$deliveryNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
                }
                String realmGet$promoCode = ((DeliveryHistoryRealmProxyInterface)object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
                }
                String realmGet$paymentMethod = ((DeliveryHistoryRealmProxyInterface)object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                }
                String realmGet$vehicleName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleName();
                if (realmGet$vehicleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
                }
                String realmGet$cityName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$cityName();
                if (realmGet$cityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
                }
                Boolean realmGet$isBookNow = ((DeliveryHistoryRealmProxyInterface)object).realmGet$isBookNow();
                if (realmGet$isBookNow != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
                }
                String realmGet$pickUpTime = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpTime();
                if (realmGet$pickUpTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
                }
                Number realmGet$commissionFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$commissionFare();
                if (realmGet$commissionFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commissionFareIndex, rowIndex, realmGet$commissionFare.longValue(), false);
                }
                Double realmGet$driver_bonus_fare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$driver_bonus_fare();
                if (realmGet$driver_bonus_fare != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.driver_bonus_fareIndex, rowIndex, realmGet$driver_bonus_fare, false);
                }
                Number realmGet$usualFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$usualFare();
                if (realmGet$usualFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
                }
                Number realmGet$finalFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finalFare();
                if (realmGet$finalFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
                }
                Number realmGet$duration = ((DeliveryHistoryRealmProxyInterface)object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
                }
                String realmGet$finishedAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finishedAt();
                if (realmGet$finishedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
                }
                Number realmGet$deliveryBonus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryBonus();
                if (realmGet$deliveryBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
                }
                Double realmGet$deliveryDistance = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryDistance();
                if (realmGet$deliveryDistance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
                }
                Number realmGet$surcharge = ((DeliveryHistoryRealmProxyInterface)object).realmGet$surcharge();
                if (realmGet$surcharge != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
                }
                Number realmGet$vehicleCity = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleCity();
                if (realmGet$vehicleCity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
                }
                Float realmGet$rating_average = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_average();
                if (realmGet$rating_average != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
                }
                Float realmGet$rating_score = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_score();
                if (realmGet$rating_score != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
                }

                // The link is resolved through the shared cache, so a RentalPackage shared by
                // several objects in the batch is inserted once.
                RentalPackage rentalPackageObj = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rentalPackage();
                if (rentalPackageObj != null) {
                    Long cacherentalPackage = cache.get(rentalPackageObj);
                    if (cacherentalPackage == null) {
                        cacherentalPackage = RentalPackageRealmProxy.insert(realm, rentalPackageObj, cache);
                    }
                    // Here the link is set through the Table object rather than the static
                    // nativeSetLink used in single insert.
                    table.setLink(columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
                }
                String realmGet$vehicleMapIcon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleMapIcon();
                if (realmGet$vehicleMapIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of rejected, and
     * every column is written, nulls included, so no old value survives. For example, a stored row
     * with a promoCode, updated from an object whose promoCode is null, ends with promoCode null.
     */
    public static long insertOrUpdate(Realm realm, DeliveryHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // Setup is the same as in insert: one table lookup, one native pointer and one column-info
        // lookup per call.
        Table table = realm.getTable(DeliveryHistory.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryHistoryColumnInfo columnInfo = (DeliveryHistoryColumnInfo) realm.getSchema().getColumnInfo(DeliveryHistory.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DeliveryHistoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing key creates a row; a match falls through, and the writes below overwrite
        // it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
        }
        // Cached before fields and links are written, so recursive calls resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$createAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$createAt();
        if (realmGet$createAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
        } else {
            // The explicit null write distinguishes this path from insert, where a null value left
            // the cell alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.createAtIndex, rowIndex, false);
        }
        String realmGet$modifyAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$modifyAt();
        if (realmGet$modifyAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, false);
        }
        String realmGet$customerFullname = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerFullname();
        if (realmGet$customerFullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, false);
        }
        String realmGet$customerPhoneNumber = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerPhoneNumber();
        if (realmGet$customerPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, false);
        }
        String realmGet$customerAvatar = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerAvatar();
        if (realmGet$customerAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, false);
        }
        String realmGet$pickUpAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpAddress();
        if (realmGet$pickUpAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, false);
        }
        Double realmGet$pickUpLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLon();
        if (realmGet$pickUpLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, false);
        }
        Double realmGet$pickUpLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLat();
        if (realmGet$pickUpLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, false);
        }
        String realmGet$pickUpName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpName();
        if (realmGet$pickUpName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, false);
        }
        String realmGet$dropOffAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffAddress();
        if (realmGet$dropOffAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, false);
        }
        Double realmGet$dropOffLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLon();
        if (realmGet$dropOffLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, false);
        }
        Double realmGet$dropOffLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLat();
        if (realmGet$dropOffLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, false);
        }
        String realmGet$dropOffName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffName();
        if (realmGet$dropOffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, false);
        }
        String realmGet$deliveryStatus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
        }
        String realmGet$deliveryNote = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryNote();
        if (realmGet$deliveryNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, false);
        }
        String realmGet$promoCode = ((DeliveryHistoryRealmProxyInterface)object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, false);
        }
        String realmGet$paymentMethod = ((DeliveryHistoryRealmProxyInterface)object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
        }
        String realmGet$vehicleName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleName();
        if (realmGet$vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, false);
        }
        String realmGet$cityName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        Boolean realmGet$isBookNow = ((DeliveryHistoryRealmProxyInterface)object).realmGet$isBookNow();
        if (realmGet$isBookNow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
        } else {
            // An unset Boolean becomes a stored null rather than false.
            Table.nativeSetNull(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, false);
        }
        String realmGet$pickUpTime = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpTime();
        if (realmGet$pickUpTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, false);
        }
        Number realmGet$commissionFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$commissionFare();
        if (realmGet$commissionFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.commissionFareIndex, rowIndex, realmGet$commissionFare.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commissionFareIndex, rowIndex, false);
        }
        Double realmGet$driver_bonus_fare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$driver_bonus_fare();
        if (realmGet$driver_bonus_fare != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.driver_bonus_fareIndex, rowIndex, realmGet$driver_bonus_fare, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_bonus_fareIndex, rowIndex, false);
        }
        Number realmGet$usualFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$usualFare();
        if (realmGet$usualFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usualFareIndex, rowIndex, false);
        }
        Number realmGet$finalFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finalFare();
        if (realmGet$finalFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finalFareIndex, rowIndex, false);
        }
        Number realmGet$duration = ((DeliveryHistoryRealmProxyInterface)object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        String realmGet$finishedAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finishedAt();
        if (realmGet$finishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, false);
        }
        Number realmGet$deliveryBonus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryBonus();
        if (realmGet$deliveryBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, false);
        }
        Double realmGet$deliveryDistance = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryDistance();
        if (realmGet$deliveryDistance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, false);
        }
        Number realmGet$surcharge = ((DeliveryHistoryRealmProxyInterface)object).realmGet$surcharge();
        if (realmGet$surcharge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surchargeIndex, rowIndex, false);
        }
        Number realmGet$vehicleCity = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleCity();
        if (realmGet$vehicleCity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, false);
        }
        Float realmGet$rating_average = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_average();
        if (realmGet$rating_average != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, false);
        }
        Float realmGet$rating_score = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_score();
        if (realmGet$rating_score != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, false);
        }

        // The link is either repointed or cleared, so the row never keeps its previous link.
        RentalPackage rentalPackageObj = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rentalPackage();
        if (rentalPackageObj != null) {
            Long cacherentalPackage = cache.get(rentalPackageObj);
            if (cacherentalPackage == null) {
                // The nested object also goes through insertOrUpdate, so it is updated in place
                // when its key exists.
                cacherentalPackage = RentalPackageRealmProxy.insertOrUpdate(realm, rentalPackageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
        } else {
            // Clears a link that the matched row may already hold; on a newly created row the call
            // leaves no link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex);
        }
        String realmGet$vehicleMapIcon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleMapIcon();
        if (realmGet$vehicleMapIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the per-object steps of the single form and the cache and
     * same-path rules of the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeliveryHistory.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryHistoryColumnInfo columnInfo = (DeliveryHistoryColumnInfo) realm.getSchema().getColumnInfo(DeliveryHistory.class);
        long pkColumnIndex = columnInfo.idIndex;
        DeliveryHistory object = null;
        while (objects.hasNext()) {
            object = (DeliveryHistory) objects.next();
            // Objects already handled in this operation, including repeats in the iterator, are
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A proxy already stored at this path is only recorded in cache; its row is
                    // not rewritten from itself.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DeliveryHistoryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
                }
                // An existing key falls through to the field writes, which overwrite that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryHistoryRealmProxyInterface) object).realmGet$id());
                }
                // Recorded before the link is followed so that cycles and shared links resolve to
                // this row.
                cache.put(object, rowIndex);
                // Every column is written, with null values written as explicit nulls, just as in
                // the single insertOrUpdate.
                String realmGet$createAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$createAt();
                if (realmGet$createAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createAtIndex, rowIndex, false);
                }
                String realmGet$modifyAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$modifyAt();
                if (realmGet$modifyAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, false);
                }
                String realmGet$customerFullname = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerFullname();
                if (realmGet$customerFullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, false);
                }
                String realmGet$customerPhoneNumber = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerPhoneNumber();
                if (realmGet$customerPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, false);
                }
                String realmGet$customerAvatar = ((DeliveryHistoryRealmProxyInterface)object).realmGet$customerAvatar();
                if (realmGet$customerAvatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, false);
                }
                String realmGet$pickUpAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpAddress();
                if (realmGet$pickUpAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, false);
                }
                Double realmGet$pickUpLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLon();
                if (realmGet$pickUpLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, false);
                }
                Double realmGet$pickUpLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpLat();
                if (realmGet$pickUpLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, false);
                }
                String realmGet$pickUpName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpName();
                if (realmGet$pickUpName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, false);
                }
                String realmGet$dropOffAddress = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffAddress();
                if (realmGet$dropOffAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, false);
                }
                Double realmGet$dropOffLon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLon();
                if (realmGet$dropOffLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, false);
                }
                Double realmGet$dropOffLat = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffLat();
                if (realmGet$dropOffLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, false);
                }
                String realmGet$dropOffName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$dropOffName();
                if (realmGet$dropOffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, false);
                }
                String realmGet$deliveryStatus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
                }
                String realmGet$deliveryNote = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryNote();
                if (realmGet$deliveryNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, false);
                }
                String realmGet$promoCode = ((DeliveryHistoryRealmProxyInterface)object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, false);
                }
                String realmGet$paymentMethod = ((DeliveryHistoryRealmProxyInterface)object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
                }
                String realmGet$vehicleName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleName();
                if (realmGet$vehicleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, false);
                }
                String realmGet$cityName = ((DeliveryHistoryRealmProxyInterface)object).realmGet$cityName();
                if (realmGet$cityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
                }
                Boolean realmGet$isBookNow = ((DeliveryHistoryRealmProxyInterface)object).realmGet$isBookNow();
                if (realmGet$isBookNow != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, false);
                }
                String realmGet$pickUpTime = ((DeliveryHistoryRealmProxyInterface)object).realmGet$pickUpTime();
                if (realmGet$pickUpTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, false);
                }
                Number realmGet$commissionFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$commissionFare();
                if (realmGet$commissionFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commissionFareIndex, rowIndex, realmGet$commissionFare.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commissionFareIndex, rowIndex, false);
                }
                Double realmGet$driver_bonus_fare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$driver_bonus_fare();
                if (realmGet$driver_bonus_fare != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.driver_bonus_fareIndex, rowIndex, realmGet$driver_bonus_fare, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driver_bonus_fareIndex, rowIndex, false);
                }
                Number realmGet$usualFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$usualFare();
                if (realmGet$usualFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usualFareIndex, rowIndex, false);
                }
                Number realmGet$finalFare = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finalFare();
                if (realmGet$finalFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finalFareIndex, rowIndex, false);
                }
                Number realmGet$duration = ((DeliveryHistoryRealmProxyInterface)object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
                }
                String realmGet$finishedAt = ((DeliveryHistoryRealmProxyInterface)object).realmGet$finishedAt();
                if (realmGet$finishedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, false);
                }
                Number realmGet$deliveryBonus = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryBonus();
                if (realmGet$deliveryBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, false);
                }
                Double realmGet$deliveryDistance = ((DeliveryHistoryRealmProxyInterface)object).realmGet$deliveryDistance();
                if (realmGet$deliveryDistance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, false);
                }
                Number realmGet$surcharge = ((DeliveryHistoryRealmProxyInterface)object).realmGet$surcharge();
                if (realmGet$surcharge != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surchargeIndex, rowIndex, false);
                }
                Number realmGet$vehicleCity = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleCity();
                if (realmGet$vehicleCity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, false);
                }
                Float realmGet$rating_average = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_average();
                if (realmGet$rating_average != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, false);
                }
                Float realmGet$rating_score = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rating_score();
                if (realmGet$rating_score != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, false);
                }

                // A RentalPackage shared across the batch is written once, and later objects reuse
                // its cached row index.
                RentalPackage rentalPackageObj = ((DeliveryHistoryRealmProxyInterface)object).realmGet$rentalPackage();
                if (rentalPackageObj != null) {
                    Long cacherentalPackage = cache.get(rentalPackageObj);
                    if (cacherentalPackage == null) {
                        // Nested objects are upserted with the same cache, so a RentalPackage
                        // already seen in this batch is not written twice.
                        cacherentalPackage = RentalPackageRealmProxy.insertOrUpdate(realm, rentalPackageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
                } else {
                    // Clears any link the matched row held when the source has no RentalPackage.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex);
                }
                String realmGet$vehicleMapIcon = ((DeliveryHistoryRealmProxyInterface)object).realmGet$vehicleMapIcon();
                if (realmGet$vehicleMapIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. cache maps
     * each managed object to its copy and the shallowest depth at which it was reached, so a
     * shared or cyclic RentalPackage is copied once and cycles end. For example, with maxDepth 0
     * the parent is copied at depth 0, the rentalPackage call runs at depth 1, which exceeds 0,
     * and returns null, so the copy has no link.
     */
    public static DeliveryHistory createDetachedCopy(DeliveryHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Both the depth limit and a null source yield null, which is how a null or too-deep link
        // becomes an unset field on the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw cast is needed because the cache is declared with CacheData values of
        // RealmModel.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        DeliveryHistory unmanagedObject;
        if (cachedObject == null) {
            // A fresh plain model object, so its setters write fields and the id can be set.
            unmanagedObject = new DeliveryHistory();
            // Cached before the fields are filled so that a cycle back to this object returns the
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 2 and met again at depth 2 or
                // deeper is returned as is; met at depth 1, it is refilled below.
                return (DeliveryHistory)cachedObject.object;
            }
            // The existing copy is reused and overwritten, so references to it handed out earlier
            // see the deeper copy.
            unmanagedObject = (DeliveryHistory)cachedObject.object;
            // Records the shallower depth so that a later visit at the same depth returns early.
            cachedObject.minDepth = currentDepth;
        }
        DeliveryHistoryRealmProxyInterface unmanagedCopy = (DeliveryHistoryRealmProxyInterface) unmanagedObject;
        DeliveryHistoryRealmProxyInterface realmSource = (DeliveryHistoryRealmProxyInterface) realmObject;
        // These are the unmanaged object's own setters, so id is copied here, unlike in copy() and
        // update().
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$createAt(realmSource.realmGet$createAt());
        unmanagedCopy.realmSet$modifyAt(realmSource.realmGet$modifyAt());
        unmanagedCopy.realmSet$customerFullname(realmSource.realmGet$customerFullname());
        unmanagedCopy.realmSet$customerPhoneNumber(realmSource.realmGet$customerPhoneNumber());
        unmanagedCopy.realmSet$customerAvatar(realmSource.realmGet$customerAvatar());
        unmanagedCopy.realmSet$pickUpAddress(realmSource.realmGet$pickUpAddress());
        unmanagedCopy.realmSet$pickUpLon(realmSource.realmGet$pickUpLon());
        unmanagedCopy.realmSet$pickUpLat(realmSource.realmGet$pickUpLat());
        unmanagedCopy.realmSet$pickUpName(realmSource.realmGet$pickUpName());
        unmanagedCopy.realmSet$dropOffAddress(realmSource.realmGet$dropOffAddress());
        unmanagedCopy.realmSet$dropOffLon(realmSource.realmGet$dropOffLon());
        unmanagedCopy.realmSet$dropOffLat(realmSource.realmGet$dropOffLat());
        unmanagedCopy.realmSet$dropOffName(realmSource.realmGet$dropOffName());
        unmanagedCopy.realmSet$deliveryStatus(realmSource.realmGet$deliveryStatus());
        unmanagedCopy.realmSet$deliveryNote(realmSource.realmGet$deliveryNote());
        unmanagedCopy.realmSet$promoCode(realmSource.realmGet$promoCode());
        unmanagedCopy.realmSet$paymentMethod(realmSource.realmGet$paymentMethod());
        unmanagedCopy.realmSet$vehicleName(realmSource.realmGet$vehicleName());
        unmanagedCopy.realmSet$cityName(realmSource.realmGet$cityName());
        unmanagedCopy.realmSet$isBookNow(realmSource.realmGet$isBookNow());
        unmanagedCopy.realmSet$pickUpTime(realmSource.realmGet$pickUpTime());
        unmanagedCopy.realmSet$commissionFare(realmSource.realmGet$commissionFare());
        unmanagedCopy.realmSet$driver_bonus_fare(realmSource.realmGet$driver_bonus_fare());
        unmanagedCopy.realmSet$usualFare(realmSource.realmGet$usualFare());
        unmanagedCopy.realmSet$finalFare(realmSource.realmGet$finalFare());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$finishedAt(realmSource.realmGet$finishedAt());
        unmanagedCopy.realmSet$deliveryBonus(realmSource.realmGet$deliveryBonus());
        unmanagedCopy.realmSet$deliveryDistance(realmSource.realmGet$deliveryDistance());
        unmanagedCopy.realmSet$surcharge(realmSource.realmGet$surcharge());
        unmanagedCopy.realmSet$vehicleCity(realmSource.realmGet$vehicleCity());
        unmanagedCopy.realmSet$rating_average(realmSource.realmGet$rating_average());
        unmanagedCopy.realmSet$rating_score(realmSource.realmGet$rating_score());

        // Deep copy of rentalPackage
        unmanagedCopy.realmSet$rentalPackage(RentalPackageRealmProxy.createDetachedCopy(realmSource.realmGet$rentalPackage(), currentDepth + 1, maxDepth, cache));
        // Copied after the recursive link call; that call shares the cache and may add entries for
        // the linked object.
        unmanagedCopy.realmSet$vehicleMapIcon(realmSource.realmGet$vehicleMapIcon());

        // The result is detached from the Realm, so later changes to either object do not reach
        // the other.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source's values, nulls included;
     * id is left alone because it already matched. The nested RentalPackage copy passes true for
     * update, matching the only way copyOrUpdate reaches this method.
     */
    static DeliveryHistory update(Realm realm, DeliveryHistory realmObject, DeliveryHistory newObject, Map<RealmModel, RealmObjectProxy> cache) {
        DeliveryHistoryRealmProxyInterface realmObjectTarget = (DeliveryHistoryRealmProxyInterface) realmObject;
        DeliveryHistoryRealmProxyInterface realmObjectSource = (DeliveryHistoryRealmProxyInterface) newObject;
        // Construction of realmObject has finished, so each setter is a checked write on the
        // matched row.
        realmObjectTarget.realmSet$createAt(realmObjectSource.realmGet$createAt());
        realmObjectTarget.realmSet$modifyAt(realmObjectSource.realmGet$modifyAt());
        realmObjectTarget.realmSet$customerFullname(realmObjectSource.realmGet$customerFullname());
        realmObjectTarget.realmSet$customerPhoneNumber(realmObjectSource.realmGet$customerPhoneNumber());
        realmObjectTarget.realmSet$customerAvatar(realmObjectSource.realmGet$customerAvatar());
        realmObjectTarget.realmSet$pickUpAddress(realmObjectSource.realmGet$pickUpAddress());
        realmObjectTarget.realmSet$pickUpLon(realmObjectSource.realmGet$pickUpLon());
        realmObjectTarget.realmSet$pickUpLat(realmObjectSource.realmGet$pickUpLat());
        realmObjectTarget.realmSet$pickUpName(realmObjectSource.realmGet$pickUpName());
        realmObjectTarget.realmSet$dropOffAddress(realmObjectSource.realmGet$dropOffAddress());
        realmObjectTarget.realmSet$dropOffLon(realmObjectSource.realmGet$dropOffLon());
        realmObjectTarget.realmSet$dropOffLat(realmObjectSource.realmGet$dropOffLat());
        realmObjectTarget.realmSet$dropOffName(realmObjectSource.realmGet$dropOffName());
        realmObjectTarget.realmSet$deliveryStatus(realmObjectSource.realmGet$deliveryStatus());
        realmObjectTarget.realmSet$deliveryNote(realmObjectSource.realmGet$deliveryNote());
        realmObjectTarget.realmSet$promoCode(realmObjectSource.realmGet$promoCode());
        realmObjectTarget.realmSet$paymentMethod(realmObjectSource.realmGet$paymentMethod());
        realmObjectTarget.realmSet$vehicleName(realmObjectSource.realmGet$vehicleName());
        realmObjectTarget.realmSet$cityName(realmObjectSource.realmGet$cityName());
        realmObjectTarget.realmSet$isBookNow(realmObjectSource.realmGet$isBookNow());
        realmObjectTarget.realmSet$pickUpTime(realmObjectSource.realmGet$pickUpTime());
        realmObjectTarget.realmSet$commissionFare(realmObjectSource.realmGet$commissionFare());
        realmObjectTarget.realmSet$driver_bonus_fare(realmObjectSource.realmGet$driver_bonus_fare());
        realmObjectTarget.realmSet$usualFare(realmObjectSource.realmGet$usualFare());
        realmObjectTarget.realmSet$finalFare(realmObjectSource.realmGet$finalFare());
        realmObjectTarget.realmSet$duration(realmObjectSource.realmGet$duration());
        realmObjectTarget.realmSet$finishedAt(realmObjectSource.realmGet$finishedAt());
        realmObjectTarget.realmSet$deliveryBonus(realmObjectSource.realmGet$deliveryBonus());
        realmObjectTarget.realmSet$deliveryDistance(realmObjectSource.realmGet$deliveryDistance());
        realmObjectTarget.realmSet$surcharge(realmObjectSource.realmGet$surcharge());
        realmObjectTarget.realmSet$vehicleCity(realmObjectSource.realmGet$vehicleCity());
        realmObjectTarget.realmSet$rating_average(realmObjectSource.realmGet$rating_average());
        realmObjectTarget.realmSet$rating_score(realmObjectSource.realmGet$rating_score());
        // Same three-way link handling as in copy(): clear on null, reuse a cached proxy, or copy
        // or update through RentalPackageRealmProxy.
        RentalPackage rentalPackageObj = realmObjectSource.realmGet$rentalPackage();
        if (rentalPackageObj == null) {
            realmObjectTarget.realmSet$rentalPackage(null);
        } else {
            // A RentalPackage already copied in this operation is linked directly, without another
            // lookup.
            RentalPackage cacherentalPackage = (RentalPackage) cache.get(rentalPackageObj);
            if (cacherentalPackage != null) {
                realmObjectTarget.realmSet$rentalPackage(cacherentalPackage);
            } else {
                // Nested objects are always updated by key here, since this method runs only for
                // update requests.
                realmObjectTarget.realmSet$rentalPackage(RentalPackageRealmProxy.copyOrUpdate(realm, rentalPackageObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$vehicleMapIcon(realmObjectSource.realmGet$vehicleMapIcon());
        // Returns the same managed object it was given, now holding the source's values.
        return realmObject;
    }

    /**
     * Builds a one-line dump of every field in schema order. rentalPackage appears only as its
     * type name or null, so nested objects are never expanded, and an invalid proxy yields fixed
     * text without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first because every getter below would throw on an invalid
        // proxy.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is rendered as a brace pair holding its name and value, separated by commas,
        // inside the outer brackets.
        StringBuilder stringBuilder = new StringBuilder("DeliveryHistory = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // field is read from the row twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt() != null ? realmGet$createAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyAt:");
        stringBuilder.append(realmGet$modifyAt() != null ? realmGet$modifyAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerFullname:");
        stringBuilder.append(realmGet$customerFullname() != null ? realmGet$customerFullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerPhoneNumber:");
        stringBuilder.append(realmGet$customerPhoneNumber() != null ? realmGet$customerPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerAvatar:");
        stringBuilder.append(realmGet$customerAvatar() != null ? realmGet$customerAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickUpAddress:");
        stringBuilder.append(realmGet$pickUpAddress() != null ? realmGet$pickUpAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickUpLon:");
        stringBuilder.append(realmGet$pickUpLon() != null ? realmGet$pickUpLon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickUpLat:");
        stringBuilder.append(realmGet$pickUpLat() != null ? realmGet$pickUpLat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickUpName:");
        stringBuilder.append(realmGet$pickUpName() != null ? realmGet$pickUpName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropOffAddress:");
        stringBuilder.append(realmGet$dropOffAddress() != null ? realmGet$dropOffAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropOffLon:");
        stringBuilder.append(realmGet$dropOffLon() != null ? realmGet$dropOffLon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropOffLat:");
        stringBuilder.append(realmGet$dropOffLat() != null ? realmGet$dropOffLat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropOffName:");
        stringBuilder.append(realmGet$dropOffName() != null ? realmGet$dropOffName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryStatus:");
        stringBuilder.append(realmGet$deliveryStatus() != null ? realmGet$deliveryStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryNote:");
        stringBuilder.append(realmGet$deliveryNote() != null ? realmGet$deliveryNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoCode:");
        stringBuilder.append(realmGet$promoCode() != null ? realmGet$promoCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethod:");
        stringBuilder.append(realmGet$paymentMethod() != null ? realmGet$paymentMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleName:");
        stringBuilder.append(realmGet$vehicleName() != null ? realmGet$vehicleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBookNow:");
        stringBuilder.append(realmGet$isBookNow() != null ? realmGet$isBookNow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickUpTime:");
        stringBuilder.append(realmGet$pickUpTime() != null ? realmGet$pickUpTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commissionFare:");
        stringBuilder.append(realmGet$commissionFare() != null ? realmGet$commissionFare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_bonus_fare:");
        stringBuilder.append(realmGet$driver_bonus_fare() != null ? realmGet$driver_bonus_fare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usualFare:");
        stringBuilder.append(realmGet$usualFare() != null ? realmGet$usualFare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalFare:");
        stringBuilder.append(realmGet$finalFare() != null ? realmGet$finalFare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishedAt:");
        stringBuilder.append(realmGet$finishedAt() != null ? realmGet$finishedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryBonus:");
        stringBuilder.append(realmGet$deliveryBonus() != null ? realmGet$deliveryBonus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryDistance:");
        stringBuilder.append(realmGet$deliveryDistance() != null ? realmGet$deliveryDistance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surcharge:");
        stringBuilder.append(realmGet$surcharge() != null ? realmGet$surcharge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleCity:");
        stringBuilder.append(realmGet$vehicleCity() != null ? realmGet$vehicleCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating_average:");
        stringBuilder.append(realmGet$rating_average() != null ? realmGet$rating_average() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating_score:");
        stringBuilder.append(realmGet$rating_score() != null ? realmGet$rating_score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rentalPackage:");
        // Only the presence of the link is shown, which avoids following links and so cannot loop
        // on cycles.
        stringBuilder.append(realmGet$rentalPackage() != null ? "RentalPackage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleMapIcon:");
        stringBuilder.append(realmGet$vehicleMapIcon() != null ? realmGet$vehicleMapIcon() : "null");
        stringBuilder.append("}");
        // Closes the outer bracket opened with the proxy prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets library code reach the Realm and row behind this proxy; it returns null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the Realm path, the table name and the row index, the same three values equals
     * compares, so two proxies for one row hash alike. For example, for row 5 the last step adds
     * 5, since 5 ^ (5 >>> 32) is 5; the XOR folds the high half of a long index into the int.
     */
    @Override
    public int hashCode() {
        // The proxy must be bound, because proxyState is dereferenced without a null check.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0, matching equals, which treats two null values
        // as equal.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares the identity of the underlying row: same class, same Realm path, same table name
     * and same row index. Field values are not compared, so two rows with identical data are
     * unequal, and a plain DeliveryHistory never equals a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryHistoryRealmProxy aDeliveryHistory = (DeliveryHistoryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeliveryHistory.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeliveryHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The index is compared last, after the path and table have shown that both rows live in
        // the same table.
        if (proxyState.getRow$realm().getIndex() != aDeliveryHistory.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
