/*
 * Binds the MealItemEntity model to a Realm table of 29 columns, so that reads and writes on a
 * managed instance go to the stored row instead of Java fields. A MealItemEntityColumnInfo
 * resolves each property name to a column key, and every accessor uses that key through the shared
 * proxyState, which holds the Realm and the row. Instances come from newProxyInstance: it puts the
 * Realm, row and column info into BaseRealm's object context so that injectObjectContext can take
 * them while the proxy is constructed, then clears the context. The static helpers move data in
 * both directions. copyOrUpdate and insert write an unmanaged object's values into a new row,
 * insert doing so as an embedded child of a parent row. updateEmbeddedObject overwrites an
 * existing embedded row, and createDetachedCopy reads a managed row back into a plain object.
 */
package io.realm;

import com.calnolix.calnolix.models.mealItem.MealItemEntity;

import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model so that the realmGet$ and realmSet$ overrides replace field access with row
 * access. Because it implements RealmObjectProxy, copyOrUpdate and insert can tell a managed
 * instance from a plain MealItemEntity with an instanceof test and reach its proxy state.
 */
public class com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy extends MealItemEntity
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, from the property list in createExpectedObjectSchemaInfo.
     * It describes the table shape this proxy expects, so its 29 properties must stay in step with
     * the 29 column keys held by MealItemEntityColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per persisted property. Every Row and Table call in the accessors is
     * given one of these keys, so a key resolved against the wrong schema would send each read and
     * write to the wrong column.
     */
    public static final class MealItemEntityColumnInfo extends ColumnInfo {
        /**
         * Each of these fields is a column key set in the constructor and changed afterwards only
         * through copy. They follow the same alphabetical property order that the schema builder
         * uses.
         */
        public long brandNameColumn;
        public long broadSubcategoryColumn;
        public long calciumColumn;
        public long caloriesColumn;
        public long carbohydrateColumn;
        public long cholesterolColumn;
        public long fatColumn;
        public long fiberColumn;
        public long foodIdColumn;
        public long foodNameColumn;
        public long ironColumn;
        public long isCalnoLixUnitMetricServingColumn;
        public long mealItemIdColumn;
        public long measurementDescriptionColumn;
        public long metricServingAmountColumn;
        public long monounsaturatedFatColumn;
        public long numberOfUnitsColumn;
        public long polyunsaturatedFatColumn;
        public long potassiumColumn;
        public long proteinColumn;
        public long quantityColumn;
        public long saturatedFatColumn;
        public long servingDescriptionColumn;
        public long servingIdColumn;
        public long sodiumColumn;
        public long sugarColumn;
        public long transFatColumn;
        public long vitaminAColumn;
        public long vitaminCColumn;

        /**
         * Resolves every key by name from the MealItemEntity entry of the given schema, so the
         * schema passed in has to describe the MealItemEntity class.
         */
        public MealItemEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 29 is the number of addColumnDetails calls that follow. Adding a property means
            // raising it together with the property count given to the schema builder.
            super(29, true);
            // One object schema lookup serves all 29 addColumnDetails calls below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MealItemEntity");
            // Both name arguments are the same string because the Java field name and the stored
            // property name are identical for this class. The returned key is the value the
            // accessors later pass to Row and Table.
            this.brandNameColumn = addColumnDetails("brandName", "brandName", objectSchemaInfo);
            this.broadSubcategoryColumn = addColumnDetails("broadSubcategory", "broadSubcategory", objectSchemaInfo);
            this.calciumColumn = addColumnDetails("calcium", "calcium", objectSchemaInfo);
            this.caloriesColumn = addColumnDetails("calories", "calories", objectSchemaInfo);
            this.carbohydrateColumn = addColumnDetails("carbohydrate", "carbohydrate", objectSchemaInfo);
            this.cholesterolColumn = addColumnDetails("cholesterol", "cholesterol", objectSchemaInfo);
            this.fatColumn = addColumnDetails("fat", "fat", objectSchemaInfo);
            this.fiberColumn = addColumnDetails("fiber", "fiber", objectSchemaInfo);
            this.foodIdColumn = addColumnDetails("foodId", "foodId", objectSchemaInfo);
            this.foodNameColumn = addColumnDetails("foodName", "foodName", objectSchemaInfo);
            this.ironColumn = addColumnDetails("iron", "iron", objectSchemaInfo);
            this.isCalnoLixUnitMetricServingColumn = addColumnDetails("isCalnoLixUnitMetricServing", "isCalnoLixUnitMetricServing", objectSchemaInfo);
            this.mealItemIdColumn = addColumnDetails("mealItemId", "mealItemId", objectSchemaInfo);
            this.measurementDescriptionColumn = addColumnDetails("measurementDescription", "measurementDescription", objectSchemaInfo);
            this.metricServingAmountColumn = addColumnDetails("metricServingAmount", "metricServingAmount", objectSchemaInfo);
            this.monounsaturatedFatColumn = addColumnDetails("monounsaturatedFat", "monounsaturatedFat", objectSchemaInfo);
            this.numberOfUnitsColumn = addColumnDetails("numberOfUnits", "numberOfUnits", objectSchemaInfo);
            this.polyunsaturatedFatColumn = addColumnDetails("polyunsaturatedFat", "polyunsaturatedFat", objectSchemaInfo);
            this.potassiumColumn = addColumnDetails("potassium", "potassium", objectSchemaInfo);
            this.proteinColumn = addColumnDetails("protein", "protein", objectSchemaInfo);
            this.quantityColumn = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.saturatedFatColumn = addColumnDetails("saturatedFat", "saturatedFat", objectSchemaInfo);
            this.servingDescriptionColumn = addColumnDetails("servingDescription", "servingDescription", objectSchemaInfo);
            this.servingIdColumn = addColumnDetails("servingId", "servingId", objectSchemaInfo);
            this.sodiumColumn = addColumnDetails("sodium", "sodium", objectSchemaInfo);
            this.sugarColumn = addColumnDetails("sugar", "sugar", objectSchemaInfo);
            this.transFatColumn = addColumnDetails("transFat", "transFat", objectSchemaInfo);
            this.vitaminAColumn = addColumnDetails("vitaminA", "vitaminA", objectSchemaInfo);
            this.vitaminCColumn = addColumnDetails("vitaminC", "vitaminC", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src, so an existing column info
         * object takes on new keys without being replaced. Both arguments must be
         * MealItemEntityColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MealItemEntityColumnInfo src = (MealItemEntityColumnInfo) rawSrc;
            final MealItemEntityColumnInfo dst = (MealItemEntityColumnInfo) rawDst;
            // All 29 keys are copied. Leaving one out here would leave a stale key in dst while
            // the others took the new values.
            dst.brandNameColumn = src.brandNameColumn;
            dst.broadSubcategoryColumn = src.broadSubcategoryColumn;
            dst.calciumColumn = src.calciumColumn;
            dst.caloriesColumn = src.caloriesColumn;
            dst.carbohydrateColumn = src.carbohydrateColumn;
            dst.cholesterolColumn = src.cholesterolColumn;
            dst.fatColumn = src.fatColumn;
            dst.fiberColumn = src.fiberColumn;
            dst.foodIdColumn = src.foodIdColumn;
            dst.foodNameColumn = src.foodNameColumn;
            dst.ironColumn = src.ironColumn;
            dst.isCalnoLixUnitMetricServingColumn = src.isCalnoLixUnitMetricServingColumn;
            dst.mealItemIdColumn = src.mealItemIdColumn;
            dst.measurementDescriptionColumn = src.measurementDescriptionColumn;
            dst.metricServingAmountColumn = src.metricServingAmountColumn;
            dst.monounsaturatedFatColumn = src.monounsaturatedFatColumn;
            dst.numberOfUnitsColumn = src.numberOfUnitsColumn;
            dst.polyunsaturatedFatColumn = src.polyunsaturatedFatColumn;
            dst.potassiumColumn = src.potassiumColumn;
            dst.proteinColumn = src.proteinColumn;
            dst.quantityColumn = src.quantityColumn;
            dst.saturatedFatColumn = src.saturatedFatColumn;
            dst.servingDescriptionColumn = src.servingDescriptionColumn;
            dst.servingIdColumn = src.servingIdColumn;
            dst.sodiumColumn = src.sodiumColumn;
            dst.sugarColumn = src.sugarColumn;
            dst.transFatColumn = src.transFatColumn;
            dst.vitaminAColumn = src.vitaminAColumn;
            dst.vitaminCColumn = src.vitaminCColumn;
        }
    }

    /**
     * Column keys read by every accessor. They are assigned only in injectObjectContext, from the
     * column info that newProxyInstance placed in the object context.
     */
    public MealItemEntityColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields for this instance. It stays
     * null until injectObjectContext runs, and the constructor, the accessors, equals and hashCode
     * all dereference it.
     */
    public ProxyState<MealItemEntity> proxyState;

    /**
     * Marks construction as over, so from this point the setters skip their under-construction
     * branch and take the checked write path. proxyState must already be set by the time this body
     * runs.
     */
    public com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * current object context into a new ProxyState.
     */
    @Override
    public void injectObjectContext() {
        // Returns at once when a state is already in place, so a second call cannot rebind this
        // proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by newProxyInstance beforehand. Read at any other
        // moment, it would not hold this object's row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MealItemEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MealItemEntity>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, which makes the setters drop any value assigned
        // while the object is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they name the same row in the same Realm file at the same
     * snapshot. The path, frozen state, version, table name and object key must all match, and
     * they are checked in that order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain MealItemEntity or a proxy of another
        // class never equals this one, even when every value is the same.
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy that = (com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = that.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null path and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Keeps a frozen view apart from a live view of the same row. The next check likewise
        // keeps apart objects read at different versions.
        if (proxyState.getRealm$realm().isFrozen() != that.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(that.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        // Table names are compared too, so equal object keys taken from different tables are not
        // treated as the same object.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = that.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares the object keys as primitive longs, by value.
        return proxyState.getRow$realm().getObjectKey() == that.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Hashes the same path, table name and key that equals compares, and leaves out frozen state
     * and version. Equal objects therefore always share a hash, while a frozen view and a live
     * view of one row produce the same hash but are not equal.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17/31 combination. Trace with path hash P, table hash T and object key 5:
        // the result is 31*(31*(527+P)+T)+5, computed in int arithmetic, which may wrap.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves. For example, key 0x100000002
        // gives 2 ^ 1 = 3, so keys that differ only in the upper half still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * The string getters return getString's result unchanged, null included, so unlike the Double
     * getters they have no isNull branch.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$brandName() {
        // checkIfValid throws when the Realm is closed or used from a thread other than its own,
        // so a stale proxy fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandNameColumn);
    }

    /**
     * Every setter has the same two paths. During construction it either writes through the Table
     * with the default flag or does nothing at all; afterwards it checks the Realm and writes
     * through the Row.
     */
    @Override
    public void realmSet$brandName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context said not to accept defaults, values assigned during construction
            // are dropped, so they cannot overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value. A null goes through
                // setNull because setString is called here only with non-null strings.
                row.getTable().setNull(columnInfo.brandNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandNameColumn, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm must be valid before the write, and the write is expected
        // to run inside an open write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandNameColumn, value);
    }

    /**
     * broadSubcategory reads like brandName: a nullable text cell returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$broadSubcategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.broadSubcategoryColumn);
    }

    @Override
    public void realmSet$broadSubcategory(String value) {
        // Trace: while under construction with defaults accepted, setting "Dairy" stores it with
        // the default flag; with defaults refused, the call returns and the row keeps its value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.broadSubcategoryColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.broadSubcategoryColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.broadSubcategoryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.broadSubcategoryColumn, value);
    }

    /**
     * Nullable double column. isNull is tested first because getDouble returns a primitive, which
     * cannot express a missing value, so a null cell reads back as null rather than as a number.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$calcium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.calciumColumn)) {
            return null;
        }
        // The cast boxes the primitive result from getDouble into a Double.
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.calciumColumn);
    }

    /**
     * Mirrors the string setters: a null Double clears the cell with setNull, and any other value
     * is unboxed into setDouble.
     */
    @Override
    public void realmSet$calcium(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.calciumColumn, row.getObjectKey(), true);
                return;
            }
            // value is unboxed here. It cannot be null at this point because the null case has
            // already returned.
            row.getTable().setDouble(columnInfo.calciumColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.calciumColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.calciumColumn, value);
    }

    /**
     * calories follows the nullable-double pattern: null when the cell is empty, otherwise the
     * stored number boxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$calories() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.caloriesColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.caloriesColumn);
    }

    /**
     * Trace after construction: setting calories to 250.0 passes checkIfValid, then
     * setDouble(caloriesColumn, 250.0); setting it to null calls setNull(caloriesColumn) instead.
     */
    @Override
    public void realmSet$calories(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.caloriesColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.caloriesColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.caloriesColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.caloriesColumn, value);
    }

    /**
     * carbohydrate reads like the other nutrient getters. An empty cell is returned as null, never
     * as zero, so callers that sum values must handle null.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$carbohydrate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.carbohydrateColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.carbohydrateColumn);
    }

    @Override
    public void realmSet$carbohydrate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carbohydrateColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.carbohydrateColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carbohydrateColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.carbohydrateColumn, value);
    }

    /**
     * cholesterol shares the nullable read. The validity check runs before isNull, so a closed
     * Realm throws rather than returning null.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$cholesterol() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cholesterolColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.cholesterolColumn);
    }

    @Override
    public void realmSet$cholesterol(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cholesterolColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.cholesterolColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cholesterolColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.cholesterolColumn, value);
    }

    /**
     * fat is one of four fat columns, alongside monounsaturatedFat, polyunsaturatedFat and
     * saturatedFat (and transFat), each stored and read independently, with no link between them
     * in this class.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$fat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fatColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.fatColumn);
    }

    /**
     * Nothing here checks fat against its sub-columns. Each setter writes only its own cell.
     */
    @Override
    public void realmSet$fat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fatColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.fatColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fatColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.fatColumn, value);
    }

    /**
     * fiber reads as null when unset, through the same isNull test.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$fiber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fiberColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.fiberColumn);
    }

    @Override
    public void realmSet$fiber(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fiberColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.fiberColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fiberColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.fiberColumn, value);
    }

    /**
     * foodId is stored as a nullable string like the other text columns, so a missing id reads
     * back as null and callers must allow for it.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$foodId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodIdColumn);
    }

    @Override
    public void realmSet$foodId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foodIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.foodIdColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foodIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.foodIdColumn, value);
    }

    /**
     * foodName is a nullable string returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$foodName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodNameColumn);
    }

    @Override
    public void realmSet$foodName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foodNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.foodNameColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foodNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.foodNameColumn, value);
    }

    /**
     * iron follows the nullable-double read.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$iron() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ironColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.ironColumn);
    }

    @Override
    public void realmSet$iron(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ironColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.ironColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ironColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.ironColumn, value);
    }

    /**
     * Required boolean column. The getter has no null branch and returns the stored value as a
     * primitive.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCalnoLixUnitMetricServing() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCalnoLixUnitMetricServingColumn);
    }

    /**
     * A primitive parameter cannot be null, so both paths write the value directly with no setNull
     * case.
     */
    @Override
    public void realmSet$isCalnoLixUnitMetricServing(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            // Written with the default flag like the other construction-time writes, and skipped
            // entirely when defaults are not accepted.
            row.getTable().setBoolean(columnInfo.isCalnoLixUnitMetricServingColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCalnoLixUnitMetricServingColumn, value);
    }

    /**
     * mealItemId is an ordinary nullable string. The schema marks no primary key and no index, so
     * nothing in this class keeps its values unique.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mealItemId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mealItemIdColumn);
    }

    @Override
    public void realmSet$mealItemId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mealItemIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mealItemIdColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mealItemIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mealItemIdColumn, value);
    }

    /**
     * measurementDescription is another nullable text column with no constraint beyond its type.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$measurementDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.measurementDescriptionColumn);
    }

    @Override
    public void realmSet$measurementDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measurementDescriptionColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.measurementDescriptionColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measurementDescriptionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.measurementDescriptionColumn, value);
    }

    /**
     * metricServingAmount is nullable, unlike numberOfUnits and quantity, so it can be absent
     * while those two always hold a number.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$metricServingAmount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.metricServingAmountColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.metricServingAmountColumn);
    }

    @Override
    public void realmSet$metricServingAmount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metricServingAmountColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.metricServingAmountColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metricServingAmountColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.metricServingAmountColumn, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$monounsaturatedFat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.monounsaturatedFatColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.monounsaturatedFatColumn);
    }

    @Override
    public void realmSet$monounsaturatedFat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.monounsaturatedFatColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.monounsaturatedFatColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.monounsaturatedFatColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.monounsaturatedFatColumn, value);
    }

    /**
     * numberOfUnits is required, so the getter returns the primitive double directly with no null
     * test, matching the true required flag in the schema.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$numberOfUnits() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.numberOfUnitsColumn);
    }

    /**
     * Primitive setter with no setNull branch, because the column cannot hold null.
     */
    @Override
    public void realmSet$numberOfUnits(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.numberOfUnitsColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.numberOfUnitsColumn, value);
    }

    /**
     * polyunsaturatedFat uses the nullable-double read.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$polyunsaturatedFat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.polyunsaturatedFatColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.polyunsaturatedFatColumn);
    }

    @Override
    public void realmSet$polyunsaturatedFat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.polyunsaturatedFatColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.polyunsaturatedFatColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.polyunsaturatedFatColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.polyunsaturatedFatColumn, value);
    }

    /**
     * potassium reads as null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$potassium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.potassiumColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.potassiumColumn);
    }

    @Override
    public void realmSet$potassium(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.potassiumColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.potassiumColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.potassiumColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.potassiumColumn, value);
    }

    /**
     * protein follows the same nullable read as the other nutrients.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$protein() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.proteinColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.proteinColumn);
    }

    @Override
    public void realmSet$protein(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.proteinColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.proteinColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.proteinColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.proteinColumn, value);
    }

    /**
     * quantity follows the required-double pattern of numberOfUnits. Rows built by insert or
     * copyOrUpdate always hold a value here because both pass the primitive getter result.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantityColumn);
    }

    /**
     * Trace after construction: setting quantity to 2.0 checks the Realm, then
     * setDouble(quantityColumn, 2.0). Neither path has a null case.
     */
    @Override
    public void realmSet$quantity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quantityColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.quantityColumn, value);
    }

    /**
     * saturatedFat uses the nullable read.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$saturatedFat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saturatedFatColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.saturatedFatColumn);
    }

    @Override
    public void realmSet$saturatedFat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saturatedFatColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.saturatedFatColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saturatedFatColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.saturatedFatColumn, value);
    }

    /**
     * servingDescription is a nullable text column returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$servingDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.servingDescriptionColumn);
    }

    @Override
    public void realmSet$servingDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.servingDescriptionColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.servingDescriptionColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.servingDescriptionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.servingDescriptionColumn, value);
    }

    /**
     * The three trailing flags are primary key, indexed and required, in that order. Only
     * isCalnoLixUnitMetricServing, numberOfUnits and quantity are required, matching their
     * primitive accessors; every other column accepts null. A new property here also needs a
     * column field, an addColumnDetails call, a copy line and accessors, and the count of 29 given
     * to this builder and to ColumnInfo must grow with it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Embedded object schema with 29 persisted properties
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MealItemEntity", true, 29, 0);
        // Properties are added in alphabetical order, the same order used by the column fields.
        // The Java type of each accessor must match the RealmFieldType given here: String for
        // STRING, and Double or double for DOUBLE.
        builder.addPersistedProperty("", "brandName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "broadSubcategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "calcium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "calories", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "carbohydrate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "cholesterol", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "fat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "fiber", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "foodId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "foodName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "iron", RealmFieldType.DOUBLE, false, false, false);
        // Required boolean, which is why its accessors use a primitive boolean.
        builder.addPersistedProperty("", "isCalnoLixUnitMetricServing", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mealItemId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "measurementDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "metricServingAmount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "monounsaturatedFat", RealmFieldType.DOUBLE, false, false, false);
        // Required double, paired with the primitive double accessors of numberOfUnits.
        builder.addPersistedProperty("", "numberOfUnits", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "polyunsaturatedFat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "potassium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "protein", RealmFieldType.DOUBLE, false, false, false);
        // Required like numberOfUnits. Making it optional would also mean Double accessors with
        // null handling in the getter, the setter, insert and toString.
        builder.addPersistedProperty("", "quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "saturatedFat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "servingDescription", RealmFieldType.STRING, false, false, false);
        // servingId keeps its alphabetical place here even though its accessors come after
        // toString in this class.
        builder.addPersistedProperty("", "servingId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sodium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "sugar", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "transFat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "vitaminA", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "vitaminC", RealmFieldType.DOUBLE, false, false, false);
        // build turns the collected properties into the schema object stored in
        // expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Reads a managed object into a new plain MealItemEntity. The cache maps each source to its
     * copy and to the smallest depth it was copied at, so an object reached again at the same or a
     * deeper level gets the existing copy back.
     */
    public static MealItemEntity createDetachedCopy(MealItemEntity realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input, or a depth beyond maxDepth, yields null. For example, currentDepth 2 with
        // maxDepth 1 returns null without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup is keyed by the source object, so within calls that share this map each
        // managed object has one detached copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MealItemEntity standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new MealItemEntity();
            // The entry is stored before any field is copied, recording the depth of this first
            // visit as minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Trace: an entry cached at minDepth 2 and requested again at depth 3 is returned as
            // is. Requested at depth 1, it falls through, minDepth drops to 1, and the fields are
            // copied again into the same instance.
            if (currentDepth >= cachedObject.minDepth) {
                return (MealItemEntity)cachedObject.object;
            }
            standaloneObject = (MealItemEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm $realm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().getRealm$realm();
        // Each value goes through the source's managed getter and the copy's setter. Every managed
        // getter calls checkIfValid first, so the source Realm must be open and on the current
        // thread.
        standaloneObject.realmSet$brandName(realmObject.realmGet$brandName());
        standaloneObject.realmSet$broadSubcategory(realmObject.realmGet$broadSubcategory());
        standaloneObject.realmSet$calcium(realmObject.realmGet$calcium());
        standaloneObject.realmSet$calories(realmObject.realmGet$calories());
        standaloneObject.realmSet$carbohydrate(realmObject.realmGet$carbohydrate());
        standaloneObject.realmSet$cholesterol(realmObject.realmGet$cholesterol());
        standaloneObject.realmSet$fat(realmObject.realmGet$fat());
        standaloneObject.realmSet$fiber(realmObject.realmGet$fiber());
        standaloneObject.realmSet$foodId(realmObject.realmGet$foodId());
        standaloneObject.realmSet$foodName(realmObject.realmGet$foodName());
        standaloneObject.realmSet$iron(realmObject.realmGet$iron());
        // The three required columns (this boolean and the numberOfUnits and quantity doubles) are
        // copied as primitives, while the other columns carry nulls across unchanged.
        standaloneObject.realmSet$isCalnoLixUnitMetricServing(realmObject.realmGet$isCalnoLixUnitMetricServing());
        standaloneObject.realmSet$mealItemId(realmObject.realmGet$mealItemId());
        standaloneObject.realmSet$measurementDescription(realmObject.realmGet$measurementDescription());
        standaloneObject.realmSet$metricServingAmount(realmObject.realmGet$metricServingAmount());
        standaloneObject.realmSet$monounsaturatedFat(realmObject.realmGet$monounsaturatedFat());
        standaloneObject.realmSet$numberOfUnits(realmObject.realmGet$numberOfUnits());
        standaloneObject.realmSet$polyunsaturatedFat(realmObject.realmGet$polyunsaturatedFat());
        standaloneObject.realmSet$potassium(realmObject.realmGet$potassium());
        standaloneObject.realmSet$protein(realmObject.realmGet$protein());
        standaloneObject.realmSet$quantity(realmObject.realmGet$quantity());
        standaloneObject.realmSet$saturatedFat(realmObject.realmGet$saturatedFat());
        standaloneObject.realmSet$servingDescription(realmObject.realmGet$servingDescription());
        standaloneObject.realmSet$servingId(realmObject.realmGet$servingId());
        standaloneObject.realmSet$sodium(realmObject.realmGet$sodium());
        standaloneObject.realmSet$sugar(realmObject.realmGet$sugar());
        standaloneObject.realmSet$transFat(realmObject.realmGet$transFat());
        standaloneObject.realmSet$vitaminA(realmObject.realmGet$vitaminA());
        standaloneObject.realmSet$vitaminC(realmObject.realmGet$vitaminC());
        return standaloneObject;
    }

    /**
     * Returns a managed MealItemEntity for the given object in this Realm. An object already
     * belonging to this Realm file comes back unchanged. Otherwise a new row is built from its
     * values and wrapped in a proxy, and the result is cached so that the same source maps to one
     * row.
     */
    public static MealItemEntity copyOrUpdate(Realm realm, MealItemEntityColumnInfo columnInfo, MealItemEntity object,
        boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are handled like plain objects, so their values are
        // copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object owned by another thread's Realm instance is rejected with
            // IllegalArgumentException before any of its values are read.
            if (proxy.getProxyState().getRealm$realm() != null && proxy.getProxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same Realm file, so no copy is made and the caller gets its
            // own object back.
            if (proxy.getProxyState().getRealm$realm() != null && proxy.getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns the earlier result, so an object
        // reached twice does not produce two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MealItemEntity) cachedRealmObject;
        }
        MealItemEntity realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (MealItemEntity) cachedCopy;
        } else {
            // Copy every field into a newly created managed row
            Table table = realm.getSchema().getTable(MealItemEntity.class);
            // The builder collects all 29 values and writes them in a single createNewObject call;
            // flags are passed through unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The String and Double values may be null and are handed to the builder as they are,
            // so empty nullable fields stay empty in the new row.
            builder.addString(columnInfo.brandNameColumn, object.realmGet$brandName());
            builder.addString(columnInfo.broadSubcategoryColumn, object.realmGet$broadSubcategory());
            builder.addDouble(columnInfo.calciumColumn, object.realmGet$calcium());
            builder.addDouble(columnInfo.caloriesColumn, object.realmGet$calories());
            builder.addDouble(columnInfo.carbohydrateColumn, object.realmGet$carbohydrate());
            builder.addDouble(columnInfo.cholesterolColumn, object.realmGet$cholesterol());
            builder.addDouble(columnInfo.fatColumn, object.realmGet$fat());
            builder.addDouble(columnInfo.fiberColumn, object.realmGet$fiber());
            builder.addString(columnInfo.foodIdColumn, object.realmGet$foodId());
            builder.addString(columnInfo.foodNameColumn, object.realmGet$foodName());
            builder.addDouble(columnInfo.ironColumn, object.realmGet$iron());
            // The three required columns get primitive values, so they can never be null in the
            // new row.
            builder.addBoolean(columnInfo.isCalnoLixUnitMetricServingColumn, object.realmGet$isCalnoLixUnitMetricServing());
            builder.addString(columnInfo.mealItemIdColumn, object.realmGet$mealItemId());
            builder.addString(columnInfo.measurementDescriptionColumn, object.realmGet$measurementDescription());
            builder.addDouble(columnInfo.metricServingAmountColumn, object.realmGet$metricServingAmount());
            builder.addDouble(columnInfo.monounsaturatedFatColumn, object.realmGet$monounsaturatedFat());
            builder.addDouble(columnInfo.numberOfUnitsColumn, object.realmGet$numberOfUnits());
            builder.addDouble(columnInfo.polyunsaturatedFatColumn, object.realmGet$polyunsaturatedFat());
            builder.addDouble(columnInfo.potassiumColumn, object.realmGet$potassium());
            builder.addDouble(columnInfo.proteinColumn, object.realmGet$protein());
            builder.addDouble(columnInfo.quantityColumn, object.realmGet$quantity());
            builder.addDouble(columnInfo.saturatedFatColumn, object.realmGet$saturatedFat());
            builder.addString(columnInfo.servingDescriptionColumn, object.realmGet$servingDescription());
            builder.addString(columnInfo.servingIdColumn, object.realmGet$servingId());
            builder.addDouble(columnInfo.sodiumColumn, object.realmGet$sodium());
            builder.addDouble(columnInfo.sugarColumn, object.realmGet$sugar());
            builder.addDouble(columnInfo.transFatColumn, object.realmGet$transFat());
            builder.addDouble(columnInfo.vitaminAColumn, object.realmGet$vitaminA());
            builder.addDouble(columnInfo.vitaminCColumn, object.realmGet$vitaminC());
            // createNewObject returns the new row, and newProxyInstance binds a fresh proxy to it
            // through the object context.
            realmObject = newProxyInstance(realm, builder.createNewObject());
            // Cached under the source object, so a later request for that same source in this
            // operation reuses the row.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    // Writes the object as an embedded child of the given parent row and returns the new object key
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey,
        MealItemEntity object, Map<RealmModel, Long> cache) {
        // Same early return as copyOrUpdate: an object already managed in this Realm file returns
        // its own key, and no child row is created.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm$realm() != null && proxy.getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.getProxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer and the column keys are fetched once and reused for every field
        // write below.
        long tableNativePtr = realm.getSchema().getTable(MealItemEntity.class).getNativePtr();
        MealItemEntityColumnInfo columnInfo = (MealItemEntityColumnInfo) realm.getSchema().getColumnInfo(MealItemEntity.class);
        // Creates the empty embedded row under the given parent object and column. Every value
        // below is written under the key it returns.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Recorded before any field is written, keyed by the source object, so the caller can find
        // the key created for it.
        cache.put(object, objKey);
        // Each nullable field is read once into a local, then written with nativeSetString,
        // nativeSetDouble or nativeSetNull. The trailing false marks an ordinary write rather than
        // a default.
        String brandName = object.realmGet$brandName();
        if (brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameColumn, objKey, brandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandNameColumn, objKey, false);
        }
        String broadSubcategory = object.realmGet$broadSubcategory();
        if (broadSubcategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.broadSubcategoryColumn, objKey, broadSubcategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.broadSubcategoryColumn, objKey, false);
        }
        Double calcium = object.realmGet$calcium();
        if (calcium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calciumColumn, objKey, calcium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calciumColumn, objKey, false);
        }
        Double calories = object.realmGet$calories();
        if (calories != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.caloriesColumn, objKey, calories, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.caloriesColumn, objKey, false);
        }
        Double carbohydrate = object.realmGet$carbohydrate();
        if (carbohydrate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydrateColumn, objKey, carbohydrate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carbohydrateColumn, objKey, false);
        }
        Double cholesterol = object.realmGet$cholesterol();
        if (cholesterol != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolColumn, objKey, cholesterol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolColumn, objKey, false);
        }
        Double fat = object.realmGet$fat();
        if (fat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fatColumn, objKey, fat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fatColumn, objKey, false);
        }
        Double fiber = object.realmGet$fiber();
        if (fiber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fiberColumn, objKey, fiber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fiberColumn, objKey, false);
        }
        String foodId = object.realmGet$foodId();
        if (foodId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodIdColumn, objKey, foodId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodIdColumn, objKey, false);
        }
        String foodName = object.realmGet$foodName();
        if (foodName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodNameColumn, objKey, foodName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodNameColumn, objKey, false);
        }
        Double iron = object.realmGet$iron();
        if (iron != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ironColumn, objKey, iron, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ironColumn, objKey, false);
        }
        // Required boolean, written directly with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCalnoLixUnitMetricServingColumn, objKey, object.realmGet$isCalnoLixUnitMetricServing(), false);
        String mealItemId = object.realmGet$mealItemId();
        if (mealItemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealItemIdColumn, objKey, mealItemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mealItemIdColumn, objKey, false);
        }
        String measurementDescription = object.realmGet$measurementDescription();
        if (measurementDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementDescriptionColumn, objKey, measurementDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measurementDescriptionColumn, objKey, false);
        }
        Double metricServingAmount = object.realmGet$metricServingAmount();
        if (metricServingAmount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.metricServingAmountColumn, objKey, metricServingAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metricServingAmountColumn, objKey, false);
        }
        Double monounsaturatedFat = object.realmGet$monounsaturatedFat();
        if (monounsaturatedFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.monounsaturatedFatColumn, objKey, monounsaturatedFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.monounsaturatedFatColumn, objKey, false);
        }
        // numberOfUnits is written straight from its primitive getter.
        Table.nativeSetDouble(tableNativePtr, columnInfo.numberOfUnitsColumn, objKey, object.realmGet$numberOfUnits(), false);
        Double polyunsaturatedFat = object.realmGet$polyunsaturatedFat();
        if (polyunsaturatedFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.polyunsaturatedFatColumn, objKey, polyunsaturatedFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.polyunsaturatedFatColumn, objKey, false);
        }
        Double potassium = object.realmGet$potassium();
        if (potassium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumColumn, objKey, potassium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.potassiumColumn, objKey, false);
        }
        Double protein = object.realmGet$protein();
        if (protein != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.proteinColumn, objKey, protein, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proteinColumn, objKey, false);
        }
        // quantity likewise has no null branch.
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColumn, objKey, object.realmGet$quantity(), false);
        Double saturatedFat = object.realmGet$saturatedFat();
        if (saturatedFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saturatedFatColumn, objKey, saturatedFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saturatedFatColumn, objKey, false);
        }
        String servingDescription = object.realmGet$servingDescription();
        if (servingDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servingDescriptionColumn, objKey, servingDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.servingDescriptionColumn, objKey, false);
        }
        // servingId gets the same string-or-null handling as the other text columns.
        String servingId = object.realmGet$servingId();
        if (servingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servingIdColumn, objKey, servingId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.servingIdColumn, objKey, false);
        }
        Double sodium = object.realmGet$sodium();
        if (sodium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumColumn, objKey, sodium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sodiumColumn, objKey, false);
        }
        Double sugar = object.realmGet$sugar();
        if (sugar != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sugarColumn, objKey, sugar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sugarColumn, objKey, false);
        }
        Double transFat = object.realmGet$transFat();
        if (transFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.transFatColumn, objKey, transFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transFatColumn, objKey, false);
        }
        Double vitaminA = object.realmGet$vitaminA();
        if (vitaminA != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vitaminAColumn, objKey, vitaminA, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vitaminAColumn, objKey, false);
        }
        Double vitaminC = object.realmGet$vitaminC();
        if (vitaminC != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vitaminCColumn, objKey, vitaminC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vitaminCColumn, objKey, false);
        }
        // The key of the new embedded row, the same value stored in the cache above.
        return objKey;
    }

    /**
     * Binds a new proxy to an existing row, and the order of steps matters. The context is filled
     * first, the proxy is then constructed and takes its state from the context, and finally the
     * context is cleared so the next proxy built does not inherit this row.
     */
    public static com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast to Realm assumes the BaseRealm passed in is a Realm; any other subtype would
        // fail it.
        ColumnInfo columnInfo = ((Realm) realm).getSchema().getColumnInfo(MealItemEntity.class);
        // false turns default values off, so anything assigned during construction is dropped
        // instead of overwriting the row. The empty list excludes no fields.
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy obj = new com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy();
        // Cleared right after construction, because injectObjectContext reads whatever the context
        // holds at the time it runs.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites an existing managed embedded row with every value of an unmanaged object. It uses
     * the same builder calls as copyOrUpdate but updates the row instead of creating one.
     */
    public static void updateEmbeddedObject(Realm realm, MealItemEntity unmanagedObject, MealItemEntity managedObject,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        MealItemEntityColumnInfo columnInfo = (MealItemEntityColumnInfo) realm.getSchema().getColumnInfo(MealItemEntity.class);
        Table table = realm.getSchema().getTable(MealItemEntity.class);
        // flags are forwarded to the builder, as in copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.brandNameColumn, unmanagedObject.realmGet$brandName());
        builder.addString(columnInfo.broadSubcategoryColumn, unmanagedObject.realmGet$broadSubcategory());
        builder.addDouble(columnInfo.calciumColumn, unmanagedObject.realmGet$calcium());
        builder.addDouble(columnInfo.caloriesColumn, unmanagedObject.realmGet$calories());
        builder.addDouble(columnInfo.carbohydrateColumn, unmanagedObject.realmGet$carbohydrate());
        builder.addDouble(columnInfo.cholesterolColumn, unmanagedObject.realmGet$cholesterol());
        builder.addDouble(columnInfo.fatColumn, unmanagedObject.realmGet$fat());
        builder.addDouble(columnInfo.fiberColumn, unmanagedObject.realmGet$fiber());
        builder.addString(columnInfo.foodIdColumn, unmanagedObject.realmGet$foodId());
        builder.addString(columnInfo.foodNameColumn, unmanagedObject.realmGet$foodName());
        builder.addDouble(columnInfo.ironColumn, unmanagedObject.realmGet$iron());
        builder.addBoolean(columnInfo.isCalnoLixUnitMetricServingColumn, unmanagedObject.realmGet$isCalnoLixUnitMetricServing());
        builder.addString(columnInfo.mealItemIdColumn, unmanagedObject.realmGet$mealItemId());
        builder.addString(columnInfo.measurementDescriptionColumn, unmanagedObject.realmGet$measurementDescription());
        builder.addDouble(columnInfo.metricServingAmountColumn, unmanagedObject.realmGet$metricServingAmount());
        builder.addDouble(columnInfo.monounsaturatedFatColumn, unmanagedObject.realmGet$monounsaturatedFat());
        builder.addDouble(columnInfo.numberOfUnitsColumn, unmanagedObject.realmGet$numberOfUnits());
        builder.addDouble(columnInfo.polyunsaturatedFatColumn, unmanagedObject.realmGet$polyunsaturatedFat());
        builder.addDouble(columnInfo.potassiumColumn, unmanagedObject.realmGet$potassium());
        builder.addDouble(columnInfo.proteinColumn, unmanagedObject.realmGet$protein());
        builder.addDouble(columnInfo.quantityColumn, unmanagedObject.realmGet$quantity());
        builder.addDouble(columnInfo.saturatedFatColumn, unmanagedObject.realmGet$saturatedFat());
        builder.addString(columnInfo.servingDescriptionColumn, unmanagedObject.realmGet$servingDescription());
        builder.addString(columnInfo.servingIdColumn, unmanagedObject.realmGet$servingId());
        builder.addDouble(columnInfo.sodiumColumn, unmanagedObject.realmGet$sodium());
        builder.addDouble(columnInfo.sugarColumn, unmanagedObject.realmGet$sugar());
        builder.addDouble(columnInfo.transFatColumn, unmanagedObject.realmGet$transFat());
        builder.addDouble(columnInfo.vitaminAColumn, unmanagedObject.realmGet$vitaminA());
        builder.addDouble(columnInfo.vitaminCColumn, unmanagedObject.realmGet$vitaminC());
        // managedObject must be a proxy; for a plain MealItemEntity this cast throws
        // ClassCastException.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    /**
     * Lists every property in schema order, in the form MealItemEntity =
     * proxy[{brandName:Oat},{broadSubcategory:null},...]. An object whose row is gone, or whose
     * Realm is closed, prints Invalid object instead.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MealItemEntity = proxy[");
        stringBuilder.append("{brandName:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // the word null is printed when the cell is empty.
        stringBuilder.append(realmGet$brandName() != null ? realmGet$brandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{broadSubcategory:");
        stringBuilder.append(realmGet$broadSubcategory() != null ? realmGet$broadSubcategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calcium:");
        stringBuilder.append(realmGet$calcium() != null ? realmGet$calcium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calories:");
        stringBuilder.append(realmGet$calories() != null ? realmGet$calories() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carbohydrate:");
        stringBuilder.append(realmGet$carbohydrate() != null ? realmGet$carbohydrate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cholesterol:");
        stringBuilder.append(realmGet$cholesterol() != null ? realmGet$cholesterol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fat:");
        stringBuilder.append(realmGet$fat() != null ? realmGet$fat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fiber:");
        stringBuilder.append(realmGet$fiber() != null ? realmGet$fiber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodId:");
        stringBuilder.append(realmGet$foodId() != null ? realmGet$foodId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodName:");
        stringBuilder.append(realmGet$foodName() != null ? realmGet$foodName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iron:");
        stringBuilder.append(realmGet$iron() != null ? realmGet$iron() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCalnoLixUnitMetricServing:");
        // Required columns append the primitive directly, so false or 0.0 can appear but null
        // never does.
        stringBuilder.append(realmGet$isCalnoLixUnitMetricServing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mealItemId:");
        stringBuilder.append(realmGet$mealItemId() != null ? realmGet$mealItemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementDescription:");
        stringBuilder.append(realmGet$measurementDescription() != null ? realmGet$measurementDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metricServingAmount:");
        stringBuilder.append(realmGet$metricServingAmount() != null ? realmGet$metricServingAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monounsaturatedFat:");
        stringBuilder.append(realmGet$monounsaturatedFat() != null ? realmGet$monounsaturatedFat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfUnits:");
        stringBuilder.append(realmGet$numberOfUnits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{polyunsaturatedFat:");
        stringBuilder.append(realmGet$polyunsaturatedFat() != null ? realmGet$polyunsaturatedFat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{potassium:");
        stringBuilder.append(realmGet$potassium() != null ? realmGet$potassium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protein:");
        stringBuilder.append(realmGet$protein() != null ? realmGet$protein() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saturatedFat:");
        stringBuilder.append(realmGet$saturatedFat() != null ? realmGet$saturatedFat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{servingDescription:");
        stringBuilder.append(realmGet$servingDescription() != null ? realmGet$servingDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{servingId:");
        stringBuilder.append(realmGet$servingId() != null ? realmGet$servingId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sodium:");
        stringBuilder.append(realmGet$sodium() != null ? realmGet$sodium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sugar:");
        stringBuilder.append(realmGet$sugar() != null ? realmGet$sugar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transFat:");
        stringBuilder.append(realmGet$transFat() != null ? realmGet$transFat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vitaminA:");
        stringBuilder.append(realmGet$vitaminA() != null ? realmGet$vitaminA() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vitaminC:");
        stringBuilder.append(realmGet$vitaminC() != null ? realmGet$vitaminC() : "null");
        stringBuilder.append("}");
        // Ends the list. There is no trailing comma, because the separator is appended only
        // between entries.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the nullable servingId string as stored, null included.
     */
    @Override
    public String realmGet$servingId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.servingIdColumn);
    }

    /**
     * Same two-path setter as the other text columns. servingId's accessors simply sit after
     * toString in this class.
     */
    @Override
    public void realmSet$servingId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.servingIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.servingIdColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.servingIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.servingIdColumn, value);
    }

    /**
     * Same null-then-value read as the other nutrient getters: a null cell yields null, and any
     * stored number is boxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$sodium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sodiumColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.sodiumColumn);
    }

    /**
     * Null clears the sodium cell. During construction the write happens only when defaults are
     * accepted.
     */
    @Override
    public void realmSet$sodium(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sodiumColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.sodiumColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sodiumColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.sodiumColumn, value);
    }

    /**
     * sugar reads as null when unset, otherwise as the stored double.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$sugar() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sugarColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.sugarColumn);
    }

    /**
     * Trace after construction: setting sugar to 12.5 passes checkIfValid, then
     * setDouble(sugarColumn, 12.5); setting it to null calls setNull(sugarColumn).
     */
    @Override
    public void realmSet$sugar(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sugarColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.sugarColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sugarColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.sugarColumn, value);
    }

    /**
     * transFat follows the nullable read, independent of the fat total.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$transFat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.transFatColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.transFatColumn);
    }

    /**
     * Under construction with defaults refused, a transFat value is ignored and the row keeps what
     * it had.
     */
    @Override
    public void realmSet$transFat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transFatColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.transFatColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transFatColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.transFatColumn, value);
    }

    /**
     * vitaminA is a nullable double read through the usual isNull check.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$vitaminA() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.vitaminAColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.vitaminAColumn);
    }

    /**
     * vitaminA writes take the default-flag path during construction and the checked Row path
     * afterwards.
     */
    @Override
    public void realmSet$vitaminA(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vitaminAColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.vitaminAColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vitaminAColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.vitaminAColumn, value);
    }

    /**
     * vitaminC is the last property in schema order and is read like the other nullable doubles.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$vitaminC() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.vitaminCColumn)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.vitaminCColumn);
    }

    /**
     * Trace: setting vitaminC to null after construction checks the Realm, then
     * setNull(vitaminCColumn) runs and the method returns before setDouble.
     */
    @Override
    public void realmSet$vitaminC(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vitaminCColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.vitaminCColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vitaminCColumn);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.vitaminCColumn, value);
    }
}
