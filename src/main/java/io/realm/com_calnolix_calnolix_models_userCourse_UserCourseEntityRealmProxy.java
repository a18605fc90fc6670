/*
 * Binds UserCourseEntity to a stored row so its getters and setters read and write columns through
 * the column indices in UserCourseEntityColumnInfo, and it also holds the static routines that
 * move whole objects in and out of a Realm. copyOrUpdate and insertOrUpdate write an object graph
 * keyed by the _id primary key, and createDetachedCopy builds unmanaged copies down to a chosen
 * depth. All three share a caller-supplied identity map, so repeated or cyclic module references
 * resolve to one row or one copy. A proxy gets its realm, row and column info from
 * BaseRealm.objectContext: copyOrUpdate fills that context before constructing a proxy and clears
 * it afterwards, and a() copies it into proxyState. The static block declares the six persisted
 * properties of the table.
 */
package io.realm;

import com.calnolix.calnolix.models.userCourse.UserCourseEntity;
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

public class com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy extends UserCourseEntity
        implements RealmObjectProxy {

    /**
     * Built once in the static block, with six persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set by a() from the object context and read by every accessor to find the column of each
     * field.
     */
    public UserCourseEntityColumnInfo columnInfo;
    /**
     * Stays null until a() runs, and a() returns early once it is set, so a proxy is bound to one
     * realm and row for its lifetime.
     */
    public ProxyState<UserCourseEntity> proxyState;
    /**
     * Lazily built by realmGet$modules and returned unchanged on later calls, so every caller
     * shares one RealmList wrapper.
     */
    public RealmList<UserCourseModuleEntity> modulesList;

    public com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Copies realm, row, acceptDefaultValue and excludeFields out of the current object context,
     * so it must run while copyOrUpdate has that context filled for this object; any later call is
     * a no-op.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (UserCourseEntityColumnInfo) objectContext.columnInfo;
        proxyState = new ProxyState<UserCourseEntity>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    /**
     * Lets the static routines and realmSet$modules reach the realm and row behind another proxy.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public ObjectId realmGet$_id() {
        // Every getter calls realm.c() before touching the row, so accessors on this proxy all go
        // through the same step first.
        proxyState.realm.c();
        return (ObjectId) proxyState.row.k(columnInfo.objectIdIndex);
    }

    /**
     * The primary key is never written here: with flag b set the call does nothing, and otherwise
     * it throws after realm.c(). Rows are keyed only when they are created.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$_id(ObjectId value) {
        ProxyState<UserCourseEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.realm.c();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$courseId() {
        proxyState.realm.c();
        // Read straight from the row and cast, with no null check, unlike the date getters.
        return (java.lang.String) proxyState.row.P(columnInfo.courseIdIndex);
    }

    /**
     * Two write paths. With flag b set, the value is ignored unless acceptDefaultValue is true and
     * is otherwise written through the row's table at the row's index. Without the flag it is
     * written on the row itself. Null is rejected with IllegalArgumentException on both paths.
     */
    @Override
    public void realmSet$courseId(String value) {
        ProxyState<UserCourseEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ru.i_2 row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'courseId' to null.");
            }
            row.g().s(columnInfo.courseIdIndex, row.Z(), value, true);
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'courseId' to null.");
        }
        this.proxyState.row.f(columnInfo.courseIdIndex, value);
    }

    @Override
    public Date realmGet$createdAt() {
        proxyState.realm.c();
        // The row.u check comes before row.t, so this getter returns null in that case without
        // calling t.
        if (proxyState.row.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.t(columnInfo.createdAtIndex);
    }

    /**
     * Follows the courseId pattern but accepts null: null goes to r or F, and a date goes to n or
     * T.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        ProxyState<UserCourseEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ru.i_2 row = proxyState.row;
            if (value == null) {
                row.g().r(columnInfo.createdAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.createdAtIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            this.proxyState.row.F(columnInfo.createdAtIndex);
        } else {
            this.proxyState.row.T(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Built on first use over the OsList from row.r, then cached, so changes made through the list
     * show up in every caller that got it.
     */
    @Override
    public RealmList<UserCourseModuleEntity> realmGet$modules() {
        proxyState.realm.c();
        // use the cached value if available
        if (modulesList != null) {
            return modulesList;
        } else {
            Class<UserCourseModuleEntity> originValueRLVClazz = UserCourseModuleEntity.class;
            OsList osList = proxyState.row.r(columnInfo.modulesIndex);
            modulesList = new RealmList<UserCourseModuleEntity>(originValueRLVClazz, osList, proxyState.realm);
            return modulesList;
        }
    }

    /**
     * With flag b set, the call is skipped unless acceptDefaultValue is true and "modules" is not
     * excluded. Unlike the scalar setters, that branch has no return, so it falls through to the
     * common write below after preparing the list.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$modules(RealmList<UserCourseModuleEntity> value) {
        ProxyState<UserCourseEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("modules")) {
                return;
            }
            // When value.i() is false, a new list is built in which nulls and managed items are
            // kept and every other item is replaced by realm.a0(item). The caller's list is left
            // as it was.
            if (value != null && !value.i()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<UserCourseModuleEntity> original = value;
                value = new RealmList<UserCourseModuleEntity>();
                for (UserCourseModuleEntity item :
                        original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a0(item));
                    }
                }
            }
        }

        proxyState.realm.c();
        OsList osList = proxyState.row.r(columnInfo.modulesIndex);
        // Lists of equal length are overwritten slot by slot. For example, 3 stored links and 3
        // new items give three c(i, row) calls and no removals.
        if (value != null && value.size() == osList.d()) {
            int i = 0;
            int objects = value.size();
            while (i < objects) {
                UserCourseModuleEntity linkedObject = value.get(i);
                // proxyState.b runs on each linked object before its row index is read and stored.
                proxyState.b(linkedObject);
                osList.c(i, ((RealmObjectProxy) linkedObject).b().row.Z());
                i++;
            }
            return;
        }

        // Sizes differ: rebuild the list from scratch.
        OsList.nativeRemoveAll(osList.a);
        // A null value ends here, after the removal above, so setting null leaves an empty stored
        // list. For example, 3 stored links and 2 new items give one removal of everything, then
        // two appends.
        if (value == null) {
            return;
        }
        int i = 0;
        int objects = value.size();
        while (i < objects) {
            UserCourseModuleEntity linkedObject = value.get(i);
            proxyState.b(linkedObject);
            OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().row.Z());
            i++;
        }
    }

    @Override
    public String realmGet$status() {
        proxyState.realm.c();
        return (java.lang.String) proxyState.row.P(columnInfo.statusIndex);
    }

    /**
     * Same pattern as the date setters, so null is stored for status, unlike courseId.
     */
    @Override
    public void realmSet$status(String value) {
        ProxyState<UserCourseEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ru.i_2 row = proxyState.row;
            if (value == null) {
                row.g().r(columnInfo.statusIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.statusIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            this.proxyState.row.F(columnInfo.statusIndex);
        } else {
            this.proxyState.row.f(columnInfo.statusIndex, value);
        }
    }

    @Override
    public Date realmGet$updatedAt() {
        proxyState.realm.c();
        if (proxyState.row.u(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.t(columnInfo.updatedAtIndex);
    }

    /**
     * Identical in form to realmSet$createdAt, using the updatedAt column.
     */
    @Override
    public void realmSet$updatedAt(Date value) {
        ProxyState<UserCourseEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ru.i_2 row = proxyState.row;
            if (value == null) {
                row.g().r(columnInfo.updatedAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.updatedAtIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            this.proxyState.row.F(columnInfo.updatedAtIndex);
        } else {
            this.proxyState.row.T(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Returns the object as it is if it is a non-frozen proxy already in a realm whose
     * configuration field c matches, and throws if that realm belongs to another thread. Otherwise
     * it returns a cached copy, or binds to the row with the same _id when update is true, or
     * creates a new row.
     */
    @SuppressWarnings("cast")
    public static UserCourseEntity copyOrUpdate(Realm realm, UserCourseEntityColumnInfo columnInfo,
            UserCourseEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existing = (RealmObjectProxy) object;
            if (existing.b().realm != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).b().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The map holds every source object copied so far in this call tree, so an entity reached
        // twice yields one managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserCourseEntity) cachedRealmObject;
        }

        com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy realmObject = null;
        // Starts as update and drops to false when no row carries this _id, so an update request
        // for a new key creates the row instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.c(UserCourseEntity.class);
            long pkColumnIndex = columnInfo.objectIdIndex;
            long rowIndex = table.b(pkColumnIndex, object.realmGet$_id());
            // An index of -1 from table.b means no row has this _id.
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.k(rowIndex);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String> emptyList();
                    realmObject = new com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy();
                    // The proxy is mapped before the modules are copied, so a module graph that
                    // leads back here reuses this proxy.
                    cache.put(object, realmObject);
                } finally {
                    // The context is cleared even if construction throws, so a later proxy never
                    // picks up this row.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            Table table = realm.schema.c(UserCourseEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.o(columnInfo.courseIdIndex, object.realmGet$courseId());
            builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.l(columnInfo.objectIdIndex, object.realmGet$_id());

            // A null source list is sent as an empty RealmList. Each item is taken from the map or
            // copied recursively with update forced to true.
            RealmList<UserCourseModuleEntity> modulesList = object.realmGet$modules();
            if (modulesList != null) {
                RealmList<UserCourseModuleEntity> modulesManagedCopy = new RealmList<UserCourseModuleEntity>();
                for (int i = 0; i < modulesList.size(); i++) {
                    UserCourseModuleEntity modulesItem = modulesList.get(i);
                    UserCourseModuleEntity cachemodules = (UserCourseModuleEntity) cache.get(modulesItem);
                    if (cachemodules != null) {
                        modulesManagedCopy.add(cachemodules);
                    } else {
                        modulesManagedCopy.add(com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.UserCourseModuleEntityColumnInfo) realm.schema.a(UserCourseModuleEntity.class), modulesItem, true, cache, excludeFields));
                    }
                }
                builder.m(columnInfo.modulesIndex, modulesManagedCopy);
            } else {
                builder.m(columnInfo.modulesIndex, new RealmList<UserCourseModuleEntity>());
            }
            builder.o(columnInfo.statusIndex, object.realmGet$status());
            builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());

            // builder.t() runs after every column has been set, and the proxy returned is the one
            // bound to the existing row.
            builder.t();
            return realmObject;
        } else {
            RealmObjectProxy cachedRealmObject2 = cache.get(object);
            if (cachedRealmObject2 != null) {
                return (UserCourseEntity) cachedRealmObject2;
            } else {
                Table table = realm.schema.c(UserCourseEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                // The modules list is left out here. It is filled only after the row exists and
                // the proxy is mapped, as the next comment states.
                builder.o(columnInfo.courseIdIndex, object.realmGet$courseId());
                builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.l(columnInfo.objectIdIndex, object.realmGet$_id());
                builder.o(columnInfo.statusIndex, object.realmGet$status());
                builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());

                // Create the underlying object and cache it before setting any object list references.
                UncheckedRow row = builder.r();
                // Same context handshake as the update path, but clear() is called directly and
                // not in a finally block.
                BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                ru.c_2 columnInfo2 = realm.schema.a(UserCourseEntity.class);
                objectContext2.realm = realm;
                objectContext2.row = row;
                objectContext2.columnInfo = columnInfo2;
                objectContext2.acceptDefaultValue = false;
                objectContext2.excludeFields = Collections.<String> emptyList();
                com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy obj = new com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy();
                objectContext2.clear();
                cache.put(object, obj);

                RealmList<UserCourseModuleEntity> modulesList = object.realmGet$modules();
                if (modulesList != null) {
                    // The list is reached through the new proxy's own getter, cleared, then
                    // appended to, so each add writes straight to the stored link list.
                    RealmList<UserCourseModuleEntity> modulesManagedCopy = obj.realmGet$modules();
                    modulesManagedCopy.clear();
                    for (int i = 0; i < modulesList.size(); i++) {
                        UserCourseModuleEntity modulesItem = modulesList.get(i);
                        UserCourseModuleEntity cachemodules = (UserCourseModuleEntity) cache.get(modulesItem);
                        if (cachemodules != null) {
                            modulesManagedCopy.add(cachemodules);
                        } else {
                            // Passes the caller's original update flag, which can be true here
                            // when no row matched the _id.
                            modulesManagedCopy.add(com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.UserCourseModuleEntityColumnInfo) realm.schema.a(UserCourseModuleEntity.class), modulesItem, update, cache, excludeFields));
                        }
                    }
                }
                return obj;
            }
        }
    }

    /**
     * Returns null once currentDepth passes maxDepth. The map keys each managed object to the
     * depth it was copied at and its unmanaged copy. For example, with maxDepth 1 the entity at
     * depth 0 gets its modules copied at depth 1, while an entity reached at depth 1 gets a null
     * modules list.
     */
    public static UserCourseEntity createDetachedCopy(UserCourseEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserCourseEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserCourseEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UserCourseEntity) cachedObject.b;
            } else {
                unmanagedObject = (UserCourseEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().realm;
        unmanagedObject.realmSet$courseId(realmObject.realmGet$courseId());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of modules
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$modules(null);
        } else {
            RealmList<UserCourseModuleEntity> managedmodulesList = realmObject.realmGet$modules();
            RealmList<UserCourseModuleEntity> unmanagedmodulesList = new RealmList<UserCourseModuleEntity>();
            // The empty list is attached before the items are added, so the copy already holds its
            // list while the recursion runs.
            unmanagedObject.realmSet$modules(unmanagedmodulesList);
            int nextDepth = currentDepth + 1;
            int size = managedmodulesList.size();
            for (int i = 0; i < size; i++) {
                UserCourseModuleEntity item = com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.createDetachedCopy(managedmodulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmodulesList.add(item);
            }
        }

        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());

        return unmanagedObject;
    }

    /**
     * Returns the row index of an object already managed by a realm whose configuration field c
     * matches. Otherwise it finds or creates the row by _id, writes every field with native table
     * calls and returns that row's index, without building a proxy.
     */
    public static long insertOrUpdate(Realm realm, UserCourseEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().realm != null
                && ((RealmObjectProxy) object).b().realm.configuration.c.equals(realm.configuration.c)) {
            return ((RealmObjectProxy) object).b().row.Z();
        }
        Table table = realm.schema.c(UserCourseEntity.class);
        long tableNativePtr = table.a;
        UserCourseEntityColumnInfo columnInfo = (UserCourseEntityColumnInfo) realm.schema.a(UserCourseEntity.class);
        long pkColumnIndex = columnInfo.objectIdIndex;
        long rowIndex = -1L;
        ObjectId primaryKeyValue = object.realmGet$_id();
        // A null _id skips the search, so the row is always created, with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, primaryKeyValue.g());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The index is mapped before the modules are written, so an item that links back here
        // reuses this row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$courseId = object.realmGet$courseId();
        // Each scalar writes null explicitly when the source value is null, so an update clears
        // old values and does not keep them.
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$courseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIdIndex, rowIndex, false);
        }
        Date realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }

        OsList modulesOsList = new OsList(table.k(rowIndex), columnInfo.modulesIndex);
        RealmList<UserCourseModuleEntity> modulesList = object.realmGet$modules();
        // Equal lengths overwrite each slot. Otherwise the list is emptied and rebuilt, and a null
        // source list leaves it empty. Each item's row index comes from the map or from a
        // recursive insertOrUpdate.
        if (modulesList != null && modulesList.size() == modulesOsList.d()) {
            // Lists of equal length are updated element by element.
            int objectCount = modulesList.size();
            for (int i = 0; i < objectCount; i++) {
                UserCourseModuleEntity modulesItem = modulesList.get(i);
                Long cacheItemIndexmodules = cache.get(modulesItem);
                if (cacheItemIndexmodules == null) {
                    cacheItemIndexmodules = com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.insertOrUpdate(realm, modulesItem, cache);
                }
                modulesOsList.c(i, cacheItemIndexmodules);
            }
        } else {
            OsList.nativeRemoveAll(modulesOsList.a);
            if (modulesList != null) {
                for (UserCourseModuleEntity modulesItem : modulesList) {
                    Long cacheItemIndexmodules = cache.get(modulesItem);
                    if (cacheItemIndexmodules == null) {
                        cacheItemIndexmodules = com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.insertOrUpdate(realm, modulesItem, cache);
                    }
                    OsList.nativeAddRow(modulesOsList.a, cacheItemIndexmodules);
                }
            }
        }

        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Date realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * An invalid proxy prints "Invalid object". Otherwise each field prints as {name:value}, with
     * null shown as "null" and modules shown only by size, for example
     * RealmList<UserCourseModuleEntity>[2].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserCourseEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("courseId:");
        stringBuilder.append(realmGet$courseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("modules:");
        stringBuilder.append("RealmList<UserCourseModuleEntity>[").append(realmGet$modules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines configuration field c, table name and row index with the usual 17/31 scheme. The
     * row index is folded into 32 bits by XOR of its halves, so for row 5 that is 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.c;
        String tableName = proxyState.row.g().i();
        long rowIndex = proxyState.row.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when their class, configuration field c, the result of m(), the
     * version ID, the table name and the row index all match. Proxies on the same row at different
     * versions are therefore unequal, while their hash codes, which ignore version, still agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy aUserCourseEntity = (com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aUserCourseEntity.proxyState.realm;
        String path1 = realm.configuration.c;
        String path2 = otherRealm.configuration.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.g().i();
        String otherTableName = aUserCourseEntity.proxyState.row.g().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.Z() != aUserCourseEntity.proxyState.row.Z()) return false;

        return true;
    }

    static {
        // The array holds one entry per persisted field, and its length must match the six columns
        // that UserCourseEntityColumnInfo resolves.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("courseId", "", Property.a(RealmFieldType.STRING, true), false, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("createdAt", "", Property.a(RealmFieldType.DATE, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("_id", "", Property.a(RealmFieldType.OBJECT_ID, true), true, false);
        // modules is a list of links to the "UserCourseModuleEntity" table. Its item proxies are
        // read and written through the module proxy class.
        persistedProperties[3] = Property.nativeCreatePersistedLinkProperty("modules", "", Property.a(RealmFieldType.LIST, false), "UserCourseModuleEntity");
        persistedProperties[4] = Property.nativeCreatePersistedProperty("status", "", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("updatedAt", "", Property.a(RealmFieldType.DATE, false), false, false);
        // "UserCourseEntity" is the name UserCourseEntityColumnInfo passes to schemaInfo.a, so the
        // two strings must stay identical.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UserCourseEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Holds the column index of each field, resolved by name from the schema. Adding a field means
     * changing the count passed to super, the constructor, c and the static block together.
     */
    public static final class UserCourseEntityColumnInfo extends ru.c_2 {
        public long courseIdIndex;
        public long createdAtIndex;
        public long objectIdIndex;
        public long modulesIndex;
        public long statusIndex;
        public long updatedAtIndex;

        public UserCourseEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserCourseEntity");
            this.courseIdIndex = b("courseId", "courseId", objectSchemaInfo);
            this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
            this.objectIdIndex = b("_id", "_id", objectSchemaInfo);
            this.modulesIndex = b("modules", "modules", objectSchemaInfo);
            this.statusIndex = b("status", "status", objectSchemaInfo);
            this.updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
        }

        @Override
        public final void c(ru.c_2 rawSrc, ru.c_2 rawDst) {
            final UserCourseEntityColumnInfo src = (UserCourseEntityColumnInfo) rawSrc;
            final UserCourseEntityColumnInfo dst = (UserCourseEntityColumnInfo) rawDst;
            dst.courseIdIndex = src.courseIdIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.objectIdIndex = src.objectIdIndex;
            dst.modulesIndex = src.modulesIndex;
            dst.statusIndex = src.statusIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }
}
