/*
 * Maps LocationEntity objects onto rows of a Realm table with eleven columns, one of which holds
 * an embedded AddressEntity. The static schemaInfo and the per-realm LocationEntityColumnInfo
 * column indexes are shared by all instances. A proxy gets its realm, row and column info from the
 * context object that copyOrUpdate fills just before constructing it, and a() copies those into
 * proxyState. Each realmGet$ and realmSet$ override then reads or writes its column through that
 * row rather than an inherited field. The static methods move data in and out: copyOrUpdate and
 * insert write an object's values into the table, and createDetachedCopy builds an unmanaged
 * LocationEntity from a managed one up to a depth limit.
 */
package io.realm;

import com.calnolix.calnolix.models.address.AddressEntity;
import com.calnolix.calnolix.models.location.LocationEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

public class com_calnolix_calnolix_models_location_LocationEntityRealmProxy extends LocationEntity
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every proxy; insert in other proxies can read
     * it the same way this file reads the AddressEntity proxy's schemaInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // The 11 passed here matches the eleven properties added below. Only address is added
        // through b, naming AddressEntity as its target type; the rest are scalar columns typed by
        // their RealmFieldType.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocationEntity", false, 11, 0);
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.b("", "address", RealmFieldType.OBJECT, "AddressEntity");
        builder.c("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "formattedAddress", RealmFieldType.STRING, false, false, false);
        builder.c("", "isPrimary", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "locationId", RealmFieldType.STRING, false, true, false);
        builder.c("", "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "updatedAt", RealmFieldType.DATE, false, false, false);
        schemaInfo = builder.e();
    }

    /**
     * Column indexes for this table, taken from the context in a(); every getter and setter looks
     * up its column through these longs instead of by name.
     */
    public LocationEntityColumnInfo columnInfo;
    /**
     * Holds the realm, the backing row and the flags copied in a(). It stays null until a() runs,
     * so the accessors below depend on a() having been called first.
     */
    public ProxyState<LocationEntity> proxyState;

    public com_calnolix_calnolix_models_location_LocationEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Binds the proxy to its storage. The early return keeps the first binding, so calling it
     * again leaves realm, row and column info unchanged.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // This context is the same object copyOrUpdate fills (a = realm, b = row, c = column info,
        // d = false, e = excluded field names) right before it runs the constructor. The fields
        // must be read here, because copyOrUpdate resets the context straight after construction.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        columnInfo = (LocationEntityColumnInfo) context.c;
        proxyState = new ProxyState<LocationEntity>(this);

        // The assignments map context.a to the realm, context.b to the row, context.d to flag f
        // and context.e to the excluded-name list g that realmSet$address checks.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Exposes proxyState so static code such as copyOrUpdate and insert can reach another proxy's
     * realm and row without knowing its concrete class.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in realms that
     * match on path, on m() and on version. Unmanaged LocationEntity objects never compare equal
     * to a proxy, because the class check fails first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_location_LocationEntityRealmProxy aLocationEntity = (com_calnolix_calnolix_models_location_LocationEntityRealmProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aLocationEntity.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Null-safe string comparison: two null paths count as equal, and one null against one
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        // Version IDs must match too, so the same row seen through realms at different versions
        // compares unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.g().i();
        String otherTableName = aLocationEntity.proxyState.c.g().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Z() gives the row index that identifies the row inside the table. It is the last check,
        // after the realm and table checks.
        if (proxyState.c.Z() != aLocationEntity.proxyState.c.Z()) return false;

        return true;
    }

    /**
     * Uses only the realm path, table name and row index. Equal proxies therefore always hash
     * alike, since equals checks all three plus the realm's m() and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its halves. For example, index 5 gives
        // 5, while 4294967297 (high half 1, low half 1) gives 0x100000000, which the int cast
        // turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Each getter first calls proxyState.e.c() on the realm and then reads the column straight
     * from the backing row.
     */
    @SuppressWarnings("cast")
    @Override
    public ObjectId realmGet$_id() {
        proxyState.e.c();
        return proxyState.c.k(columnInfo.idIndex);
    }

    /**
     * Returns null when E reports on the address column. Otherwise it asks the realm to build an
     * AddressEntity for the row key read by M, with an empty excluded-field list.
     */
    @Override
    @SuppressWarnings("cast")
    public AddressEntity realmGet$address() {
        proxyState.e.c();
        if (proxyState.c.E(columnInfo.addressIndex)) {
            return null;
        }
        return proxyState.e.e(AddressEntity.class, proxyState.c.M(columnInfo.addressIndex), false, Collections.<String>emptyList());
    }

    /**
     * Date columns are nullable, so u is checked before t reads the value; a stored null comes
     * back as a Java null instead of a Date.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$createdAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return proxyState.c.t(columnInfo.createdAtIndex);
    }

    /**
     * String getters return P's result directly, with no separate null check in this code.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$formattedAddress() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.formattedAddressIndex);
    }

    /**
     * isPrimary, latitude and longitude are primitives, so their getters have no null branch and
     * return whatever n or K reads.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isPrimary() {
        proxyState.e.c();
        return proxyState.c.n(columnInfo.isPrimaryIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$latitude() {
        proxyState.e.c();
        return proxyState.c.K(columnInfo.latitudeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$locationId() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.locationIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$longitude() {
        proxyState.e.c();
        return proxyState.c.K(columnInfo.longitudeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.nameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.typeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updatedAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.updatedAtIndex)) {
            return null;
        }
        return proxyState.c.t(columnInfo.updatedAtIndex);
    }

    /**
     * With proxyState.b set, the call returns without doing anything. Otherwise, after the realm's
     * c() call, any attempt to change _id throws RealmException, whatever the value, even one
     * equal to the current key.
     */
    @Override
    public void realmSet$_id(ObjectId value) {
        if (proxyState.b) {
            return;
        }
        proxyState.e.c();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Two paths, selected by proxyState.b. With it set, the link is written through the row's
     * table. Without it, a null value clears the column, and a non-null one is copied into a fresh
     * embedded AddressEntity created on this object.
     */
    @Override
    public void realmSet$address(AddressEntity value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;

            // Returns without writing when flag f is false, or when "address" is in the
            // excluded-name list g filled from the context in a().
            if (proxyState.g.contains("address")) return;
            // An unmanaged address cannot be linked directly. It is first copied into a new
            // embedded object that d0 creates for this parent's "address" property, and that
            // managed copy is then linked in its place.
            if (value != null && !RealmObject.isManaged(value)) {
                AddressEntity proxyObject = realm.d0(AddressEntity.class, this, "address");
                com_calnolix_calnolix_models_address_AddressEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }
            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.addressIndex);
            } else {
                proxyState.b((RealmModel) value);
                // Links this row to the address by the address row's own index Z();
                // proxyState.b(value) runs on the value before the link is written.
                row.g().p(columnInfo.addressIndex, row.Z(), ((RealmObjectProxy) value).b().c.Z(), true);
            }

        } else {
            // On this path a non-null address, managed or not, ends up with its values copied into
            // a new embedded object. The passed instance itself is never linked.
            proxyState.e.c();
            if (value == null) {
                proxyState.c.w(columnInfo.addressIndex);
                return;
            }
            if (RealmObject.isManaged(value)) {
                proxyState.b((RealmModel) value);
            }
            AddressEntity newAddress = realm.d0(AddressEntity.class, this, "address");
            // Populate the underlying row
            com_calnolix_calnolix_models_address_AddressEntityRealmProxy.updateEmbeddedObject(realm, value, newAddress, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
        }
    }

    /**
     * The pattern for every nullable setter: with proxyState.b set and f true, the value or null
     * goes through the row's table with a final true argument. Otherwise, after the realm's c()
     * call, F clears the column for null and T or f stores the value.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.createdAtIndex, row.Z(), true);
                return;
            }
            row.g().n(columnInfo.createdAtIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.createdAtIndex);
            return;
        }
        proxyState.c.T(columnInfo.createdAtIndex, value);
    }

    @Override
    public void realmSet$formattedAddress(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.formattedAddressIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.formattedAddressIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.formattedAddressIndex);
            return;
        }
        proxyState.c.f(columnInfo.formattedAddressIndex, value);
    }

    /**
     * Primitive setters skip the null branch. With proxyState.b set they write through the table;
     * otherwise they write through the row with i (boolean) or X (double).
     */
    @Override
    public void realmSet$isPrimary(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            row.g().m(columnInfo.isPrimaryIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        proxyState.c.i(columnInfo.isPrimaryIndex, value);
    }

    @Override
    public void realmSet$latitude(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            row.g().o(columnInfo.latitudeIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        proxyState.c.X(columnInfo.latitudeIndex, value);
    }

    /**
     * locationId takes the same string route as formattedAddress, name and type: r for null, s for
     * a value on the table path, and F or f on the row path.
     */
    @Override
    public void realmSet$locationId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.locationIdIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.locationIdIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.locationIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.locationIdIndex, value);
    }

    @Override
    public void realmSet$longitude(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            row.g().o(columnInfo.longitudeIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        proxyState.c.X(columnInfo.longitudeIndex, value);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.nameIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.nameIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.nameIndex);
            return;
        }
        proxyState.c.f(columnInfo.nameIndex, value);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.typeIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.typeIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.typeIndex);
            return;
        }
        proxyState.c.f(columnInfo.typeIndex, value);
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;

            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.updatedAtIndex, row.Z(), true);
                return;
            }
            row.g().n(columnInfo.updatedAtIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.c.T(columnInfo.updatedAtIndex, value);
    }

    /**
     * Builds a one-line dump such as "LocationEntity =
     * proxy[{_id:…},{address:null},{createdAt:null},…]", with the fields in schema order and null
     * written out as the text "null".
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed text, and none of the getters below
        // are called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocationEntity = proxy[");

        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // The address is shown only as its type name, or "null", so the embedded object's own
        // fields are left out of the dump.
        stringBuilder.append(realmGet$address() != null ? "AddressEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        // The getter is called twice per nullable field, once for the test and once for the value,
        // so each read goes to the row again.
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedAddress:");
        stringBuilder.append(realmGet$formattedAddress() != null ? realmGet$formattedAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrimary:");
        stringBuilder.append(realmGet$isPrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId() != null ? realmGet$locationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column index of each of the eleven LocationEntity properties for one realm schema.
     * Proxies share one instance through the context, and never look up columns by name.
     */
    public static final class LocationEntityColumnInfo extends ru.c_2 {
        public long idIndex;
        public long addressIndex;
        public long createdAtIndex;
        public long formattedAddressIndex;
        public long isPrimaryIndex;
        public long latitudeIndex;
        public long locationIdIndex;
        public long longitudeIndex;
        public long nameIndex;
        public long typeIndex;
        public long updatedAtIndex;

        public LocationEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 matches the number of index fields filled below.
            super(11, true);
            // Every index is resolved against the "LocationEntity" object schema taken from the
            // given OsSchemaInfo, passing each property name twice to b.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LocationEntity");
            this.idIndex = b("_id", "_id", objectSchemaInfo);
            this.addressIndex = b("address", "address", objectSchemaInfo);
            this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
            this.formattedAddressIndex = b("formattedAddress", "formattedAddress", objectSchemaInfo);
            this.isPrimaryIndex = b("isPrimary", "isPrimary", objectSchemaInfo);
            this.latitudeIndex = b("latitude", "latitude", objectSchemaInfo);
            this.locationIdIndex = b("locationId", "locationId", objectSchemaInfo);
            this.longitudeIndex = b("longitude", "longitude", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Copies all eleven indexes from the first argument into the second. Both must really be
         * LocationEntityColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void c(ru.c_2 other, ru.c_2 otherParam) {
            final LocationEntityColumnInfo rawOther = (LocationEntityColumnInfo) other;
            final LocationEntityColumnInfo rawOtherParam = (LocationEntityColumnInfo) otherParam;
            rawOtherParam.idIndex = rawOther.idIndex;
            rawOtherParam.addressIndex = rawOther.addressIndex;
            rawOtherParam.createdAtIndex = rawOther.createdAtIndex;
            rawOtherParam.formattedAddressIndex = rawOther.formattedAddressIndex;
            rawOtherParam.isPrimaryIndex = rawOther.isPrimaryIndex;
            rawOtherParam.latitudeIndex = rawOther.latitudeIndex;
            rawOtherParam.locationIdIndex = rawOther.locationIdIndex;
            rawOtherParam.longitudeIndex = rawOther.longitudeIndex;
            rawOtherParam.nameIndex = rawOther.nameIndex;
            rawOtherParam.typeIndex = rawOther.typeIndex;
            rawOtherParam.updatedAtIndex = rawOther.updatedAtIndex;
        }
    }



    /**
     * Returns a managed LocationEntity for object in realm. With update true, a row whose _id
     * matches is overwritten; otherwise a new row is built from the object's values. The cache
     * maps source objects to their managed copies, so an object reached twice while copying yields
     * one proxy.
     */
    public static LocationEntity copyOrUpdate(Realm realm, LocationEntityColumnInfo columnInfo, LocationEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> limits) {
        // A non-frozen proxy whose realm has the same path (realm.c.c) as the target is already
        // stored there, so it comes back as is. If the realms' b values differ, it throws
        // IllegalArgumentException instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().e != null) {
                BaseRealm otherRealm = cachedRealmObject.b().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // An object already copied in this pass comes back from the cache, which keeps shared
        // references and cycles from producing extra rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocationEntity) cachedRealmObject;
        }

        LocationEntity realmObject;
        com_calnolix_calnolix_models_location_LocationEntityRealmProxy proxyObject;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row has the object's _id. From
        // then on the method goes down the create path, exactly as if update had been false.
        if (canUpdate) {
            Table table = realm.l.c(LocationEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.b(pkColumnIndex, object.realmGet$_id());
            // -1 means no row with that _id, so there is nothing to overwrite.
            if (rowIndex == -1L) {
                proxyObject = null;
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.k(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // Fills the shared context so the proxy constructor and a() bind the new proxy
                    // to the found row with this column info and no excluded fields.
                    threadContext.a = realm;
                    threadContext.b = row;
                    threadContext.c = columnInfo;
                    threadContext.d = false;
                    threadContext.e = excludeFields;
                    proxyObject = new com_calnolix_calnolix_models_location_LocationEntityRealmProxy();
                    realmObject = proxyObject;
                    // Caching before the fields are written lets any later lookup of the same
                    // object find this proxy instead of making another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally block resets the context even if construction throws, so no
                    // later proxy picks up this row by mistake.
                    threadContext.a();
                }
            }
        } else {
            proxyObject = null;
            realmObject = null;
        }

        // Reaching here with canUpdate true means the lookup found a row, so proxyObject is
        // non-null for the address handling below.
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.l.c(LocationEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, limits);

            // The address is handled separately, through its embedded proxy, rather than through a
            // builder call like the other fields.
            builder.l(columnInfo.idIndex, object.realmGet$_id());

            AddressEntity addressObj = object.realmGet$address();
            if (addressObj == null) {
                OsObjectBuilder.nativeAddNull(builder.c, columnInfo.addressIndex);
            } else {
                // An address already in the cache has been copied under another parent, and
                // because an embedded object can have only one parent, this throws.
                AddressEntity cachedaddress = (AddressEntity) cache.get(addressObj);
                if (cachedaddress != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheaddress.toString()");
                }
                // The embedded row index comes from this object's own backing row, so the address
                // can be written only once the parent proxy is bound to a row.
                long addressRowIndex = proxyObject.proxyState.c.h(columnInfo.addressIndex, RealmFieldType.OBJECT);
                com_calnolix_calnolix_models_address_AddressEntityRealmProxy realmObjectCopy = com_calnolix_calnolix_models_address_AddressEntityRealmProxy.newProxyInstance(realm,
                        realm.l.c(AddressEntity.class).k(addressRowIndex));
                cache.put(addressObj, realmObjectCopy);
                com_calnolix_calnolix_models_address_AddressEntityRealmProxy.updateEmbeddedObject(realm, addressObj, realmObjectCopy, cache, limits);
            }
            builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.o(columnInfo.formattedAddressIndex, object.realmGet$formattedAddress());
            builder.b(columnInfo.isPrimaryIndex, object.realmGet$isPrimary());
            builder.d(columnInfo.latitudeIndex, object.realmGet$latitude());
            builder.o(columnInfo.locationIdIndex, object.realmGet$locationId());
            builder.d(columnInfo.longitudeIndex, object.realmGet$longitude());
            builder.o(columnInfo.nameIndex, object.realmGet$name());
            builder.o(columnInfo.typeIndex, object.realmGet$type());
            builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            // On this path t() finishes the builder's writes to the existing row, while the create
            // path below uses r() to get a new row back.
            builder.t();
        } else {
            // Checked again here because a nested copy may have cached this object after the first
            // lookup.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (LocationEntity) cachedCopy;
            } else {
                // Create a new row holding a copy of the given object
                Table table = realm.l.c(LocationEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, limits);

                // The address is left out here because an embedded object needs its parent row to
                // exist first. It is handled after r() creates that row.
                builder.l(columnInfo.idIndex, object.realmGet$_id());
                builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.o(columnInfo.formattedAddressIndex, object.realmGet$formattedAddress());
                builder.b(columnInfo.isPrimaryIndex, object.realmGet$isPrimary());
                builder.d(columnInfo.latitudeIndex, object.realmGet$latitude());
                builder.o(columnInfo.locationIdIndex, object.realmGet$locationId());
                builder.d(columnInfo.longitudeIndex, object.realmGet$longitude());
                builder.o(columnInfo.nameIndex, object.realmGet$name());
                builder.o(columnInfo.typeIndex, object.realmGet$type());
                builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());

                // r() creates the row. The shared context is then filled so the proxy built next
                // binds to that row, with column info taken from the realm rather than the
                // columnInfo argument.
                UncheckedRow sourceRow = builder.r();
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
                ru.c_2 newColumnInfo = realm.l.a(LocationEntity.class);
                List<String> excludeFields = Collections.emptyList();
                objectContext.a = realm;
                objectContext.b = sourceRow;
                objectContext.c = newColumnInfo;
                objectContext.d = false;
                objectContext.e = excludeFields;
                proxyObject = new com_calnolix_calnolix_models_location_LocationEntityRealmProxy();
                realmObject = proxyObject;
                // Unlike the update path there is no finally here, so the context is reset only if
                // the constructor returns normally.
                objectContext.a();
                cache.put(object, (RealmObjectProxy) realmObject);

                // A null address is cleared through the proxy's own setter. A non-null one is
                // copied into an embedded row created under the new parent, and is rejected if it
                // was already copied.
                AddressEntity addressObj = object.realmGet$address();
                if (addressObj == null) {
                    proxyObject.realmSet$address(null);
                } else {
                    AddressEntity cachedaddress = (AddressEntity) cache.get(addressObj);
                    if (cachedaddress != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheaddress.toString()");
                    }
                    long addressRowIndex = proxyObject.proxyState.c.h(columnInfo.addressIndex, RealmFieldType.OBJECT);
                    com_calnolix_calnolix_models_address_AddressEntityRealmProxy realmObjectCopy = com_calnolix_calnolix_models_address_AddressEntityRealmProxy.newProxyInstance(realm,
                            realm.l.c(AddressEntity.class).k(addressRowIndex));
                    cache.put(addressObj, realmObjectCopy);
                    com_calnolix_calnolix_models_address_AddressEntityRealmProxy.updateEmbeddedObject(realm, addressObj, realmObjectCopy, cache, limits);
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed LocationEntity, following the address link one level
     * deeper per step. The cache records, for each source object, its copy and the shallowest
     * depth it was copied at.
     */
    public static LocationEntity createDetachedCopy(LocationEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth or on null there is nothing to copy, so a too-deep address is left null on
        // its parent.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocationEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocationEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is. If the object
            // is now reached at a shallower depth, the copy is refilled so deeper links get
            // copied. For example, with maxDepth 1, a location first reached at depth 1 gets a
            // null address (depth 2); reached again at depth 0, it is refilled and its address is
            // copied at depth 1.
            if (currentDepth >= cachedObject.a) {
                return (LocationEntity) cachedObject.b;
            }
            unmanagedObject = (LocationEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        // The address copy goes one level deeper and shares the same cache, so an address already
        // copied comes back as its earlier copy.
        unmanagedObject.realmSet$address(com_calnolix_calnolix_models_address_AddressEntityRealmProxy.createDetachedCopy(realmObject.realmGet$address(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$formattedAddress(realmObject.realmGet$formattedAddress());
        unmanagedObject.realmSet$isPrimary(realmObject.realmGet$isPrimary());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$locationId(realmObject.realmGet$locationId());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        return unmanagedObject;
    }

    /**
     * Writes object into realm's table and returns its row index, without building a proxy. A row
     * with the same _id is reused and overwritten; otherwise one is created. The cache maps each
     * written object, including its embedded address, to its row index.
     */
    public static long insert(Realm realm, LocationEntity object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A non-frozen proxy already stored in a realm with the same path is not written
            // again; its existing row index is returned.
            if (objProxy.b().e != null && objProxy.b().e.c.c.equals(realm.c.c)) {
                return objProxy.b().c.Z();
            }
        }
        Table table = realm.l.c(LocationEntity.class);
        long tableNativePtr = table.a;
        LocationEntityColumnInfo columnInfo = (LocationEntityColumnInfo) realm.l.a(LocationEntity.class);
        long pkColumnIndex = columnInfo.idIndex;

        Object primaryKeyValue = object.realmGet$_id();
        long rowIndex = -1L;
        // With a null _id the search is skipped and rowIndex stays -1, so createRowWithPrimaryKey
        // is called with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, ((ObjectId)primaryKeyValue).g());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the address is written, so a later attempt to insert the same address
        // under this or any other parent finds it and throws.
        cache.put(object, rowIndex);

        AddressEntity addressObj = object.realmGet$address();
        if (addressObj != null) {
            // Finding the address in the cache means it was already written under some parent,
            // which an embedded object does not allow, so this throws.
            Long cacheaddress = cache.get(addressObj);
            if (cacheaddress != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                        + cacheaddress.toString());
            }
            long addressColumnIndex = columnInfo.addressIndex;
            OsObjectSchemaInfo addressSchemaInfo = com_calnolix_calnolix_models_address_AddressEntityRealmProxy.schemaInfo;
            RealmObjectProxy addressProxy;
            if (addressObj instanceof RealmObjectProxy && !RealmObject.isFrozen(addressObj)
                    && (addressProxy = (RealmObjectProxy) addressObj).b().e != null && addressProxy.b().e.c.c.equals(realm.c.c)) {
                // Already stored in this Realm
                addressProxy.b().c.Z();
            } else {
                long addressTableNativePtr = realm.l.c(AddressEntity.class).a;
                com_calnolix_calnolix_models_address_AddressEntityRealmProxy.AddressEntityColumnInfo addressColumnInfo = (com_calnolix_calnolix_models_address_AddressEntityRealmProxy.AddressEntityColumnInfo) realm.l.a(AddressEntity.class);
                // The embedded row is created from this parent row and address column. Its nine
                // string columns are then written one by one, each set to null when the getter
                // returns null.
                long embeddedRowIndex = OsObject.createEmbeddedObject(table, rowIndex, addressColumnIndex);
                cache.put(addressObj, embeddedRowIndex);
                String administrativeArea = addressObj.realmGet$administrativeArea();
                if (administrativeArea != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.administrativeAreaIndex, embeddedRowIndex, administrativeArea, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.administrativeAreaIndex, embeddedRowIndex, false);
                }
                String country = addressObj.realmGet$country();
                if (country != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.countryIndex, embeddedRowIndex, country, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.countryIndex, embeddedRowIndex, false);
                }
                String countryCode = addressObj.realmGet$countryCode();
                if (countryCode != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.countryCodeIndex, embeddedRowIndex, countryCode, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.countryCodeIndex, embeddedRowIndex, false);
                }
                String locality = addressObj.realmGet$locality();
                if (locality != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.localityIndex, embeddedRowIndex, locality, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.localityIndex, embeddedRowIndex, false);
                }
                String postalCode = addressObj.realmGet$postalCode();
                if (postalCode != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.postalCodeIndex, embeddedRowIndex, postalCode, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.postalCodeIndex, embeddedRowIndex, false);
                }
                String subAdministrativeArea = addressObj.realmGet$subAdministrativeArea();
                if (subAdministrativeArea != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.subAdministrativeAreaIndex, embeddedRowIndex, subAdministrativeArea, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.subAdministrativeAreaIndex, embeddedRowIndex, false);
                }
                String subThoroughfare = addressObj.realmGet$subThoroughfare();
                if (subThoroughfare != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.subThoroughfareIndex, embeddedRowIndex, subThoroughfare, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.subThoroughfareIndex, embeddedRowIndex, false);
                }
                String subpremise = addressObj.realmGet$subpremise();
                if (subpremise != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.subpremiseIndex, embeddedRowIndex, subpremise, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.subpremiseIndex, embeddedRowIndex, false);
                }
                String thoroughfare = addressObj.realmGet$thoroughfare();
                if (thoroughfare != null) {
                    Table.nativeSetString(addressTableNativePtr, addressColumnInfo.thoroughfareIndex, embeddedRowIndex, thoroughfare, false);
                } else {
                    Table.nativeSetNull(addressTableNativePtr, addressColumnInfo.thoroughfareIndex, embeddedRowIndex, false);
                }
            }
        } else {
            // A null address clears the link column, so an overwritten row does not keep an old
            // address.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressIndex, rowIndex);
        }

        // Dates are stored as getTime() milliseconds since the epoch; for example, a Date 1500 ms
        // after the epoch is written as 1500.
        Date createdAtDate = object.realmGet$createdAt();
        if (createdAtDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, createdAtDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                            }
        String formattedAddress = object.realmGet$formattedAddress();
        if (formattedAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedAddressIndex, rowIndex, formattedAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedAddressIndex, rowIndex, false);
                            }
        // Primitive fields are written directly with no null branch, so an unmanaged object's
        // defaults (false, 0.0) are stored too.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryIndex, rowIndex, object.realmGet$isPrimary(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, object.realmGet$latitude(), false);
        String locationId = object.realmGet$locationId();
        if (locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, locationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, rowIndex, false);
                            }
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, object.realmGet$longitude(), false);
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                            }
        String type = object.realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                            }
        Date updatedAtDate = object.realmGet$updatedAt();
        if (updatedAtDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                            }
        // This row index is the same value stored for object in the cache.
        return rowIndex;
    }
}
