/*
 * Binds LogSectionEntity to a Realm table. A static schema describes ten persisted columns, a
 * nested column-info class looks up each column's key in the live schema, and the proxy subclass
 * overrides every accessor so it reads and writes its bound row instead of Java fields.
 * copyOrUpdate builds managed proxies by filling the thread-local BaseRealm object context with
 * realm, row and column info, constructing the proxy, then clearing the context;
 * realm$injectObjectContext reads from that same context. insertOrUpdate writes fields through
 * native table calls and returns only the row key, while createDetachedCopy copies a managed row
 * into a plain LogSectionEntity. Rows are matched by the ObjectId in _id, and equality and hashing
 * use realm path, table name and row key, never field values.
 */
package io.realm;

import com.calnolix.calnolix.models.logSection.LogSectionEntity;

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

import realmcore.ColumnIndices;
import realmcore.RowAccessor;

/**
 * Each instance stands for one row. proxyState holds the realm and the row, and columnInfo holds
 * the column keys; both start null and are set together by realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy extends LogSectionEntity
    implements RealmObjectProxy {

    /**
     * Caches the key of each of the ten columns, taken from the OsSchemaInfo passed in, so the
     * accessors never resolve a column by name.
     */
    public static final class LogSectionEntityColumnInfo extends ColumnIndices {

        /**
         * Key of the ObjectId primary-key column; the primary-key lookups in copyOrUpdate and
         * insertOrUpdate search this column.
         */
        public long idColumnIndex;
        public long createdAtColumnIndex;
        public long isActiveColumnIndex;
        public long isDefaultSectionColumnIndex;
        public long logSectionIdColumnIndex;
        public long mealTypeColumnIndex;
        public long sectionNumberColumnIndex;
        public long sectionTitleColumnIndex;
        public long sectionTypeColumnIndex;
        public long updatedAtColumnIndex;

        /**
         * Each addColumnDetails call looks the property up in the LogSectionEntity object schema
         * and returns the key kept in the matching field; the 10 passed to super matches the ten
         * columns registered below.
         */
        public LogSectionEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LogSectionEntity");
            this.idColumnIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.createdAtColumnIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.isActiveColumnIndex = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.isDefaultSectionColumnIndex = addColumnDetails("isDefaultSection", "isDefaultSection", objectSchemaInfo);
            this.logSectionIdColumnIndex = addColumnDetails("logSectionId", "logSectionId", objectSchemaInfo);
            this.mealTypeColumnIndex = addColumnDetails("mealType", "mealType", objectSchemaInfo);
            this.sectionNumberColumnIndex = addColumnDetails("sectionNumber", "sectionNumber", objectSchemaInfo);
            this.sectionTitleColumnIndex = addColumnDetails("sectionTitle", "sectionTitle", objectSchemaInfo);
            this.sectionTypeColumnIndex = addColumnDetails("sectionType", "sectionType", objectSchemaInfo);
            this.updatedAtColumnIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one from src, so both arguments must be
         * LogSectionEntityColumnInfo; any other ColumnIndices subclass fails the casts with
         * ClassCastException. A column field added to the class but left out here keeps its old
         * key after a copy.
         */
        @Override
        public final void copy(ColumnIndices src, ColumnIndices dst) {
            final LogSectionEntityColumnInfo srcInfo = (LogSectionEntityColumnInfo) src;
            final LogSectionEntityColumnInfo dstInfo = (LogSectionEntityColumnInfo) dst;
            dstInfo.idColumnIndex = srcInfo.idColumnIndex;
            dstInfo.createdAtColumnIndex = srcInfo.createdAtColumnIndex;
            dstInfo.isActiveColumnIndex = srcInfo.isActiveColumnIndex;
            dstInfo.isDefaultSectionColumnIndex = srcInfo.isDefaultSectionColumnIndex;
            dstInfo.logSectionIdColumnIndex = srcInfo.logSectionIdColumnIndex;
            dstInfo.mealTypeColumnIndex = srcInfo.mealTypeColumnIndex;
            dstInfo.sectionNumberColumnIndex = srcInfo.sectionNumberColumnIndex;
            dstInfo.sectionTitleColumnIndex = srcInfo.sectionTitleColumnIndex;
            dstInfo.sectionTypeColumnIndex = srcInfo.sectionTypeColumnIndex;
            dstInfo.updatedAtColumnIndex = srcInfo.updatedAtColumnIndex;
        }
    }

    /**
     * Schema this class expects its table to have, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the shared context; every accessor reads its column
     * keys from here.
     */
    public LogSectionEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it carries the realm, the bound row
     * and the construction flags that the setters check.
     */
    public ProxyState<LogSectionEntity> proxyState;

    static {
        // The 10 and 0 match the ten persisted properties added below and the absence of computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LogSectionEntity", false, 10, 0);
        // The three flags after the type mark primary key, indexed and required. _id is the
        // required primary key, logSectionId is the only indexed column, isActive,
        // isDefaultSection, sectionNumber and sectionType are also required, and the other five
        // columns are nullable.
        builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDefaultSection", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "logSectionId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "mealType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sectionNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sectionTitle", RealmFieldType.STRING, false, false, false);
        // Marked required, which is why realmSet$sectionType throws on null instead of writing it.
        builder.addPersistedProperty("", "sectionType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * In copyOrUpdate, each proxy is constructed right after the shared object context is filled
     * and before it is cleared.
     */
    public com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Returns a managed LogSectionEntity for object. That is the same instance if it is already
     * managed, unfrozen and in a realm with the same canonical path; otherwise a proxy cached
     * earlier in this operation, or a proxy over a row that was overwritten or newly created. With
     * update true, an existing row with the same _id is overwritten; otherwise, or when no row
     * matches, a new row is inserted.
     */
    public static LogSectionEntity copyOrUpdate(Realm realm, LogSectionEntityColumnInfo columnInfo, LogSectionEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // Checked before the path, so a live object from another thread throws even when
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already is a row here, so it is
                // returned without copying.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // Thread-local holder that is filled right before each proxy is constructed and cleared
        // after.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so a
        // repeated reference yields one proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogSectionEntity) cachedRealmObject;
        }

        LogSectionEntity realmObject = null;
        // Starts as the caller's flag and drops to false when no row has this _id, which sends the
        // object down the insert branch.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(LogSectionEntity.class);
            // Searches the _id column for the object's ObjectId; -1 means no row matches.
            long rowIndex = table.findFirstObjectId(columnInfo.idColumnIndex, object.realmGet$_id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if construction throws, so this row is
                // not left in the context for a later proxy on this thread.
                try {
                    // The matching row is put into the context so the proxy constructed next is
                    // bound to it.
                    UncheckedRow row = table.k(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // With acceptDefaultValue false, setters called while the proxy is under
                    // construction return without writing, so the row keeps its stored values.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy();
                    // Cached before the columns are written, so the same source met again in this
                    // operation maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // On the overwrite path the proxy made above is already bound to the row, and the builder
        // replaces all ten columns, _id included, with the source values.
        if (canUpdate) {
            // Overwrite the existing row that has the same primary key
            Table table = realm.schema.getTable(LogSectionEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addObjectId(columnInfo.idColumnIndex, object.realmGet$_id());
            builder.addDate(columnInfo.createdAtColumnIndex, object.realmGet$createdAt());
            builder.addBoolean(columnInfo.isActiveColumnIndex, object.realmGet$isActive());
            builder.addBoolean(columnInfo.isDefaultSectionColumnIndex, object.realmGet$isDefaultSection());
            builder.addString(columnInfo.logSectionIdColumnIndex, object.realmGet$logSectionId());
            builder.addString(columnInfo.mealTypeColumnIndex, object.realmGet$mealType());
            builder.addInteger(columnInfo.sectionNumberColumnIndex, object.realmGet$sectionNumber());
            builder.addString(columnInfo.sectionTitleColumnIndex, object.realmGet$sectionTitle());
            builder.addString(columnInfo.sectionTypeColumnIndex, object.realmGet$sectionType());
            builder.addDate(columnInfo.updatedAtColumnIndex, object.realmGet$updatedAt());
            // Applies the staged values to the existing row that has the same primary key; the
            // returned proxy reads the new values from that row.
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again before inserting; a hit reuses that proxy and writes
            // nothing.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (LogSectionEntity) cachedCopy;
            } else {
                Table table = realm.schema.getTable(LogSectionEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // All ten columns are staged before createNewObject, so the row is created with
                // its values in one step.
                builder.addObjectId(columnInfo.idColumnIndex, object.realmGet$_id());
                builder.addDate(columnInfo.createdAtColumnIndex, object.realmGet$createdAt());
                builder.addBoolean(columnInfo.isActiveColumnIndex, object.realmGet$isActive());
                builder.addBoolean(columnInfo.isDefaultSectionColumnIndex, object.realmGet$isDefaultSection());
                builder.addString(columnInfo.logSectionIdColumnIndex, object.realmGet$logSectionId());
                builder.addString(columnInfo.mealTypeColumnIndex, object.realmGet$mealType());
                builder.addInteger(columnInfo.sectionNumberColumnIndex, object.realmGet$sectionNumber());
                builder.addString(columnInfo.sectionTitleColumnIndex, object.realmGet$sectionTitle());
                builder.addString(columnInfo.sectionTypeColumnIndex, object.realmGet$sectionType());
                builder.addDate(columnInfo.updatedAtColumnIndex, object.realmGet$updatedAt());

                // Create the new row and wrap it in a managed proxy
                UncheckedRow row = builder.createNewObject();
                // Unlike the update path, this one binds the column info returned by realm.schema
                // rather than the columnInfo argument, and it clears the context without a finally
                // block.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                ColumnIndices tableColumnInfo = realm.schema.getColumnInfo(LogSectionEntity.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = tableColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy();
                newObjectContext.clear();
                // Cached after creation, so a later reference to the same source in this operation
                // returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged LogSectionEntity holding the row's values, or returns null once
     * currentDepth passes maxDepth. The cache keeps the shallowest depth each source was copied
     * at. For example, with maxDepth 2, an object cached at depth 2 and met again at depth 1 is
     * refilled in place and its minDepth lowered to 1. Met at depth 2, it returns the cached copy
     * unchanged, and at depth 3 it returns null.
     */
    public static LogSectionEntity createDetachedCopy(LogSectionEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            LogSectionEntity unmanagedObject;
            if (cachedObject == null) {
                // The new object is cached with the current depth before its fields are filled, so
                // a cycle back to this source returns the same copy.
                unmanagedObject = new LogSectionEntity();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Already copied at the same or a shallower depth
                if (currentDepth >= cachedObject.minDepth) {
                    return (LogSectionEntity) cachedObject.object;
                }
                unmanagedObject = (LogSectionEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            // All ten fields are read through the managed getters and copied, _id included, so the
            // copy keeps the row's primary key.
            unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
            unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
            unmanagedObject.realmSet$isActive(realmObject.realmGet$isActive());
            unmanagedObject.realmSet$isDefaultSection(realmObject.realmGet$isDefaultSection());
            unmanagedObject.realmSet$logSectionId(realmObject.realmGet$logSectionId());
            unmanagedObject.realmSet$mealType(realmObject.realmGet$mealType());
            unmanagedObject.realmSet$sectionNumber(realmObject.realmGet$sectionNumber());
            unmanagedObject.realmSet$sectionTitle(realmObject.realmGet$sectionTitle());
            unmanagedObject.realmSet$sectionType(realmObject.realmGet$sectionType());
            unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Writes object into the table without creating a proxy and returns the row's object key. A
     * managed, unfrozen object from a realm with the same canonical path is not written; its
     * current key is returned. Otherwise the row with the same _id is reused or a new one is
     * created, and every column is then set from the object.
     */
    public static long insertOrUpdate(Realm realm, LogSectionEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return objectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(LogSectionEntity.class);
        // The native table pointer and the column keys are fetched once and reused by every set
        // call below.
        long tableNativePtr = table.nativeTableRefPtr;
        LogSectionEntityColumnInfo columnInfo = (LogSectionEntityColumnInfo) realm.schema.getColumnInfo(LogSectionEntity.class);
        long pkColumnKey = columnInfo.idColumnIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long foundKey;
        // A null _id skips the search and counts as not found, so createRowWithPrimaryKey is then
        // called with null.
        if (primaryKeyValue != null) {
            foundKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, primaryKeyValue.g());
        } else {
            foundKey = -1L;
        }
        // -1 means no match, so a row is created holding the primary key; any other key is the
        // existing row, which gets overwritten. An _id already in the table therefore yields that
        // row's key and adds no row.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue)
                : foundKey;
        // The source is mapped to its key before any column is set, so callers holding the cache
        // can find the key of an object they have already inserted.
        cache.put(object, objKey);
        // A nullable column gets an explicit nativeSetNull when the value is null, so a reused row
        // does not keep its earlier value. Dates are stored as getTime() milliseconds, and the
        // trailing false marks each write as not a default value, unlike the true the setters pass
        // during construction.
        Date createdAt = object.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColumnIndex, objKey, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumnIndex, objKey, false);
        }
        // isActive, isDefaultSection and sectionNumber come from primitive getters, so they have
        // no null case and are written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColumnIndex, objKey, object.realmGet$isActive(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultSectionColumnIndex, objKey, object.realmGet$isDefaultSection(), false);
        String logSectionId = object.realmGet$logSectionId();
        if (logSectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logSectionIdColumnIndex, objKey, logSectionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logSectionIdColumnIndex, objKey, false);
        }
        String mealType = object.realmGet$mealType();
        if (mealType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealTypeColumnIndex, objKey, mealType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mealTypeColumnIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionNumberColumnIndex, objKey, object.realmGet$sectionNumber(), false);
        String sectionTitle = object.realmGet$sectionTitle();
        if (sectionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleColumnIndex, objKey, sectionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionTitleColumnIndex, objKey, false);
        }
        String sectionType = object.realmGet$sectionType();
        if (sectionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTypeColumnIndex, objKey, sectionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionTypeColumnIndex, objKey, false);
        }
        Date updatedAt = object.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColumnIndex, objKey, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColumnIndex, objKey, false);
        }
        return objKey;
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast expects the context to hold LogSectionEntityColumnInfo. copyOrUpdate supplies
        // either its columnInfo argument or the column info that realm.schema returns for
        // LogSectionEntity.
        columnInfo = (LogSectionEntityColumnInfo) context.columnInfo;
        proxyState = new ProxyState<LogSectionEntity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ObjectId realmGet$_id() {
        // Every getter calls proxyState.realm.c() before touching the row, then reads the column
        // by the key cached in columnInfo.
        proxyState.realm.c();
        return proxyState.row.getObjectId(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$_id(ObjectId value) {
        // Writes are ignored while the proxy is under construction. At any other time the method
        // calls realm.c() and then always throws RealmException, because _id is the primary key
        // and an existing row cannot take a new one.
        if (proxyState.isUnderConstruction) {
            return;
        }
        proxyState.realm.c();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public Date realmGet$createdAt() {
        proxyState.realm.c();
        // The null check comes first, so a null column is returned as Java null and never goes
        // through getDate.
        if (proxyState.row.isNull(columnInfo.createdAtColumnIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.createdAtColumnIndex);
    }

    @Override
    public void realmSet$createdAt(Date value) {
        // During construction a value is written only when acceptDefaultValue is set. It then goes
        // straight to the table by object key with the default flag true, and null becomes
        // setNull. After construction, null clears the column and any other value is stored with
        // setDate.
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.setNull(columnInfo.createdAtColumnIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.createdAtColumnIndex, value);
    }

    @Override
    public boolean realmGet$isActive() {
        proxyState.realm.c();
        return proxyState.row.getBoolean(columnInfo.isActiveColumnIndex);
    }

    @Override
    public void realmSet$isActive(boolean value) {
        // Booleans have no null case. During construction the value goes to the table with the
        // default flag only when acceptDefaultValue is set; otherwise it is dropped.
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isActiveColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.c();
        proxyState.row.setBoolean(columnInfo.isActiveColumnIndex, value);
    }

    @Override
    public boolean realmGet$isDefaultSection() {
        proxyState.realm.c();
        return proxyState.row.getBoolean(columnInfo.isDefaultSectionColumnIndex);
    }

    @Override
    public void realmSet$isDefaultSection(boolean value) {
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isDefaultSectionColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.c();
        proxyState.row.setBoolean(columnInfo.isDefaultSectionColumnIndex, value);
    }

    @Override
    public String realmGet$logSectionId() {
        proxyState.realm.c();
        return proxyState.row.getString(columnInfo.logSectionIdColumnIndex);
    }

    @Override
    public void realmSet$logSectionId(String value) {
        // logSectionId is nullable, so null becomes setNull on both paths instead of an error,
        // unlike sectionType.
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.logSectionIdColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.logSectionIdColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.setNull(columnInfo.logSectionIdColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.logSectionIdColumnIndex, value);
    }

    @Override
    public String realmGet$mealType() {
        proxyState.realm.c();
        return proxyState.row.getString(columnInfo.mealTypeColumnIndex);
    }

    @Override
    public void realmSet$mealType(String value) {
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mealTypeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mealTypeColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mealTypeColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mealTypeColumnIndex, value);
    }

    @Override
    public long realmGet$sectionNumber() {
        proxyState.realm.c();
        // Stored in an integer column and read back as a long, with no null case.
        return proxyState.row.getLong(columnInfo.sectionNumberColumnIndex);
    }

    @Override
    public void realmSet$sectionNumber(long value) {
        // Same construction rule as the boolean setters: the value is written with the default
        // flag only when acceptDefaultValue is set, otherwise it is dropped.
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            row.getTable().setLong(columnInfo.sectionNumberColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.c();
        proxyState.row.setLong(columnInfo.sectionNumberColumnIndex, value);
    }

    @Override
    public String realmGet$sectionTitle() {
        proxyState.realm.c();
        return proxyState.row.getString(columnInfo.sectionTitleColumnIndex);
    }

    @Override
    public void realmSet$sectionTitle(String value) {
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionTitleColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sectionTitleColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sectionTitleColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.sectionTitleColumnIndex, value);
    }

    @Override
    public String realmGet$sectionType() {
        proxyState.realm.c();
        return proxyState.row.getString(columnInfo.sectionTypeColumnIndex);
    }

    @Override
    public void realmSet$sectionType(String value) {
        // sectionType is required, so null throws IllegalArgumentException on both paths. Under
        // construction with acceptDefaultValue false, though, the method returns before the check,
        // so a null passed then is dropped without an error.
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionType' to null.");
            }
            row.getTable().setString(columnInfo.sectionTypeColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sectionType' to null.");
        }
        proxyState.row.setString(columnInfo.sectionTypeColumnIndex, value);
    }

    @Override
    public Date realmGet$updatedAt() {
        proxyState.realm.c();
        // Mirrors realmGet$createdAt: check for null first, then getDate.
        if (proxyState.row.isNull(columnInfo.updatedAtColumnIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.updatedAtColumnIndex);
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        // Same handling as realmSet$createdAt: null clears the column and a Date is written with
        // setDate, with construction writes gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final RowAccessor row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedAtColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updatedAtColumnIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.updatedAtColumnIndex, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" when the proxy is not valid. Otherwise it lists each field as
        // {name:value} inside LogSectionEntity = proxy[...], for example {createdAt:null} for a
        // null date; each nullable field is read twice, once for the check and once for the value.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LogSectionEntity = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefaultSection:");
        stringBuilder.append(realmGet$isDefaultSection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logSectionId:");
        stringBuilder.append(realmGet$logSectionId() != null ? realmGet$logSectionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mealType:");
        stringBuilder.append(realmGet$mealType() != null ? realmGet$mealType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionNumber:");
        stringBuilder.append(realmGet$sectionNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionTitle:");
        stringBuilder.append(realmGet$sectionTitle() != null ? realmGet$sectionTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionType:");
        // sectionType is required, so it has no "null" fallback.
        stringBuilder.append(realmGet$sectionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().i();
        long rowIndex = proxyState.row.getObjectKey();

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
        com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy aLogSectionEntity = (com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aLogSectionEntity.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        // Proxies from different versions of the same realm are unequal even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().i();
        String otherTableName = aLogSectionEntity.proxyState.row.getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after both proxies are known to share realm version and
        // table.
        if (proxyState.row.getObjectKey() != aLogSectionEntity.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
