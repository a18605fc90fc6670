/*
 * Maps FoodEntryEntity objects onto rows of a thirty-column Realm table. It has four parts: a
 * static schema description, a per-schema holder of column indices, typed accessors that read and
 * write the bound row, and static helpers that copy objects into the realm, insert them directly,
 * or copy managed ones back out. A proxy gets its realm, row and column indices from the
 * thread-local BaseRealm.objectContext in initProxyState, so code that builds a proxy must fill
 * that context first and clear it afterwards, as copyOrUpdate does. Every accessor calls
 * checkIfValid on the owning realm before it addresses the row through a column index held in
 * columnInfo. The ObjectId _id column is the primary key: copyOrUpdate and insert find rows by it,
 * and its setter refuses changes once construction has finished.
 */
package io.realm;

import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity;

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
 * Subclass of the model whose realmGet$ and realmSet$ overrides send each property to a column of
 * the bound row, so reads always show the stored value and writes go straight to the table.
 */
public class com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy extends FoodEntryEntity implements RealmObjectProxy {

    /**
     * Schema this proxy expects the opened file to hold for FoodEntryEntity. It is built once when
     * the class loads and shared by all instances. It lists thirty persisted properties: _id
     * first, then the rest in alphabetical order.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Sized for thirty persisted properties and zero computed ones, which matches the thirty
        // addPersistedProperty calls below; adding or removing a property means changing this
        // count too.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FoodEntryEntity", false, 30, 0);
        // The three trailing flags are primary key, indexed and required. _id is the only primary
        // key and is required, which is why both copyOrUpdate and insert match rows by it.
        builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // All nutrient columns share the DOUBLE type. They are optional except numberOfUnits and
        // quantity, and that flag decides whether the accessors below use a boxed Double or a
        // primitive double.
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        builder.addPersistedProperty("", "calcium", doubleType, false, false, false);
        builder.addPersistedProperty("", "calories", doubleType, false, false, false);
        builder.addPersistedProperty("", "carbohydrate", doubleType, false, false, false);
        builder.addPersistedProperty("", "cholesterol", doubleType, false, false, false);
        // createdAt, loggedAt and updatedAt are optional DATE columns, so their getters must test
        // for an empty cell before reading.
        RealmFieldType dateType = RealmFieldType.DATE;
        builder.addPersistedProperty("", "createdAt", dateType, false, false, false);
        builder.addPersistedProperty("", "fat", doubleType, false, false, false);
        builder.addPersistedProperty("", "fiber", doubleType, false, false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "foodEntryDescription", stringType, false, false, false);
        // foodEntryId is indexed but is not a primary key, so the table can hold several rows with
        // the same foodEntryId; only _id is unique.
        builder.addPersistedProperty("", "foodEntryId", stringType, false, true, false);
        builder.addPersistedProperty("", "foodEntryName", stringType, false, false, false);
        builder.addPersistedProperty("", "foodId", stringType, false, false, false);
        builder.addPersistedProperty("", "iron", doubleType, false, false, false);
        // Required boolean: the column cannot be null, so its getter returns a primitive boolean
        // and its setter has no null branch.
        builder.addPersistedProperty("", "isCalnoLixUnitMetricServing", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "loggedAt", dateType, false, false, false);
        builder.addPersistedProperty("", "mealType", stringType, false, false, false);
        builder.addPersistedProperty("", "monounsaturatedFat", doubleType, false, false, false);
        // Required double; together with quantity, one of the two numeric columns read without an
        // isNull test.
        builder.addPersistedProperty("", "numberOfUnits", doubleType, false, false, true);
        builder.addPersistedProperty("", "polyunsaturatedFat", doubleType, false, false, false);
        builder.addPersistedProperty("", "potassium", doubleType, false, false, false);
        builder.addPersistedProperty("", "protein", doubleType, false, false, false);
        // Required double, so insert and copyOrUpdate write it without a null branch.
        builder.addPersistedProperty("", "quantity", doubleType, false, false, true);
        builder.addPersistedProperty("", "saturatedFat", doubleType, false, false, false);
        builder.addPersistedProperty("", "servingId", stringType, false, false, false);
        builder.addPersistedProperty("", "sodium", doubleType, false, false, false);
        builder.addPersistedProperty("", "sugar", doubleType, false, false, false);
        builder.addPersistedProperty("", "transFat", doubleType, false, false, false);
        builder.addPersistedProperty("", "updatedAt", dateType, false, false, false);
        builder.addPersistedProperty("", "vitaminA", doubleType, false, false, false);
        builder.addPersistedProperty("", "vitaminC", doubleType, false, false, false);
        // The finished description is kept in the final static field, so every proxy compares
        // against this one instance.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds the column index of each FoodEntryEntity property, resolved by name against the schema
     * that was actually opened, so no accessor hard-codes a column position. Accessors read these
     * fields on every call, so an index replaced through copy takes effect immediately for every
     * proxy that holds this instance.
     */
    public static final class FoodEntryEntityColumnInfo extends ColumnInfo {
        /**
         * Index of the _id primary key column, used by the _id accessors and by the primary key
         * lookups in copyOrUpdate and insert.
         */
        public long idIndex;
        public long calciumIndex;
        public long caloriesIndex;
        public long carbohydrateIndex;
        public long cholesterolIndex;
        public long createdAtIndex;
        public long fatIndex;
        public long fiberIndex;
        public long foodEntryDescriptionIndex;
        /**
         * Index of the indexed foodEntryId column; the index affects lookup speed only, not how
         * this proxy reads or writes.
         */
        public long foodEntryIdIndex;
        public long foodEntryNameIndex;
        public long foodIdIndex;
        public long ironIndex;
        /**
         * Index of the single required boolean column.
         */
        public long isCalnoLixUnitMetricServingIndex;
        public long loggedAtIndex;
        public long mealTypeIndex;
        public long monounsaturatedFatIndex;
        public long numberOfUnitsIndex;
        public long polyunsaturatedFatIndex;
        public long potassiumIndex;
        public long proteinIndex;
        public long quantityIndex;
        public long saturatedFatIndex;
        public long servingIdIndex;
        public long sodiumIndex;
        public long sugarIndex;
        public long transFatIndex;
        public long updatedAtIndex;
        public long vitaminAIndex;
        public long vitaminCIndex;

