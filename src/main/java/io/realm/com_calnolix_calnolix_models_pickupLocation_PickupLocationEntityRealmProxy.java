/*
 * Backs PickupLocationEntity with a Realm table row: this subclass overrides every
 * realmGet$/realmSet$ accessor so that it reads or writes one column of the row held in
 * proxyState, using column keys resolved into PickupLocationEntityColumnInfo. The static block
 * declares the expected twelve-property schema. copyOrUpdate and insertOrUpdate move an unmanaged
 * object graph into the realm, matching existing rows by the ObjectId _id, recursing into the
 * linked LocationEntity and recreating each openingHours element as an embedded
 * OpeningTimePeriodEntity row. createDetachedCopy builds an unmanaged graph back out, down to a
 * depth limit. A proxy takes its realm, row and column info from the thread-local BaseRealm.k
 * context, which copyOrUpdate fills just before it constructs one.
 */
package io.realm;

import com.calnolix.calnolix.models.location.LocationEntity;
import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity;
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

public class com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy extends PickupLocationEntity
    implements RealmObjectProxy {

    /**
     * Holds one long column key per persisted field of PickupLocationEntity, so accessors pass
     * keys rather than field names. The 12 given to the superclass equals the number of key fields
     * below. A new persisted field has to be kept in step in four places: a field here, a lookup
     * in the constructor, a copy line in c, and a property in the static schema block.
     */
    public static final class PickupLocationEntityColumnInfo extends ru.c_2 {
        public long createdAtIndex;
        public long idIndex;
        public long pickupLocationIdIndex;
        public long isPrimaryIndex;
        public long locationDescriptionIndex;
        public long locationIndex;
        public long nameIndex;
        public long openingHoursIndex;
        public long phoneNumberIndex;
        public long storeIdIndex;
        public long updatedAtIndex;
        public long vendorIdIndex;

        public PickupLocationEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(12, true);
            // Every key is resolved by name from the schema entry called PickupLocationEntity, and
            // each field name is passed twice. The keys therefore come from the schemaInfo handed
            // in, not from the order of the declarations in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PickupLocationEntity");
            this.createdAtIndex = this.b("createdAt", "createdAt", objectSchemaInfo);
            this.idIndex = this.b("_id", "_id", objectSchemaInfo);
            this.pickupLocationIdIndex = this.b("pickupLocationId", "pickupLocationId", objectSchemaInfo);
            this.isPrimaryIndex = this.b("isPrimary", "isPrimary", objectSchemaInfo);
            this.locationDescriptionIndex = this.b("locationDescription", "locationDescription", objectSchemaInfo);
            this.locationIndex = this.b("location", "location", objectSchemaInfo);
            this.nameIndex = this.b("name", "name", objectSchemaInfo);
            this.openingHoursIndex = this.b("openingHours", "openingHours", objectSchemaInfo);
            this.phoneNumberIndex = this.b("phoneNumber", "phoneNumber", objectSchemaInfo);
            this.storeIdIndex = this.b("storeId", "storeId", objectSchemaInfo);
            this.updatedAtIndex = this.b("updatedAt", "updatedAt", objectSchemaInfo);
            this.vendorIdIndex = this.b("vendorId", "vendorId", objectSchemaInfo);
        }

        /**
         * Copies all twelve keys from the first argument into the second. Both arguments are cast
         * to this class, so passing any other column-info type throws ClassCastException. A field
         * that is missing from this list would keep its old key in the destination.
         */
        @Override
        public final void c(ru.c_2 columnInfo, ru.c_2 columnInfo2) {
            PickupLocationEntityColumnInfo src = (PickupLocationEntityColumnInfo) columnInfo;
            PickupLocationEntityColumnInfo dst = (PickupLocationEntityColumnInfo) columnInfo2;
            dst.createdAtIndex = src.createdAtIndex;
            dst.idIndex = src.idIndex;
            dst.pickupLocationIdIndex = src.pickupLocationIdIndex;
            dst.isPrimaryIndex = src.isPrimaryIndex;
            dst.locationDescriptionIndex = src.locationDescriptionIndex;
            dst.locationIndex = src.locationIndex;
            dst.nameIndex = src.nameIndex;
            dst.openingHoursIndex = src.openingHoursIndex;
            dst.phoneNumberIndex = src.phoneNumberIndex;
            dst.storeIdIndex = src.storeIdIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.vendorIdIndex = src.vendorIdIndex;
        }
    }

    /**
     * Assigned by a() from the thread-local context and read by every accessor to find its column.
     * It is null until a() has run.
     */
    public PickupLocationEntityColumnInfo columnInfo;
    /**
     * Null until a() runs. Because a() returns at once when this is already set, the realm, row
     * and flags captured here are taken only once for each proxy.
     */
    public ProxyState<PickupLocationEntity> proxyState;
    /**
     * Created lazily by realmGet$openingHours and returned again on later calls, so callers keep
     * getting the same RealmList instance over the same underlying list.
     */
    public RealmList<OpeningTimePeriodEntity> openingHoursCache;
    /**
     * Built once in the static block below. It describes the twelve properties this proxy expects
     * the PickupLocationEntity table to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 12 passed here matches the twelve properties added below. Ten scalar columns are
        // added with c, each with a RealmFieldType and three flags. The two link properties are
        // added with b, which names the target class in place of the flags. _id is the only
        // OBJECT_ID column, and it is the value that copyOrUpdate and insertOrUpdate search on
        // when looking for an existing row.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PickupLocationEntity", false, 12, 0);
        builder.c("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.c("", "pickupLocationId", RealmFieldType.STRING, false, true, false);
        builder.c("", "isPrimary", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "locationDescription", RealmFieldType.STRING, false, false, false);
        // location links to a single LocationEntity. openingHours below is a LIST of
        // OpeningTimePeriodEntity, which the copy methods fill with embedded rows, one per source
        // element.
        builder.b("", "location", RealmFieldType.OBJECT, "LocationEntity");
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "openingHours", RealmFieldType.LIST, "OpeningTimePeriodEntity");
        builder.c("", "phoneNumber", RealmFieldType.STRING, false, false, false);
        builder.c("", "storeId", RealmFieldType.STRING, false, false, false);
        builder.c("", "updatedAt", RealmFieldType.DATE, false, false, false);
        builder.c("", "vendorId", RealmFieldType.STRING, false, false, false);
        // The builder is finished only after all twelve properties have been added. The result is
        // stored in a static final field, so it is shared by every proxy of this class.
        expectedObjectSchemaInfo = builder.e();
    }

    public com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy() {
        this.proxyState.d();
    }

    /**
     * Returns a managed PickupLocationEntity for object. A non-frozen proxy whose realm has a
     * different b than this realm throws. A non-frozen proxy from a realm with the same c.c string
     * is returned unchanged. Otherwise the result comes from cache, from the row whose _id matches
     * (only when update is true), or from a new row. cache maps each source object to its managed
     * counterpart, so shared or cyclic references within one call resolve to a single managed
     * object.
     */
    public static PickupLocationEntity copyOrUpdate(Realm realm, PickupLocationEntityColumnInfo columnInfo,
            PickupLocationEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                // b is compared by reference. A live proxy whose realm holds a different b is
                // rejected here, before any row is read or written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching c.c strings, the value equals() treats as the path, mean the object
                // already belongs to this realm. No copy is made and the caller gets the very same
                // instance back.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> objectContextHolder = BaseRealm.k;
        BaseRealm.RealmObjectContext objectContext = objectContextHolder.get();
        // Checking cache first stops one source object from producing two rows. A second reference
        // to it in the same graph, or a cycle back to it, returns the proxy recorded on the first
        // visit.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PickupLocationEntity) cachedRealmObject;
        }
        boolean canUpdate;
        PickupLocationEntity realmObject;
        if (update) {
            Table table = realm.l.c(PickupLocationEntity.class);
            // Looks up the row whose _id equals the object's key; -1 means there is no match.
            // Example: update is true but no row has this _id, so objKey is -1 and canUpdate
            // becomes false. The object is then inserted through the creation branch below, just
            // as if update had been false.
            long objKey = table.b(columnInfo.idIndex, object.realmGet$_id());
            if (objKey != -1L) {
                try {
                    UncheckedRow row = table.k(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    // The constructor takes no arguments, so the realm, the matched row, the
                    // column info, the false flag and the empty exclusion list reach it through
                    // this thread-local context. The finally block runs objectContext.a() on every
                    // exit from the try, including when construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy();
                    // The proxy is cached before any field is written. A link cycle that reaches
                    // object again during the recursive location copy below then picks up this
                    // proxy instead of searching a second time.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            } else {
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }
        if (canUpdate) {
            // Update the existing row from the unmanaged object.
            Table table = realm.l.c(PickupLocationEntity.class);
            // All scalar properties of the source are staged into builder, ahead of builder.t() at
            // the end. The _id staged here is the same key the row was found by.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.l(columnInfo.idIndex, object.realmGet$_id());
            builder.o(columnInfo.pickupLocationIdIndex, object.realmGet$pickupLocationId());
            builder.b(columnInfo.isPrimaryIndex, object.realmGet$isPrimary());
            builder.o(columnInfo.locationDescriptionIndex, object.realmGet$locationDescription());
            // A null location is staged as a null link through nativeAddNull. A LocationEntity
            // already copied in this call is reused from cache. An uncopied one is copied
            // recursively, with update passed as true.
            LocationEntity locationObj = object.realmGet$location();
            if (locationObj == null) {
                OsObjectBuilder.nativeAddNull(builder.c, columnInfo.locationIndex);
            } else {
                LocationEntity cachelocation = (LocationEntity) cache.get(locationObj);
                if (cachelocation != null) {
                    builder.k(columnInfo.locationIndex, cachelocation);
                } else {
                    builder.k(columnInfo.locationIndex,
                            com_calnolix_calnolix_models_location_LocationEntityRealmProxy.copyOrUpdate(realm,
                            (io.realm.LocationEntityColumnInfo) realm.l.a(LocationEntity.class),
                            locationObj, true, cache, flags));
                }
            }
            builder.o(columnInfo.nameIndex, object.realmGet$name());
            // The stored list is emptied first and then refilled, so it ends up holding the source
            // elements in source order. Each element becomes a new embedded row appended through
            // targetList, and updateEmbeddedObject fills it using a fresh cache. An element
            // already present in cache throws, because an embedded object may have only one
            // parent. For example, the same OpeningTimePeriodEntity placed twice in the list fails
            // on its second occurrence.
            RealmList<OpeningTimePeriodEntity> openingHoursUnmanagedList = object.realmGet$openingHours();
            if (openingHoursUnmanagedList != null) {
                RealmList<OpeningTimePeriodEntity> openingHoursManagedCopy = new RealmList<>();
                // realmObject is the proxy built above for the matched row; the list being rebuilt
                // belongs to that row, not to builder.
                OsList targetList = realmObject.realmGet$openingHours().f();
                OsList.nativeDeleteAll(targetList.a);
                for (int i = 0; i < openingHoursUnmanagedList.size(); i++) {
                    OpeningTimePeriodEntity openingHoursUnmanagedItem = openingHoursUnmanagedList.get(i);
                    if ((OpeningTimePeriodEntity) cache.get(openingHoursUnmanagedItem) != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheopeningHours.toString()");
                    }
                    // targetList.a() returns the key of the new embedded row. That row is then
                    // wrapped in a proxy through the OpeningTimePeriodEntity table before its
                    // fields are written.
                    long embeddedObjKey = targetList.a();
                    com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy proxyObject = com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.newProxyInstance(realm,
                            realm.l.c(OpeningTimePeriodEntity.class).k(embeddedObjKey));
                    cache.put(openingHoursUnmanagedItem, proxyObject);
                    openingHoursManagedCopy.add(proxyObject);
                    com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.updateEmbeddedObject(realm, openingHoursUnmanagedItem,
                            proxyObject, new HashMap<>(), Collections.EMPTY_SET);
                }
            } else {
                // A null source list is handed to p1_2.a with the openingHours column key, instead
                // of going through the delete-and-append path used above.
                p1_2.a(builder, columnInfo.openingHoursIndex);
            }
            builder.o(columnInfo.phoneNumberIndex, object.realmGet$phoneNumber());
            builder.o(columnInfo.storeIdIndex, object.realmGet$storeId());
            builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.o(columnInfo.vendorIdIndex, object.realmGet$vendorId());
            // builder.t() runs after the openingHours list has been rebuilt. The list was edited
            // directly through the row's OsList, not staged in builder.
            builder.t();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (PickupLocationEntity) cachedCopy;
            } else {
                // Create a new managed object from the unmanaged one.
                Table table = realm.l.c(PickupLocationEntity.class);
                // Only the ten scalar columns go through builder. location and openingHours are
                // filled after builder.r() returns the new row, through the new proxy's own setter
                // and list.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.l(columnInfo.idIndex, object.realmGet$_id());
                builder.o(columnInfo.pickupLocationIdIndex, object.realmGet$pickupLocationId());
                builder.b(columnInfo.isPrimaryIndex, object.realmGet$isPrimary());
                builder.o(columnInfo.locationDescriptionIndex, object.realmGet$locationDescription());
                builder.o(columnInfo.nameIndex, object.realmGet$name());
                builder.o(columnInfo.phoneNumberIndex, object.realmGet$phoneNumber());
                builder.o(columnInfo.storeIdIndex, object.realmGet$storeId());
                builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
                builder.o(columnInfo.vendorIdIndex, object.realmGet$vendorId());
                UncheckedRow row = builder.r();
                BaseRealm.RealmObjectContext newObjectContext = objectContextHolder.get();
                ru.c_2 newColumnInfo = realm.l.a(PickupLocationEntity.class);
                List<String> excludeFields = Collections.emptyList();
                // The same thread-local context carries the new row and this realm's column info
                // for PickupLocationEntity into the constructor. Here newObjectContext.a() is
                // called right after construction, not inside a finally block.
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy managedCopy = new com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy();
                newObjectContext.a();
                // managedCopy is cached before location and openingHours are copied. A link from
                // that nested graph back to object therefore resolves to this new proxy rather
                // than creating a second row.
                cache.put(object, managedCopy);
                // location is set through managedCopy.realmSet$location. null is passed straight
                // through, a copy made earlier in this call is reused, and otherwise
                // LocationEntity is copied recursively with the caller's update flag. Example:
                // update is true but no row had this _id, so this branch runs and the nested copy
                // still receives true.
                LocationEntity locationObj = object.realmGet$location();
                if (locationObj == null) {
                    managedCopy.realmSet$location(null);
                } else {
                    LocationEntity cachelocation = (LocationEntity) cache.get(locationObj);
                    if (cachelocation != null) {
                        managedCopy.realmSet$location(cachelocation);
                    } else {
                        managedCopy.realmSet$location(com_calnolix_calnolix_models_location_LocationEntityRealmProxy.copyOrUpdate(realm,
                                (io.realm.LocationEntityColumnInfo) realm.l.a(LocationEntity.class),
                                locationObj, update, cache, flags));
                    }
                }
                // The managed list is cleared, then each source element is appended as a new
                // embedded row and filled by updateEmbeddedObject. A null source list leaves the
                // new row's list untouched. An element already present in this call's cache
                // throws, because an embedded row may have only one parent.
                RealmList<OpeningTimePeriodEntity> openingHoursUnmanagedList = object.realmGet$openingHours();
                if (openingHoursUnmanagedList != null) {
                    RealmList<OpeningTimePeriodEntity> openingHoursManagedList = managedCopy.realmGet$openingHours();
                    openingHoursManagedList.clear();
                    for (int i = 0; i < openingHoursUnmanagedList.size(); i++) {
                        OpeningTimePeriodEntity openingHoursUnmanagedItem = openingHoursUnmanagedList.get(i);
                        if ((OpeningTimePeriodEntity) cache.get(openingHoursUnmanagedItem) != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheopeningHours.toString()");
                        }
                        long embeddedObjKey = openingHoursManagedList.f().a();
                        com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy proxyObject = com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.newProxyInstance(realm,
                                realm.l.c(OpeningTimePeriodEntity.class).k(embeddedObjKey));
                        cache.put(openingHoursUnmanagedItem, proxyObject);
                        com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.updateEmbeddedObject(realm, openingHoursUnmanagedItem,
                                proxyObject, new HashMap<>(), Collections.EMPTY_SET);
                    }
                }
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    /**
     * Writes object straight into the table through native calls and returns the object key of its
     * row, without creating a proxy. A live proxy from a realm with the same c.c string just
     * returns its own row key. cache maps each source object to its row key and is filled before
     * links are followed, so cycles stop at rows that have already been written.
     */
    public static long insertOrUpdate(Realm realm, PickupLocationEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null && proxy.b().e.c.c.equals(realm.c.c)) {
                return proxy.b().c.Z();
            }
        }
        Table table = realm.l.c(PickupLocationEntity.class);
        long tableNativePtr = table.a;
        PickupLocationEntityColumnInfo columnInfo = (PickupLocationEntityColumnInfo) realm.l.a(PickupLocationEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        ObjectId primaryKeyValue = object.realmGet$_id();
        long foundObjKey;
        // A null _id skips the search and goes straight to createRowWithPrimaryKey with null as
        // the key. Example: no row has the object's ObjectId, so foundObjKey is -1 and a new row
        // is created with that id. If such a row exists, objKey is its key and every column below
        // is overwritten in place.
        if (primaryKeyValue != null) {
            foundObjKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, primaryKeyValue.g());
        } else {
            foundObjKey = -1L;
        }
        long objKey = foundObjKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue)
                : foundObjKey;
        // The key is recorded before any link is followed, so a LocationEntity that leads back to
        // object finds this key instead of recursing again.
        cache.put(object, objKey);
        // Dates are stored as getTime() milliseconds. Each nullable column writes an explicit null
        // when its field is null, so a value left in an existing row by an earlier write does not
        // survive the update.
        Date createdAt = object.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, objKey, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, objKey, false);
        }
        String pickupLocationId = object.realmGet$pickupLocationId();
        if (pickupLocationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickupLocationIdIndex, objKey, pickupLocationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickupLocationIdIndex, objKey, false);
        }
        // isPrimary is a primitive boolean, so it has no null case and is written as it is.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryIndex, objKey, object.realmGet$isPrimary(), false);
        String locationDescription = object.realmGet$locationDescription();
        if (locationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationDescriptionIndex, objKey, locationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationDescriptionIndex, objKey, false);
        }
        // A linked LocationEntity is written by its own insertOrUpdate unless cache already holds
        // its key, and the returned key becomes the link target. A null location nullifies the
        // link.
        LocationEntity locationObj = object.realmGet$location();
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            Long locationObjKey = cachelocation == null
                    ? Long.valueOf(com_calnolix_calnolix_models_location_LocationEntityRealmProxy.insertOrUpdate(realm, locationObj, cache))
                    : cachelocation;
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, objKey, locationObjKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, objKey);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        // The embedded list is emptied before the loop, even when the source list is null, so a
        // null openingHours leaves this row with an empty list.
        OsList openingHoursOsList = new OsList(table.k(objKey), columnInfo.openingHoursIndex);
        RealmList<OpeningTimePeriodEntity> openingHoursList = object.realmGet$openingHours();
        OsList.nativeRemoveAll(openingHoursOsList.a);
        if (openingHoursList != null) {
            for (OpeningTimePeriodEntity openingHoursItem : openingHoursList) {
                // An element already in cache has been given a parent earlier in this call.
                // Embedded rows allow only one parent, so the call throws and includes the earlier
                // key in the message.
                Long cacheItemIndexopeningHours = cache.get(openingHoursItem);
                if (cacheItemIndexopeningHours != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                            + cacheItemIndexopeningHours.toString());
                }
                RealmObjectProxy itemProxy;
                if (openingHoursItem instanceof RealmObjectProxy && !RealmObject.isFrozen(openingHoursItem)
                        && (itemProxy = (RealmObjectProxy) openingHoursItem).b().e != null && itemProxy.b().e.c.c.equals(realm.c.c)) {
                    itemProxy.b().c.Z();
                } else {
                    long embeddedTableNativePtr = realm.l.c(OpeningTimePeriodEntity.class).a;
                    com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.OpeningTimePeriodEntityColumnInfo embeddedColumnInfo = (com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.OpeningTimePeriodEntityColumnInfo) realm.l.a(OpeningTimePeriodEntity.class);
                    // Otherwise the element becomes a new embedded row created under objKey in the
                    // openingHours column. Its key is recorded in cache, and its three fields are
                    // then written through the embedded table's pointer and column keys.
                    long embeddedObjKey = OsObject.createEmbeddedObject(table, objKey, columnInfo.openingHoursIndex);
                    cache.put(openingHoursItem, embeddedObjKey);
                    String closeTime = openingHoursItem.realmGet$closeTime();
                    if (closeTime != null) {
                        Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.closeTimeIndex, embeddedObjKey, closeTime, false);
                    } else {
                        Table.nativeSetNull(embeddedTableNativePtr, embeddedColumnInfo.closeTimeIndex, embeddedObjKey, false);
                    }
                    String openTime = openingHoursItem.realmGet$openTime();
                    if (openTime != null) {
                        Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.openTimeIndex, embeddedObjKey, openTime, false);
                    } else {
                        Table.nativeSetNull(embeddedTableNativePtr, embeddedColumnInfo.openTimeIndex, embeddedObjKey, false);
                    }
                    // weekday is read as a Number and stored through longValue(), so a fractional
                    // value is truncated: a Double of 2.9 is stored as 2. A null weekday stores
                    // null.
                    Number weekday = openingHoursItem.realmGet$weekday();
                    if (weekday != null) {
                        Table.nativeSetLong(embeddedTableNativePtr, embeddedColumnInfo.weekdayIndex, embeddedObjKey, weekday.longValue(), false);
                    } else {
                        Table.nativeSetNull(embeddedTableNativePtr, embeddedColumnInfo.weekdayIndex, embeddedObjKey, false);
                    }
                }
            }
        }
        String phoneNumber = object.realmGet$phoneNumber();
        if (phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, objKey, phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, objKey, false);
        }
        String storeId = object.realmGet$storeId();
        if (storeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeIdIndex, objKey, storeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeIdIndex, objKey, false);
        }
        Date updatedAt = object.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, objKey, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, objKey, false);
        }
        String vendorId = object.realmGet$vendorId();
        if (vendorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorIdIndex, objKey, vendorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorIdIndex, objKey, false);
        }
        // The returned key is what callers, and the cache of an enclosing insertOrUpdate, use to
        // link to this row.
        return objKey;
    }

    /**
     * Initialises columnInfo and proxyState from the thread-local BaseRealm.k context. The
     * context's c supplies the column info, a the realm, b the row, and d and e the flag and
     * exclusion list that setters later read as proxyState.f and proxyState.g. Nothing happens
     * when proxyState is already set, so a second call cannot move the proxy to another row. The
     * cast throws ClassCastException if the context holds column info of another type.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.k.get();
        this.columnInfo = (PickupLocationEntityColumnInfo) realmObjectContext.c;

        this.proxyState = new ProxyState<PickupLocationEntity>(this);
        this.proxyState.e = realmObjectContext.a;
        this.proxyState.c = realmObjectContext.b;
        this.proxyState.f = realmObjectContext.d;
        this.proxyState.g = realmObjectContext.e;
    }

    /**
     * Exposes proxyState. The copy methods and equals in this class reach another object's realm
     * and row through b().e and b().c.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        // Each getter first calls c() on the realm held in proxyState.e and only then reads the
        // row. Date columns are checked with u() first, so a null column yields null instead of
        // being passed to t().
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.t(columnInfo.createdAtIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$createdAt(Date value) {
        // Setters take one of two routes. When proxyState.b is set, nothing is written unless
        // proxyState.f is true; a() copies f from the context's d, which copyOrUpdate sets to
        // false. Otherwise the write goes through the row's table g() using the row key Z(). When
        // b is clear, c() is called on the realm and the row is written directly, with F() used
        // for null.
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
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
        proxyState.c.T(columnInfo.createdAtIndex, (java.util.Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public org.bson.types.ObjectId realmGet$_id() {
        proxyState.e.c();
        return (org.bson.types.ObjectId) proxyState.c.k(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$_id(org.bson.types.ObjectId value) {
        // The primary key cannot be replaced through this setter. When proxyState.b is clear, any
        // call throws RealmException after the realm's c() check. When b is set, the call does
        // nothing at all.
        if (!proxyState.b) {
            // Primary key fields cannot be changed after object was created.
            proxyState.e.c();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pickupLocationId() {
        proxyState.e.c();
        // String columns come back through P() without a separate null check, unlike the Date
        // getters.
        return (java.lang.String) proxyState.c.P(columnInfo.pickupLocationIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$pickupLocationId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.pickupLocationIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.pickupLocationIdIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.pickupLocationIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.pickupLocationIdIndex, (java.lang.String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPrimary() {
        proxyState.e.c();
        return (boolean) proxyState.c.n(columnInfo.isPrimaryIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$isPrimary(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            // The boolean has no null case, so both routes write the value directly.
            row.g().m(columnInfo.isPrimaryIndex, row.Z(), value, true);
            return;
        }
        proxyState.e.c();
        proxyState.c.i(columnInfo.isPrimaryIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$locationDescription() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.locationDescriptionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$locationDescription(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.locationDescriptionIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.locationDescriptionIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.locationDescriptionIndex);
            return;
        }
        proxyState.c.f(columnInfo.locationDescriptionIndex, (java.lang.String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public LocationEntity realmGet$location() {
        proxyState.e.c();
        if (proxyState.c.E(columnInfo.locationIndex)) {
            return null;
        }
        // A link reported by E() yields null. Otherwise the realm builds a LocationEntity for the
        // linked key M(), passing false and an empty exclusion list.
        return proxyState.e.e(LocationEntity.class, proxyState.c.M(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$location(LocationEntity value) {
        BaseRealm baseRealm = proxyState.e;
        final Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) return;
            // In the b route, a location named in the exclusion list g is left untouched. An
            // unmanaged value is first copied into the realm with a0, so the link targets a row of
            // this realm.
            if (proxyState.g.contains("location")) {
                return;
            }
            if (value != null && !io.realm.RealmObject.isManaged(value)) {
                value = realm.a0(value);
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.locationIndex);
            } else {
                proxyState.b(value);
                // proxyState.b(value) is called before the value's row key is read through its own
                // proxy state and written with the final true flag.
                row.g().p(columnInfo.locationIndex, row.Z(), ((RealmObjectProxy)value).b().c.Z(), true);
            }
            return;
        }
        // Outside the b route the value must already be a proxy: the cast to RealmObjectProxy
        // below throws ClassCastException for a plain LocationEntity that reaches it.
        baseRealm.c();
        if (value == null) {
            proxyState.c.w(columnInfo.locationIndex);
            return;
        }
        proxyState.b(value);
        proxyState.c.p(columnInfo.locationIndex, ((RealmObjectProxy)value).b().c.Z());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.nameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$name(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.nameIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.nameIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.nameIndex);
            return;
        }
        proxyState.c.f(columnInfo.nameIndex, (java.lang.String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<OpeningTimePeriodEntity> realmGet$openingHours() {
        // The RealmList is built over the row's OsList for the openingHours column and cached in
        // openingHoursCache. Later calls return that wrapper without fetching the list again.
        proxyState.e.c();
        // use the cached value if available
        if (openingHoursCache != null) {
            return openingHoursCache;
        } else {
            OsList osList = proxyState.c.r(columnInfo.openingHoursIndex);
            openingHoursCache = new RealmList<OpeningTimePeriodEntity>(OpeningTimePeriodEntity.class, osList, proxyState.e);
            return openingHoursCache;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$openingHours(RealmList<OpeningTimePeriodEntity> value) {
        // In the b route, an excluded openingHours property is skipped. A list whose i() is false
        // is rebuilt with each unmanaged element copied in through realm.U, while null and managed
        // elements are kept as they are.
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("openingHours")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.i()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<OpeningTimePeriodEntity> original = value;
                value = new RealmList<OpeningTimePeriodEntity>();
                for (OpeningTimePeriodEntity item : original) {
                    if (item == null || io.realm.RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.U(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the b route does not return early and falls through to here.
        // Example: the stored list has 3 entries and value has 3, so each position is overwritten
        // in place with c(i, key). If value has 2, the list is emptied and both are appended. A
        // null value just empties it.
        proxyState.e.c();
        OsList osList = proxyState.c.r(columnInfo.openingHoursIndex);
        // Lists of equal length are updated in place.
        if (value != null && value.size() == osList.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OpeningTimePeriodEntity linkedObject = value.get(i);
                // proxyState.b is called with each element before the element's row key is read
                // from its own proxy state. Each element therefore has to be a RealmObjectProxy by
                // this point.
                proxyState.b(linkedObject);
                osList.c(i, ((RealmObjectProxy) linkedObject).b().c.Z());
            }
        } else {
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OpeningTimePeriodEntity linkedObject = value.get(i);
                proxyState.b(linkedObject);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.Z());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.phoneNumberIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$phoneNumber(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.phoneNumberIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.phoneNumberIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.phoneNumberIndex);
            return;
        }
        proxyState.c.f(columnInfo.phoneNumberIndex, (java.lang.String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$storeId() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.storeIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$storeId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.storeIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.storeIdIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.storeIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.storeIdIndex, (java.lang.String) value);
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
    @SuppressWarnings("cast")
    public void realmSet$updatedAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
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
        proxyState.c.T(columnInfo.updatedAtIndex, (java.util.Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorId() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.P(columnInfo.vendorIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$vendorId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.vendorIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.vendorIdIndex, row.Z(), value, true);
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.vendorIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.vendorIdIndex, (java.lang.String) value);
    }

    /**
     * Builds an unmanaged copy of realmObject, following location and openingHours one level
     * deeper per link and returning null once currentDepth exceeds maxDepth. Example: with
     * maxDepth 0, location is requested at depth 1 and comes back null, and openingHours is set to
     * null because currentDepth equals maxDepth. With maxDepth 1, both are copied, but their own
     * links stop there.
     */
    @SuppressWarnings("cast")
    public static PickupLocationEntity createDetachedCopy(PickupLocationEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // cache records each copied source together with the depth at which it was copied. This
        // lets shared references share one unmanaged instance and keeps cycles from recursing
        // forever.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        PickupLocationEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PickupLocationEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source already copied at the same or a shallower depth is returned as it is. One
            // met again at a shallower depth reuses the same unmanaged instance, records the new
            // depth and is refilled, so links that were cut off on the deeper visit are now
            // copied.
            if (currentDepth >= cachedObject.a) {
                return (PickupLocationEntity) cachedObject.b;
            }
            unmanagedObject = (PickupLocationEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        ((PickupLocationEntity) unmanagedObject).realmSet$createdAt(((PickupLocationEntity) realmObject).realmGet$createdAt());
        ((PickupLocationEntity) unmanagedObject).realmSet$_id(((PickupLocationEntity) realmObject).realmGet$_id());
        ((PickupLocationEntity) unmanagedObject).realmSet$pickupLocationId(((PickupLocationEntity) realmObject).realmGet$pickupLocationId());
        ((PickupLocationEntity) unmanagedObject).realmSet$isPrimary(((PickupLocationEntity) realmObject).realmGet$isPrimary());
        ((PickupLocationEntity) unmanagedObject).realmSet$locationDescription(((PickupLocationEntity) realmObject).realmGet$locationDescription());

        // Deep copy of location
        ((PickupLocationEntity) unmanagedObject).realmSet$location(com_calnolix_calnolix_models_location_LocationEntityRealmProxy.createDetachedCopy(((PickupLocationEntity) realmObject).realmGet$location(), currentDepth + 1, maxDepth, cache));
        ((PickupLocationEntity) unmanagedObject).realmSet$name(((PickupLocationEntity) realmObject).realmGet$name());

        // Deep copy of openingHours
        if (currentDepth == maxDepth) {
            ((PickupLocationEntity) unmanagedObject).realmSet$openingHours(null);
        } else {
            // The new unmanaged list is attached before it is filled. Each element is copied at
            // depth currentDepth + 1 and added in the same order as the managed list.
            RealmList<OpeningTimePeriodEntity> managedopeningHoursList = ((PickupLocationEntity) realmObject).realmGet$openingHours();
            RealmList<OpeningTimePeriodEntity> unmanagedopeningHoursList = new RealmList<OpeningTimePeriodEntity>();
             ((PickupLocationEntity) unmanagedObject).realmSet$openingHours(unmanagedopeningHoursList);
            int nextDepth = currentDepth + 1;
            int size = managedopeningHoursList.size();
            for (int i = 0; i < size; i++) {
                OpeningTimePeriodEntity item = managedopeningHoursList.get(i);
                OpeningTimePeriodEntity unmanagedItem = com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedopeningHoursList.add(unmanagedItem);
            }
        }
        ((PickupLocationEntity) unmanagedObject).realmSet$phoneNumber(((PickupLocationEntity) realmObject).realmGet$phoneNumber());
        ((PickupLocationEntity) unmanagedObject).realmSet$storeId(((PickupLocationEntity) realmObject).realmGet$storeId());
        ((PickupLocationEntity) unmanagedObject).realmSet$updatedAt(((PickupLocationEntity) realmObject).realmGet$updatedAt());
        ((PickupLocationEntity) unmanagedObject).realmSet$vendorId(((PickupLocationEntity) realmObject).realmGet$vendorId());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object that RealmObject.isValid rejects prints only "Invalid object", and no column
        // is read.
        if (!io.realm.RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PickupLocationEntity = proxy[");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickupLocationId:");
        stringBuilder.append(realmGet$pickupLocationId() != null ? realmGet$pickupLocationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrimary:");
        stringBuilder.append(realmGet$isPrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationDescription:");
        stringBuilder.append(realmGet$locationDescription() != null ? realmGet$locationDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // location is shown only by its type name and openingHours only by its size, so no fields
        // of linked rows are printed. Nullable fields print the text null.
        stringBuilder.append(realmGet$location() != null ? "LocationEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openingHours:");
        stringBuilder.append("RealmList<OpeningTimePeriodEntity>[").append(realmGet$openingHours().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId() != null ? realmGet$storeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorId:");
        stringBuilder.append(realmGet$vendorId() != null ? realmGet$vendorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's c.c string, the table name from g().i() and the row key using the 17/31
     * scheme. The key's high 32 bits are folded in by XOR before the cast to int; for example,
     * rowIndex 5 contributes 5 ^ 0 = 5. equals() compares all three of these values, so equal
     * proxies produce equal hashes.
     */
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

    /**
     * Two proxies are equal only when they have the same concrete class, the same c.c string, the
     * same m() result, equal version IDs from their realms' e, the same table name and the same
     * row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so a plain unmanaged PickupLocationEntity
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy aPickupLocationEntity = (com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aPickupLocationEntity.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.m() != otherRealm.m()) return false;
        // Two proxies of the same row seen from realms at different versions compare unequal here,
        // even though their table and key match.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.g().i();
        String otherTableName = aPickupLocationEntity.proxyState.c.g().i();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row key is compared last, after the realm and table checks have shown that the two
        // keys refer to the same table.
        if (proxyState.c.Z() != aPickupLocationEntity.proxyState.c.Z()) return false;

        return true;
    }
}
