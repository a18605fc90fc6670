/*
 * Maps the NutritionProtocolEntity model onto a database table of 25 columns and gives each
 * property a getter and setter that work on a backing row instead of Java fields. A nested
 * column-info class resolves one column key per property, and a static block builds the schema
 * layout these accessors expect. Proxies get their realm, row and keys through
 * injectObjectContext, which copies values that copyOrUpdate stages in the thread-local
 * BaseRealm.k just before constructing a proxy. The static helpers copy an entity into a Realm
 * (copyOrUpdate), make a detached plain copy (createDetachedCopy) and write an object's fields
 * straight to the native table (insertOrUpdate). toString, hashCode and equals identify a proxy by
 * realm path, table name and row key.
 */
package io.realm;

import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;

import ru.ColumnInfo;
import ru.Row;

@SuppressWarnings("all")
public class com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy extends NutritionProtocolEntity
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, so accessors and copy routines address columns
     * by key. A proxy reaches its instance through columnInfo, and copyOrUpdate receives one as an
     * argument. copy lets an existing instance take another instance's keys in place.
     */
    public static final class NutritionProtocolEntityColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the property named beside it
         * in the constructor. Accessors and builders pass these keys on, so a mismatched key reads
         * or writes the wrong column.
         */
        public long idIndex;
        public long avgCaloriesIndex;
        public long avgWeightIndex;
        public long calciumIndex;
        public long caloriesIndex;
        public long carbohydrateIndex;
        public long cardioIndex;
        public long cholesterolIndex;
        public long createdAtIndex;
        public long endDateIndex;
        public long fatIndex;
        public long fiberIndex;
        public long ironIndex;
        public long nutritionProtocolIdIndex;
        public long potassiumIndex;
        public long proteinIndex;
        public long recommendationFeedbackIndex;
        public long rruleIndex;
        public long sodiumIndex;
        public long startDateIndex;
        public long sugarIndex;
        public long updatedAtIndex;
        public long vitaminAIndex;
        public long vitaminCIndex;
        public long weightChangeRateIndex;

        /**
         * Resolves every key against the schema in schemaInfo for the "NutritionProtocolEntity"
         * class. The 25 passed to super equals the number of key fields declared above, and each
         * call pairs a property with the column of the same name.
         */
        public NutritionProtocolEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(25, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NutritionProtocolEntity");
            this.idIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.avgCaloriesIndex = addColumnDetails("avgCalories", "avgCalories", objectSchemaInfo);
            this.avgWeightIndex = addColumnDetails("avgWeight", "avgWeight", objectSchemaInfo);
            this.calciumIndex = addColumnDetails("calcium", "calcium", objectSchemaInfo);
            this.caloriesIndex = addColumnDetails("calories", "calories", objectSchemaInfo);
            this.carbohydrateIndex = addColumnDetails("carbohydrate", "carbohydrate", objectSchemaInfo);
            this.cardioIndex = addColumnDetails("cardio", "cardio", objectSchemaInfo);
            this.cholesterolIndex = addColumnDetails("cholesterol", "cholesterol", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.fatIndex = addColumnDetails("fat", "fat", objectSchemaInfo);
            this.fiberIndex = addColumnDetails("fiber", "fiber", objectSchemaInfo);
            this.ironIndex = addColumnDetails("iron", "iron", objectSchemaInfo);
            this.nutritionProtocolIdIndex = addColumnDetails("nutritionProtocolId", "nutritionProtocolId", objectSchemaInfo);
            this.potassiumIndex = addColumnDetails("potassium", "potassium", objectSchemaInfo);
            this.proteinIndex = addColumnDetails("protein", "protein", objectSchemaInfo);
            this.recommendationFeedbackIndex = addColumnDetails("recommendationFeedback", "recommendationFeedback", objectSchemaInfo);
            this.rruleIndex = addColumnDetails("rrule", "rrule", objectSchemaInfo);
            this.sodiumIndex = addColumnDetails("sodium", "sodium", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.sugarIndex = addColumnDetails("sugar", "sugar", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.vitaminAIndex = addColumnDetails("vitaminA", "vitaminA", objectSchemaInfo);
            this.vitaminCIndex = addColumnDetails("vitaminC", "vitaminC", objectSchemaInfo);
            this.weightChangeRateIndex = addColumnDetails("weightChangeRate", "weightChangeRate", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src, field by field. Both arguments must be
         * instances of this class or the casts throw ClassCastException. A key field added to the
         * class but not listed here would keep its old value in dst.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NutritionProtocolEntityColumnInfo src = (NutritionProtocolEntityColumnInfo) rawSrc;
            final NutritionProtocolEntityColumnInfo dst = (NutritionProtocolEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.avgCaloriesIndex = src.avgCaloriesIndex;
            dst.avgWeightIndex = src.avgWeightIndex;
            dst.calciumIndex = src.calciumIndex;
            dst.caloriesIndex = src.caloriesIndex;
            dst.carbohydrateIndex = src.carbohydrateIndex;
            dst.cardioIndex = src.cardioIndex;
            dst.cholesterolIndex = src.cholesterolIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.fatIndex = src.fatIndex;
            dst.fiberIndex = src.fiberIndex;
            dst.ironIndex = src.ironIndex;
            dst.nutritionProtocolIdIndex = src.nutritionProtocolIdIndex;
            dst.potassiumIndex = src.potassiumIndex;
            dst.proteinIndex = src.proteinIndex;
            dst.recommendationFeedbackIndex = src.recommendationFeedbackIndex;
            dst.rruleIndex = src.rruleIndex;
            dst.sodiumIndex = src.sodiumIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.sugarIndex = src.sugarIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.vitaminAIndex = src.vitaminAIndex;
            dst.vitaminCIndex = src.vitaminCIndex;
            dst.weightChangeRateIndex = src.weightChangeRateIndex;
        }
    }

    /**
     * Assigned once in the static block below and never reassigned; it describes the 25-property
     * layout this proxy reads and writes.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the NutritionProtocolEntity table: 25 persisted properties, no computed ones.
    static {
        // The property count given here must stay equal to the number of builder.c calls that
        // follow. Adding a property means changing this block, the column info class, the
        // accessors and every copy, insert and print routine together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NutritionProtocolEntity", false, 25, 0);
        // _id is the only property registered as OBJECT_ID and the only one with its first and
        // last flags set. Both copyOrUpdate and insertOrUpdate look existing rows up by this
        // column.
        builder.c("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // The type locals only shorten the calls. Properties are registered in the same order the
        // column info class declares its keys, and toString prints them in that order.
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        builder.c("", "avgCalories", doubleType, false, false, false);
        builder.c("", "avgWeight", doubleType, false, false, false);
        builder.c("", "calcium", doubleType, false, false, false);
        builder.c("", "calories", doubleType, false, false, false);
        builder.c("", "carbohydrate", doubleType, false, false, false);
        builder.c("", "cardio", doubleType, false, false, false);
        builder.c("", "cholesterol", doubleType, false, false, false);
        // Four properties use DATE: createdAt, endDate, startDate and updatedAt. Their accessors
        // use the Date variants of the row calls, and insertOrUpdate stores them as Date.getTime()
        // milliseconds.
        RealmFieldType dateType = RealmFieldType.DATE;
        builder.c("", "createdAt", dateType, false, false, false);
        builder.c("", "endDate", dateType, false, false, false);
        builder.c("", "fat", doubleType, false, false, false);
        builder.c("", "fiber", doubleType, false, false, false);
        builder.c("", "iron", doubleType, false, false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        // nutritionProtocolId is the only property registered with the middle flag set. The other
        // two STRING properties, recommendationFeedback and rrule, pass all three flags as false.
        builder.c("", "nutritionProtocolId", stringType, false, true, false);
        builder.c("", "potassium", doubleType, false, false, false);
        builder.c("", "protein", doubleType, false, false, false);
        builder.c("", "recommendationFeedback", stringType, false, false, false);
        builder.c("", "rrule", stringType, false, false, false);
        builder.c("", "sodium", doubleType, false, false, false);
        builder.c("", "startDate", dateType, false, false, false);
        builder.c("", "sugar", doubleType, false, false, false);
        builder.c("", "updatedAt", dateType, false, false, false);
        builder.c("", "vitaminA", doubleType, false, false, false);
        builder.c("", "vitaminC", doubleType, false, false, false);
        builder.c("", "weightChangeRate", doubleType, false, false, false);
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * Column keys used by every accessor of this proxy; injectObjectContext fills them from the
     * staged context.
     */
    public NutritionProtocolEntityColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row. injectObjectContext copies context.a into e, context.b
     * into c, context.d into f and context.e into g. In the contexts copyOrUpdate stages, these
     * are the Realm, the row, false and an empty list, so in accessors proxyState.e is the realm
     * and proxyState.c the row.
     */
    public ProxyState<NutritionProtocolEntity> proxyState;

    public com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Binds the proxy to the values staged in the thread-local BaseRealm.k. copyOrUpdate stages
     * the realm, the row, the column info, a false flag and an empty exclude list there right
     * before it constructs a proxy.
     */
    @Override
    public void injectObjectContext() {
        // A proxy that already has a proxyState keeps it, so only the first call binds it; a later
        // call cannot move the proxy to another row or realm.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // The cast needs the staged column info to be a NutritionProtocolEntityColumnInfo. A
        // context staged for another model class makes it throw ClassCastException.
        this.columnInfo = (NutritionProtocolEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        // copyOrUpdate always stages d as false, so proxies bound to its contexts get proxyState.f
        // false. Their setters then drop writes whenever proxyState.b is set.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the ObjectId read from the row at the key column. Unlike the Double and Date
     * getters, there is no null test before the read.
     */
    @Override
    public ObjectId realmGet$_id() {
        proxyState.e.c();
        return proxyState.c.k(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change once the object exists. With proxyState.b set, the call
     * returns without writing anything. Otherwise it always throws, for any argument, including
     * the current key value.
     */
    @Override
    public void realmSet$_id(ObjectId primaryKeyValue) {
        if (proxyState.b) {
            // Primary Key
            return;
        }

        // proxyState.e.c() runs before the throw, so if it throws, that exception surfaces in
        // place of the RealmException.
        proxyState.e.c();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Returns null whenever proxyState.c.u(key) is true, without calling K. Only otherwise is K's
     * value boxed and returned, so callers must handle a null Double.
     */
    @Override
    public Double realmGet$avgCalories() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.avgCaloriesIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.avgCaloriesIndex);
    }

    /**
     * Takes one of three paths. If proxyState.b is set and proxyState.f is clear, the write is
     * dropped. If both are set, the cell is written through row.g() at row.Z(). If b is clear,
     * proxyState.e.c() runs and then the row is written, F for null and X for a value.
     */
    @Override
    public void realmSet$avgCalories(Double value) {
        if (proxyState.b) {
            // For proxies bound through copyOrUpdate's contexts, f is false, so this early return
            // discards the value without any error.
            if (!proxyState.f) {
                return;
            }
            // This branch addresses the cell by column key and the row key from row.Z(), through
            // the row.g() object whose i() gives the table name in hashCode. It passes true as the
            // last argument on both the null and value calls.
            Row row = proxyState.c;
            if (value == null) {
                // A null Double never reaches o; a null clears the cell through r, so no unboxing
                // happens on this path.
                row.g().r(columnInfo.avgCaloriesIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.avgCaloriesIndex, row.Z(), value, true);
            }
            return;
        }

        // Like the getters, the direct path calls proxyState.e.c() before it touches the row, so a
        // write fails in the same state a read would.
        proxyState.e.c();
        if (value == null) {
            // F handles a null argument, so X only ever receives a non-null Double that can be
            // unboxed.
            proxyState.c.F(columnInfo.avgCaloriesIndex);
        } else {
            proxyState.c.X(columnInfo.avgCaloriesIndex, value);
        }
    }

    /**
     * Reads avgWeight with the same null test and K call as avgCalories. The two columns are
     * independent, and neither is derived from the other here.
     */
    @Override
    public Double realmGet$avgWeight() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.avgWeightIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.avgWeightIndex);
    }

    /**
     * Same three-path write as avgCalories, keyed by avgWeightIndex; a null argument clears the
     * column rather than storing 0.
     */
    @Override
    public void realmSet$avgWeight(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.avgWeightIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.avgWeightIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.avgWeightIndex);
        } else {
            proxyState.c.X(columnInfo.avgWeightIndex, value);
        }
    }

    @Override
    public Double realmGet$calcium() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.calciumIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.calciumIndex);
    }

    @Override
    public void realmSet$calcium(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.calciumIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.calciumIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.calciumIndex);
        } else {
            proxyState.c.X(columnInfo.calciumIndex, value);
        }
    }

    @Override
    public Double realmGet$calories() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.caloriesIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.caloriesIndex);
    }

    /**
     * calories and avgCalories are separate columns; setting one here never changes the other.
     */
    @Override
    public void realmSet$calories(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.caloriesIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.caloriesIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.caloriesIndex);
        } else {
            proxyState.c.X(columnInfo.caloriesIndex, value);
        }
    }

    @Override
    public Double realmGet$carbohydrate() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.carbohydrateIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.carbohydrateIndex);
    }

    @Override
    public void realmSet$carbohydrate(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.carbohydrateIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.carbohydrateIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.carbohydrateIndex);
        } else {
            proxyState.c.X(columnInfo.carbohydrateIndex, value);
        }
    }

    @Override
    public Double realmGet$cardio() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.cardioIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.cardioIndex);
    }

    @Override
    public void realmSet$cardio(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.cardioIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.cardioIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.cardioIndex);
        } else {
            proxyState.c.X(columnInfo.cardioIndex, value);
        }
    }

    @Override
    public Double realmGet$cholesterol() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.cholesterolIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.cholesterolIndex);
    }

    @Override
    public void realmSet$cholesterol(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.cholesterolIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.cholesterolIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.cholesterolIndex);
        } else {
            proxyState.c.X(columnInfo.cholesterolIndex, value);
        }
    }

    /**
     * Date getters follow the Double pattern but read with t. A null cell returns null, and any
     * other cell returns a Date.
     */
    @Override
    public Date realmGet$createdAt() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.createdAtIndex)) {
            return null;
        }
        return proxyState.c.t(columnInfo.createdAtIndex);
    }

    /**
     * Date setters mirror the Double ones but call n on the table path and T on the direct path,
     * in place of o and X. A null still goes through r or F.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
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
        } else {
            proxyState.c.T(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Nothing in this class ties endDate to startDate. Either can be set, cleared or null on its
     * own.
     */
    @Override
    public Date realmGet$endDate() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.endDateIndex)) {
            return null;
        }
        return proxyState.c.t(columnInfo.endDateIndex);
    }

    @Override
    public void realmSet$endDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.endDateIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.endDateIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.endDateIndex);
        } else {
            proxyState.c.T(columnInfo.endDateIndex, value);
        }
    }

    @Override
    public Double realmGet$fat() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.fatIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.fatIndex);
    }

    @Override
    public void realmSet$fat(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.fatIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.fatIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.fatIndex);
        } else {
            proxyState.c.X(columnInfo.fatIndex, value);
        }
    }

    @Override
    public Double realmGet$fiber() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.fiberIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.fiberIndex);
    }

    @Override
    public void realmSet$fiber(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.fiberIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.fiberIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.fiberIndex);
        } else {
            proxyState.c.X(columnInfo.fiberIndex, value);
        }
    }

    @Override
    public Double realmGet$iron() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.ironIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.ironIndex);
    }

    @Override
    public void realmSet$iron(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.ironIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.ironIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.ironIndex);
        } else {
            proxyState.c.X(columnInfo.ironIndex, value);
        }
    }

    /**
     * String getters return P's result directly, with no separate u test like the Double and Date
     * getters. What a caller sees for an empty cell is whatever P returns.
     */
    @Override
    public String realmGet$nutritionProtocolId() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.nutritionProtocolIdIndex);
    }

    /**
     * String setters call s on the table path and f on the direct path; null goes through r or F,
     * as for the other types.
     */
    @Override
    public void realmSet$nutritionProtocolId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.nutritionProtocolIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.nutritionProtocolIdIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.nutritionProtocolIdIndex);
        } else {
            proxyState.c.f(columnInfo.nutritionProtocolIdIndex, value);
        }
    }

    @Override
    public Double realmGet$potassium() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.potassiumIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.potassiumIndex);
    }

    @Override
    public void realmSet$potassium(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.potassiumIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.potassiumIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.potassiumIndex);
        } else {
            proxyState.c.X(columnInfo.potassiumIndex, value);
        }
    }

    @Override
    public Double realmGet$protein() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.proteinIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.proteinIndex);
    }

    @Override
    public void realmSet$protein(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.proteinIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.proteinIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.proteinIndex);
        } else {
            proxyState.c.X(columnInfo.proteinIndex, value);
        }
    }

    /**
     * Same String handling as nutritionProtocolId, although this column was registered with all
     * schema flags false.
     */
    @Override
    public String realmGet$recommendationFeedback() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.recommendationFeedbackIndex);
    }

    @Override
    public void realmSet$recommendationFeedback(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.recommendationFeedbackIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.recommendationFeedbackIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.recommendationFeedbackIndex);
        } else {
            proxyState.c.f(columnInfo.recommendationFeedbackIndex, value);
        }
    }

    /**
     * The rule text is returned as stored; nothing in this class parses or checks it.
     */
    @Override
    public String realmGet$rrule() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.rruleIndex);
    }

    /**
     * Any string is accepted and stored unchanged; validation, if needed, has to happen before
     * this setter is called.
     */
    @Override
    public void realmSet$rrule(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.rruleIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.rruleIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.rruleIndex);
        } else {
            proxyState.c.f(columnInfo.rruleIndex, value);
        }
    }

    @Override
    public Double realmGet$sodium() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.sodiumIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.sodiumIndex);
    }

    @Override
    public void realmSet$sodium(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.sodiumIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.sodiumIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.sodiumIndex);
        } else {
            proxyState.c.X(columnInfo.sodiumIndex, value);
        }
    }

    @Override
    public Date realmGet$startDate() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.startDateIndex)) {
            return null;
        }
        return proxyState.c.t(columnInfo.startDateIndex);
    }

    @Override
    public void realmSet$startDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.startDateIndex, row.Z(), true);
            } else {
                row.g().n(columnInfo.startDateIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.startDateIndex);
        } else {
            proxyState.c.T(columnInfo.startDateIndex, value);
        }
    }

    @Override
    public Double realmGet$sugar() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.sugarIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.sugarIndex);
    }

    @Override
    public void realmSet$sugar(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.sugarIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.sugarIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.sugarIndex);
        } else {
            proxyState.c.X(columnInfo.sugarIndex, value);
        }
    }

    /**
     * Nothing in this class fills createdAt or updatedAt by itself. They change only when a caller
     * sets them or a copy routine carries them over from another object.
     */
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
            Row row = proxyState.c;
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
        } else {
            proxyState.c.T(columnInfo.updatedAtIndex, value);
        }
    }

    @Override
    public Double realmGet$vitaminA() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.vitaminAIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.vitaminAIndex);
    }

    @Override
    public void realmSet$vitaminA(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.vitaminAIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.vitaminAIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.vitaminAIndex);
        } else {
            proxyState.c.X(columnInfo.vitaminAIndex, value);
        }
    }

    @Override
    public Double realmGet$vitaminC() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.vitaminCIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.vitaminCIndex);
    }

    @Override
    public void realmSet$vitaminC(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.vitaminCIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.vitaminCIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.vitaminCIndex);
        } else {
            proxyState.c.X(columnInfo.vitaminCIndex, value);
        }
    }

    /**
     * Any stored number, negative or zero included, is returned unchanged; only a null cell maps
     * to null.
     */
    @Override
    public Double realmGet$weightChangeRate() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.weightChangeRateIndex)) {
            return null;
        }
        return proxyState.c.K(columnInfo.weightChangeRateIndex);
    }

    /**
     * The last of the 25 setters. A new property needs its own getter and setter written in this
     * same three-path form, plus matching lines in the copy, insert and print routines below.
     */
    @Override
    public void realmSet$weightChangeRate(Double value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.weightChangeRateIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.weightChangeRateIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.weightChangeRateIndex);
        } else {
            proxyState.c.X(columnInfo.weightChangeRateIndex, value);
        }
    }

    /**
     * Returns the managed proxy for object in realm, reusing it, an update target or a newly
     * inserted row. The cache lets each input object map to one proxy per pass. With update
     * requested, a row whose _id matches is rewritten in place. Otherwise a new row is inserted
     * with all 25 properties taken from object.
     */
    public static NutritionProtocolEntity copyOrUpdate(Realm realm, NutritionProtocolEntityColumnInfo columnInfo, NutritionProtocolEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Ownership is checked only for proxies that are not frozen. A frozen proxy or a plain
        // object always goes through the builder paths below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // Compares the b fields of the two realms. On a mismatch the method throws
                // IllegalArgumentException before any row is looked up or written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.k;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // The cache maps each input object to the proxy already produced for it in this pass. An
        // object met twice gets the same proxy back, and no second row is built.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NutritionProtocolEntity) cachedRealmObject;
        }
        NutritionProtocolEntity realmObject = null;
        // With update requested, the row is looked up by primary key through table.b, and -1 means
        // no match. For example, update=true with an unseen _id sets update to false and ends in
        // the insert branch below.
        if (update) {
            Table table = realm.l.c(NutritionProtocolEntity.class);
            long objKey = table.b(columnInfo.idIndex, object.realmGet$_id());
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.k(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    // Stages realm, row, column info, a false flag and an empty exclude list, so
                    // the proxy built next can be bound to the found row through
                    // injectObjectContext.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // The finally block makes objectContext.a() run even when building the proxy
                    // throws.
                    objectContext.a();
                }
            }
        }
        // Rewrites the existing row. All 25 properties, _id included, are handed to the builder
        // from the input object with no per-field skip for null. The proxy made above is what gets
        // returned; builder.t() returns nothing that is used.
        if (update) {
            Table table = realm.l.c(NutritionProtocolEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Values are handed over in schema order, with l for the ObjectId, d for Doubles, c
            // for Dates and o for Strings; the insert branch uses the same mapping.
            builder.l(columnInfo.idIndex, object.realmGet$_id());
            builder.d(columnInfo.avgCaloriesIndex, object.realmGet$avgCalories());
            builder.d(columnInfo.avgWeightIndex, object.realmGet$avgWeight());
            builder.d(columnInfo.calciumIndex, object.realmGet$calcium());
            builder.d(columnInfo.caloriesIndex, object.realmGet$calories());
            builder.d(columnInfo.carbohydrateIndex, object.realmGet$carbohydrate());
            builder.d(columnInfo.cardioIndex, object.realmGet$cardio());
            builder.d(columnInfo.cholesterolIndex, object.realmGet$cholesterol());
            builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
            builder.c(columnInfo.endDateIndex, object.realmGet$endDate());
            builder.d(columnInfo.fatIndex, object.realmGet$fat());
            builder.d(columnInfo.fiberIndex, object.realmGet$fiber());
            builder.d(columnInfo.ironIndex, object.realmGet$iron());
            builder.o(columnInfo.nutritionProtocolIdIndex, object.realmGet$nutritionProtocolId());
            builder.d(columnInfo.potassiumIndex, object.realmGet$potassium());
            builder.d(columnInfo.proteinIndex, object.realmGet$protein());
            builder.o(columnInfo.recommendationFeedbackIndex, object.realmGet$recommendationFeedback());
            builder.o(columnInfo.rruleIndex, object.realmGet$rrule());
            builder.d(columnInfo.sodiumIndex, object.realmGet$sodium());
            builder.c(columnInfo.startDateIndex, object.realmGet$startDate());
            builder.d(columnInfo.sugarIndex, object.realmGet$sugar());
            builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.d(columnInfo.vitaminAIndex, object.realmGet$vitaminA());
            builder.d(columnInfo.vitaminCIndex, object.realmGet$vitaminC());
            builder.d(columnInfo.weightChangeRateIndex, object.realmGet$weightChangeRate());
            builder.t();
        } else {
            // The lookup at the start found no entry, and nothing since then added one for this
            // object, so in practice the builder path below runs.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (NutritionProtocolEntity) cachedObject;
            } else {
                Table table = realm.l.c(NutritionProtocolEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.idIndex, object.realmGet$_id());
                builder.d(columnInfo.avgCaloriesIndex, object.realmGet$avgCalories());
                builder.d(columnInfo.avgWeightIndex, object.realmGet$avgWeight());
                builder.d(columnInfo.calciumIndex, object.realmGet$calcium());
                builder.d(columnInfo.caloriesIndex, object.realmGet$calories());
                builder.d(columnInfo.carbohydrateIndex, object.realmGet$carbohydrate());
                builder.d(columnInfo.cardioIndex, object.realmGet$cardio());
                builder.d(columnInfo.cholesterolIndex, object.realmGet$cholesterol());
                builder.c(columnInfo.createdAtIndex, object.realmGet$createdAt());
                builder.c(columnInfo.endDateIndex, object.realmGet$endDate());
                builder.d(columnInfo.fatIndex, object.realmGet$fat());
                builder.d(columnInfo.fiberIndex, object.realmGet$fiber());
                builder.d(columnInfo.ironIndex, object.realmGet$iron());
                builder.o(columnInfo.nutritionProtocolIdIndex, object.realmGet$nutritionProtocolId());
                builder.d(columnInfo.potassiumIndex, object.realmGet$potassium());
                builder.d(columnInfo.proteinIndex, object.realmGet$protein());
                builder.o(columnInfo.recommendationFeedbackIndex, object.realmGet$recommendationFeedback());
                builder.o(columnInfo.rruleIndex, object.realmGet$rrule());
                builder.d(columnInfo.sodiumIndex, object.realmGet$sodium());
                builder.c(columnInfo.startDateIndex, object.realmGet$startDate());
                builder.d(columnInfo.sugarIndex, object.realmGet$sugar());
                builder.c(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
                builder.d(columnInfo.vitaminAIndex, object.realmGet$vitaminA());
                builder.d(columnInfo.vitaminCIndex, object.realmGet$vitaminC());
                builder.d(columnInfo.weightChangeRateIndex, object.realmGet$weightChangeRate());
                // builder.r() supplies the UncheckedRow of the newly built object, and the proxy
                // created next is staged onto it.
                UncheckedRow row = builder.r();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                // This branch takes column info from realm.l.a(...) rather than the columnInfo
                // argument, so the new proxy's keys come from the realm's own lookup.
                ColumnInfo schemaColumnInfo = realm.l.a(NutritionProtocolEntity.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = schemaColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy();
                // newObjectContext.a() follows the constructor here, just as objectContext.a()
                // does in the update branch's finally block.
                newObjectContext.a();
                ((Map) cache).put(object, realmObject);
            }
        }
        // Returns the cached proxy, the proxy over the row found by _id, or the proxy over the new
        // row.
        return realmObject;
    }

    /**
     * Builds an unmanaged NutritionProtocolEntity and fills every field through realmObject's
     * getters. Once currentDepth exceeds maxDepth it returns null; for example, depth 3 with max 2
     * yields null. Every property is a plain value, so depth only affects the cutoff and the cache
     * record, not how much is copied.
     */
    public static NutritionProtocolEntity createDetachedCopy(NutritionProtocolEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            NutritionProtocolEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new NutritionProtocolEntity();
                // The cache stores the depth at which each copy was made along with the copy
                // itself; the branches below compare against that depth.
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Reuse the cached copy unless it was made at a deeper level.
                if (currentDepth >= cachedObject.a) {
                    // For example, a copy cached at depth 1 and requested again at depth 2 gives 2
                    // >= 1, so the cached copy is returned without being refilled.
                    return (NutritionProtocolEntity) cachedObject.b;
                }
                // For example, a copy cached at depth 2 and requested at depth 1 is reused; it is
                // refilled below and its recorded depth drops to 1.
                unmanagedObject = (NutritionProtocolEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // realmObject must be a RealmObjectProxy; passing a plain NutritionProtocolEntity
            // makes this cast throw ClassCastException.
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
            // Each read goes through the proxy's getter, and so through proxyState.e.c(). The
            // writes go to the plain object's own setters.
            unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
            unmanagedObject.realmSet$avgCalories(realmObject.realmGet$avgCalories());
            unmanagedObject.realmSet$avgWeight(realmObject.realmGet$avgWeight());
            unmanagedObject.realmSet$calcium(realmObject.realmGet$calcium());
            unmanagedObject.realmSet$calories(realmObject.realmGet$calories());
            unmanagedObject.realmSet$carbohydrate(realmObject.realmGet$carbohydrate());
            unmanagedObject.realmSet$cardio(realmObject.realmGet$cardio());
            unmanagedObject.realmSet$cholesterol(realmObject.realmGet$cholesterol());
            unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
            unmanagedObject.realmSet$endDate(realmObject.realmGet$endDate());
            unmanagedObject.realmSet$fat(realmObject.realmGet$fat());
            unmanagedObject.realmSet$fiber(realmObject.realmGet$fiber());
            unmanagedObject.realmSet$iron(realmObject.realmGet$iron());
            unmanagedObject.realmSet$nutritionProtocolId(realmObject.realmGet$nutritionProtocolId());
            unmanagedObject.realmSet$potassium(realmObject.realmGet$potassium());
            unmanagedObject.realmSet$protein(realmObject.realmGet$protein());
            unmanagedObject.realmSet$recommendationFeedback(realmObject.realmGet$recommendationFeedback());
            unmanagedObject.realmSet$rrule(realmObject.realmGet$rrule());
            unmanagedObject.realmSet$sodium(realmObject.realmGet$sodium());
            unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
            unmanagedObject.realmSet$sugar(realmObject.realmGet$sugar());
            unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
            unmanagedObject.realmSet$vitaminA(realmObject.realmGet$vitaminA());
            unmanagedObject.realmSet$vitaminC(realmObject.realmGet$vitaminC());
            unmanagedObject.realmSet$weightChangeRate(realmObject.realmGet$weightChangeRate());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Writes object's 25 properties straight into the native table with Table.native* calls, with
     * no builder and no proxy, and returns the row key used. An existing row with the same _id is
     * reused and overwritten; otherwise a row is created.
     */
    public static long insertOrUpdate(Realm realm, NutritionProtocolEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen proxy from a realm with the same path is returned by its existing row
            // key, row.Z(), and nothing is written.
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().c.Z();
            }
        }
        Table table = realm.l.c(NutritionProtocolEntity.class);
        // table.a is passed as the table pointer to every Table.native* call in this method.
        long tableNativePtr = table.a;
        NutritionProtocolEntityColumnInfo columnInfo = (NutritionProtocolEntityColumnInfo) realm.l.a(NutritionProtocolEntity.class);
        long idIndex = columnInfo.idIndex;
        ObjectId id = object.realmGet$_id();
        long foundKey;
        // A null _id skips the lookup. foundKey stays -1, and createRowWithPrimaryKey is then
        // given a null id.
        if (id != null) {
            foundKey = Table.nativeFindFirstObjectId(tableNativePtr, idIndex, id.g());
        } else {
            foundKey = -1L;
        }
        // For example, foundKey 42 means row 42 is reused and its columns overwritten, while -1
        // means a new row is created with id as its primary key.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, idIndex, id) : foundKey;
        // The key enters the cache before any column is written, so the cache holds it even if a
        // later write throws.
        cache.put(object, objKey);

        // Every property is written on every call. A value goes to nativeSetDouble,
        // nativeSetString or nativeSetTimestamp, and a null goes to nativeSetNull. Fields that are
        // null on the input therefore become null in the row, even on a reused row.
        Double realmGet$avgCalories = object.realmGet$avgCalories();
        if (realmGet$avgCalories != null) {
            // Each native setter in this method gets false as its last argument, while the
            // accessors' table path passes true.
            Table.nativeSetDouble(tableNativePtr, columnInfo.avgCaloriesIndex, objKey, realmGet$avgCalories, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avgCaloriesIndex, objKey, false);
        }

        Double realmGet$avgWeight = object.realmGet$avgWeight();
        if (realmGet$avgWeight != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.avgWeightIndex, objKey, realmGet$avgWeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avgWeightIndex, objKey, false);
        }

        Double realmGet$calcium = object.realmGet$calcium();
        if (realmGet$calcium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calciumIndex, objKey, realmGet$calcium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calciumIndex, objKey, false);
        }

        Double realmGet$calories = object.realmGet$calories();
        if (realmGet$calories != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.caloriesIndex, objKey, realmGet$calories, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.caloriesIndex, objKey, false);
        }

        Double realmGet$carbohydrate = object.realmGet$carbohydrate();
        if (realmGet$carbohydrate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydrateIndex, objKey, realmGet$carbohydrate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carbohydrateIndex, objKey, false);
        }

        Double realmGet$cardio = object.realmGet$cardio();
        if (realmGet$cardio != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cardioIndex, objKey, realmGet$cardio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardioIndex, objKey, false);
        }

        Double realmGet$cholesterol = object.realmGet$cholesterol();
        if (realmGet$cholesterol != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolIndex, objKey, realmGet$cholesterol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolIndex, objKey, false);
        }

        Date realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored as Date.getTime() milliseconds. For example, a Date 1500 ms after
            // the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, objKey, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, objKey, false);
        }

        Date realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, objKey, realmGet$endDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, objKey, false);
        }

        Double realmGet$fat = object.realmGet$fat();
        if (realmGet$fat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fatIndex, objKey, realmGet$fat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fatIndex, objKey, false);
        }

        Double realmGet$fiber = object.realmGet$fiber();
        if (realmGet$fiber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fiberIndex, objKey, realmGet$fiber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fiberIndex, objKey, false);
        }

        Double realmGet$iron = object.realmGet$iron();
        if (realmGet$iron != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ironIndex, objKey, realmGet$iron, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ironIndex, objKey, false);
        }

        // Strings follow the same rule: nativeSetString gets a non-null value and nativeSetNull
        // gets a null.
        String realmGet$nutritionProtocolId = object.realmGet$nutritionProtocolId();
        if (realmGet$nutritionProtocolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionProtocolIdIndex, objKey, realmGet$nutritionProtocolId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutritionProtocolIdIndex, objKey, false);
        }

        Double realmGet$potassium = object.realmGet$potassium();
        if (realmGet$potassium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumIndex, objKey, realmGet$potassium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.potassiumIndex, objKey, false);
        }

        Double realmGet$protein = object.realmGet$protein();
        if (realmGet$protein != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.proteinIndex, objKey, realmGet$protein, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proteinIndex, objKey, false);
        }

        String realmGet$recommendationFeedback = object.realmGet$recommendationFeedback();
        if (realmGet$recommendationFeedback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recommendationFeedbackIndex, objKey, realmGet$recommendationFeedback, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recommendationFeedbackIndex, objKey, false);
        }

        String realmGet$rrule = object.realmGet$rrule();
        if (realmGet$rrule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rruleIndex, objKey, realmGet$rrule, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rruleIndex, objKey, false);
        }

        Double realmGet$sodium = object.realmGet$sodium();
        if (realmGet$sodium != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumIndex, objKey, realmGet$sodium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sodiumIndex, objKey, false);
        }

        Date realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, objKey, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, objKey, false);
        }

        Double realmGet$sugar = object.realmGet$sugar();
        if (realmGet$sugar != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sugarIndex, objKey, realmGet$sugar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sugarIndex, objKey, false);
        }

        Date realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, objKey, realmGet$updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, objKey, false);
        }

        Double realmGet$vitaminA = object.realmGet$vitaminA();
        if (realmGet$vitaminA != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vitaminAIndex, objKey, realmGet$vitaminA, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vitaminAIndex, objKey, false);
        }

        Double realmGet$vitaminC = object.realmGet$vitaminC();
        if (realmGet$vitaminC != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vitaminCIndex, objKey, realmGet$vitaminC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vitaminCIndex, objKey, false);
        }

        Double realmGet$weightChangeRate = object.realmGet$weightChangeRate();
        if (realmGet$weightChangeRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.weightChangeRateIndex, objKey, realmGet$weightChangeRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightChangeRateIndex, objKey, false);
        }

        // Returns the key of the reused or created row, the same value just stored in the cache.
        return objKey;
    }
    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid prints "Invalid object" and never reaches the
        // getters below, which would read its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form NutritionProtocolEntity =
        // proxy[{_id:...},{avgCalories:...},...], with fields in schema order and a null Double
        // printed as "null".
        StringBuilder stringBuilder = new StringBuilder("NutritionProtocolEntity = proxy[");
        stringBuilder.append("{_id:");
        // _id is appended without the null conditional, because StringBuilder.append(Object)
        // already writes "null" for a null reference.
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avgCalories:");
        // Each conditional calls its getter twice, so every field is read from the row twice while
        // the string is built.
        stringBuilder.append(realmGet$avgCalories() != null ? realmGet$avgCalories() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avgWeight:");
        stringBuilder.append(realmGet$avgWeight() != null ? realmGet$avgWeight() : "null");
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
        stringBuilder.append("{cardio:");
        stringBuilder.append(realmGet$cardio() != null ? realmGet$cardio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cholesterol:");
        stringBuilder.append(realmGet$cholesterol() != null ? realmGet$cholesterol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        // Dates are appended through Date.toString, so the text depends on the default time zone.
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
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
        stringBuilder.append("{iron:");
        stringBuilder.append(realmGet$iron() != null ? realmGet$iron() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutritionProtocolId:");
        stringBuilder.append(realmGet$nutritionProtocolId() != null ? realmGet$nutritionProtocolId() : "null");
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
        stringBuilder.append("{recommendationFeedback:");
        stringBuilder.append(realmGet$recommendationFeedback() != null ? realmGet$recommendationFeedback() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rrule:");
        stringBuilder.append(realmGet$rrule() != null ? realmGet$rrule() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sodium:");
        stringBuilder.append(realmGet$sodium() != null ? realmGet$sodium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sugar:");
        stringBuilder.append(realmGet$sugar() != null ? realmGet$sugar() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{weightChangeRate:");
        stringBuilder.append(realmGet$weightChangeRate() != null ? realmGet$weightChangeRate() : "null");
        stringBuilder.append("}");
        // No comma follows the last field, so the closing bracket comes straight after
        // weightChangeRate's brace.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Mixes the realm path, table name and row key, all of which equals also compares. Proxies
        // that are equal therefore always get the same hash.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        // Uses the usual 17-and-31 combination, where a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int. For example, key 4294967298 (2^32 + 2) XORs with
        // its high half 1 to give 2^32 + 3, which truncates to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only another instance of this exact proxy class can be equal; a
        // plain NutritionProtocolEntity never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy aNutritionProtocolEntity = (com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aNutritionProtocolEntity.proxyState.e;
        String path1 = realm.c.c;
        String path2 = otherRealm.c.c;
        // Two null paths count as equal, while one null and one non-null path are unequal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The proxies must also agree on the realms' m() results before versions are compared.
        if (realm.m() != otherRealm.m()) {
            return false;
        }
        // Two proxies over the same row, seen at different versions from getVersionID, compare
        // unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.c.g().i();
        String tableName2 = aNutritionProtocolEntity.proxyState.c.g().i();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The row keys are compared last. Proxies with the same path, m() result, version and
        // table but different Z() values are not equal.
        if (proxyState.c.Z() != aNutritionProtocolEntity.proxyState.c.Z()) return false;

        return true;
    }
}