        /**
         * Looks up the FoodEntryEntity object schema once and resolves each property to its column
         * index. Both name arguments to addColumnDetails are the same for all thirty properties
         * here. A property missing from the opened schema gives no usable index, so the schema
         * must match expectedObjectSchemaInfo.
         */
        public FoodEntryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Thirty entries, one for each addColumnDetails call below.
            super(30, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FoodEntryEntity");
            this.idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.calciumIndex = addColumnDetails("calcium", "calcium", objectSchemaInfo);
            this.caloriesIndex = addColumnDetails("calories", "calories", objectSchemaInfo);
            this.carbohydrateIndex = addColumnDetails("carbohydrate", "carbohydrate", objectSchemaInfo);
            this.cholesterolIndex = addColumnDetails("cholesterol", "cholesterol", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.fatIndex = addColumnDetails("fat", "fat", objectSchemaInfo);
            this.fiberIndex = addColumnDetails("fiber", "fiber", objectSchemaInfo);
            this.foodEntryDescriptionIndex = addColumnDetails("foodEntryDescription", "foodEntryDescription", objectSchemaInfo);
            this.foodEntryIdIndex = addColumnDetails("foodEntryId", "foodEntryId", objectSchemaInfo);
            this.foodEntryNameIndex = addColumnDetails("foodEntryName", "foodEntryName", objectSchemaInfo);
            this.foodIdIndex = addColumnDetails("foodId", "foodId", objectSchemaInfo);
            this.ironIndex = addColumnDetails("iron", "iron", objectSchemaInfo);
            this.isCalnoLixUnitMetricServingIndex = addColumnDetails("isCalnoLixUnitMetricServing", "isCalnoLixUnitMetricServing", objectSchemaInfo);
            this.loggedAtIndex = addColumnDetails("loggedAt", "loggedAt", objectSchemaInfo);
            this.mealTypeIndex = addColumnDetails("mealType", "mealType", objectSchemaInfo);
            this.monounsaturatedFatIndex = addColumnDetails("monounsaturatedFat", "monounsaturatedFat", objectSchemaInfo);
            this.numberOfUnitsIndex = addColumnDetails("numberOfUnits", "numberOfUnits", objectSchemaInfo);
            this.polyunsaturatedFatIndex = addColumnDetails("polyunsaturatedFat", "polyunsaturatedFat", objectSchemaInfo);
            this.potassiumIndex = addColumnDetails("potassium", "potassium", objectSchemaInfo);
            this.proteinIndex = addColumnDetails("protein", "protein", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.saturatedFatIndex = addColumnDetails("saturatedFat", "saturatedFat", objectSchemaInfo);
            this.servingIdIndex = addColumnDetails("servingId", "servingId", objectSchemaInfo);
            this.sodiumIndex = addColumnDetails("sodium", "sodium", objectSchemaInfo);
            this.sugarIndex = addColumnDetails("sugar", "sugar", objectSchemaInfo);
            this.transFatIndex = addColumnDetails("transFat", "transFat", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.vitaminAIndex = addColumnDetails("vitaminA", "vitaminA", objectSchemaInfo);
            this.vitaminCIndex = addColumnDetails("vitaminC", "vitaminC", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching one from src, so a column info object
         * already held by live proxies can be refreshed in place. Both arguments must be
         * FoodEntryEntityColumnInfo, or the casts throw ClassCastException. A new property needs a
         * line here as well; otherwise dst keeps its old index for that column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FoodEntryEntityColumnInfo src = (FoodEntryEntityColumnInfo) rawSrc;
            final FoodEntryEntityColumnInfo dst = (FoodEntryEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.calciumIndex = src.calciumIndex;
            dst.caloriesIndex = src.caloriesIndex;
            dst.carbohydrateIndex = src.carbohydrateIndex;
            dst.cholesterolIndex = src.cholesterolIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.fatIndex = src.fatIndex;
            dst.fiberIndex = src.fiberIndex;
            dst.foodEntryDescriptionIndex = src.foodEntryDescriptionIndex;
            dst.foodEntryIdIndex = src.foodEntryIdIndex;
            dst.foodEntryNameIndex = src.foodEntryNameIndex;
            dst.foodIdIndex = src.foodIdIndex;
            dst.ironIndex = src.ironIndex;
            dst.isCalnoLixUnitMetricServingIndex = src.isCalnoLixUnitMetricServingIndex;
            dst.loggedAtIndex = src.loggedAtIndex;
            dst.mealTypeIndex = src.mealTypeIndex;
            dst.monounsaturatedFatIndex = src.monounsaturatedFatIndex;
            dst.numberOfUnitsIndex = src.numberOfUnitsIndex;
            dst.polyunsaturatedFatIndex = src.polyunsaturatedFatIndex;
            dst.potassiumIndex = src.potassiumIndex;
            dst.proteinIndex = src.proteinIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.saturatedFatIndex = src.saturatedFatIndex;
            dst.servingIdIndex = src.servingIdIndex;
            dst.sodiumIndex = src.sodiumIndex;
            dst.sugarIndex = src.sugarIndex;
            dst.transFatIndex = src.transFatIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.vitaminAIndex = src.vitaminAIndex;
            dst.vitaminCIndex = src.vitaminCIndex;
        }
    }

    /**
     * Column indices for this proxy's table. initProxyState sets this once from the object
     * context, and every accessor reads it.
     */
    public FoodEntryEntityColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance. It is null until initProxyState runs;
     * after that, initProxyState returns early and leaves it as it is.
     */
    public ProxyState<FoodEntryEntity> proxyState;

    /**
     * Ends the construction phase. Setters branch on proxyState.underConstruction, so from here on
     * they take the checked write path, and the _id setter starts throwing. proxyState must
     * already be bound from the object context when this line runs.
     */
    public com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into a new ProxyState. The early return stops a
     * second call from rebinding the proxy to another row. Callers must fill realm, row,
     * columnInfo, acceptDefaultValue and excludeFields before construction; otherwise the proxy
     * binds to whatever the context holds at that moment.
     */
    @Override
    public void initProxyState() {
        if (proxyState != null) {
            return;
        }
        // Read through get(), so only values set on the current thread's context are seen here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry a FoodEntryEntityColumnInfo; column info for
        // another class would throw ClassCastException.
        this.columnInfo = (FoodEntryEntityColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<FoodEntryEntity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row
        // at all; both creation paths in copyOrUpdate set it to false.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the primary key. checkIfValid runs first and throws if the realm is closed or used
     * from another thread, before the row is touched.
     */
    @Override
    public org.bson.types.ObjectId realmGet$_id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getObjectId(columnInfo.idIndex);
    }

    /**
     * During construction the value is dropped without a write, because the row already received
     * its _id when it was created. After construction, every call throws once checkIfValid has
     * passed, even when the new value equals the stored one.
     */
    @Override
    public void realmSet$_id(org.bson.types.ObjectId value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * isNull is tested first because getDouble returns a primitive and cannot express an empty
     * cell. A stored 12.5 comes back boxed as 12.5, and an empty cell comes back as null.
     */
    @Override
    public Double realmGet$calcium() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.calciumIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.calciumIndex);
    }

    /**
     * Two write paths. During construction with acceptDefaultValue false, the call is ignored, so
     * initial values set by the model cannot overwrite copied data. With it true, the value goes
     * through the Table by object key, and the trailing true marks it as a default-value write.
     * After construction, checkIfValid guards a plain row write.
     */
    @Override
    public void realmSet$calcium(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // A null argument becomes an explicit null in the cell. The optional column keeps
            // empty apart from 0.0, so writing 0.0 would change what the getter returns.
            if (value == null) {
                row.getTable().setNull(columnInfo.calciumIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.calciumIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        // The plain row write must happen inside a write transaction of this realm; checkIfValid
        // covers only a closed realm or the wrong thread.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.calciumIndex);
        } else {
            proxyState.row.setDouble(columnInfo.calciumIndex, (double) value);
        }
    }

    /**
     * Returns a boxed Double. null means the cell was written empty, so code that sums calories
     * must handle it.
     */
    @Override
    public Double realmGet$calories() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.caloriesIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.caloriesIndex);
    }

    /**
     * The (double) cast in the else branch unboxes only after the null test, so a null argument
     * never reaches setDouble and never throws a NullPointerException here.
     */
    @Override
    public void realmSet$calories(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.caloriesIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.caloriesIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.caloriesIndex);
        } else {
            proxyState.row.setDouble(columnInfo.caloriesIndex, (double) value);
        }
    }

    /**
     * Addressed through columnInfo, so this accessor still finds carbohydrate if the column's
     * position in the stored table differs from the schema listing order.
     */
    @Override
    public Double realmGet$carbohydrate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.carbohydrateIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.carbohydrateIndex);
    }

