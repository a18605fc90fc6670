/*
 * Binds the UserEntity model to a Realm table. The static schema lists the table's twelve
 * persisted properties, the nested column-info class maps each property name to the column key
 * used for reads and writes, and the proxy subclass sends every realmGet$ and realmSet$ accessor
 * to the row it is attached to. Objects enter the database through copyOrUpdate, which builds or
 * updates a row with OsObjectBuilder and wraps it in a proxy, or through insert, which writes
 * straight to the native table and returns only the object key. createDetachedCopy goes the other
 * way, copying a managed row into a plain UserEntity. copyOrUpdate and insert treat accountConfig
 * and fitnessProfile as embedded objects and refuse one that the copy cache already holds, because
 * an embedded object may have only one parent.
 */
package io.realm;

import com.calnolix.calnolix.models.accountConfig.AccountConfigEntity;
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity;
import com.calnolix.calnolix.models.user.UserEntity;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

/**
 * A managed UserEntity: it keeps the UserEntity field layout but reads and writes every property
 * through proxyState's row, using the column keys in columnInfo.
 */
public class com_calnolix_calnolix_models_user_UserEntityRealmProxy extends UserEntity implements RealmObjectProxy {
    /**
     * The schema this proxy expects for the UserEntity table, built once in the static block; the
     * object-key paths of other proxies read a counterpart field in the same way.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this proxy's table, taken from the thread-local object context when
     * realm$injectObjectContext runs; every accessor passes one of these keys to the row.
     */
    public UserEntityRealmProxyColumnInfo columnInfo;
    /**
     * The realm, row and construction flags this proxy works against; it is null until
     * realm$injectObjectContext fills it, and every accessor dereferences it.
     */
    public ProxyState<UserEntity> proxyState;
    /**
     * Cache for the live roles list, so repeated realmGet$roles calls return the same RealmList
     * instead of wrapping the native list again.
     */
    public RealmList<String> rolesList;

