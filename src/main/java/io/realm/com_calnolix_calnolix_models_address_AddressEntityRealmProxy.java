/*
 * Binds AddressEntity to a Realm table row holding nine string columns, from administrativeArea
 * through thoroughfare. The static helpers work on whole objects. copyOrUpdate writes an unmanaged
 * entity into a new row, updateTable overwrites an existing managed row, and createDetachedCopy
 * reads a managed row back into a plain AddressEntity. createExpectedObjectSchemaInfo describes
 * the table the code expects. newProxyInstance places the realm, row and column info in a
 * thread-local object context, and realm$injectObjectContext pulls them into the proxy's
 * proxyState and columnInfo; each field accessor then reads or writes the row through those two
 * fields, using the column keys ColumnInfo resolved from the schema.
 */
package io.realm;

import com.calnolix.calnolix.models.address.AddressEntity;

import helpers.ToStringHelper;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.BaseColumnInfo;
import realmcore.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An instance stands for one stored row: every realmGet$ and realmSet$ override here reads or
 * writes that row instead of calling the superclass accessor.
 */
public class com_calnolix_calnolix_models_address_AddressEntityRealmProxy
  extends AddressEntity
  implements RealmObjectProxy
{
  /**
   * Built once when the class loads; the nine property names registered here are the same names
   * ColumnInfo looks up, so a renamed column has to change in both places.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  
  /**
   * Column keys for this proxy's table, taken from the thread-local object context by
   * realm$injectObjectContext; every accessor indexes the row with them.
   */
  public ColumnInfo columnInfo;
  /**
   * Holds the owning realm, the row, the default-value flag and the excluded fields; it is null
   * until realm$injectObjectContext runs, and that method never replaces it once set.
   */
  public ProxyState<AddressEntity> proxyState;
  
  public com_calnolix_calnolix_models_address_AddressEntityRealmProxy()
  {
    proxyState.setConstructionFinished();
  }
  
  /**
   * Returns a managed AddressEntity for paramAddressEntity in paramRealm. An object already
   * managed by a realm at the same path on the same thread comes back unchanged. Otherwise the
   * nine strings are read through the getters into an OsObjectBuilder, a new row is created and
   * wrapped by newProxyInstance. paramMap records each source already copied in this operation, so
   * a source met twice maps to one row, not two.
   */
  public static AddressEntity copyOrUpdate(Realm paramRealm, ColumnInfo paramColumnInfo, AddressEntity paramAddressEntity, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Only unfrozen proxies attached to a realm enter this check; an unmanaged object, a frozen
    // object or a proxy with no realm falls through to the cache lookup and copy.
    if (((paramAddressEntity instanceof RealmObjectProxy)) && (!RealmObject.isFrozen(paramAddressEntity)) && (((RealmObjectProxy)paramAddressEntity).realmGet$proxyState().getRealm$realm() != null))
    {
      BaseRealm localBaseRealm = ((RealmObjectProxy)paramAddressEntity).realmGet$proxyState().getRealm$realm();
      // Comparing threadId rejects a source whose realm was opened on another thread before any of
      // its fields are read.
      if (localBaseRealm.threadId != paramRealm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // The same file path means the object already lives in this realm, so no copy is made; a
      // managed object from a realm at a different path goes on to be copied.
      if (localBaseRealm.getPath().equals(paramRealm.getPath())) {
        return paramAddressEntity;
      }
    }
    BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    RealmObjectProxy localCachedProxy = paramMap.get(paramAddressEntity);
    if (localCachedProxy != null) {
      return (AddressEntity)localCachedProxy;
    }
    localCachedProxy = paramMap.get(paramAddressEntity);
    if (localCachedProxy != null) {
      return (AddressEntity)localCachedProxy;
    }
    // Column keys come from paramColumnInfo while the table comes from paramRealm's schema, so the
    // caller must pass the ColumnInfo that belongs to this realm's AddressEntity table.
    Table localTable = paramRealm.getSchema().getTable(AddressEntity.class);
    OsObjectBuilder localBuilder = new OsObjectBuilder(localTable, paramSet);
    localBuilder.addString(paramColumnInfo.administrativeAreaIndex, paramAddressEntity.realmGet$administrativeArea());
    localBuilder.addString(paramColumnInfo.countryIndex, paramAddressEntity.realmGet$country());
    localBuilder.addString(paramColumnInfo.countryCodeIndex, paramAddressEntity.realmGet$countryCode());
    localBuilder.addString(paramColumnInfo.localityIndex, paramAddressEntity.realmGet$locality());
    localBuilder.addString(paramColumnInfo.postalCodeIndex, paramAddressEntity.realmGet$postalCode());
    localBuilder.addString(paramColumnInfo.subAdministrativeAreaIndex, paramAddressEntity.realmGet$subAdministrativeArea());
    localBuilder.addString(paramColumnInfo.subThoroughfareIndex, paramAddressEntity.realmGet$subThoroughfare());
    localBuilder.addString(paramColumnInfo.subpremiseIndex, paramAddressEntity.realmGet$subpremise());
    localBuilder.addString(paramColumnInfo.thoroughfareIndex, paramAddressEntity.realmGet$thoroughfare());
    // The new row is wrapped in a proxy bound to paramRealm; that proxy, not the unmanaged input,
    // is what the caller gets back.
    com_calnolix_calnolix_models_address_AddressEntityRealmProxy localProxy = newProxyInstance(paramRealm, localBuilder.createNewObject());
    // Caching before returning lets a later reference to the same source within this operation
    // reuse the row instead of inserting another.
    paramMap.put(paramAddressEntity, localProxy);
    return localProxy;
  }
  
  /**
   * Produces an unmanaged AddressEntity holding the current values of a managed one. paramInt1 is
   * the current depth and paramInt2 the deepest level allowed; a depth past the limit or a null
   * source yields null. paramMap keeps one copy per source, together with the shallowest depth at
   * which it was filled.
   */
  public static AddressEntity createDetachedCopy(AddressEntity paramAddressEntity, int paramInt1, int paramInt2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    if ((paramInt1 <= paramInt2) && (paramAddressEntity != null))
    {
      RealmObjectProxy.CacheData<RealmModel> localCacheData = paramMap.get(paramAddressEntity);
      AddressEntity localAddressEntity;
      // First visit: a fresh copy is registered at this depth before its fields are filled.
      if (localCacheData == null)
      {
        localAddressEntity = new AddressEntity();
        paramMap.put(paramAddressEntity, new RealmObjectProxy.CacheData<RealmModel>(paramInt1, localAddressEntity));
      }
      else
      {
        // An existing copy made at the same or a shallower depth is reused as is
        if (paramInt1 >= localCacheData.minDepth) {
          return (AddressEntity)localCacheData.object;
        }
        // A copy first reached at a deeper level is refilled and its recorded depth lowered; for
        // example, a copy cached at depth 2 and now reached at depth 1 gets minDepth 1 and has its
        // nine fields copied again.
        localAddressEntity = (AddressEntity)localCacheData.object;
        localCacheData.minDepth = paramInt1;
      }
      Realm localRealm = (Realm)((RealmObjectProxy)paramAddressEntity).realmGet$proxyState().getRealm$realm();
      // For a source of this proxy type, each getter checks the realm's validity before reading
      // its column.
      String str = paramAddressEntity.realmGet$administrativeArea();
      localAddressEntity.realmSet$administrativeArea(str);
      str = paramAddressEntity.realmGet$country();
      localAddressEntity.realmSet$country(str);
      str = paramAddressEntity.realmGet$countryCode();
      localAddressEntity.realmSet$countryCode(str);
      str = paramAddressEntity.realmGet$locality();
      localAddressEntity.realmSet$locality(str);
      str = paramAddressEntity.realmGet$postalCode();
      localAddressEntity.realmSet$postalCode(str);
      str = paramAddressEntity.realmGet$subAdministrativeArea();
      localAddressEntity.realmSet$subAdministrativeArea(str);
      str = paramAddressEntity.realmGet$subThoroughfare();
      localAddressEntity.realmSet$subThoroughfare(str);
      str = paramAddressEntity.realmGet$subpremise();
      localAddressEntity.realmSet$subpremise(str);
      str = paramAddressEntity.realmGet$thoroughfare();
      localAddressEntity.realmSet$thoroughfare(str);
      // Strings are immutable, so the copy keeps these values even if the stored row changes
      // afterwards.
      return localAddressEntity;
    }
    return null;
  }
  
  /**
   * Describes the table this proxy expects: class name AddressEntity and nine string properties,
   * added in the same order ColumnInfo resolves them.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The 9 equals the number of addPersistedProperty calls below; keep the two equal when a
    // property is added or removed.
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("", "AddressEntity", true, 9, 0);
    RealmFieldType localRealmFieldType = RealmFieldType.STRING;
    localBuilder.addPersistedProperty("", "administrativeArea", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "country", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "countryCode", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "locality", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "postalCode", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "subAdministrativeArea", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "subThoroughfare", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "subpremise", localRealmFieldType, false, false, false);
    localBuilder.addPersistedProperty("", "thoroughfare", localRealmFieldType, false, false, false);
    return localBuilder.build();
  }
  
  /**
   * Wraps an existing row in a new proxy. Column info is looked up from the realm's schema for
   * AddressEntity, and the cast means paramBaseRealm must be a Realm.
   */
  public static com_calnolix_calnolix_models_address_AddressEntityRealmProxy newProxyInstance(BaseRealm paramBaseRealm, Row paramRow)
  {
    BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    BaseColumnInfo localColumnInfo = ((Realm)paramBaseRealm).getSchema().getColumnInfo(AddressEntity.class);
    List<String> localList = Collections.emptyList();
    // Passing false for default values means any realmSet$ call made while the proxy is still
    // under construction returns without writing, so the row keeps the values it already holds.
    localObjectContext.set(paramBaseRealm, paramRow, localColumnInfo, false, localList);
    // realm$injectObjectContext takes the realm, row and column info from this thread-local
    // context, so the context has to be set before the proxy is created.
    com_calnolix_calnolix_models_address_AddressEntityRealmProxy localProxy = new com_calnolix_calnolix_models_address_AddressEntityRealmProxy();
    // Clearing right after construction stops a later proxy on this thread from picking up this
    // row.
    localObjectContext.clear();
    return localProxy;
  }
  
  /**
   * Overwrites the row behind paramAddressEntity2 with the nine values read from
   * paramAddressEntity1. Column keys come from the schema rather than from a ColumnInfo argument,
   * and paramAddressEntity2 must be a managed proxy because of the cast in the last step.
   */
  public static void updateTable(Realm paramRealm, AddressEntity paramAddressEntity1, AddressEntity paramAddressEntity2, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    ColumnInfo localColumnInfo = (ColumnInfo)paramRealm.getSchema().getColumnInfo(AddressEntity.class);
    Table localTable = paramRealm.getSchema().getTable(AddressEntity.class);
    OsObjectBuilder localBuilder = new OsObjectBuilder(localTable, paramSet);
    String str = paramAddressEntity1.realmGet$administrativeArea();
    localBuilder.addString(localColumnInfo.administrativeAreaIndex, str);
    str = paramAddressEntity1.realmGet$country();
    localBuilder.addString(localColumnInfo.countryIndex, str);
    str = paramAddressEntity1.realmGet$countryCode();
    localBuilder.addString(localColumnInfo.countryCodeIndex, str);
    str = paramAddressEntity1.realmGet$locality();
    localBuilder.addString(localColumnInfo.localityIndex, str);
    str = paramAddressEntity1.realmGet$postalCode();
    localBuilder.addString(localColumnInfo.postalCodeIndex, str);
    str = paramAddressEntity1.realmGet$subAdministrativeArea();
    localBuilder.addString(localColumnInfo.subAdministrativeAreaIndex, str);
    str = paramAddressEntity1.realmGet$subThoroughfare();
    localBuilder.addString(localColumnInfo.subThoroughfareIndex, str);
    str = paramAddressEntity1.realmGet$subpremise();
    localBuilder.addString(localColumnInfo.subpremiseIndex, str);
    str = paramAddressEntity1.realmGet$thoroughfare();
    localBuilder.addString(localColumnInfo.thoroughfareIndex, str);
    // The collected values go into the existing row of paramAddressEntity2 instead of a newly
    // created one.
    localBuilder.updateExistingObject((RealmObjectProxy)paramAddressEntity2);
  }
  
  /**
   * Binds this proxy to the realm, row and column info that newProxyInstance placed in the
   * thread-local context. Because of the early return, a second call does nothing, and the proxy
   * stays bound to the row it first received.
   */
  @Override
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // The cast assumes the context was filled with this class's ColumnInfo, as newProxyInstance
    // does through getColumnInfo(AddressEntity.class).
    columnInfo = ((ColumnInfo)localObjectContext.getColumnInfo());
    proxyState = new ProxyState<AddressEntity>(this);
    proxyState.setRealm$realm(localObjectContext.getRealm());
    proxyState.setRow$realm(localObjectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(localObjectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(localObjectContext.getExcludeFields());
  }
  
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Two proxies are equal only when they point at the same object key in the same table, inside
   * realms with the same path, frozen state and version. For example, a live proxy and a frozen
   * proxy of one row are unequal, and so are proxies read from two versions of one file.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    // The exact class match keeps a plain AddressEntity, or any other subclass, from ever equaling
    // a proxy.
    if ((paramObject != null) && (getClass() == paramObject.getClass()))
    {
      com_calnolix_calnolix_models_address_AddressEntityRealmProxy localProxy = (com_calnolix_calnolix_models_address_AddressEntityRealmProxy)paramObject;
      BaseRealm localBaseRealm1 = proxyState.getRealm$realm();
      BaseRealm localBaseRealm2 = localProxy.proxyState.getRealm$realm();
      String str1 = localBaseRealm1.getPath();
      String str2 = localBaseRealm2.getPath();
      // Null-safe path compare: two null paths count as a match, while one null and one non-null
      // path count as a mismatch.
      if (str1 != null ? !str1.equals(str2) : str2 != null) {
        return false;
      }
      if (localBaseRealm1.isFrozen() != localBaseRealm2.isFrozen()) {
        return false;
      }
      // Version IDs differ when the two realms read different snapshots, even if the row is the
      // same.
      if (!localBaseRealm1.sharedRealm.getVersionID().equals(localBaseRealm2.sharedRealm.getVersionID())) {
        return false;
      }
      str1 = proxyState.getRow$realm().getTable().getName();
      str2 = localProxy.proxyState.getRow$realm().getTable().getName();
      if (str1 != null ? !str1.equals(str2) : str2 != null) {
        return false;
      }
      // An object key identifies a row only within one table, which is why the table name is
      // compared first.
      return proxyState.getRow$realm().getObjectKey() == localProxy.proxyState.getRow$realm().getObjectKey();
    }
    return false;
  }
  
  /**
   * Mixes the realm path, table name and object key, all of which equals also compares, so equal
   * proxies always hash alike. With path hash p and table hash t, the result is ((p + 527) * 31 +
   * t) * 31 + fold(key), in wrapping int arithmetic.
   */
  @Override
  public int hashCode()
  {
    String str1 = proxyState.getRealm$realm().getPath();
    String str2 = proxyState.getRow$realm().getTable().getName();
    long l = proxyState.getRow$realm().getObjectKey();
    int i;
    if (str1 != null) {
      i = str1.hashCode();
    } else {
      i = 0;
    }
    // 527 equals 17 * 31, that is, the seed 17 already multiplied once by 31 before the path hash
    // is added.
    int n = (i + 527) * 31;
    int m;
    if (str2 != null) {
      m = str2.hashCode();
    } else {
      m = 0;
    }
    i = (n + m) * 31;
    // Folds the 64-bit key into 32 bits by XOR of its halves: for key 0x100000003 the high half 1
    // XOR the low half 3 gives 2, while a key of 5 stays 5.
    m = (int)(l >>> 32 ^ l);
    return i + m;
  }
  
  /**
   * Each getter first checks the owning realm's validity and then reads the column keyed by
   * columnInfo; nothing is cached, so every call reads the row again.
   */
  @Override
  public String realmGet$administrativeArea()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.administrativeAreaIndex);
  }
  
  @Override
  public String realmGet$country()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.countryIndex);
  }
  
  @Override
  public String realmGet$countryCode()
  {
    proxyState.getRealm$realm().checkIfValid();
    // countryIndex and countryCodeIndex are separate columns whose names differ only by suffix, so
    // a mix-up of the two keys would go unnoticed by the compiler.
    return proxyState.getRow$realm().getString(columnInfo.countryCodeIndex);
  }
  
  @Override
  public String realmGet$locality()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.localityIndex);
  }
  
  @Override
  public String realmGet$postalCode()
  {
    proxyState.getRealm$realm().checkIfValid();
    // Same validity check and row read as the other getters, keyed by postalCodeIndex.
    return proxyState.getRow$realm().getString(columnInfo.postalCodeIndex);
  }
  
  @Override
  public String realmGet$subAdministrativeArea()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subAdministrativeAreaIndex);
  }
  
  @Override
  public String realmGet$subThoroughfare()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subThoroughfareIndex);
  }
  
  @Override
  public String realmGet$subpremise()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subpremiseIndex);
  }
  
  @Override
  public String realmGet$thoroughfare()
  {
    proxyState.getRealm$realm().checkIfValid();
    // Last of the nine getters; toString and createDetachedCopy call all of them, so a new column
    // needs a getter added here and calls added there.
    return proxyState.getRow$realm().getString(columnInfo.thoroughfareIndex);
  }
  
  /**
   * Each setter follows one of two paths. While the proxy is under construction, the value is
   * written through the row's table by object key, and only when default values are accepted;
   * otherwise it is dropped. After construction, the realm is checked for validity and the row is
   * set directly.
   */
  @Override
  public void realmSet$administrativeArea(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      // newProxyInstance passes false for this flag, so proxies made through it ignore every
      // setter call until construction has finished.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      // Null is routed to setNull; setString is only ever called with a non-null value.
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.administrativeAreaIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.administrativeAreaIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    // Outside construction the validity check runs before the write, so a proxy whose realm is
    // closed fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.administrativeAreaIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.administrativeAreaIndex, paramString);
  }
  
  /**
   * Same two-path pattern, keyed by countryIndex; the direct row write after construction runs
   * inside whatever write transaction the caller has open, since none is started here.
   */
  @Override
  public void realmSet$country(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.countryIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.countryIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.countryIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.countryIndex, paramString);
  }
  
  @Override
  public void realmSet$countryCode(String paramString)
  {
    // countryCode uses countryCodeIndex in every branch, including the construction-time table
    // writes keyed by object key.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.countryCodeIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.countryCodeIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.countryCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.countryCodeIndex, paramString);
  }
  
  @Override
  public void realmSet$locality(String paramString)
  {
    // locality follows the same rule: a null argument clears the column rather than being skipped.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.localityIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.localityIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.localityIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.localityIndex, paramString);
  }
  
  @Override
  public void realmSet$postalCode(String paramString)
  {
    // postalCode is stored as a string like every other column, so no numeric parsing or
    // validation happens on the way in.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.postalCodeIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.postalCodeIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.postalCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.postalCodeIndex, paramString);
  }
  
  @Override
  public void realmSet$subAdministrativeArea(String paramString)
  {
    // subAdministrativeArea writes go to subAdministrativeAreaIndex in both the construction path
    // and the direct row path.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.subAdministrativeAreaIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.subAdministrativeAreaIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.subAdministrativeAreaIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.subAdministrativeAreaIndex, paramString);
  }
  
  @Override
  public void realmSet$subThoroughfare(String paramString)
  {
    // subThoroughfare uses subThoroughfareIndex; during construction with defaults refused, the
    // call returns before the row is read at all.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.subThoroughfareIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.subThoroughfareIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.subThoroughfareIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.subThoroughfareIndex, paramString);
  }
  
  @Override
  public void realmSet$subpremise(String paramString)
  {
    // subpremise is written by object key through the table during construction, and through the
    // row itself afterwards.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.subpremiseIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.subpremiseIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.subpremiseIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.subpremiseIndex, paramString);
  }
  
  @Override
  public void realmSet$thoroughfare(String paramString)
  {
    // thoroughfare is the last column; a new column needs a setter of this shape plus entries in
    // ColumnInfo and the expected schema.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.thoroughfareIndex, localRow.getObjectKey(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.thoroughfareIndex, localRow.getObjectKey(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.thoroughfareIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.thoroughfareIndex, paramString);
  }
  
  /**
   * Returns "Invalid object" when this proxy's row or realm is no longer valid; otherwise it lists
   * the nine fields in schema order, with a null value shown as the text "null".
   */
  @Override
  public String toString()
  {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder localObject1 = android.support.v4.media.c_2.a("AddressEntity = proxy[", "{administrativeArea:");
    String localObject2;
    // Each getter is called twice, once for the null test and once for the value, so each field
    // costs two validity checks and two row reads.
    if (realmGet$administrativeArea() != null) {
      localObject2 = realmGet$administrativeArea();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{country:");
    if (realmGet$country() != null) {
      localObject2 = realmGet$country();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{countryCode:");
    if (realmGet$countryCode() != null) {
      localObject2 = realmGet$countryCode();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{locality:");
    if (realmGet$locality() != null) {
      localObject2 = realmGet$locality();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{postalCode:");
    if (realmGet$postalCode() != null) {
      localObject2 = realmGet$postalCode();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{subAdministrativeArea:");
    if (realmGet$subAdministrativeArea() != null) {
      localObject2 = realmGet$subAdministrativeArea();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{subThoroughfare:");
    if (realmGet$subThoroughfare() != null) {
      localObject2 = realmGet$subThoroughfare();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{subpremise:");
    if (realmGet$subpremise() != null) {
      localObject2 = realmGet$subpremise();
    } else {
      localObject2 = "null";
    }
    ToStringHelper.append(localObject1, localObject2, "}", ",", "{thoroughfare:");
    if (realmGet$thoroughfare() != null) {
      localObject2 = realmGet$thoroughfare();
    } else {
      localObject2 = "null";
    }
    return androidx.fragment.app.a_2.a(localObject1, localObject2, "}", "]");
  }
  
  /**
   * Holds the column keys for the nine AddressEntity columns, resolved once from the schema and
   * then shared by every proxy that receives this instance through the object context.
   */
  public static final class ColumnInfo
    extends BaseColumnInfo
  {
    public long administrativeAreaIndex;
    public long countryCodeIndex;
    public long countryIndex;
    public long localityIndex;
    public long postalCodeIndex;
    public long subAdministrativeAreaIndex;
    public long subThoroughfareIndex;
    public long subpremiseIndex;
    public long thoroughfareIndex;
    
    /**
     * Looks up the AddressEntity schema and records each column's key; the field name and the
     * stored name are passed as the same string for every column.
     */
    public ColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // 9 is the number of columns registered below.
      super(9, true);
      OsObjectSchemaInfo localObjectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("AddressEntity");
      String str1 = "administrativeArea";
      String str2 = "administrativeArea";
      administrativeAreaIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "country";
      str2 = "country";
      countryIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "countryCode";
      str2 = "countryCode";
      countryCodeIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "locality";
      str2 = "locality";
      localityIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "postalCode";
      str2 = "postalCode";
      postalCodeIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "subAdministrativeArea";
      str2 = "subAdministrativeArea";
      subAdministrativeAreaIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "subThoroughfare";
      str2 = "subThoroughfare";
      subThoroughfareIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "subpremise";
      str2 = "subpremise";
      subpremiseIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
      str1 = "thoroughfare";
      str2 = "thoroughfare";
      thoroughfareIndex = addColumnDetails(str1, str2, localObjectSchemaInfo);
    }
    
    /**
     * Copies every column key from the first argument into the second; both must be this
     * ColumnInfo type or the casts throw ClassCastException, and a newly added column must be
     * copied here too or the target keeps a stale key.
     */
    @Override
    public final void copyColumnDetails(BaseColumnInfo paramBaseColumnInfo1, BaseColumnInfo paramBaseColumnInfo2)
    {
      ColumnInfo localSource = (ColumnInfo)paramBaseColumnInfo1;
      ColumnInfo localTarget = (ColumnInfo)paramBaseColumnInfo2;
      localTarget.administrativeAreaIndex = localSource.administrativeAreaIndex;
      localTarget.countryIndex = localSource.countryIndex;
      localTarget.countryCodeIndex = localSource.countryCodeIndex;
      localTarget.localityIndex = localSource.localityIndex;
      localTarget.postalCodeIndex = localSource.postalCodeIndex;
      localTarget.subAdministrativeAreaIndex = localSource.subAdministrativeAreaIndex;
      localTarget.subThoroughfareIndex = localSource.subThoroughfareIndex;
      localTarget.subpremiseIndex = localSource.subpremiseIndex;
      localTarget.thoroughfareIndex = localSource.thoroughfareIndex;
    }
  }
}
