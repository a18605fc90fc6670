/*
 * Maps a shopping cart item model onto one Realm table row: the static block declares its 17
 * columns, the nested column-info class resolves each property name to a column key, and the
 * realmGet$/realmSet$ overrides read and write that row through proxyState. newProxy fills the
 * shared object context, constructs the proxy and then clears the context, and
 * realm$injectObjectContext copies that context into proxyState. copyOrUpdate and updateRow push
 * an unmanaged object's values into the database and create the image and option values as
 * embedded children of the row. createDetachedCopy goes the other way and builds unmanaged copies
 * down to a depth limit.
 */
package io.realm;

import com.calnolix.calnolix.models.image.ImageEntity;
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity;
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.ColumnInfo;
import ru.Row;

/**
 * Each accessor below reads proxyState and columnInfo, so both must be set before any getter or
 * setter runs. equals and hashCode identify an instance by its Realm file, table and object key,
 * not by its field values.
 */
@SuppressWarnings("all")
public class com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy extends ShoppingCartItemEntity
        implements RealmObjectProxy {
    /**
     * Describes the ShoppingCartItemEntity table to the object store. It is built once when the
     * class loads and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys used by every accessor. They are taken from the object context in
     * realm$injectObjectContext, so they match the schema of the Realm the row lives in.
     */
    public ShoppingCartItemEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the under-construction flag, acceptDefaultValue and excludeFields.
     * It stays null until realm$injectObjectContext runs, and that method returns early once it is
     * set.
     */
    public ProxyState<ShoppingCartItemEntity> proxyState;
    /**
     * Wrapper around the row's option-value list. realmGet$optionValues creates it on first use
     * and returns the same instance afterwards, so repeated reads do not re-create it.
     */
    public RealmList<ProductSkuOptionValueEntity> optionValues;

    static {
        // The builder is sized for 17 persisted and 0 computed properties, which matches the 17
        // add calls that follow. Adding or removing a property means changing this count, the
        // ColumnInfo super call and the ColumnInfo fields together.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ShoppingCartItemEntity", true, 17, 0);
        // Of the plain properties, only price and quantity pass true in the last argument, which
        // marks them as required. They are primitive doubles and cannot hold null, while every
        // date and string column here may be null.
        builder.addPersistedProperty("", "availabilityEndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "availabilityStartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "currencyCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "estimatedDistributionDate", RealmFieldType.DATE, false, false, false);
        // image is a single OBJECT link to an ImageEntity row. copyOrUpdate, updateRow and
        // realmSet$image all create that child as an embedded object owned by this row.
        builder.addPersistedLinkProperty("", "image", RealmFieldType.OBJECT, "ImageEntity");
        builder.addPersistedProperty("", "itemDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        // optionValues is a LIST of links to ProductSkuOptionValueEntity rows, filled in
        // copyOrUpdate and updateRow by appending embedded children one at a time.
        builder.addPersistedLinkProperty("", "optionValues", RealmFieldType.LIST, "ProductSkuOptionValueEntity");
        builder.addPersistedProperty("", "price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "productId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "size", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "skuId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "storeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "vendorId", RealmFieldType.STRING, false, false, false);
        // Freezing the description here means later code only reads schemaInfo and never changes
        // it.
        schemaInfo = builder.build();
    }

    /**
     * proxyState must already have been set by realm$injectObjectContext, or this line throws.
     * Ending construction moves every setter from its under-construction branch to the normal
     * write path that checks the Realm.
     */
    public com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed version of object. An unfrozen proxy that already lives in this Realm file
     * on this thread comes back unchanged, a proxy from another thread is rejected, and anything
     * else gets a new row, with its image and option values created as embedded children.
     */
    public static ShoppingCartItemEntity copyOrUpdate(Realm realm, ShoppingCartItemEntityColumnInfo columnInfo, ShoppingCartItemEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        ShoppingCartItemEntity realmObject;
        // Frozen proxies skip this block entirely, so they are always copied into a new row even
        // when they come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm != null) {
                // Realm objects are tied to the thread of their Realm instance, so a live proxy
                // from another thread's instance cannot be read here and the copy is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the object is already stored in this Realm file.
                // Returning it as is avoids creating a duplicate row.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps each source object to the managed copy made during this operation. A source
        // reached a second time gets the same copy back instead of a second row.
        realmObject = (ShoppingCartItemEntity) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        }

        // This second lookup sees the same map as the first, so a hit here returns the copy stored
        // for this source earlier.
        realmObject = (ShoppingCartItemEntity) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            // Creates ShoppingCartItemEntity in new Realm
            Table table = realm.schema.getTable(ShoppingCartItemEntity.class);
            // excludeFields is handed to the builder, so the builder decides which of the values
            // added below are skipped.
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            // Add all non-"object reference" fields
            builder.addDate(columnInfo.availabilityEndDateIndex, object.realmGet$availabilityEndDate());
            // Values are only collected in the builder here. No row exists until createNewObject
            // is called.
            builder.addDate(columnInfo.availabilityStartDateIndex, object.realmGet$availabilityStartDate());
            builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.addString(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
            builder.addDate(columnInfo.estimatedDistributionDateIndex, object.realmGet$estimatedDistributionDate());
            builder.addString(columnInfo.itemDescriptionIndex, object.realmGet$itemDescription());
            builder.addString(columnInfo.nameIndex, object.realmGet$name());
            // price and quantity are primitives, so they are always written; the string and date
            // values above may be null.
            builder.addDouble(columnInfo.priceIndex, object.realmGet$price());
            builder.addString(columnInfo.productIdIndex, object.realmGet$productId());
            builder.addDouble(columnInfo.quantityIndex, object.realmGet$quantity());
            builder.addString(columnInfo.sizeIndex, object.realmGet$size());
            builder.addString(columnInfo.skuIdIndex, object.realmGet$skuId());
            builder.addString(columnInfo.storeIdIndex, object.realmGet$storeId());
            builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.addString(columnInfo.vendorIdIndex, object.realmGet$vendorId());

            // Create the underlying object and cache it before setting any object/objectlist references
            com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy realmObjectCopy = newProxy(realm, builder.createNewObject());
            // Putting the new copy in the cache before touching the links means a later visit to
            // the same source within this operation gets this copy back through the lookup above.
            cache.put(object, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            ImageEntity imageObj = object.realmGet$image();
            // A null source image clears the link on the copy, so the new row ends up without an
            // image.
            if (imageObj == null) {
                realmObjectCopy.realmSet$image(null);
            } else {
                // An image that is already in the cache has been copied under another parent. An
                // embedded object may have only one parent, so sharing one source image between
                // two items throws here.
                ImageEntity cacheimage = (ImageEntity) cache.get(imageObj);
                if (cacheimage != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheimage.toString()");
                }
                // createEmbeddedObject makes a new child row owned by the image column and returns
                // that row's key. The key is then wrapped in an ImageEntity proxy, which is why it
                // is passed to getUncheckedRow.
                long columnIndeximage = realmObjectCopy.proxyState.row.createEmbeddedObject(columnInfo.imageIndex, RealmFieldType.OBJECT);
                com_calnolix_calnolix_models_image_ImageEntityRealmProxy realmObjectCache_image = com_calnolix_calnolix_models_image_ImageEntityRealmProxy.newProxy(realm,
                        realm.schema.getTable(ImageEntity.class).getUncheckedRow(columnIndeximage));
                // The child is cached before it is filled, so the image's own updateRow sees it as
                // already copied.
                cache.put(imageObj, realmObjectCache_image);
                // The image is filled with the same cache and excludeFields as the parent, so
                // exclusions passed in also apply to the image's fields.
                com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateRow(realm, imageObj, realmObjectCache_image, cache, excludeFields);
            }

            RealmList<ProductSkuOptionValueEntity> optionValuesOriginalList = object.realmGet$optionValues();
            // A null source list skips this block and leaves the copy's list as the new row holds
            // it.
            if (optionValuesOriginalList != null) {
                RealmList<ProductSkuOptionValueEntity> optionValuesManagedCopy = realmObjectCopy.realmGet$optionValues();
                // Clearing first means the managed list ends up with exactly the source elements,
                // in source order.
                optionValuesManagedCopy.clear();
                for (int r_optionValues = 0; r_optionValues < optionValuesOriginalList.size(); r_optionValues++) {
                    ProductSkuOptionValueEntity optionValuesItem = optionValuesOriginalList.get(r_optionValues);
                    ProductSkuOptionValueEntity cacheoptionValues = (ProductSkuOptionValueEntity) cache.get(optionValuesItem);
                    // An option value already in the cache is already owned by another parent, so
                    // a source element that appears twice, in this list or elsewhere, throws.
                    if (cacheoptionValues != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheoptionValues.toString()");
                    }
                    // createAndAddEmbeddedObject appends a new child row at the end of the list
                    // and returns its key. Element i of the source therefore becomes element i of
                    // the copy.
                    long rowIndex = optionValuesManagedCopy.getOsList().createAndAddEmbeddedObject();
                    com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy realmObjectCache_optionValues = com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.newProxy(realm,
                            realm.schema.getTable(ProductSkuOptionValueEntity.class).getUncheckedRow(rowIndex));
                    cache.put(optionValuesItem, realmObjectCache_optionValues);
                    // Each option value is filled with a new empty map and no excluded fields,
                    // unlike the image. The caller's cache and exclusions do not reach the option
                    // values' own fields.
                    Map<RealmModel, RealmObjectProxy> cachedaves_optionValues = new HashMap<>();
                    com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.updateRow(realm, optionValuesItem, realmObjectCache_optionValues, cachedaves_optionValues, Collections.EMPTY_SET);
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Builds an unmanaged copy of a managed item, following links until maxDepth. Depth starts at
     * currentDepth for this item and rises by one for each link. A null input, or a depth past
     * maxDepth, gives null.
     */
    public static ShoppingCartItemEntity createDetachedCopy(ShoppingCartItemEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache holds, for each managed object already copied, the unmanaged copy and the
        // shallowest depth at which it was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShoppingCartItemEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShoppingCartItemEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already has as many levels as this call
            // could add, so it is reused. Example: first copied at depth 2 with maxDepth 2, its
            // options were left null. Reached again at depth 1, minDepth drops to 1 and the copy
            // is refilled so its options get copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShoppingCartItemEntity) cachedObject.object;
            } else {
                unmanagedObject = (ShoppingCartItemEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Plain values are copied directly; dates and strings keep any null.
        unmanagedObject.realmSet$availabilityEndDate(realmObject.realmGet$availabilityEndDate());
        unmanagedObject.realmSet$availabilityStartDate(realmObject.realmGet$availabilityStartDate());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$currencyCode(realmObject.realmGet$currencyCode());
        unmanagedObject.realmSet$estimatedDistributionDate(realmObject.realmGet$estimatedDistributionDate());

        // Deep copy of image
        unmanagedObject.realmSet$image(com_calnolix_calnolix_models_image_ImageEntityRealmProxy.createDetachedCopy(realmObject.realmGet$image(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$itemDescription(realmObject.realmGet$itemDescription());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // Deep copy of optionValues
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$optionValues(null);
        } else {
            RealmList<ProductSkuOptionValueEntity> managedoptionValuesList = realmObject.realmGet$optionValues();
            RealmList<ProductSkuOptionValueEntity> unmanagedoptionValuesList = new RealmList<ProductSkuOptionValueEntity>();
            // The new list is attached to the copy before it is filled, so the copy already points
            // to the same list instance while the elements are added.
            unmanagedObject.realmSet$optionValues(unmanagedoptionValuesList);
            int nextDepth = currentDepth + 1;
            int size = managedoptionValuesList.size();
            for (int i = 0; i < size; i++) {
                // Every element shares the one cache, so a managed option value met twice maps to
                // a single unmanaged copy.
                ProductSkuOptionValueEntity item = com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.createDetachedCopy(managedoptionValuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionValuesList.add(item);
            }
        }

        // price and quantity are primitives and are copied as plain doubles, with no null case.
        unmanagedObject.realmSet$price(realmObject.realmGet$price());
        unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
        unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
        unmanagedObject.realmSet$size(realmObject.realmGet$size());
        unmanagedObject.realmSet$skuId(realmObject.realmGet$skuId());
        unmanagedObject.realmSet$storeId(realmObject.realmGet$storeId());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$vendorId(realmObject.realmGet$vendorId());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a proxy. The object context must hold the realm, row and column
     * info while the constructor runs, because realm$injectObjectContext reads them from there.
     */
    public static com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy newProxy(BaseRealm baseRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast to Realm means baseRealm must be a Realm instance; any other BaseRealm subclass
        // fails here with a ClassCastException.
        ColumnInfo columnInfo = ((Realm) baseRealm).schema.getColumnInfo(ShoppingCartItemEntity.class);
        final List<String> excludeFields = Collections.emptyList();
        objectContext.realm = baseRealm;
        objectContext.row = row;
        objectContext.columnInfo = columnInfo;
        // With acceptDefaultValue false, any setter that runs while the proxy is under
        // construction returns without writing, so values already stored in the row are kept.
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy model = new com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy();
        // The context is cleared once the proxy has copied it, so a later construction cannot pick
        // up this row or realm by mistake.
        objectContext.clear();
        return model;
    }

    /**
     * Writes every field of cacheObject, an unmanaged source, into realmObject, an existing
     * managed embedded row. Plain values are collected in the builder and written together at the
     * end. The image and option values are created as new embedded children as they are met.
     */
    public static void updateRow(Realm realm, ShoppingCartItemEntity cacheObject, ShoppingCartItemEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        final ShoppingCartItemEntityColumnInfo columnInfo = (ShoppingCartItemEntityColumnInfo) realm.schema.getColumnInfo(ShoppingCartItemEntity.class);
        final Table table = realm.schema.getTable(ShoppingCartItemEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
        // The builder is built with the caller's excludeFields, so excluded columns are left out
        // of the final write.
        builder.addDate(columnInfo.availabilityEndDateIndex, cacheObject.realmGet$availabilityEndDate());
        builder.addDate(columnInfo.availabilityStartDateIndex, cacheObject.realmGet$availabilityStartDate());
        builder.addDate(columnInfo.createdAtIndex, cacheObject.realmGet$createdAt());
        builder.addString(columnInfo.currencyCodeIndex, cacheObject.realmGet$currencyCode());
        builder.addDate(columnInfo.estimatedDistributionDateIndex, cacheObject.realmGet$estimatedDistributionDate());
        ImageEntity cacheimage = cacheObject.realmGet$image();
        // A null source image puts a null into the builder for the image column, which clears the
        // link when the builder is applied.
        if (cacheimage == null) {
            OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.imageIndex);
        } else {
            ImageEntity cacheimageCopy = (ImageEntity) cache.get(cacheimage);
            // As in copyOrUpdate, an image already in the cache belongs to another parent, and
            // embedded objects allow only one.
            if (cacheimageCopy != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheimage.toString()");
            }
            // A new embedded image is created on the target row and then filled from the source
            // image through the image's own updateRow.
            long columnIndeximage = ((RealmObjectProxy) realmObject).realmGet$proxyState().row.createEmbeddedObject(columnInfo.imageIndex, RealmFieldType.OBJECT);
            com_calnolix_calnolix_models_image_ImageEntityRealmProxy realmObjectCache_image = com_calnolix_calnolix_models_image_ImageEntityRealmProxy.newProxy(realm,
                    realm.schema.getTable(ImageEntity.class).getUncheckedRow(columnIndeximage));
            cache.put(cacheimage, realmObjectCache_image);
            com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateRow(realm, cacheimage, realmObjectCache_image, cache, excludeFields);
        }
        builder.addString(columnInfo.itemDescriptionIndex, cacheObject.realmGet$itemDescription());
        builder.addString(columnInfo.nameIndex, cacheObject.realmGet$name());

        RealmList<ProductSkuOptionValueEntity> cacheoptionValuesList = cacheObject.realmGet$optionValues();
        // A non-null source list replaces the target's children: existing entries are deleted
        // first, then one new embedded child is appended per source element.
        if (cacheoptionValuesList != null) {
            RealmList<ProductSkuOptionValueEntity> optionValuesManagedCopy = new RealmList<ProductSkuOptionValueEntity>();
            OsList optionValuesOsList = realmObject.realmGet$optionValues().getOsList();
            // Deleting all entries leaves the list empty, so the loop below rebuilds it from index
            // 0 in source order.
            OsList.nativeDeleteAll(optionValuesOsList.nativePtr);
            for (int r_optionValues = 0; r_optionValues < cacheoptionValuesList.size(); r_optionValues++) {
                ProductSkuOptionValueEntity optionValuesItem = cacheoptionValuesList.get(r_optionValues);
                ProductSkuOptionValueEntity cacheoptionValues = (ProductSkuOptionValueEntity) cache.get(optionValuesItem);
                // A source option value already in the cache is rejected, because an embedded
                // child cannot have two parents.
                if (cacheoptionValues != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheoptionValues.toString()");
                }
                long rowIndex = optionValuesOsList.createAndAddEmbeddedObject();

                com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy realmObjectCache_optionValues = com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.newProxy(realm,
                        realm.schema.getTable(ProductSkuOptionValueEntity.class).getUncheckedRow(rowIndex));
                cache.put(optionValuesItem, realmObjectCache_optionValues);
                optionValuesManagedCopy.add(realmObjectCache_optionValues);
                // Each option value is filled with its own empty map and no excluded fields, so
                // the caller's exclusions do not reach these children.
                com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.updateRow(realm, optionValuesItem, realmObjectCache_optionValues, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
            }
        } else {
            // A null source list gives the target an empty option-value list when the builder is
            // applied. It is not left unchanged.
            builder.addObjectList(columnInfo.optionValuesIndex, new RealmList<ProductSkuOptionValueEntity>());
        }

        builder.addDouble(columnInfo.priceIndex, cacheObject.realmGet$price());
        builder.addString(columnInfo.productIdIndex, cacheObject.realmGet$productId());
        builder.addDouble(columnInfo.quantityIndex, cacheObject.realmGet$quantity());
        builder.addString(columnInfo.sizeIndex, cacheObject.realmGet$size());
        builder.addString(columnInfo.skuIdIndex, cacheObject.realmGet$skuId());
        builder.addString(columnInfo.storeIdIndex, cacheObject.realmGet$storeId());
        builder.addDate(columnInfo.updatedAtIndex, cacheObject.realmGet$updatedAt());
        builder.addString(columnInfo.vendorIdIndex, cacheObject.realmGet$vendorId());

        // The collected values are applied to the existing embedded row instead of creating a new
        // one. Everything added to the builder above takes effect only here.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ShoppingCartItemEntityColumnInfo) objectContext.columnInfo;
        this.proxyState = new ProxyState<ShoppingCartItemEntity>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the Realm file, frozen state, Realm version,
     * table name and object key. The same row seen from a frozen and a live Realm, or at two
     * versions, is therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy otherObj = (com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = otherObj.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps proxies from different snapshots of the same file apart, even
        // when they point at the same object key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = otherObj.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != otherObj.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves. Example: key 5 gives 5, and
        // key 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public java.util.Date realmGet$availabilityEndDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.availabilityEndDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.availabilityEndDateIndex);
    }

    @Override
    public void realmSet$availabilityEndDate(java.util.Date value) {
        if (proxyState.underConstruction) {
            // newProxy sets acceptDefaultValue to false, so for proxies it builds this branch
            // always returns without writing.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityEndDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.availabilityEndDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // A null value clears the cell, so the next read finds it null through the isNull check
        // and returns null.
        if (value == null) {
            proxyState.row.setNull(columnInfo.availabilityEndDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.availabilityEndDateIndex, value);

    }

    @Override
    public java.util.Date realmGet$availabilityStartDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.availabilityStartDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.availabilityStartDateIndex);
    }

    @Override
    public void realmSet$availabilityStartDate(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityStartDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.availabilityStartDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.availabilityStartDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.availabilityStartDateIndex, value);

    }

    @Override
    public java.util.Date realmGet$createdAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.createdAtIndex, value);

    }

    @Override
    public String realmGet$currencyCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.currencyCodeIndex);
    }

    @Override
    public void realmSet$currencyCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyCodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.currencyCodeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.currencyCodeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.currencyCodeIndex, value);

    }

    @Override
    public java.util.Date realmGet$estimatedDistributionDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.estimatedDistributionDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.estimatedDistributionDateIndex);
    }

    @Override
    public void realmSet$estimatedDistributionDate(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.estimatedDistributionDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.estimatedDistributionDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.estimatedDistributionDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.estimatedDistributionDateIndex, value);

    }

    @Override
    public ImageEntity realmGet$image() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        return (ImageEntity) proxyState.realm.get(ImageEntity.class, proxyState.row.getLink(columnInfo.imageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(ImageEntity value) {
        BaseRealm baseRealm = proxyState.realm;
        final Realm realm = (Realm) baseRealm;

        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // An excluded image field is left untouched during construction.
            if (proxyState.excludeFields.contains("image")) {
                return;
            }
            // During construction, an unmanaged image is first copied into a new embedded child,
            // and the managed child replaces value before the link is set.
            if (value != null && !RealmObject.isManaged(value)) {
                ImageEntity managedImage = realm.createEmbeddedObject(ImageEntity.class, this, "image");
                com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateRow(realm, value, managedImage, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = managedImage;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.imageIndex);
                return;
            }
            // A managed image is checked before its key is linked from this row.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.imageIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            return;
        }

        baseRealm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.imageIndex);
            return;
        }

        // Only managed values are checked, since an unmanaged image has no Realm to compare with.
        if (RealmObject.isManaged(value)) {
           proxyState.checkValidObject(value);
        }

        // Both managed and unmanaged values end up as a fresh embedded copy. Example: assigning an
        // image owned by another item gives this item its own copy, filled from that image.
        com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateRow(realm, value, realm.createEmbeddedObject(ImageEntity.class, this, "image"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
    }

    @Override
    public String realmGet$itemDescription() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.itemDescriptionIndex);
    }

    @Override
    public void realmSet$itemDescription(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.itemDescriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.itemDescriptionIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.itemDescriptionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.itemDescriptionIndex, value);

    }

    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);

    }

    @Override
    public RealmList<ProductSkuOptionValueEntity> realmGet$optionValues() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (optionValues != null) {
            return optionValues;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.optionValuesIndex);
            optionValues = new RealmList<ProductSkuOptionValueEntity>(ProductSkuOptionValueEntity.class, osList, proxyState.realm);
            return optionValues;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$optionValues(RealmList<ProductSkuOptionValueEntity> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("optionValues")) {
                return;
            }

            // An unmanaged list is rebuilt with managed elements: nulls and already-managed items
            // are kept as they are, and unmanaged items are copied with copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                RealmList<ProductSkuOptionValueEntity> unmanagedCopy = new RealmList<ProductSkuOptionValueEntity>();
                for (ProductSkuOptionValueEntity optionValuesItem : value) {
                    if (optionValuesItem == null || RealmObject.isManaged(optionValuesItem)) {
                        unmanagedCopy.add(optionValuesItem);
                    } else {
                        ProductSkuOptionValueEntity item = realm.copyToRealm(optionValuesItem);
                        unmanagedCopy.add(item);
                    }
                }
                value = unmanagedCopy;
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.optionValuesIndex);
        // Lists of equal length are updated in place, others are cleared and refilled
        if (value != null && value.size() == osList.size()) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                ProductSkuOptionValueEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element must be a managed proxy, since its object key is read from its
                // proxyState.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // Otherwise every entry is removed first. Example: 3 stored and 2 new clears the list
            // and adds 2, while a null value leaves the list empty and returns.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                ProductSkuOptionValueEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long rowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(osList.nativePtr, rowIndex);
            }
        }
    }

    @Override
    public double realmGet$price() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.getDouble(columnInfo.priceIndex);
    }

    @Override
    public void realmSet$price(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.priceIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.priceIndex, value);

    }

    @Override
    public String realmGet$productId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.productIdIndex);
    }

    @Override
    public void realmSet$productId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.productIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.productIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.productIdIndex, value);

    }

    @Override
    public double realmGet$quantity() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.getDouble(columnInfo.quantityIndex);
    }

    @Override
    public void realmSet$quantity(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.quantityIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.quantityIndex, value);

    }

    @Override
    public String realmGet$size() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.sizeIndex);
    }

    @Override
    public void realmSet$size(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sizeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sizeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.sizeIndex, value);

    }

    @Override
    public String realmGet$skuId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.skuIdIndex);
    }

    @Override
    public void realmSet$skuId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.skuIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.skuIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.skuIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.skuIdIndex, value);

    }

    @Override
    public String realmGet$storeId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.storeIdIndex);
    }

    @Override
    public void realmSet$storeId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.storeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.storeIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.storeIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.storeIdIndex, value);

    }

    @Override
    public java.util.Date realmGet$updatedAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedAtIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.updatedAtIndex, value);

    }

    @Override
    public String realmGet$vendorId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.vendorIdIndex);
    }

    @Override
    public void realmSet$vendorId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.vendorIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.vendorIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.vendorIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.vendorIdIndex, value);

    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text before any getter runs, because the getters first
        // check that the Realm can be used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("ShoppingCartItemEntity = proxy[")
                .append("{availabilityEndDate:")
                .append(realmGet$availabilityEndDate() != null ? realmGet$availabilityEndDate() : "null")
                .append("}")
                .append(",")
                .append("{availabilityStartDate:")
                .append(realmGet$availabilityStartDate() != null ? realmGet$availabilityStartDate() : "null")
                .append("}")
                .append(",")
                .append("{createdAt:")
                .append(realmGet$createdAt() != null ? realmGet$createdAt() : "null")
                .append("}")
                .append(",")
                .append("{currencyCode:")
                .append(realmGet$currencyCode() != null ? realmGet$currencyCode() : "null")
                .append("}")
                .append(",")
                .append("{estimatedDistributionDate:")
                .append(realmGet$estimatedDistributionDate() != null ? realmGet$estimatedDistributionDate() : "null")
                .append("}")
                .append(",")
                .append("{image:")
                .append(realmGet$image() != null ? "ImageEntity" : "null")
                .append("}")
                .append(",")
                .append("{itemDescription:")
                .append(realmGet$itemDescription() != null ? realmGet$itemDescription() : "null")
                .append("}")
                .append(",")
                .append("{name:")
                .append(realmGet$name() != null ? realmGet$name() : "null")
                .append("}")
                .append(",")
                .append("{optionValues:")
                .append("RealmList<ProductSkuOptionValueEntity>[")
                .append(realmGet$optionValues().size())
                .append("]")
                .append("}")
                .append(",")
                .append("{price:")
                .append(realmGet$price())
                .append("}")
                .append(",")
                .append("{productId:")
                .append(realmGet$productId() != null ? realmGet$productId() : "null")
                .append("}")
                .append(",")
                .append("{quantity:")
                .append(realmGet$quantity())
                .append("}")
                .append(",")
                .append("{size:")
                .append(realmGet$size() != null ? realmGet$size() : "null")
                .append("}")
                .append(",")
                .append("{skuId:")
                .append(realmGet$skuId() != null ? realmGet$skuId() : "null")
                .append("}")
                .append(",")
                .append("{storeId:")
                .append(realmGet$storeId() != null ? realmGet$storeId() : "null")
                .append("}")
                .append(",")
                .append("{updatedAt:")
                .append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null")
                .append("}")
                .append(",")
                .append("{vendorId:")
                .append(realmGet$vendorId() != null ? realmGet$vendorId() : "null")
                .append("}")
                .append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one column key per property, looked up by name in the Realm's schema. The fields stay
     * in step with the add calls in the static block.
     */
    public static final class ShoppingCartItemEntityColumnInfo extends ColumnInfo {
        public long availabilityEndDateIndex;
        public long availabilityStartDateIndex;
        public long createdAtIndex;
        public long currencyCodeIndex;
        public long estimatedDistributionDateIndex;
        public long imageIndex;
        public long itemDescriptionIndex;
        public long nameIndex;
        public long optionValuesIndex;
        public long priceIndex;
        public long productIdIndex;
        public long quantityIndex;
        public long sizeIndex;
        public long skuIdIndex;
        public long storeIdIndex;
        public long updatedAtIndex;
        public long vendorIdIndex;

        public ShoppingCartItemEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns to reserve, matching the 17 lookups below.
            super(17, true);
            // All lookups use the schema entry named ShoppingCartItemEntity, the same name
            // declared in the static block.
            final OsObjectSchemaInfo datastore_schemaInfo = schemaInfo.getObjectSchemaInfo("ShoppingCartItemEntity");
            this.availabilityEndDateIndex = addColumnDetails("availabilityEndDate", "availabilityEndDate", datastore_schemaInfo);
            this.availabilityStartDateIndex = addColumnDetails("availabilityStartDate", "availabilityStartDate", datastore_schemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", datastore_schemaInfo);
            this.currencyCodeIndex = addColumnDetails("currencyCode", "currencyCode", datastore_schemaInfo);
            this.estimatedDistributionDateIndex = addColumnDetails("estimatedDistributionDate", "estimatedDistributionDate", datastore_schemaInfo);
            this.imageIndex = addColumnDetails("image", "image", datastore_schemaInfo);
            this.itemDescriptionIndex = addColumnDetails("itemDescription", "itemDescription", datastore_schemaInfo);
            this.nameIndex = addColumnDetails("name", "name", datastore_schemaInfo);
            this.optionValuesIndex = addColumnDetails("optionValues", "optionValues", datastore_schemaInfo);
            this.priceIndex = addColumnDetails("price", "price", datastore_schemaInfo);
            this.productIdIndex = addColumnDetails("productId", "productId", datastore_schemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", datastore_schemaInfo);
            this.sizeIndex = addColumnDetails("size", "size", datastore_schemaInfo);
            this.skuIdIndex = addColumnDetails("skuId", "skuId", datastore_schemaInfo);
            this.storeIdIndex = addColumnDetails("storeId", "storeId", datastore_schemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", datastore_schemaInfo);
            this.vendorIdIndex = addColumnDetails("vendorId", "vendorId", datastore_schemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ShoppingCartItemEntityColumnInfo src_ = (ShoppingCartItemEntityColumnInfo) src;
            final ShoppingCartItemEntityColumnInfo dst_ = (ShoppingCartItemEntityColumnInfo) dst;
            dst_.availabilityEndDateIndex = src_.availabilityEndDateIndex;
            dst_.availabilityStartDateIndex = src_.availabilityStartDateIndex;
            dst_.createdAtIndex = src_.createdAtIndex;
            dst_.currencyCodeIndex = src_.currencyCodeIndex;
            dst_.estimatedDistributionDateIndex = src_.estimatedDistributionDateIndex;
            dst_.imageIndex = src_.imageIndex;
            dst_.itemDescriptionIndex = src_.itemDescriptionIndex;
            dst_.nameIndex = src_.nameIndex;
            dst_.optionValuesIndex = src_.optionValuesIndex;
            dst_.priceIndex = src_.priceIndex;
            dst_.productIdIndex = src_.productIdIndex;
            dst_.quantityIndex = src_.quantityIndex;
            dst_.sizeIndex = src_.sizeIndex;
            dst_.skuIdIndex = src_.skuIdIndex;
            dst_.storeIdIndex = src_.storeIdIndex;
            dst_.updatedAtIndex = src_.updatedAtIndex;
            dst_.vendorIdIndex = src_.vendorIdIndex;
        }
    }
}