    /**
     * During construction the Row is taken from proxyState and written through its Table by object
     * key rather than through a row setter; this is the path that carries the default flag.
     */
    @Override
    public void realmSet$carbohydrate(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.carbohydrateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.carbohydrateIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.carbohydrateIndex);
        } else {
            proxyState.row.setDouble(columnInfo.carbohydrateIndex, (double) value);
        }
    }

    /**
     * Same null-aware read: an empty cholesterol cell yields null, not 0.0.
     */
    @Override
    public Double realmGet$cholesterol() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.cholesterolIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.cholesterolIndex);
    }

    /**
     * A write after construction on a realm that is closed, or owned by another thread, fails at
     * checkIfValid before any cell changes.
     */
    @Override
    public void realmSet$cholesterol(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cholesterolIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.cholesterolIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.cholesterolIndex);
        } else {
            proxyState.row.setDouble(columnInfo.cholesterolIndex, (double) value);
        }
    }

    /**
     * Dates need the same isNull test as doubles; a non-null cell comes back as a Date.
     */
    @Override
    public Date realmGet$createdAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.createdAtIndex);
    }

    /**
     * The Date object is passed to the row as it is. insert instead passes getTime() milliseconds,
     * so both paths store the same instant for the same Date.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.row.setDate(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Optional double read; a cell cleared through the setter with null reads back here as null.
     */
    @Override
    public Double realmGet$fat() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.fatIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.fatIndex);
    }

    /**
     * Passing null clears fat; passing 0.0 stores a real zero. The two read back differently
     * through the getter above.
     */
    @Override
    public void realmSet$fat(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.fatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.fatIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.fatIndex);
        } else {
            proxyState.row.setDouble(columnInfo.fatIndex, (double) value);
        }
    }

    /**
     * Same isNull guard as the other nutrient getters, applied to fiberIndex.
     */
    @Override
    public Double realmGet$fiber() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.fiberIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.fiberIndex);
    }

    /**
     * During construction with defaults disabled, the value is discarded, and any later read shows
     * what the copy wrote.
     */
    @Override
    public void realmSet$fiber(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.fiberIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.fiberIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.fiberIndex);
        } else {
            proxyState.row.setDouble(columnInfo.fiberIndex, (double) value);
        }
    }

    /**
     * No isNull test: getString can return null for an empty cell, and that null passes straight
     * to the caller.
     */
    @Override
    public String realmGet$foodEntryDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.foodEntryDescriptionIndex);
    }

    /**
     * Strings follow the double pattern: null clears the cell, and any other value, including an
     * empty string, is stored as given.
     */
    @Override
    public void realmSet$foodEntryDescription(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.foodEntryDescriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.foodEntryDescriptionIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.foodEntryDescriptionIndex);
        } else {
            proxyState.row.setString(columnInfo.foodEntryDescriptionIndex, value);
        }
    }

    /**
     * Reads the indexed foodEntryId column; the result is null when the cell is empty.
     */
    @Override
    public String realmGet$foodEntryId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.foodEntryIdIndex);
    }

    /**
     * Only _id is a primary key, so two rows may share a foodEntryId and this write is never
     * rejected as a duplicate.
     */
    @Override
    public void realmSet$foodEntryId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.foodEntryIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.foodEntryIdIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.foodEntryIdIndex);
        } else {
            proxyState.row.setString(columnInfo.foodEntryIdIndex, value);
        }
    }

    /**
     * Plain optional string read from foodEntryNameIndex.
     */
    @Override
    public String realmGet$foodEntryName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.foodEntryNameIndex);
    }

    /**
     * The string is written whole; no trimming or length check happens here.
     */
    @Override
    public void realmSet$foodEntryName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.foodEntryNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.foodEntryNameIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.foodEntryNameIndex);
        } else {
            proxyState.row.setString(columnInfo.foodEntryNameIndex, value);
        }
    }

    /**
     * Optional string; null when the cell is empty.
     */
    @Override
    public String realmGet$foodId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.foodIdIndex);
    }

    /**
     * The value is written after the usual construction check; foodId has no link to other tables
     * in this schema.
     */
    @Override
    public void realmSet$foodId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.foodIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.foodIdIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.foodIdIndex);
        } else {
            proxyState.row.setString(columnInfo.foodIdIndex, value);
        }
    }

    /**
     * Optional double read; an empty cell gives null.
     */
    @Override
    public Double realmGet$iron() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.ironIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.ironIndex);
    }

    /**
     * The standard nullable-double setter pattern applied to ironIndex.
     */
    @Override
    public void realmSet$iron(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.ironIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.ironIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.ironIndex);
        } else {
            proxyState.row.setDouble(columnInfo.ironIndex, (double) value);
        }
    }

    /**
     * Required column, so the value is returned as a primitive without an isNull test.
     */
    @Override
    public boolean realmGet$isCalnoLixUnitMetricServing() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isCalnoLixUnitMetricServingIndex);
    }

    /**
     * A primitive boolean cannot be null, so each path has a single write and no null branch.
     */
    @Override
    public void realmSet$isCalnoLixUnitMetricServing(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isCalnoLixUnitMetricServingIndex, row.getObjectKey(),  value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isCalnoLixUnitMetricServingIndex, value);
    }

    /**
     * Optional date; an empty cell returns null instead of a Date.
     */
    @Override
    public Date realmGet$loggedAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.loggedAtIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.loggedAtIndex);
    }

    /**
     * A null argument clears loggedAt; any Date is stored as given.
     */
    @Override
    public void realmSet$loggedAt(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.loggedAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.loggedAtIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.loggedAtIndex);
        } else {
            proxyState.row.setDate(columnInfo.loggedAtIndex, value);
        }
    }

    /**
     * Optional string read; mealType holds free text here, and no set of allowed values is
     * checked.
     */
    @Override
    public String realmGet$mealType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mealTypeIndex);
    }

    /**
     * Any string is accepted and stored as it is; null clears the cell.
     */
    @Override
    public void realmSet$mealType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mealTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mealTypeIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mealTypeIndex);
        } else {
            proxyState.row.setString(columnInfo.mealTypeIndex, value);
        }
    }

    /**
     * Null-aware read of an optional double.
     */
    @Override
    public Double realmGet$monounsaturatedFat() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.monounsaturatedFatIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.monounsaturatedFatIndex);
    }

    /**
     * Same two-path setter; during construction with defaults disabled, the call has no effect.
     */
    @Override
    public void realmSet$monounsaturatedFat(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.monounsaturatedFatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.monounsaturatedFatIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.monounsaturatedFatIndex);
        } else {
            proxyState.row.setDouble(columnInfo.monounsaturatedFatIndex, (double) value);
        }
    }

    /**
     * Required double read directly, with no isNull test, because the column cannot hold null.
     */
    @Override
    public double realmGet$numberOfUnits() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.getDouble(columnInfo.numberOfUnitsIndex);
    }

    /**
     * Takes a primitive, so there is no null branch; 0.0 is stored as a real value, not as an
     * empty cell.
     */
    @Override
    public void realmSet$numberOfUnits(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.numberOfUnitsIndex, row.getObjectKey(),  value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.numberOfUnitsIndex, value);
    }

    /**
     * Optional double; null for an empty cell.
     */
    @Override
    public Double realmGet$polyunsaturatedFat() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.polyunsaturatedFatIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.polyunsaturatedFatIndex);
    }

    /**
     * Same nullable-double setter, writing to polyunsaturatedFatIndex.
     */
    @Override
    public void realmSet$polyunsaturatedFat(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.polyunsaturatedFatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.polyunsaturatedFatIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.polyunsaturatedFatIndex);
        } else {
            proxyState.row.setDouble(columnInfo.polyunsaturatedFatIndex, (double) value);
        }
    }

    /**
     * Optional double read, guarded by isNull.
     */
    @Override
    public Double realmGet$potassium() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.potassiumIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.potassiumIndex);
    }

    /**
     * A null argument clears potassium instead of storing zero.
     */
    @Override
    public void realmSet$potassium(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.potassiumIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.potassiumIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.potassiumIndex);
        } else {
            proxyState.row.setDouble(columnInfo.potassiumIndex, (double) value);
        }
    }

    /**
     * Optional double; protein reads as null when it was never given a value.
     */
    @Override
    public Double realmGet$protein() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.proteinIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.proteinIndex);
    }

    /**
     * Standard nullable-double setter applied to proteinIndex.
     */
    @Override
    public void realmSet$protein(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.proteinIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.proteinIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.proteinIndex);
        } else {
            proxyState.row.setDouble(columnInfo.proteinIndex, (double) value);
        }
    }

    /**
     * Required double, returned as a primitive without a null check.
     */
    @Override
    public double realmGet$quantity() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.getDouble(columnInfo.quantityIndex);
    }

    /**
     * Primitive argument, so each path performs exactly one write.
     */
    @Override
    public void realmSet$quantity(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.quantityIndex, row.getObjectKey(),  value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.quantityIndex, value);
    }

    /**
     * Optional double read, guarded by isNull.
     */
    @Override
    public Double realmGet$saturatedFat() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.saturatedFatIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.saturatedFatIndex);
    }

    /**
     * Same construction and checked paths as the other nutrient setters.
     */
    @Override
    public void realmSet$saturatedFat(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.saturatedFatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.saturatedFatIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.saturatedFatIndex);
        } else {
            proxyState.row.setDouble(columnInfo.saturatedFatIndex, (double) value);
        }
    }

    /**
     * Optional string read; a null return means no servingId is stored.
     */
    @Override
    public String realmGet$servingId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.servingIdIndex);
    }

    /**
     * Null clears the cell; any other string is stored unchanged.
     */
    @Override
    public void realmSet$servingId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.servingIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.servingIdIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.servingIdIndex);
        } else {
            proxyState.row.setString(columnInfo.servingIdIndex, value);
        }
    }

    /**
     * Optional double; null for an empty sodium cell.
     */
    @Override
    public Double realmGet$sodium() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sodiumIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.sodiumIndex);
    }

    /**
     * Standard nullable-double setter applied to sodiumIndex.
     */
    @Override
    public void realmSet$sodium(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sodiumIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.sodiumIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sodiumIndex);
        } else {
            proxyState.row.setDouble(columnInfo.sodiumIndex, (double) value);
        }
    }

    /**
     * Null-aware read of sugar.
     */
    @Override
    public Double realmGet$sugar() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sugarIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.sugarIndex);
    }

    /**
     * A null argument clears sugar, and 0.0 stores a real zero.
     */
    @Override
    public void realmSet$sugar(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sugarIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.sugarIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sugarIndex);
        } else {
            proxyState.row.setDouble(columnInfo.sugarIndex, (double) value);
        }
    }

    /**
     * Optional double read, guarded by isNull.
     */
    @Override
    public Double realmGet$transFat() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.transFatIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.transFatIndex);
    }

    /**
     * Standard nullable-double setter applied to transFatIndex.
     */
    @Override
    public void realmSet$transFat(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.transFatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.transFatIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.transFatIndex);
        } else {
            proxyState.row.setDouble(columnInfo.transFatIndex, (double) value);
        }
    }

    /**
     * Optional date; returns null for an empty cell.
     */
    @Override
    public Date realmGet$updatedAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.updatedAtIndex);
    }

    /**
     * updatedAt is written only when a caller sets it; nothing in this proxy refreshes it on other
     * writes.
     */
    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedAtIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updatedAtIndex);
        } else {
            proxyState.row.setDate(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Null-aware read of vitaminA.
     */
    @Override
    public Double realmGet$vitaminA() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.vitaminAIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.vitaminAIndex);
    }

    /**
     * Standard nullable-double setter applied to vitaminAIndex.
     */
    @Override
    public void realmSet$vitaminA(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.vitaminAIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.vitaminAIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.vitaminAIndex);
        } else {
            proxyState.row.setDouble(columnInfo.vitaminAIndex, (double) value);
        }
    }

    /**
     * Null-aware read of vitaminC, the last column in schema order.
     */
    @Override
    public Double realmGet$vitaminC() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.vitaminCIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.vitaminCIndex);
    }

    /**
     * Standard nullable-double setter applied to vitaminCIndex.
     */
    @Override
    public void realmSet$vitaminC(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.vitaminCIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.vitaminCIndex, row.getObjectKey(),  value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.vitaminCIndex);
        } else {
            proxyState.row.setDouble(columnInfo.vitaminCIndex, (double) value);
        }
    }

    /**
     * Returns a managed FoodEntryEntity for object. That is the object itself when it already
     * lives in this realm file, a copy cached earlier in the same batch, the existing row
     * overwritten with object's values when update is true and its _id is found, or otherwise a
     * new row. cache maps source objects to managed proxies so repeated references resolve to one
     * row, and flags are passed unchanged to OsObjectBuilder.
     */
    public static FoodEntryEntity copyOrUpdate(Realm realm, FoodEntryEntityColumnInfo columnInfo, FoodEntryEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.getProxyState().realm != null) {
                BaseRealm otherRealm = objProxy.getProxyState().realm;
                // A live object owned by a realm on another thread cannot be read here, so the
                // copy is refused before any of its getters run.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already managed here; returning
                // it avoids a duplicate row. A proxy from a different file falls through and is
                // copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this batch returns its cached proxy, so two references to
        // one unmanaged object produce a single managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FoodEntryEntity) cachedRealmObject;
        }

        FoodEntryEntity realmObject = null;
        // With update, _id chooses between overwriting and inserting. For example, an object whose
        // _id is absent from the table gets update reset to false and takes the create path below.
        if (update) {
            Table table = realm.schema.getTable(FoodEntryEntity.class);
            // Matching uses the primary key column alone; foodEntryId and the other columns play
            // no part in finding the row.
            long rowIndex = table.findFirstObjectId(columnInfo.idIndex, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                // The proxy is bound to the found row through the thread-local context. The
                // finally block clears that context even if construction throws, so a later proxy
                // on this thread cannot pick up this row.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // false makes setter calls during construction into no-ops, so building the
                    // proxy leaves the existing row untouched.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new io.realm.com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy();
                    // The proxy is cached now; its row receives the new column values from the
                    // builder in the next block.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Nullable getters hand their boxed values to the builder, null included, and required
        // ones hand over primitives.
        if (update) {
            // Overwrite every column of the existing row with the values of the given object
            Table table = realm.schema.getTable(FoodEntryEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // _id is written again with the value it was matched on, so the row's key stays the
            // same.
            builder.addObjectId(columnInfo.idIndex, object.realmGet$_id());
            builder.addDouble(columnInfo.calciumIndex, object.realmGet$calcium());
            builder.addDouble(columnInfo.caloriesIndex, object.realmGet$calories());
            builder.addDouble(columnInfo.carbohydrateIndex, object.realmGet$carbohydrate());
            builder.addDouble(columnInfo.cholesterolIndex, object.realmGet$cholesterol());
            builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.addDouble(columnInfo.fatIndex, object.realmGet$fat());
            builder.addDouble(columnInfo.fiberIndex, object.realmGet$fiber());
            builder.addString(columnInfo.foodEntryDescriptionIndex, object.realmGet$foodEntryDescription());
            builder.addString(columnInfo.foodEntryIdIndex, object.realmGet$foodEntryId());
            builder.addString(columnInfo.foodEntryNameIndex, object.realmGet$foodEntryName());
            builder.addString(columnInfo.foodIdIndex, object.realmGet$foodId());
            builder.addDouble(columnInfo.ironIndex, object.realmGet$iron());
            builder.addBoolean(columnInfo.isCalnoLixUnitMetricServingIndex, object.realmGet$isCalnoLixUnitMetricServing());
            builder.addDate(columnInfo.loggedAtIndex, object.realmGet$loggedAt());
            builder.addString(columnInfo.mealTypeIndex, object.realmGet$mealType());
            builder.addDouble(columnInfo.monounsaturatedFatIndex, object.realmGet$monounsaturatedFat());
            builder.addDouble(columnInfo.numberOfUnitsIndex, object.realmGet$numberOfUnits());
            builder.addDouble(columnInfo.polyunsaturatedFatIndex, object.realmGet$polyunsaturatedFat());
            builder.addDouble(columnInfo.potassiumIndex, object.realmGet$potassium());
            builder.addDouble(columnInfo.proteinIndex, object.realmGet$protein());
            builder.addDouble(columnInfo.quantityIndex, object.realmGet$quantity());
            builder.addDouble(columnInfo.saturatedFatIndex, object.realmGet$saturatedFat());
            builder.addString(columnInfo.servingIdIndex, object.realmGet$servingId());
            builder.addDouble(columnInfo.sodiumIndex, object.realmGet$sodium());
            builder.addDouble(columnInfo.sugarIndex, object.realmGet$sugar());
            builder.addDouble(columnInfo.transFatIndex, object.realmGet$transFat());
            builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.addDouble(columnInfo.vitaminAIndex, object.realmGet$vitaminA());
            builder.addDouble(columnInfo.vitaminCIndex, object.realmGet$vitaminC());
            // Applies the collected values to the row whose _id matches. realmObject already reads
            // from that row, so the returned proxy shows the new values.
            builder.updateExistingTopLevelObject();
        } else {
            // Checked again on the create path; a hit returns the earlier proxy instead of
            // creating a second row for the same source.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (FoodEntryEntity) cachedCopy;
            } else {
                // Create a new managed row from the values of the given object
                Table table = realm.schema.getTable(FoodEntryEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addObjectId(columnInfo.idIndex, object.realmGet$_id());
                builder.addDouble(columnInfo.calciumIndex, object.realmGet$calcium());
                builder.addDouble(columnInfo.caloriesIndex, object.realmGet$calories());
                builder.addDouble(columnInfo.carbohydrateIndex, object.realmGet$carbohydrate());
                builder.addDouble(columnInfo.cholesterolIndex, object.realmGet$cholesterol());
                builder.addDate(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.addDouble(columnInfo.fatIndex, object.realmGet$fat());
                builder.addDouble(columnInfo.fiberIndex, object.realmGet$fiber());
                builder.addString(columnInfo.foodEntryDescriptionIndex, object.realmGet$foodEntryDescription());
                builder.addString(columnInfo.foodEntryIdIndex, object.realmGet$foodEntryId());
                builder.addString(columnInfo.foodEntryNameIndex, object.realmGet$foodEntryName());
                builder.addString(columnInfo.foodIdIndex, object.realmGet$foodId());
                builder.addDouble(columnInfo.ironIndex, object.realmGet$iron());
                builder.addBoolean(columnInfo.isCalnoLixUnitMetricServingIndex, object.realmGet$isCalnoLixUnitMetricServing());
                builder.addDate(columnInfo.loggedAtIndex, object.realmGet$loggedAt());
                builder.addString(columnInfo.mealTypeIndex, object.realmGet$mealType());
                builder.addDouble(columnInfo.monounsaturatedFatIndex, object.realmGet$monounsaturatedFat());
                builder.addDouble(columnInfo.numberOfUnitsIndex, object.realmGet$numberOfUnits());
                builder.addDouble(columnInfo.polyunsaturatedFatIndex, object.realmGet$polyunsaturatedFat());
                builder.addDouble(columnInfo.potassiumIndex, object.realmGet$potassium());
                builder.addDouble(columnInfo.proteinIndex, object.realmGet$protein());
                builder.addDouble(columnInfo.quantityIndex, object.realmGet$quantity());
                builder.addDouble(columnInfo.saturatedFatIndex, object.realmGet$saturatedFat());
                builder.addString(columnInfo.servingIdIndex, object.realmGet$servingId());
                builder.addDouble(columnInfo.sodiumIndex, object.realmGet$sodium());
                builder.addDouble(columnInfo.sugarIndex, object.realmGet$sugar());
                builder.addDouble(columnInfo.transFatIndex, object.realmGet$transFat());
                builder.addDate(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
                builder.addDouble(columnInfo.vitaminAIndex, object.realmGet$vitaminA());
                builder.addDouble(columnInfo.vitaminCIndex, object.realmGet$vitaminC());
                // Inserts one new row carrying all thirty collected values, including _id, and
                // returns it for binding.
                UncheckedRow row = builder.createNewObject();
                // Binds the new row the same way as the update path, but takes its column info
                // from realm.schema rather than from the columnInfo parameter.
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                ColumnInfo newColumnInfo = realm.schema.getColumnInfo(FoodEntryEntity.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new io.realm.com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy();
                // Cleared as soon as the constructor returns, so these values do not carry over to
                // the next proxy built on this thread.
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Each path that reaches this line has assigned realmObject, from the found row, the cache
        // or the new row.
        return realmObject;
    }

    /**
     * Writes object's values into the table without building a proxy and returns the row's object
     * key. A row with the same _id is reused and every column is overwritten; otherwise a row is
     * created with that key. cache records the source object against the returned key.
     */
    public static long insert(Realm realm, FoodEntryEntity object, Map<RealmModel,Long> cache) {
        // A managed, unfrozen object already stored in this file is not written again, and its
        // existing key is returned. The conditions are evaluated left to right, so getProxyState
        // is called only on proxies.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().realm != null && ((RealmObjectProxy) object).getProxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(FoodEntryEntity.class);
        // The native table pointer is read once and reused by every static setter below.
        long tableNativePtr = table.getNativePtr();
        FoodEntryEntityColumnInfo columnInfo = (FoodEntryEntityColumnInfo) realm.schema.getColumnInfo(FoodEntryEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        org.bson.types.ObjectId primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup, leaving rowIndex at NO_MATCH, so creation is attempted with
        // a null key.
        if (primaryKeyValue != null) {
            // The ObjectId is searched for in its 24-character hex form.
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnIndex, primaryKeyValue.toHexString());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before the columns are written, so the mapping exists even while the
        // row is only partly filled.
        cache.put(object, rowIndex);
        // Each optional property is written either as its value or as an explicit null, and the
        // trailing false marks these as ordinary writes, not defaults. For example, calcium 120.0
        // stores 120.0, while calcium null clears the cell even if the reused row held a number.
        Double realmGet$calcium = object.realmGet$calcium();
        if (realmGet$calcium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calciumIndex, rowIndex, realmGet$calcium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calciumIndex, rowIndex, false);
        }
        Double realmGet$calories = object.realmGet$calories();
        if (realmGet$calories != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.caloriesIndex, rowIndex, realmGet$calories, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.caloriesIndex, rowIndex, false);
        }
        Double realmGet$carbohydrate = object.realmGet$carbohydrate();
        if (realmGet$carbohydrate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydrateIndex, rowIndex, realmGet$carbohydrate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carbohydrateIndex, rowIndex, false);
        }
        Double realmGet$cholesterol = object.realmGet$cholesterol();
        if (realmGet$cholesterol != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolIndex, rowIndex, realmGet$cholesterol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolIndex, rowIndex, false);
        }
        Date realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored through getTime(), the count of milliseconds since the epoch; a
            // Date 1500 ms after the epoch stores 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Double realmGet$fat = object.realmGet$fat();
        if (realmGet$fat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fatIndex, rowIndex, realmGet$fat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fatIndex, rowIndex, false);
        }
        Double realmGet$fiber = object.realmGet$fiber();
        if (realmGet$fiber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fiberIndex, rowIndex, realmGet$fiber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fiberIndex, rowIndex, false);
        }
        // Strings use the same value-or-null rule, so a reused row never keeps an old description
        // when the source has none.
        String realmGet$foodEntryDescription = object.realmGet$foodEntryDescription();
        if (realmGet$foodEntryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodEntryDescriptionIndex, rowIndex, realmGet$foodEntryDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodEntryDescriptionIndex, rowIndex, false);
        }
        String realmGet$foodEntryId = object.realmGet$foodEntryId();
        if (realmGet$foodEntryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodEntryIdIndex, rowIndex, realmGet$foodEntryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodEntryIdIndex, rowIndex, false);
        }
        String realmGet$foodEntryName = object.realmGet$foodEntryName();
        if (realmGet$foodEntryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodEntryNameIndex, rowIndex, realmGet$foodEntryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodEntryNameIndex, rowIndex, false);
        }
        String realmGet$foodId = object.realmGet$foodId();
        if (realmGet$foodId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodIdIndex, rowIndex, realmGet$foodId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodIdIndex, rowIndex, false);
        }
        Double realmGet$iron = object.realmGet$iron();
        if (realmGet$iron != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ironIndex, rowIndex, realmGet$iron, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ironIndex, rowIndex, false);
        }
        // Required values are written without a null branch because their getters return
        // primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCalnoLixUnitMetricServingIndex, rowIndex, object.realmGet$isCalnoLixUnitMetricServing(), false);
        Date realmGet$loggedAt = object.realmGet$loggedAt();
        if (realmGet$loggedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loggedAtIndex, rowIndex, realmGet$loggedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loggedAtIndex, rowIndex, false);
        }
        String realmGet$mealType = object.realmGet$mealType();
        if (realmGet$mealType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealTypeIndex, rowIndex, realmGet$mealType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mealTypeIndex, rowIndex, false);
        }
        Double realmGet$monounsaturatedFat = object.realmGet$monounsaturatedFat();
        if (realmGet$monounsaturatedFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.monounsaturatedFatIndex, rowIndex, realmGet$monounsaturatedFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.monounsaturatedFatIndex, rowIndex, false);
        }
        // numberOfUnits is written unconditionally, and a source value of 0.0 overwrites whatever
        // the reused row held.
        Table.nativeSetDouble(tableNativePtr, columnInfo.numberOfUnitsIndex, rowIndex, object.realmGet$numberOfUnits(), false);
        Double realmGet$polyunsaturatedFat = object.realmGet$polyunsaturatedFat();
        if (realmGet$polyunsaturatedFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.polyunsaturatedFatIndex, rowIndex, realmGet$polyunsaturatedFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.polyunsaturatedFatIndex, rowIndex, false);
        }
        Double realmGet$potassium = object.realmGet$potassium();
        if (realmGet$potassium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumIndex, rowIndex, realmGet$potassium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.potassiumIndex, rowIndex, false);
        }
        Double realmGet$protein = object.realmGet$protein();
        if (realmGet$protein != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.proteinIndex, rowIndex, realmGet$protein, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proteinIndex, rowIndex, false);
        }
        // quantity is likewise required and written unconditionally.
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.realmGet$quantity(), false);
        Double realmGet$saturatedFat = object.realmGet$saturatedFat();
        if (realmGet$saturatedFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saturatedFatIndex, rowIndex, realmGet$saturatedFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saturatedFatIndex, rowIndex, false);
        }
        String realmGet$servingId = object.realmGet$servingId();
        if (realmGet$servingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servingIdIndex, rowIndex, realmGet$servingId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.servingIdIndex, rowIndex, false);
        }
        Double realmGet$sodium = object.realmGet$sodium();
        if (realmGet$sodium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumIndex, rowIndex, realmGet$sodium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sodiumIndex, rowIndex, false);
        }
        Double realmGet$sugar = object.realmGet$sugar();
        if (realmGet$sugar != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sugarIndex, rowIndex, realmGet$sugar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sugarIndex, rowIndex, false);
        }
        Double realmGet$transFat = object.realmGet$transFat();
        if (realmGet$transFat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.transFatIndex, rowIndex, realmGet$transFat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transFatIndex, rowIndex, false);
        }
        Date realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Double realmGet$vitaminA = object.realmGet$vitaminA();
        if (realmGet$vitaminA != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vitaminAIndex, rowIndex, realmGet$vitaminA, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vitaminAIndex, rowIndex, false);
        }
        Double realmGet$vitaminC = object.realmGet$vitaminC();
        if (realmGet$vitaminC != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vitaminCIndex, rowIndex, realmGet$vitaminC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vitaminCIndex, rowIndex, false);
        }
        // Returns the key of the reused or newly created row, which is also the value now cached
        // for object.
        return rowIndex;
    }

    /**
     * Builds an unmanaged FoodEntryEntity holding the current values of a managed one.
     * currentDepth and maxDepth limit how far links are followed; this class has no link
     * properties, so depth only decides whether anything is copied. cache maps each managed source
     * to its copy and the shallowest depth it was reached at.
     */
    public static FoodEntryEntity createDetachedCopy(FoodEntryEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit nothing is copied: with maxDepth 0, a call at depth 0 copies and a call
        // at depth 1 returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FoodEntryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FoodEntryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same depth or a shallower one is reused as it is. For example,
            // if a copy was cached at minDepth 2 and is now reached at depth 1, it is refilled and
            // minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (FoodEntryEntity) cachedObject.object;
            }
            unmanagedObject = (FoodEntryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().realm;
        // All thirty properties are copied through the unmanaged object's setters. Each getter on
        // realmObject runs checkIfValid, so the source realm must be open and used from this
        // thread.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$calcium(realmObject.realmGet$calcium());
        unmanagedObject.realmSet$calories(realmObject.realmGet$calories());
        unmanagedObject.realmSet$carbohydrate(realmObject.realmGet$carbohydrate());
        unmanagedObject.realmSet$cholesterol(realmObject.realmGet$cholesterol());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$fat(realmObject.realmGet$fat());
        unmanagedObject.realmSet$fiber(realmObject.realmGet$fiber());
        unmanagedObject.realmSet$foodEntryDescription(realmObject.realmGet$foodEntryDescription());
        unmanagedObject.realmSet$foodEntryId(realmObject.realmGet$foodEntryId());
        unmanagedObject.realmSet$foodEntryName(realmObject.realmGet$foodEntryName());
        unmanagedObject.realmSet$foodId(realmObject.realmGet$foodId());
        unmanagedObject.realmSet$iron(realmObject.realmGet$iron());
        unmanagedObject.realmSet$isCalnoLixUnitMetricServing(realmObject.realmGet$isCalnoLixUnitMetricServing());
        unmanagedObject.realmSet$loggedAt(realmObject.realmGet$loggedAt());
        unmanagedObject.realmSet$mealType(realmObject.realmGet$mealType());
        unmanagedObject.realmSet$monounsaturatedFat(realmObject.realmGet$monounsaturatedFat());
        unmanagedObject.realmSet$numberOfUnits(realmObject.realmGet$numberOfUnits());
        unmanagedObject.realmSet$polyunsaturatedFat(realmObject.realmGet$polyunsaturatedFat());
        unmanagedObject.realmSet$potassium(realmObject.realmGet$potassium());
        unmanagedObject.realmSet$protein(realmObject.realmGet$protein());
        unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
        unmanagedObject.realmSet$saturatedFat(realmObject.realmGet$saturatedFat());
        unmanagedObject.realmSet$servingId(realmObject.realmGet$servingId());
        unmanagedObject.realmSet$sodium(realmObject.realmGet$sodium());
        unmanagedObject.realmSet$sugar(realmObject.realmGet$sugar());
        unmanagedObject.realmSet$transFat(realmObject.realmGet$transFat());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$vitaminA(realmObject.realmGet$vitaminA());
        unmanagedObject.realmSet$vitaminC(realmObject.realmGet$vitaminC());
        return unmanagedObject;
    }

    /**
     * Describes the row as "FoodEntryEntity = proxy[", then one {name:value} group per property in
     * schema order, joined by commas, then "]". A part of the output looks like
     * {calcium:null},{calories:250.0}. When RealmObject.isValid is false, it returns "Invalid
     * object" without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FoodEntryEntity = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calcium:");
        // Optional getters are called twice, once for the test and once for the value, and each
        // call reads the row again.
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
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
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
        stringBuilder.append("{foodEntryDescription:");
        stringBuilder.append(realmGet$foodEntryDescription() != null ? realmGet$foodEntryDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodEntryId:");
        stringBuilder.append(realmGet$foodEntryId() != null ? realmGet$foodEntryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodEntryName:");
        stringBuilder.append(realmGet$foodEntryName() != null ? realmGet$foodEntryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodId:");
        stringBuilder.append(realmGet$foodId() != null ? realmGet$foodId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iron:");
        stringBuilder.append(realmGet$iron() != null ? realmGet$iron() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCalnoLixUnitMetricServing:");
        // Required properties are appended directly because they cannot be null.
        stringBuilder.append(realmGet$isCalnoLixUnitMetricServing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loggedAt:");
        stringBuilder.append(realmGet$loggedAt() != null ? realmGet$loggedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mealType:");
        stringBuilder.append(realmGet$mealType() != null ? realmGet$mealType() : "null");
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
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vitaminA:");
        stringBuilder.append(realmGet$vitaminA() != null ? realmGet$vitaminA() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vitaminC:");
        stringBuilder.append(realmGet$vitaminC() != null ? realmGet$vitaminC() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the binding set by initProxyState; it is null before that method has run.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, which equals also compares, so equal
     * proxies hash alike even though the version is left out. The key is folded to 32 bits: key 5
     * contributes 5, and key 0x100000002 contributes 1 xor 2, which is 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        // A null path or table name adds 0 to the running value instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file at the same version. Column values are not compared, so two rows with
     * identical contents are unequal. A plain FoodEntryEntity never equals a proxy, because the
     * classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy aFoodEntryEntity = (com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aFoodEntryEntity.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths match, while null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both the version number and the shared realm's version ID must match, so the same row
        // seen through realms at different versions counts as different.
        if (realm.getVersion() != otherRealm.getVersion()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aFoodEntryEntity.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within its table; it is compared last, after realm and
        // table have matched.
        if (proxyState.row.getObjectKey() != aFoodEntryEntity.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
