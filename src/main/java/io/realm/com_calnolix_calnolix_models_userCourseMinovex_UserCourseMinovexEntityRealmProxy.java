/*
 * Maps a UserCourseMinovexEntity onto a stored table row: the nested column-info class resolves
 * seven column indices once, and the proxy's getters and setters read and write the row through
 * those indices. Static helpers move data across the managed boundary: createOrUpdate picks either
 * update on an existing row or copy into a new one, insertOrUpdate writes straight to the table,
 * and createDetachedCopy builds a plain object back from a managed one. Proxies get their realm,
 * row and column info only from the shared BaseRealm.objectContext, so callers fill that context
 * before constructing one and then call objectContext.a(). The tasks list is written by recursing
 * into the task proxy's helpers, with identity caches so each source object is handled once.
 */
package io.realm;

import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity;
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity;
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity;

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

import ru.c_2;
import ru.i_2;

public class com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy extends UserCourseMinovexEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index for each persisted field; the proxies and the static helpers look up
     * every field through these numbers instead of by name.
     */
    public static final class UserCourseMinovexEntityColumnInfo extends c_2 {
        public long createdAtIndex;
        public long idIndex;
        public long minovexIdIndex;
        public long sortNumberIndex;
        public long statusIndex;
        public long tasksIndex;
        public long updatedAtIndex;

        public UserCourseMinovexEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed here matches the seven index fields below, one per persisted column.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserCourseMinovexEntity");
            this.createdAtIndex = this.b("createdAt", "createdAt", objectSchemaInfo);
            this.idIndex = this.b("_id", "_id", objectSchemaInfo);
            this.minovexIdIndex = this.b("minovexId", "minovexId", objectSchemaInfo);
            this.sortNumberIndex = this.b("sortNumber", "sortNumber", objectSchemaInfo);
            this.statusIndex = this.b("status", "status", objectSchemaInfo);
            this.tasksIndex = this.b("tasks", "tasks", objectSchemaInfo);
            this.updatedAtIndex = this.b("updatedAt", "updatedAt", objectSchemaInfo);
            // Registers lessons as a computed link from UserCourseLessonEntity's microlessons
            // field; realmGet$lessons and the schema builder use the same three names, so a rename
            // must be applied in all three places.
            this.a(schemaInfo, "lessons", "UserCourseLessonEntity", "microlessons");
        }

        /**
         * Copies every index field from src to dst, so a column added in the constructor must also
         * be copied here or dst keeps a stale index.
         */
        @Override
        public final void c(c_2 src, c_2 dst) {
            final UserCourseMinovexEntityColumnInfo src_cast = (UserCourseMinovexEntityColumnInfo) src;
            final UserCourseMinovexEntityColumnInfo dst_cast = (UserCourseMinovexEntityColumnInfo) dst;
            dst_cast.createdAtIndex = src_cast.createdAtIndex;
            dst_cast.idIndex = src_cast.idIndex;
            dst_cast.minovexIdIndex = src_cast.minovexIdIndex;
            dst_cast.sortNumberIndex = src_cast.sortNumberIndex;
            dst_cast.statusIndex = src_cast.statusIndex;
            dst_cast.tasksIndex = src_cast.tasksIndex;
            dst_cast.updatedAtIndex = src_cast.updatedAtIndex;
        }
    }

    /**
     * Built once when the class loads, from the static builder method below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the shared context; the getters and setters all
     * index the row through it.
     */
    public UserCourseMinovexEntityColumnInfo columnInfo;
    public ProxyState<UserCourseMinovexEntity> proxyState;
    /**
     * Caches the wrapper that realmGet$tasks creates, so repeated calls return the same list
     * instance.
     */
    public RealmList<UserCourseTaskEntity> tasksRealmList;
    /**
     * Created on the first realmGet$lessons call and then reused.
     */
    public RealmResults<UserCourseLessonEntity> lessonsBacklinks;

    public com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy() {
        proxyState.d();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection a one-time step; later calls cannot swap the row or
        // realm of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Fields a to e of the shared context become the realm, row, column info, default-value
        // flag and excluded field names, so a caller must fill all five before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UserCourseMinovexEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<UserCourseMinovexEntity>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public ObjectId realmGet$_id() {
        // Each column getter calls proxyState.realm.c() before it reads the row.
        proxyState.realm.c();
        return (ObjectId) proxyState.row.k(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.realm.c();
        // A true result from row.u on this column yields null rather than a Date, which keeps
        // createdAt nullable as the schema declares.
        if (proxyState.row.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.t(columnInfo.createdAtIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmResults<UserCourseLessonEntity> realmGet$lessons() {
        BaseRealm realm = proxyState.realm;
        realm.c();
        // The backlink results are built once and kept in lessonsBacklinks; later calls skip
        // creation but still run realm.c() and row.H().
        proxyState.row.H();
        if (lessonsBacklinks == null) {
            lessonsBacklinks = RealmResults.c(realm, proxyState.row, UserCourseLessonEntity.class, "microlessons");
        }
        return lessonsBacklinks;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$minovexId() {
        proxyState.realm.c();
        return (java.lang.String) proxyState.row.P(columnInfo.minovexIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sortNumber() {
        proxyState.realm.c();
        return (int) proxyState.row.o(columnInfo.sortNumberIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.realm.c();
        return (java.lang.String) proxyState.row.P(columnInfo.statusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<UserCourseTaskEntity> realmGet$tasks() {
        proxyState.realm.c();
        // The first call wraps the row's OsList in a RealmList and caches it; every later call
        // returns that same object.
        if (tasksRealmList != null) {
            return tasksRealmList;
        } else {
            OsList osList = proxyState.row.r(columnInfo.tasksIndex);
            tasksRealmList = new RealmList<UserCourseTaskEntity>(UserCourseTaskEntity.class, osList, proxyState.realm);
            return tasksRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.realm.c();
        if (proxyState.row.u(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.t(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$_id(ObjectId value) {
        // While the object is being built the new value is dropped without effect, because the
        // primary key is already fixed when the row is created.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.c();
        // Outside construction this always throws, so _id can never change on a managed object.
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$createdAt(Date value) {
        // During construction nothing is written unless acceptDefaultValue is set; otherwise the
        // value goes through the row's table with the current row key.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final i_2 row = proxyState.row;
            if (value == null) {
                row.g().r(columnInfo.createdAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.createdAtIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        // Null clears the column through row.F; any other Date is stored with row.T.
        if (value == null) {
            proxyState.row.F(columnInfo.createdAtIndex);
            return;
        }
        proxyState.row.T(columnInfo.createdAtIndex, value);
    }

    @Override
    public void realmSet$minovexId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final i_2 row = proxyState.row;
            // minovexId must not be null on either path, during construction or after it.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minovexId' to null.");
            }
            // Unlike status, no null path exists here; a null value has already thrown before this
            // write.
            row.g().s(columnInfo.minovexIdIndex, row.Z(), value, true);
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'minovexId' to null.");
        }
        proxyState.row.f(columnInfo.minovexIdIndex, value);
    }

    @Override
    public void realmSet$sortNumber(int value) {
        // Being an int, sortNumber has no null case; during construction it is widened to long
        // before it is written.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final i_2 row = proxyState.row;
            row.g().q(columnInfo.sortNumberIndex, row.Z(), (long) value, true);
            return;
        }
        proxyState.realm.c();
        proxyState.row.s(columnInfo.sortNumberIndex, value);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final i_2 row = proxyState.row;
            // A null status is written as null on the row, matching the nullable STRING column in
            // the schema.
            if (value == null) {
                row.g().r(columnInfo.statusIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.statusIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.F(columnInfo.statusIndex);
            return;
        }
        proxyState.row.f(columnInfo.statusIndex, value);
    }

    @Override
    public void realmSet$tasks(RealmList<UserCourseTaskEntity> value) {
        // Unlike the scalar setters, the construction branch does not return after preparing the
        // list; control falls through to the common write below.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Excluded field names from the context make the setter skip tasks entirely during
            // construction.
            if (proxyState.excludeFields.contains("tasks")) {
                return;
            }
            // When value.i() is false, a new list replaces value so the caller's list is left as
            // it was.
            if (value != null && !value.i()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<UserCourseTaskEntity> original = value;
                value = new RealmList<UserCourseTaskEntity>();
                for (UserCourseTaskEntity item : original) {
                    // Null items and items already managed are kept as they are; every other item
                    // is replaced by the result of realm.a0(item) before linking.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a0(item));
                    }
                }
            }
        }

        // From here both paths share one write, so the same list logic runs whether or not the
        // object is under construction.
        proxyState.realm.c();
        OsList osList = proxyState.row.r(columnInfo.tasksIndex);
        // Example: stored list of 3 and a new list of 3 means positions 0 to 2 are overwritten in
        // place; a new list of 2 goes to the other branch instead.
        if (value != null && value.size() == osList.d()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCourseTaskEntity linkedObject = value.get(i);
                // proxyState.b is called on each element before its row key is read, so only
                // objects that pass it reach the stored list.
                proxyState.b(linkedObject);
                osList.c(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.Z());
            }
        } else {
            // Lengths differ, or value is null: all links are removed first, so a null value
            // leaves an empty stored list.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserCourseTaskEntity linkedObject = value.get(i);
                proxyState.b(linkedObject);
                long linkedKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.Z();
                OsList.nativeAddRow(osList.a, linkedKey);
            }
        }
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final i_2 row = proxyState.row;
            if (value == null) {
                row.g().r(columnInfo.updatedAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.updatedAtIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.realm.c();
        if (value == null) {
            proxyState.row.F(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.row.T(columnInfo.updatedAtIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 7 and 1 match the seven property calls (six c calls and one b call) and the
        // single a call below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserCourseMinovexEntity", false, 7, 1);
        // The nullability here has to agree with the setters: createdAt, status and updatedAt
        // accept null, while _id, minovexId and sortNumber do not.
        builder.c("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.c("", "minovexId", RealmFieldType.STRING, false, true, true);
        builder.c("", "sortNumber", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "status", RealmFieldType.STRING, false, false, false);
        builder.b("", "tasks", RealmFieldType.LIST, "UserCourseTaskEntity");
        builder.c("", "updatedAt", RealmFieldType.DATE, false, false, false);

        builder.a("lessons", "UserCourseLessonEntity", "microlessons");
        return builder.e();
    }

    /**
     * Returns the object unchanged if it is already live in this same realm, else a cached copy,
     * else the result of update on the row with the same _id when update is true, or of copy
     * otherwise.
     */
    public static UserCourseMinovexEntity createOrUpdate(Realm realm, UserCourseMinovexEntityColumnInfo columnInfo, UserCourseMinovexEntity object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied or updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm != null) {
                // A differing b on the two realms throws before anything is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal c.c strings on both realms mean the object already belongs here, so no
                // copy is made.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects already processed in this call tree to their managed
        // proxy, so repeated or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserCourseMinovexEntity) cachedRealmObject;
        }

        UserCourseMinovexEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l.c(UserCourseMinovexEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            ObjectId value = object.realmGet$_id();
            long rowIndex = table.b(pkColumnIndex, value);
            // A search result of -1 means no row holds this _id, so the code falls back to copy
            // and creates one.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a = realm;
                    // The context is filled with the found row before the proxy is constructed,
                    // because construction takes its state only from that context.
                    objectContext.b = table.k(rowIndex);
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    realmObject = new com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy();
                    // Caching before update runs lets nested tasks that point back to this object
                    // find the proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Inside finally, objectContext.a() runs even if construction throws, so the
                    // next proxy built on this thread never sees this row.
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from newObject's plain fields first, then wraps it in a proxy, and only
     * then fills the tasks list.
     */
    static UserCourseMinovexEntity copy(Realm realm, UserCourseMinovexEntityColumnInfo columnInfo, UserCourseMinovexEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this source object was already copied earlier in the same call tree.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserCourseMinovexEntity) cachedRealmObject;
        }

        Table table = realm.l.c(UserCourseMinovexEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.l(columnInfo.idIndex, newObject.realmGet$_id());
        builder.o(columnInfo.minovexIdIndex, newObject.realmGet$minovexId());
        builder.e(columnInfo.sortNumberIndex, newObject.realmGet$sortNumber());
        builder.o(columnInfo.statusIndex, newObject.realmGet$status());
        builder.c(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());

        // All scalar columns, including _id, are staged in the builder before builder.r() produces
        // the row, so the row never exists with only some of them set.
        UncheckedRow row = builder.r();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.a = realm;
        objectContext.b = row;
        // Unlike createOrUpdate, the column info comes from the realm's own lookup, not from the
        // columnInfo argument.
        objectContext.c = realm.l.a(UserCourseMinovexEntity.class);
        objectContext.d = false;
        objectContext.e = Collections.emptyList();
        com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy managedCopy = new com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy();
        objectContext.a();
        // The proxy is cached before the task items are handled, so a task that refers back to
        // this object resolves to this copy.
        cache.put(newObject, managedCopy);

        // Add the "object reference" fields, i.e. the tasks list
        RealmList<UserCourseTaskEntity> tasksList = newObject.realmGet$tasks();
        // A null source list leaves the new row's list as created; a non-null list is cleared and
        // then refilled in source order.
        if (tasksList != null) {
            RealmList<UserCourseTaskEntity> tasksManagedList = managedCopy.realmGet$tasks();
            tasksManagedList.clear();
            for (int i = 0; i < tasksList.size(); i++) {
                UserCourseTaskEntity tasksItem = tasksList.get(i);
                UserCourseTaskEntity cachetasks = (UserCourseTaskEntity) cache.get(tasksItem);
                if (cachetasks != null) {
                    tasksManagedList.add(cachetasks);
                } else {
                    // Each uncached task goes through the task proxy's createOrUpdate with the
                    // same update flag, so tasks follow the same insert-or-overwrite choice as
                    // their parent.
                    tasksManagedList.add(com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.createOrUpdate(realm, (com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.UserCourseTaskEntityColumnInfo) realm.l.a(UserCourseTaskEntity.class), tasksItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Returns a plain UserCourseMinovexEntity with the same field values, following tasks at most
     * maxDepth - currentDepth levels down; example: depth 0 with maxDepth 1 copies the tasks list,
     * while depth 1 with maxDepth 1 sets tasks to null.
     */
    public static UserCourseMinovexEntity createDetachedCopy(UserCourseMinovexEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null rather than an object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserCourseMinovexEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserCourseMinovexEntity();
            // The new object is cached with its depth before any field is copied, so a cycle
            // through tasks returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 1 and reached again at depth 2, the cached copy is returned
            // as it is; reached at depth 0, it is refilled so deeper levels get copied.
            if (currentDepth >= cachedObject.a) {
                return (UserCourseMinovexEntity) cachedObject.b;
            } else {
                unmanagedObject = (UserCourseMinovexEntity) cachedObject.b;
                // Lowering the recorded depth stops a later, deeper visit from refilling the
                // object with fewer levels.
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$minovexId(realmObject.realmGet$minovexId());
        unmanagedObject.realmSet$sortNumber(realmObject.realmGet$sortNumber());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        {  // tasks
            // At the depth limit the list is set to null rather than empty, so the detached object
            // has no tasks list at all.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$tasks(null);
            } else {
                RealmList<UserCourseTaskEntity> managedlistValue = realmObject.realmGet$tasks();
                RealmList<UserCourseTaskEntity> listValue = new RealmList<UserCourseTaskEntity>();
                // The empty list is set on the object before it is filled; items are added to that
                // same list object.
                unmanagedObject.realmSet$tasks(listValue);
                int nextDepth = currentDepth + 1;
                int size = managedlistValue.size();
                for (int i = 0; i < size; i++) {
                    UserCourseTaskEntity item = com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                    listValue.add(item);
                }
            }
        }
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        return unmanagedObject;
    }

    /**
     * Writes the object's values straight to the table and returns the row key; an existing row
     * with the same _id is overwritten, and no proxy is created.
     */
    public static long insertOrUpdate(Realm realm, UserCourseMinovexEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // For a live proxy in this realm with equal c.c strings, nothing is written and its
            // row key, taken from row.Z(), is returned.
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().row.Z();
            }
        }
        Table table = realm.l.c(UserCourseMinovexEntity.class);
        long tableNativePtr = table.a;
        UserCourseMinovexEntityColumnInfo columnInfo = (UserCourseMinovexEntityColumnInfo) realm.l.a(UserCourseMinovexEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long objKey = -1L;
        // With a null _id no search is made, objKey stays -1, and a row is created with a null
        // primary key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, primaryKeyValue.g());
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before the tasks are written, so a task that leads back here finds the
        // key and does not recurse.
        cache.put(object, objKey);

        Date createdAtValue = object.realmGet$createdAt();
        if (createdAtValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, objKey, createdAtValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, objKey, false);
        }
        String minovexIdValue = object.realmGet$minovexId();
        if (minovexIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minovexIdIndex, objKey, minovexIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minovexIdIndex, objKey, false);
        }
        // sortNumber is an int and has no null branch; it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortNumberIndex, objKey, object.realmGet$sortNumber(), false);
        String statusValue = object.realmGet$status();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, objKey, statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, objKey, false);
        }

        // The OsList is opened on the row that was just found or created, so list edits apply to
        // objKey.
        OsList tasksOsList = new OsList(table.k(objKey), columnInfo.tasksIndex);
        RealmList<UserCourseTaskEntity> tasksList = object.realmGet$tasks();
        // Same rule as realmSet$tasks: equal lengths overwrite by position, other lengths clear
        // and append, and a null list leaves the stored list empty.
        if (tasksList != null && tasksList.size() == tasksOsList.d()) {
            // For lists of equal lengths, each element is set directly
            int objectCount = tasksList.size();
            for (int i = 0; i < objectCount; i++) {
                UserCourseTaskEntity tasksItem = tasksList.get(i);
                Long cacheItemIndex = cache.get(tasksItem);
                if (cacheItemIndex == null) {
                    // Uncached tasks are written first through the task proxy's insertOrUpdate,
                    // which supplies the key that gets linked.
                    cacheItemIndex = com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                }
                tasksOsList.c(i, cacheItemIndex);
            }
        } else {
            OsList.nativeRemoveAll(tasksOsList.a);
            if (tasksList != null) {
                for (UserCourseTaskEntity tasksItem : tasksList) {
                    Long cacheItemIndex = cache.get(tasksItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                    }
                    long tasksKey = cacheItemIndex;
                    OsList.nativeAddRow(tasksOsList.a, tasksKey);
                }
            }
        }

        Date updatedAtValue = object.realmGet$updatedAt();
        if (updatedAtValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, objKey, updatedAtValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Overwrites every column of the existing row from newObject, tasks included, and returns the
     * same proxy it was given.
     */
    static UserCourseMinovexEntity update(Realm realm, UserCourseMinovexEntityColumnInfo columnInfo, UserCourseMinovexEntity realmObject, UserCourseMinovexEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l.c(UserCourseMinovexEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.l(columnInfo.idIndex, newObject.realmGet$_id());
        builder.o(columnInfo.minovexIdIndex, newObject.realmGet$minovexId());
        builder.e(columnInfo.sortNumberIndex, newObject.realmGet$sortNumber());
        builder.o(columnInfo.statusIndex, newObject.realmGet$status());

        // Add all "object reference" fields, i.e. the tasks list
        RealmList<UserCourseTaskEntity> tasksList = newObject.realmGet$tasks();
        // Each task is resolved to a managed object before the list is staged, so the builder only
        // gets managed items.
        if (tasksList != null) {
            RealmList<UserCourseTaskEntity> tasksManagedCopy = new RealmList<UserCourseTaskEntity>();
            for (int i = 0; i < tasksList.size(); i++) {
                UserCourseTaskEntity tasksItem = tasksList.get(i);
                UserCourseTaskEntity cachetasks = (UserCourseTaskEntity) cache.get(tasksItem);
                if (cachetasks != null) {
                    tasksManagedCopy.add(cachetasks);
                } else {
                    // Nested tasks are always passed update as true here, whatever flag the outer
                    // call had.
                    tasksManagedCopy.add(com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.createOrUpdate(realm, (com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.UserCourseTaskEntityColumnInfo) realm.l.a(UserCourseTaskEntity.class), tasksItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.tasksIndex, tasksManagedCopy);
        } else {
            // A null tasks list is staged as an empty list, so updating with null clears the
            // stored links.
            builder.m(columnInfo.tasksIndex, new RealmList<UserCourseTaskEntity>());
        }
        builder.c(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());

        // builder.t() runs once all seven columns are staged; copy calls builder.r() at the same
        // point.
        builder.t();

        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints only "Invalid object", and none of its
        // getters are called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserCourseMinovexEntity = proxy[");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minovexId:");
        stringBuilder.append(realmGet$minovexId());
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
        stringBuilder.append("{tasks:");
        // The tasks list is shown by size only, for example RealmList<UserCourseTaskEntity>[3],
        // not by its items.
        stringBuilder.append("RealmList<UserCourseTaskEntity>[").append(realmGet$tasks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact same class means a plain UserCourseMinovexEntity never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy aUserCourseMinovexEntity = (com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aUserCourseMinovexEntity.proxyState.realm;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Two proxies are equal only when the realm string, the m() result, the version, the table
        // name and the row key all match.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.m() != otherRealm.m()) return false;
        // Proxies read at different versions compare unequal even if they point at the same row.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.row.g().i();
        String otherTableName = aUserCourseMinovexEntity.proxyState.row.g().i();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Row keys come from row.Z(), the value insertOrUpdate also returns as the object key.
        if (proxyState.row.Z() != aUserCourseMinovexEntity.proxyState.row.Z()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only values that equals also compares, so equal proxies always get equal
        // hashes.
        BaseRealm realm = proxyState.realm;
        String realmName = realm.c.c;
        String tableName = proxyState.row.g().i();
        long rowIndex = proxyState.row.Z();

        // Starts at 17 and multiplies by 31 before each part; a null name or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits of the key are XORed together before the cast; example: key 5
        // has zero high bits, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
