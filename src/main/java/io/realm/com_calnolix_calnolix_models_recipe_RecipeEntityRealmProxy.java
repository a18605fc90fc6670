/*
 * Maps the nine persisted properties of RecipeEntity onto a stored row. The static block declares
 * the expected schema, and RecipeEntityColumnInfo looks up each property's column key. The
 * realmGet$ and realmSet$ overrides then read and write through proxyState rather than Java
 * fields. A proxy gets proxyState and columnInfo from the context object that createProxyFromRow
 * fills just before construction and that a() reads. copyOrUpdate, updateEmbeddedFromSource and
 * insertEmbedded write a plain RecipeEntity into storage, and createDetachedCopy turns stored data
 * back into plain objects; all of them descend into DirectionEntity and ImageEntity. equals and
 * hashCode identify a proxy by file path, table name and row key.
 */
package io.realm;

import com.calnolix.calnolix.models.direction.DirectionEntity;
import com.calnolix.calnolix.models.image.ImageEntity;
import com.calnolix.calnolix.models.recipe.RecipeEntity;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import helpers.ToStringHelper;

public class com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy extends RecipeEntity
    implements RealmObjectProxy {

    /**
     * Built once in the static block below, with the nine properties in a fixed order. Other
     * proxies expose the same field for their own types, as insertEmbedded reads the
     * DirectionEntity one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Assigned by a() from context.c. Every accessor indexes the row with these keys, so it has to
     * be set before any get or set runs.
     */
    public RecipeEntityColumnInfo columnInfo;
    /**
     * Assigned by a(), which copies the context fields into it: context.a into e (a BaseRealm),
     * context.b into c (the row), context.d into f and context.e into g, the excluded-field list
     * tested by the link setters.
     */
    public ProxyState<RecipeEntity> proxyState;
    /**
     * Caches the list wrapper built by the first realmGet$directions call; every later call
     * returns this same instance.
     */
    public RealmList<DirectionEntity> directionsList;

    static {
        // The 9 here is the number of properties declared below. Keep it in step with the super(9,
        // true) call in RecipeEntityColumnInfo and with the key fields its constructor and copy
        // method handle.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RecipeEntity", true, 9, 0);
        // Only the three primitive-typed properties (cookTimeMin, preparationTimeMin,
        // servingYield) pass true as the last flag. The four strings pass false, matching setters
        // that accept null strings, while long and double values can never be null.
        builder.c("", "cookTimeMin", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "creatorId", RealmFieldType.STRING, false, false, false);
        builder.c("", "difficulty", RealmFieldType.STRING, false, false, false);
        // Link properties use b with the target class name instead of the flag triple: directions
        // is a list of DirectionEntity and sourceImage a single ImageEntity.
        builder.b("", "directions", RealmFieldType.LIST, "DirectionEntity");
        builder.c("", "preparationTimeMin", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "servingYield", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "sourceImage", RealmFieldType.OBJECT, "ImageEntity");
        builder.c("", "sourceName", RealmFieldType.STRING, false, false, false);
        builder.c("", "sourceUrl", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * One column key per property. Accessors pass these keys to the row and to the table-level
     * calls, so a key that does not match the opened schema sends reads and writes to the wrong
     * column.
     */
    public static final class RecipeEntityColumnInfo extends ru.c_2 {
        public long cookTimeMinIndex;
        public long creatorIdIndex;
        public long difficultyIndex;
        public long directionsIndex;
        public long preparationTimeMinIndex;
        public long servingYieldIndex;
        public long sourceImageIndex;
        public long sourceNameIndex;
        public long sourceUrlIndex;

        /**
         * Each key is looked up by property name in the RecipeEntity object schema taken from the
         * given OsSchemaInfo. The same string is passed as both name arguments.
         */
        public RecipeEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecipeEntity");
            this.cookTimeMinIndex = b("cookTimeMin", "cookTimeMin", objectSchemaInfo);
            this.creatorIdIndex = b("creatorId", "creatorId", objectSchemaInfo);
            this.difficultyIndex = b("difficulty", "difficulty", objectSchemaInfo);
            this.directionsIndex = b("directions", "directions", objectSchemaInfo);
            this.preparationTimeMinIndex = b("preparationTimeMin", "preparationTimeMin", objectSchemaInfo);
            this.servingYieldIndex = b("servingYield", "servingYield", objectSchemaInfo);
            this.sourceImageIndex = b("sourceImage", "sourceImage", objectSchemaInfo);
            this.sourceNameIndex = b("sourceName", "sourceName", objectSchemaInfo);
            this.sourceUrlIndex = b("sourceUrl", "sourceUrl", objectSchemaInfo);
        }

        /**
         * Copies all nine keys from src to dst. Both arguments are cast to RecipeEntityColumnInfo,
         * so passing any other column-info subclass throws ClassCastException.
         */
        @Override
        public final void c(ru.c_2 rawSrc, ru.c_2 rawDst) {
            final RecipeEntityColumnInfo src = (RecipeEntityColumnInfo) rawSrc;
            final RecipeEntityColumnInfo dst = (RecipeEntityColumnInfo) rawDst;
            dst.cookTimeMinIndex = src.cookTimeMinIndex;
            dst.creatorIdIndex = src.creatorIdIndex;
            dst.difficultyIndex = src.difficultyIndex;
            dst.directionsIndex = src.directionsIndex;
            dst.preparationTimeMinIndex = src.preparationTimeMinIndex;
            dst.servingYieldIndex = src.servingYieldIndex;
            dst.sourceImageIndex = src.sourceImageIndex;
            dst.sourceNameIndex = src.sourceNameIndex;
            dst.sourceUrlIndex = src.sourceUrlIndex;
        }
    }

    public com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy() {
        proxyState.d();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        columnInfo = (RecipeEntityColumnInfo) context.c;
        proxyState = new ProxyState<RecipeEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$cookTimeMin() {
        proxyState.e.c();
        return (long) proxyState.c.o(columnInfo.cookTimeMinIndex);
    }

    @Override
    public void realmSet$cookTimeMin(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            row.g().q(columnInfo.cookTimeMinIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.s(columnInfo.cookTimeMinIndex, value);
    }

    @Override
    public String realmGet$creatorId() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.creatorIdIndex);
    }

    @Override
    public void realmSet$creatorId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.creatorIdIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.creatorIdIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.creatorIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.creatorIdIndex, value);
    }

    @Override
    public String realmGet$difficulty() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.difficultyIndex);
    }

    @Override
    public void realmSet$difficulty(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.difficultyIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.difficultyIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.difficultyIndex);
            return;
        }
        proxyState.c.f(columnInfo.difficultyIndex, value);
    }

    @Override
    public RealmList<DirectionEntity> realmGet$directions() {
        proxyState.e.c();
        if (directionsList != null) {
            return directionsList;
        } else {
            OsList osList = proxyState.c.r(columnInfo.directionsIndex);
            directionsList = new RealmList<DirectionEntity>(DirectionEntity.class, osList, proxyState.e);
            return directionsList;
        }
    }

    @Override
    public void realmSet$directions(RealmList<DirectionEntity> value) {
        if (proxyState.b) {
            // Returns early when proxyState.f is false or when "directions" appears in the
            // excluded-field list held in proxyState.g.
            if (!proxyState.f || proxyState.g.contains("directions")) {
                return;
            }
            // Rebuilds the input list when value.i() is false. Null and managed items are kept as
            // they are, while any other item is replaced by the result of realm.U(item). The
            // caller's list is left untouched.
            if (value != null && !value.i()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<DirectionEntity> original = value;
                value = new RealmList<DirectionEntity>();
                for (DirectionEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.U(item));
                    }
                }
            }
        }

        // Both paths end here. The stored list is rewritten from value, with each element's row
        // key read through its proxy.
        proxyState.e.c();
        OsList targetList = proxyState.c.r(columnInfo.directionsIndex);
        int i = 0;
        // Example: if the stored list has 3 entries and value has 3, positions 0 to 2 are
        // overwritten in place. If value has 2 or is null, the list is emptied first and then the
        // value's items, if any, are appended.
        if (value != null && value.size() == targetList.d()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                DirectionEntity linkedObject = value.get(i);
                // Each element goes through proxyState.b before its key is read. Elements are then
                // cast to RealmObjectProxy, so every element must be a proxy at this point.
                proxyState.b(linkedObject);
                targetList.c(i, ((RealmObjectProxy) linkedObject).b().c.Z());
            }
        } else {
            // Otherwise, clear the list
            OsList.nativeRemoveAll(targetList.a);
            // Add all elements
            if (value != null) {
                // An empty, non-null value leaves the list empty after the clear above.
                int objects = value.size();
                for (i = 0; i < objects; i++) {
                    DirectionEntity linkedObject = value.get(i);
                    proxyState.b(linkedObject);
                    OsList.nativeAddRow(targetList.a, ((RealmObjectProxy) linkedObject).b().c.Z());
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$preparationTimeMin() {
        proxyState.e.c();
        return (long) proxyState.c.o(columnInfo.preparationTimeMinIndex);
    }

    @Override
    public void realmSet$preparationTimeMin(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            row.g().q(columnInfo.preparationTimeMinIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.s(columnInfo.preparationTimeMinIndex, value);
    }

    @Override
    public double realmGet$servingYield() {
        proxyState.e.c();
        return proxyState.c.K(columnInfo.servingYieldIndex);
    }

    @Override
    public void realmSet$servingYield(double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            row.g().o(columnInfo.servingYieldIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.X(columnInfo.servingYieldIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public ImageEntity realmGet$sourceImage() {
        // Returns null when proxyState.c.E reports the link column as empty. Otherwise it asks
        // proxyState.e for an ImageEntity at the key from M, passing false and an empty list.
        proxyState.e.c();
        if (proxyState.c.E(columnInfo.sourceImageIndex)) {
            return null;
        }
        return proxyState.e.e(ImageEntity.class, proxyState.c.M(columnInfo.sourceImageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sourceImage(ImageEntity value) {
        // The cast to Realm happens before either branch, so it applies even when the value is
        // null.
        final Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            // Same early-return rule as realmSet$directions, checked against the name
            // "sourceImage".
            if (!proxyState.f || proxyState.g.contains("sourceImage")) {
                return;
            }
            // An unmanaged image is not linked directly. A new object is obtained from realm.d0
            // for this parent and property, the given image's data is copied into it, and the link
            // then points at that copy.
            if (value != null && !RealmObject.isManaged(value)) {
                ImageEntity proxyObject = realm.d0(ImageEntity.class, this, "sourceImage");
                com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateEmbeddedFromSource(realm, value, proxyObject, new HashMap<>(), Collections.EMPTY_SET);
                value = proxyObject;
            }
            final ru.i_2 row = proxyState.c;
            // Null clears the link with w. A non-null value is linked by its row key through the
            // table from row.g().
            if (value == null) {
                row.w(columnInfo.sourceImageIndex);
            } else {
                proxyState.b(value);
                row.g().p(columnInfo.sourceImageIndex, row.Z(),
                    ((RealmObjectProxy) value).b().c.Z(), true);
            }
            return;
        }

        proxyState.e.c();
        // On the direct path null clears the link. Any other value, whether managed or not, has
        // its data copied into a fresh object from realm.d0 by the call below, rather than being
        // linked as is.
        if (value == null) {
            proxyState.c.w(columnInfo.sourceImageIndex);
            return;
        }

        // A managed value is passed through proxyState.b before the copy; an unmanaged one skips
        // this step.
        if (RealmObject.isManaged(value)) {
            proxyState.b(value);
        }

        com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateEmbeddedFromSource(realm, value, realm.d0(ImageEntity.class, this, "sourceImage"), new HashMap<>(), Collections.EMPTY_SET);
    }

    @Override
    public String realmGet$sourceName() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.sourceNameIndex);
    }

    @Override
    public void realmSet$sourceName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.sourceNameIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.sourceNameIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.sourceNameIndex);
            return;
        }
        proxyState.c.f(columnInfo.sourceNameIndex, value);
    }

    @Override
    public String realmGet$sourceUrl() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.sourceUrlIndex);
    }

    @Override
    public void realmSet$sourceUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.sourceUrlIndex, row.Z(), true);
                return;
            }
            row.g().s(columnInfo.sourceUrlIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.sourceUrlIndex);
            return;
        }
        proxyState.c.f(columnInfo.sourceUrlIndex, value);
    }

    /**
     * Writes a plain RecipeEntity as a new embedded row under the parent identified by table,
     * rootObjectRowKey and rootObjectColumnKey, and returns the new row key. The cache maps each
     * written object to its row key so that a child reached twice can be rejected.
     */
    public static long insertEmbedded(Realm realm, Table table, long rootObjectColumnKey, long rootObjectRowKey,
            RecipeEntity object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy, not frozen, and attached to a BaseRealm with the same
        // path string as realm gets its existing row key back, and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy) object).b().c.Z();
        }
        Table tableWithEmbeddedObjects = realm.l.c(RecipeEntity.class);
        long tableNativePtr = tableWithEmbeddedObjects.a;
        io.realm.RecipeEntityColumnInfo columnInfo = (io.realm.RecipeEntityColumnInfo) realm.l.a(RecipeEntity.class);
        // The new row is created under the parent before any column is set. Every nativeSet call
        // below then targets embeddedObjectKey in the RecipeEntity table.
        long embeddedObjectKey = OsObject.createEmbeddedObject(table, rootObjectRowKey, rootObjectColumnKey);
        // The object is registered before its children are written, so a child that refers back to
        // it finds it in the cache.
        cache.put(object, embeddedObjectKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.cookTimeMinIndex, embeddedObjectKey, object.realmGet$cookTimeMin(), false);
        String realmGet$creatorId = object.realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, embeddedObjectKey, realmGet$creatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, embeddedObjectKey, false);
        }
        String realmGet$difficulty = object.realmGet$difficulty();
        if (realmGet$difficulty != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.difficultyIndex, embeddedObjectKey, realmGet$difficulty, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.difficultyIndex, embeddedObjectKey, false);
        }
        OsList directionsOsList = new OsList(tableWithEmbeddedObjects.k(embeddedObjectKey), columnInfo.directionsIndex);
        RealmList<DirectionEntity> realmGet$directions = object.realmGet$directions();
        // The new row's directions list is emptied before items are added. A null list from the
        // object leaves it empty.
        OsList.nativeRemoveAll(directionsOsList.a);
        if (realmGet$directions != null) {
            for (DirectionEntity directionsItem : realmGet$directions) {
                // Example: if one DirectionEntity instance appears in two recipes inserted with
                // the same cache, the second insertion throws, and the message carries the row key
                // recorded the first time.
                Long cacheItemIndexdirections = cache.get(directionsItem);
                if (cacheItemIndexdirections != null) {
                    throw new IllegalArgumentException(android.support.v4.media.e_2.a("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ").append(cacheItemIndexdirections.toString()).toString());
                }
                long directionsColumnKey = columnInfo.directionsIndex;
                // Unused read of the direction schema
                OsObjectSchemaInfo directionSchemaInfo = com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.expectedObjectSchemaInfo;
                if (directionsItem instanceof RealmObjectProxy && !RealmObject.isFrozen(directionsItem)
                        && ((RealmObjectProxy) directionsItem).b().e != null
                        && ((RealmObjectProxy) directionsItem).b().e.c.c.equals(realm.c.c)) {
                    ((RealmObjectProxy) directionsItem).b().c.Z();
                } else {
                    long directionTableNativePtr = realm.l.c(DirectionEntity.class).a;
                    io.realm.DirectionEntityColumnInfo directionColumnInfo = (io.realm.DirectionEntityColumnInfo) realm.l.a(DirectionEntity.class);
                    // Each new direction row is created as an embedded child of this recipe row in
                    // the directions column. Its description (null-aware) and number are then
                    // written with the DirectionEntity column keys.
                    long directionObjectKey = OsObject.createEmbeddedObject(tableWithEmbeddedObjects, embeddedObjectKey, directionsColumnKey);
                    cache.put(directionsItem, directionObjectKey);
                    String realmGet$directionDescription = directionsItem.realmGet$directionDescription();
                    if (realmGet$directionDescription != null) {
                        Table.nativeSetString(directionTableNativePtr, directionColumnInfo.directionDescriptionIndex, directionObjectKey, realmGet$directionDescription, false);
                    } else {
                        Table.nativeSetNull(directionTableNativePtr, directionColumnInfo.directionDescriptionIndex, directionObjectKey, false);
                    }
                    Table.nativeSetLong(directionTableNativePtr, directionColumnInfo.directionNumberIndex, directionObjectKey, directionsItem.realmGet$directionNumber(), false);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.preparationTimeMinIndex, embeddedObjectKey, object.realmGet$preparationTimeMin(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.servingYieldIndex, embeddedObjectKey, object.realmGet$servingYield(), false);
        // The image goes through the same duplicate check. It is then inserted recursively with
        // this recipe's table, its sourceImage column and its new row key as the parent.
        ImageEntity realmGet$sourceImage = object.realmGet$sourceImage();
        if (realmGet$sourceImage != null) {
            Long cacheItemIndexsourceImage = cache.get(realmGet$sourceImage);
            if (cacheItemIndexsourceImage != null) {
                throw new IllegalArgumentException(android.support.v4.media.e_2.a("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ").append(cacheItemIndexsourceImage.toString()).toString());
            }
            com_calnolix_calnolix_models_image_ImageEntityRealmProxy.insertEmbedded(realm, tableWithEmbeddedObjects, columnInfo.sourceImageIndex, embeddedObjectKey, realmGet$sourceImage, cache);
        } else {
            // No image clears the link column on the new row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceImageIndex, embeddedObjectKey);
        }
        String realmGet$sourceName = object.realmGet$sourceName();
        if (realmGet$sourceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceNameIndex, embeddedObjectKey, realmGet$sourceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceNameIndex, embeddedObjectKey, false);
        }
        String realmGet$sourceUrl = object.realmGet$sourceUrl();
        if (realmGet$sourceUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceUrlIndex, embeddedObjectKey, realmGet$sourceUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceUrlIndex, embeddedObjectKey, false);
        }
        // This is the key of the newly created row; only the early-return path above returns an
        // existing one.
        return embeddedObjectKey;
    }

    /**
     * Builds a plain, unmanaged copy of a stored recipe down to maxDepth. The cache maps each
     * source object to its copy and the depth at which that copy was made. Directions are copied
     * one level deeper, and the image is handed currentDepth + 1, so at maxDepth that call
     * receives a depth already past the limit.
     */
    public static RecipeEntity createDetachedCopy(RecipeEntity realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once the depth passes maxDepth. Example: with maxDepth 1, a recipe at depth
        // 0 copies its directions at depth 1, and any call that reaches depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecipeEntity unmanagedObject;
        // Example: a recipe first copied at depth 2 and reached again at depth 1 reuses the same
        // instance. Its fields are refilled, and the recorded depth drops to 1, so links cut off
        // at depth 2 can now be followed one level further.
        if (cachedObject == null) {
            unmanagedObject = new RecipeEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the earlier copy is returned
            // unchanged.
            if (currentDepth >= cachedObject.a) {
                return (RecipeEntity) cachedObject.b;
            }
            unmanagedObject = (RecipeEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;

        unmanagedObject.realmSet$cookTimeMin(realmObject.realmGet$cookTimeMin());
        unmanagedObject.realmSet$creatorId(realmObject.realmGet$creatorId());
        unmanagedObject.realmSet$difficulty(realmObject.realmGet$difficulty());

        // Deep copy of directions
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets a null directions list, not an empty one.
            unmanagedObject.realmSet$directions(null);
        } else {
            final RealmList<DirectionEntity> managedd = realmObject.realmGet$directions();
            final RealmList<DirectionEntity> unmanagedd = new RealmList<DirectionEntity>();
            unmanagedObject.realmSet$directions(unmanagedd);
            // A new unmanaged list is attached first and then filled, each item copied by the
            // DirectionEntity proxy with the next depth and the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedd.size();
            for (int i = 0; i < size; i++) {
                DirectionEntity item = com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.createDetachedCopy(managedd.get(i), nextDepth, maxDepth, cache);
                unmanagedd.add(item);
            }
        }

        unmanagedObject.realmSet$preparationTimeMin(realmObject.realmGet$preparationTimeMin());
        unmanagedObject.realmSet$servingYield(realmObject.realmGet$servingYield());

        // Deep copy of sourceImage
        unmanagedObject.realmSet$sourceImage(com_calnolix_calnolix_models_image_ImageEntityRealmProxy.createDetachedCopy(realmObject.realmGet$sourceImage(), currentDepth + 1, maxDepth, cache));
        // The string fields are copied as is, nulls included.
        unmanagedObject.realmSet$sourceName(realmObject.realmGet$sourceName());
        unmanagedObject.realmSet$sourceUrl(realmObject.realmGet$sourceUrl());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy by filling the context object with realm, row, the
     * RecipeEntity column info, false and an empty excluded-field list, then constructing the
     * proxy. context.a() is called only after construction.
     */
    public static com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy createProxyFromRow(BaseRealm realm, ru.i_2 row) {
        // Fill the thread-local object context that a() reads from
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // The column info comes from realm.l.a for RecipeEntity, and realm is cast to Realm, so a
        // BaseRealm of another kind fails here.
        ru.c_2 columnInfo = ((Realm) realm).l.a(RecipeEntity.class);
        List<String> excludeFields = Collections.emptyList();
        context.a = realm;
        context.b = row;
        context.c = columnInfo;
        // This false ends up in proxyState.f through a(). With proxyState.b set, the setters on
        // such a proxy therefore return without writing.
        context.d = false;
        context.e = excludeFields;
        com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy obj = new com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy();
        context.a();
        return obj;
    }

    /**
     * Copies a plain RecipeEntity into realm and returns a proxy for the new row. The update
     * argument is not read. Directions and the image are written as new child rows after the
     * scalar columns.
     */
    public static RecipeEntity copyOrUpdate(Realm realm, RecipeEntityColumnInfo columnInfo, RecipeEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.b().e;
                // Rejects a proxy whose BaseRealm field b differs from the target's, before any
                // path comparison.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy attached to a realm with the same path string is returned unchanged,
                // with nothing copied.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // An object already copied during this pass returns its earlier proxy, so shared
        // references keep pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecipeEntity) cachedRealmObject;
        }
        RecipeEntity realmObject = null;
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (RecipeEntity) cachedRealmObject;
        } else {
            Table table = realm.l.c(RecipeEntity.class);
            // Only the seven scalar columns go into the builder; the list and link columns are
            // filled after the row exists.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            RecipeEntity value = (RecipeEntity) object;
            builder.g(columnInfo.cookTimeMinIndex, value.realmGet$cookTimeMin());
            builder.o(columnInfo.creatorIdIndex, value.realmGet$creatorId());
            builder.o(columnInfo.difficultyIndex, value.realmGet$difficulty());
            builder.g(columnInfo.preparationTimeMinIndex, value.realmGet$preparationTimeMin());
            builder.d(columnInfo.servingYieldIndex, value.realmGet$servingYield());
            builder.o(columnInfo.sourceNameIndex, value.realmGet$sourceName());
            builder.o(columnInfo.sourceUrlIndex, value.realmGet$sourceUrl());
            // builder.r() produces the row that the new proxy wraps.
            com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy realmObjectCopy = createProxyFromRow(realm, builder.r());
            realmObject = realmObjectCopy;
            // Cached before the children are copied, so later lookups in this pass see it.
            cache.put(object, realmObjectCopy);

            RealmList<DirectionEntity> directionsList = ((RecipeEntity) object).realmGet$directions();
            if (directionsList != null) {
                RealmList<DirectionEntity> directionsRealmList = realmObjectCopy.realmGet$directions();
                // The new row's list is cleared, then one child row is added per source item.
                directionsRealmList.clear();
                for (int i = 0; i < directionsList.size(); i++) {
                    DirectionEntity directionsItem = directionsList.get(i);
                    DirectionEntity cacheddirections = (DirectionEntity) cache.get(directionsItem);
                    if (cacheddirections != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedirections.toString()");
                    }
                    // directionsRealmList.f().a() yields the key of a new element row. That row
                    // gets a proxy and is filled from the source item.
                    long rowIndex = directionsRealmList.f().a();
                    DirectionEntity linkedObject = com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.newProxyInstance(realm, realm.l.c(DirectionEntity.class).k(rowIndex));
                    cache.put(directionsItem, (RealmObjectProxy) linkedObject);
                    // Each direction is filled using a fresh map and an empty flag set, not this
                    // call's cache and flags.
                    com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.updateObject(realm, directionsItem, linkedObject, new HashMap<>(), Collections.EMPTY_SET);
                }
            }

            ImageEntity sourceImageObj = ((RecipeEntity) object).realmGet$sourceImage();
            if (sourceImageObj == null) {
                // A null source image clears the link on the new row through the proxy setter.
                realmObjectCopy.realmSet$sourceImage(null);
            } else {
                ImageEntity cachedsourceImage = (ImageEntity) cache.get(sourceImageObj);
                if (cachedsourceImage != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesourceImage.toString()");
                }
                // proxyState.c.h on the sourceImage column yields the key of a new image row,
                // which is then wrapped and filled.
                long rowIndex = realmObjectCopy.proxyState.c.h(columnInfo.sourceImageIndex, RealmFieldType.OBJECT);
                ImageEntity linkedObject = com_calnolix_calnolix_models_image_ImageEntityRealmProxy.createProxyFromRow(realm, realm.l.c(ImageEntity.class).k(rowIndex));
                cache.put(sourceImageObj, (RealmObjectProxy) linkedObject);
                // Unlike the directions, the image is filled with this call's own cache and flags,
                // so duplicate checks carry into its children.
                com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateEmbeddedFromSource(realm, sourceImageObj, linkedObject, cache, flags);
            }
        }
        return realmObject;
    }

    /**
     * Overwrites an existing RecipeEntity row, newObject, with the values of object. Scalars are
     * collected in a builder that is applied last. Directions and the image are recreated as new
     * child rows while the builder fills.
     */
    public static void updateEmbeddedFromSource(Realm realm, RecipeEntity object, RecipeEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RecipeEntityColumnInfo columnInfo = (RecipeEntityColumnInfo) realm.l.a(RecipeEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(realm.l.c(RecipeEntity.class), flags);
        builder.g(columnInfo.cookTimeMinIndex, object.realmGet$cookTimeMin());
        builder.o(columnInfo.creatorIdIndex, object.realmGet$creatorId());
        builder.o(columnInfo.difficultyIndex, object.realmGet$difficulty());

        RealmList<DirectionEntity> directionsList = object.realmGet$directions();
        if (directionsList != null) {
            RealmList<DirectionEntity> directionsRealmList = new RealmList<>();
            // The existing directions of newObject are deleted through its OsList before the
            // source items are added.
            OsList osList = newObject.realmGet$directions().f();
            OsList.nativeDeleteAll(osList.a);
            for (int i = 0; i < directionsList.size(); i++) {
                DirectionEntity directionsItem = directionsList.get(i);
                DirectionEntity cacheddirections = (DirectionEntity) cache.get(directionsItem);
                if (cacheddirections != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedirections.toString()");
                }
                // osList.a() yields the key of a new element row in that list. It is wrapped and
                // filled from the source item, with the same duplicate check as copyOrUpdate.
                long rowIndex = osList.a();
                DirectionEntity linkedObject = com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.newProxyInstance(realm, realm.l.c(DirectionEntity.class).k(rowIndex));
                cache.put(directionsItem, (RealmObjectProxy) linkedObject);
                directionsRealmList.add(linkedObject);
                com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.updateObject(realm, directionsItem, linkedObject, new HashMap<>(), Collections.EMPTY_SET);
            }
        } else {
            // A null source list is handed to p1_2.a with the directions column key and the
            // builder; the stored list is not deleted in this case.
            p1_2.a(builder, columnInfo.directionsIndex);
        }
        builder.g(columnInfo.preparationTimeMinIndex, object.realmGet$preparationTimeMin());
        builder.d(columnInfo.servingYieldIndex, object.realmGet$servingYield());

        ImageEntity sourceImageObj = object.realmGet$sourceImage();
        if (sourceImageObj == null) {
            // A null image adds a null for the sourceImage column to the builder.
            OsObjectBuilder.nativeAddNull(builder.c, columnInfo.sourceImageIndex);
        } else {
            ImageEntity cachedsourceImage = (ImageEntity) cache.get(sourceImageObj);
            if (cachedsourceImage != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesourceImage.toString()");
            }
            // The new image row is made through the row of newObject, not the builder, and is
            // filled recursively with this call's cache and flags.
            long rowIndex = ((RealmObjectProxy) newObject).b().c.h(columnInfo.sourceImageIndex, RealmFieldType.OBJECT);
            ImageEntity linkedObject = com_calnolix_calnolix_models_image_ImageEntityRealmProxy.createProxyFromRow(realm, realm.l.c(ImageEntity.class).k(rowIndex));
            cache.put(sourceImageObj, (RealmObjectProxy) linkedObject);
            com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateEmbeddedFromSource(realm, sourceImageObj, linkedObject, cache, flags);
        }
        builder.o(columnInfo.sourceNameIndex, object.realmGet$sourceName());
        builder.o(columnInfo.sourceUrlIndex, object.realmGet$sourceUrl());
        // The builder writes into the row of newObject only here, after the directions and image
        // rows already exist.
        builder.s((RealmObjectProxy) newObject);
        return;
    }

    @Override
    public String toString() {
        // An invalid proxy is never read; it prints only a fixed string.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints each property as {name:value} between commas, inside "RecipeEntity = proxy[...]".
        StringBuilder stringBuilder = android.support.v4.media.c_2.a("RecipeEntity = proxy[", "{cookTimeMin:");
                stringBuilder.append(realmGet$cookTimeMin());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{creatorId:");
                ToStringHelper.append(stringBuilder, realmGet$creatorId() != null ? realmGet$creatorId() : "null", "}", ",", "{difficulty:");
                ToStringHelper.append(stringBuilder, realmGet$difficulty() != null ? realmGet$difficulty() : "null", "}", ",", "{directions:");
                // The directions entry shows only the list size, such as
                // RealmList<DirectionEntity>[3], and not its items.
                stringBuilder.append("RealmList<DirectionEntity>[").append(realmGet$directions().size()).append("]");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{preparationTimeMin:");
                stringBuilder.append(realmGet$preparationTimeMin());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{servingYield:");
                stringBuilder.append(realmGet$servingYield());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{sourceImage:");
                // The image entry shows only the type name, or null, and not its fields.
                ToStringHelper.append(stringBuilder, realmGet$sourceImage() != null ? "ImageEntity" : "null", "}", ",", "{sourceName:");
                ToStringHelper.append(stringBuilder, realmGet$sourceName() != null ? realmGet$sourceName() : "null", "}", ",", "{sourceUrl:");
        return androidx.fragment.app.a_2.a(stringBuilder, realmGet$sourceUrl() != null ? realmGet$sourceUrl() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the file path, the table name and the row key, so two proxies for the same row
        // and path hash alike.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int. Example: key 5 gives 5 ^ 0 = 5, while a key of
        // 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy aRecipeEntity = (com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aRecipeEntity.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the path, both BaseRealms must return the same m() and the same version id before
        // the table name and row key are compared.
        if (realm.m() != otherRealm.m()) { return false; }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) { return false; }

        String tableName = proxyState.c.g().i();
        String otherTableName = aRecipeEntity.proxyState.c.g().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, both proxies must hold the same row key; table name and path are already known
        // to match.
        if (proxyState.c.Z() != aRecipeEntity.proxyState.c.Z()) { return false; }

        return true;
    }
}
