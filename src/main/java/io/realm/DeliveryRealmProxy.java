/*
 * Binds the Delivery model to a Realm table: the proxy subclass reads and writes each field in a
 * native row, and static helpers declare the expected schema, resolve column indices and move
 * Delivery data into the Realm from JSON objects, JSON streams, unmanaged instances and bulk
 * inserts. DeliveryColumnInfo holds the 34 column indices used by every accessor and writer. A
 * proxy takes its Realm, row and flags from the thread-local object context, set by callers around
 * construction. Rows are matched by the id primary key, and one linked RentalPackage is delegated
 * to RentalPackageRealmProxy through a shared cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.RentalPackage;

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

public class DeliveryRealmProxy extends Delivery
    implements RealmObjectProxy, DeliveryRealmProxyInterface {

    /**
     * Column indices for the Delivery table, one long per persisted field, resolved by name from
     * the schema so accessors can address cells by index instead of by name. Instances come either
     * from a schema or as a copy of another ColumnInfo, and the copy methods below must transfer
     * every field for a copy to address the same columns.
     */
    static final class DeliveryColumnInfo extends ColumnInfo {
        /**
         * Index of the id primary-key column; the JSON, copy and insert paths all read it to look
         * up an existing row by id before deciding whether to create one.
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
        /**
         * Boolean column index; the matching getter returns a boxed Boolean, so a null cell stays
         * distinguishable from false.
         */
        long isBookNowIndex;
        long pickUpTimeIndex;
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
         * Index of the link column to RentalPackage; it is read with isNullLink and getLink and
         * written with setLink or nullifyLink, never with the scalar setters used for the other
         * indices.
         */
        long rentalPackageIndex;
        long vehicleMapIconIndex;

        /**
         * Builds the index table from the live schema: the 34 passed to the base equals the number
         * of addColumnDetails calls below, one per persisted field, and each returned index is
         * stored in the field of the same name.
         */
        DeliveryColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            // The lookup key is the plain class name, the same string passed to the schema builder
            // and returned by getSimpleClassName; all three must agree for these indices to belong
            // to this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Delivery");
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
         * Copy constructor behind copy(boolean): the base receives the source and the mutability
         * flag, and copy(src, this) then fills in the 34 subclass fields, which the base class
         * knows nothing about.
         */
        DeliveryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index field would keep its default 0, and all accessors on
            // the copy would address one and the same column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new DeliveryColumnInfo carrying this instance's indices; the flag only
            // decides whether the copy is mutable, the index values are identical.
            return new DeliveryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeliveryColumnInfo src = (DeliveryColumnInfo) rawSrc;
            final DeliveryColumnInfo dst = (DeliveryColumnInfo) rawDst;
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
     * Schema this class expects, built once when the class loads. It is initialised before the
     * FIELD_NAMES block runs, which is harmless because createExpectedObjectSchemaInfo does not
     * read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for this instance, copied from the object context in
     * realm$injectObjectContext. It has no initializer, so a value stored during superclass
     * construction is not overwritten when this class's own initializers run.
     */
    private DeliveryColumnInfo columnInfo;
    /**
     * Link to the owning Realm and row. It stays null until realm$injectObjectContext runs, and
     * every accessor, hashCode and equals dereference it, so all of them fail with
     * NullPointerException on an instance that never received a context.
     */
    private ProxyState<Delivery> proxyState;
    /**
     * Persisted field names in schema order, handed out by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the addColumnDetails calls and the schema builder, then
        // wrapped as unmodifiable so every caller of getFieldNames shares one list that none of
        // them can change.
        List<String> fieldNames = new ArrayList<>();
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
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are constructed only from io.realm code such as the JSON and
     * copy helpers below, each of which sets the thread-local object context first and clears it
     * afterwards.
     */
    DeliveryRealmProxy() {
        // proxyState must already be set when this line runs, otherwise it throws
        // NullPointerException. After it, setters stop taking their isUnderConstruction branch,
        // which stores or drops construction-time values, and instead write through the row after
        // a validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from BaseRealm.objectContext, the thread-local context the
     * creating code sets right before it constructs the proxy. The guard makes repeated calls a
     * no-op, so the first context wins even if the thread-local changes later.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // get() reads the context of the current thread, so the object has to be constructed on
        // the same thread that called set() on the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold a DeliveryColumnInfo; column info for another
        // class fails here with ClassCastException instead of silently addressing the wrong
        // columns later.
        this.columnInfo = (DeliveryColumnInfo) context.getColumnInfo();
        // The ProxyState wraps this instance, and the row stored next is whichever row the context
        // pointed at when construction began.
        this.proxyState = new ProxyState<Delivery>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied once here and read by every setter while construction is under way: when false,
        // values assigned during construction are dropped and an existing row keeps its stored
        // cells.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields the caller will set itself after construction; only
        // realmSet$rentalPackage consults this list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the id cell is null, otherwise the stored long boxed as Long. The null
     * test must come first because getLong yields a primitive that cannot represent an absent
     * value.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // checkIfValid throws when this Realm instance can no longer be used, for example after it
        // has been closed, so every accessor starts with it before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction any value, including null,
     * is discarded, because the row was already created with its key; afterwards the call always
     * throws RealmException, even when the value equals the current id.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key.
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after construction; the validity check above runs first, so a closed Realm
        // reports that problem rather than this one.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * String columns return the reference read from the row; the String type can carry null, so
     * unlike the boxed numeric getters there is no separate isNull test.
     */
    @SuppressWarnings("cast")
    public String realmGet$createAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createAtIndex);
    }

    /**
     * Scalar setters all follow this shape. Under construction: drop the value when defaults are
     * not accepted, else write it through the Table with the row's index and a trailing true,
     * using setNull for null. Otherwise: check validity, then setNull or setString on the row
     * itself.
     */
    public void realmSet$createAt(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when the proxy wraps an existing row, as in the update
            // paths below, so a construction-time value cannot overwrite what is stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched once, and its table and index are used for the write; this is the
            // form the construction branch uses for every field.
            final Row row = proxyState.getRow$realm();
            // A null value clears the cell rather than storing anything, which the schema allows
            // because createAt was declared as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.createAtIndex, row.getIndex(), true);
            } else {
                // The trailing true is the difference from the bulk insert paths, which pass false
                // to the same kind of table setter.
                row.getTable().setString(columnInfo.createAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Past construction the Realm must still be usable, and writes to a managed row are only
        // accepted inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // null maps to setNull, so setString below is only ever called with a real string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createAtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createAtIndex, value);
    }

    /**
     * Same string read as createAt, on the modifyAt column; the text is returned exactly as
     * written, no date parsing happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$modifyAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modifyAtIndex);
    }

    /**
     * Same two-phase write as realmSet$createAt, aimed at modifyAtIndex; the JSON, copy and update
     * helpers all reach the row through this method, so a change here affects each of them.
     */
    public void realmSet$modifyAt(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value keeps the stored modifyAt of an existing row intact while its
            // proxy is being constructed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modifyAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.modifyAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        // From here on the object is live, so the write lands in the row immediately and other
        // proxies for the same row read the new value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifyAtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modifyAtIndex, value);
    }

    /**
     * Returns the customerFullname text or null; toString prints the same value, substituting the
     * word null when the cell is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$customerFullname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerFullnameIndex);
    }

    /**
     * Writes customerFullname; under construction the value goes through the Table only when
     * defaults are accepted, as when copy or a JSON import creates a fresh row.
     */
    public void realmSet$customerFullname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row captured here is the one handed over by the object context, the row just
            // created or looked up by id.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerFullnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customerFullnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Any later write must pass the validity check first, so calling this on a proxy whose
        // Realm was closed throws before the cell changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerFullnameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerFullnameIndex, value);
    }

    /**
     * Phone number stored as free text; nothing here validates or normalises it, so the exact
     * string written is what comes back.
     */
    @SuppressWarnings("cast")
    public String realmGet$customerPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerPhoneNumberIndex);
    }

    /**
     * Same write pattern as the other string setters; an empty string is stored as an empty
     * string, only null clears the cell.
     */
    public void realmSet$customerPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Under construction null clears the cell through the Table, matching what setNull
            // does on the row once construction has finished.
            if (value == null) {
                row.getTable().setNull(columnInfo.customerPhoneNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customerPhoneNumberIndex, row.getIndex(), value, true);
            }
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
     * Avatar value stored as plain text in a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$customerAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerAvatarIndex);
    }

    /**
     * Writes customerAvatar; the copy and update helpers pass the source getter's result straight
     * in, so a null on the source clears this cell too.
     */
    public void realmSet$customerAvatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Explicit null is stored as a null cell, not skipped, so update can blank a
            // previously set avatar.
            if (value == null) {
                row.getTable().setNull(columnInfo.customerAvatarIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customerAvatarIndex, row.getIndex(), value, true);
            }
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
     * Pick-up address text, read with the same null-passing getString as the other string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$pickUpAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pickUpAddressIndex);
    }

    /**
     * Writes pickUpAddress with the usual two-phase logic; a value arriving while defaults are
     * rejected is lost without any error.
     */
    public void realmSet$pickUpAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pickUpAddressIndex, row.getIndex(), true);
            } else {
                // Construction-time write through the table, keyed by this proxy's row index so it
                // lands on the row the context supplied.
                row.getTable().setString(columnInfo.pickUpAddressIndex, row.getIndex(), value, true);
            }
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
     * Longitude stored as a nullable double; the boxed Double return type is what lets an absent
     * coordinate come back as null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$pickUpLon() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test runs before getDouble because a primitive double cannot signal a missing
        // value.
        if (proxyState.getRow$realm().isNull(columnInfo.pickUpLonIndex)) {
            return null;
        }
        // The double is boxed to Double; a cell holding 0.0 returns 0.0, not null, because only
        // the isNull test above produces null.
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.pickUpLonIndex);
    }

    /**
     * Double setter: null clears the cell, otherwise the unboxed value is stored, both during
     * construction through the Table and afterwards through the row.
     */
    public void realmSet$pickUpLon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pickUpLonIndex, row.getIndex(), true);
            } else {
                // value is auto-unboxed to a primitive double here; this happens only after the
                // null check above, so no NullPointerException can come from unboxing.
                row.getTable().setDouble(columnInfo.pickUpLonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pickUpLonIndex);
            return;
        }
        // Same unboxing on the live path, again guarded by the preceding null branch.
        proxyState.getRow$realm().setDouble(columnInfo.pickUpLonIndex, value);
    }

    /**
     * Latitude read with the same null-then-double logic as pickUpLon.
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
     * Writes pickUpLat; nothing checks the range, so any double, including values beyond plus or
     * minus 90, is stored as given.
     */
    public void realmSet$pickUpLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pickUpLatIndex, row.getIndex(), true);
            } else {
                // Construction path for a non-null latitude; the unboxed double is written with
                // the trailing default flag set to true.
                row.getTable().setDouble(columnInfo.pickUpLatIndex, row.getIndex(), value, true);
            }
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
     * Pick-up name text, returned as stored or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pickUpName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pickUpNameIndex);
    }

    /**
     * Writes pickUpName using the shared string-setter pattern.
     */
    public void realmSet$pickUpName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pickUpNameIndex, row.getIndex(), true);
            } else {
                // A non-null name written during construction only when the context allowed
                // defaults, as for a newly created row.
                row.getTable().setString(columnInfo.pickUpNameIndex, row.getIndex(), value, true);
            }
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
     * Drop-off address text in a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$dropOffAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dropOffAddressIndex);
    }

    /**
     * Writes dropOffAddress; like its pick-up counterpart, null clears and any other string is
     * stored verbatim.
     */
    public void realmSet$dropOffAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropOffAddressIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the drop-off address to the context's row.
                row.getTable().setString(columnInfo.dropOffAddressIndex, row.getIndex(), value, true);
            }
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
     * Drop-off longitude, null when the cell is null, otherwise the stored double boxed.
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
     * Double setter for dropOffLon, the same logic as realmSet$pickUpLon on a different column
     * index.
     */
    public void realmSet$dropOffLon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropOffLonIndex, row.getIndex(), true);
            } else {
                // Non-null longitude written through the table during construction; unboxing is
                // safe because null took the other branch.
                row.getTable().setDouble(columnInfo.dropOffLonIndex, row.getIndex(), value, true);
            }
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
     * Drop-off latitude read with the isNull guard so an absent value returns null rather than
     * 0.0.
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
     * Writes dropOffLat with the double-setter pattern; no range check is applied.
     */
    public void realmSet$dropOffLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropOffLatIndex, row.getIndex(), true);
            } else {
                // Construction path storing the unboxed latitude on the context's row.
                row.getTable().setDouble(columnInfo.dropOffLatIndex, row.getIndex(), value, true);
            }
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
     * Drop-off name text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$dropOffName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dropOffNameIndex);
    }

    /**
     * Writes dropOffName with the shared string-setter pattern.
     */
    public void realmSet$dropOffName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropOffNameIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null drop-off name.
                row.getTable().setString(columnInfo.dropOffNameIndex, row.getIndex(), value, true);
            }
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
     * Status stored as free text; this class attaches no meaning to particular values and compares
     * none of them.
     */
    @SuppressWarnings("cast")
    public String realmGet$deliveryStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryStatusIndex);
    }

    /**
     * Writes deliveryStatus; any string is accepted, so callers are responsible for using the
     * values the rest of the app expects.
     */
    public void realmSet$deliveryStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryStatusIndex, row.getIndex(), true);
            } else {
                // During construction the status is written only when defaults are accepted; an
                // update-path proxy keeps the stored status until update overwrites it.
                row.getTable().setString(columnInfo.deliveryStatusIndex, row.getIndex(), value, true);
            }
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
     * Note text, returned as stored or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$deliveryNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryNoteIndex);
    }

    /**
     * Writes deliveryNote using the shared string-setter pattern.
     */
    public void realmSet$deliveryNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryNoteIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null note to the context's row.
                row.getTable().setString(columnInfo.deliveryNoteIndex, row.getIndex(), value, true);
            }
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
     * Promo code text in a nullable column; an absent code comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$promoCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.promoCodeIndex);
    }

    /**
     * Writes promoCode; insertOrUpdate and update both pass a null from the source through, which
     * clears a previously stored code.
     */
    public void realmSet$promoCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.promoCodeIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null promo code.
                row.getTable().setString(columnInfo.promoCodeIndex, row.getIndex(), value, true);
            }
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
     * Payment method stored as free text, read back unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$paymentMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentMethodIndex);
    }

    /**
     * Writes paymentMethod using the shared string-setter pattern.
     */
    public void realmSet$paymentMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentMethodIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null payment method.
                row.getTable().setString(columnInfo.paymentMethodIndex, row.getIndex(), value, true);
            }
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
     * Vehicle name text, returned as stored or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$vehicleName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleNameIndex);
    }

    /**
     * Writes vehicleName using the shared string-setter pattern.
     */
    public void realmSet$vehicleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleNameIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null vehicle name.
                row.getTable().setString(columnInfo.vehicleNameIndex, row.getIndex(), value, true);
            }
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
     * City name text, returned as stored or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    /**
     * Writes cityName using the shared string-setter pattern.
     */
    public void realmSet$cityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null city name.
                row.getTable().setString(columnInfo.cityNameIndex, row.getIndex(), value, true);
            }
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
     * Returns null for a null cell, otherwise the stored flag boxed as Boolean, so callers must
     * null-check before unboxing.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isBookNow() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this guard a null cell could not be told apart from false, since getBoolean
        // returns a primitive.
        if (proxyState.getRow$realm().isNull(columnInfo.isBookNowIndex)) {
            return null;
        }
        // The primitive boolean is boxed by the cast; true and false map to Boolean.TRUE and
        // Boolean.FALSE.
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBookNowIndex);
    }

    /**
     * Boolean setter: null clears the cell, a value is unboxed and stored, with the usual
     * construction and live branches.
     */
    public void realmSet$isBookNow(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isBookNowIndex, row.getIndex(), true);
            } else {
                // Unboxing here is safe because the null case was handled just above.
                row.getTable().setBoolean(columnInfo.isBookNowIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isBookNowIndex);
            return;
        }
        // Live write of the unboxed flag to the row.
        proxyState.getRow$realm().setBoolean(columnInfo.isBookNowIndex, value);
    }

    /**
     * Pick-up time kept as text; no parsing or time-zone handling happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$pickUpTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pickUpTimeIndex);
    }

    /**
     * Writes pickUpTime with the shared string-setter pattern; the string is stored exactly as
     * given.
     */
    public void realmSet$pickUpTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pickUpTimeIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null pick-up time.
                row.getTable().setString(columnInfo.pickUpTimeIndex, row.getIndex(), value, true);
            }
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
     * Integer read backed by a 64-bit column: null for a null cell, otherwise the stored long
     * narrowed to int and boxed.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$usualFare() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test must precede getLong, which cannot report a missing value.
        if (proxyState.getRow$realm().isNull(columnInfo.usualFareIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits; values written through realmSet$usualFare always
        // fit, but a stored 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.usualFareIndex);
    }

    /**
     * Integer setter: null clears the cell, otherwise the value is widened to long for the table,
     * since the schema stores it as an INTEGER column.
     */
    public void realmSet$usualFare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usualFareIndex, row.getIndex(), true);
            } else {
                // intValue() unboxes the Integer and it widens to the long the table setter takes,
                // so 250 is stored as 250L.
                row.getTable().setLong(columnInfo.usualFareIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usualFareIndex);
            return;
        }
        // Live write of the widened value; unboxing is guarded by the null branch above.
        proxyState.getRow$realm().setLong(columnInfo.usualFareIndex, value.intValue());
    }

    /**
     * Same narrowed read as usualFare, on the finalFare column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$finalFare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.finalFareIndex)) {
            return null;
        }
        // Narrowing from long to int; only values written outside this class could exceed int
        // range.
        return (int) proxyState.getRow$realm().getLong(columnInfo.finalFareIndex);
    }

    /**
     * Writes finalFare with the integer-setter pattern.
     */
    public void realmSet$finalFare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finalFareIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the widened fare value.
                row.getTable().setLong(columnInfo.finalFareIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.finalFareIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.finalFareIndex, value.intValue());
    }

    /**
     * Duration read as a nullable int over a 64-bit column; no unit conversion is applied.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.durationIndex)) {
            return null;
        }
        // The stored long is narrowed to int before boxing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * Writes duration with the integer-setter pattern; negative values are stored as given.
     */
    public void realmSet$duration(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the widened duration.
                row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.durationIndex, value.intValue());
    }

    /**
     * Finish time kept as text, read back unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$finishedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finishedAtIndex);
    }

    /**
     * Writes finishedAt with the shared string-setter pattern.
     */
    public void realmSet$finishedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finishedAtIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null finish time.
                row.getTable().setString(columnInfo.finishedAtIndex, row.getIndex(), value, true);
            }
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
     * Bonus read as a nullable int, narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$deliveryBonus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryBonusIndex)) {
            return null;
        }
        // Narrowing cast; the boxed Integer is returned.
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryBonusIndex);
    }

    /**
     * Writes deliveryBonus with the integer-setter pattern.
     */
    public void realmSet$deliveryBonus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryBonusIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the widened bonus value.
                row.getTable().setLong(columnInfo.deliveryBonusIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryBonusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deliveryBonusIndex, value.intValue());
    }

    /**
     * Distance read as a nullable double; the unit is whatever the writer used, nothing here
     * converts it.
     */
    @SuppressWarnings("cast")
    public Double realmGet$deliveryDistance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryDistanceIndex)) {
            return null;
        }
        // The primitive double is boxed; 0.0 is returned as 0.0 and only a null cell yields null.
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.deliveryDistanceIndex);
    }

    /**
     * Writes deliveryDistance with the double-setter pattern.
     */
    public void realmSet$deliveryDistance(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryDistanceIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the unboxed distance.
                row.getTable().setDouble(columnInfo.deliveryDistanceIndex, row.getIndex(), value, true);
            }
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
     * Surcharge read as a nullable int, narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$surcharge() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.surchargeIndex)) {
            return null;
        }
        // Narrowing cast before boxing, as in the other integer getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.surchargeIndex);
    }

    /**
     * Writes surcharge with the integer-setter pattern.
     */
    public void realmSet$surcharge(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.surchargeIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the widened surcharge.
                row.getTable().setLong(columnInfo.surchargeIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surchargeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.surchargeIndex, value.intValue());
    }

    /**
     * vehicleCity is an integer column, unlike cityName which is text; it is read as a nullable
     * int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$vehicleCity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.vehicleCityIndex)) {
            return null;
        }
        // Narrowing cast before boxing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.vehicleCityIndex);
    }

    /**
     * Writes vehicleCity with the integer-setter pattern.
     */
    public void realmSet$vehicleCity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleCityIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the widened value.
                row.getTable().setLong(columnInfo.vehicleCityIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleCityIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.vehicleCityIndex, value.intValue());
    }

    /**
     * Float column read: null for a null cell, otherwise the stored 32-bit value boxed as Float.
     */
    @SuppressWarnings("cast")
    public Float realmGet$rating_average() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rating_averageIndex)) {
            return null;
        }
        // Boxing keeps the float exact, so a rating written as 4.5f reads back as 4.5.
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.rating_averageIndex);
    }

    /**
     * Float setter: null clears the cell, otherwise the unboxed float is stored. JSON input is
     * narrowed from double before it gets here, so 4.7 arrives as the nearest float.
     */
    public void realmSet$rating_average(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rating_averageIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the unboxed float with the default flag set.
                row.getTable().setFloat(columnInfo.rating_averageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rating_averageIndex);
            return;
        }
        // Live write; unboxing is safe because null took the early return.
        proxyState.getRow$realm().setFloat(columnInfo.rating_averageIndex, value);
    }

    /**
     * Same float read as rating_average, on the rating_score column.
     */
    @SuppressWarnings("cast")
    public Float realmGet$rating_score() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rating_scoreIndex)) {
            return null;
        }
        // The boxed Float holds exactly the stored 32-bit value.
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.rating_scoreIndex);
    }

    /**
     * Writes rating_score with the float-setter pattern.
     */
    public void realmSet$rating_score(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rating_scoreIndex, row.getIndex(), true);
            } else {
                // Construction-time write of the unboxed score.
                row.getTable().setFloat(columnInfo.rating_scoreIndex, row.getIndex(), value, true);
            }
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
     * Follows the link column: null when no row is linked, otherwise a RentalPackage object for
     * the target row.
     */
    @SuppressWarnings("cast")
    public RentalPackage realmGet$rentalPackage() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is the link equivalent of isNull; getLink on an empty link has no row index
        // to return.
        if (proxyState.getRow$realm().isNullLink(columnInfo.rentalPackageIndex)) {
            return null;
        }
        // getLink yields the target row index in the RentalPackage table, and realm.get wraps that
        // row as a RentalPackage object of this Realm.
        return proxyState.getRealm$realm().get(RentalPackage.class, proxyState.getRow$realm().getLink(columnInfo.rentalPackageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. Under construction it honours acceptDefaultValue and the exclude list, copies
     * an unmanaged target into the Realm, then links or clears. Afterwards it links only objects
     * already in the Realm, since nothing on that path copies an unmanaged one.
     */
    public void realmSet$rentalPackage(RentalPackage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON helper lists rentalPackage here when its input carries that key, so a value
            // assigned during construction is not copied into the Realm only to be replaced a
            // moment later.
            if (proxyState.getExcludeFields$realm().contains("rentalPackage")) {
                return;
            }
            // An unmanaged target has no row yet, so it is copied first and value is replaced by
            // the managed copy whose row index can be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast to Realm is needed because copyToRealm is declared on Realm; the
                // returned object is the managed copy.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            // The row is read after any copy, and the link is written to this proxy's own row, not
            // the target's.
            final Row row = proxyState.getRow$realm();
            // null clears the link rather than pointing it at a row.
            if (value == null) {
                row.nullifyLink(columnInfo.rentalPackageIndex);
            } else {
                // checkValidObject is applied before the target's row index is read, so that index
                // is taken only from an object it accepted.
                proxyState.checkValidObject(value);
                // The link stores the target's row index, taken from the target's own proxy state;
                // the trailing true marks a construction-time write, as in the scalar setters.
                row.getTable().setLink(columnInfo.rentalPackageIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing the link leaves the previously linked RentalPackage row in its table; only the
        // reference from this row is removed.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rentalPackageIndex);
            return;
        } else {
            // Runs only for a non-null value, before the cast below reads its row.
            proxyState.checkValidObject(value);
        }
        // The cast requires value to be a RealmObjectProxy, that is a managed object; an unmanaged
        // RentalPackage is not copied on this path.
        proxyState.getRow$realm().setLink(columnInfo.rentalPackageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Map icon value stored as text, returned as stored or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$vehicleMapIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleMapIconIndex);
    }

    /**
     * Writes vehicleMapIcon with the shared string-setter pattern; it is the last field in schema
     * order.
     */
    public void realmSet$vehicleMapIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleMapIconIndex, row.getIndex(), true);
            } else {
                // Construction-time write of a non-null icon value.
                row.getTable().setString(columnInfo.vehicleMapIconIndex, row.getIndex(), value, true);
            }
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
     * Declares the schema this class needs, property by property, in the same order as FIELD_NAMES
     * and the column info; it runs once, from the static field initializer.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name must match the other lookups, and 34 equals the number of persisted
        // properties added below, counting the link.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Delivery", 34, 0);
        // Per the builder's argument order (name, type, primary key, indexed, required), id is the
        // primary key, indexed and not required, so a null id is storable; that is why realmGet$id
        // can return null and the lookups use findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        // Every other scalar property is neither key, indexed nor required, so each accepts null,
        // which the nullable getters and the setNull calls in insertOrUpdate depend on.
        builder.addPersistedProperty("createAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modifyAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customerFullname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customerPhoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customerAvatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pickUpAddress", RealmFieldType.STRING, false, false, false);
        // Coordinates are DOUBLE columns, matching the Double accessors and nativeSetDouble in the
        // insert paths.
        builder.addPersistedProperty("pickUpLon", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("pickUpLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("pickUpName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dropOffAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dropOffLon", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("dropOffLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("dropOffName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deliveryStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deliveryNote", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("promoCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("paymentMethod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vehicleName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityName", RealmFieldType.STRING, false, false, false);
        // BOOLEAN column behind the Boolean accessors of isBookNow.
        builder.addPersistedProperty("isBookNow", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("pickUpTime", RealmFieldType.STRING, false, false, false);
        // INTEGER columns store 64-bit values; the Integer accessors narrow on read and widen on
        // write.
        builder.addPersistedProperty("usualFare", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("finalFare", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("finishedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deliveryBonus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deliveryDistance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("surcharge", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("vehicleCity", RealmFieldType.INTEGER, false, false, false);
        // FLOAT columns, matching getFloat and setFloat in the accessors and the (float) narrowing
        // in the JSON readers.
        builder.addPersistedProperty("rating_average", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("rating_score", RealmFieldType.FLOAT, false, false, false);
        // A link property takes a target class instead of flags; it points at the RentalPackage
        // table and may be empty, which realmGet$rentalPackage reports as null.
        builder.addPersistedLinkProperty("rentalPackage", RealmFieldType.OBJECT, "RentalPackage");
        builder.addPersistedProperty("vehicleMapIcon", RealmFieldType.STRING, false, false, false);
        // The built schema is the value held by expectedObjectSchemaInfo and returned by
        // getExpectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the schema built at class load; the same instance is handed to every caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info resolved against the given schema; the schema has to contain a Delivery
     * class for the lookups in the constructor to find the columns.
     */
    public static DeliveryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeliveryColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable name list; adding to it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, reuses the row whose id equals the JSON id, wrapping it in a proxy that
     * keeps its stored values; otherwise creates a row keyed by the id. Then each key present in
     * the JSON is written through the live setters: JSON null clears a field, absent keys leave it
     * unchanged, unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static Delivery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because at most one name, rentalPackage, is ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        Delivery obj = null;
        if (update) {
            Table table = realm.getTable(Delivery.class);
            // The primary key's column index comes from the schema's column info, so the lookup
            // matches the table actually opened.
            long pkColumnIndex = ((DeliveryColumnInfo) realm.getSchema().getColumnInfo(Delivery.class)).idIndex;
            // NO_MATCH is the sentinel both find methods return when no row qualifies.
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update true and no id
            // key this looks for a row whose id is null; if one exists it is updated and the
            // missing-key exception further down is never reached.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong coerces a numeric JSON value, so an id given as 7.9 looks up row 7; a
                // non-numeric value throws JSONException.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A match wraps the existing row; with no match obj stays null and a new row is
            // created below.
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is how the constructor learns which row to wrap.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values assigned while the proxy is being
                    // constructed are dropped and the existing row is not overwritten before the
                    // JSON values arrive.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Delivery.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DeliveryRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor does not leave this row in the
                    // context for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row held the id.
        if (obj == null) {
            // Excluding the link keeps construction from copying a default RentalPackage into the
            // Realm when the JSON will supply the link anyway.
            if (json.has("rentalPackage")) {
                excludeFields.add("rentalPackage");
            }
            if (json.has("id")) {
                // An explicit JSON null id creates a row with a null key; a second such row would
                // clash on the primary key.
                if (json.isNull("id")) {
                    // The true lets construction-time values be stored in the new row, and the
                    // JSON values then overwrite those the JSON carries.
                    obj = (io.realm.DeliveryRealmProxy) realm.createObjectInternal(Delivery.class, null, true, excludeFields);
                } else {
                    // createObjectInternal creates the row with this id as its key; the proxy it
                    // returns is past construction, so the setters below write to the row
                    // directly.
                    obj = (io.realm.DeliveryRealmProxy) realm.createObjectInternal(Delivery.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was found and the id key is absent; nothing has
                // been written at this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // has() tests presence and isNull() then separates an explicit null, which clears the
        // cell, from a value, which is stored; each call runs the live setter with its validity
        // check.
        if (json.has("createAt")) {
            // An explicit null clears createAt in the row; leaving the key out keeps the stored
            // value.
            if (json.isNull("createAt")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$createAt(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$createAt((String) json.getString("createAt"));
            }
        }
        // Same presence-then-null handling as createAt; the org.json getString used here also
        // turns a non-string value into text, so 5 is stored as "5".
        if (json.has("modifyAt")) {
            if (json.isNull("modifyAt")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$modifyAt(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$modifyAt((String) json.getString("modifyAt"));
            }
        }
        // Writes customerFullname only when the key is present.
        if (json.has("customerFullname")) {
            if (json.isNull("customerFullname")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$customerFullname(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$customerFullname((String) json.getString("customerFullname"));
            }
        }
        // Phone number taken as a string; a numeric JSON value such as 5551234 would be converted
        // to its text form before storage.
        if (json.has("customerPhoneNumber")) {
            if (json.isNull("customerPhoneNumber")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$customerPhoneNumber(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$customerPhoneNumber((String) json.getString("customerPhoneNumber"));
            }
        }
        // Writes customerAvatar only when the key is present.
        if (json.has("customerAvatar")) {
            if (json.isNull("customerAvatar")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$customerAvatar(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$customerAvatar((String) json.getString("customerAvatar"));
            }
        }
        // Writes pickUpAddress only when the key is present.
        if (json.has("pickUpAddress")) {
            if (json.isNull("pickUpAddress")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpAddress(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpAddress((String) json.getString("pickUpAddress"));
            }
        }
        // getDouble accepts numbers and numeric strings, so "12.5" is stored as 12.5; anything
        // else throws JSONException midway, after earlier fields have already been written.
        if (json.has("pickUpLon")) {
            if (json.isNull("pickUpLon")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLon(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLon((double) json.getDouble("pickUpLon"));
            }
        }
        // Same coercion as pickUpLon for the latitude.
        if (json.has("pickUpLat")) {
            if (json.isNull("pickUpLat")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLat(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLat((double) json.getDouble("pickUpLat"));
            }
        }
        // Writes pickUpName only when the key is present.
        if (json.has("pickUpName")) {
            if (json.isNull("pickUpName")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpName(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpName((String) json.getString("pickUpName"));
            }
        }
        // Writes dropOffAddress only when the key is present.
        if (json.has("dropOffAddress")) {
            if (json.isNull("dropOffAddress")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffAddress(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffAddress((String) json.getString("dropOffAddress"));
            }
        }
        // Drop-off longitude via getDouble, boxed to Double for the setter.
        if (json.has("dropOffLon")) {
            if (json.isNull("dropOffLon")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLon(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLon((double) json.getDouble("dropOffLon"));
            }
        }
        // Drop-off latitude via getDouble, boxed to Double for the setter.
        if (json.has("dropOffLat")) {
            if (json.isNull("dropOffLat")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLat(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLat((double) json.getDouble("dropOffLat"));
            }
        }
        // Writes dropOffName only when the key is present.
        if (json.has("dropOffName")) {
            if (json.isNull("dropOffName")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffName(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$dropOffName((String) json.getString("dropOffName"));
            }
        }
        // Status copied as text; this method does not check it against any fixed set of values.
        if (json.has("deliveryStatus")) {
            if (json.isNull("deliveryStatus")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryStatus(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryStatus((String) json.getString("deliveryStatus"));
            }
        }
        // Writes deliveryNote only when the key is present.
        if (json.has("deliveryNote")) {
            if (json.isNull("deliveryNote")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryNote(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryNote((String) json.getString("deliveryNote"));
            }
        }
        // A null promoCode in the JSON clears a code stored earlier.
        if (json.has("promoCode")) {
            if (json.isNull("promoCode")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$promoCode(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$promoCode((String) json.getString("promoCode"));
            }
        }
        // Writes paymentMethod only when the key is present.
        if (json.has("paymentMethod")) {
            if (json.isNull("paymentMethod")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$paymentMethod(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$paymentMethod((String) json.getString("paymentMethod"));
            }
        }
        // Writes vehicleName only when the key is present.
        if (json.has("vehicleName")) {
            if (json.isNull("vehicleName")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$vehicleName(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$vehicleName((String) json.getString("vehicleName"));
            }
        }
        // Writes cityName only when the key is present.
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$cityName(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$cityName((String) json.getString("cityName"));
            }
        }
        // getBoolean also accepts the strings "true" and "false"; any other value throws
        // JSONException.
        if (json.has("isBookNow")) {
            if (json.isNull("isBookNow")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$isBookNow(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$isBookNow((boolean) json.getBoolean("isBookNow"));
            }
        }
        // Pick-up time stored as the text in the JSON, with no parsing.
        if (json.has("pickUpTime")) {
            if (json.isNull("pickUpTime")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpTime(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$pickUpTime((String) json.getString("pickUpTime"));
            }
        }
        // getInt truncates a fractional number, so 12.9 is stored as 12; the int is boxed and
        // widened to long by the setter.
        if (json.has("usualFare")) {
            if (json.isNull("usualFare")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$usualFare(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$usualFare((int) json.getInt("usualFare"));
            }
        }
        // Same getInt coercion and truncation as usualFare.
        if (json.has("finalFare")) {
            if (json.isNull("finalFare")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$finalFare(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$finalFare((int) json.getInt("finalFare"));
            }
        }
        // Duration via getInt; a fractional JSON value loses its fraction.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$duration(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$duration((int) json.getInt("duration"));
            }
        }
        // Writes finishedAt only when the key is present.
        if (json.has("finishedAt")) {
            if (json.isNull("finishedAt")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$finishedAt(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$finishedAt((String) json.getString("finishedAt"));
            }
        }
        // Bonus via getInt with the same truncation.
        if (json.has("deliveryBonus")) {
            if (json.isNull("deliveryBonus")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryBonus(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryBonus((int) json.getInt("deliveryBonus"));
            }
        }
        // Distance via getDouble, stored without conversion.
        if (json.has("deliveryDistance")) {
            if (json.isNull("deliveryDistance")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryDistance(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$deliveryDistance((double) json.getDouble("deliveryDistance"));
            }
        }
        // Surcharge via getInt with the same truncation.
        if (json.has("surcharge")) {
            if (json.isNull("surcharge")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$surcharge(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$surcharge((int) json.getInt("surcharge"));
            }
        }
        // vehicleCity is numeric here, read with getInt, unlike the text cityName.
        if (json.has("vehicleCity")) {
            if (json.isNull("vehicleCity")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$vehicleCity(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$vehicleCity((int) json.getInt("vehicleCity"));
            }
        }
        // The double from getDouble is narrowed to float, so 4.7 is stored as 4.699999809265137
        // when widened back.
        if (json.has("rating_average")) {
            if (json.isNull("rating_average")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$rating_average(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$rating_average((float) json.getDouble("rating_average"));
            }
        }
        // Same double-to-float narrowing as rating_average.
        if (json.has("rating_score")) {
            if (json.isNull("rating_score")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$rating_score(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$rating_score((float) json.getDouble("rating_score"));
            }
        }
        // JSON null clears the link; a nested object creates or updates a RentalPackage first.
        if (json.has("rentalPackage")) {
            if (json.isNull("rentalPackage")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$rentalPackage(null);
            } else {
                // Recursive: the nested object is created or updated in the same Realm with the
                // same update flag, and the result is linked through the live setter, which needs
                // it to be a managed object.
                RentalPackage rentalPackageObj = RentalPackageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rentalPackage"), update);
                ((DeliveryRealmProxyInterface) obj).realmSet$rentalPackage(rentalPackageObj);
            }
        }
        // Last key handled; keys not listed above are never read.
        if (json.has("vehicleMapIcon")) {
            if (json.isNull("vehicleMapIcon")) {
                ((DeliveryRealmProxyInterface) obj).realmSet$vehicleMapIcon(null);
            } else {
                ((DeliveryRealmProxyInterface) obj).realmSet$vehicleMapIcon((String) json.getString("vehicleMapIcon"));
            }
        }
        // Returns the managed proxy holding every value written above.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged Delivery, in whatever order the
     * keys appear, skipping unknown names. After the object ends it requires that id appeared,
     * then copies the whole object into the Realm with copyToRealm, which creates rather than
     * updates a row.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Delivery createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set on seeing the id key, whether its value is a number or null.
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged, so the setter calls below fill it in memory; nothing reaches
        // the Realm until copyToRealm at the end.
        final Delivery obj = new Delivery();
        // The reader must be positioned at an object's start; otherwise beginObject throws.
        reader.beginObject();
        // Loops until the closing brace of this object, so nested objects handled below must be
        // consumed entirely by their own reader code.
        while (reader.hasNext()) {
            // Names are compared with equals, so key matching is case-sensitive and "ID" falls
            // through to skipValue.
            String name = reader.nextName();
            if (name.equals("id")) {
                // The stream is never at a null id here by default; the token is inspected first
                // because nextLong cannot read JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null must be consumed with skipValue before the loop continues;
                    // otherwise the next nextName would meet the null value and throw
                    // IllegalStateException.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Counts explicit null as present, so only a missing id key fails the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("createAt")) {
                // Null check before the typed read, the pattern every field below repeats.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$createAt(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$createAt((String) reader.nextString());
                }
            } else if (name.equals("modifyAt")) {
                // nextString also accepts a JSON number and returns its text, so 5 is stored as
                // "5".
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before the setter clears the field.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$modifyAt(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$modifyAt((String) reader.nextString());
                }
            } else if (name.equals("customerFullname")) {
                // Each matched field reads exactly one value, keeping the reader aligned with the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for customerFullname.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$customerFullname(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$customerFullname((String) reader.nextString());
                }
            } else if (name.equals("customerPhoneNumber")) {
                // Phone number read with nextString; a JSON number becomes its text form.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for customerPhoneNumber.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$customerPhoneNumber(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$customerPhoneNumber((String) reader.nextString());
                }
            } else if (name.equals("customerAvatar")) {
                // Avatar read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for customerAvatar.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$customerAvatar(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$customerAvatar((String) reader.nextString());
                }
            } else if (name.equals("pickUpAddress")) {
                // Address read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for pickUpAddress.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpAddress(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpAddress((String) reader.nextString());
                }
            } else if (name.equals("pickUpLon")) {
                // nextDouble also parses a string token, so "12.5" becomes 12.5; a non-numeric
                // string throws NumberFormatException.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for pickUpLon.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLon(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLon((double) reader.nextDouble());
                }
            } else if (name.equals("pickUpLat")) {
                // Same nextDouble parsing for pickUpLat.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for pickUpLat.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLat(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpLat((double) reader.nextDouble());
                }
            } else if (name.equals("pickUpName")) {
                // Name read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for pickUpName.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpName(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpName((String) reader.nextString());
                }
            } else if (name.equals("dropOffAddress")) {
                // Drop-off address read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for dropOffAddress.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffAddress(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffAddress((String) reader.nextString());
                }
            } else if (name.equals("dropOffLon")) {
                // Drop-off longitude via nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for dropOffLon.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLon(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLon((double) reader.nextDouble());
                }
            } else if (name.equals("dropOffLat")) {
                // Drop-off latitude via nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for dropOffLat.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLat(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffLat((double) reader.nextDouble());
                }
            } else if (name.equals("dropOffName")) {
                // Drop-off name read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for dropOffName.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffName(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$dropOffName((String) reader.nextString());
                }
            } else if (name.equals("deliveryStatus")) {
                // Status read as text with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for deliveryStatus.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryStatus(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryStatus((String) reader.nextString());
                }
            } else if (name.equals("deliveryNote")) {
                // Note read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for deliveryNote.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryNote(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryNote((String) reader.nextString());
                }
            } else if (name.equals("promoCode")) {
                // Promo code read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for promoCode.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$promoCode(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$promoCode((String) reader.nextString());
                }
            } else if (name.equals("paymentMethod")) {
                // Payment method read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for paymentMethod.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$paymentMethod(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$paymentMethod((String) reader.nextString());
                }
            } else if (name.equals("vehicleName")) {
                // Vehicle name read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for vehicleName.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$vehicleName(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$vehicleName((String) reader.nextString());
                }
            } else if (name.equals("cityName")) {
                // City name read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for cityName.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$cityName(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$cityName((String) reader.nextString());
                }
            } else if (name.equals("isBookNow")) {
                // nextBoolean only accepts a JSON boolean; a string "true" throws
                // IllegalStateException, unlike getBoolean in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for isBookNow.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$isBookNow(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$isBookNow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pickUpTime")) {
                // Pick-up time read as text.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for pickUpTime.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpTime(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$pickUpTime((String) reader.nextString());
                }
            } else if (name.equals("usualFare")) {
                // nextInt parses a string such as "12" but throws NumberFormatException for 12.5,
                // which an int cannot hold exactly; the JSONObject path would truncate it instead.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for usualFare.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$usualFare(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$usualFare((int) reader.nextInt());
                }
            } else if (name.equals("finalFare")) {
                // Same exact-int rule as usualFare.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for finalFare.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$finalFare(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$finalFare((int) reader.nextInt());
                }
            } else if (name.equals("duration")) {
                // Duration via nextInt; fractional values throw rather than truncate.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for duration.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$duration(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$duration((int) reader.nextInt());
                }
            } else if (name.equals("finishedAt")) {
                // Finish time read as text.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for finishedAt.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$finishedAt(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$finishedAt((String) reader.nextString());
                }
            } else if (name.equals("deliveryBonus")) {
                // Bonus via nextInt with the exact-int rule.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for deliveryBonus.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryBonus(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryBonus((int) reader.nextInt());
                }
            } else if (name.equals("deliveryDistance")) {
                // Distance via nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for deliveryDistance.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryDistance(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$deliveryDistance((double) reader.nextDouble());
                }
            } else if (name.equals("surcharge")) {
                // Surcharge via nextInt with the exact-int rule.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for surcharge.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$surcharge(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$surcharge((int) reader.nextInt());
                }
            } else if (name.equals("vehicleCity")) {
                // vehicleCity is read as a number, unlike cityName.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for vehicleCity.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$vehicleCity(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$vehicleCity((int) reader.nextInt());
                }
            } else if (name.equals("rating_average")) {
                // nextDouble then narrowing to float, so 4.7 is kept as the nearest float.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for rating_average.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$rating_average(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$rating_average((float) reader.nextDouble());
                }
            } else if (name.equals("rating_score")) {
                // Same double-to-float narrowing for rating_score.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for rating_score.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$rating_score(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$rating_score((float) reader.nextDouble());
                }
            } else if (name.equals("rentalPackage")) {
                // A nested object is handed to the RentalPackage reader; null clears the link on
                // the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for rentalPackage.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$rentalPackage(null);
                } else {
                    // Consumes the whole nested object from the same reader, so the outer loop
                    // resumes at the next name; the result is stored on obj and reaches the Realm
                    // with it when copyToRealm runs.
                    RentalPackage rentalPackageObj = RentalPackageRealmProxy.createUsingJsonStream(realm, reader);
                    ((DeliveryRealmProxyInterface) obj).realmSet$rentalPackage(rentalPackageObj);
                }
            } else if (name.equals("vehicleMapIcon")) {
                // Icon read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token for vehicleMapIcon.
                    reader.skipValue();
                    ((DeliveryRealmProxyInterface) obj).realmSet$vehicleMapIcon(null);
                } else {
                    ((DeliveryRealmProxyInterface) obj).realmSet$vehicleMapIcon((String) reader.nextString());
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects and
                // arrays, keeping the reader aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is past this object even if the id check below
        // throws.
        reader.endObject();
        // Checked after the full object is read because id may appear after any other key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The copy creates a new row with the read id, copies every field and also brings the
        // unmanaged RentalPackage into the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed Delivery for object in realm. An object already in a Realm at the same
     * path comes back unchanged, one from another thread is rejected, a cached source returns its
     * proxy, and otherwise the id decides between updating an existing row and creating one.
     */
    public static Delivery copyOrUpdate(Realm realm, Delivery object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A non-null Realm in the proxy state means the object is managed; objects managed by
            // a different file on this thread fall through and are copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Proxies cannot cross threads, so a managed object from another thread is
                // rejected before any work is done.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the same Realm, so the object already lives here and no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front; it is only used when an existing row is wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies for this whole operation, so an object reached
        // twice resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Delivery) cachedRealmObject;
        } else {
            Delivery realmObject = null;
            // Starts as the caller's flag and turns false when no row has this id.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Delivery.class);
                long pkColumnIndex = ((DeliveryColumnInfo) realm.getSchema().getColumnInfo(Delivery.class)).idIndex;
                long rowIndex = Table.NO_MATCH;
                // The id is read through the interface so plain and proxy sources work alike; a
                // null id matches the first row whose id is null.
                Number value = ((DeliveryRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                // No existing row, so the copy path below creates one instead of updating.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false keeps the existing row intact while the proxy
                        // is constructed; update() then overwrites every field except id.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Delivery.class), false, Collections.<String> emptyList());
                        // The proxy wraps the found row through the context set just above.
                        realmObject = new io.realm.DeliveryRealmProxy();
                        // Cached before update() runs, so any later reference to the same source
                        // object in this operation reuses this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so the context never leaks to the next object
                        // constructed on this thread.
                        objectContext.clear();
                    }
                }
            }
            // update receives the wrapped row; copy still receives the caller's update flag, which
            // it passes on for the linked RentalPackage.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field through the live setters; a
     * cached source returns its proxy instead. The id is not copied again because the row is
     * created with it.
     */
    public static Delivery copy(Realm realm, Delivery newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A hit means this source was already written during the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Delivery) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Delivery realmObject = realm.createObjectInternal(Delivery.class, ((DeliveryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a reference back to newObject met while
            // copying rentalPackage resolves to this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DeliveryRealmProxyInterface) realmObject).realmSet$createAt(((DeliveryRealmProxyInterface) newObject).realmGet$createAt());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$modifyAt(((DeliveryRealmProxyInterface) newObject).realmGet$modifyAt());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$customerFullname(((DeliveryRealmProxyInterface) newObject).realmGet$customerFullname());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$customerPhoneNumber(((DeliveryRealmProxyInterface) newObject).realmGet$customerPhoneNumber());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$customerAvatar(((DeliveryRealmProxyInterface) newObject).realmGet$customerAvatar());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpAddress(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpAddress());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpLon(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpLon());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpLat(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpLat());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpName(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpName());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffAddress(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffAddress());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffLon(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffLon());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffLat(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffLat());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffName(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffName());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryStatus(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryStatus());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryNote(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryNote());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$promoCode(((DeliveryRealmProxyInterface) newObject).realmGet$promoCode());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$paymentMethod(((DeliveryRealmProxyInterface) newObject).realmGet$paymentMethod());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$vehicleName(((DeliveryRealmProxyInterface) newObject).realmGet$vehicleName());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$cityName(((DeliveryRealmProxyInterface) newObject).realmGet$cityName());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$isBookNow(((DeliveryRealmProxyInterface) newObject).realmGet$isBookNow());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpTime(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpTime());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$usualFare(((DeliveryRealmProxyInterface) newObject).realmGet$usualFare());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$finalFare(((DeliveryRealmProxyInterface) newObject).realmGet$finalFare());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$duration(((DeliveryRealmProxyInterface) newObject).realmGet$duration());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$finishedAt(((DeliveryRealmProxyInterface) newObject).realmGet$finishedAt());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryBonus(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryBonus());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryDistance(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryDistance());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$surcharge(((DeliveryRealmProxyInterface) newObject).realmGet$surcharge());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$vehicleCity(((DeliveryRealmProxyInterface) newObject).realmGet$vehicleCity());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$rating_average(((DeliveryRealmProxyInterface) newObject).realmGet$rating_average());
            ((DeliveryRealmProxyInterface) realmObject).realmSet$rating_score(((DeliveryRealmProxyInterface) newObject).realmGet$rating_score());

            // The link needs its own handling: null clears it, a cached target is reused,
            // otherwise the target is copied or updated first.
            RentalPackage rentalPackageObj = ((DeliveryRealmProxyInterface) newObject).realmGet$rentalPackage();
            if (rentalPackageObj == null) {
                ((DeliveryRealmProxyInterface) realmObject).realmSet$rentalPackage(null);
            } else {
                // The cache holds the RentalPackage proxy if that object was already handled in
                // this operation.
                RentalPackage cachedrentalPackage = (RentalPackage) cache.get(rentalPackageObj);
                if (cachedrentalPackage != null) {
                    ((DeliveryRealmProxyInterface) realmObject).realmSet$rentalPackage(cachedrentalPackage);
                } else {
                    ((DeliveryRealmProxyInterface) realmObject).realmSet$rentalPackage(RentalPackageRealmProxy.copyOrUpdate(realm, rentalPackageObj, update, cache));
                }
            }
            ((DeliveryRealmProxyInterface) realmObject).realmSet$vehicleMapIcon(((DeliveryRealmProxyInterface) newObject).realmGet$vehicleMapIcon());
            // Returns the new managed proxy with every field set.
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table with static native setters, without building a proxy,
     * and returns the row index. An object already managed by this Realm's file is not rewritten.
     * Insert fails on an existing id, and null fields are skipped, leaving those cells as the new
     * row holds them.
     */
    public static long insert(Realm realm, Delivery object, Map<RealmModel,Long> cache) {
        // Same-file check by path only; the row index of the existing managed object is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are fetched per call here; the batch version
        // fetches them once.
        Table table = realm.getTable(Delivery.class);
        // The native pointer addresses the table for the static setters used below.
        long tableNativePtr = table.getNativePtr();
        // The cast requires the schema's column info for Delivery to be this class's type.
        DeliveryColumnInfo columnInfo = (DeliveryColumnInfo) realm.getSchema().getColumnInfo(Delivery.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((DeliveryRealmProxyInterface) object).realmGet$id();
        // A null id looks up the first row with a null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // The id getter is called again and auto-unboxed; the null case went to the other
            // branch.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set; a null id gives a row with a null
            // key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
        } else {
            // Raises an exception for the duplicate id, so writing continues only for a freshly
            // created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields and link are written, so a later object in the same call that
        // refers to this one takes its row index from the cache.
        cache.put(object, rowIndex);
        String realmGet$createAt = ((DeliveryRealmProxyInterface) object).realmGet$createAt();
        // Null values are skipped rather than cleared, which is enough for a brand-new row; the
        // trailing false is the default flag the accessors set to true.
        if (realmGet$createAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
        }
        String realmGet$modifyAt = ((DeliveryRealmProxyInterface) object).realmGet$modifyAt();
        // Same skip-if-null write for modifyAt.
        if (realmGet$modifyAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
        }
        String realmGet$customerFullname = ((DeliveryRealmProxyInterface) object).realmGet$customerFullname();
        // Same skip-if-null write for customerFullname.
        if (realmGet$customerFullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
        }
        String realmGet$customerPhoneNumber = ((DeliveryRealmProxyInterface) object).realmGet$customerPhoneNumber();
        // Same skip-if-null write for customerPhoneNumber.
        if (realmGet$customerPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
        }
        String realmGet$customerAvatar = ((DeliveryRealmProxyInterface) object).realmGet$customerAvatar();
        // Same skip-if-null write for customerAvatar.
        if (realmGet$customerAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
        }
        String realmGet$pickUpAddress = ((DeliveryRealmProxyInterface) object).realmGet$pickUpAddress();
        // Same skip-if-null write for pickUpAddress.
        if (realmGet$pickUpAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
        }
        Double realmGet$pickUpLon = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLon();
        // Double fields use nativeSetDouble; the boxed value is unboxed after the null check.
        if (realmGet$pickUpLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
        }
        Double realmGet$pickUpLat = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLat();
        // Skip-if-null write for pickUpLat.
        if (realmGet$pickUpLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
        }
        String realmGet$pickUpName = ((DeliveryRealmProxyInterface) object).realmGet$pickUpName();
        // Skip-if-null write for pickUpName.
        if (realmGet$pickUpName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
        }
        String realmGet$dropOffAddress = ((DeliveryRealmProxyInterface) object).realmGet$dropOffAddress();
        // Skip-if-null write for dropOffAddress.
        if (realmGet$dropOffAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
        }
        Double realmGet$dropOffLon = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLon();
        // Skip-if-null write for dropOffLon.
        if (realmGet$dropOffLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
        }
        Double realmGet$dropOffLat = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLat();
        // Skip-if-null write for dropOffLat.
        if (realmGet$dropOffLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
        }
        String realmGet$dropOffName = ((DeliveryRealmProxyInterface) object).realmGet$dropOffName();
        // Skip-if-null write for dropOffName.
        if (realmGet$dropOffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
        }
        String realmGet$deliveryStatus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryStatus();
        // Skip-if-null write for deliveryStatus.
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
        }
        String realmGet$deliveryNote = ((DeliveryRealmProxyInterface) object).realmGet$deliveryNote();
        // Skip-if-null write for deliveryNote.
        if (realmGet$deliveryNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
        }
        String realmGet$promoCode = ((DeliveryRealmProxyInterface) object).realmGet$promoCode();
        // Skip-if-null write for promoCode.
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
        }
        String realmGet$paymentMethod = ((DeliveryRealmProxyInterface) object).realmGet$paymentMethod();
        // Skip-if-null write for paymentMethod.
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        }
        String realmGet$vehicleName = ((DeliveryRealmProxyInterface) object).realmGet$vehicleName();
        // Skip-if-null write for vehicleName.
        if (realmGet$vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
        }
        String realmGet$cityName = ((DeliveryRealmProxyInterface) object).realmGet$cityName();
        // Skip-if-null write for cityName.
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        }
        Boolean realmGet$isBookNow = ((DeliveryRealmProxyInterface) object).realmGet$isBookNow();
        // Boolean written with nativeSetBoolean after unboxing.
        if (realmGet$isBookNow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
        }
        String realmGet$pickUpTime = ((DeliveryRealmProxyInterface) object).realmGet$pickUpTime();
        // Skip-if-null write for pickUpTime.
        if (realmGet$pickUpTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
        }
        Integer realmGet$usualFare = ((DeliveryRealmProxyInterface) object).realmGet$usualFare();
        // Integer fields are widened with longValue() for the 64-bit column, so 120 is stored as
        // 120L.
        if (realmGet$usualFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
        }
        Integer realmGet$finalFare = ((DeliveryRealmProxyInterface) object).realmGet$finalFare();
        // Skip-if-null widened write for finalFare.
        if (realmGet$finalFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
        }
        Integer realmGet$duration = ((DeliveryRealmProxyInterface) object).realmGet$duration();
        // Skip-if-null widened write for duration.
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
        }
        String realmGet$finishedAt = ((DeliveryRealmProxyInterface) object).realmGet$finishedAt();
        // Skip-if-null write for finishedAt.
        if (realmGet$finishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
        }
        Integer realmGet$deliveryBonus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryBonus();
        // Skip-if-null widened write for deliveryBonus.
        if (realmGet$deliveryBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
        }
        Double realmGet$deliveryDistance = ((DeliveryRealmProxyInterface) object).realmGet$deliveryDistance();
        // Skip-if-null write for deliveryDistance.
        if (realmGet$deliveryDistance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
        }
        Integer realmGet$surcharge = ((DeliveryRealmProxyInterface) object).realmGet$surcharge();
        // Skip-if-null widened write for surcharge.
        if (realmGet$surcharge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
        }
        Integer realmGet$vehicleCity = ((DeliveryRealmProxyInterface) object).realmGet$vehicleCity();
        // Skip-if-null widened write for vehicleCity.
        if (realmGet$vehicleCity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
        }
        Float realmGet$rating_average = ((DeliveryRealmProxyInterface) object).realmGet$rating_average();
        // Float fields use nativeSetFloat after unboxing.
        if (realmGet$rating_average != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
        }
        Float realmGet$rating_score = ((DeliveryRealmProxyInterface) object).realmGet$rating_score();
        // Skip-if-null write for rating_score.
        if (realmGet$rating_score != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
        }

        // The link is written only when a target exists; a null target leaves the new row's link
        // empty.
        RentalPackage rentalPackageObj = ((DeliveryRealmProxyInterface) object).realmGet$rentalPackage();
        if (rentalPackageObj != null) {
            // A cached entry is the row index of a RentalPackage already inserted in this
            // operation.
            Long cacherentalPackage = cache.get(rentalPackageObj);
            if (cacherentalPackage == null) {
                // Otherwise the target is inserted first, so its row index exists before the link
                // points to it; that insert also fills the cache.
                cacherentalPackage = RentalPackageRealmProxy.insert(realm, rentalPackageObj, cache);
            }
            // Stores the target's row index in the link column.
            Table.nativeSetLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
        }
        // Skip-if-null write for vehicleMapIcon, the last field.
        String realmGet$vehicleMapIcon = ((DeliveryRealmProxyInterface) object).realmGet$vehicleMapIcon();
        if (realmGet$vehicleMapIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
        }
        // The row index, new or existing, is what callers and the cache use to link other objects
        // to this one.
        return rowIndex;
    }

    /**
     * Batch insert: table, pointer and column info are resolved once, then each object is written
     * as in the single-object insert. Objects already in the cache are skipped, so one appearing
     * twice is written once, and an existing id still fails the whole call midway.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Delivery.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryColumnInfo columnInfo = (DeliveryColumnInfo) realm.getSchema().getColumnInfo(Delivery.class);
        long pkColumnIndex = columnInfo.idIndex;
        Delivery object = null;
        // Each element is processed fully, link included, before the next one is read.
        while (objects.hasNext()) {
            // Unchecked cast; an element of another model class throws ClassCastException.
            object = (Delivery) objects.next();
            // Skips objects handled earlier in this batch or while inserting a linked object.
            if(!cache.containsKey(object)) {
                // A managed object of the same file is recorded with its row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Skips to the next element without touching the table.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((DeliveryRealmProxyInterface) object).realmGet$id();
                // A null id looks up the first row with a null key.
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
                }
                // A new row is created only when the id is free.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id raises an exception here, leaving earlier elements written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields, so later elements and linked objects can resolve this
                // one.
                cache.put(object, rowIndex);
                String realmGet$createAt = ((DeliveryRealmProxyInterface) object).realmGet$createAt();
                // Fields follow the same skip-if-null writes as the single-object insert.
                if (realmGet$createAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
                }
                String realmGet$modifyAt = ((DeliveryRealmProxyInterface) object).realmGet$modifyAt();
                if (realmGet$modifyAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
                }
                String realmGet$customerFullname = ((DeliveryRealmProxyInterface) object).realmGet$customerFullname();
                if (realmGet$customerFullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
                }
                String realmGet$customerPhoneNumber = ((DeliveryRealmProxyInterface) object).realmGet$customerPhoneNumber();
                if (realmGet$customerPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
                }
                String realmGet$customerAvatar = ((DeliveryRealmProxyInterface) object).realmGet$customerAvatar();
                if (realmGet$customerAvatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
                }
                String realmGet$pickUpAddress = ((DeliveryRealmProxyInterface) object).realmGet$pickUpAddress();
                if (realmGet$pickUpAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
                }
                Double realmGet$pickUpLon = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLon();
                if (realmGet$pickUpLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
                }
                Double realmGet$pickUpLat = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLat();
                if (realmGet$pickUpLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
                }
                String realmGet$pickUpName = ((DeliveryRealmProxyInterface) object).realmGet$pickUpName();
                if (realmGet$pickUpName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
                }
                String realmGet$dropOffAddress = ((DeliveryRealmProxyInterface) object).realmGet$dropOffAddress();
                if (realmGet$dropOffAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
                }
                Double realmGet$dropOffLon = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLon();
                if (realmGet$dropOffLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
                }
                Double realmGet$dropOffLat = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLat();
                if (realmGet$dropOffLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
                }
                String realmGet$dropOffName = ((DeliveryRealmProxyInterface) object).realmGet$dropOffName();
                if (realmGet$dropOffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
                }
                String realmGet$deliveryStatus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
                }
                String realmGet$deliveryNote = ((DeliveryRealmProxyInterface) object).realmGet$deliveryNote();
                if (realmGet$deliveryNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
                }
                String realmGet$promoCode = ((DeliveryRealmProxyInterface) object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
                }
                String realmGet$paymentMethod = ((DeliveryRealmProxyInterface) object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                }
                String realmGet$vehicleName = ((DeliveryRealmProxyInterface) object).realmGet$vehicleName();
                if (realmGet$vehicleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
                }
                String realmGet$cityName = ((DeliveryRealmProxyInterface) object).realmGet$cityName();
                if (realmGet$cityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
                }
                Boolean realmGet$isBookNow = ((DeliveryRealmProxyInterface) object).realmGet$isBookNow();
                if (realmGet$isBookNow != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
                }
                String realmGet$pickUpTime = ((DeliveryRealmProxyInterface) object).realmGet$pickUpTime();
                if (realmGet$pickUpTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
                }
                Integer realmGet$usualFare = ((DeliveryRealmProxyInterface) object).realmGet$usualFare();
                if (realmGet$usualFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
                }
                Integer realmGet$finalFare = ((DeliveryRealmProxyInterface) object).realmGet$finalFare();
                if (realmGet$finalFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
                }
                Integer realmGet$duration = ((DeliveryRealmProxyInterface) object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
                }
                String realmGet$finishedAt = ((DeliveryRealmProxyInterface) object).realmGet$finishedAt();
                if (realmGet$finishedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
                }
                Integer realmGet$deliveryBonus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryBonus();
                if (realmGet$deliveryBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
                }
                Double realmGet$deliveryDistance = ((DeliveryRealmProxyInterface) object).realmGet$deliveryDistance();
                if (realmGet$deliveryDistance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
                }
                Integer realmGet$surcharge = ((DeliveryRealmProxyInterface) object).realmGet$surcharge();
                if (realmGet$surcharge != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
                }
                Integer realmGet$vehicleCity = ((DeliveryRealmProxyInterface) object).realmGet$vehicleCity();
                if (realmGet$vehicleCity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
                }
                Float realmGet$rating_average = ((DeliveryRealmProxyInterface) object).realmGet$rating_average();
                if (realmGet$rating_average != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
                }
                Float realmGet$rating_score = ((DeliveryRealmProxyInterface) object).realmGet$rating_score();
                if (realmGet$rating_score != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
                }

                // The linked RentalPackage is reused from the cache or inserted first.
                RentalPackage rentalPackageObj = ((DeliveryRealmProxyInterface) object).realmGet$rentalPackage();
                if (rentalPackageObj != null) {
                    Long cacherentalPackage = cache.get(rentalPackageObj);
                    if (cacherentalPackage == null) {
                        cacherentalPackage = RentalPackageRealmProxy.insert(realm, rentalPackageObj, cache);
                    }
                    // Writes the link through the Table object instead of the static native
                    // setter, with the same row indices and false flag.
                    table.setLink(columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
                }
                String realmGet$vehicleMapIcon = ((DeliveryRealmProxyInterface) object).realmGet$vehicleMapIcon();
                if (realmGet$vehicleMapIcon != null) {
                    // Last field of the element.
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected, and
     * null values clear cells instead of being skipped, so the row ends up matching object field
     * for field. A stored promoCode "X" becomes null when object's promoCode is null.
     */
    public static long insertOrUpdate(Realm realm, Delivery object, Map<RealmModel,Long> cache) {
        // A managed object of the same file is already its own row, so its index is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Delivery.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryColumnInfo columnInfo = (DeliveryColumnInfo) realm.getSchema().getColumnInfo(Delivery.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((DeliveryRealmProxyInterface) object).realmGet$id();
        // A null id matches the first row with a null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; an existing one is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
        }
        // Cached before writing, so linked objects can resolve back to this row.
        cache.put(object, rowIndex);
        String realmGet$createAt = ((DeliveryRealmProxyInterface) object).realmGet$createAt();
        // Every field is written either way: a value is stored, a null clears the cell.
        if (realmGet$createAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
        } else {
            // Needed because an existing row may hold an old value that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.createAtIndex, rowIndex, false);
        }
        String realmGet$modifyAt = ((DeliveryRealmProxyInterface) object).realmGet$modifyAt();
        if (realmGet$modifyAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
        } else {
            // Clears an old modifyAt when the source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, false);
        }
        String realmGet$customerFullname = ((DeliveryRealmProxyInterface) object).realmGet$customerFullname();
        if (realmGet$customerFullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
        } else {
            // Clears an old customerFullname when the source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, false);
        }
        String realmGet$customerPhoneNumber = ((DeliveryRealmProxyInterface) object).realmGet$customerPhoneNumber();
        if (realmGet$customerPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
        } else {
            // Clears an old customerPhoneNumber.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, false);
        }
        String realmGet$customerAvatar = ((DeliveryRealmProxyInterface) object).realmGet$customerAvatar();
        if (realmGet$customerAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
        } else {
            // Clears an old customerAvatar.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, false);
        }
        String realmGet$pickUpAddress = ((DeliveryRealmProxyInterface) object).realmGet$pickUpAddress();
        if (realmGet$pickUpAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
        } else {
            // Clears an old pickUpAddress.
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, false);
        }
        Double realmGet$pickUpLon = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLon();
        if (realmGet$pickUpLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
        } else {
            // Clears an old pickUpLon.
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, false);
        }
        Double realmGet$pickUpLat = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLat();
        if (realmGet$pickUpLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
        } else {
            // Clears an old pickUpLat.
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, false);
        }
        String realmGet$pickUpName = ((DeliveryRealmProxyInterface) object).realmGet$pickUpName();
        if (realmGet$pickUpName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
        } else {
            // Clears an old pickUpName.
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, false);
        }
        String realmGet$dropOffAddress = ((DeliveryRealmProxyInterface) object).realmGet$dropOffAddress();
        if (realmGet$dropOffAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
        } else {
            // Clears an old dropOffAddress.
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, false);
        }
        Double realmGet$dropOffLon = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLon();
        if (realmGet$dropOffLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
        } else {
            // Clears an old dropOffLon.
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, false);
        }
        Double realmGet$dropOffLat = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLat();
        if (realmGet$dropOffLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
        } else {
            // Clears an old dropOffLat.
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, false);
        }
        String realmGet$dropOffName = ((DeliveryRealmProxyInterface) object).realmGet$dropOffName();
        if (realmGet$dropOffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
        } else {
            // Clears an old dropOffName.
            Table.nativeSetNull(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, false);
        }
        String realmGet$deliveryStatus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
        } else {
            // Clears an old deliveryStatus.
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
        }
        String realmGet$deliveryNote = ((DeliveryRealmProxyInterface) object).realmGet$deliveryNote();
        if (realmGet$deliveryNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
        } else {
            // Clears an old deliveryNote.
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, false);
        }
        String realmGet$promoCode = ((DeliveryRealmProxyInterface) object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
        } else {
            // Clears an old promoCode.
            Table.nativeSetNull(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, false);
        }
        String realmGet$paymentMethod = ((DeliveryRealmProxyInterface) object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        } else {
            // Clears an old paymentMethod.
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
        }
        String realmGet$vehicleName = ((DeliveryRealmProxyInterface) object).realmGet$vehicleName();
        if (realmGet$vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
        } else {
            // Clears an old vehicleName.
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, false);
        }
        String realmGet$cityName = ((DeliveryRealmProxyInterface) object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        } else {
            // Clears an old cityName.
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        Boolean realmGet$isBookNow = ((DeliveryRealmProxyInterface) object).realmGet$isBookNow();
        if (realmGet$isBookNow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
        } else {
            // Clears an old isBookNow.
            Table.nativeSetNull(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, false);
        }
        String realmGet$pickUpTime = ((DeliveryRealmProxyInterface) object).realmGet$pickUpTime();
        if (realmGet$pickUpTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
        } else {
            // Clears an old pickUpTime.
            Table.nativeSetNull(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, false);
        }
        Integer realmGet$usualFare = ((DeliveryRealmProxyInterface) object).realmGet$usualFare();
        if (realmGet$usualFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
        } else {
            // Clears an old usualFare.
            Table.nativeSetNull(tableNativePtr, columnInfo.usualFareIndex, rowIndex, false);
        }
        Integer realmGet$finalFare = ((DeliveryRealmProxyInterface) object).realmGet$finalFare();
        if (realmGet$finalFare != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
        } else {
            // Clears an old finalFare.
            Table.nativeSetNull(tableNativePtr, columnInfo.finalFareIndex, rowIndex, false);
        }
        Integer realmGet$duration = ((DeliveryRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
        } else {
            // Clears an old duration.
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        String realmGet$finishedAt = ((DeliveryRealmProxyInterface) object).realmGet$finishedAt();
        if (realmGet$finishedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
        } else {
            // Clears an old finishedAt.
            Table.nativeSetNull(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, false);
        }
        Integer realmGet$deliveryBonus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryBonus();
        if (realmGet$deliveryBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
        } else {
            // Clears an old deliveryBonus.
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, false);
        }
        Double realmGet$deliveryDistance = ((DeliveryRealmProxyInterface) object).realmGet$deliveryDistance();
        if (realmGet$deliveryDistance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
        } else {
            // Clears an old deliveryDistance.
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, false);
        }
        Integer realmGet$surcharge = ((DeliveryRealmProxyInterface) object).realmGet$surcharge();
        if (realmGet$surcharge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
        } else {
            // Clears an old surcharge.
            Table.nativeSetNull(tableNativePtr, columnInfo.surchargeIndex, rowIndex, false);
        }
        Integer realmGet$vehicleCity = ((DeliveryRealmProxyInterface) object).realmGet$vehicleCity();
        if (realmGet$vehicleCity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
        } else {
            // Clears an old vehicleCity.
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, false);
        }
        Float realmGet$rating_average = ((DeliveryRealmProxyInterface) object).realmGet$rating_average();
        if (realmGet$rating_average != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
        } else {
            // Clears an old rating_average.
            Table.nativeSetNull(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, false);
        }
        Float realmGet$rating_score = ((DeliveryRealmProxyInterface) object).realmGet$rating_score();
        if (realmGet$rating_score != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
        } else {
            // Clears an old rating_score.
            Table.nativeSetNull(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, false);
        }

        // The link is set to the target's row or cleared, never left as it was.
        RentalPackage rentalPackageObj = ((DeliveryRealmProxyInterface) object).realmGet$rentalPackage();
        if (rentalPackageObj != null) {
            Long cacherentalPackage = cache.get(rentalPackageObj);
            if (cacherentalPackage == null) {
                // The target is inserted or updated by its own id, so a RentalPackage already
                // stored is overwritten rather than duplicated.
                cacherentalPackage = RentalPackageRealmProxy.insertOrUpdate(realm, rentalPackageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
        } else {
            // A null target clears the link; the RentalPackage row it pointed at stays in its
            // table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex);
        }
        String realmGet$vehicleMapIcon = ((DeliveryRealmProxyInterface) object).realmGet$vehicleMapIcon();
        if (realmGet$vehicleMapIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
        } else {
            // Clears an old vehicleMapIcon.
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, false);
        }
        // Returns the row index, whether reused or newly created.
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate: table, pointer and column info are resolved once, then each element is
     * written as in the single-object version, with existing ids reused and nulls clearing cells.
     * Elements already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Delivery.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryColumnInfo columnInfo = (DeliveryColumnInfo) realm.getSchema().getColumnInfo(Delivery.class);
        long pkColumnIndex = columnInfo.idIndex;
        Delivery object = null;
        while (objects.hasNext()) {
            object = (Delivery) objects.next();
            // Skips objects handled earlier in this batch or while writing a linked object.
            if(!cache.containsKey(object)) {
                // A managed object of the same file is recorded with its row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((DeliveryRealmProxyInterface) object).realmGet$id();
                // A null id matches the first row with a null key.
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
                }
                // Only a missing id creates a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DeliveryRealmProxyInterface) object).realmGet$id());
                }
                // Cached before the fields, so later elements and links can resolve this one.
                cache.put(object, rowIndex);
                String realmGet$createAt = ((DeliveryRealmProxyInterface) object).realmGet$createAt();
                // Each field is stored or cleared, as in the single-object version.
                if (realmGet$createAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createAtIndex, rowIndex, realmGet$createAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createAtIndex, rowIndex, false);
                }
                String realmGet$modifyAt = ((DeliveryRealmProxyInterface) object).realmGet$modifyAt();
                if (realmGet$modifyAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, realmGet$modifyAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyAtIndex, rowIndex, false);
                }
                String realmGet$customerFullname = ((DeliveryRealmProxyInterface) object).realmGet$customerFullname();
                if (realmGet$customerFullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, realmGet$customerFullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerFullnameIndex, rowIndex, false);
                }
                String realmGet$customerPhoneNumber = ((DeliveryRealmProxyInterface) object).realmGet$customerPhoneNumber();
                if (realmGet$customerPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, realmGet$customerPhoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerPhoneNumberIndex, rowIndex, false);
                }
                String realmGet$customerAvatar = ((DeliveryRealmProxyInterface) object).realmGet$customerAvatar();
                if (realmGet$customerAvatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, realmGet$customerAvatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerAvatarIndex, rowIndex, false);
                }
                String realmGet$pickUpAddress = ((DeliveryRealmProxyInterface) object).realmGet$pickUpAddress();
                if (realmGet$pickUpAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, realmGet$pickUpAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpAddressIndex, rowIndex, false);
                }
                Double realmGet$pickUpLon = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLon();
                if (realmGet$pickUpLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, realmGet$pickUpLon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLonIndex, rowIndex, false);
                }
                Double realmGet$pickUpLat = ((DeliveryRealmProxyInterface) object).realmGet$pickUpLat();
                if (realmGet$pickUpLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, realmGet$pickUpLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpLatIndex, rowIndex, false);
                }
                String realmGet$pickUpName = ((DeliveryRealmProxyInterface) object).realmGet$pickUpName();
                if (realmGet$pickUpName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, realmGet$pickUpName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpNameIndex, rowIndex, false);
                }
                String realmGet$dropOffAddress = ((DeliveryRealmProxyInterface) object).realmGet$dropOffAddress();
                if (realmGet$dropOffAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, realmGet$dropOffAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffAddressIndex, rowIndex, false);
                }
                Double realmGet$dropOffLon = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLon();
                if (realmGet$dropOffLon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, realmGet$dropOffLon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLonIndex, rowIndex, false);
                }
                Double realmGet$dropOffLat = ((DeliveryRealmProxyInterface) object).realmGet$dropOffLat();
                if (realmGet$dropOffLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, realmGet$dropOffLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffLatIndex, rowIndex, false);
                }
                String realmGet$dropOffName = ((DeliveryRealmProxyInterface) object).realmGet$dropOffName();
                if (realmGet$dropOffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, realmGet$dropOffName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropOffNameIndex, rowIndex, false);
                }
                String realmGet$deliveryStatus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
                }
                String realmGet$deliveryNote = ((DeliveryRealmProxyInterface) object).realmGet$deliveryNote();
                if (realmGet$deliveryNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, realmGet$deliveryNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryNoteIndex, rowIndex, false);
                }
                String realmGet$promoCode = ((DeliveryRealmProxyInterface) object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, realmGet$promoCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promoCodeIndex, rowIndex, false);
                }
                String realmGet$paymentMethod = ((DeliveryRealmProxyInterface) object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
                }
                String realmGet$vehicleName = ((DeliveryRealmProxyInterface) object).realmGet$vehicleName();
                if (realmGet$vehicleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, realmGet$vehicleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameIndex, rowIndex, false);
                }
                String realmGet$cityName = ((DeliveryRealmProxyInterface) object).realmGet$cityName();
                if (realmGet$cityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
                }
                Boolean realmGet$isBookNow = ((DeliveryRealmProxyInterface) object).realmGet$isBookNow();
                if (realmGet$isBookNow != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, realmGet$isBookNow, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isBookNowIndex, rowIndex, false);
                }
                String realmGet$pickUpTime = ((DeliveryRealmProxyInterface) object).realmGet$pickUpTime();
                if (realmGet$pickUpTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, realmGet$pickUpTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pickUpTimeIndex, rowIndex, false);
                }
                Integer realmGet$usualFare = ((DeliveryRealmProxyInterface) object).realmGet$usualFare();
                if (realmGet$usualFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.usualFareIndex, rowIndex, realmGet$usualFare.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usualFareIndex, rowIndex, false);
                }
                Integer realmGet$finalFare = ((DeliveryRealmProxyInterface) object).realmGet$finalFare();
                if (realmGet$finalFare != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.finalFareIndex, rowIndex, realmGet$finalFare.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finalFareIndex, rowIndex, false);
                }
                Integer realmGet$duration = ((DeliveryRealmProxyInterface) object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
                }
                String realmGet$finishedAt = ((DeliveryRealmProxyInterface) object).realmGet$finishedAt();
                if (realmGet$finishedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, realmGet$finishedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finishedAtIndex, rowIndex, false);
                }
                Integer realmGet$deliveryBonus = ((DeliveryRealmProxyInterface) object).realmGet$deliveryBonus();
                if (realmGet$deliveryBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, realmGet$deliveryBonus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryBonusIndex, rowIndex, false);
                }
                Double realmGet$deliveryDistance = ((DeliveryRealmProxyInterface) object).realmGet$deliveryDistance();
                if (realmGet$deliveryDistance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, realmGet$deliveryDistance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryDistanceIndex, rowIndex, false);
                }
                Integer realmGet$surcharge = ((DeliveryRealmProxyInterface) object).realmGet$surcharge();
                if (realmGet$surcharge != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.surchargeIndex, rowIndex, realmGet$surcharge.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surchargeIndex, rowIndex, false);
                }
                Integer realmGet$vehicleCity = ((DeliveryRealmProxyInterface) object).realmGet$vehicleCity();
                if (realmGet$vehicleCity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, realmGet$vehicleCity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicleCityIndex, rowIndex, false);
                }
                Float realmGet$rating_average = ((DeliveryRealmProxyInterface) object).realmGet$rating_average();
                if (realmGet$rating_average != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, realmGet$rating_average, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rating_averageIndex, rowIndex, false);
                }
                Float realmGet$rating_score = ((DeliveryRealmProxyInterface) object).realmGet$rating_score();
                if (realmGet$rating_score != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, realmGet$rating_score, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rating_scoreIndex, rowIndex, false);
                }

                // The link is set to the target's row or cleared.
                RentalPackage rentalPackageObj = ((DeliveryRealmProxyInterface) object).realmGet$rentalPackage();
                if (rentalPackageObj != null) {
                    Long cacherentalPackage = cache.get(rentalPackageObj);
                    if (cacherentalPackage == null) {
                        // The target is inserted or updated by its own id, filling the cache for
                        // later elements.
                        cacherentalPackage = RentalPackageRealmProxy.insertOrUpdate(realm, rentalPackageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex, cacherentalPackage, false);
                } else {
                    // A null target clears the link of an existing row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rentalPackageIndex, rowIndex);
                }
                String realmGet$vehicleMapIcon = ((DeliveryRealmProxyInterface) object).realmGet$vehicleMapIcon();
                if (realmGet$vehicleMapIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, realmGet$vehicleMapIcon, false);
                } else {
                    // Clears an old vehicleMapIcon for this element.
                    Table.nativeSetNull(tableNativePtr, columnInfo.vehicleMapIconIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Delivery copy of a managed one, following the link down to maxDepth. The
     * cache records the depth at which each source was copied; a source met again at an equal or
     * greater depth returns the same copy, and one met at a smaller depth is refilled so its link
     * can reach further.
     */
    public static Delivery createDetachedCopy(Delivery realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Too deep or nothing to copy gives null; called with currentDepth 2 and maxDepth 1, this
        // returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its detached copy and the smallest depth it was
        // copied at.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Delivery standaloneObject;
        if (cachedObject == null) {
            // The copy is a plain Delivery, not a proxy, so its setters do not touch any row.
            standaloneObject = new Delivery();
            // Cached before the fields are filled, so a path back to this object reuses the same
            // copy and cannot recurse without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        } else {
            // Seen before at a depth no deeper than now, so the copy already has at least this
            // much detail and is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Delivery)cachedObject.object;
            }
            // Reached at a smaller depth than before, for example depth 1 after depth 2, so the
            // same copy is refilled and its link gets one more level.
            standaloneObject = (Delivery) cachedObject.object;
            // Recording the new depth keeps later visits at depth 1 or more from refilling it
            // again.
            cachedObject.minDepth = currentDepth;
        }
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$id(((DeliveryRealmProxyInterface) realmObject).realmGet$id());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$createAt(((DeliveryRealmProxyInterface) realmObject).realmGet$createAt());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$modifyAt(((DeliveryRealmProxyInterface) realmObject).realmGet$modifyAt());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$customerFullname(((DeliveryRealmProxyInterface) realmObject).realmGet$customerFullname());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$customerPhoneNumber(((DeliveryRealmProxyInterface) realmObject).realmGet$customerPhoneNumber());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$customerAvatar(((DeliveryRealmProxyInterface) realmObject).realmGet$customerAvatar());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$pickUpAddress(((DeliveryRealmProxyInterface) realmObject).realmGet$pickUpAddress());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$pickUpLon(((DeliveryRealmProxyInterface) realmObject).realmGet$pickUpLon());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$pickUpLat(((DeliveryRealmProxyInterface) realmObject).realmGet$pickUpLat());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$pickUpName(((DeliveryRealmProxyInterface) realmObject).realmGet$pickUpName());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$dropOffAddress(((DeliveryRealmProxyInterface) realmObject).realmGet$dropOffAddress());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$dropOffLon(((DeliveryRealmProxyInterface) realmObject).realmGet$dropOffLon());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$dropOffLat(((DeliveryRealmProxyInterface) realmObject).realmGet$dropOffLat());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$dropOffName(((DeliveryRealmProxyInterface) realmObject).realmGet$dropOffName());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$deliveryStatus(((DeliveryRealmProxyInterface) realmObject).realmGet$deliveryStatus());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$deliveryNote(((DeliveryRealmProxyInterface) realmObject).realmGet$deliveryNote());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$promoCode(((DeliveryRealmProxyInterface) realmObject).realmGet$promoCode());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$paymentMethod(((DeliveryRealmProxyInterface) realmObject).realmGet$paymentMethod());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$vehicleName(((DeliveryRealmProxyInterface) realmObject).realmGet$vehicleName());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$cityName(((DeliveryRealmProxyInterface) realmObject).realmGet$cityName());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$isBookNow(((DeliveryRealmProxyInterface) realmObject).realmGet$isBookNow());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$pickUpTime(((DeliveryRealmProxyInterface) realmObject).realmGet$pickUpTime());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$usualFare(((DeliveryRealmProxyInterface) realmObject).realmGet$usualFare());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$finalFare(((DeliveryRealmProxyInterface) realmObject).realmGet$finalFare());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$duration(((DeliveryRealmProxyInterface) realmObject).realmGet$duration());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$finishedAt(((DeliveryRealmProxyInterface) realmObject).realmGet$finishedAt());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$deliveryBonus(((DeliveryRealmProxyInterface) realmObject).realmGet$deliveryBonus());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$deliveryDistance(((DeliveryRealmProxyInterface) realmObject).realmGet$deliveryDistance());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$surcharge(((DeliveryRealmProxyInterface) realmObject).realmGet$surcharge());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$vehicleCity(((DeliveryRealmProxyInterface) realmObject).realmGet$vehicleCity());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$rating_average(((DeliveryRealmProxyInterface) realmObject).realmGet$rating_average());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$rating_score(((DeliveryRealmProxyInterface) realmObject).realmGet$rating_score());
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$rentalPackage(RentalPackageRealmProxy.createDetachedCopy(((DeliveryRealmProxyInterface) realmObject).realmGet$rentalPackage(), currentDepth + 1, maxDepth, cache));
        ((DeliveryRealmProxyInterface) standaloneObject).realmSet$vehicleMapIcon(((DeliveryRealmProxyInterface) realmObject).realmGet$vehicleMapIcon());
        // The returned copy is independent of the Realm; id is copied too, because the target is a
        // plain Delivery and not a DeliveryRealmProxy, whose realmSet$id would throw.
        return standaloneObject;
    }

    /**
     * Copies every field except id from newObject onto the managed realmObject through the live
     * setters, so nulls clear cells. The link reuses a cached RentalPackage or copies it with
     * update fixed to true, so an existing target with the same id is overwritten.
     */
    static Delivery update(Realm realm, Delivery realmObject, Delivery newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((DeliveryRealmProxyInterface) realmObject).realmSet$createAt(((DeliveryRealmProxyInterface) newObject).realmGet$createAt());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$modifyAt(((DeliveryRealmProxyInterface) newObject).realmGet$modifyAt());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$customerFullname(((DeliveryRealmProxyInterface) newObject).realmGet$customerFullname());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$customerPhoneNumber(((DeliveryRealmProxyInterface) newObject).realmGet$customerPhoneNumber());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$customerAvatar(((DeliveryRealmProxyInterface) newObject).realmGet$customerAvatar());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpAddress(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpAddress());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpLon(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpLon());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpLat(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpLat());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpName(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpName());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffAddress(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffAddress());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffLon(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffLon());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffLat(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffLat());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$dropOffName(((DeliveryRealmProxyInterface) newObject).realmGet$dropOffName());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryStatus(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryStatus());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryNote(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryNote());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$promoCode(((DeliveryRealmProxyInterface) newObject).realmGet$promoCode());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$paymentMethod(((DeliveryRealmProxyInterface) newObject).realmGet$paymentMethod());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$vehicleName(((DeliveryRealmProxyInterface) newObject).realmGet$vehicleName());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$cityName(((DeliveryRealmProxyInterface) newObject).realmGet$cityName());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$isBookNow(((DeliveryRealmProxyInterface) newObject).realmGet$isBookNow());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$pickUpTime(((DeliveryRealmProxyInterface) newObject).realmGet$pickUpTime());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$usualFare(((DeliveryRealmProxyInterface) newObject).realmGet$usualFare());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$finalFare(((DeliveryRealmProxyInterface) newObject).realmGet$finalFare());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$duration(((DeliveryRealmProxyInterface) newObject).realmGet$duration());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$finishedAt(((DeliveryRealmProxyInterface) newObject).realmGet$finishedAt());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryBonus(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryBonus());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$deliveryDistance(((DeliveryRealmProxyInterface) newObject).realmGet$deliveryDistance());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$surcharge(((DeliveryRealmProxyInterface) newObject).realmGet$surcharge());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$vehicleCity(((DeliveryRealmProxyInterface) newObject).realmGet$vehicleCity());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$rating_average(((DeliveryRealmProxyInterface) newObject).realmGet$rating_average());
        ((DeliveryRealmProxyInterface) realmObject).realmSet$rating_score(((DeliveryRealmProxyInterface) newObject).realmGet$rating_score());

        // Link handled last among the special cases; null clears it.
        RentalPackage rentalPackageObj = ((DeliveryRealmProxyInterface) newObject).realmGet$rentalPackage();
        if (rentalPackageObj == null) {
            ((DeliveryRealmProxyInterface) realmObject).realmSet$rentalPackage(null);
        } else {
            // A cached proxy means the target was already handled in this operation.
            RentalPackage cachedrentalPackage = (RentalPackage) cache.get(rentalPackageObj);
            if (cachedrentalPackage != null) {
                ((DeliveryRealmProxyInterface) realmObject).realmSet$rentalPackage(cachedrentalPackage);
            } else {
                ((DeliveryRealmProxyInterface) realmObject).realmSet$rentalPackage(RentalPackageRealmProxy.copyOrUpdate(realm, rentalPackageObj, true, cache));
            }
        }
        ((DeliveryRealmProxyInterface) realmObject).realmSet$vehicleMapIcon(((DeliveryRealmProxyInterface) newObject).realmGet$vehicleMapIcon());
        // Returns the same proxy it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists every field as {name:value}, for example "Delivery =
     * proxy[{id:7},{createAt:null},...]". The link shows only the class name, so no linked object
     * is read or printed.
     */
    public String toString() {
        // Checked first because every getter below throws once the object or its Realm is no
        // longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix and bracket frame the field list that follows.
        StringBuilder stringBuilder = new StringBuilder("Delivery = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the test and once for the value; on a null cell
        // the literal text null is appended.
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
        // Only presence is shown, so printing never recurses into the linked object.
        stringBuilder.append(realmGet$rentalPackage() != null ? "RentalPackage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleMapIcon:");
        stringBuilder.append(realmGet$vehicleMapIcon() != null ? realmGet$vehicleMapIcon() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the static helpers, which read the Realm and row of other proxies
     * through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from Realm path, table name and row index, not from field values, so it matches
     * equals, which compares the same three things.
     */
    @Override
    public int hashCode() {
        // No validity check here; proxyState must be set, since a null state throws.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Classic 17 and 31 mixing of the three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: row 5 gives 5, row 4294967297 gives 4294967296
        // after the xor, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, even if created
     * separately; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only another DeliveryRealmProxy can be equal, never a plain
        // Delivery.
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryRealmProxy aDelivery = (DeliveryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDelivery.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDelivery.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but different rows means different objects.
        if (proxyState.getRow$realm().getIndex() != aDelivery.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the class name under which Delivery appears in the schema, matching the name used by
     * the column info and the schema builder.
     */
    public static String getSimpleClassName() {
        return "Delivery";
    }

}
