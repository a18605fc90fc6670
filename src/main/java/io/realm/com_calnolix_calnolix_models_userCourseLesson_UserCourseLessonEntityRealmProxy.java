/*
 * Maps UserCourseLessonEntity onto a stored row: each realmGet$/realmSet$ accessor reads or writes
 * one column through proxyState's row, using column keys held in UserCourseLessonEntityColumnInfo
 * and the static schemaInfo. The static copyOrUpdate, copy and update move an unmanaged object
 * into a Realm, insert writes one straight through native table calls, and createDetachedCopy goes
 * the other way, building unmanaged copies down to a given depth. Where these paths handle the
 * microlessons list they recurse through the matching minovex proxy and share a cache map, so an
 * object reached twice is handled once. a() fills a proxy's state from the context returned by
 * BaseRealm.k.get(), which copyOrUpdate and copy fill just before construction and reset
 * afterwards.
 */
package io.realm;

import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity;
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity;
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

public class com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy extends UserCourseLessonEntity
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the seven stored properties, looked up by name in the
     * UserCourseLessonEntity schema; the getters, setters, insert and the builder calls all
     * address the row through these fields.
     */
    @SuppressWarnings("all")
    public static final class UserCourseLessonEntityColumnInfo extends ru.c_2 {

        /**
         * One key per persisted property; modules has no key here because it is not stored in this
         * table and is registered separately at the end of the constructor.
         */
        public long createdAtIndex;
        public long idIndex;
        public long lessonIdIndex;
        public long microlessonsIndex;
        public long sortNumberIndex;
        public long statusIndex;
        public long updatedAtIndex;

        public UserCourseLessonEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 7 matches the seven keys assigned below.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("UserCourseLessonEntity");
            this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
            this.idIndex = b("_id", "_id", objectSchemaInfo);
            this.lessonIdIndex = b("lessonId", "lessonId", objectSchemaInfo);
            this.microlessonsIndex = b("microlessons", "microlessons", objectSchemaInfo);
            this.sortNumberIndex = b("sortNumber", "sortNumber", objectSchemaInfo);
            this.statusIndex = b("status", "status", objectSchemaInfo);
            this.updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
            // modules is resolved from UserCourseModuleEntity rows whose lessons field points back
            // here, the same relation realmGet$modules queries.
            a(osSchemaInfo, "modules", "UserCourseModuleEntity", "lessons");
        }

        /**
         * Copies every column key from src to dst field by field; both arguments must be
         * UserCourseLessonEntityColumnInfo or the casts throw ClassCastException. A new stored
         * property needs a line here as well as in the constructor.
         */
        @Override
        public final void c(ru.c_2 rawSrc, ru.c_2 rawDst) {
            final UserCourseLessonEntityColumnInfo src = (UserCourseLessonEntityColumnInfo) rawSrc;
            final UserCourseLessonEntityColumnInfo dst = (UserCourseLessonEntityColumnInfo) rawDst;
            dst.createdAtIndex = src.createdAtIndex;
            dst.idIndex = src.idIndex;
            dst.lessonIdIndex = src.lessonIdIndex;
            dst.microlessonsIndex = src.microlessonsIndex;
            dst.sortNumberIndex = src.sortNumberIndex;
            dst.statusIndex = src.statusIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    /**
     * Column keys used by every accessor; assigned in a() from the context, so they are only
     * usable after a() has run.
     */
    public UserCourseLessonEntityColumnInfo columnInfo;

    /**
     * Null until a() runs; a() returns early once it is set, so a proxy's state is filled only
     * once.
     */
    public ProxyState<UserCourseLessonEntity> proxyState;

    /**
     * Cached wrapper for the microlessons list, created on the first realmGet$microlessons call
     * and reused afterwards.
     */
    public RealmList<UserCourseMinovexEntity> microlessons;

    /**
     * Cached query result for modules, created lazily in realmGet$modules.
     */
    public RealmResults<UserCourseModuleEntity> modules;

    /**
     * Schema for the UserCourseLessonEntity table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // The 7 and 1 agree with the seven persisted properties and the single modules entry added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserCourseLessonEntity", false, 7, 1);
        builder.c("", "createdAt", RealmFieldType.DATE, false, false, false);
        // _id is the only property with the first flag set; copyOrUpdate and insert look rows up
        // by it, and realmSet$_id never stores a new value.
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // lessonId has its last flag set like _id and sortNumber, and realmSet$lessonId rejects
        // null; status and the two dates have it clear and their setters accept null.
        builder.c("", "lessonId", RealmFieldType.STRING, false, true, true);
        builder.b("", "microlessons", RealmFieldType.LIST, "UserCourseMinovexEntity");
        builder.c("", "sortNumber", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "status", RealmFieldType.STRING, false, false, false);
        builder.c("", "updatedAt", RealmFieldType.DATE, false, false, false);
        builder.a("modules", "UserCourseModuleEntity", "lessons");
        schemaInfo = builder.e();
    }

    public com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Copies the realm, row, column info, flag and name list from the RealmObjectContext into
     * columnInfo and proxyState, so it must run while copyOrUpdate or copy has that context
     * filled, between assigning its fields and calling context.a().
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        columnInfo = (UserCourseLessonEntityColumnInfo) context.c;
        proxyState = new ProxyState<UserCourseLessonEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }


    /**
     * Returns null when proxyState.c.u reports true for the column; only otherwise is the value
     * read and cast to Date.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.t(columnInfo.createdAtIndex);
    }

    /**
     * Three paths: if proxyState.b is false the value goes straight to proxyState.c; if b is true
     * and f is false the call does nothing; if both are true it is written through the row's table
     * g() at row key Z() with a final true argument. A null value clears the column in either
     * writing path. The other scalar setters follow the same pattern.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.createdAtIndex);
                return;
            }
            proxyState.c.T(columnInfo.createdAtIndex, (java.util.Date) value);
            return;
        }
        if (!proxyState.f) {
            return;
        }
        final ru.i_2 row = proxyState.c;
        if (value == null) {
            row.g().r(columnInfo.createdAtIndex, row.Z(), true);
            return;
        }
        row.g().n(columnInfo.createdAtIndex, row.Z(), (java.util.Date) value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public ObjectId realmGet$_id() {
        // The value is returned as read, with no null branch unlike the date getters.
        proxyState.e.c();
        return (org.bson.types.ObjectId) proxyState.c.k(columnInfo.idIndex);
    }

    /**
     * Throws RealmException only when proxyState.b is false; with b true the call returns without
     * storing anything, so _id keeps its creation value.
     */
    @Override
    public void realmSet$_id(ObjectId value) {
        // Primary key fields cannot be changed after creation.
        if (!proxyState.b) {
            proxyState.e.c();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lessonId() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.lessonIdIndex);
    }

    /**
     * Null is rejected with IllegalArgumentException in both writing paths, but when proxyState.b
     * is true and f is false the call returns before the null check, so no exception is raised
     * there.
     */
    @Override
    public void realmSet$lessonId(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lessonId' to null.");
            }
            proxyState.c.f(columnInfo.lessonIdIndex, value);
            return;
        }
        if (!proxyState.f) {
            return;
        }
        final ru.i_2 row = proxyState.c;
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lessonId' to null.");
        }
        row.g().s(columnInfo.lessonIdIndex, row.Z(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<UserCourseMinovexEntity> realmGet$microlessons() {
        proxyState.e.c();
        if (microlessons != null) {
            return microlessons;
        }
        microlessons = new RealmList<UserCourseMinovexEntity>(UserCourseMinovexEntity.class, proxyState.c.r(columnInfo.microlessonsIndex), proxyState.e);
        return microlessons;
    }

    /**
     * When proxyState.b and f are both true and g does not name microlessons, a fresh list is
     * built in which each item that RealmObject.isManaged rejects is replaced by realm.a0(item),
     * while nulls and managed items are kept; that rebuild is skipped when value.i() is true. The
     * row's list is then rewritten below.
     */
    @Override
    public void realmSet$microlessons(RealmList<UserCourseMinovexEntity> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            } else if (proxyState.g.contains("microlessons")) {
                return;
            } else if (value != null && !value.i()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<UserCourseMinovexEntity> original = value;
                value = new RealmList<UserCourseMinovexEntity>();
                for (UserCourseMinovexEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a0(item));
                    }
                }
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.r(columnInfo.microlessonsIndex);
        // Example: a stored list of 3 and a value of 3 overwrites slots 0 to 2 in place; a value
        // of 2 or 4 clears the list and appends every element in order.
        if (value != null && value.size() == osList.d()) {
            // Equal sizes: overwrite each element in place.
            for (int i = 0; i < value.size(); i++) {
                UserCourseMinovexEntity linkedObject = value.get(i);
                proxyState.b(linkedObject);
                // Each element is cast to RealmObjectProxy to take its row key Z(), which is what
                // the list stores.
                osList.c(i, ((RealmObjectProxy) linkedObject).b().c.Z());
            }
        } else {
            OsList.nativeRemoveAll(osList.a);
            // A null value leaves the list emptied rather than untouched.
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                UserCourseMinovexEntity linkedObject = value.get(i);
                proxyState.b(linkedObject);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.Z());
            }
        }
    }

    @Override
    public RealmResults<UserCourseModuleEntity> realmGet$modules() {
        final BaseRealm realm = proxyState.e;
        realm.c();
        proxyState.c.H();
        if (modules == null) {
            modules = RealmResults.c(realm, proxyState.c, UserCourseModuleEntity.class, "lessons");
        }
        return modules;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sortNumber() {
        proxyState.e.c();
        return (int) proxyState.c.o(columnInfo.sortNumberIndex);
    }

    /**
     * No null path: the int is widened and written as is, following the same b and f branching as
     * realmSet$createdAt.
     */
    @Override
    public void realmSet$sortNumber(int value) {
        if (!proxyState.b) {
            proxyState.e.c();
            proxyState.c.s(columnInfo.sortNumberIndex, value);
            return;
        }
        if (!proxyState.f) {
            return;
        }
        final ru.i_2 row = proxyState.c;
        row.g().q(columnInfo.sortNumberIndex, (row.Z()), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.statusIndex);
    }

    /**
     * Same as the createdAt setter but for a string; null clears the column, so status, unlike
     * lessonId, may be absent.
     */
    @Override
    public void realmSet$status(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.statusIndex);
                return;
            }
            proxyState.c.f(columnInfo.statusIndex, value);
            return;
        }
        if (!proxyState.f) {
            return;
        }
        final ru.i_2 row = proxyState.c;
        if (value == null) {
            row.g().r(columnInfo.statusIndex, row.Z(), true);
            return;
        }
        row.g().s(columnInfo.statusIndex, row.Z(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.t(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.updatedAtIndex);
                return;
            }
            proxyState.c.T(columnInfo.updatedAtIndex, (java.util.Date) value);
            return;
        }
        if (!proxyState.f) {
            return;
        }
        final ru.i_2 row = proxyState.c;
        if (value == null) {
            row.g().r(columnInfo.updatedAtIndex, row.Z(), true);
            return;
        }
        row.g().n(columnInfo.updatedAtIndex, row.Z(), (java.util.Date) value, true);
    }

    /**
     * Returns a managed UserCourseLessonEntity for object. A non-frozen proxy whose Realm path
     * equals realm's is returned as is, and one whose Realm differs in field b throws. Otherwise
     * the cache is consulted; if update is true and a row with the same _id exists, a proxy on
     * that row is cached and update overwrites it, else copy creates a new row. Example:
     * update=true with an _id not in the table gives colKey -1, so canUpdate turns false and copy
     * runs.
     */
    public static UserCourseLessonEntity copyOrUpdate(Realm realm, UserCourseLessonEntityColumnInfo columnInfo, UserCourseLessonEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.b().e;
            if (otherRealm != null && otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm != null && otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // The cache is checked after the same-Realm shortcut, so an object already handled in this
        // call graph returns its earlier proxy and cycles stop here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserCourseLessonEntity) cachedRealmObject;
        }

        UserCourseLessonEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l.c(UserCourseLessonEntity.class);
            long pkColumnKey = columnInfo.idIndex;
            long colKey = table.b(pkColumnKey, object.realmGet$_id());
            if (colKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.k(colKey);
                    // The context is filled before the proxy is created because a() reads it; the
                    // finally block resets it even if construction throws.
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    context.d = false;
                    context.e = Collections.<String> emptyList();
                    realmObject = new io.realm.com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy();
                    // Cached before update runs, so children in microlessons that lead back to
                    // this object get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, columnInfo, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The update flag is only passed on to the minovex
     * children.
     */
    private static UserCourseLessonEntity copy(Realm realm,
        UserCourseLessonEntityColumnInfo columnInfo,
        UserCourseLessonEntity newObject,
        boolean update,
        Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserCourseLessonEntity) cachedRealmObject;
        }

        // All scalar values are collected in the builder first, and the row is created in one step
        // at builder.r().
        OsObjectBuilder builder = new OsObjectBuilder(realm.l.c(UserCourseLessonEntity.class), flags);

        // Add all non-"object reference" fields
        builder.c(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.l(columnInfo.idIndex, newObject.realmGet$_id());
        builder.o(columnInfo.lessonIdIndex, newObject.realmGet$lessonId());
        builder.e(columnInfo.sortNumberIndex, newObject.realmGet$sortNumber());
        builder.o(columnInfo.statusIndex, newObject.realmGet$status());
        builder.c(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow realmObjectTarget = builder.r();
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // Unlike copyOrUpdate, the column info handed to the proxy is looked up from realm again
        // rather than taken from the columnInfo parameter.
        ru.c_2 columnInfo1 = realm.l.a(UserCourseLessonEntity.class);
        context.a = realm;
        context.b = realmObjectTarget;
        context.c = columnInfo1;
        context.d = false;
        context.e = Collections.<String> emptyList();
        io.realm.com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy realmObjectCopy = new io.realm.com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy();
        // Reset right after construction, so the context holds this row only while the proxy is
        // being built.
        context.a();

        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<UserCourseMinovexEntity> microlessonsList = newObject.realmGet$microlessons();
        if (microlessonsList != null) {
            RealmList<UserCourseMinovexEntity> microlessonsRealmList = realmObjectCopy.realmGet$microlessons();
            // The new row's list is cleared before appending, so the result holds exactly the
            // source list's elements in order.
            microlessonsRealmList.clear();
            for (int i = 0; i < microlessonsList.size(); i++) {
                UserCourseMinovexEntity microlessonsItem = microlessonsList.get(i);
                UserCourseMinovexEntity cachemicrolessons = (UserCourseMinovexEntity) cache.get(microlessonsItem);
                if (cachemicrolessons != null) {
                    microlessonsRealmList.add(cachemicrolessons);
                } else {
                    // Items not yet in the cache go through the minovex proxy's copyOrUpdate with
                    // the caller's update flag.
                    microlessonsRealmList.add(com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.UserCourseMinovexEntityColumnInfo) realm.l.a(UserCourseMinovexEntity.class), microlessonsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into its table with native calls and returns the row key, without creating a
     * proxy. A non-frozen proxy from a Realm with the same path only has its row key returned.
     * Otherwise the row is found by _id or created with that key, and every column is then
     * overwritten, so inserting an existing _id updates that row. The cache maps each written
     * object to its row key for the recursive minovex inserts.
     */
    public static long insert(Realm realm,
        UserCourseLessonEntity object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null && proxy.b().e.c.c.equals(realm.c.c)) {
                return proxy.b().c.Z();
            }
        }
        Table table = realm.l.c(UserCourseLessonEntity.class);
        long tableNativePtr = table.a;
        UserCourseLessonEntityColumnInfo columnInfo = (UserCourseLessonEntityColumnInfo) realm.l.a(UserCourseLessonEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long rowIndex = -1L;
        // A null _id skips the lookup, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, primaryKeyValue.g());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached before the list is written, so a minovex that leads back to
        // this object reuses the key instead of inserting it again.
        cache.put(object, rowIndex);

        Date realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored from getTime(), milliseconds since the epoch; a Date of 1000 ms is
            // passed as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }

        String realmGet$lessonId = object.realmGet$lessonId();
        if (realmGet$lessonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonIdIndex, rowIndex, realmGet$lessonId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonIdIndex, rowIndex, false);
        }

        OsList microlessonsOsList = new OsList(table.k(rowIndex), columnInfo.microlessonsIndex);
        RealmList<UserCourseMinovexEntity> microlessonsList = object.realmGet$microlessons();
        // Same in-place versus clear-and-append rule as realmSet$microlessons; items already in
        // the cache reuse their row key, others are inserted first and their new key is linked.
        if (microlessonsList != null && microlessonsList.size() == microlessonsOsList.d()) {
            // Equal sizes: overwrite each element in place.
            int objectCount = microlessonsList.size();
            for (int i = 0; i < objectCount; i++) {
                UserCourseMinovexEntity microlessonsItem = microlessonsList.get(i);
                Long cacheItemIndexmicrolessons = cache.get(microlessonsItem);
                if (cacheItemIndexmicrolessons == null) {
                    cacheItemIndexmicrolessons = com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.insert(realm, microlessonsItem, cache);
                }
                microlessonsOsList.c(i, cacheItemIndexmicrolessons);
            }
        } else {
            OsList.nativeRemoveAll(microlessonsOsList.a);
            if (microlessonsList != null) {
                for (UserCourseMinovexEntity microlessonsItem : microlessonsList) {
                    Long cacheItemIndexmicrolessons = cache.get(microlessonsItem);
                    if (cacheItemIndexmicrolessons == null) {
                        cacheItemIndexmicrolessons = com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.insert(realm, microlessonsItem, cache);
                    }
                    OsList.nativeAddRow(microlessonsOsList.a, cacheItemIndexmicrolessons);
                }
            }
        }


        // sortNumber has no null branch; the int is widened to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortNumberIndex, rowIndex, object.realmGet$sortNumber(), false);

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
     * Builds an unmanaged UserCourseLessonEntity from a managed one, following microlessons down
     * to maxDepth, and returns null for a null object or when currentDepth exceeds maxDepth. The
     * cache records the depth at which each object was copied: a later visit at the same or
     * greater depth reuses that copy, while a visit at a smaller depth refills the same copy and
     * lowers the stored depth so deeper children get reached. Example: with maxDepth 0 the lesson
     * is copied with microlessons set to null; with maxDepth 1 its list holds children copied at
     * depth 1.
     */
    public static UserCourseLessonEntity createDetachedCopy(UserCourseLessonEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserCourseLessonEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserCourseLessonEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UserCourseLessonEntity) cachedObject.b;
            }
            unmanagedObject = (UserCourseLessonEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$lessonId(realmObject.realmGet$lessonId());

        // Deep copy of microlessons
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$microlessons(null);
        } else {
            RealmList<UserCourseMinovexEntity> managedmicrolessonsList = realmObject.realmGet$microlessons();
            RealmList<UserCourseMinovexEntity> unmanagedmicrolessonsList = new RealmList<UserCourseMinovexEntity>();
            // The unmanaged list is attached before it is filled, and each child is copied one
            // level deeper at nextDepth.
            unmanagedObject.realmSet$microlessons(unmanagedmicrolessonsList);
            int nextDepth = currentDepth + 1;
            int size = managedmicrolessonsList.size();
            for (int i = 0; i < size; i++) {
                UserCourseMinovexEntity item = com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.createDetachedCopy(managedmicrolessonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmicrolessonsList.add(item);
            }
        }

        unmanagedObject.realmSet$sortNumber(realmObject.realmGet$sortNumber());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());

        return unmanagedObject;
    }

    @SuppressWarnings("ReferenceEquality")
    private static UserCourseLessonEntity update(Realm realm, UserCourseLessonEntity realmObject, UserCourseLessonEntityColumnInfo columnInfo, UserCourseLessonEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l.c(UserCourseLessonEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.l(columnInfo.idIndex, newObject.realmGet$_id());
        builder.o(columnInfo.lessonIdIndex, newObject.realmGet$lessonId());

        RealmList<UserCourseMinovexEntity> microlessonsList = newObject.realmGet$microlessons();
        if (microlessonsList != null) {
            RealmList<UserCourseMinovexEntity> microlessonsRealmList = new RealmList<UserCourseMinovexEntity>();
            for (int i = 0; i < microlessonsList.size(); i++) {
                UserCourseMinovexEntity microlessonsItem = microlessonsList.get(i);
                UserCourseMinovexEntity cachemicrolessons = (UserCourseMinovexEntity) cache.get(microlessonsItem);
                if (cachemicrolessons != null) {
                    microlessonsRealmList.add(cachemicrolessons);
                } else {
                    microlessonsRealmList.add(com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.UserCourseMinovexEntityColumnInfo) realm.l.a(UserCourseMinovexEntity.class), microlessonsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.microlessonsIndex, microlessonsRealmList);
        } else {
            p1_2.a(builder, columnInfo.microlessonsIndex);
        }

        builder.e(columnInfo.sortNumberIndex, newObject.realmGet$sortNumber());
        builder.o(columnInfo.statusIndex, newObject.realmGet$status());
        builder.c(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());

        builder.t();
        return realmObject;
    }

    /**
     * copyOrUpdate, insert and createDetachedCopy read other objects' state through this method to
     * get their Realm and row key.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise lists each field in
     * braces, with microlessons shown only by size, for example
     * {microlessons:RealmList<UserCourseMinovexEntity>[3]}, and null dates or status printed as
     * null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserCourseLessonEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonId:");
        stringBuilder.append(realmGet$lessonId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{microlessons:");
        stringBuilder.append("RealmList<UserCourseMinovexEntity>[").append(realmGet$microlessons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortNumber:");
        stringBuilder.append(realmGet$sortNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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
        io.realm.com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy aUserCourseLessonEntity = (io.realm.com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy)o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aUserCourseLessonEntity.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) { return false; }

        String tableName = proxyState.c.g().i();
        String otherTableName = aUserCourseLessonEntity.proxyState.c.g().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.Z() != aUserCourseLessonEntity.proxyState.c.Z()) return false;

        return true;
    }
}
