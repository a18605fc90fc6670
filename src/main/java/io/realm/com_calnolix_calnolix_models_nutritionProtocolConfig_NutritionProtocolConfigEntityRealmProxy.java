/*
 * Binds the nine fields of NutritionProtocolConfigEntity to columns of a Realm table keyed by the
 * ObjectId in _id. The static block declares the expected table shape.
 * NutritionProtocolConfigEntityColumnInfo holds each column's index, and every getter and setter
 * reads or writes through proxyState.c at those indexes. copyOrUpdate and insert move an entity
 * into a Realm, either onto the row that already holds its _id or onto a new row, while
 * createDetachedCopy copies a managed row's values back into a plain entity. A proxy takes its
 * state from the thread-local context read in injectObjectContext, so that context is filled
 * before a proxy is constructed and its a() is called afterwards.
 */
package io.realm;

import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

import ru.c_2;
import ru.i_2;

@SuppressWarnings("all")
public class com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy extends NutritionProtocolConfigEntity
    implements RealmObjectProxy {

    /**
     * Expected table shape, built once in the static block below; its nine entries must stay in
     * step with the nine index fields of NutritionProtocolConfigEntityColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column indexes for this proxy, taken from the object context in injectObjectContext; every
     * accessor looks up its column number here.
     */
    public NutritionProtocolConfigEntityColumnInfo columnInfo;
    /**
     * Holds the BaseRealm in e, the row in c and the values the setters branch on; it is set by
     * injectObjectContext, which does nothing once it is non-null.
     */
    public ProxyState<NutritionProtocolConfigEntity> proxyState;

    static {
        // The 9 passed here equals the number of c(...) entries below, so keep the two in step
        // when adding a field.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NutritionProtocolConfigEntity", false, 9, 0);
        // _id is the only entry whose first flag is true, and its OBJECT_ID type matches the
        // ObjectId lookups in copyOrUpdate and insert.
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.c("", "isEnabled", RealmFieldType.BOOLEAN, false, false, true);
        // lastUpdatedAt, nutritionProtocolConfigId and type are the only entries with a false last
        // flag, and they are exactly the fields whose setters and insert accept null.
        builder.c("", "lastUpdatedAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "numBreakfastMeals", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "numDinnerMeals", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "numLunchMeals", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "numSnackMeals", RealmFieldType.INTEGER, false, false, true);
        // nutritionProtocolConfigId is the only entry with its second flag set.
        builder.c("", "nutritionProtocolConfigId", RealmFieldType.STRING, false, true, false);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.e();
    }

    public com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Returns a managed entity for object. That is the object itself if it already lives in this
     * Realm, or a proxy already made during this copy. Otherwise it is a proxy over the row
     * holding the same _id when update is true and such a row exists, or over a new row. In both
     * row cases all nine fields are written from object, so an update overwrites every column,
     * nulls included.
     */
    public static NutritionProtocolConfigEntity copyOrUpdate(Realm realm, NutritionProtocolConfigEntityColumnInfo columnInfo,
                                                      NutritionProtocolConfigEntity object, boolean update,
                                                      Map<RealmModel,RealmObjectProxy> cache,
                                                      Set<ImportFlag> flags) {
        // Frozen proxies skip this check and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                // Realms whose b values differ are rejected before the path comparison below.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the proxy already belongs to this Realm, so the caller's
                // instance comes back unchanged and nothing is written.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // Maps source objects to proxies already made, so an object reached twice during one copy
        // yields one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NutritionProtocolConfigEntity) cachedRealmObject;
        }

        NutritionProtocolConfigEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l.c(NutritionProtocolConfigEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the row holding object's _id; a result of -1 means none, and the code then
            // falls back to creating a row.
            long rowIndex = table.b(pkColumnIndex, object.realmGet$_id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.k(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // These five context fields are what injectObjectContext copies into the new
                    // proxy's state, so they are filled before the proxy is constructed. Because d
                    // is false here, the proxy's proxyState.f ends up false.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new io.realm.com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // In finally, so the context's a() still runs if constructing the proxy
                    // throws.
                    objectContext.a();
                }
            }
        }

        // Update path: the existing row is rewritten in full from object's current values.
        if (canUpdate) {
            Table table = realm.l.c(NutritionProtocolConfigEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.l(columnInfo.idIndex, object.realmGet$_id());
            builder.b(columnInfo.isEnabledIndex, object.realmGet$isEnabled());
            builder.c(columnInfo.lastUpdatedAtIndex, object.realmGet$lastUpdatedAt());
            builder.g(columnInfo.numBreakfastMealsIndex, object.realmGet$numBreakfastMeals());
            builder.g(columnInfo.numDinnerMealsIndex, object.realmGet$numDinnerMeals());
            builder.g(columnInfo.numLunchMealsIndex, object.realmGet$numLunchMeals());
            builder.g(columnInfo.numSnackMealsIndex, object.realmGet$numSnackMeals());
            builder.o(columnInfo.nutritionProtocolConfigIdIndex, object.realmGet$nutritionProtocolConfigId());
            builder.o(columnInfo.typeIndex, object.realmGet$type());

            // Write the values into the existing row
            builder.t();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (NutritionProtocolConfigEntity) cachedCopy;
            } else {
                Table table = realm.l.c(NutritionProtocolConfigEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.l(columnInfo.idIndex, object.realmGet$_id());
                builder.b(columnInfo.isEnabledIndex, object.realmGet$isEnabled());
                builder.c(columnInfo.lastUpdatedAtIndex, object.realmGet$lastUpdatedAt());
                builder.g(columnInfo.numBreakfastMealsIndex, object.realmGet$numBreakfastMeals());
                builder.g(columnInfo.numDinnerMealsIndex, object.realmGet$numDinnerMeals());
                builder.g(columnInfo.numLunchMealsIndex, object.realmGet$numLunchMeals());
                builder.g(columnInfo.numSnackMealsIndex, object.realmGet$numSnackMeals());
                builder.o(columnInfo.nutritionProtocolConfigIdIndex, object.realmGet$nutritionProtocolConfigId());
                builder.o(columnInfo.typeIndex, object.realmGet$type());

                // Create the underlying object and cache it
                UncheckedRow row = builder.r();
                // Creation path: the new row gets a proxy whose column info comes from realm.l
                // rather than from the columnInfo argument used in the update path.
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
                c_2 unmanagedColumnInfo = realm.l.a(NutritionProtocolConfigEntity.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = unmanagedColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                realmObject = new io.realm.com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy();
                copyContext.a();
                // Cached after construction so later references to the same source object in this
                // copy reuse this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        return realmObject;
    }

    /**
     * Copies a managed entity into a new unmanaged NutritionProtocolConfigEntity, returning null
     * once currentDepth passes maxDepth. With maxDepth 0, a call at depth 0 copies and a call at
     * depth 1 returns null. The cache keeps one copy per source with the shallowest depth seen: a
     * copy recorded at depth 2 and met again at depth 1 has its depth lowered to 1 and its fields
     * copied again, while meeting it at depth 3 returns the cached copy as is.
     */
    public static NutritionProtocolConfigEntity createDetachedCopy(NutritionProtocolConfigEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NutritionProtocolConfigEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NutritionProtocolConfigEntity();
            // Stored with the current depth so later encounters of the same object can compare
            // against it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (NutritionProtocolConfigEntity)cachedObject.b;
            }
            unmanagedObject = (NutritionProtocolConfigEntity)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // All nine fields are plain values read through the proxy getters, so no nested copy is
        // needed.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$isEnabled(realmObject.realmGet$isEnabled());
        unmanagedObject.realmSet$lastUpdatedAt(realmObject.realmGet$lastUpdatedAt());
        unmanagedObject.realmSet$numBreakfastMeals(realmObject.realmGet$numBreakfastMeals());
        unmanagedObject.realmSet$numDinnerMeals(realmObject.realmGet$numDinnerMeals());
        unmanagedObject.realmSet$numLunchMeals(realmObject.realmGet$numLunchMeals());
        unmanagedObject.realmSet$numSnackMeals(realmObject.realmGet$numSnackMeals());
        unmanagedObject.realmSet$nutritionProtocolConfigId(realmObject.realmGet$nutritionProtocolConfigId());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        return unmanagedObject;
    }

    /**
     * Writes object into a row and returns that row's index without creating a proxy. A row with
     * the same _id is overwritten in place; otherwise a row is created with _id as its primary
     * key. A proxy already in this Realm, matched by path, is not rewritten, and the value of its
     * own c.Z() is returned.
     */
    public static long insert(Realm realm, NutritionProtocolConfigEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Matched by path only; unlike copyOrUpdate, no b comparison is made and nothing
            // throws here.
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return objectProxy.realmGet$proxyState().c.Z();
            }
        }
        Table table = realm.l.c(NutritionProtocolConfigEntity.class);
        long tableNativePtr = table.a;
        NutritionProtocolConfigEntityColumnInfo columnInfo = (NutritionProtocolConfigEntityColumnInfo) realm.l.a(NutritionProtocolConfigEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$_id();
        // A null _id skips the lookup and leaves rowIndex at -1, so createRowWithPrimaryKey is
        // called with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, ((ObjectId) primaryKeyValue).g());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the field writes, keyed by the source object, so the caller can map each
        // object to its row.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, object.realmGet$isEnabled(), false);
        Date realmGet$lastUpdatedAt = object.realmGet$lastUpdatedAt();
        // Nullable columns are set to null explicitly rather than skipped, so an existing row's
        // old value does not survive when object holds null.
        if (realmGet$lastUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedAtIndex, rowIndex, realmGet$lastUpdatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedAtIndex, rowIndex, false);
        }
        // The four meal counts are primitive longs, so they are written with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.numBreakfastMealsIndex, rowIndex, object.realmGet$numBreakfastMeals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numDinnerMealsIndex, rowIndex, object.realmGet$numDinnerMeals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numLunchMealsIndex, rowIndex, object.realmGet$numLunchMeals(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numSnackMealsIndex, rowIndex, object.realmGet$numSnackMeals(), false);
        String realmGet$nutritionProtocolConfigId = object.realmGet$nutritionProtocolConfigId();
        if (realmGet$nutritionProtocolConfigId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionProtocolConfigIdIndex, rowIndex, realmGet$nutritionProtocolConfigId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutritionProtocolConfigIdIndex, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Copies the thread-local context into a new ProxyState: a to e, b to c, d to f and e to g,
     * with c as this proxy's column info. It returns at once when proxyState is already set, so a
     * second call keeps the first binding. The context must be filled beforehand, as copyOrUpdate
     * does.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        this.columnInfo = (NutritionProtocolConfigEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<NutritionProtocolConfigEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the Realm path, the e.m() result, the version ID,
     * the table name and the c.Z() value; a plain NutritionProtocolConfigEntity or any other class
     * is never equal. Field values are not compared, so two rows with identical data stay unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy aNutritionProtocolConfigEntity = (io.realm.com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aNutritionProtocolConfigEntity.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.e.m() != aNutritionProtocolConfigEntity.proxyState.e.m()) return false;
        // Comparing version IDs makes the same row seen at two different versions unequal.
        if (!proxyState.e.e.getVersionID().equals(aNutritionProtocolConfigEntity.proxyState.e.e.getVersionID())) return false;

        String tableName = proxyState.c.g().i();
        String otherTableName = aNutritionProtocolConfigEntity.proxyState.c.g().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.Z() != aNutritionProtocolConfigEntity.proxyState.c.Z()) return false;

        return true;
    }

    /**
     * Combines the path, table name and row value that equals also checks, so equal proxies hash
     * alike; leaving out the version and m() only allows more collisions. The row value is folded
     * to an int by XORing its two halves: 5 gives 5, and 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise each field appears as {name:value},
     * joined by commas inside proxy[...], for example {isEnabled:true}, and the three nullable
     * fields print the word null.
     */
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NutritionProtocolConfigEntity = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnabled:");
        stringBuilder.append(realmGet$isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedAt:");
        stringBuilder.append(realmGet$lastUpdatedAt() != null ? realmGet$lastUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numBreakfastMeals:");
        stringBuilder.append(realmGet$numBreakfastMeals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numDinnerMeals:");
        stringBuilder.append(realmGet$numDinnerMeals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numLunchMeals:");
        stringBuilder.append(realmGet$numLunchMeals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numSnackMeals:");
        stringBuilder.append(realmGet$numSnackMeals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutritionProtocolConfigId:");
        stringBuilder.append(realmGet$nutritionProtocolConfigId() != null ? realmGet$nutritionProtocolConfigId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Every getter calls proxyState.e.c() before reading the row at this proxy's column index.
     */
    @Override
    public ObjectId realmGet$_id() {
        proxyState.e.c();
        return (ObjectId) proxyState.c.k(columnInfo.idIndex);
    }

    /**
     * Throws unless proxyState.b is set, in which case the value is ignored; the key is supplied
     * only when the row is created, in copyOrUpdate and insert.
     */
    @Override
    public void realmSet$_id(ObjectId value) {
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field so we cannot change value!
        proxyState.e.c();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isEnabled() {
        proxyState.e.c();
        return (boolean) proxyState.c.n(columnInfo.isEnabledIndex);
    }

    /**
     * Setters share one shape. When proxyState.b is set, they return without writing unless
     * proxyState.f is also set; with both set, they write through the row's table g() using the
     * row's Z() value and a trailing true. Otherwise they call proxyState.e.c() and write on the
     * row itself.
     */
    @Override
    public void realmSet$isEnabled(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            row.g().m(columnInfo.isEnabledIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.i(columnInfo.isEnabledIndex, value);
    }

    /**
     * Checks u() first so that a null column returns null before t() is asked for a value.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$lastUpdatedAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.lastUpdatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.t(columnInfo.lastUpdatedAtIndex);
    }

    /**
     * In both branches null goes one way (r on the table, F on the row) and non-null another (n on
     * the table, T on the row).
     */
    @Override
    public void realmSet$lastUpdatedAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.lastUpdatedAtIndex, row.Z(), true);
                return;
            }
            row.g().n(columnInfo.lastUpdatedAtIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.lastUpdatedAtIndex);
            return;
        }
        proxyState.c.T(columnInfo.lastUpdatedAtIndex, value);
    }

    /**
     * The four meal-count accessors differ only in their column index: o reads, while q on the
     * table or s on the row writes.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$numBreakfastMeals() {
        proxyState.e.c();
        return (long) proxyState.c.o(columnInfo.numBreakfastMealsIndex);
    }

    @Override
    public void realmSet$numBreakfastMeals(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            row.g().q(columnInfo.numBreakfastMealsIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.s(columnInfo.numBreakfastMealsIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$numDinnerMeals() {
        proxyState.e.c();
        return (long) proxyState.c.o(columnInfo.numDinnerMealsIndex);
    }

    @Override
    public void realmSet$numDinnerMeals(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            row.g().q(columnInfo.numDinnerMealsIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.s(columnInfo.numDinnerMealsIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$numLunchMeals() {
        proxyState.e.c();
        return (long) proxyState.c.o(columnInfo.numLunchMealsIndex);
    }

    @Override
    public void realmSet$numLunchMeals(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            row.g().q(columnInfo.numLunchMealsIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.s(columnInfo.numLunchMealsIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$numSnackMeals() {
        proxyState.e.c();
        return (long) proxyState.c.o(columnInfo.numSnackMealsIndex);
    }

    @Override
    public void realmSet$numSnackMeals(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            row.g().q(columnInfo.numSnackMealsIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.s(columnInfo.numSnackMealsIndex, value);
    }

    /**
     * Unlike lastUpdatedAt, no null check comes first; the result of P for the column is cast to
     * String and returned.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$nutritionProtocolConfigId() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.nutritionProtocolConfigIdIndex);
    }

    /**
     * Same null split as lastUpdatedAt, with s on the table and f on the row for non-null strings.
     */
    @Override
    public void realmSet$nutritionProtocolConfigId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.nutritionProtocolConfigIdIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.nutritionProtocolConfigIdIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.nutritionProtocolConfigIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.nutritionProtocolConfigIdIndex, value);
    }

    /**
     * Same as the nutritionProtocolConfigId getter, on typeIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.typeIndex);
    }

    /**
     * Same as the nutritionProtocolConfigId setter, on typeIndex.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final i_2 row = proxyState.c;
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

    /**
     * Holds one resolved column index per field, so accessors address columns by number rather
     * than by name.
     */
    public static final class NutritionProtocolConfigEntityColumnInfo extends c_2 {
        public long idIndex;
        public long isEnabledIndex;
        public long lastUpdatedAtIndex;
        public long numBreakfastMealsIndex;
        public long numDinnerMealsIndex;
        public long numLunchMealsIndex;
        public long numSnackMealsIndex;
        public long nutritionProtocolConfigIdIndex;
        public long typeIndex;

        /**
         * The 9 passed to super matches the nine index fields; each index is the result of b(...)
         * for one field name in the schema object named NutritionProtocolConfigEntity.
         */
        public NutritionProtocolConfigEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NutritionProtocolConfigEntity");
            this.idIndex = b("_id", "_id", objectSchemaInfo);
            this.isEnabledIndex = b("isEnabled", "isEnabled", objectSchemaInfo);
            this.lastUpdatedAtIndex = b("lastUpdatedAt", "lastUpdatedAt", objectSchemaInfo);
            this.numBreakfastMealsIndex = b("numBreakfastMeals", "numBreakfastMeals", objectSchemaInfo);
            this.numDinnerMealsIndex = b("numDinnerMeals", "numDinnerMeals", objectSchemaInfo);
            this.numLunchMealsIndex = b("numLunchMeals", "numLunchMeals", objectSchemaInfo);
            this.numSnackMealsIndex = b("numSnackMeals", "numSnackMeals", objectSchemaInfo);
            this.nutritionProtocolConfigIdIndex = b("nutritionProtocolConfigId", "nutritionProtocolConfigId", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
        }

        /**
         * Copies all nine indexes from src to dst; both must be instances of this class or the
         * casts throw ClassCastException. A new index field must be copied here as well, or dst
         * keeps its old value for it.
         */
        @Override
        public final void c(c_2 src, c_2 dst) {
            final NutritionProtocolConfigEntityColumnInfo srcInfo = (NutritionProtocolConfigEntityColumnInfo) src;
            final NutritionProtocolConfigEntityColumnInfo dstInfo = (NutritionProtocolConfigEntityColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.isEnabledIndex = srcInfo.isEnabledIndex;
            dstInfo.lastUpdatedAtIndex = srcInfo.lastUpdatedAtIndex;
            dstInfo.numBreakfastMealsIndex = srcInfo.numBreakfastMealsIndex;
            dstInfo.numDinnerMealsIndex = srcInfo.numDinnerMealsIndex;
            dstInfo.numLunchMealsIndex = srcInfo.numLunchMealsIndex;
            dstInfo.numSnackMealsIndex = srcInfo.numSnackMealsIndex;
            dstInfo.nutritionProtocolConfigIdIndex = srcInfo.nutritionProtocolConfigIdIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
        }
    }
}
