/*
 * Maps the DirectionEntity model, a text description and an integer number, onto a Realm table
 * through a proxy subclass whose getters and setters read and write a row instead of Java fields.
 * The static block declares the expected schema, and DirectionEntityColumnInfo resolves the column
 * keys that the accessors use. newProxyInstance fills the shared object context before
 * construction, and a() copies that context into columnInfo and proxyState, so both must be set
 * before any accessor runs. copyOrUpdate and update push field values into a row through an
 * OsObjectBuilder, while createDetachedCopy copies them back out into a plain DirectionEntity.
 */
package io.realm;

import com.calnolix.calnolix.models.direction.DirectionEntity;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import ru.ColumnInfo;
import ru.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy extends DirectionEntity implements RealmObjectProxy {

    /**
     * Holds the two column keys, looked up by property name in the "DirectionEntity" schema, that
     * every getter, setter and builder call passes to address a column.
     */
    public static final class DirectionEntityColumnInfo extends ColumnInfo {
        public long directionDescriptionColKey;
        public long directionNumberColKey;

        public DirectionEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 2 matches the two key fields resolved below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DirectionEntity");
            this.directionDescriptionColKey = this.b("directionDescription", "directionDescription", objectSchemaInfo);
            this.directionNumberColKey = this.b("directionNumber", "directionNumber", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DirectionEntityColumnInfo src = (DirectionEntityColumnInfo) rawSrc;
            final DirectionEntityColumnInfo dst = (DirectionEntityColumnInfo) rawDst;
            dst.directionDescriptionColKey = src.directionDescriptionColKey;
            dst.directionNumberColKey = src.directionNumberColKey;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public DirectionEntityColumnInfo columnInfo;
    public ProxyState<DirectionEntity> proxyState;

    static {
        // Index 0 is the description as STRING and index 1 the number as INTEGER; there are no
        // computed properties.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("directionDescription", "",
                Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("directionNumber", "",
                Property.a(RealmFieldType.INTEGER, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "DirectionEntity", true, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Runs at most once per proxy: a non-null proxyState means the state is already set, so later
     * calls return without touching the context again.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance filled just before construction; columnInfo
        // comes from its c, and proxyState's e, c, f and g come from its a, b, d and e.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        this.columnInfo = (DirectionEntityColumnInfo) objectContext.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public String realmGet$directionDescription() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.directionDescriptionColKey);
    }

    @Override
    public void realmSet$directionDescription(String value) {
        // When proxyState.b is set the value is written straight to the row's table at the row key
        // Z(), and it is dropped if f is false; for proxies from newProxyInstance f is always
        // false, because objectContext.d is set to false there.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // A null description takes a separate table call from a non-null one.
            if (value == null) {
                row.g().r(columnInfo.directionDescriptionColKey, row.Z(), true);
            } else {
                row.g().s(columnInfo.directionDescriptionColKey, row.Z(), value, true);
            }
            return;
        }

        // Otherwise proxyState.e.c() runs first, as in every getter, and a null value goes through
        // F while any other value goes through f.
        this.proxyState.e.c();
        if (value == null) {
            this.proxyState.c.F(columnInfo.directionDescriptionColKey);
        } else {
            this.proxyState.c.f(columnInfo.directionDescriptionColKey, value);
        }
    }

    @Override
    public long realmGet$directionNumber() {
        proxyState.e.c();
        return proxyState.c.o(columnInfo.directionNumberColKey);
    }

    @Override
    public void realmSet$directionNumber(long value) {
        // Same two-path rule as the description setter, with no null branch because a primitive
        // long cannot be null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.g().q(columnInfo.directionNumberColKey, row.Z(), value, true);
            return;
        }

        this.proxyState.e.c();
        this.proxyState.c.s(columnInfo.directionNumberColKey, value);
    }

    /**
     * The update flag is not read here, so an object not yet in this Realm is always inserted as a
     * new row.
     */
    public static DirectionEntity copyOrUpdate(Realm realm, DirectionEntityColumnInfo columnInfo, DirectionEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        // Only live, unfrozen proxies are checked for ownership: one whose realm's b differs from
        // this realm's throws, and one whose c.c path equals this realm's is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // The cache maps each source object to its new proxy, so an object reached twice during
        // one copy yields one row, not two.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DirectionEntity) cachedRealmObject;
        }

        final RealmObjectProxy cachedRealmObject2 = cache.get(object);
        DirectionEntity realmObject;
        if (cachedRealmObject2 != null) {
            realmObject = (DirectionEntity) cachedRealmObject2;
        } else {
            final Table table = realm.l.c(DirectionEntity.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            // Add all non-"object reference" fields
            builder.o(columnInfo.directionDescriptionColKey, object.realmGet$directionDescription());
            // Both values are read through the source object's getters, so a managed source
            // supplies row values and an unmanaged one supplies its own fields.
            builder.g(columnInfo.directionNumberColKey, object.realmGet$directionNumber());
            realmObject = newProxyInstance(realm, builder.r());
            // Caching only after the row exists keeps later lookups for the same source pointing
            // at this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null; for example, with
     * maxDepth 0 a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static DirectionEntity createDetachedCopy(DirectionEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DirectionEntity unmanagedObject;
        // The first visit records the new copy with its depth, so repeated references to one
        // managed object share one unmanaged copy.
        if (cachedObject == null) {
            unmanagedObject = new DirectionEntity();
            cache.put(realmObject, new CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is; for example, cached at
            // depth 1 and reached at depth 2, it returns the cached copy, but reached at depth 0
            // it lowers the recorded depth to 0 and copies the fields again.
            if (currentDepth >= cachedObject.a) {
                return (DirectionEntity) cachedObject.b;
            }
            unmanagedObject = (DirectionEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        Realm realmObjectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;

        // Deep copy of directionDescription
        unmanagedObject.realmSet$directionDescription(realmObject.realmGet$directionDescription());

        // Deep copy of directionNumber
        unmanagedObject.realmSet$directionNumber(realmObject.realmGet$directionNumber());

        return unmanagedObject;
    }

    /**
     * Returns a proxy bound to the given row; the Realm cast means a BaseRealm of any other
     * subclass throws ClassCastException.
     */
    public static com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks its state up from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        final ColumnInfo columnInfo = ((Realm) realm).l.a(DirectionEntity.class);
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = columnInfo;
        // This false becomes proxyState.f, which makes the direct-table branch of both setters
        // drop writes.
        objectContext.d = false;
        objectContext.e = Collections.emptyList();
        com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy obj = new com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy();
        // Runs only after the constructor, so the context still holds this realm, row and column
        // info while the proxy is built.
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites both columns of the existing row with newObject's values; realmObject must be a
     * RealmObjectProxy or the cast before builder.s fails.
     */
    public static void update(Realm realm, DirectionEntity newObject, DirectionEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        final DirectionEntityColumnInfo columnInfo = (DirectionEntityColumnInfo) realm.l.a(DirectionEntity.class);
        final Table table = realm.l.c(DirectionEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

        builder.o(columnInfo.directionDescriptionColKey, newObject.realmGet$directionDescription());
        builder.g(columnInfo.directionNumberColKey, newObject.realmGet$directionNumber());
        builder.s((RealmObjectProxy) realmObject);
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only exact proxy classes compare equal, so a plain unmanaged DirectionEntity is never
        // equal to a proxy.
        if (obj == null || getClass() != obj.getClass()) return false;
        com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy aDirectionEntity = (com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy)obj;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = aDirectionEntity.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Two proxies are equal only when their realm path, m() value, version ID, table name and
        // row key all match, and each check is null-safe where a String can be null.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.m() != otherRealm.m()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.g().i();
        String otherTableName = aDirectionEntity.proxyState.c.g().i();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.Z() != aDirectionEntity.proxyState.c.Z()) return false;

        return true;
    }

    /**
     * Combines the realm path, table name and row key, the same three values that equals checks,
     * so equal proxies give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its high half into its low half; for
        // example, key 5 adds 5, and key 4294967296 (1 shl 32) adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid gets this fixed text, so its getters are not
        // called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        // Produces, for example, "DirectionEntity =
        // proxy[{directionDescription:null},{directionNumber:3}]" for a row with no description
        // and number 3.
        stringBuilder.append("DirectionEntity = proxy[");
        stringBuilder.append("{directionDescription:");
        stringBuilder.append(realmGet$directionDescription() != null ? realmGet$directionDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directionNumber:");
        stringBuilder.append(realmGet$directionNumber());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
