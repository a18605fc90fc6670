/*
 * Stores ExerciseEntryEntity values in an 11-column Realm table row. The static block declares the
 * expected schema, and ExerciseEntryEntityColumnInfo resolves each column's key by name from the
 * live schema. The realmGet$/realmSet$ overrides read and write those columns through proxyState's
 * row. A proxy gets its Realm, row, column info and two flags in a(), which copies them from the
 * context object returned by BaseRealm.k.get(); the copy paths therefore fill that context before
 * creating a proxy and call its a() afterwards. copyOrUpdate and insertOrUpdate move a plain
 * object's values into the table, keyed by the ObjectId _id, and createDetachedCopy copies a row's
 * values back into a plain ExerciseEntryEntity.
 */
package io.realm;

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

/**
 * Extends the entity so callers can hold it as an ExerciseEntryEntity, while the overridden
 * accessors send every read and write to proxyState's row instead of the superclass
 * implementation.
 */
public class com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy extends ExerciseEntryEntity
        implements RealmObjectProxy {

    /**
     * Built once in the static block and declares 11 columns in accessor order: _id as OBJECT_ID,
     * caloriesBurned as DOUBLE, duration as INTEGER, three DATE columns and five STRING columns.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Filled by a() from the staged context; every accessor looks its column key up here, so a()
     * must have run before any realmGet$ or realmSet$ call.
     */
    public ExerciseEntryEntityColumnInfo columnInfo;
    /**
     * Null until a() runs; a() returns at once once this is set, so only the first staged context
     * is taken.
     */
    public ProxyState<ExerciseEntryEntity> proxyState;

    static {
        // The 11 here equals the number of builder.c calls below and the count
        // ExerciseEntryEntityColumnInfo passes to its super constructor; the three agree now.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ExerciseEntryEntity", false, 11, 0);
        // _id is the only column whose first flag is true, and it is the key that copyOrUpdate and
        // insertOrUpdate search by.
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.c("", "caloriesBurned", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "duration", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "exerciseEntryId", RealmFieldType.STRING, false, false, false);
        builder.c("", "exerciseId", RealmFieldType.STRING, false, false, false);
        builder.c("", "exerciseType", RealmFieldType.STRING, false, false, false);
        builder.c("", "loggedAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "source", RealmFieldType.STRING, false, false, false);
        builder.c("", "time", RealmFieldType.STRING, false, false, false);
        builder.c("", "updatedAt", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * Holds one column key per field, found by name in the ExerciseEntryEntity schema, so each
     * accessor addresses its column through the key resolved for that name.
     */
    public static final class ExerciseEntryEntityColumnInfo extends ColumnInfo {
        public long idIndex;
        public long caloriesBurnedIndex;
        public long createdAtIndex;
        public long durationIndex;
        public long exerciseEntryIdIndex;
        public long exerciseIdIndex;
        public long exerciseTypeIndex;
        public long loggedAtIndex;
        public long sourceIndex;
        public long timeIndex;
        public long updatedAtIndex;

        public ExerciseEntryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 11 equals the number of keys resolved below and the column count of the static
            // schema.
            super(11, true);
            // Every b lookup below reads from this one object schema, passing each field name as
            // both name arguments.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ExerciseEntryEntity");
            this.idIndex = b("_id", "_id", objectSchemaInfo);
            this.caloriesBurnedIndex = b("caloriesBurned", "caloriesBurned", objectSchemaInfo);
            this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
            this.durationIndex = b("duration", "duration", objectSchemaInfo);
            this.exerciseEntryIdIndex = b("exerciseEntryId", "exerciseEntryId", objectSchemaInfo);
            this.exerciseIdIndex = b("exerciseId", "exerciseId", objectSchemaInfo);
            this.exerciseTypeIndex = b("exerciseType", "exerciseType", objectSchemaInfo);
            this.loggedAtIndex = b("loggedAt", "loggedAt", objectSchemaInfo);
            this.sourceIndex = b("source", "source", objectSchemaInfo);
            this.timeIndex = b("time", "time", objectSchemaInfo);
            this.updatedAtIndex = b("updatedAt", "updatedAt", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            final ExerciseEntryEntityColumnInfo src = (ExerciseEntryEntityColumnInfo) sourceInfo;
            final ExerciseEntryEntityColumnInfo dst = (ExerciseEntryEntityColumnInfo) targetInfo;
            dst.idIndex = src.idIndex;
            dst.caloriesBurnedIndex = src.caloriesBurnedIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.durationIndex = src.durationIndex;
            dst.exerciseEntryIdIndex = src.exerciseEntryIdIndex;
            dst.exerciseIdIndex = src.exerciseIdIndex;
            dst.exerciseTypeIndex = src.exerciseTypeIndex;
            dst.loggedAtIndex = src.loggedAtIndex;
            dst.sourceIndex = src.sourceIndex;
            dst.timeIndex = src.timeIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    public com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy() {
        this.proxyState.d();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // The cast assumes BaseRealm.k.get() returns a RealmObjectContext; copyOrUpdate fills that
        // same object before creating a proxy, so the fields read here come from it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        this.columnInfo = (ExerciseEntryEntityColumnInfo) context.c;

        proxyState = new ProxyState<ExerciseEntryEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        // Both copy paths stage d as false, so proxies they build start with proxyState.f false.
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public ObjectId realmGet$_id() {
        // Each getter calls this before touching the row, and each direct row write in the setters
        // does the same.
        proxyState.e.c();
        // Returns the stored ObjectId with no u check, unlike the Date and Long getters.
        return (ObjectId) proxyState.c.k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$_id(ObjectId value) {
        // With proxyState.b set, the value is ignored rather than written, so _id keeps whatever
        // the row already holds.
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.c();
        // Any other call fails: the _id of a stored object cannot be reassigned through the proxy,
        // not even to the same value.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public double realmGet$caloriesBurned() {
        proxyState.e.c();
        // caloriesBurned is a primitive double, so there is no null branch and the row value is
        // returned as it is.
        return (double) proxyState.c.K(columnInfo.caloriesBurnedIndex);
    }

    @Override
    public void realmSet$caloriesBurned(double value) {
        // This three-way split is shared by all the setters below: with proxyState.b clear, the
        // value goes straight to the row; with b and f both set, it is written through the row's
        // table g() at row.Z(); with b set and f clear, the call does nothing.
        if (!proxyState.b) {
            proxyState.e.c();
            proxyState.c.X(columnInfo.caloriesBurnedIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.g().o(columnInfo.caloriesBurnedIndex, row.Z(), value, true);
        }
    }

    @Override
    public Date realmGet$createdAt() {
        proxyState.e.c();
        // u is checked first, so an empty cell comes back as null instead of going through t.
        if (proxyState.c.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return (Date) proxyState.c.t(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(Date value) {
        if (!proxyState.b) {
            proxyState.e.c();
            // A null Date goes to F, which clears the cell, instead of to T.
            if (value == null) {
                proxyState.c.F(columnInfo.createdAtIndex);
                return;
            }
            proxyState.c.T(columnInfo.createdAtIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                // In the table branch null takes r, matching the F split of the direct branch.
                row.g().r(columnInfo.createdAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.createdAtIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public Long realmGet$duration() {
        proxyState.e.c();
        // An empty cell returns null; otherwise o's result is cast to long and boxed, so callers
        // see null only for an empty cell.
        if (proxyState.c.u(columnInfo.durationIndex)) {
            return null;
        }
        return (long) proxyState.c.o(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(Long value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.durationIndex);
                return;
            }
            // value cannot be null here, because the null case returned above.
            proxyState.c.s(columnInfo.durationIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.durationIndex, row.Z(), true);
            } else {
                row.g().q(columnInfo.durationIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$exerciseEntryId() {
        proxyState.e.c();
        // String getters have no u check and return what P yields directly.
        return (String) proxyState.c.P(columnInfo.exerciseEntryIdIndex);
    }

    @Override
    public void realmSet$exerciseEntryId(String value) {
        // Same split as realmSet$caloriesBurned, except that null goes to F on the row or r on the
        // table.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.exerciseEntryIdIndex);
                return;
            }
            proxyState.c.f(columnInfo.exerciseEntryIdIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.exerciseEntryIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.exerciseEntryIdIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$exerciseId() {
        proxyState.e.c();
        return (String) proxyState.c.P(columnInfo.exerciseIdIndex);
    }

    @Override
    public void realmSet$exerciseId(String value) {
        // Same string pattern as exerciseEntryId, using exerciseIdIndex.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.exerciseIdIndex);
                return;
            }
            proxyState.c.f(columnInfo.exerciseIdIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.exerciseIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.exerciseIdIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$exerciseType() {
        proxyState.e.c();
        return (String) proxyState.c.P(columnInfo.exerciseTypeIndex);
    }

    @Override
    public void realmSet$exerciseType(String value) {
        // Same string pattern, writing exerciseTypeIndex.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.exerciseTypeIndex);
                return;
            }
            proxyState.c.f(columnInfo.exerciseTypeIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.exerciseTypeIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.exerciseTypeIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public Date realmGet$loggedAt() {
        proxyState.e.c();
        // Same null test as createdAt, applied to loggedAtIndex.
        if (proxyState.c.u(columnInfo.loggedAtIndex)) {
            return null;
        }
        return (Date) proxyState.c.t(columnInfo.loggedAtIndex);
    }

    @Override
    public void realmSet$loggedAt(Date value) {
        // Same Date split as realmSet$createdAt.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.loggedAtIndex);
                return;
            }
            proxyState.c.T(columnInfo.loggedAtIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.loggedAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.loggedAtIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$source() {
        proxyState.e.c();
        return (String) proxyState.c.P(columnInfo.sourceIndex);
    }

    @Override
    public void realmSet$source(String value) {
        // Same string pattern, writing sourceIndex.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.sourceIndex);
                return;
            }
            proxyState.c.f(columnInfo.sourceIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.sourceIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.sourceIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public String realmGet$time() {
        proxyState.e.c();
        return (String) proxyState.c.P(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(String value) {
        // Same string pattern, writing timeIndex.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.timeIndex);
                return;
            }
            proxyState.c.f(columnInfo.timeIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.timeIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.timeIndex, row.Z(), value, true);
            }
        }
    }

    @Override
    public Date realmGet$updatedAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (Date) proxyState.c.t(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        // Same Date split as createdAt, on updatedAtIndex.
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.F(columnInfo.updatedAtIndex);
                return;
            }
            proxyState.c.T(columnInfo.updatedAtIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.updatedAtIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.updatedAtIndex, row.Z(), value, true);
            }
        }
    }

    /**
     * Returns a managed ExerciseEntryEntity for object. It returns the object itself if it already
     * belongs to a Realm with the same path, or a proxy this copy has already made. If update is
     * true and _id is found, it overwrites that row; otherwise it creates a new row.
     */
    public static ExerciseEntryEntity copyOrUpdate(Realm realm, ExerciseEntryEntityColumnInfo columnInfo, ExerciseEntryEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // A mismatch between the two Realms' b values is rejected before anything is
                // written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A same-path Realm already stores this object, so it is returned without copying.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // cache maps source objects to the proxies already built in this copy, so each source
        // yields one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExerciseEntryEntity) cachedRealmObject;
        }

        ExerciseEntryEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l.c(ExerciseEntryEntity.class);
            // Searches the _id column; -1 means there is no such row. For example, update true
            // with an _id that matches nothing sets canUpdate false and falls through to creating
            // a row.
            long rowIndex = table.b(columnInfo.idIndex, object.realmGet$_id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block runs objectContext.a() even if creating the proxy throws.
                try {
                    UncheckedRow row = table.k(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // The context is staged first because the proxy's a() reads these fields.
                    realmObject = new com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.l.c(ExerciseEntryEntity.class);
            // All 11 columns are set from object, including _id, so null fields of object become
            // null cells; builder.t() is then called, and the proxy cached above is what gets
            // returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.idIndex, object.realmGet$_id());
            builder.d(columnInfo.caloriesBurnedIndex, object.realmGet$caloriesBurned());
            builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.g(columnInfo.durationIndex, object.realmGet$duration());
            builder.o(columnInfo.exerciseEntryIdIndex, object.realmGet$exerciseEntryId());
            builder.o(columnInfo.exerciseIdIndex, object.realmGet$exerciseId());
            builder.o(columnInfo.exerciseTypeIndex, object.realmGet$exerciseType());
            builder.c(columnInfo.loggedAtIndex, object.realmGet$loggedAt());
            builder.o(columnInfo.sourceIndex, object.realmGet$source());
            builder.o(columnInfo.timeIndex, object.realmGet$time());
            builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.t();
        } else {
            // The cache is checked again before creating a row, and a proxy already present is
            // reused.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (ExerciseEntryEntity) cachedCopy;
            } else {
                // Create a new row and wrap it in a managed proxy
                Table table = realm.l.c(ExerciseEntryEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.idIndex, object.realmGet$_id());
                builder.d(columnInfo.caloriesBurnedIndex, object.realmGet$caloriesBurned());
                builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.g(columnInfo.durationIndex, object.realmGet$duration());
                builder.o(columnInfo.exerciseEntryIdIndex, object.realmGet$exerciseEntryId());
                builder.o(columnInfo.exerciseIdIndex, object.realmGet$exerciseId());
                builder.o(columnInfo.exerciseTypeIndex, object.realmGet$exerciseType());
                builder.c(columnInfo.loggedAtIndex, object.realmGet$loggedAt());
                builder.o(columnInfo.sourceIndex, object.realmGet$source());
                builder.o(columnInfo.timeIndex, object.realmGet$time());
                builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
                // builder.r() yields the new row, which is wrapped using column info read from
                // realm.l rather than the columnInfo argument.
                UncheckedRow row = builder.r();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
                ColumnInfo schemaColumnInfo = realm.l.a(ExerciseEntryEntity.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = schemaColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                realmObject = new com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy();
                copyContext.a();
                // Cached after creation, so later references to the same source object in this
                // copy reuse this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Writes object's values into the table without building a proxy and returns the row key,
     * recording object against that key in cache.
     */
    public static long insertOrUpdate(Realm realm, ExerciseEntryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a Realm with the same path is not rewritten; its own
            // row key is returned.
            if (proxy.b().e != null && proxy.b().e.c.c.equals(realm.c.c)) {
                return proxy.b().c.Z();
            }
        }
        final Table table = realm.l.c(ExerciseEntryEntity.class);
        final long tableNativePtr = table.a;
        final ExerciseEntryEntityColumnInfo columnInfo = (ExerciseEntryEntityColumnInfo) realm.l.a(ExerciseEntryEntity.class);
        final long pkColumnIndex = columnInfo.idIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long rowIndex;
        // A null _id skips the lookup, so rowIndex stays -1 and the null key is passed to
        // createRowWithPrimaryKey.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, primaryKeyValue.g());
        } else {
            rowIndex = -1L;
        }
        // Whether the row was found or just created, every non-key column is written below, so an
        // existing row is fully overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the columns are written, keyed by the source object.
        cache.put(object, Long.valueOf(rowIndex));

        // caloriesBurnedIndex
        long caloriesburned = columnInfo.caloriesBurnedIndex;
        double valueCaloriesburned = object.realmGet$caloriesBurned();
        // caloriesBurned has no null case and is always written.
        Table.nativeSetDouble(tableNativePtr, caloriesburned, rowIndex, valueCaloriesburned, false);

        // createdAtIndex
        long createdat = columnInfo.createdAtIndex;
        Date valueCreatedAt = object.realmGet$createdAt();
        if (valueCreatedAt != null) {
            // Dates are stored as Date.getTime() milliseconds, so a Date 1500 ms after the epoch
            // is written as 1500; a null Date clears the cell instead.
            Table.nativeSetTimestamp(tableNativePtr, createdat, rowIndex, valueCreatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, createdat, rowIndex, false);
        }

        // durationIndex
        long duration = columnInfo.durationIndex;
        Number valueDuration = object.realmGet$duration();
        if (valueDuration != null) {
            // duration is read as a Number and written with longValue(), so 45 is stored as 45L;
            // null clears the cell.
            Table.nativeSetLong(tableNativePtr, duration, rowIndex, valueDuration.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, duration, rowIndex, false);
        }

        // exerciseEntryIdIndex
        long exerciseentryid = columnInfo.exerciseEntryIdIndex;
        String valueExerciseEntryId = object.realmGet$exerciseEntryId();
        if (valueExerciseEntryId != null) {
            // The five String columns follow one pattern: nativeSetString for a value and
            // nativeSetNull for null.
            Table.nativeSetString(tableNativePtr, exerciseentryid, rowIndex, valueExerciseEntryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, exerciseentryid, rowIndex, false);
        }

        // exerciseIdIndex
        long exerciseid = columnInfo.exerciseIdIndex;
        String valueExerciseId = object.realmGet$exerciseId();
        if (valueExerciseId != null) {
            Table.nativeSetString(tableNativePtr, exerciseid, rowIndex, valueExerciseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, exerciseid, rowIndex, false);
        }

        // exerciseTypeIndex
        long exercisetype = columnInfo.exerciseTypeIndex;
        String valueExerciseType = object.realmGet$exerciseType();
        if (valueExerciseType != null) {
            Table.nativeSetString(tableNativePtr, exercisetype, rowIndex, valueExerciseType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, exercisetype, rowIndex, false);
        }

        // loggedAtIndex
        long loggedat = columnInfo.loggedAtIndex;
        Date valueLoggedAt = object.realmGet$loggedAt();
        if (valueLoggedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, loggedat, rowIndex, valueLoggedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, loggedat, rowIndex, false);
        }

        // sourceIndex
        long source = columnInfo.sourceIndex;
        String valueSource = object.realmGet$source();
        if (valueSource != null) {
            Table.nativeSetString(tableNativePtr, source, rowIndex, valueSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, source, rowIndex, false);
        }

        // timeIndex
        long time = columnInfo.timeIndex;
        String valueTime = object.realmGet$time();
        if (valueTime != null) {
            Table.nativeSetString(tableNativePtr, time, rowIndex, valueTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, time, rowIndex, false);
        }

        // updatedAtIndex
        long updatedat = columnInfo.updatedAtIndex;
        Date valueUpdatedAt = object.realmGet$updatedAt();
        if (valueUpdatedAt != null) {
            // Same timestamp handling as createdAt and loggedAt.
            Table.nativeSetTimestamp(tableNativePtr, updatedat, rowIndex, valueUpdatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, updatedat, rowIndex, false);
        }

        // Returns the found or created row key, the same value just stored in cache.
        return rowIndex;
    }

    /**
     * Builds a plain ExerciseEntryEntity holding realmObject's current values, returning null past
     * maxDepth and sharing copies through cache by depth.
     */
    public static ExerciseEntryEntity createDetachedCopy(ExerciseEntryEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, depth 0 is copied but depth 1 returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        ExerciseEntryEntity unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ExerciseEntryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned unchanged; for example,
            // cached at depth 1 and asked at depth 2, 2 >= 1 returns it.
            if (currentDepth >= cachedObject.a) {
                return (ExerciseEntryEntity) cachedObject.b;
            }
            // Reuse cached object because it was encountered at a lower depth.
            unmanagedObject = (ExerciseEntryEntity) cachedObject.b;
            // When the object was copied at depth 2 and is now met at depth 1, the existing copy
            // is refilled and its recorded depth drops to 1.
            cachedObject.a = currentDepth;
        }
        // The cast requires realmObject to be a proxy; a plain ExerciseEntryEntity here throws
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        // All 11 fields are copied whether the target is new or reused, so a reused copy gets
        // current values.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$caloriesBurned(realmObject.realmGet$caloriesBurned());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
        unmanagedObject.realmSet$exerciseEntryId(realmObject.realmGet$exerciseEntryId());
        unmanagedObject.realmSet$exerciseId(realmObject.realmGet$exerciseId());
        unmanagedObject.realmSet$exerciseType(realmObject.realmGet$exerciseType());
        unmanagedObject.realmSet$loggedAt(realmObject.realmGet$loggedAt());
        unmanagedObject.realmSet$source(realmObject.realmGet$source());
        unmanagedObject.realmSet$time(realmObject.realmGet$time());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like ExerciseEntryEntity = proxy[{_id:...},{caloriesBurned:250.0},...]
        // with each field in braces, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("ExerciseEntryEntity = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caloriesBurned:");
        stringBuilder.append(realmGet$caloriesBurned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        // Nullable fields print null; each such getter runs twice, once for the test and once for
        // the value.
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseEntryId:");
        stringBuilder.append(realmGet$exerciseEntryId() != null ? realmGet$exerciseEntryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseId:");
        stringBuilder.append(realmGet$exerciseId() != null ? realmGet$exerciseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseType:");
        stringBuilder.append(realmGet$exerciseType() != null ? realmGet$exerciseType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loggedAt:");
        stringBuilder.append(realmGet$loggedAt() != null ? realmGet$loggedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? (Object) realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the Realm path, table name and row key, all of which equals also
        // compares, so equal proxies hash alike whatever their field values.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR of its halves: key 5 adds 5, and key 2^32 +
        // 5 adds 4 (1 ^ 5).
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class can match, so a plain ExerciseEntryEntity never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy aExercise = (com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aExercise.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The m() results of the two Realms must also match.
        if (realm.m() != otherRealm.m()) {
            return false;
        }

        // Both Realms must be at the same version, so one row seen at two versions is not equal,
        // though hashCode ignores version.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.g().i();
        String otherTableName = aExercise.proxyState.c.g().i();
        // Table names are compared null-safely, like the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row keys are compared last; same path, version and table with different keys means
        // different objects.
        if (proxyState.c.Z() != aExercise.proxyState.c.Z()) return false;

        return true;
    }
}
