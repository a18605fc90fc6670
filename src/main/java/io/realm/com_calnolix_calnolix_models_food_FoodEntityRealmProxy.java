/*
 * Maps FoodEntity objects onto rows of the FoodEntity table. A nested column-info class holds the
 * key of each of the seven columns, a static block describes the expected schema, and each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in proxyState. A proxy
 * takes its realm, row, column info and settings from the thread-local context in BaseRealm.k when
 * a() runs, and caches the two list views it hands out in fields. The static copyOrUpdate (when
 * asked to update) and insertOrUpdate match existing rows by the _id primary key and recreate each
 * embedded ServingEntity under the food row. createDetachedCopy reads a managed object back into
 * unmanaged FoodEntity instances down to a depth limit, and equals and hashCode identify a proxy
 * by realm path, table name and row key.
 */
package io.realm;

import com.calnolix.calnolix.models.food.FoodEntity;
import com.calnolix.calnolix.models.serving.ServingEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

/**
 * Subclasses FoodEntity so a managed object can be used wherever a FoodEntity is expected, with
 * every realmGet$/realmSet$ pair overridden to work on the row in proxyState rather than on the
 * object itself.
 */
public class com_calnolix_calnolix_models_food_FoodEntityRealmProxy extends FoodEntity
    implements RealmObjectProxy {

    /**
     * Column keys of the seven FoodEntity properties, resolved once per schema so that accessors
     * address columns by key rather than by name; the seven fields match the count passed to
     * super.
     */
    public static final class FoodEntityColumnInfo extends ColumnInfo {
        public long idColKey;
        public long brandNameColKey;
        public long foodIdColKey;
        public long foodNameColKey;
        public long foodTypeColKey;
        public long servingsColKey;
        public long subcategoriesColKey;

        /**
         * Each field receives the value b gives for that property in the FoodEntity object schema
         * taken from schemaInfo; for every property the same name fills both of b's name
         * arguments.
         */
        public FoodEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FoodEntity");
            this.idColKey = b("_id", "_id", objectSchemaInfo);
            this.brandNameColKey = b("brandName", "brandName", objectSchemaInfo);
            this.foodIdColKey = b("foodId", "foodId", objectSchemaInfo);
            this.foodNameColKey = b("foodName", "foodName", objectSchemaInfo);
            this.foodTypeColKey = b("foodType", "foodType", objectSchemaInfo);
            this.servingsColKey = b("servings", "servings", objectSchemaInfo);
            this.subcategoriesColKey = b("subcategories", "subcategories", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FoodEntityColumnInfo src = (FoodEntityColumnInfo) rawSrc;
            final FoodEntityColumnInfo dst = (FoodEntityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.brandNameColKey = src.brandNameColKey;
            dst.foodIdColKey = src.foodIdColKey;
            dst.foodNameColKey = src.foodNameColKey;
            dst.foodTypeColKey = src.foodTypeColKey;
            dst.servingsColKey = src.servingsColKey;
            dst.subcategoriesColKey = src.subcategoriesColKey;
        }
    }

    /**
     * Schema this proxy expects for the FoodEntity table, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set from the thread context in a(); every accessor resolves its column through it.
     */
    public FoodEntityColumnInfo columnInfo;
    /**
     * Null until a() runs. It then holds the realm in e and the row in c, as copied from the
     * context, plus the flag f and the exclude list g that the list setters consult.
     */
    public ProxyState<FoodEntity> proxyState;
    /**
     * Cache for realmGet$servings, created on the first call over the row's servings list.
     */
    public RealmList<ServingEntity> serving;
    /**
     * Cache for realmGet$subcategories, created on the first call.
     */
    public RealmList<String> subcategories;

    static {
        // Declares seven properties in order: five single-value columns through c, the servings
        // list linking to ServingEntity through b, and the string list through d. The 7 passed
        // here matches that count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FoodEntity", false, 7, 0);
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.c("", "brandName", RealmFieldType.STRING, false, false, false);
        builder.c("", "foodId", RealmFieldType.STRING, false, true, false);
        builder.c("", "foodName", RealmFieldType.STRING, false, false, false);
        builder.c("", "foodType", RealmFieldType.STRING, false, false, false);
        builder.b("", "servings", RealmFieldType.LIST, "ServingEntity");
        builder.d("", "subcategories", RealmFieldType.STRING_LIST, true);
        expectedObjectSchemaInfo = builder.e();
    }

    public com_calnolix_calnolix_models_food_FoodEntityRealmProxy() {
        proxyState.d();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        this.columnInfo = (FoodEntityColumnInfo) context.c;

        proxyState = new ProxyState<FoodEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ObjectId realmGet$_id() {
        proxyState.e.c();
        return proxyState.c.k(columnInfo.idColKey);
    }

    @Override
    public void realmSet$_id(ObjectId value) {
        if (proxyState.b) {
            // The primary key is only written while the object is under construction.
            return;
        }
        proxyState.e.c();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$brandName() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.brandNameColKey);
    }

    @Override
    public void realmSet$brandName(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.brandNameColKey);
                return;
            }
            proxyState.c.f(columnInfo.brandNameColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.brandNameColKey, row.Z(), true);
            } else {
                row.g().s(columnInfo.brandNameColKey, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$foodId() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.foodIdColKey);
    }

    @Override
    public void realmSet$foodId(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.foodIdColKey);
                return;
            }
            proxyState.c.f(columnInfo.foodIdColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.foodIdColKey, row.Z(), true);
            } else {
                row.g().s(columnInfo.foodIdColKey, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$foodName() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.foodNameColKey);
    }

    @Override
    public void realmSet$foodName(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.foodNameColKey);
                return;
            }
            proxyState.c.f(columnInfo.foodNameColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.foodNameColKey, row.Z(), true);
            } else {
                row.g().s(columnInfo.foodNameColKey, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$foodType() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.foodTypeColKey);
    }

    @Override
    public void realmSet$foodType(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.foodTypeColKey);
                return;
            }
            proxyState.c.f(columnInfo.foodTypeColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.foodTypeColKey, row.Z(), true);
            } else {
                row.g().s(columnInfo.foodTypeColKey, row.Z(), value, true);
            }
        }
    }

    @Override
    public RealmList<ServingEntity> realmGet$servings() {
        proxyState.e.c();
        // use the cached value if available
        if (serving != null) {
            return serving;
        } else {
            OsList osList = proxyState.c.r(columnInfo.servingsColKey);
            serving = new RealmList<ServingEntity>(ServingEntity.class, osList, proxyState.e);
            return serving;
        }
    }

    @Override
    public void realmSet$servings(RealmList<ServingEntity> value) {
        ProxyState<FoodEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("servings")) {
                return;
            }
            if (value != null && !value.i()) {
                final Realm realm = (Realm) proxyState.e;
                RealmList<ServingEntity> original = value;
                value = new RealmList<ServingEntity>();

                for (ServingEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.U(item));
                    }
                }
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.r(columnInfo.servingsColKey);
        // A null value counts as size 0 but still takes the clearing branch below.
        int objects = (value != null) ? value.size() : 0;

        // Lists of equal size are overwritten element by element.
        if (value == null || objects != osList.d()) {
            // Here the sizes differ or value is null, so every entry is removed and the new row
            // keys are appended in order. For example, 3 stored and 2 given leaves exactly the 2
            // new keys, while 3 given over 3 stored takes the other branch.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }

            for (int i = 0; i < objects; i++) {
                ServingEntity item = value.get(i);
                // proxyState.b(item) runs on each item before the item's own row key is read, and
                // the cast that follows requires every element to be a RealmObjectProxy.
                proxyState.b(item);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) item).b().c.Z());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                ServingEntity newServingEntity = value.get(i);
                proxyState.b(newServingEntity);
                // osList.c(i, key) writes position i in place, so the list keeps its length.
                osList.c(i, ((RealmObjectProxy) newServingEntity).b().c.Z());
            }
        }
    }

    @Override
    public RealmList<String> realmGet$subcategories() {
        proxyState.e.c();
        if (subcategories == null) {
            Class clazz = java.lang.String.class;
            OsList osList = proxyState.c.R(columnInfo.subcategoriesColKey, RealmFieldType.STRING_LIST);
            subcategories = new RealmList<java.lang.String>(clazz, osList, proxyState.e);
        }
        return subcategories;
    }

    @Override
    public void realmSet$subcategories(RealmList<java.lang.String> value) {
        ProxyState<FoodEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("subcategories")) {
                return;
            }
        }
        proxyState.e.c();
        OsList osList = proxyState.c.R(columnInfo.subcategoriesColKey, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(osList.a);
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into subcategories' is not allowed by the schema.");
            }
            OsList.nativeAddString(osList.a, item);
        }
    }

    /**
     * Returns the managed FoodEntity for object, creating its row or updating an existing one.
     * cache maps source objects to the proxies made for them in this call chain, so an object met
     * twice yields one proxy. With update true the row is looked up by _id, and if no row is found
     * the call falls back to inserting a new one.
     */
    public static FoodEntity copyOrUpdate(Realm realm, FoodEntityColumnInfo columnInfo, FoodEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null) {
                BaseRealm otherRealm = objectProxy.b().e;
                // The b fields of the two realms must be the same object, compared with !=, or the
                // copy is refused.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the owning realm has the same path as the target, the object is returned as
                // it is and nothing is copied.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.k;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // This is checked only after the realm test, so a proxy from the same path is returned
        // even if cache holds an entry for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FoodEntity) cachedRealmObject;
        }

        FoodEntity realmObject = null;

        if (update) {
            Table table = realm.l.c(FoodEntity.class);
            long objKey = table.b(columnInfo.idColKey, object.realmGet$_id());
            // A result of -1 switches update off, so the object is inserted as new further down.
            if (objKey == -1L) {
                update = false;
            } else {
                // The context is filled only for the proxy constructor below. The finally block
                // calls objectContext.a() whether or not construction throws. The proxy is cached
                // before any field is written, so later references to object resolve to it.
                try {
                    UncheckedRow row = table.k(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new com_calnolix_calnolix_models_food_FoodEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update path: the builder is given _id, the four strings and subcategories, and
        // builder.t() is called last, after the embedded servings have been rebuilt through
        // realmObject's own list.
        if (update) {
            Table table = realm.l.c(FoodEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.idColKey, object.realmGet$_id());
            builder.o(columnInfo.brandNameColKey, object.realmGet$brandName());
            builder.o(columnInfo.foodIdColKey, object.realmGet$foodId());
            builder.o(columnInfo.foodNameColKey, object.realmGet$foodName());
            builder.o(columnInfo.foodTypeColKey, object.realmGet$foodType());

            RealmList<ServingEntity> servingsList = object.realmGet$servings();
            if (servingsList != null) {
                RealmList<ServingEntity> servingsRealmList = new RealmList<ServingEntity>();
                // All embedded servings of the existing row are deleted first with
                // nativeDeleteAll. Then, for each source item, targetList.a() creates a new
                // embedded row, a ServingEntity proxy is built over it, and updateEmbeddedObject
                // fills it using a fresh cache.
                OsList targetList = realmObject.realmGet$servings().f();
                OsList.nativeDeleteAll(targetList.a);
                for (int i = 0; i < servingsList.size(); i++) {
                    ServingEntity servingsItem = servingsList.get(i);
                    // An item already in cache was copied under another parent earlier in this
                    // call chain. An embedded object may have only one parent, so the copy is
                    // refused with IllegalArgumentException.
                    ServingEntity cachedservings = (ServingEntity) cache.get(servingsItem);
                    if (cachedservings != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheservings.toString()");
                    }
                    long embeddedKey = targetList.a();
                    com_calnolix_calnolix_models_serving_ServingEntityRealmProxy servingsProxy = com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.newProxyInstance(realm,
                            realm.l.c(ServingEntity.class).k(embeddedKey));
                    cache.put(servingsItem, servingsProxy);
                    servingsRealmList.add(servingsProxy);
                    com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.updateEmbeddedObject(realm, servingsItem, servingsProxy,
                            new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                }
            } else {
                p1_2.a(builder, columnInfo.servingsColKey);
            }

            builder.p(columnInfo.subcategoriesColKey, object.realmGet$subcategories());
            builder.t();
        } else {
            // Insert path: builder.r() creates the row with _id, the four strings and
            // subcategories. The proxy is then built over that row through the thread context and
            // cached, and only after that are the servings added, because the servings list is
            // reached through the new proxy.
            RealmObjectProxy mediatedObject = cache.get(object);
            if (mediatedObject != null) {
                realmObject = (FoodEntity) mediatedObject;
            } else {
                Table table = realm.l.c(FoodEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.idColKey, object.realmGet$_id());
                builder.o(columnInfo.brandNameColKey, object.realmGet$brandName());
                builder.o(columnInfo.foodIdColKey, object.realmGet$foodId());
                builder.o(columnInfo.foodNameColKey, object.realmGet$foodName());
                builder.o(columnInfo.foodTypeColKey, object.realmGet$foodType());
                builder.p(columnInfo.subcategoriesColKey, object.realmGet$subcategories());
                UncheckedRow row = builder.r();

                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                ColumnInfo foodColumnInfo = realm.l.a(FoodEntity.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = foodColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                com_calnolix_calnolix_models_food_FoodEntityRealmProxy managedCopy = new com_calnolix_calnolix_models_food_FoodEntityRealmProxy();
                realmObject = managedCopy;
                newObjectContext.a();
                cache.put(object, managedCopy);

                RealmList<ServingEntity> servingsList = object.realmGet$servings();
                if (servingsList != null) {
                    RealmList<ServingEntity> servingsRealmList = managedCopy.realmGet$servings();
                    // The new row's list is cleared. Each source serving then gets a fresh
                    // embedded row from f().a() and a proxy over that row, and its values are
                    // copied by updateEmbeddedObject. The same already-copied check as the update
                    // path applies to each serving.
                    servingsRealmList.clear();
                    for (int i = 0; i < servingsList.size(); i++) {
                        ServingEntity servingsItem = servingsList.get(i);
                        ServingEntity cachedservings = (ServingEntity) cache.get(servingsItem);
                        if (cachedservings != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheservings.toString()");
                        }
                        long embeddedKey = servingsRealmList.f().a();
                        com_calnolix_calnolix_models_serving_ServingEntityRealmProxy servingsProxy = com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.newProxyInstance(realm,
                                realm.l.c(ServingEntity.class).k(embeddedKey));
                        cache.put(servingsItem, servingsProxy);
                        com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.updateEmbeddedObject(realm, servingsItem, servingsProxy,
                                new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                    }
                }
            }
        }
        // realmObject is always set at this point, because each path either takes a cached proxy
        // or builds one.
        return realmObject;
    }

    /**
     * Writes object into realm without building proxies and returns its row key. A non-frozen
     * proxy that already lives in a realm with the same path returns its own row key unchanged.
     * Otherwise the row is found by _id, or created with that primary key when none matches, and
     * every column is overwritten from object. cache maps each written object, embedded servings
     * included, to its row key.
     */
    public static long insertOrUpdate(Realm realm, FoodEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null && proxy.b().e.c.c.equals(realm.c.c)) {
                return proxy.b().c.Z();
            }
        }
        Table table = realm.l.c(FoodEntity.class);
        long tableNativePtr = table.a;
        FoodEntityColumnInfo columnInfo = (FoodEntityColumnInfo) realm.l.a(FoodEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long rowIndex = -1L;
        // With a null _id no lookup is made, rowIndex stays -1, and a row is created by passing
        // null as its primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, primaryKeyValue.g());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the servings loop, which uses cache to refuse any embedded object it
        // meets twice.
        cache.put(object, rowIndex);
        // Each string is written with nativeSetString, or with nativeSetNull when the getter
        // returns null, so a null in object clears the stored value instead of keeping it.
        String realmGet$brandName = object.realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameColKey, rowIndex, realmGet$brandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandNameColKey, rowIndex, false);
        }
        String realmGet$foodId = object.realmGet$foodId();
        if (realmGet$foodId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodIdColKey, rowIndex, realmGet$foodId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodIdColKey, rowIndex, false);
        }
        String realmGet$foodName = object.realmGet$foodName();
        if (realmGet$foodName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodNameColKey, rowIndex, realmGet$foodName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodNameColKey, rowIndex, false);
        }
        String realmGet$foodType = object.realmGet$foodType();
        if (realmGet$foodType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodTypeColKey, rowIndex, realmGet$foodType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodTypeColKey, rowIndex, false);
        }

        // Existing servings of the row are removed first; a null list leaves the column empty.
        OsList osList = new OsList(table.k(rowIndex), columnInfo.servingsColKey);
        RealmList<ServingEntity> servingsList = object.realmGet$servings();
        OsList.nativeRemoveAll(osList.a);
        if (servingsList != null) {
            for (ServingEntity linkedObject : servingsList) {
                // A serving already in cache was written under another parent during this call,
                // and its cached row key is put into the exception message.
                Long cacheItemIndexservings = cache.get(linkedObject);
                if (cacheItemIndexservings != null) {
                    throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")
                            .append(cacheItemIndexservings.toString()).toString());
                }
                long parentColumnKey = columnInfo.servingsColKey;
                OsObjectSchemaInfo servingSchemaInfo = com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.expectedObjectSchemaInfo;
                if (linkedObject instanceof RealmObjectProxy && !RealmObject.isFrozen(linkedObject)) {
                    RealmObjectProxy linkedProxy = (RealmObjectProxy) linkedObject;
                    if (linkedProxy.b().e != null && linkedProxy.b().e.c.c.equals(realm.c.c)) {
                        linkedProxy.b().c.Z();
                        continue;
                    }
                }
                long servingTableNativePtr = realm.l.c(ServingEntity.class).a;
                com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.ServingEntityColumnInfo servingColumnInfo =
                        (com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.ServingEntityColumnInfo) realm.l.a(ServingEntity.class);
                // Each serving written here gets a new embedded row under this food row's servings
                // column, cached against its source object. Every ServingEntity column is then
                // written: boxed values go through nativeSetNull when null, while isDefault,
                // isCalnoLixUnitMetricServing and numberOfUnits are passed on without a null
                // check.
                long embeddedKey = OsObject.createEmbeddedObject(table, rowIndex, parentColumnKey);
                cache.put(linkedObject, embeddedKey);
                Double calcium = linkedObject.realmGet$calcium();
                if (calcium != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.calciumColKey, embeddedKey, calcium, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.calciumColKey, embeddedKey, false);
                }
                Double calories = linkedObject.realmGet$calories();
                if (calories != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.caloriesColKey, embeddedKey, calories, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.caloriesColKey, embeddedKey, false);
                }
                Double carbohydrate = linkedObject.realmGet$carbohydrate();
                if (carbohydrate != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.carbohydrateColKey, embeddedKey, carbohydrate, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.carbohydrateColKey, embeddedKey, false);
                }
                Double cholesterol = linkedObject.realmGet$cholesterol();
                if (cholesterol != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.cholesterolColKey, embeddedKey, cholesterol, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.cholesterolColKey, embeddedKey, false);
                }
                Double fat = linkedObject.realmGet$fat();
                if (fat != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.fatColKey, embeddedKey, fat, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.fatColKey, embeddedKey, false);
                }
                Double fiber = linkedObject.realmGet$fiber();
                if (fiber != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.fiberColKey, embeddedKey, fiber, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.fiberColKey, embeddedKey, false);
                }
                Double iron = linkedObject.realmGet$iron();
                if (iron != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.ironColKey, embeddedKey, iron, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.ironColKey, embeddedKey, false);
                }
                Table.nativeSetBoolean(servingTableNativePtr, servingColumnInfo.isDefaultColKey, embeddedKey, linkedObject.realmGet$isDefault(), false);
                Table.nativeSetBoolean(servingTableNativePtr, servingColumnInfo.isCalnoLixUnitMetricServingColKey, embeddedKey,
                        linkedObject.realmGet$isCalnoLixUnitMetricServing(), false);
                String measurementDescription = linkedObject.realmGet$measurementDescription();
                if (measurementDescription != null) {
                    Table.nativeSetString(servingTableNativePtr, servingColumnInfo.measurementDescriptionColKey, embeddedKey, measurementDescription, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.measurementDescriptionColKey, embeddedKey, false);
                }
                Double metricServingAmount = linkedObject.realmGet$metricServingAmount();
                if (metricServingAmount != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.metricServingAmountColKey, embeddedKey, metricServingAmount, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.metricServingAmountColKey, embeddedKey, false);
                }
                String metricServingUnit = linkedObject.realmGet$metricServingUnit();
                if (metricServingUnit != null) {
                    Table.nativeSetString(servingTableNativePtr, servingColumnInfo.metricServingUnitColKey, embeddedKey, metricServingUnit, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.metricServingUnitColKey, embeddedKey, false);
                }
                Double monounsaturatedFat = linkedObject.realmGet$monounsaturatedFat();
                if (monounsaturatedFat != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.monounsaturatedFatColKey, embeddedKey, monounsaturatedFat, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.monounsaturatedFatColKey, embeddedKey, false);
                }
                Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.numberOfUnitsColKey, embeddedKey, linkedObject.realmGet$numberOfUnits(), false);
                Double polyunsaturatedFat = linkedObject.realmGet$polyunsaturatedFat();
                if (polyunsaturatedFat != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.polyunsaturatedFatColKey, embeddedKey, polyunsaturatedFat, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.polyunsaturatedFatColKey, embeddedKey, false);
                }
                Double potassium = linkedObject.realmGet$potassium();
                if (potassium != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.potassiumColKey, embeddedKey, potassium, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.potassiumColKey, embeddedKey, false);
                }
                Double protein = linkedObject.realmGet$protein();
                if (protein != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.proteinColKey, embeddedKey, protein, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.proteinColKey, embeddedKey, false);
                }
                Double saturatedFat = linkedObject.realmGet$saturatedFat();
                if (saturatedFat != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.saturatedFatColKey, embeddedKey, saturatedFat, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.saturatedFatColKey, embeddedKey, false);
                }
                String servingDescription = linkedObject.realmGet$servingDescription();
                if (servingDescription != null) {
                    Table.nativeSetString(servingTableNativePtr, servingColumnInfo.servingDescriptionColKey, embeddedKey, servingDescription, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.servingDescriptionColKey, embeddedKey, false);
                }
                String servingId = linkedObject.realmGet$servingId();
                if (servingId != null) {
                    Table.nativeSetString(servingTableNativePtr, servingColumnInfo.servingIdColKey, embeddedKey, servingId, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.servingIdColKey, embeddedKey, false);
                }
                Double sodium = linkedObject.realmGet$sodium();
                if (sodium != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.sodiumColKey, embeddedKey, sodium, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.sodiumColKey, embeddedKey, false);
                }
                Double sugar = linkedObject.realmGet$sugar();
                if (sugar != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.sugarColKey, embeddedKey, sugar, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.sugarColKey, embeddedKey, false);
                }
                Double transFat = linkedObject.realmGet$transFat();
                if (transFat != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.transFatColKey, embeddedKey, transFat, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.transFatColKey, embeddedKey, false);
                }
                Double servingRatio = linkedObject.realmGet$unitMetricToDefaultMetricServingRatio();
                if (servingRatio != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.unitMetricToDefaultMetricServingRatioColKey, embeddedKey, servingRatio, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.unitMetricToDefaultMetricServingRatioColKey, embeddedKey, false);
                }
                Double vitaminA = linkedObject.realmGet$vitaminA();
                if (vitaminA != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.vitaminAColKey, embeddedKey, vitaminA, false);
                } else {
                    Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.vitaminAColKey, embeddedKey, false);
                }
                Double vitaminC = linkedObject.realmGet$vitaminC();
                if (vitaminC != null) {
                    Table.nativeSetDouble(servingTableNativePtr, servingColumnInfo.vitaminCColKey, embeddedKey, vitaminC, false);
                    // continue only ends this iteration early, because the null case below is the
                    // last step for the item.
                    continue;
                }
                Table.nativeSetNull(servingTableNativePtr, servingColumnInfo.vitaminCColKey, embeddedKey, false);
            }
        }

        // Subcategories are cleared and rewritten in order. Here null entries are stored with
        // nativeAddNull rather than refused, and a null list leaves the column empty.
        OsList subcategoriesOsList = new OsList(table.k(rowIndex), columnInfo.subcategoriesColKey);
        OsList.nativeRemoveAll(subcategoriesOsList.a);
        RealmList<String> subcategoriesList = object.realmGet$subcategories();
        if (subcategoriesList != null) {
            for (String subcategoryItem : subcategoriesList) {
                if (subcategoryItem == null) {
                    OsList.nativeAddNull(subcategoriesOsList.a);
                    continue;
                }
                OsList.nativeAddString(subcategoriesOsList.a, subcategoryItem);
            }
        }

        // The key of the food row, whether it was found by _id or newly created.
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy of realmObject, following servings down to maxDepth, and returns
     * null once currentDepth exceeds maxDepth. cache maps each managed object to its copy and the
     * depth stored with it. A copy stored at the same or a smaller depth is returned as it is; a
     * deeper one is reused, given the smaller depth and refilled. For example, reached first at
     * depth 2 with maxDepth 2 it gets null servings, and reached again at depth 1 it is refilled
     * with servings copied at depth 2.
     */
    public static FoodEntity createDetachedCopy(FoodEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        FoodEntity unmanagedObject;
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (FoodEntity) cachedObject.b;
            }
            unmanagedObject = (FoodEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new FoodEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;

        // Scalar columns are copied at every depth, so even a copy made at maxDepth carries _id
        // and the four strings.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$brandName(realmObject.realmGet$brandName());
        unmanagedObject.realmSet$foodId(realmObject.realmGet$foodId());
        unmanagedObject.realmSet$foodName(realmObject.realmGet$foodName());
        unmanagedObject.realmSet$foodType(realmObject.realmGet$foodType());

        // At the depth limit servings is null rather than an empty list. Below the limit, each
        // serving is copied one level deeper through the ServingEntity proxy, sharing the same
        // cache.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$servings(null);
        } else {
            RealmList<ServingEntity> managedObjectProxyservings = realmObject.realmGet$servings();
            RealmList<ServingEntity> unmanagedObjectProxyservings = new RealmList<ServingEntity>();
            unmanagedObject.realmSet$servings(unmanagedObjectProxyservings);
            int nextDepth = currentDepth + 1;
            int servingsSize = managedObjectProxyservings.size();
            for (int i = 0; i < servingsSize; i++) {
                ServingEntity item = managedObjectProxyservings.get(i);
                ServingEntity unmanaged$_servings = com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedObjectProxyservings.add(unmanaged$_servings);
            }
        }

        // Subcategories are copied at every depth, maxDepth included, into a new RealmList filled
        // with addAll.
        unmanagedObject.realmSet$subcategories(new RealmList<String>());
        unmanagedObject.realmGet$subcategories().addAll(realmObject.realmGet$subcategories());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FoodEntity = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandName:");
        stringBuilder.append(realmGet$brandName() != null ? realmGet$brandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodId:");
        stringBuilder.append(realmGet$foodId() != null ? realmGet$foodId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodName:");
        stringBuilder.append(realmGet$foodName() != null ? realmGet$foodName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodType:");
        stringBuilder.append(realmGet$foodType() != null ? realmGet$foodType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{servings:");
        stringBuilder.append("RealmList<ServingEntity>[").append(realmGet$servings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subcategories:");
        stringBuilder.append("RealmList<String>[").append(realmGet$subcategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_food_FoodEntityRealmProxy aFoodEntity = (com_calnolix_calnolix_models_food_FoodEntityRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aFoodEntity.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.g().i();
        String otherTableName = aFoodEntity.proxyState.c.g().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.Z() != aFoodEntity.proxyState.c.Z()) return false;

        return true;
    }
}
