/*
 * Maps the embedded ImageEntity model onto a Realm table: the proxy subclass overrides each field
 * accessor so reads and writes go to a native row instead of Java fields. Column keys are resolved
 * once per schema into ImageEntityColumnInfo. Each instance reaches its row through ProxyState,
 * which realm$injectObjectContext fills from a thread-local context that newProxyInstance sets up
 * and clears around construction. Static helpers move data the other ways: insert writes an
 * unmanaged object into a new embedded row under a parent, copyOrUpdate and update go through
 * OsObjectBuilder, and createDetachedCopy reads a managed object back into a plain ImageEntity.
 * equals and hashCode identify an instance by realm path, table and object key, not by field
 * values.
 */
package io.realm;

import com.calnolix.calnolix.models.image.ImageEntity;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.ColumnInfo;
import ru.Row;

/**
 * Subclasses the model so it can be handed out wherever an ImageEntity is expected, while its
 * realmGet$/realmSet$ overrides redirect every field access to the row held in proxyState.
 */
public class com_calnolix_calnolix_models_image_ImageEntityRealmProxy extends ImageEntity
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the six properties; keys come from the opened file's
     * schema, so they are looked up by name at runtime rather than fixed here.
     */
    public static final class ImageEntityColumnInfo extends ColumnInfo {
        public long heightPxColKey;
        public long modificationsColKey;
        public long originalFileNameColKey;
        public long publicIdColKey;
        public long urlColKey;
        public long widthPxColKey;

        public ImageEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 6 matches the number of columns registered below.
            super(6, true);
            // The class name must match the one used when expectedObjectSchemaInfo is built in the
            // static block, or the lookup finds a different class.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ImageEntity");
            // Each call resolves a column by name in the schema and returns its key; field and
            // column names are the same for every property here.
            this.heightPxColKey = addColumnDetails("heightPx", "heightPx", objectSchemaInfo);
            this.modificationsColKey = addColumnDetails("modifications", "modifications", objectSchemaInfo);
            this.originalFileNameColKey = addColumnDetails("originalFileName", "originalFileName", objectSchemaInfo);
            this.publicIdColKey = addColumnDetails("publicId", "publicId", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.widthPxColKey = addColumnDetails("widthPx", "widthPx", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImageEntityColumnInfo src = (ImageEntityColumnInfo) rawSrc;
            final ImageEntityColumnInfo dst = (ImageEntityColumnInfo) rawDst;
            dst.heightPxColKey = src.heightPxColKey;
            dst.modificationsColKey = src.modificationsColKey;
            dst.originalFileNameColKey = src.originalFileNameColKey;
            dst.publicIdColKey = src.publicIdColKey;
            dst.urlColKey = src.urlColKey;
            dst.widthPxColKey = src.widthPxColKey;
        }
    }

    /**
     * Layout the library expects for the ImageEntity class; assigned exactly once, when the static
     * initializer below runs.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Builds the schema of the embedded "ImageEntity" class directly from native properties.
    static {
        // The slots only hold each property's native handle until nativeAddProperties consumes
        // them; no computed properties exist, hence the empty second array.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The flag given to convertFromRealmFieldType is false for every scalar column, matching
        // getters that return null for an empty cell, and true for modifications, matching its
        // setter's refusal of null items.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("heightPx", "", Property.convertFromRealmFieldType(integerType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("modifications", "",
                Property.convertFromRealmFieldType(RealmFieldType.STRING_LIST, true), false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[2] = Property.nativeCreatePersistedProperty("originalFileName", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("publicId", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("url", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("widthPx", "", Property.convertFromRealmFieldType(integerType, false), false, false);
        // Objects of this class only ever get rows through a parent, as insert's call to
        // createEmbeddedObject shows.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ImageEntity", true, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Set by realm$injectObjectContext; every accessor reads its column key from here, so
     * accessors fail until injection has run.
     */
    public ImageEntityColumnInfo columnInfo;
    public ProxyState<ImageEntity> proxyState;
    /**
     * Lazily built wrapper over the native string list; once created it is returned by every later
     * realmGet$modifications call on this proxy.
     */
    public RealmList<String> modifications;

    public com_calnolix_calnolix_models_image_ImageEntityRealmProxy() {
        // After this, setters stop taking their underConstruction branch and write straight
        // through the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection idempotent: a second call keeps the existing realm and
        // row instead of reading the thread context again.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance filled on this same thread; it is only valid
        // until objectContext.clear() runs after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImageEntityColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ImageEntity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // These two values decide whether setter calls made while the object is still being
        // constructed reach the row at all.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public Long realmGet$heightPx() {
        // Every row read or write in the accessors runs this realm check first.
        proxyState.realm.checkIfValid();
        // The null check comes first because getLong returns a primitive and cannot express an
        // empty cell; the nullable column maps emptiness to a null Long.
        if (proxyState.row.isNull(columnInfo.heightPxColKey)) {
            return null;
        }
        return (long) proxyState.row.getLong(columnInfo.heightPxColKey);
    }

    @Override
    public void realmSet$heightPx(Long value) {
        // During construction a write is dropped unless defaults are accepted. newProxyInstance
        // sets acceptDefaultValue to false, so an initializer assigning heightPx while a proxy
        // wraps an existing row leaves the stored value untouched.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                // This branch goes through the Table by object key with a trailing true, unlike
                // the normal row path further down.
                row.getTable().setNull(columnInfo.heightPxColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.heightPxColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.heightPxColKey);
        } else {
            proxyState.row.setLong(columnInfo.heightPxColKey, value);
        }
    }

    @Override
    public RealmList<String> realmGet$modifications() {
        proxyState.realm.checkIfValid();
        // Returning the cached wrapper keeps callers sharing one RealmList over the same native
        // list.
        if (modifications != null) {
            return modifications;
        }
        OsList osList = proxyState.row.getValueList(columnInfo.modificationsColKey, RealmFieldType.STRING_LIST);
        modifications = new RealmList<>(String.class, osList, proxyState.realm);

        return modifications;
    }

    @Override
    public void realmSet$modifications(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // The excluded-field check applies only while constructing; afterwards every
            // assignment proceeds.
            if (proxyState.excludeFields.contains("modifications")) {
                return;
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.modificationsColKey, RealmFieldType.STRING_LIST);
        // Clearing first makes the call a full replacement, and a null value leaves an empty list
        // rather than null. With ["a", null], "a" is stored and then the exception is thrown, so
        // the list keeps just "a".
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into modifications' is not allowed by the schema.");
            }
            OsList.nativeAddString(osList.nativePtr, item);
        }
    }

    @Override
    public String realmGet$originalFileName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.originalFileNameColKey);
    }

    @Override
    public void realmSet$originalFileName(String value) {
        // Same construction-time rule as realmSet$heightPx, applied to the string column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.originalFileNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.originalFileNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.originalFileNameColKey);
        } else {
            proxyState.row.setString(columnInfo.originalFileNameColKey, value);
        }
    }

    @Override
    public String realmGet$publicId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.publicIdColKey);
    }

    @Override
    public void realmSet$publicId(String value) {
        // Same construction-time rule as realmSet$heightPx; null writes an empty cell in either
        // branch.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.publicIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.publicIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.publicIdColKey);
        } else {
            proxyState.row.setString(columnInfo.publicIdColKey, value);
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.urlColKey);
    }

    @Override
    public void realmSet$url(String value) {
        // Same construction-time rule as realmSet$heightPx for the url column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.urlColKey);
        } else {
            proxyState.row.setString(columnInfo.urlColKey, value);
        }
    }

    @Override
    public Long realmGet$widthPx() {
        proxyState.realm.checkIfValid();
        // Mirrors realmGet$heightPx: an empty cell comes back as null rather than 0.
        if (proxyState.row.isNull(columnInfo.widthPxColKey)) {
            return null;
        }
        return (long) proxyState.row.getLong(columnInfo.widthPxColKey);
    }

    @Override
    public void realmSet$widthPx(Long value) {
        // Same construction-time rule as realmSet$heightPx for the width column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.widthPxColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.widthPxColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.widthPxColKey);
        } else {
            proxyState.row.setLong(columnInfo.widthPxColKey, value);
        }
    }

    /**
     * Wraps an existing row: the thread context is filled before the constructor so
     * realm$injectObjectContext can pick it up. The realm must be a Realm, since the cast reads
     * its schema. acceptDefaultValue is false so field initializers cannot overwrite the stored
     * row.
     */
    public static com_calnolix_calnolix_models_image_ImageEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        ColumnInfo columnInfo = ((Realm) realm).schema.getColumnInfo(ImageEntity.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = columnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        com_calnolix_calnolix_models_image_ImageEntityRealmProxy proxy = new com_calnolix_calnolix_models_image_ImageEntityRealmProxy();
        // Clearing right after construction keeps this realm and row from leaking into the next
        // proxy built on the thread.
        objectContext.clear();
        return proxy;
    }

    /**
     * Writes an object as a new embedded row under the parent and returns its key. A non-frozen
     * proxy already in a realm with the same canonical path returns its existing key with nothing
     * written; frozen proxies fall through and are copied into a new row.
     */
    public static long insert(Realm realm, Table table, long parentColumnKey, long parentObjKey, ImageEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().realm != null && realmProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return realmProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        final Table tbl = realm.schema.getTable(ImageEntity.class);
        long tableNativePtr = tbl.nativeTableRefPtr;
        ImageEntityColumnInfo columnInfo = (ImageEntityColumnInfo) realm.schema.getColumnInfo(ImageEntity.class);
        // Creates the row and links it from the parent object parentObjKey through column
        // parentColumnKey of the given parent table.
        long rowKey = OsObject.createEmbeddedObject(table, parentObjKey, parentColumnKey);
        // Records the source object before its fields are written.
        cache.put(object, rowKey);
        // Each nullable column is written explicitly, either with its value or with null.
        Number realmGet$heightPx = object.realmGet$heightPx();
        if (realmGet$heightPx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heightPxColKey, rowKey, realmGet$heightPx.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heightPxColKey, rowKey, false);
        }

        // The list is taken from the new row of the ImageEntity table, emptied, then refilled item
        // by item; in this path a null item is stored as null.
        OsList modificationsOsList = new OsList(tbl.getUncheckedRow(rowKey), columnInfo.modificationsColKey);
        OsList.nativeRemoveAll(modificationsOsList.nativePtr);
        RealmList<String> modificationsList = object.realmGet$modifications();
        if (modificationsList != null) {
            for (String modificationsItem : modificationsList) {
                if (modificationsItem == null) {
                    OsList.nativeAddNull(modificationsOsList.nativePtr);
                } else {
                    OsList.nativeAddString(modificationsOsList.nativePtr, modificationsItem);
                }
            }
        }

        String realmGet$originalFileName = object.realmGet$originalFileName();
        if (realmGet$originalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameColKey, rowKey, realmGet$originalFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameColKey, rowKey, false);
        }

        String realmGet$publicId = object.realmGet$publicId();
        if (realmGet$publicId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicIdColKey, rowKey, realmGet$publicId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicIdColKey, rowKey, false);
        }

        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowKey, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowKey, false);
        }

        Number realmGet$widthPx = object.realmGet$widthPx();
        if (realmGet$widthPx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.widthPxColKey, rowKey, realmGet$widthPx.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widthPxColKey, rowKey, false);
        }
        // The key of the embedded row just created, not of its parent.
        return rowKey;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the row's identity, so editing field values never changes it
        // and two proxies of the same row hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000002 XOR 0x1 gives 0x100000003, whose low
        // 32 bits are 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        com_calnolix_calnolix_models_image_ImageEntityRealmProxy aImageEntity = (com_calnolix_calnolix_models_image_ImageEntityRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aImageEntity.proxyState.realm;

        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen snapshots of the same row taken at different versions therefore compare
        // unequal.
        if (!realm.sharedRealm.getVersionID()
            .equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aImageEntity.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.row.getObjectKey() == aImageEntity.proxyState.row.getObjectKey();
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImageEntity = proxy[");
        stringBuilder.append("{heightPx:");
        stringBuilder.append(realmGet$heightPx() != null ? realmGet$heightPx() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifications:");
        // The list is shown only as a size: three items print as RealmList<String>[3].
        stringBuilder.append("RealmList<String>[").append(realmGet$modifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalFileName:");
        stringBuilder.append(realmGet$originalFileName() != null ? realmGet$originalFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicId:");
        stringBuilder.append(realmGet$publicId() != null ? realmGet$publicId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widthPx:");
        stringBuilder.append(realmGet$widthPx() != null ? realmGet$widthPx() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @SuppressWarnings("cast")
    public static ImageEntity copyOrUpdate(Realm realm, ImageEntityColumnInfo columnInfo, ImageEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImageEntity) cachedRealmObject;
        }

        ImageEntity realmObject;
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (ImageEntity) cachedRealmObject;
        } else {
            final Table table = realm.schema.getTable(ImageEntity.class);
            // The builder collects all six values and then creates the row in one step through
            // createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.heightPxColKey, object.realmGet$heightPx());
            builder.addStringList(columnInfo.modificationsColKey, object.realmGet$modifications());
            builder.addString(columnInfo.originalFileNameColKey, object.realmGet$originalFileName());
            builder.addString(columnInfo.publicIdColKey, object.realmGet$publicId());
            builder.addString(columnInfo.urlColKey, object.realmGet$url());
            builder.addInteger(columnInfo.widthPxColKey, object.realmGet$widthPx());

            // Wraps the new row in a proxy through the thread-context route described at
            // newProxyInstance.
            com_calnolix_calnolix_models_image_ImageEntityRealmProxy obj = newProxyInstance(realm, builder.createNewObject());
            realmObject = obj;
            // Caching by source object lets later references to the same object reuse this copy.
            cache.put(object, obj);
        }
        return realmObject;
    }

    public static ImageEntity createDetachedCopy(ImageEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, the result is null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImageEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImageEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache remembers the shallowest depth an object was copied at. Seen first at
            // depth 3 and again at depth 1, 1 is below 3, so the same instance is refilled and
            // minDepth becomes 1; a later visit at depth 2 reuses it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (ImageEntity) cachedObject.object;
            } else {
                unmanagedObject = (ImageEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;

        unmanagedObject.realmSet$heightPx(realmObject.realmGet$heightPx());

        // The detached copy gets its own new RealmList, filled from the managed list's items.
        unmanagedObject.realmSet$modifications(new RealmList<String>());
        unmanagedObject.realmGet$modifications().addAll(realmObject.realmGet$modifications());

        unmanagedObject.realmSet$originalFileName(realmObject.realmGet$originalFileName());
        unmanagedObject.realmSet$publicId(realmObject.realmGet$publicId());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());

        unmanagedObject.realmSet$widthPx(realmObject.realmGet$widthPx());

        return unmanagedObject;
    }

    /**
     * Overwrites all six fields of an existing embedded object with newObject's values;
     * realmObject must be a managed proxy, since it is cast before the builder applies the values.
     */
    public static void update(Realm realm, ImageEntity realmObject, ImageEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ImageEntityColumnInfo columnInfo = (ImageEntityColumnInfo) realm.schema.getColumnInfo(ImageEntity.class);
        final Table table = realm.schema.getTable(ImageEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.heightPxColKey, newObject.realmGet$heightPx());
        builder.addStringList(columnInfo.modificationsColKey, newObject.realmGet$modifications());
        builder.addString(columnInfo.originalFileNameColKey, newObject.realmGet$originalFileName());
        builder.addString(columnInfo.publicIdColKey, newObject.realmGet$publicId());
        builder.addString(columnInfo.urlColKey, newObject.realmGet$url());
        builder.addInteger(columnInfo.widthPxColKey, newObject.realmGet$widthPx());
        // The collected values are applied to the existing row; no new row is created.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }
}
