/*
 * Maps UserCourseTaskEntity onto a Realm table through a static schema description, a holder for
 * column indexes, and a proxy subclass whose getters and setters read and write cells of an
 * UncheckedRow instead of Java fields. Every accessor goes through proxyState, which a() fills
 * from the context object returned by BaseRealm.k.get(); copyOrUpdate sets that context's fields
 * just before constructing a proxy. copyOrUpdate and insert move an unmanaged object into a Realm,
 * either as a managed proxy or by writing cells and returning the row index. createDetachedCopy
 * copies field values back into a plain UserCourseTaskEntity. equals and hashCode identify a proxy
 * by Realm path, table name and row index, not by field values.
 */
package io.realm;

import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity;
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity;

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
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

import ru.c_2;
import ru.i_2;

public class com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy extends UserCourseTaskEntity
    implements RealmObjectProxy {

  /**
   * Holds one long index per stored field, each found by calling b with the field name and the
   * UserCourseTaskEntity object schema, so accessors address cells by index rather than by name.
   */
  public static final class UserCourseTaskEntityColumnInfo extends c_2 {
    public long createdAtIndex;
    public long _idIndex;
    public long taskIdIndex;
    public long sortNumberIndex;
    public long statusIndex;
    public long updatedAtIndex;

    public UserCourseTaskEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // Six persisted columns. microlessons is not counted because it is computed from
      // UserCourseMinovexEntity.tasks rather than stored.
      super(6, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserCourseTaskEntity");
      this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
      this._idIndex = b("_id", "_id", objectSchemaInfo);
      this.taskIdIndex = b("taskId", "taskId", objectSchemaInfo);
      this.sortNumberIndex = b("sortNumber", "sortNumber", objectSchemaInfo);
      this.statusIndex = b("status", "status", objectSchemaInfo);
      this.updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
      // No index field is kept for microlessons; realmGet$microlessons reaches it through the
      // field name "tasks" instead.
      a(schemaInfo, "microlessons", "UserCourseMinovexEntity", "tasks");
    }

    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
      final UserCourseTaskEntityColumnInfo src = (UserCourseTaskEntityColumnInfo) rawSrc;
      final UserCourseTaskEntityColumnInfo dst = (UserCourseTaskEntityColumnInfo) rawDst;
      dst.createdAtIndex = src.createdAtIndex;
      dst._idIndex = src._idIndex;
      dst.taskIdIndex = src.taskIdIndex;
      dst.sortNumberIndex = src.sortNumberIndex;
      dst.statusIndex = src.statusIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
    }
  }

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The counts 6 and 1 match the six c calls and the single a call below, so adding or removing
    // a field means changing them as well.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserCourseTaskEntity", false, 6, 1);
    builder.c("", "createdAt", RealmFieldType.DATE, false, false, false);
    builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
    builder.c("", "taskId", RealmFieldType.STRING, false, true, true);
    builder.c("", "sortNumber", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "status", RealmFieldType.STRING, false, false, false);
    builder.c("", "updatedAt", RealmFieldType.DATE, false, false, false);
    // microlessons is a computed backlink from the tasks field of UserCourseMinovexEntity.
    builder.a("microlessons", "UserCourseMinovexEntity", "tasks");
    expectedObjectSchemaInfo = builder.e();
  }

  /**
   * Set only in a(), from the context's c field, and read by every accessor to find its column.
   */
  public UserCourseTaskEntityColumnInfo columnInfo;
  public ProxyState<UserCourseTaskEntity> proxyState;
  /**
   * Built on the first realmGet$microlessons call and returned unchanged on every later call.
   */
  public RealmResults<UserCourseMinovexEntity> microlessonsRealmList;

  public com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy() {
    proxyState.d();
  }

  @Override
  public void a() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
    this.columnInfo = (UserCourseTaskEntityColumnInfo) context.c;
    proxyState = new ProxyState<>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> b() {
    return proxyState;
  }

  @Override
  public Date realmGet$createdAt() {
    proxyState.e.c();
    if (proxyState.c.u(columnInfo.createdAtIndex)) {
      return null;
    }
    return proxyState.c.t(columnInfo.createdAtIndex);
  }

  @Override
  public void realmSet$createdAt(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      i_2 row = proxyState.c;
      if (value == null) {
        row.g().r(columnInfo.createdAtIndex, row.Z(), true);
      } else {
        row.g().n(columnInfo.createdAtIndex, row.Z(), value, true);
      }
      return;
    }

    proxyState.e.c();
    if (value == null) {
      proxyState.c.F(columnInfo.createdAtIndex);
      return;
    }
    proxyState.c.T(columnInfo.createdAtIndex, value);
  }

  @Override
  public ObjectId realmGet$_id() {
    proxyState.e.c();
    return proxyState.c.k(columnInfo._idIndex);
  }

  @Override
  public void realmSet$_id(ObjectId value) {
    if (proxyState.b) {
      // default value of the primary key is always ignored.
    } else {
      proxyState.e.c();
      throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$taskId() {
    proxyState.e.c();
    return proxyState.c.P(columnInfo.taskIdIndex);
  }

  @Override
  public void realmSet$taskId(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      i_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'taskId' to null.");
      }
      row.g().s(columnInfo.taskIdIndex, row.Z(), value, true);
      return;
    }

    proxyState.e.c();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'taskId' to null.");
    }
    proxyState.c.f(columnInfo.taskIdIndex, value);
  }

  @Override
  public int realmGet$sortNumber() {
    proxyState.e.c();
    return (int) proxyState.c.o(columnInfo.sortNumberIndex);
  }

  @Override
  public void realmSet$sortNumber(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      i_2 row = proxyState.c;
      row.g().q(columnInfo.sortNumberIndex, row.Z(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.s(columnInfo.sortNumberIndex, value);
  }

  @Override
  public String realmGet$status() {
    proxyState.e.c();
    return proxyState.c.P(columnInfo.statusIndex);
  }

  @Override
  public void realmSet$status(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      i_2 row = proxyState.c;
      if (value == null) {
        row.g().r(columnInfo.statusIndex, row.Z(), true);
      } else {
        row.g().s(columnInfo.statusIndex, row.Z(), value, true);
      }
      return;
    }

    proxyState.e.c();
    if (value == null) {
      proxyState.c.F(columnInfo.statusIndex);
      return;
    }
    proxyState.c.f(columnInfo.statusIndex, value);
  }

  @Override
  public Date realmGet$updatedAt() {
    proxyState.e.c();
    if (proxyState.c.u(columnInfo.updatedAtIndex)) {
      return null;
    }
    return proxyState.c.t(columnInfo.updatedAtIndex);
  }

  @Override
  public void realmSet$updatedAt(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      i_2 row = proxyState.c;
      if (value == null) {
        row.g().r(columnInfo.updatedAtIndex, row.Z(), true);
      } else {
        row.g().n(columnInfo.updatedAtIndex, row.Z(), value, true);
      }
      return;
    }

    proxyState.e.c();
    if (value == null) {
      proxyState.c.F(columnInfo.updatedAtIndex);
      return;
    }
    proxyState.c.T(columnInfo.updatedAtIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public RealmResults<UserCourseMinovexEntity> realmGet$microlessons() {
    BaseRealm realm = proxyState.e;
    realm.c();
    proxyState.c.H();
    // use the cached value if available
    if (microlessonsRealmList == null) {
      microlessonsRealmList = RealmResults.c(realm, proxyState.c, UserCourseMinovexEntity.class, "tasks");
    }
    return microlessonsRealmList;
  }

  /**
   * Returns the object unchanged if it is an unfrozen proxy on a Realm with the same path.
   * Otherwise, with update true, it looks the object up by _id: for example, if the lookup gives
   * -1L, canUpdate becomes false and a new row is built with r(). If a row is found, it is wrapped
   * in a proxy and all six columns are overwritten with t().
   */
  public static UserCourseTaskEntity copyOrUpdate(Realm realm,
      UserCourseTaskEntityColumnInfo columnInfo, UserCourseTaskEntity object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
        // The b values are compared before the paths, so on a mismatch the method throws even when
        // the two paths are equal.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        // Paths are compared with equals. A match returns the same instance without copying and
        // without adding it to the cache.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
    // The cache is keyed by the source object, so one source met twice in a copy maps to a single
    // managed proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserCourseTaskEntity) cachedRealmObject;
    }

    UserCourseTaskEntity realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.l.c(UserCourseTaskEntity.class);
      long pkColumnIndex = columnInfo._idIndex;
      ObjectId value = object.realmGet$_id();
      // A result of -1L means no row has this _id, and the code falls back to building a new row.
      long rowIndex = table.b(pkColumnIndex, value);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The finally block makes context.a() run even when constructing the proxy or putting it
        // in the cache throws.
        try {
          UncheckedRow row = table.k(rowIndex);
          // These five context fields are what a() on the new proxy copies into its ProxyState and
          // columnInfo.
          context.a = realm;
          context.b = row;
          context.c = columnInfo;
          context.d = false;
          context.e = Collections.emptyList();
          realmObject = new com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.a();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.l.c(UserCourseTaskEntity.class);
      // Writes all six fields, _id included, which holds the same value that found the row. The
      // proxy already cached above is what gets returned.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
      builder.l(columnInfo._idIndex, object.realmGet$_id());
      builder.o(columnInfo.taskIdIndex, object.realmGet$taskId());
      builder.e(columnInfo.sortNumberIndex, object.realmGet$sortNumber());
      builder.o(columnInfo.statusIndex, object.realmGet$status());
      builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
      builder.t();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (UserCourseTaskEntity) cachedObject;
      } else {
        Table table = realm.l.c(UserCourseTaskEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
        builder.l(columnInfo._idIndex, object.realmGet$_id());
        builder.o(columnInfo.taskIdIndex, object.realmGet$taskId());
        builder.e(columnInfo.sortNumberIndex, object.realmGet$sortNumber());
        builder.o(columnInfo.statusIndex, object.realmGet$status());
        builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
        // Before the proxy is built, the context takes the column info that realm.l.a returns, not
        // the columnInfo parameter.
        UncheckedRow row = builder.r();
        final BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        c_2 schemaColumnInfo = realm.l.a(UserCourseTaskEntity.class);
        // default values are rejected while the new proxy is created
        newContext.a = realm;
        newContext.b = row;
        newContext.c = schemaColumnInfo;
        newContext.d = false;
        newContext.e = Collections.emptyList();
        realmObject = new com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy();
        newContext.a();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  /**
   * If the object is already a proxy on a Realm with the same path, this returns its row index
   * without writing anything. Otherwise it finds or creates the row by _id, records the row index
   * in the cache, and overwrites every other column.
   */
  public static long insert(Realm realm, UserCourseTaskEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null && proxy.b().e.c.c.equals(realm.c.c)) {
        return proxy.b().c.Z();
      }
    }
    Table table = realm.l.c(UserCourseTaskEntity.class);
    long tableNativePtr = table.a;
    UserCourseTaskEntityColumnInfo columnInfo = (UserCourseTaskEntityColumnInfo) realm.l.a(UserCourseTaskEntity.class);
    long pkColumnIndex = columnInfo._idIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = object.realmGet$_id();
    // A null _id skips the lookup, so rowIndex stays -1L and a row is created with a null key.
    if ((primaryKeyValue) != null) {
      rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, ((ObjectId) primaryKeyValue).g());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Date realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      // The Date is stored by its getTime() value, which is milliseconds since the epoch;
      // updatedAt is written the same way below.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
    }
    String realmGet$taskId = object.realmGet$taskId();
    if (realmGet$taskId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.taskIdIndex, rowIndex, realmGet$taskId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.taskIdIndex, rowIndex, false);
    }
    // sortNumber is written on every call because a primitive int has no null case.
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
   * Returns null for a null object or once currentDepth exceeds maxDepth. The cache keeps the
   * depth at which each object was first copied: an object first met at depth 2 and then at depth
   * 1 is copied again and its entry becomes 1, and a later meeting at depth 3 returns the cached
   * copy. Only the six stored fields are copied.
   */
  public static UserCourseTaskEntity createDetachedCopy(UserCourseTaskEntity realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheEntry<RealmModel> cachedEntry = cache.get(realmObject);
    UserCourseTaskEntity unmanagedObject;
    if (cachedEntry == null) {
      unmanagedObject = new UserCourseTaskEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheEntry<>(currentDepth, (RealmModel) unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedEntry.a) {
        return (UserCourseTaskEntity) cachedEntry.b;
      }
      unmanagedObject = (UserCourseTaskEntity) cachedEntry.b;
      cachedEntry.a = currentDepth;
    }
    // This cast requires realmObject to be a proxy; an unmanaged UserCourseTaskEntity would throw
    // ClassCastException here.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    unmanagedObject.realmSet$taskId(realmObject.realmGet$taskId());
    unmanagedObject.realmSet$sortNumber(realmObject.realmGet$sortNumber());
    unmanagedObject.realmSet$status(realmObject.realmGet$status());
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object returns "Invalid object" before any getter runs. Each nullable field is
    // then read twice, once for the null test and once to append it, and null prints as "null",
    // giving for example {createdAt:null},{_id:...}.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserCourseTaskEntity = proxy[");
    stringBuilder.append("{createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{taskId:");
    stringBuilder.append(realmGet$taskId());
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
    // Mixes the Realm path, table name and row index with the factors 17 and 31. The long row
    // index is reduced to an int by XOR-ing its high and low halves, so row 5 adds 5. These are
    // three of the values equals compares, so equal proxies hash alike.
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

    com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy aUserCourseTaskEntity = (com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy)o;

    BaseRealm otherRealm = aUserCourseTaskEntity.proxyState.e;
    BaseRealm thisRealm = proxyState.e;
    String thisPath = thisRealm.c.c;
    String otherPath = otherRealm.c.c;
    if (thisPath != null ? !thisPath.equals(otherPath) : otherPath != null) return false;
    if (thisRealm.m() != otherRealm.m()) return false;
    // Two proxies for the same row read at different version IDs are unequal, even though their
    // hashCode values match.
    if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.g().i();
    String otherTableName = aUserCourseTaskEntity.proxyState.c.g().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.Z() != aUserCourseTaskEntity.proxyState.c.Z()) return false;

    return true;
  }
}
