/*
 * Backs ShoppingCartEntity with a row in a Realm table. The static block declares the expected
 * nine-column schema, and ShoppingCartEntityColumnInfo turns those column names into keys. Each
 * realmGet$/realmSet$ pair then reads or writes one cell of the row held in proxyState.
 * realm$injectObjectContext must fill columnInfo and proxyState before any accessor runs; it reads
 * the thread-local context that copyOrUpdate sets just before constructing a proxy and clears
 * right after. copyOrUpdate and insertOrUpdate move a cart into a Realm, matching an existing row
 * by _id, and rebuild items as embedded rows; createDetachedCopy copies a managed cart back into
 * plain objects down to a depth limit.
 */
package io.realm;

import com.calnolix.calnolix.models.image.ImageEntity;
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity;
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity;
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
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

/**
 * Realm proxy for {@link ShoppingCartEntity}, backing its fields with a managed row.
 */
public class com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy extends ShoppingCartEntity
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the nine persisted fields. The keys are resolved by name
     * once, so the accessors address cells by key with no name lookup on each read or write.
     */
    public static final class ShoppingCartEntityColumnInfo extends ColumnInfo {
        public long idIndex;
        public long createdAtIndex;
        public long currencyCodeIndex;
        public long itemsIndex;
        public long shoppingCartIdIndex;
        public long storeIdIndex;
        public long totalDiscountIndex;
        public long totalPriceIndex;
        public long updatedAtIndex;

        public ShoppingCartEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 sizes the column map for the nine addColumnDetails calls below, so adding a
            // field means raising this count as well.
            super(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShoppingCartEntity");
            // Each call maps the Java field name to the schema column name and returns that
            // column's key. The two names are identical here, so renaming a field needs the same
            // change here and in the static block.
            this.idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.currencyCodeIndex = addColumnDetails("currencyCode", "currencyCode", objectSchemaInfo);
            this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
            this.shoppingCartIdIndex = addColumnDetails("shoppingCartId", "shoppingCartId", objectSchemaInfo);
            this.storeIdIndex = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.totalDiscountIndex = addColumnDetails("totalDiscount", "totalDiscount", objectSchemaInfo);
            this.totalPriceIndex = addColumnDetails("totalPrice", "totalPrice", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShoppingCartEntityColumnInfo src = (ShoppingCartEntityColumnInfo) rawSrc;
            final ShoppingCartEntityColumnInfo dst = (ShoppingCartEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.currencyCodeIndex = src.currencyCodeIndex;
            dst.itemsIndex = src.itemsIndex;
            dst.shoppingCartIdIndex = src.shoppingCartIdIndex;
            dst.storeIdIndex = src.storeIdIndex;
            dst.totalDiscountIndex = src.totalDiscountIndex;
            dst.totalPriceIndex = src.totalPriceIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    /**
     * Schema of the ShoppingCartEntity table as this class describes it, built once in the static
     * initializer before any instance exists.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this proxy's row; they stay null until realm$injectObjectContext copies them
     * from the object context.
     */
    public ShoppingCartEntityColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row, holds the construction flag that every setter branches
     * on, and carries the default-value and excluded-field settings used during construction.
     */
    public ProxyState<ShoppingCartEntity> proxyState;
    /**
     * Lazily built wrapper over the native items link list. It is cached so that repeated
     * realmGet$items calls return the same RealmList instance.
     */
    public RealmList<ShoppingCartItemEntity> itemsRealmList;

    static {
        // The 9 is the number of persisted properties added below and the 0 the number of computed
        // ones; the two counts must track the property calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ShoppingCartEntity", false, 9, 0);
        // The three flags after the type are primary key, indexed and required. That makes _id the
        // required primary key, which realmSet$_id refuses to change once the object is built.
        builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "currencyCode", RealmFieldType.STRING, false, false, false);
        // items links to ShoppingCartItemEntity rows. The copy and insert methods below create
        // those rows as embedded objects owned by this cart.
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "ShoppingCartItemEntity");
        // shoppingCartId is the only property with the indexed flag set, which speeds equality
        // queries on that column.
        builder.addPersistedProperty("", "shoppingCartId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "storeId", RealmFieldType.STRING, false, false, false);
        // The two double columns are marked required because primitive double fields cannot hold
        // null. The string and date columns are nullable, and their setters branch on null.
        builder.addPersistedProperty("", "totalDiscount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "totalPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Assumes proxyState has already been filled by realm$injectObjectContext. Marking
     * construction finished makes later setter calls do ordinary checked writes instead of the
     * default-value path.
     */
    public com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShoppingCartEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShoppingCartEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    public ObjectId realmGet$_id() {
        // checkIfValid fails if the Realm is closed or used from a thread other than the one that
        // owns it, so no closed row is ever read.
        proxyState.getRealm$realm().checkIfValid();
        return (ObjectId) proxyState.getRow$realm().getObjectId(columnInfo.idIndex);
    }

    public void realmSet$_id(ObjectId value) {
        // During construction the call is ignored, because the primary key was fixed when the row
        // was created. Afterwards any value, even the current one, throws once the validity check
        // passes.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    public Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell maps to null, and only a set cell is read as a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    public void realmSet$createdAt(Date value) {
        // Under construction the value comes from the entity's own field initializer. It is
        // written only when the context accepts default values, through the table with the
        // trailing true flag that marks it as a default rather than a normal write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        // On a finished proxy this is an ordinary write. The validity check comes first, then null
        // clears the cell and any other value stores the date.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, value);
    }

    public String realmGet$currencyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyCodeIndex);
    }

    public void realmSet$currencyCode(String value) {
        // Same two-phase pattern as the date setters: defaults are written only during
        // construction and only if accepted. Later writes check validity and either null the cell
        // or store the string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyCodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.currencyCodeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencyCodeIndex, value);
    }

    /**
     * Checks validity before returning even the cached list, so a closed Realm fails here rather
     * than on first use of the list.
     */
    public RealmList<ShoppingCartItemEntity> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            // Wraps the row's native link list once. Because the RealmList reads through to that
            // list, later changes made elsewhere to the row's items show up in it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsRealmList = new RealmList<ShoppingCartItemEntity>(ShoppingCartItemEntity.class,
                                                                   osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    public void realmSet$items(RealmList<ShoppingCartItemEntity> value) {
        // During construction a default list is applied only when defaults are accepted and items
        // is not among the excluded fields. Otherwise it falls through to the write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ( proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // An unmanaged list is rebuilt before linking: null and managed items are kept as they
            // are, and each unmanaged item is replaced by its copyToRealm copy. For example, a
            // list of two new items becomes a list of two managed copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShoppingCartItemEntity> original = value;
                value = new RealmList<ShoppingCartItemEntity>();
                for (ShoppingCartItemEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The write path for both phases: the value is applied to the native list of this row's
        // items column.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
        // For lists of equal lengths, we need to set each element directly
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects an item that is not a valid managed object of this Realm, so the
                // RealmObjectProxy cast that follows holds.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we first clear the list and then set the links.
            OsList.nativeRemoveAll(links.getNativePtr());
            // A null value leaves the list empty after the clear. A three-item list set to a
            // five-item one is cleared and then gets five nativeAddRow calls in order.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(links.getNativePtr(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public String realmGet$shoppingCartId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shoppingCartIdIndex);
    }

    public void realmSet$shoppingCartId(String value) {
        // Same two-phase pattern as currencyCode. Because this column is indexed, each write also
        // updates its index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shoppingCartIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shoppingCartIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shoppingCartIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shoppingCartIdIndex, value);
    }

    public String realmGet$storeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storeIdIndex);
    }

    public void realmSet$storeId(String value) {
        // Same two-phase pattern: during construction a default store id is written only if
        // accepted, and afterwards null clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.storeIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeIdIndex, value);
    }

    public double realmGet$totalDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalDiscountIndex);
    }

    public void realmSet$totalDiscount(double value) {
        // No null branch is needed because the value is a primitive double. A construction-time
        // default of 0.0 is written only when the context accepts defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalDiscountIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalDiscountIndex, value);
    }

    public double realmGet$totalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPriceIndex);
    }

    public void realmSet$totalPrice(double value) {
        // Same as totalDiscount. The row stores whatever double it receives; there is no range
        // check on the price.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPriceIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalPriceIndex, value);
    }

    public Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    public void realmSet$updatedAt(Date value) {
        // Mirrors realmSet$createdAt for the second timestamp column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedAtIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static ShoppingCartEntity copyOrUpdate(Realm realm, ShoppingCartEntityColumnInfo columnInfo, ShoppingCartEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rejects a live managed object whose Realm belongs to another thread. Frozen objects skip
        // this check, since they may be read across threads.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A live managed object already in a Realm at the same file path is returned as is, with
        // nothing copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the length of one copy operation, so
        // an object reached twice is returned as the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShoppingCartEntity) cachedRealmObject;
        }

        ShoppingCartEntity realmObject = null;
        boolean canUpdate = update;
        // Update mode looks for an existing row with the same _id. If none is found, canUpdate
        // turns false and the object is created as new below.
        if (canUpdate) {
            Table table = realm.getTable(ShoppingCartEntity.class);
            long rowIndex = table.findFirstObjectId(columnInfo.idIndex, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The proxy constructor reads this context, so it must be set before new. The
                    // finally block clears it, so the context cannot leak into a later
                    // construction even if construction throws.
                    objectContext.set(realm, row, columnInfo, false, excludeFields);
                    realmObject = new io.realm.com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Applies every scalar field of the source to the found row in one step through
        // updateExistingTopLevelObject.
        if (canUpdate) {
            Table table = realm.getTable(ShoppingCartEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addObjectId(columnInfo.idIndex, object.realmGet$_id());
            builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.addString(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
            // The existing items are deleted as rows, not just unlinked, because embedded items
            // cannot exist without a parent. Each source item then gets a fresh embedded row
            // appended to the list.
            RealmList<ShoppingCartItemEntity> itemsList = object.realmGet$items();
            if (itemsList != null) {
                RealmList<ShoppingCartItemEntity> managedItemsList = new RealmList<ShoppingCartItemEntity>();
                OsList targetList = realmObject.realmGet$items().getOsList();
                OsList.nativeDeleteAll(targetList.getNativePtr());
                for (int i = 0; i < itemsList.size(); i++) {
                    ShoppingCartItemEntity itemsItem = itemsList.get(i);
                    // An item already in the cache was copied under another parent earlier in this
                    // operation. An embedded object may have only one parent, so this case throws
                    // IllegalArgumentException.
                    if ((ShoppingCartItemEntity) cache.get(itemsItem) != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheitems.toString()");
                    }
                    long embeddedObjectKey = targetList.createAndAddEmbeddedObject();
                    com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy proxyObject = com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.newProxyInstance(realm,
                            realm.getTable(ShoppingCartItemEntity.class).getUncheckedRow(embeddedObjectKey));
                    cache.put(itemsItem, proxyObject);
                    managedItemsList.add(proxyObject);
                    // Fills the new embedded row from the source item, using a fresh cache and
                    // empty flags for that nested copy.
                    com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.updateEmbeddedObject(realm, itemsItem, proxyObject,
                            new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                }
            } else {
                // A null items list on the source is written as an empty list.
                builder.addObjectList(columnInfo.itemsIndex, new RealmList<ShoppingCartItemEntity>());
            }
            builder.addString(columnInfo.shoppingCartIdIndex, object.realmGet$shoppingCartId());
            builder.addString(columnInfo.storeIdIndex, object.realmGet$storeId());
            builder.addDouble(columnInfo.totalDiscountIndex, object.realmGet$totalDiscount());
            builder.addDouble(columnInfo.totalPriceIndex, object.realmGet$totalPrice());
            builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy existingObject = cache.get(object);
            if (existingObject != null) {
                realmObject = (ShoppingCartEntity) existingObject;
            } else {
                // Creates a new row with the source's _id and all scalar fields through
                // createNewObject. The items are added only after the proxy exists, because
                // embedded rows are created inside the parent's list.
                Table table = realm.getTable(ShoppingCartEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addObjectId(columnInfo.idIndex, object.realmGet$_id());
                builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.addString(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
                builder.addString(columnInfo.shoppingCartIdIndex, object.realmGet$shoppingCartId());
                builder.addString(columnInfo.storeIdIndex, object.realmGet$storeId());
                builder.addDouble(columnInfo.totalDiscountIndex, object.realmGet$totalDiscount());
                builder.addDouble(columnInfo.totalPriceIndex, object.realmGet$totalPrice());
                builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                ColumnInfo schemaColumnInfo = realm.getSchema().getColumnInfo(ShoppingCartEntity.class);
                List<String> excludeFields = Collections.emptyList();
                // Sets the context so the proxy constructor can bind to the new row, then clears
                // it right after the object is built.
                newObjectContext.set(realm, row, schemaColumnInfo, false, excludeFields);
                com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy proxyObject = new com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy();
                realmObject = proxyObject;
                newObjectContext.clear();
                // The cart is cached under its source object, so a later request for the same
                // source within this operation returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
                RealmList<ShoppingCartItemEntity> itemsList = object.realmGet$items();
                if (itemsList != null) {
                    RealmList<ShoppingCartItemEntity> itemsRealmList = proxyObject.realmGet$items();
                    // Clearing the new row's list before appending makes the result hold exactly
                    // the source items, in source order.
                    itemsRealmList.clear();
                    for (int i = 0; i < itemsList.size(); i++) {
                        ShoppingCartItemEntity itemsItem = itemsList.get(i);
                        if ((ShoppingCartItemEntity) cache.get(itemsItem) != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheitems.toString()");
                        }
                        // Creates each item as an embedded row in this cart's list, wraps it in an
                        // item proxy, caches it for the duplicate check, and copies the source
                        // fields into it.
                        long embeddedObjectKey = itemsRealmList.getOsList().createAndAddEmbeddedObject();
                        com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy itemProxy = com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.newProxyInstance(realm,
                                realm.getTable(ShoppingCartItemEntity.class).getUncheckedRow(embeddedObjectKey));
                        cache.put(itemsItem, itemProxy);
                        com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.updateEmbeddedObject(realm, itemsItem,
                                itemProxy, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                    }
                }
            }
        }
        // Returns either the updated existing row's proxy or the newly created one; in both cases
        // it is managed by the given Realm.
        return realmObject;
    }

    public static ShoppingCartEntity createDetachedCopy(ShoppingCartEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit the method returns null. With maxDepth 0 the cart's own fields are
        // still copied, but items is set to null because currentDepth equals maxDepth.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShoppingCartEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShoppingCartEntity) cachedObject.object;
            } else {
                unmanagedObject = (ShoppingCartEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new ShoppingCartEntity();
            // The cache entry is stored before the fields are copied, so a path that leads back to
            // this object finds the entry instead of copying it again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of createdAt
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());

        // Deep copy of currencyCode
        unmanagedObject.realmSet$currencyCode(realmObject.realmGet$currencyCode());

        // Deep copy of items
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$items(null);
        } else {
            RealmList<ShoppingCartItemEntity> managedItemsList = realmObject.realmGet$items();
            RealmList<ShoppingCartItemEntity> unmanagedItemsList = new RealmList<ShoppingCartItemEntity>();
            unmanagedObject.realmSet$items(unmanagedItemsList);
            // Each item is copied one level deeper through the item proxy, sharing this cache, so
            // an item met again reuses its copy.
            int nextDepth = currentDepth + 1;
            int size = managedItemsList.size();
            for (int i = 0; i < size; i++) {
                ShoppingCartItemEntity item = com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.createDetachedCopy(managedItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedItemsList.add(item);
            }
        }

        // Deep copy of shoppingCartId
        unmanagedObject.realmSet$shoppingCartId(realmObject.realmGet$shoppingCartId());

        // Deep copy of storeId
        unmanagedObject.realmSet$storeId(realmObject.realmGet$storeId());

        // Deep copy of totalDiscount
        unmanagedObject.realmSet$totalDiscount(realmObject.realmGet$totalDiscount());

        // Deep copy of totalPrice
        unmanagedObject.realmSet$totalPrice(realmObject.realmGet$totalPrice());

        // Deep copy of updatedAt
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());

        return unmanagedObject;
    }

    public static long insertOrUpdate(Realm realm, ShoppingCartEntity object, Map<RealmModel, Long> cache) {
        // A live managed object already in this Realm is not written; its existing row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ShoppingCartEntity.class);
        long tableNativePtr = table.getNativePtr();
        ShoppingCartEntityColumnInfo columnInfo = (ShoppingCartEntityColumnInfo) realm.getSchema().getColumnInfo(ShoppingCartEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long foundObjKey;
        // A non-null _id is looked up by its hex string form. A null _id yields -1, which sends
        // the call to row creation.
        if (primaryKeyValue != null) {
            foundObjKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, primaryKeyValue.toHexString());
        } else {
            foundObjKey = -1L;
        }
        // An existing row is reused, and every field below overwrites it. Otherwise a new row is
        // created with the primary key already set.
        long objKey = foundObjKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue)
                : foundObjKey;
        // Caches the cart's row key before its items, since the same map is used to detect an
        // embedded object reached twice.
        cache.put(object, objKey);
        Date createdAt = object.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, objKey, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, objKey, false);
        }
        String currencyCode = object.realmGet$currencyCode();
        if (currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, objKey, currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, objKey, false);
        }
        OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsIndex);
        RealmList<ShoppingCartItemEntity> itemsList = object.realmGet$items();
        // The item list is emptied first and every item rebuilt as a new embedded row, so after
        // the call the list matches the source exactly. A null source list leaves it empty.
        OsList.nativeRemoveAll(itemsOsList.getNativePtr());
        if (itemsList != null) {
            for (ShoppingCartItemEntity itemsItem : itemsList) {
                Long cacheItemKey = cache.get(itemsItem);
                // A source item already in the cache was written under another parent in this
                // call, and an embedded object may have only one parent, so this throws
                // IllegalArgumentException.
                if (cacheItemKey != null) {
                    throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")
                            .append(cacheItemKey.toString()).toString());
                }
                long itemsColumnKey = columnInfo.itemsIndex;
                OsObjectSchemaInfo itemSchemaInfo = com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy itemProxy;
                if (itemsItem instanceof RealmObjectProxy && !RealmObject.isFrozen(itemsItem)
                        && (itemProxy = (RealmObjectProxy) itemsItem).realmGet$proxyState().getRealm$realm() != null
                        && itemProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    itemProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                } else {
                    Table itemTable = realm.getTable(ShoppingCartItemEntity.class);
                    long itemTableNativePtr = itemTable.getNativePtr();
                    com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.ShoppingCartItemEntityColumnInfo itemColumnInfo = (com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.ShoppingCartItemEntityColumnInfo) realm.getSchema().getColumnInfo(ShoppingCartItemEntity.class);
                    // Creates a new embedded row appended to this cart's items column and returns
                    // its key. Each item field is then written directly into the item table at
                    // that key.
                    long itemObjKey = OsObject.createEmbeddedObject(table, objKey, itemsColumnKey);
                    cache.put(itemsItem, itemObjKey);
                    // Dates are stored as millisecond timestamps from getTime. The trailing false
                    // marks each value as a normal write, not a default.
                    Date availabilityEndDate = itemsItem.realmGet$availabilityEndDate();
                    if (availabilityEndDate != null) {
                        Table.nativeSetTimestamp(itemTableNativePtr, itemColumnInfo.availabilityEndDateIndex, itemObjKey, availabilityEndDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.availabilityEndDateIndex, itemObjKey, false);
                    }
                    Date availabilityStartDate = itemsItem.realmGet$availabilityStartDate();
                    if (availabilityStartDate != null) {
                        Table.nativeSetTimestamp(itemTableNativePtr, itemColumnInfo.availabilityStartDateIndex, itemObjKey, availabilityStartDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.availabilityStartDateIndex, itemObjKey, false);
                    }
                    Date itemCreatedAt = itemsItem.realmGet$createdAt();
                    if (itemCreatedAt != null) {
                        Table.nativeSetTimestamp(itemTableNativePtr, itemColumnInfo.createdAtIndex, itemObjKey, itemCreatedAt.getTime(), false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.createdAtIndex, itemObjKey, false);
                    }
                    String itemCurrencyCode = itemsItem.realmGet$currencyCode();
                    if (itemCurrencyCode != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.currencyCodeIndex, itemObjKey, itemCurrencyCode, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.currencyCodeIndex, itemObjKey, false);
                    }
                    Date estimatedDistributionDate = itemsItem.realmGet$estimatedDistributionDate();
                    if (estimatedDistributionDate != null) {
                        Table.nativeSetTimestamp(itemTableNativePtr, itemColumnInfo.estimatedDistributionDateIndex, itemObjKey, estimatedDistributionDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.estimatedDistributionDateIndex, itemObjKey, false);
                    }
                    // A non-null image is inserted through the image proxy as this item's embedded
                    // link, after the same single-parent check. A null image clears the link.
                    ImageEntity image = itemsItem.realmGet$image();
                    if (image != null) {
                        Long cacheImageKey = cache.get(image);
                        if (cacheImageKey != null) {
                            throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")
                                    .append(cacheImageKey.toString()).toString());
                        }
                        com_calnolix_calnolix_models_image_ImageEntityRealmProxy.insertOrUpdate(realm, itemTable, itemColumnInfo.imageIndex,
                                itemObjKey, image, cache);
                    } else {
                        Table.nativeNullifyLink(itemTableNativePtr, itemColumnInfo.imageIndex, itemObjKey);
                    }
                    String itemDescription = itemsItem.realmGet$itemDescription();
                    if (itemDescription != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.itemDescriptionIndex, itemObjKey, itemDescription, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.itemDescriptionIndex, itemObjKey, false);
                    }
                    String itemName = itemsItem.realmGet$name();
                    if (itemName != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.nameIndex, itemObjKey, itemName, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.nameIndex, itemObjKey, false);
                    }
                    OsList optionValuesOsList = new OsList(itemTable.getUncheckedRow(itemObjKey), itemColumnInfo.optionValuesIndex);
                    RealmList<ProductSkuOptionValueEntity> optionValuesList = itemsItem.realmGet$optionValues();
                    // Option values follow the same pattern one level deeper: the list is cleared,
                    // then each value becomes a new row embedded under this item and is checked
                    // against the shared cache for a second parent.
                    OsList.nativeRemoveAll(optionValuesOsList.getNativePtr());
                    if (optionValuesList != null) {
                        for (ProductSkuOptionValueEntity optionValuesItem : optionValuesList) {
                            Long cacheOptionValueKey = cache.get(optionValuesItem);
                            if (cacheOptionValueKey != null) {
                                throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")
                                        .append(cacheOptionValueKey.toString()).toString());
                            }
                            long optionValuesColumnKey = itemColumnInfo.optionValuesIndex;
                            OsObjectSchemaInfo optionValueSchemaInfo = com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.expectedObjectSchemaInfo;
                            RealmObjectProxy optionValueProxy;
                            if (optionValuesItem instanceof RealmObjectProxy && !RealmObject.isFrozen(optionValuesItem)
                                    && (optionValueProxy = (RealmObjectProxy) optionValuesItem).realmGet$proxyState().getRealm$realm() != null
                                    && optionValueProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                optionValueProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                            } else {
                                long optionValueTableNativePtr = realm.getTable(ProductSkuOptionValueEntity.class).getNativePtr();
                                com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.ProductSkuOptionValueEntityColumnInfo optionValueColumnInfo = (com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.ProductSkuOptionValueEntityColumnInfo) realm.getSchema().getColumnInfo(ProductSkuOptionValueEntity.class);
                                // The new option-value row is created inside the item's
                                // optionValues list, and its key is cached before its three string
                                // fields are written.
                                long optionValueObjKey = OsObject.createEmbeddedObject(itemTable, itemObjKey, optionValuesColumnKey);
                                cache.put(optionValuesItem, optionValueObjKey);
                                String optionName = optionValuesItem.realmGet$name();
                                if (optionName != null) {
                                    Table.nativeSetString(optionValueTableNativePtr, optionValueColumnInfo.nameIndex, optionValueObjKey, optionName, false);
                                } else {
                                    Table.nativeSetNull(optionValueTableNativePtr, optionValueColumnInfo.nameIndex, optionValueObjKey, false);
                                }
                                String optionValueId = optionValuesItem.realmGet$optionValueId();
                                if (optionValueId != null) {
                                    Table.nativeSetString(optionValueTableNativePtr, optionValueColumnInfo.optionValueIdIndex, optionValueObjKey, optionValueId, false);
                                } else {
                                    Table.nativeSetNull(optionValueTableNativePtr, optionValueColumnInfo.optionValueIdIndex, optionValueObjKey, false);
                                }
                                String optionValue = optionValuesItem.realmGet$value();
                                if (optionValue != null) {
                                    Table.nativeSetString(optionValueTableNativePtr, optionValueColumnInfo.valueIndex, optionValueObjKey, optionValue, false);
                                } else {
                                    Table.nativeSetNull(optionValueTableNativePtr, optionValueColumnInfo.valueIndex, optionValueObjKey, false);
                                }
                            }
                        }
                    }
                    // price is a double written without a null check; quantity below is written
                    // the same way.
                    Table.nativeSetDouble(itemTableNativePtr, itemColumnInfo.priceIndex, itemObjKey, itemsItem.realmGet$price(), false);
                    String productId = itemsItem.realmGet$productId();
                    if (productId != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.productIdIndex, itemObjKey, productId, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.productIdIndex, itemObjKey, false);
                    }
                    Table.nativeSetDouble(itemTableNativePtr, itemColumnInfo.quantityIndex, itemObjKey, itemsItem.realmGet$quantity(), false);
                    String size = itemsItem.realmGet$size();
                    if (size != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.sizeIndex, itemObjKey, size, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.sizeIndex, itemObjKey, false);
                    }
                    String skuId = itemsItem.realmGet$skuId();
                    if (skuId != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.skuIdIndex, itemObjKey, skuId, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.skuIdIndex, itemObjKey, false);
                    }
                    String itemStoreId = itemsItem.realmGet$storeId();
                    if (itemStoreId != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.storeIdIndex, itemObjKey, itemStoreId, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.storeIdIndex, itemObjKey, false);
                    }
                    Date itemUpdatedAt = itemsItem.realmGet$updatedAt();
                    if (itemUpdatedAt != null) {
                        Table.nativeSetTimestamp(itemTableNativePtr, itemColumnInfo.updatedAtIndex, itemObjKey, itemUpdatedAt.getTime(), false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.updatedAtIndex, itemObjKey, false);
                    }
                    String vendorId = itemsItem.realmGet$vendorId();
                    if (vendorId != null) {
                        Table.nativeSetString(itemTableNativePtr, itemColumnInfo.vendorIdIndex, itemObjKey, vendorId, false);
                    } else {
                        Table.nativeSetNull(itemTableNativePtr, itemColumnInfo.vendorIdIndex, itemObjKey, false);
                    }
                }
            }
        }
        // The cart's remaining scalar fields are written after the list is rebuilt; the string and
        // date fields each either store the value or null the cell.
        String shoppingCartId = object.realmGet$shoppingCartId();
        if (shoppingCartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shoppingCartIdIndex, objKey, shoppingCartId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shoppingCartIdIndex, objKey, false);
        }
        String storeId = object.realmGet$storeId();
        if (storeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeIdIndex, objKey, storeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeIdIndex, objKey, false);
        }
        // Both totals are plain doubles and are stored as given; nothing here relates them to the
        // item prices.
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountIndex, objKey, object.realmGet$totalDiscount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, objKey, object.realmGet$totalPrice(), false);
        Date updatedAt = object.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, objKey, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, objKey, false);
        }
        // Returns the row key of the cart, whether it was found by _id or newly created.
        return objKey;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShoppingCartEntity = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCode:");
        stringBuilder.append(realmGet$currencyCode() != null ? realmGet$currencyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        // items is shown only by its size, for example RealmList<ShoppingCartItemEntity>[3], so
        // printing a cart never prints its items.
        stringBuilder.append("RealmList<ShoppingCartItemEntity>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shoppingCartId:");
        stringBuilder.append(realmGet$shoppingCartId() != null ? realmGet$shoppingCartId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId() != null ? realmGet$storeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDiscount:");
        stringBuilder.append(realmGet$totalDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPrice:");
        stringBuilder.append(realmGet$totalPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the Realm path, table name and object key, which equals also compares, so
        // equal proxies get the same hash. Field values play no part in it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example, key 5
        // contributes 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy aShoppingCartEntity = (com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aShoppingCartEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions means two frozen snapshots of the same row taken at different
        // versions count as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShoppingCartEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aShoppingCartEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