    // Schema of the UserEntity table
    static {
        // Declares UserEntity as a non-embedded class with 12 persisted and 0 computed properties;
        // the count must match the addPersisted calls below and the size given to
        // UserEntityRealmProxyColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserEntity", false, 12, 0);
        // Single-object link to AccountConfigEntity; the copy and insert paths below always write
        // it as an embedded child row, never as a link to an independent object.
        builder.addPersistedLinkProperty("", "accountConfig", RealmFieldType.OBJECT, "AccountConfigEntity");
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "fitnessProfile", RealmFieldType.OBJECT, "FitnessProfileEntity");
        // _id is the primary key and is required; copyOrUpdate and insert look existing rows up by
        // this column.
        builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // userId is the only indexed column here, and it is not a primary key, so two rows may
        // share a value.
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phoneNumber", RealmFieldType.STRING, false, false, false);
        // Value list of strings whose required flag is set; realmSet$roles keeps to this by
        // throwing on a null element.
        builder.addPersistedValueListProperty("", "roles", RealmFieldType.STRING_LIST, true);
        builder.addPersistedProperty("", "stripeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.DATE, false, false, false);
        // Built once per class load and shared by all instances, so it must not be mutated
        // afterwards.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Requires proxyState to be set already: realm$injectObjectContext creates it from the
     * thread-local context, which callers fill just before construction. Built without that
     * context, proxyState is null and the next line fails.
     */
    public com_calnolix_calnolix_models_user_UserEntityRealmProxy() {
        // After this call underConstruction is false, so later setter calls take the managed write
        // path instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed UserEntity for object. An object already managed by this same file on this
     * thread is returned unchanged. With update true and a row whose _id matches, that row is
     * overwritten. Otherwise a new row is created. cache maps each source object to the proxy
     * already made for it, so a repeated reference within one copy resolves to a single managed
     * object.
     */
    public static UserEntity copyOrUpdate(Realm realm, UserEntityRealmProxyColumnInfo columnInfo, UserEntity object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even if managed, so they are always copied as new
        // data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Managed objects cannot cross threads; copying one that belongs to another
                // thread's Realm fails here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same canonical path means the object already lives in this database file, so
                // there is nothing to copy.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // The thread-local context hands realm, row and column info to the proxy constructor,
        // which takes no arguments.
        ThreadLocal<BaseRealm.RealmObjectContext> objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = objectContext.get();
        // A source object met earlier in the same copy returns its earlier proxy, which also ends
        // cycles in the object graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserEntity) cachedRealmObject;
        }
        UserEntity realmObject;
        com_calnolix_calnolix_models_user_UserEntityRealmProxy managedProxy;
        // In update mode the existing row is found by primary key; findFirstObjectId returns -1
        // when no row has that _id.
        if (update) {
            Table table = realm.schema.getTable(UserEntity.class);
            long objKey = table.findFirstObjectId(columnInfo.idIndex, object.realmGet$_id());
            // Only a found row needs a proxy now; the not-found case drops to the create branch by
            // clearing update.
            if (objKey != -1L) {
                try {
                    UncheckedRow row = table.getUncheckedRow(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    // These five context fields must be set before the constructor runs, because
                    // realm$injectObjectContext copies them into the new proxy's state.
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    context.acceptDefaultValue = false;
                    context.excludeFields = excludeFields;
                    managedProxy = new com_calnolix_calnolix_models_user_UserEntityRealmProxy();
                    realmObject = managedProxy;
                    // The proxy goes into the cache before the embedded children are copied, so
                    // any later reference to the same source object reuses it.
                    cache.put(object, managedProxy);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next proxy built on this thread.
                    context.clear();
                }
            } else {
                // No matching row: treat it as a plain insert, for example an object whose _id is
                // new to this table.
                update = false;
                managedProxy = null;
                realmObject = null;
            }
        } else {
            managedProxy = null;
            realmObject = null;
        }
        // Update path: collects every column value in an OsObjectBuilder, writes embedded children
        // directly through managedProxy's row, then writes the collected values to the row found
        // above.
        if (update) {
            Table table = realm.schema.getTable(UserEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            AccountConfigEntity accountConfigObj = object.realmGet$accountConfig();
            // A null accountConfig is stored as a null link, which removes any embedded child the
            // row had.
            if (accountConfigObj == null) {
                builder.addNull(columnInfo.accountConfigIndex);
            } else {
                // Finding the embedded source object already in the cache means another parent has
                // claimed it in this copy, so the copy is rejected.
                AccountConfigEntity cacheAccountConfig = (AccountConfigEntity) cache.get(accountConfigObj);
                if (cacheAccountConfig != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheaccountConfig.toString()");
                }
                // Creates a fresh embedded AccountConfigEntity row under this user's accountConfig
                // column and returns its object key.
                long embeddedObjKey = managedProxy.proxyState.row.createEmbeddedObject(columnInfo.accountConfigIndex, RealmFieldType.OBJECT);
                com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy embeddedProxy = com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.createProxyFromRow(realm,
                        realm.schema.getTable(AccountConfigEntity.class).getUncheckedRow(embeddedObjKey));
                // Caching the embedded source before filling it lets a second parent that points
                // at it be detected by the check above.
                cache.put(accountConfigObj, embeddedProxy);
                // Copies the source object's field values into the new embedded row through its
                // proxy.
                com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.updateInternal(realm, accountConfigObj, embeddedProxy, cache,
                        flags);
            }
            builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.addString(columnInfo.emailIndex, object.realmGet$email());
            builder.addString(columnInfo.firstNameIndex, object.realmGet$firstName());
            FitnessProfileEntity fitnessProfileObj = object.realmGet$fitnessProfile();
            if (fitnessProfileObj == null) {
                builder.addNull(columnInfo.fitnessProfileIndex);
            } else {
                FitnessProfileEntity cacheFitnessProfile = (FitnessProfileEntity) cache.get(fitnessProfileObj);
                if (cacheFitnessProfile != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachefitnessProfile.toString()");
                }
                long embeddedObjKey = managedProxy.proxyState.row.createEmbeddedObject(columnInfo.fitnessProfileIndex, RealmFieldType.OBJECT);
                com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy embeddedProxy = com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.createProxyFromRow(realm,
                        realm.schema.getTable(FitnessProfileEntity.class).getUncheckedRow(embeddedObjKey));
                cache.put(fitnessProfileObj, embeddedProxy);
                com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.updateInternal(realm, fitnessProfileObj, embeddedProxy, cache,
                        flags);
            }
            // The primary key is written with its current value so updateExistingTopLevelObject
            // can locate the same row.
            builder.addObjectId(columnInfo.idIndex, object.realmGet$_id());
            builder.addString(columnInfo.userIdIndex, object.realmGet$userId());
            builder.addString(columnInfo.lastNameIndex, object.realmGet$lastName());
            builder.addString(columnInfo.phoneNumberIndex, object.realmGet$phoneNumber());
            // addStringList sets the whole roles list from the source, replacing the stored
            // contents.
            builder.addStringList(columnInfo.rolesIndex, object.realmGet$roles());
            builder.addString(columnInfo.stripeIdIndex, object.realmGet$stripeId());
            builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            // Applies every collected value to the existing row matched by primary key instead of
            // inserting a new one.
            builder.updateExistingTopLevelObject();
        } else {
            // Checked again because the update path above may have fallen through to this branch.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                return (UserEntity) cachedObject;
            }
            Table table = realm.schema.getTable(UserEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Links are left out of this builder; the embedded children are attached after the row
            // exists, since they need a parent row to live under.
            builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.addString(columnInfo.emailIndex, object.realmGet$email());
            builder.addString(columnInfo.firstNameIndex, object.realmGet$firstName());
            builder.addObjectId(columnInfo.idIndex, object.realmGet$_id());
            builder.addString(columnInfo.userIdIndex, object.realmGet$userId());
            builder.addString(columnInfo.lastNameIndex, object.realmGet$lastName());
            builder.addString(columnInfo.phoneNumberIndex, object.realmGet$phoneNumber());
            builder.addStringList(columnInfo.rolesIndex, object.realmGet$roles());
            builder.addString(columnInfo.stripeIdIndex, object.realmGet$stripeId());
            builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            // Creates the row with all scalar values and the primary key set at once.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newContext = objectContext.get();
            ColumnInfo userColumnInfo = realm.schema.getColumnInfo(UserEntity.class);
            List<String> excludeFields = Collections.emptyList();
            newContext.realm = realm;
            newContext.row = row;
            newContext.columnInfo = userColumnInfo;
            newContext.acceptDefaultValue = false;
            newContext.excludeFields = excludeFields;
            // Wraps the new row; the constructor marks construction finished, so the setters
            // called below write as managed setters.
            managedProxy = new com_calnolix_calnolix_models_user_UserEntityRealmProxy();
            realmObject = managedProxy;
            // Cleared right after construction so the context does not hold this row for the next
            // proxy built on the thread.
            newContext.clear();
            cache.put(object, managedProxy);
            AccountConfigEntity accountConfigObj = object.realmGet$accountConfig();
            if (accountConfigObj == null) {
                // With construction finished, this setter takes its managed path and nullifies the
                // accountConfig link.
                managedProxy.realmSet$accountConfig(null);
            } else {
                AccountConfigEntity cacheAccountConfig = (AccountConfigEntity) cache.get(accountConfigObj);
                if (cacheAccountConfig != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheaccountConfig.toString()");
                }
                // Same embedded-copy steps as in the update branch: create the child under the new
                // row, cache it, then fill it from the source.
                long embeddedObjKey = managedProxy.proxyState.row.createEmbeddedObject(columnInfo.accountConfigIndex, RealmFieldType.OBJECT);
                com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy embeddedProxy = com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.createProxyFromRow(realm,
                        realm.schema.getTable(AccountConfigEntity.class).getUncheckedRow(embeddedObjKey));
                cache.put(accountConfigObj, embeddedProxy);
                com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.updateInternal(realm, accountConfigObj, embeddedProxy, cache,
                        flags);
            }
            FitnessProfileEntity fitnessProfileObj = object.realmGet$fitnessProfile();
            if (fitnessProfileObj == null) {
                // A null fitnessProfile leaves the new row with a null link, through the managed
                // setter path.
                managedProxy.realmSet$fitnessProfile(null);
            } else {
                FitnessProfileEntity cacheFitnessProfile = (FitnessProfileEntity) cache.get(fitnessProfileObj);
                if (cacheFitnessProfile != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachefitnessProfile.toString()");
                }
                // Creates the embedded FitnessProfileEntity row under the new user's
                // fitnessProfile column.
                long embeddedObjKey = managedProxy.proxyState.row.createEmbeddedObject(columnInfo.fitnessProfileIndex, RealmFieldType.OBJECT);
                com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy embeddedProxy = com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.createProxyFromRow(realm,
                        realm.schema.getTable(FitnessProfileEntity.class).getUncheckedRow(embeddedObjKey));
                cache.put(fitnessProfileObj, embeddedProxy);
                com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.updateInternal(realm, fitnessProfileObj, embeddedProxy,
                        cache, flags);
            }
        }
        // Both branches set realmObject to the proxy for the written row before reaching here.
        return realmObject;
    }

    /**
     * Copies a managed UserEntity into a new unmanaged one that does not follow later database
     * changes. currentDepth counts link hops from the starting object and maxDepth caps them;
     * cache maps each managed object to its copy and the shallowest depth it was copied at.
     */
    public static UserEntity createDetachedCopy(UserEntity realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth nothing is copied and the caller receives null for that link.
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            UserEntity unmanagedObject;
            // First visit: create the unmanaged object and record it at this depth before filling
            // it, so a cycle back to this object finds it.
            if (cachedObject == null) {
                unmanagedObject = new UserEntity();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Already copied at the same or a shallower depth, so that copy is at least as
                // complete; reuse it as is.
                if (currentDepth >= cachedObject.minDepth) {
                    return (UserEntity) cachedObject.object;
                }
                // Seen before but deeper: for example first reached at depth 2 and now at depth 1,
                // so 1 < 2 and the same object is refilled with minDepth lowered to 1, letting its
                // links go one level further.
                unmanagedObject = (UserEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            AccountConfigEntity accountConfigObj = realmObject.realmGet$accountConfig();
            // Embedded children are copied one level deeper, so the depth check applies to them as
            // well.
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$accountConfig(com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.createDetachedCopy(accountConfigObj,
                    nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
            unmanagedObject.realmSet$email(realmObject.realmGet$email());
            unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
            unmanagedObject.realmSet$fitnessProfile(com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.createDetachedCopy(realmObject.realmGet$fitnessProfile(),
                    nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
            unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
            unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
            unmanagedObject.realmSet$phoneNumber(realmObject.realmGet$phoneNumber());
            // A new unmanaged RealmList is filled from the managed one, so the copy's roles are
            // separate from the database list.
            unmanagedObject.realmSet$roles(new RealmList<>());
            unmanagedObject.realmGet$roles().addAll(realmObject.realmGet$roles());
            unmanagedObject.realmSet$stripeId(realmObject.realmGet$stripeId());
            unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
            return unmanagedObject;
        }
        // Reached only when currentDepth exceeds maxDepth.
        return null;
    }

    /**
     * Writes object's values straight into the native table and returns the row's object key
     * without building a proxy. An existing row with the same _id is overwritten field by field,
     * otherwise a new row is created. cache maps each written object to its key, so an embedded
     * object met twice is refused.
     */
    public static long insert(Realm realm, UserEntity object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed in this same file is not written again; its existing
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(UserEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserEntityRealmProxyColumnInfo columnInfo = (UserEntityRealmProxyColumnInfo) realm.schema.getColumnInfo(UserEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long foundObjKey;
        // The native lookup takes the ObjectId as its hex string; a null _id skips the lookup and
        // counts as not found.
        if (primaryKeyValue != null) {
            foundObjKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, primaryKeyValue.toHexString());
        } else {
            foundObjKey = -1L;
        }
        // -1 means no row with this primary key, so a new row is created holding that key;
        // otherwise the found row's key is reused and its fields are overwritten below.
        long objKey = foundObjKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue)
                : foundObjKey;
        // Caching the user before its children records it even if an embedded write below throws.
        cache.put(object, objKey);
        AccountConfigEntity accountConfigObj = object.realmGet$accountConfig();
        if (accountConfigObj != null) {
            Long cacheAccountConfig = cache.get(accountConfigObj);
            // A key already cached for this embedded object means it was written under another
            // parent, so the insert fails.
            if (cacheAccountConfig != null) {
                throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")
                        .append(cacheAccountConfig.toString()).toString());
            }
            long parentColumnKey = columnInfo.accountConfigIndex;
            OsObjectSchemaInfo accountConfigSchemaInfo = com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy embeddedProxy;
            // An embedded object already managed in this file is left as it is; only the else
            // branch creates and fills a new embedded row.
            if (accountConfigObj instanceof RealmObjectProxy && !RealmObject.isFrozen(accountConfigObj)
                    && (embeddedProxy = (RealmObjectProxy) accountConfigObj).realmGet$proxyState().realm != null
                    && embeddedProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                embeddedProxy.realmGet$proxyState().row.getObjectKey();
            } else {
                long embeddedTableNativePtr = realm.schema.getTable(AccountConfigEntity.class).getNativePtr();
                com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.AccountConfigEntityRealmProxyColumnInfo embeddedColumnInfo = (com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.AccountConfigEntityRealmProxyColumnInfo) realm.schema.getColumnInfo(AccountConfigEntity.class);
                // Creates the child row under this user's accountConfig column and returns the
                // child's object key.
                long embeddedObjKey = OsObject.createEmbeddedObject(table, objKey, parentColumnKey);
                cache.put(accountConfigObj, embeddedObjKey);
                // The timestamp is written as epoch milliseconds from Date.getTime, or as an
                // explicit null so no older value stays in an overwritten row.
                Date freeTrialExpDate = accountConfigObj.realmGet$freeTrialExpDate();
                if (freeTrialExpDate != null) {
                    Table.nativeSetTimestamp(embeddedTableNativePtr, embeddedColumnInfo.freeTrialExpDateIndex, embeddedObjKey, freeTrialExpDate.getTime(), false);
                } else {
                    Table.nativeSetNull(embeddedTableNativePtr, embeddedColumnInfo.freeTrialExpDateIndex, embeddedObjKey, false);
                }
                // Primitive booleans cannot be null, so they are written directly with no null
                // branch.
                Table.nativeSetBoolean(embeddedTableNativePtr, embeddedColumnInfo.isBetaUserIndex, embeddedObjKey, accountConfigObj.realmGet$isBetaUser(), false);
                Table.nativeSetBoolean(embeddedTableNativePtr, embeddedColumnInfo.isStoreEnabledIndex, embeddedObjKey, accountConfigObj.realmGet$isStoreEnabled(), false);
            }
        } else {
            // A null accountConfig clears the link, which matters when an existing row is being
            // overwritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountConfigIndex, objKey);
        }
        // Each nullable field below is written either as its value or as an explicit null, so an
        // overwritten row keeps no stale data.
        Date createdAt = object.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, objKey, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, objKey, false);
        }
        String email = object.realmGet$email();
        if (email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, objKey, email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, objKey, false);
        }
        String firstName = object.realmGet$firstName();
        if (firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, objKey, firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, objKey, false);
        }
        FitnessProfileEntity fitnessProfileObj = object.realmGet$fitnessProfile();
        if (fitnessProfileObj != null) {
            Long cacheFitnessProfile = cache.get(fitnessProfileObj);
            if (cacheFitnessProfile != null) {
                throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")
                        .append(cacheFitnessProfile.toString()).toString());
            }
            long parentColumnKey = columnInfo.fitnessProfileIndex;
            OsObjectSchemaInfo fitnessProfileSchemaInfo = com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy embeddedProxy;
            if (fitnessProfileObj instanceof RealmObjectProxy && !RealmObject.isFrozen(fitnessProfileObj)
                    && (embeddedProxy = (RealmObjectProxy) fitnessProfileObj).realmGet$proxyState().realm != null
                    && embeddedProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                embeddedProxy.realmGet$proxyState().row.getObjectKey();
            } else {
                long embeddedTableNativePtr = realm.schema.getTable(FitnessProfileEntity.class).getNativePtr();
                com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.FitnessProfileEntityRealmProxyColumnInfo embeddedColumnInfo = (com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.FitnessProfileEntityRealmProxyColumnInfo) realm.schema.getColumnInfo(FitnessProfileEntity.class);
                long embeddedObjKey = OsObject.createEmbeddedObject(table, objKey, parentColumnKey);
                cache.put(fitnessProfileObj, embeddedObjKey);
                // Numeric fields of the fitness profile are primitives and are written directly,
                // as longs or doubles.
                Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.activityLevelIndex, embeddedObjKey, fitnessProfileObj.realmGet$activityLevel(), false);
                Table.nativeSetDouble(embeddedTableNativePtr, embeddedColumnInfo.bodyFatIndex, embeddedObjKey, fitnessProfileObj.realmGet$bodyFat(), false);
                Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.bodyTypeIndex, embeddedObjKey, fitnessProfileObj.realmGet$bodyType(), false);
                Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.dietLengthWeeksIndex, embeddedObjKey, fitnessProfileObj.realmGet$dietLengthWeeks(), false);
                Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.dietaryPreferenceIndex, embeddedObjKey, fitnessProfileObj.realmGet$dietaryPreference(), false);
                Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.genderIndex, embeddedObjKey, fitnessProfileObj.realmGet$gender(), false);
                Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.goalIndex, embeddedObjKey, fitnessProfileObj.realmGet$goal(), false);
                Table.nativeSetDouble(embeddedTableNativePtr, embeddedColumnInfo.goalWeightIndex, embeddedObjKey, fitnessProfileObj.realmGet$goalWeight(), false);
                Table.nativeSetDouble(embeddedTableNativePtr, embeddedColumnInfo.heightIndex, embeddedObjKey, fitnessProfileObj.realmGet$height(), false);
                // The string fields of the fitness profile follow the same value-or-null rule as
                // the top-level strings.
                String heightUnits = fitnessProfileObj.realmGet$heightUnits();
                if (heightUnits != null) {
                    Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.heightUnitsIndex, embeddedObjKey, heightUnits, false);
                } else {
                    Table.nativeSetNull(embeddedTableNativePtr, embeddedColumnInfo.heightUnitsIndex, embeddedObjKey, false);
                }
                Table.nativeSetDouble(embeddedTableNativePtr, embeddedColumnInfo.startingWeightIndex, embeddedObjKey, fitnessProfileObj.realmGet$startingWeight(), false);
                String weightUnits = fitnessProfileObj.realmGet$weightUnits();
                if (weightUnits != null) {
                    Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.weightUnitsIndex, embeddedObjKey, weightUnits, false);
                } else {
                    Table.nativeSetNull(embeddedTableNativePtr, embeddedColumnInfo.weightUnitsIndex, embeddedObjKey, false);
                }
            }
        } else {
            // A null fitnessProfile clears the link on the row, new or existing.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fitnessProfileIndex, objKey);
        }
        String userId = object.realmGet$userId();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
        }
        String lastName = object.realmGet$lastName();
        if (lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, objKey, lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, objKey, false);
        }
        String phoneNumber = object.realmGet$phoneNumber();
        if (phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, objKey, phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, objKey, false);
        }
        // Removing every element first makes insert replace the roles list; without it, inserting
        // over an existing row would append to the old roles.
        OsList rolesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.rolesIndex);
        OsList.nativeRemoveAll(rolesOsList.getNativePtr());
        RealmList<String> roles = object.realmGet$roles();
        // A null roles list leaves the stored list empty after the clear above.
        if (roles != null) {
            for (String rolesItem : roles) {
                // A null element here is stored as a null entry in the list.
                if (rolesItem == null) {
                    OsList.nativeAddNull(rolesOsList.getNativePtr());
                    continue;
                }
                OsList.nativeAddString(rolesOsList.getNativePtr(), rolesItem);
            }
        }
        String stripeId = object.realmGet$stripeId();
        if (stripeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stripeIdIndex, objKey, stripeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stripeIdIndex, objKey, false);
        }
        Date updatedAt = object.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, objKey, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, objKey, false);
        }
        // The returned key is the found row's key when the primary key already existed, otherwise
        // the new row's key.
        return objKey;
    }

    /**
     * Fills proxyState and columnInfo from the thread-local context that copyOrUpdate sets before
     * each construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so a proxy that already has its state is never rebound to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context's column info must be the UserEntity kind, or this cast throws
        // ClassCastException.
        columnInfo = (UserEntityRealmProxyColumnInfo) objectContext.columnInfo;
        ProxyState<UserEntity> proxyState1 = new ProxyState<>(this);
        proxyState = proxyState1;
        proxyState1.realm = objectContext.realm;
        proxyState1.row = objectContext.row;
        proxyState1.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState1.excludeFields = objectContext.excludeFields;
    }

    /**
     * Lets shared library code reach this proxy's realm and row through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same file, with the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        com_calnolix_calnolix_models_user_UserEntityRealmProxy other = (com_calnolix_calnolix_models_user_UserEntityRealmProxy) o;
        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Null-safe path comparison: two null paths count as equal, and a null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // A frozen and a live proxy of one row are not equal, because they can show different
        // data.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Two proxies of one row read at different versions are not equal either.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String name1 = proxyState.row.getTable().getName();
        String name2 = other.proxyState.row.getTable().getName();
        if (name1 != null ? !name1.equals(name2) : name2 != null) {
            return false;
        }
        // Final test: object keys of the two rows, for example 5 and 5 give true.
        return proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
    }

    /**
     * Combines the file path, table name and object key, the same fields equals compares apart
     * from frozen state and version, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmPath = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objKey = proxyState.row.getObjectKey();
        // Starts from 527 and multiplies by 31 at each step; with both string hashes 0 and key 5
        // the result is (527*31)*31 + 5 = 506452. The long key is folded by XOR of its two halves,
        // so key 0x100000002 gives 3.
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objKey >>> 32 ^ objKey);
    }

    /**
     * Describes the row for logging; an invalid object, such as a deleted row or one from a closed
     * realm, prints only "Invalid object".
     */
    @Override
    public String toString() {
        if (!(RealmObject.isValid(this))) {
            return "Invalid object";
        }
        StringBuilder stringBuilder1 = new StringBuilder("UserEntity = proxy[");
        stringBuilder1.append("{accountConfig:");
        // Links print only their type name or null, so the text does not descend into the embedded
        // objects.
        stringBuilder1.append(realmGet$accountConfig() != null ? "AccountConfigEntity" : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{createdAt:");
        stringBuilder1.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{email:");
        stringBuilder1.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{firstName:");
        stringBuilder1.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{fitnessProfile:");
        stringBuilder1.append(realmGet$fitnessProfile() != null ? "FitnessProfileEntity" : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{_id:");
        // The ObjectId goes to StringBuilder.append(Object), which writes "null" for a null value,
        // so no explicit null check is needed.
        stringBuilder1.append(realmGet$_id());
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{userId:");
        stringBuilder1.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{lastName:");
        stringBuilder1.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{phoneNumber:");
        stringBuilder1.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{roles:");
        stringBuilder1.append("RealmList<String>[");
        // Roles appear only as their element count, for example RealmList<String>[2] for two
        // roles.
        stringBuilder1.append(realmGet$roles().size());
        stringBuilder1.append("]");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{stripeId:");
        stringBuilder1.append(realmGet$stripeId() != null ? realmGet$stripeId() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append(",");
        stringBuilder1.append("{updatedAt:");
        stringBuilder1.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder1.append("}");
        stringBuilder1.append("]");
        return stringBuilder1.toString();
    }

    /**
     * Returns the embedded AccountConfigEntity or null; the realm is checked as usable before the
     * row is read.
     */
    @Override
    public AccountConfigEntity realmGet$accountConfig() {
        this.proxyState.realm.checkIfValid();
        // A null link means no embedded object, so null is returned rather than asking the realm
        // for a row.
        if (this.proxyState.row.isNullLink(columnInfo.accountConfigIndex)) {
            return null;
        }
        // Asks the realm for an AccountConfigEntity at the linked object key in place of reading a
        // stored Java field.
        return this.proxyState.realm.get(AccountConfigEntity.class, this.proxyState.row.getLink(columnInfo.accountConfigIndex), false, Collections.emptyList());
    }

    /**
     * Dates need the null check first; when the column is null, null is returned without calling
     * getDate.
     */
    @Override
    public Date realmGet$createdAt() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return this.proxyState.row.getDate(columnInfo.createdAtIndex);
    }

    /**
     * Returns the stored string straight from the row, with no null check.
     */
    @Override
    public String realmGet$email() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.emailIndex);
    }

    @Override
    public String realmGet$firstName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.firstNameIndex);
    }

    @Override
    public FitnessProfileEntity realmGet$fitnessProfile() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNullLink(columnInfo.fitnessProfileIndex)) {
            return null;
        }
        return this.proxyState.realm.get(FitnessProfileEntity.class, this.proxyState.row.getLink(columnInfo.fitnessProfileIndex), false, Collections.emptyList());
    }

    /**
     * Reads the primary key column; _id is declared required in the schema.
     */
    @Override
    public ObjectId realmGet$_id() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getObjectId(columnInfo.idIndex);
    }

    @Override
    public String realmGet$userId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.userIdIndex);
    }

    @Override
    public String realmGet$lastName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.lastNameIndex);
    }

    @Override
    public String realmGet$phoneNumber() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Returns a live list backed by the row's native string list, created on first call and reused
     * afterwards.
     */
    @Override
    public RealmList<String> realmGet$roles() {
        this.proxyState.realm.checkIfValid();
        if (rolesList != null) {
            return rolesList;
        }
        // Fetches the native value list for the roles column; the RealmList wraps it instead of
        // copying it.
        OsList list0 = this.proxyState.row.getValueList(columnInfo.rolesIndex, RealmFieldType.STRING_LIST);
        rolesList = new RealmList<>(String.class, list0, this.proxyState.realm);
        return rolesList;
    }

    @Override
    public String realmGet$stripeId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.stripeIdIndex);
    }

    @Override
    public Date realmGet$updatedAt() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return this.proxyState.row.getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Sets the embedded accountConfig. During construction the value is ignored unless
     * acceptDefaultValue is set and the field is not excluded. After construction, null clears the
     * link and any other value is copied into a newly created embedded object, so the argument
     * itself never becomes the stored child.
     */
    @Override
    public void realmSet$accountConfig(AccountConfigEntity paramAccountConfigEntity) {
        BaseRealm realm1 = proxyState.realm;
        // The cast assumes proxyState.realm is a Realm; createEmbeddedObject below is called on
        // that type.
        Realm realm2 = (Realm) realm1;
        if (proxyState.underConstruction) {
            if (!(proxyState.acceptDefaultValue)) {
                return;
            }
            if (proxyState.excludeFields.contains("accountConfig")) {
                return;
            }
            // An unmanaged value is first copied into a new embedded row, so the link below always
            // points at a managed object.
            if ((paramAccountConfigEntity != null) && (!(RealmObject.isManaged(paramAccountConfigEntity)))) {
                AccountConfigEntity managedCopy1 = realm2.createEmbeddedObject(AccountConfigEntity.class, this, "accountConfig");
                com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.updateInternal(realm2, paramAccountConfigEntity, managedCopy1, new HashMap<>(), Collections.EMPTY_SET);
                paramAccountConfigEntity = managedCopy1;
            }
            Row row = this.proxyState.row;
            if (paramAccountConfigEntity == null) {
                // Null during construction clears the link and stops.
                row.nullifyLink(columnInfo.accountConfigIndex);
                return;
            }
            // Confirms the object is valid for this proxy's realm before its key is stored in the
            // link.
            this.proxyState.checkValidObject(paramAccountConfigEntity);
            // Links the row to the embedded object's key; the final true marks the write as a
            // default value.
            row.getTable().setLink(columnInfo.accountConfigIndex, row.getObjectKey(), ((RealmObjectProxy) paramAccountConfigEntity).realmGet$proxyState().row.getObjectKey(), true);
            return;
        }
        realm1.checkIfValid();
        // Managed path: null removes the embedded child by nullifying the link.
        if (paramAccountConfigEntity == null) {
            this.proxyState.row.nullifyLink(columnInfo.accountConfigIndex);
            return;
        }
        // A managed argument is validated before its values are read; an unmanaged one is copied
        // as it is.
        if (RealmObject.isManaged(paramAccountConfigEntity)) {
            this.proxyState.checkValidObject(paramAccountConfigEntity);
        }
        // A new embedded object is created under this row on every call, and the argument's values
        // are copied into it.
        com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.updateInternal(realm2, paramAccountConfigEntity,
                realm2.createEmbeddedObject(AccountConfigEntity.class, this, "accountConfig"), new HashMap<>(), Collections.EMPTY_SET);
    }

    /**
     * During construction a value is written only when default values are accepted, marked as a
     * default write; after construction it is written through the row, with null stored as a null
     * cell.
     */
    @Override
    public void realmSet$createdAt(Date paramDate) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            // Picks setNull or setDate on the table at this row's key; the true argument marks
            // both as default values.
            if (paramDate == null)
                row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
            else
                row.getTable().setDate(columnInfo.createdAtIndex, row.getObjectKey(), paramDate, true);
        }
        else {
            // The managed path first checks that the realm can still be used.
            this.proxyState.realm.checkIfValid();
            if (paramDate == null) {
                this.proxyState.row.setNull(columnInfo.createdAtIndex);
                return;
            }
            this.proxyState.row.setDate(columnInfo.createdAtIndex, paramDate);
        }
    }

    /**
     * Writes email through the row with the same two paths as the other scalar setters; a null
     * value stores a null cell rather than an empty string.
     */
    @Override
    public void realmSet$email(String value) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            // During construction the write goes through the table at this row's key, flagged as a
            // default value.
            if (value == null)
                row.getTable().setNull(columnInfo.emailIndex, row.getObjectKey(), true);
            else
                row.getTable().setString(columnInfo.emailIndex, row.getObjectKey(), value, true);
        }
        else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.emailIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Same two-path write as realmSet$email, for firstName.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null)
                row.getTable().setNull(columnInfo.firstNameIndex, row.getObjectKey(), true);
            else
                row.getTable().setString(columnInfo.firstNameIndex, row.getObjectKey(), value, true);
        }
        else {
            // Outside construction the realm is checked before the row is changed.
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.firstNameIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.firstNameIndex, value);
        }
    }

    /**
     * Sets the embedded fitnessProfile by the same rules as realmSet$accountConfig: during
     * construction only default values not in excludeFields are used, and afterwards each non-null
     * value is copied into a new embedded object.
     */
    @Override
    public void realmSet$fitnessProfile(FitnessProfileEntity paramFitnessProfileEntity) {
        BaseRealm realm1 = proxyState.realm;
        Realm realm2 = (Realm) realm1;
        if (proxyState.underConstruction) {
            if (!(proxyState.acceptDefaultValue)) {
                return;
            }
            if (proxyState.excludeFields.contains("fitnessProfile")) {
                return;
            }
            // An unmanaged profile given during construction is copied into a new embedded child
            // before it is linked.
            if ((paramFitnessProfileEntity != null) && (!(RealmObject.isManaged(paramFitnessProfileEntity)))) {
                FitnessProfileEntity managedCopy1 = realm2.createEmbeddedObject(FitnessProfileEntity.class, this, "fitnessProfile");
                com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.updateInternal(realm2, paramFitnessProfileEntity, managedCopy1, new HashMap<>(), Collections.EMPTY_SET);
                paramFitnessProfileEntity = managedCopy1;
            }
            Row row = this.proxyState.row;
            if (paramFitnessProfileEntity == null) {
                // Null during construction clears the link and returns.
                row.nullifyLink(columnInfo.fitnessProfileIndex);
                return;
            }
            this.proxyState.checkValidObject(paramFitnessProfileEntity);
            // Stores the embedded child's object key in this row's fitnessProfile link, flagged as
            // a default value.
            row.getTable().setLink(columnInfo.fitnessProfileIndex, row.getObjectKey(), ((RealmObjectProxy) paramFitnessProfileEntity).realmGet$proxyState().row.getObjectKey(), true);
            return;
        }
        realm1.checkIfValid();
        if (paramFitnessProfileEntity == null) {
            // Managed path: null clears the link.
            this.proxyState.row.nullifyLink(columnInfo.fitnessProfileIndex);
            return;
        }
        if (RealmObject.isManaged(paramFitnessProfileEntity)) {
            this.proxyState.checkValidObject(paramFitnessProfileEntity);
        }
        // Creates a fresh embedded FitnessProfileEntity under this row and copies the argument's
        // values into it.
        com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.updateInternal(realm2, paramFitnessProfileEntity,
                realm2.createEmbeddedObject(FitnessProfileEntity.class, this, "fitnessProfile"), new HashMap<>(), Collections.EMPTY_SET);
    }

    /**
     * The primary key can only be set while the row is created: during construction the value is
     * ignored, since copyOrUpdate and insert already write _id into the row, and afterwards any
     * call throws.
     */
    @Override
    public void realmSet$_id(ObjectId paramObjectId) {
        if (!(this.proxyState.underConstruction))
        {
            this.proxyState.realm.checkIfValid();
            // The realm check runs first, so an unusable realm reports that problem before the
            // primary-key error.
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * Writes userId using the same two paths as the other string setters; the column is indexed
     * but not unique.
     */
    @Override
    public void realmSet$userId(String value) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null)
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
            else
                row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
        }
        else {
            // Managed write: null stores a null cell, anything else replaces the stored string.
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.userIdIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Same two-path write, for lastName.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null)
                row.getTable().setNull(columnInfo.lastNameIndex, row.getObjectKey(), true);
            else
                row.getTable().setString(columnInfo.lastNameIndex, row.getObjectKey(), value, true);
        }
        else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.lastNameIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.lastNameIndex, value);
        }
    }

    /**
     * Same two-path write, for phoneNumber.
     */
    @Override
    public void realmSet$phoneNumber(String value) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null)
                row.getTable().setNull(columnInfo.phoneNumberIndex, row.getObjectKey(), true);
            else
                row.getTable().setString(columnInfo.phoneNumberIndex, row.getObjectKey(), value, true);
        }
        else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.phoneNumberIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.phoneNumberIndex, value);
        }
    }

    /**
     * Replaces the whole roles list. During construction it returns early when default values are
     * not accepted or roles is excluded, and otherwise falls through to the same write as the
     * managed path.
     */
    @Override
    public void realmSet$roles(RealmList<String> realmList) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            if (this.proxyState.excludeFields.contains("roles")) {
                return;
            }
        }
        // The realm check also runs during construction, unlike the scalar setters' default-value
        // branch.
        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getValueList(columnInfo.rolesIndex, RealmFieldType.STRING_LIST);
        // Clearing first makes this a replacement, not an append; for example setting [a, b] over
        // [x] leaves [a, b].
        OsList.nativeRemoveAll(osList.getNativePtr());
        // A null argument leaves the list empty after the clear.
        if (realmList == null) {
            return;
        }
        // Elements are added in iteration order; a null element throws, and the elements added
        // before it stay in the list.
        for (String item : realmList) {
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into roles' is not allowed by the schema.");
            }
            OsList.nativeAddString(osList.getNativePtr(), item);
        }
    }

    /**
     * Same two-path write, for stripeId.
     */
    @Override
    public void realmSet$stripeId(String value) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null)
                row.getTable().setNull(columnInfo.stripeIdIndex, row.getObjectKey(), true);
            else
                row.getTable().setString(columnInfo.stripeIdIndex, row.getObjectKey(), value, true);
        }
        else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.stripeIdIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.stripeIdIndex, value);
        }
    }

    /**
     * Same two-path write as realmSet$createdAt, for updatedAt; null stores a null cell.
     */
    @Override
    public void realmSet$updatedAt(Date paramDate) {
        if (this.proxyState.underConstruction) {
            if (!(this.proxyState.acceptDefaultValue)) {
                return;
            }
            Row row = this.proxyState.row;
            if (paramDate == null)
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getObjectKey(), true);
            else
                row.getTable().setDate(columnInfo.updatedAtIndex, row.getObjectKey(), paramDate, true);
        }
        else {
            // Managed path: the realm is checked, then null or the date is written to the row.
            this.proxyState.realm.checkIfValid();
            if (paramDate == null) {
                this.proxyState.row.setNull(columnInfo.updatedAtIndex);
                return;
            }
            this.proxyState.row.setDate(columnInfo.updatedAtIndex, paramDate);
        }
    }

    /**
     * Holds the column key for each UserEntity property, looked up by name in the database's
     * schema; the proxy passes these keys to every row and table call.
     */
    public static final class UserEntityRealmProxyColumnInfo extends ColumnInfo {
        /**
         * Each field holds the value addColumnDetails returned for the property of the same name.
         */
        public long accountConfigIndex;
        public long createdAtIndex;
        public long emailIndex;
        public long firstNameIndex;
        public long fitnessProfileIndex;
        public long idIndex;
        public long userIdIndex;
        public long lastNameIndex;
        public long phoneNumberIndex;
        public long rolesIndex;
        public long stripeIdIndex;
        public long updatedAtIndex;

        /**
         * Reads the UserEntity entry of schemaInfo and records the column for each of the twelve
         * properties.
         */
        public UserEntityRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            // The size must match the twelve addColumnDetails calls below and the property count
            // declared in the static schema.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserEntity");
            accountConfigIndex = addColumnDetails("accountConfig", "accountConfig", objectSchemaInfo);
            createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            fitnessProfileIndex = addColumnDetails("fitnessProfile", "fitnessProfile", objectSchemaInfo);
            // The _id property is stored under idIndex; copyOrUpdate and insert use this key for
            // primary-key lookups.
            idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            phoneNumberIndex = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            rolesIndex = addColumnDetails("roles", "roles", objectSchemaInfo);
            stripeIdIndex = addColumnDetails("stripeId", "stripeId", objectSchemaInfo);
            updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst; both must be UserEntityRealmProxyColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            UserEntityRealmProxyColumnInfo src = (UserEntityRealmProxyColumnInfo) rawSrc;
            UserEntityRealmProxyColumnInfo dst = (UserEntityRealmProxyColumnInfo) rawDst;
            // All twelve keys are copied one by one; a property added to the schema needs a line
            // here as well, or dst keeps its old key.
            dst.accountConfigIndex = src.accountConfigIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.emailIndex = src.emailIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.fitnessProfileIndex = src.fitnessProfileIndex;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.phoneNumberIndex = src.phoneNumberIndex;
            dst.rolesIndex = src.rolesIndex;
            dst.stripeIdIndex = src.stripeIdIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }
}
