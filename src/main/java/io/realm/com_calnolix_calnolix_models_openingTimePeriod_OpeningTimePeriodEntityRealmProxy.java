/*
 * Backs OpeningTimePeriodEntity with a stored row of three columns: closeTime and openTime as
 * strings, and weekday as a nullable integer. The static block declares the expected schema.
 * OpeningTimePeriodEntityColumnInfo resolves each column's index from the live schema, and the
 * realmGet$/realmSet$ accessors read and write the row held in proxyState through those indices.
 * newProxy passes realm, row and column info to a() through a shared context object, so it must
 * fill those fields before a() runs. copyOrUpdate and updateRow push an entity's values into the
 * table with OsObjectBuilder. createDetachedCopy goes the other way, copying the row's values into
 * a plain OpeningTimePeriodEntity with a depth-aware cache.
 */
package io.realm;

import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import ru.ColumnDetails;
import ru.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy extends OpeningTimePeriodEntity
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and filled by the static block below; it lists three
     * persisted properties and no computed ones under the name OpeningTimePeriodEntity.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Describes the persisted columns of the OpeningTimePeriodEntity table
    static {
        // One slot per persisted column; closeTime and openTime share the STRING type held in
        // type, while weekday is declared INTEGER, which realmGet$weekday reads back as a boxed
        // Long.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("closeTime", "", Property.a(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("openTime", "", Property.a(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("weekday", "", Property.a(RealmFieldType.INTEGER, false), false,
                false);
        // The property handles are attached only after the schema object exists, through its a
        // field.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "OpeningTimePeriodEntity", true, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Holds the column index of each of the three fields as found in the live schema, so accessors
     * index the row by number rather than by name.
     */
    public static final class OpeningTimePeriodEntityColumnInfo extends ColumnDetails {

        public long closeTimeIndex;
        public long openTimeIndex;
        public long weekdayIndex;

        public OpeningTimePeriodEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of columns registered below.
            super(3, true);
            // Each addColumnDetails call looks its name up in this object schema and keeps the
            // index it returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OpeningTimePeriodEntity");
            this.closeTimeIndex = addColumnDetails("closeTime", "closeTime", objectSchemaInfo);
            this.openTimeIndex = addColumnDetails("openTime", "openTime", objectSchemaInfo);
            this.weekdayIndex = addColumnDetails("weekday", "weekday", objectSchemaInfo);
        }

        @SuppressWarnings("ArrayToString")
        @Override
        public final void copyColumnInfoFrom(ColumnDetails other, ColumnDetails _other) {
            final OpeningTimePeriodEntityColumnInfo src = (OpeningTimePeriodEntityColumnInfo) other;
            final OpeningTimePeriodEntityColumnInfo dst = (OpeningTimePeriodEntityColumnInfo) _other;
            dst.closeTimeIndex = src.closeTimeIndex;
            dst.openTimeIndex = src.openTimeIndex;
            dst.weekdayIndex = src.weekdayIndex;
        }
    }

    /**
     * Set by a() from the shared context; every getter and setter indexes the row with it.
     */
    public OpeningTimePeriodEntityColumnInfo columnInfo;
    /**
     * Stays null until a() runs, and a() uses that null as its sign that no state has been set up
     * yet.
     */
    public ProxyState<OpeningTimePeriodEntity> proxyState;

    public com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy() {
        proxyState.d();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // Reads the values newProxy placed in the shared context: a becomes proxyState.e (the
        // realm), b becomes the row in proxyState.c, d goes to f and e goes to g.
        final BaseRealm.c_2 context = (BaseRealm.c_2) BaseRealm.k.get();
        columnInfo = (OpeningTimePeriodEntityColumnInfo) context.c;
        proxyState = new ProxyState<OpeningTimePeriodEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy otherProxy= (com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy)other;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = otherProxy.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Null-tolerant comparison: two null paths count as equal, while one null and one not do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = proxyState.c.getTable().i();
        String otherTableName = otherProxy.proxyState.c.getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.getIndex() != otherProxy.proxyState.c.getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().i();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$closeTime() {
        // proxyState.e.c() is called before each read and each direct row write in this class.
        proxyState.e.c();
        return (java.lang.String) proxyState.c.getString(columnInfo.closeTimeIndex);
    }

    @Override
    public void realmSet$closeTime(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                // A null goes to the table's r method and a string to its s method, both with the
                // row index and true.
                row.getTable().r(columnInfo.closeTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().s(columnInfo.closeTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.c();
        // Null is stored as an explicit column null, not as an empty string.
        if (value == null) {
            proxyState.c.setNull(columnInfo.closeTimeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.closeTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$openTime() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.getString(columnInfo.openTimeIndex);
    }

    @Override
    public void realmSet$openTime(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().r(columnInfo.openTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().s(columnInfo.openTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.setNull(columnInfo.openTimeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.openTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$weekday() {
        proxyState.e.c();
        if (proxyState.c.isNull(columnInfo.weekdayIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.c.getLong(columnInfo.weekdayIndex);
    }

    @Override
    public void realmSet$weekday(Long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().r(columnInfo.weekdayIndex, row.getIndex(), true);
                return;
            }
            // Unlike the string setters, a non-null weekday goes to the table's q method.
            row.getTable().q(columnInfo.weekdayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.setNull(columnInfo.weekdayIndex);
            return;
        }
        proxyState.c.setLong(columnInfo.weekdayIndex, value);
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. The cache keeps one
     * plain copy per managed object, together with the depth at which it was made.
     */
    public static OpeningTimePeriodEntity createDetachedCopy(OpeningTimePeriodEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        OpeningTimePeriodEntity unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new OpeningTimePeriodEntity();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a){
                // Seen before at the same or a shallower depth, so the earlier copy is returned as
                // is.
                return (OpeningTimePeriodEntity) cachedObject.b;
            }
            unmanagedObject = (OpeningTimePeriodEntity) cachedObject.b;
            // Seen before but deeper, for example cached at depth 3 and now reached at depth 1:
            // the same instance is refilled below and its recorded depth lowered to 1.
            cachedObject.a = currentDepth;
        }
        // The cast requires realmObject to be a proxy; a plain entity throws ClassCastException
        // here.
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        // Only these three scalar fields are copied, through the plain entity's own setters.
        unmanagedObject.realmSet$closeTime(realmObject.realmGet$closeTime());
        unmanagedObject.realmSet$openTime(realmObject.realmGet$openTime());
        unmanagedObject.realmSet$weekday(realmObject.realmGet$weekday());

        return unmanagedObject;
    }

    /**
     * Returns the input unchanged when it is already a live, unfrozen proxy of a realm with the
     * same path. Otherwise it copies the three values into a new row and returns a proxy for it.
     */
    public static OpeningTimePeriodEntity copyOrUpdate(Realm realm, OpeningTimePeriodEntityColumnInfo columnInfo, OpeningTimePeriodEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().e;
            // Compares the b fields of both realms and refuses the copy when they differ.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm, so no copy is made.
            if (otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        final BaseRealm.c_2 localContext = (BaseRealm.c_2) BaseRealm.k.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A source already copied in this call chain maps to its existing proxy, so one source
        // never yields two rows.
        if (cachedRealmObject != null) {
            return (OpeningTimePeriodEntity) cachedRealmObject;
        }

        RealmObjectProxy existingObject = cache.get(object);
        OpeningTimePeriodEntity realmObject;
        if (existingObject != null) {
            realmObject = (OpeningTimePeriodEntity) existingObject;
        } else {
            // o takes the two strings and g the nullable weekday, each keyed by a column index
            // from columnInfo; builder.r() then yields the row that newProxy wraps and the cache
            // records.
            Table table = realm.l.c(OpeningTimePeriodEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.o(columnInfo.closeTimeIndex, object.realmGet$closeTime());
            builder.o(columnInfo.openTimeIndex, object.realmGet$openTime());
            builder.g(columnInfo.weekdayIndex, object.realmGet$weekday());

            // Create the underlying object and cache it
            realmObject = newProxy(realm, builder.r());
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Fills the shared context with the realm, the row, this class's column info, false and an
     * empty list before constructing the proxy, so that the proxy's a() finds them;
     * objectContext.a() is called once the proxy exists.
     */
    public static com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy newProxy(BaseRealm realm, Row row) {
        final BaseRealm.c_2 objectContext = (BaseRealm.c_2) BaseRealm.k.get();
        // The cast means realm must be a Realm; any other BaseRealm subtype throws
        // ClassCastException.
        ColumnDetails columnInfo = ((Realm) realm).l.a(OpeningTimePeriodEntity.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = columnInfo;
        objectContext.d = false;
        objectContext.e = excludeFields;
        com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy proxy = new com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes src's three values into the existing object dst instead of creating a row; dst must
     * be a proxy for the final cast to succeed.
     */
    public static void updateRow(Realm realm, OpeningTimePeriodEntity src, OpeningTimePeriodEntity dst, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OpeningTimePeriodEntityColumnInfo columnInfo = (OpeningTimePeriodEntityColumnInfo) realm.l.a(OpeningTimePeriodEntity.class);

        Table table = realm.l.c(OpeningTimePeriodEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.o(columnInfo.closeTimeIndex, src.realmGet$closeTime());
        builder.o(columnInfo.openTimeIndex, src.realmGet$openTime());
        builder.g(columnInfo.weekdayIndex, src.realmGet$weekday());

        builder.s((RealmObjectProxy) dst);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, so no getter reads a row for which isValid is false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OpeningTimePeriodEntity = proxy[");
        stringBuilder.append("{closeTime:");
        stringBuilder.append(realmGet$closeTime() != null ? realmGet$closeTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openTime:");
        stringBuilder.append(realmGet$openTime() != null ? realmGet$openTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekday:");
        stringBuilder.append(realmGet$weekday() != null ? realmGet$weekday() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
