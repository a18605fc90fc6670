/*
 * Maps FitnessProfileEntity onto a stored table of twelve columns: six integer, four double and
 * two string. The nested column-key class resolves each field name to a column key, and the
 * proxy's getters and setters read and write one row through those keys. copyOrUpdate and update
 * move all twelve values through an OsObjectBuilder, and newProxy wraps the resulting row by
 * filling the context from BaseRealm.k.get(), which a() then reads. createDetachedCopy goes the
 * other way, copying a stored row into a plain FitnessProfileEntity. equals and hashCode identify
 * a proxy by realm name, table name and object key, never by field values.
 */
package io.realm;

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.ColumnKeys;
import storage.ObjectRow;

public class com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy extends FitnessProfileEntity
    implements RealmObjectProxy {

  /**
   * Holds the column key of each of the twelve fields; a new column needs a field here, an
   * assignment in both methods below, and matching lines in the schema builder, copyOrUpdate,
   * update, createDetachedCopy and toString.
   */
  public static final class FitnessProfileEntityColumnInfo extends ColumnKeys {
    public long activityLevelIndex;
    public long bodyFatIndex;
    public long bodyTypeIndex;
    public long dietLengthWeeksIndex;
    public long dietaryPreferenceIndex;
    public long genderIndex;
    public long goalIndex;
    public long goalWeightIndex;
    public long heightIndex;
    public long heightUnitsIndex;
    public long startingWeightIndex;
    public long weightUnitsIndex;

    public FitnessProfileEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
      // The 12 matches the count of addColumnDetails calls below and the 12 in
      // createExpectedObjectSchemaInfo, so all three change together.
      super(12, true);
      // Every key below is looked up in the schema named FitnessProfileEntity, the same name the
      // schema builder declares.
      OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("FitnessProfileEntity");
      // Each call passes the field name twice and stores the returned key in the matching field,
      // e.g. the key for heightUnits lands in heightUnitsIndex, which the heightUnits getter and
      // setter then use.
      this.activityLevelIndex = addColumnDetails("activityLevel", "activityLevel", objectSchemaInfo);
      this.bodyFatIndex = addColumnDetails("bodyFat", "bodyFat", objectSchemaInfo);
      this.bodyTypeIndex = addColumnDetails("bodyType", "bodyType", objectSchemaInfo);
      this.dietLengthWeeksIndex = addColumnDetails("dietLengthWeeks", "dietLengthWeeks", objectSchemaInfo);
      this.dietaryPreferenceIndex = addColumnDetails("dietaryPreference", "dietaryPreference", objectSchemaInfo);
      this.genderIndex = addColumnDetails("gender", "gender", objectSchemaInfo);
      this.goalIndex = addColumnDetails("goal", "goal", objectSchemaInfo);
      this.goalWeightIndex = addColumnDetails("goalWeight", "goalWeight", objectSchemaInfo);
      this.heightIndex = addColumnDetails("height", "height", objectSchemaInfo);
      this.heightUnitsIndex = addColumnDetails("heightUnits", "heightUnits", objectSchemaInfo);
      this.startingWeightIndex = addColumnDetails("startingWeight", "startingWeight", objectSchemaInfo);
      this.weightUnitsIndex = addColumnDetails("weightUnits", "weightUnits", objectSchemaInfo);
    }

    /**
     * Overwrites all twelve keys of dst with those of src; both arguments are cast to this class
     * first, so a different ColumnKeys subtype throws ClassCastException before any key is copied.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnKeys src, ColumnKeys dst) {
      final FitnessProfileEntityColumnInfo src1 = (FitnessProfileEntityColumnInfo) src;
      final FitnessProfileEntityColumnInfo dst1 = (FitnessProfileEntityColumnInfo) dst;
      dst1.activityLevelIndex = src1.activityLevelIndex;
      dst1.bodyFatIndex = src1.bodyFatIndex;
      dst1.bodyTypeIndex = src1.bodyTypeIndex;
      dst1.dietLengthWeeksIndex = src1.dietLengthWeeksIndex;
      dst1.dietaryPreferenceIndex = src1.dietaryPreferenceIndex;
      dst1.genderIndex = src1.genderIndex;
      dst1.goalIndex = src1.goalIndex;
      dst1.goalWeightIndex = src1.goalWeightIndex;
      dst1.heightIndex = src1.heightIndex;
      dst1.heightUnitsIndex = src1.heightUnitsIndex;
      dst1.startingWeightIndex = src1.startingWeightIndex;
      dst1.weightUnitsIndex = src1.weightUnitsIndex;
    }
  }

  /**
   * Built once when the class loads, by createExpectedObjectSchemaInfo below.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Null until a() runs; every getter and setter dereferences it, so a() must have run before any
   * field access.
   */
  public FitnessProfileEntityColumnInfo columnInfo;
  /**
   * Also set only by a(); accessors use its e, c, b and f, while hashCode and equals read its e
   * and c.
   */
  public ProxyState<FitnessProfileEntity> proxyState;

  public com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy() {
    proxyState.d();
  }

  /**
   * Binds the proxy to what the context from BaseRealm.k.get() holds: context c becomes
   * columnInfo, and a, b, d, e go into proxyState.e, c, f, g. The early return on a non-null
   * proxyState makes any later call a no-op, so a proxy stays bound to its first row even if the
   * context changes afterwards.
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
    this.columnInfo = (FitnessProfileEntityColumnInfo) context.c;
    this.proxyState = new ProxyState<FitnessProfileEntity>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  /**
   * Getter pattern shared by all twelve fields: proxyState.e.c() runs first, then the row held in
   * proxyState.c is read at this field's key.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$activityLevel() {
    proxyState.e.c();
    return (long) proxyState.c.getLong(columnInfo.activityLevelIndex);
  }

  /**
   * Setter pattern shared by all twelve fields: when proxyState.b is set, the value reaches the
   * table only if proxyState.f is also set and is dropped otherwise; when b is clear,
   * proxyState.e.c() runs and the row's own setter writes it.
   */
  @Override
  public void realmSet$activityLevel(long value) {
    // While under construction only default values are written, straight into the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      // Writes through the table at this row's object key; integer columns use q and double
      // columns use o, each with a trailing true.
      row.getTable().q(columnInfo.activityLevelIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setLong(columnInfo.activityLevelIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public double realmGet$bodyFat() {
    proxyState.e.c();
    return (double) proxyState.c.getDouble(columnInfo.bodyFatIndex);
  }

  /**
   * Same split as activityLevel, but the table write uses o and the row write uses setDouble.
   */
  @Override
  public void realmSet$bodyFat(double value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().o(columnInfo.bodyFatIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setDouble(columnInfo.bodyFatIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$bodyType() {
    proxyState.e.c();
    return (long) proxyState.c.getLong(columnInfo.bodyTypeIndex);
  }

  @Override
  public void realmSet$bodyType(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().q(columnInfo.bodyTypeIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setLong(columnInfo.bodyTypeIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$dietLengthWeeks() {
    proxyState.e.c();
    return (long) proxyState.c.getLong(columnInfo.dietLengthWeeksIndex);
  }

  @Override
  public void realmSet$dietLengthWeeks(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().q(columnInfo.dietLengthWeeksIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setLong(columnInfo.dietLengthWeeksIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$dietaryPreference() {
    proxyState.e.c();
    return (long) proxyState.c.getLong(columnInfo.dietaryPreferenceIndex);
  }

  @Override
  public void realmSet$dietaryPreference(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().q(columnInfo.dietaryPreferenceIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setLong(columnInfo.dietaryPreferenceIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$gender() {
    proxyState.e.c();
    return (long) proxyState.c.getLong(columnInfo.genderIndex);
  }

  @Override
  public void realmSet$gender(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().q(columnInfo.genderIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setLong(columnInfo.genderIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$goal() {
    proxyState.e.c();
    return (long) proxyState.c.getLong(columnInfo.goalIndex);
  }

  @Override
  public void realmSet$goal(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().q(columnInfo.goalIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setLong(columnInfo.goalIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public double realmGet$goalWeight() {
    proxyState.e.c();
    return (double) proxyState.c.getDouble(columnInfo.goalWeightIndex);
  }

  @Override
  public void realmSet$goalWeight(double value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().o(columnInfo.goalWeightIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setDouble(columnInfo.goalWeightIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public double realmGet$height() {
    proxyState.e.c();
    return (double) proxyState.c.getDouble(columnInfo.heightIndex);
  }

  @Override
  public void realmSet$height(double value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().o(columnInfo.heightIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setDouble(columnInfo.heightIndex, value);
  }

  /**
   * Can return null, since heightUnits is one of the two columns whose setter stores null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$heightUnits() {
    proxyState.e.c();
    return (java.lang.String) proxyState.c.getString(columnInfo.heightUnitsIndex);
  }

  /**
   * The two string setters are the only ones with a null case: in the table branch null goes
   * through r instead of s, and on the row through setNull instead of setString.
   */
  @Override
  public void realmSet$heightUnits(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      if (value == null) {
        row.getTable().r(columnInfo.heightUnitsIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().s(columnInfo.heightUnitsIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    // Checking first keeps null from ever reaching setString.
    if (value == null) {
      proxyState.c.setNull(columnInfo.heightUnitsIndex);
      return;
    }
    proxyState.c.setString(columnInfo.heightUnitsIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public double realmGet$startingWeight() {
    proxyState.e.c();
    return (double) proxyState.c.getDouble(columnInfo.startingWeightIndex);
  }

  @Override
  public void realmSet$startingWeight(double value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      row.getTable().o(columnInfo.startingWeightIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    proxyState.c.setDouble(columnInfo.startingWeightIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$weightUnits() {
    proxyState.e.c();
    return (java.lang.String) proxyState.c.getString(columnInfo.weightUnitsIndex);
  }

  /**
   * Same null handling as heightUnits, on the weightUnits key.
   */
  @Override
  public void realmSet$weightUnits(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final ObjectRow row = proxyState.c;
      if (value == null) {
        row.getTable().r(columnInfo.weightUnitsIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().s(columnInfo.weightUnitsIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.e.c();
    if (value == null) {
      proxyState.c.setNull(columnInfo.weightUnitsIndex);
      return;
    }
    proxyState.c.setString(columnInfo.weightUnitsIndex, value);
  }

  /**
   * Declares the table the code expects, named FitnessProfileEntity with 12 passed to the builder
   * to match the twelve c calls. Columns are listed in the same order as the column-key class, and
   * the final flag is true for the ten numeric columns and false only for heightUnits and
   * weightUnits.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FitnessProfileEntity", true, 12, 0);
    builder.c("", "activityLevel", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "bodyFat", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "bodyType", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "dietLengthWeeks", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "dietaryPreference", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "gender", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "goal", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "goalWeight", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "height", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "heightUnits", RealmFieldType.STRING, false, false, false);
    builder.c("", "startingWeight", RealmFieldType.DOUBLE, false, false, true);
    builder.c("", "weightUnits", RealmFieldType.STRING, false, false, false);
    return builder.e();
  }

  /**
   * Returns a stored counterpart of object in realm. A non-frozen proxy already attached to a
   * realm is returned unchanged when its realm's c.c equals the target's, and rejected with
   * IllegalArgumentException when the two realms' b fields differ; everything else is copied
   * column by column into a new row.
   */
  public static FitnessProfileEntity copyOrUpdate(Realm realm, FitnessProfileEntityColumnInfo columnInfo, FitnessProfileEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> fields) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
        // Checked before the name comparison, so differing b fields throw even when the names
        // match.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
    // A source already in cache returns its earlier copy, so passing the same object twice with
    // one cache yields one row, not two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FitnessProfileEntity) cachedRealmObject;
    }

    FitnessProfileEntity realmObject;
    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      realmObject = (FitnessProfileEntity) cachedCopy;
    } else {
      // The builder targets the table from realm.l.c and honours the caller's fields set; after
      // all twelve values are set, builder.r() yields the row that newProxy wraps.
      OsObjectBuilder builder = new OsObjectBuilder(realm.l.c(FitnessProfileEntity.class), fields);

      builder.g(columnInfo.activityLevelIndex, object.realmGet$activityLevel());
      builder.d(columnInfo.bodyFatIndex, object.realmGet$bodyFat());
      builder.g(columnInfo.bodyTypeIndex, object.realmGet$bodyType());
      builder.g(columnInfo.dietLengthWeeksIndex, object.realmGet$dietLengthWeeks());
      builder.g(columnInfo.dietaryPreferenceIndex, object.realmGet$dietaryPreference());
      builder.g(columnInfo.genderIndex, object.realmGet$gender());
      builder.g(columnInfo.goalIndex, object.realmGet$goal());
      builder.d(columnInfo.goalWeightIndex, object.realmGet$goalWeight());
      builder.d(columnInfo.heightIndex, object.realmGet$height());
      // A null unit string is passed through as it is; the two string columns are the only
      // nullable ones in the schema.
      builder.o(columnInfo.heightUnitsIndex, object.realmGet$heightUnits());
      builder.d(columnInfo.startingWeightIndex, object.realmGet$startingWeight());
      builder.o(columnInfo.weightUnitsIndex, object.realmGet$weightUnits());

      realmObject = newProxy(realm, builder.r());
      // Caching the new proxy under its source is what lets the lookup above return it on a
      // repeat.
      cache.put(object,  (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  // Copies a managed object into a new unmanaged one, reusing copies already made at a lower depth
  public static FitnessProfileEntity createDetachedCopy(FitnessProfileEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A depth past maxDepth returns null, so with maxDepth 0 only the top call at depth 0 copies;
    // null input also gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // If realmObject was cached at depth 2 and is met again at depth 3, the cached copy is
    // returned untouched; met at depth 1, that same copy is refilled below and its recorded depth
    // lowered to 1.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FitnessProfileEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FitnessProfileEntity();
      // Cached before its fields are filled, so any later lookup of the same source finds this
      // copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (FitnessProfileEntity) cachedObject.b;
      }
      unmanagedObject = (FitnessProfileEntity) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().e;
    // Values go through the plain entity's setters; all twelve fields are copied, including nulls
    // in the two string fields.
    unmanagedObject.realmSet$activityLevel(realmObject.realmGet$activityLevel());
    unmanagedObject.realmSet$bodyFat(realmObject.realmGet$bodyFat());
    unmanagedObject.realmSet$bodyType(realmObject.realmGet$bodyType());
    unmanagedObject.realmSet$dietLengthWeeks(realmObject.realmGet$dietLengthWeeks());
    unmanagedObject.realmSet$dietaryPreference(realmObject.realmGet$dietaryPreference());
    unmanagedObject.realmSet$gender(realmObject.realmGet$gender());
    unmanagedObject.realmSet$goal(realmObject.realmGet$goal());
    unmanagedObject.realmSet$goalWeight(realmObject.realmGet$goalWeight());
    unmanagedObject.realmSet$height(realmObject.realmGet$height());
    unmanagedObject.realmSet$heightUnits(realmObject.realmGet$heightUnits());
    unmanagedObject.realmSet$startingWeight(realmObject.realmGet$startingWeight());
    unmanagedObject.realmSet$weightUnits(realmObject.realmGet$weightUnits());
    return unmanagedObject;
  }

  /**
   * Column keys come from otherRealm.l.a, so otherRealm must be a Realm or the cast throws
   * ClassCastException. All context fields, with d false and an empty exclusion list, are assigned
   * before the constructor runs, and a() on the new proxy reads those same fields.
   */
  public static com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy newProxy(BaseRealm otherRealm, ObjectRow row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
    ColumnKeys columnInfo = ((Realm) otherRealm).l.a(FitnessProfileEntity.class);
    List<String> excludeFields = Collections.emptyList();
    // The new proxy picks its realm, row and columns up from the thread's object context
    objectContext.a = otherRealm;
    objectContext.b = row;
    objectContext.c = columnInfo;
    objectContext.d = false;
    objectContext.e = excludeFields;
    com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy obj = new com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Overwrites every column of the stored realmObject with newObject's values: the builder
   * collects all twelve, then s applies them to realmObject, which must be a RealmObjectProxy or
   * the final cast throws.
   */
  public static void update(Realm realm, FitnessProfileEntity newObject, FitnessProfileEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> fields) {
    FitnessProfileEntityColumnInfo columnInfo = (FitnessProfileEntityColumnInfo) realm.l.a(FitnessProfileEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(realm.l.c(FitnessProfileEntity.class), fields);
    builder.g(columnInfo.activityLevelIndex, newObject.realmGet$activityLevel());
    builder.d(columnInfo.bodyFatIndex, newObject.realmGet$bodyFat());
    builder.g(columnInfo.bodyTypeIndex, newObject.realmGet$bodyType());
    builder.g(columnInfo.dietLengthWeeksIndex, newObject.realmGet$dietLengthWeeks());
    builder.g(columnInfo.dietaryPreferenceIndex, newObject.realmGet$dietaryPreference());
    builder.g(columnInfo.genderIndex, newObject.realmGet$gender());
    builder.g(columnInfo.goalIndex, newObject.realmGet$goal());
    builder.d(columnInfo.goalWeightIndex, newObject.realmGet$goalWeight());
    builder.d(columnInfo.heightIndex, newObject.realmGet$height());
    builder.o(columnInfo.heightUnitsIndex, newObject.realmGet$heightUnits());
    builder.d(columnInfo.startingWeightIndex, newObject.realmGet$startingWeight());
    builder.o(columnInfo.weightUnitsIndex, newObject.realmGet$weightUnits());

    builder.s((RealmObjectProxy) realmObject);
  }

  /**
   * An invalid object prints only "Invalid object"; otherwise fields appear in schema order, e.g.
   * FitnessProfileEntity = proxy[{activityLevel:2},{bodyFat:18.5},…,{weightUnits:kg}], with no
   * comma after the last one.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FitnessProfileEntity = proxy[");
    stringBuilder.append("{activityLevel:");
    stringBuilder.append(realmGet$activityLevel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bodyFat:");
    stringBuilder.append(realmGet$bodyFat());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bodyType:");
    stringBuilder.append(realmGet$bodyType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dietLengthWeeks:");
    stringBuilder.append(realmGet$dietLengthWeeks());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dietaryPreference:");
    stringBuilder.append(realmGet$dietaryPreference());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gender:");
    stringBuilder.append(realmGet$gender());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{goal:");
    stringBuilder.append(realmGet$goal());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{goalWeight:");
    stringBuilder.append(realmGet$goalWeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{height:");
    stringBuilder.append(realmGet$height());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{heightUnits:");
    // A null unit prints as the word null.
    stringBuilder.append(realmGet$heightUnits() != null ? realmGet$heightUnits() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startingWeight:");
    stringBuilder.append(realmGet$startingWeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{weightUnits:");
    stringBuilder.append(realmGet$weightUnits() != null ? realmGet$weightUnits() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns proxyState, which copyOrUpdate and createDetachedCopy read through b().e; null until
   * a() runs.
   */
  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Combines realm name, table name and object key with the 17/31 scheme, so two proxies for one
   * row hash alike whatever their values. The key is folded to 32 bits by XOR of its halves: key 5
   * gives 5, and key 4294967297 (2^32+1) gives 4294967296, which the int cast turns into 0.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.getTable().i();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    // A null name adds 0 instead of throwing.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only when class, realm name, m() result, the version IDs of each realm's e, table name
   * and object key all match; field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy aFitnessProfileEntity = (com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy)o;

    BaseRealm realm = proxyState.e;
    BaseRealm otherRealm = aFitnessProfileEntity.proxyState.e;
    String realmName = realm.c.c;
    String otherRealmName = otherRealm.c.c;
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
    if (realm.m() != otherRealm.m()) return false;
    // Two proxies of one row read at different version IDs compare unequal here, although their
    // hashCode still matches since it ignores the version.
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().i();
    String otherTableName = aFitnessProfileEntity.proxyState.c.getTable().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Compared last: same realm and table with a different key means a different row.
    if (proxyState.c.getObjectKey() != aFitnessProfileEntity.proxyState.c.getObjectKey()) return false;
    return true;
  }

}
