/*
 * Backs ProductSkuOptionValueEntity with a stored row of three string columns: name, optionValueId
 * and value. The static block declares the schema the table is expected to have.
 * ProductSkuOptionValueEntityColumnInfo maps each field to its column index in the live schema,
 * and the realmGet$/realmSet$ pairs use those indices against the row held in proxyState. newProxy
 * hands realm, row and column info to a() through a shared context object, so that context must be
 * filled before a() runs. copyOrUpdate and updateRow write an entity's values into the table
 * through OsObjectBuilder, while createDetachedCopy copies a row back into a plain
 * ProductSkuOptionValueEntity, using a cache keyed by source object and depth.
 */
package io.realm;

import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity;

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
public class com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy extends ProductSkuOptionValueEntity
    implements RealmObjectProxy {

    /**
     * Created once at class load by the static block; it names the table
     * ProductSkuOptionValueEntity and lists three persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Describes the persisted columns of the ProductSkuOptionValueEntity table
    static {
        // Three slots for the three persisted columns; all of them use the STRING type held in
        // type, so every accessor below reads and writes String.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("name", "", Property.a(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("optionValueId", "", Property.a(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("value", "", Property.a(type, false), false, false);
        // The property handles can only be added once this schema object exists, through its a
        // field.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ProductSkuOptionValueEntity", true, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Caches the column index of name, optionValueId and value in the live schema, so accessors
     * never resolve columns by name.
     */
    public static final class ProductSkuOptionValueEntityColumnInfo extends ColumnDetails {

        public long nameIndex;
        public long optionValueIdIndex;
        public long valueIndex;

        public ProductSkuOptionValueEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the count of columns added below.
            super(3, true);
            // addColumnDetails looks each field up in this object schema and returns the index
            // stored in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProductSkuOptionValueEntity");
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.optionValueIdIndex = addColumnDetails("optionValueId", "optionValueId", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
        }

        @SuppressWarnings("ArrayToString")
        @Override
        public final void copyColumnInfoFrom(ColumnDetails other, ColumnDetails _other) {
            final ProductSkuOptionValueEntityColumnInfo src = (ProductSkuOptionValueEntityColumnInfo) other;
            final ProductSkuOptionValueEntityColumnInfo dst = (ProductSkuOptionValueEntityColumnInfo) _other;
            dst.nameIndex = src.nameIndex;
            dst.optionValueIdIndex = src.optionValueIdIndex;
            dst.valueIndex = src.valueIndex;
        }
    }

    /**
     * Assigned by a() from the shared context and used by every getter and setter to pick the
     * column.
     */
    public ProductSkuOptionValueEntityColumnInfo columnInfo;
    /**
     * Null until a() runs; a() checks that null to avoid setting up state a second time.
     */
    public ProxyState<ProductSkuOptionValueEntity> proxyState;

    public com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy() {
        proxyState.d();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // Copies what newProxy put in the shared context: a to proxyState.e (the realm), b to the
        // row in proxyState.c, d to f and e to g.
        final BaseRealm.c_2 context = (BaseRealm.c_2) BaseRealm.k.get();
        columnInfo = (ProductSkuOptionValueEntityColumnInfo) context.c;
        proxyState = new ProxyState<ProductSkuOptionValueEntity>(this);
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
        com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy otherProxy= (com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy)other;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = otherProxy.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // A null path equals only another null path.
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
        // XOR of the row index with its upper 32 bits, cast to int, keeps both halves in the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Each read here, and each direct write below, first calls proxyState.e.c().
        proxyState.e.c();
        return (java.lang.String) proxyState.c.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                // Null goes to the table's r method, a non-null string to its s method, both with
                // the row index and true.
                row.getTable().r(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().s(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.c();
        // A null name is stored as a column null, not as an empty string.
        if (value == null) {
            proxyState.c.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$optionValueId() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.getString(columnInfo.optionValueIdIndex);
    }

    @Override
    public void realmSet$optionValueId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().r(columnInfo.optionValueIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().s(columnInfo.optionValueIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.setNull(columnInfo.optionValueIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.optionValueIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$value() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.getString(columnInfo.valueIndex);
    }

    @Override
    public void realmSet$value(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().r(columnInfo.valueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().s(columnInfo.valueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.setNull(columnInfo.valueIndex);
            return;
        }
        proxyState.c.setString(columnInfo.valueIndex, value);
    }

    /**
     * Gives null for a null input or when currentDepth exceeds maxDepth. The cache stores one
     * plain copy per managed source together with the depth where it was created.
     */
    public static ProductSkuOptionValueEntity createDetachedCopy(ProductSkuOptionValueEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ProductSkuOptionValueEntity unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ProductSkuOptionValueEntity();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a){
                // Already copied at this depth or a shallower one, so that copy is returned
                // unchanged.
                return (ProductSkuOptionValueEntity) cachedObject.b;
            }
            unmanagedObject = (ProductSkuOptionValueEntity) cachedObject.b;
            // Already copied but at a deeper level, for example depth 2 and now depth 0: the same
            // instance is refilled below and its depth set to 0.
            cachedObject.a = currentDepth;
        }
        // Requires realmObject to be a proxy; a plain entity fails this cast with
        // ClassCastException.
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        // The three string fields are copied through the plain entity's setters, in schema order.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$optionValueId(realmObject.realmGet$optionValueId());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());

        return unmanagedObject;
    }

    /**
     * Returns the input as is when it is an unfrozen proxy whose realm has the same path as realm.
     * Otherwise it inserts a row holding its three strings and returns the proxy for that row.
     */
    public static ProductSkuOptionValueEntity copyOrUpdate(Realm realm, ProductSkuOptionValueEntityColumnInfo columnInfo, ProductSkuOptionValueEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().e;
            // The b fields of the two realms must match, or the copy is refused.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already belongs to this realm, so it is returned
            // without copying.
            if (otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        final BaseRealm.c_2 localContext = (BaseRealm.c_2) BaseRealm.k.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // Reusing the proxy cached for this source keeps one source from producing two rows in one
        // call chain.
        if (cachedRealmObject != null) {
            return (ProductSkuOptionValueEntity) cachedRealmObject;
        }

        RealmObjectProxy existingObject = cache.get(object);
        ProductSkuOptionValueEntity realmObject;
        if (existingObject != null) {
            realmObject = (ProductSkuOptionValueEntity) existingObject;
        } else {
            // Each field is added with o by column index; builder.r() then gives the row that
            // newProxy wraps and that the cache records under the source.
            Table table = realm.l.c(ProductSkuOptionValueEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.o(columnInfo.nameIndex, object.realmGet$name());
            builder.o(columnInfo.optionValueIdIndex, object.realmGet$optionValueId());
            builder.o(columnInfo.valueIndex, object.realmGet$value());

            // Create the underlying object and cache it
            realmObject = newProxy(realm, builder.r());
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Puts the realm, the row, this class's column info, false and an empty list into the shared
     * context before the proxy is constructed, so the proxy's a() can pick them up;
     * objectContext.a() follows once the proxy exists.
     */
    public static com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy newProxy(BaseRealm realm, Row row) {
        final BaseRealm.c_2 objectContext = (BaseRealm.c_2) BaseRealm.k.get();
        // realm must actually be a Realm, or this cast throws ClassCastException.
        ColumnDetails columnInfo = ((Realm) realm).l.a(ProductSkuOptionValueEntity.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = columnInfo;
        objectContext.d = false;
        objectContext.e = excludeFields;
        com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy proxy = new com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites dst's three columns with src's values through builder.s rather than making a new
     * row; dst must be a proxy for that cast to succeed.
     */
    public static void updateRow(Realm realm, ProductSkuOptionValueEntity src, ProductSkuOptionValueEntity dst, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ProductSkuOptionValueEntityColumnInfo columnInfo = (ProductSkuOptionValueEntityColumnInfo) realm.l.a(ProductSkuOptionValueEntity.class);

        Table table = realm.l.c(ProductSkuOptionValueEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.o(columnInfo.nameIndex, src.realmGet$name());
        builder.o(columnInfo.optionValueIdIndex, src.realmGet$optionValueId());
        builder.o(columnInfo.valueIndex, src.realmGet$value());

        builder.s((RealmObjectProxy) dst);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked before any getter runs, so nothing reads a row for which isValid is false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductSkuOptionValueEntity = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionValueId:");
        stringBuilder.append(realmGet$optionValueId() != null ? realmGet$optionValueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
