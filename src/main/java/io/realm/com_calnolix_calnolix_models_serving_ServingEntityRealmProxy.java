/*
 * Backs the ServingEntity model with a proxy that reads and writes each of its 26 properties
 * through a row held in proxyState, using column indexes kept in ServingEntityColumnInfo.
 * newProxyInstance fills a shared context object from BaseRealm.k.get() with the realm, row and
 * column info. a() copies those values into the proxy's fields, so every accessor depends on a()
 * having run first. createExpectedObjectSchemaInfo declares the column types the proxy expects.
 * copyOrUpdate and insert push a ServingEntity's values into a new row through OsObjectBuilder,
 * and createDetachedCopy reads a proxy back into a new plain ServingEntity. equals and hashCode
 * identify a proxy by realm path, table name and row index.
 */
package io.realm;

import com.calnolix.calnolix.models.serving.ServingEntity;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclassing ServingEntity lets any code that holds a ServingEntity receive this proxy. The
 * realmGet$ and realmSet$ methods here go to the row. createDetachedCopy calls the same method
 * names on a plain ServingEntity to build an unmanaged copy.
 */
public class com_calnolix_calnolix_models_serving_ServingEntityRealmProxy extends ServingEntity
    implements RealmObjectProxy {

    /**
     * Holds one column index per property, 26 in all, which matches the count passed to super.
     * Adding a property means a new field here, a lookup line in the constructor, a copy line in
     * c() and a builder entry in createExpectedObjectSchemaInfo.
     */
    public static final class ServingEntityColumnInfo extends ru.c_2 {
        /**
         * The index fields are public and mutable because c() overwrites them from another
         * instance. Accessors read them on every call instead of caching them.
         */
        public long calciumIndex;
        public long caloriesIndex;
        public long carbohydrateIndex;
        public long cholesterolIndex;
        public long fatIndex;
        public long fiberIndex;
        public long ironIndex;
        /**
         * isDefaultIndex, isCalnoLixUnitMetricServingIndex and numberOfUnitsIndex belong to the
         * three columns with primitive accessors; those accessors skip the null handling that the
         * other columns use.
         */
        public long isDefaultIndex;
        public long isCalnoLixUnitMetricServingIndex;
        public long measurementDescriptionIndex;
        public long metricServingAmountIndex;
        public long metricServingUnitIndex;
        public long monounsaturatedFatIndex;
        public long numberOfUnitsIndex;
        public long polyunsaturatedFatIndex;
        public long potassiumIndex;
        public long proteinIndex;
        public long saturatedFatIndex;
        public long servingDescriptionIndex;
        public long servingIdIndex;
        public long sodiumIndex;
        public long sugarIndex;
        public long transFatIndex;
        public long unitMetricToDefaultMetricServingRatioIndex;
        public long vitaminAIndex;
        public long vitaminCIndex;

        /**
         * Looks up the "ServingEntity" object schema once and resolves each index by property
         * name. The name goes to b twice. When renaming a property, keep both strings equal to the
         * name used in createExpectedObjectSchemaInfo.
         */
        public ServingEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 26 is the number of index fields declared above; change it whenever a property is
            // added or removed.
            super(26, true);
            // Every lookup below reads from this one schema object, so all indexes come from the
            // same description.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ServingEntity");
            // The order here mirrors the field declarations and the schema builder entries, which
            // makes a missed property easy to spot when comparing the three lists.
            this.calciumIndex = b("calcium", "calcium", objectSchemaInfo);
            this.caloriesIndex = b("calories", "calories", objectSchemaInfo);
            this.carbohydrateIndex = b("carbohydrate", "carbohydrate", objectSchemaInfo);
            this.cholesterolIndex = b("cholesterol", "cholesterol", objectSchemaInfo);
            this.fatIndex = b("fat", "fat", objectSchemaInfo);
            this.fiberIndex = b("fiber", "fiber", objectSchemaInfo);
            this.ironIndex = b("iron", "iron", objectSchemaInfo);
            this.isDefaultIndex = b("isDefault", "isDefault", objectSchemaInfo);
            this.isCalnoLixUnitMetricServingIndex = b("isCalnoLixUnitMetricServing", "isCalnoLixUnitMetricServing", objectSchemaInfo);
            this.measurementDescriptionIndex = b("measurementDescription", "measurementDescription", objectSchemaInfo);
            this.metricServingAmountIndex = b("metricServingAmount", "metricServingAmount", objectSchemaInfo);
            this.metricServingUnitIndex = b("metricServingUnit", "metricServingUnit", objectSchemaInfo);
            this.monounsaturatedFatIndex = b("monounsaturatedFat", "monounsaturatedFat", objectSchemaInfo);
            this.numberOfUnitsIndex = b("numberOfUnits", "numberOfUnits", objectSchemaInfo);
            this.polyunsaturatedFatIndex = b("polyunsaturatedFat", "polyunsaturatedFat", objectSchemaInfo);
            this.potassiumIndex = b("potassium", "potassium", objectSchemaInfo);
            this.proteinIndex = b("protein", "protein", objectSchemaInfo);
            this.saturatedFatIndex = b("saturatedFat", "saturatedFat", objectSchemaInfo);
            this.servingDescriptionIndex = b("servingDescription", "servingDescription", objectSchemaInfo);
            this.servingIdIndex = b("servingId", "servingId", objectSchemaInfo);
            this.sodiumIndex = b("sodium", "sodium", objectSchemaInfo);
            this.sugarIndex = b("sugar", "sugar", objectSchemaInfo);
            this.transFatIndex = b("transFat", "transFat", objectSchemaInfo);
            this.unitMetricToDefaultMetricServingRatioIndex = b("unitMetricToDefaultMetricServingRatio", "unitMetricToDefaultMetricServingRatio", objectSchemaInfo);
            this.vitaminAIndex = b("vitaminA", "vitaminA", objectSchemaInfo);
            this.vitaminCIndex = b("vitaminC", "vitaminC", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both arguments are cast, so any other column-info
         * type throws ClassCastException. A property missing from this list would leave dst
         * holding its old index for that column.
         */
        @Override
        public final void c(ru.c_2 rawSrc, ru.c_2 rawDst) {
            final ServingEntityColumnInfo src = (ServingEntityColumnInfo) rawSrc;
            final ServingEntityColumnInfo dst = (ServingEntityColumnInfo) rawDst;
            dst.calciumIndex = src.calciumIndex;
            dst.caloriesIndex = src.caloriesIndex;
            dst.carbohydrateIndex = src.carbohydrateIndex;
            dst.cholesterolIndex = src.cholesterolIndex;
            dst.fatIndex = src.fatIndex;
            dst.fiberIndex = src.fiberIndex;
            dst.ironIndex = src.ironIndex;
            dst.isDefaultIndex = src.isDefaultIndex;
            dst.isCalnoLixUnitMetricServingIndex = src.isCalnoLixUnitMetricServingIndex;
            dst.measurementDescriptionIndex = src.measurementDescriptionIndex;
            dst.metricServingAmountIndex = src.metricServingAmountIndex;
            dst.metricServingUnitIndex = src.metricServingUnitIndex;
            dst.monounsaturatedFatIndex = src.monounsaturatedFatIndex;
            dst.numberOfUnitsIndex = src.numberOfUnitsIndex;
            dst.polyunsaturatedFatIndex = src.polyunsaturatedFatIndex;
            dst.potassiumIndex = src.potassiumIndex;
            dst.proteinIndex = src.proteinIndex;
            dst.saturatedFatIndex = src.saturatedFatIndex;
            dst.servingDescriptionIndex = src.servingDescriptionIndex;
            dst.servingIdIndex = src.servingIdIndex;
            dst.sodiumIndex = src.sodiumIndex;
            dst.sugarIndex = src.sugarIndex;
            dst.transFatIndex = src.transFatIndex;
            dst.unitMetricToDefaultMetricServingRatioIndex = src.unitMetricToDefaultMetricServingRatioIndex;
            dst.vitaminAIndex = src.vitaminAIndex;
            dst.vitaminCIndex = src.vitaminCIndex;
        }
    }

    /**
     * Built once when the class is initialised, before any proxy exists, from the builder entries
     * in createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in a(), from context.c. Every accessor reads its column index through this
     * field, so it must be set before the first get or set.
     */
    public ServingEntityColumnInfo columnInfo;
    /**
     * Created in a(), which also fills field e with the realm and field c with the row; the
     * getters and setters use these as proxyState.e and proxyState.c. It stays null until a()
     * runs, and later calls to a() leave it as it is.
     */
    public ProxyState<ServingEntity> proxyState;

    /**
     * The body dereferences proxyState, so proxyState must already be set when it runs; a() is the
     * only method in this class that assigns it.
     */
    public com_calnolix_calnolix_models_serving_ServingEntityRealmProxy() {
        proxyState.d();
    }

    /**
     * Copies what newProxyInstance placed in the shared context: context.a becomes the realm in
     * field e, context.b the row in field c, context.c the column info, context.d the flag f, and
     * context.e the list in field g.
     */
    @Override
    public void a() {
        // Returns early on a repeat call. A proxy therefore keeps the realm and row it got first,
        // even if the context has since been refilled for another object.
        if (proxyState != null) {
            return;
        }
        // The cast expects a RealmObjectContext. newProxyInstance fills this same object before it
        // creates the proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // Cast to ServingEntityColumnInfo because newProxyInstance stores the column info
        // registered for ServingEntity.class in this slot.
        this.columnInfo = (ServingEntityColumnInfo) context.c;
        // proxyState is created before its fields are filled, so from this point the early-return
        // check above treats the proxy as set up.
        proxyState = new ProxyState<ServingEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        // f comes from context.d, which newProxyInstance always sets to false. In every setter the
        // proxyState.b branch returns without writing when f is false.
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Nullable double. The u check on the row runs first, so a null cell returns null without
     * reaching K. Otherwise K's result is cast to double and boxed. Every Double getter below
     * follows this pattern.
     */
    @SuppressWarnings("cast")
    public Double realmGet$calcium() {
        // proxyState.e.c() runs before every row read and write in this class, ahead of any use of
        // the row.
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.calciumIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.calciumIndex);
    }

    /**
     * Two paths. When proxyState.b is set, the write goes through the row's g() object, with the
     * column index, the row index Z() and a trailing true. Otherwise it goes to the row directly
     * after proxyState.e.c(). A null Double takes r or F; a value takes o or X.
     */
    public void realmSet$calcium(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                // With f false the value is dropped. For any proxy made by newProxyInstance, f is
                // false: context.d is set to false there, and a() copies it into f.
                return;
            }
            // The row is read once, so r or o both act on the same row and its index Z().
            ru.i_2 row = proxyState.c;
            if (value == null) {
                // Null is written through r, the call every nullable setter uses for null in this
                // branch, whatever the column type.
                row.g().r(columnInfo.calciumIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.calciumIndex, row.Z(), value, true);
            }
            return;
        }

        // Outside the b branch the row is written directly; proxyState.e.c() runs first, as it
        // does before every read.
        proxyState.e.c();
        if (value == null) {
            // F is the null write for every nullable column, double or string alike. The method
            // then returns, so X is reached only with a non-null value.
            proxyState.c.F(columnInfo.calciumIndex);
            return;
        }
        proxyState.c.X(columnInfo.calciumIndex, value);
    }

    /**
     * Reads caloriesIndex with the calcium pattern. Example: a cell holding 250.0 returns Double
     * 250.0, and a null cell returns null without calling K.
     */
    @SuppressWarnings("cast")
    public Double realmGet$calories() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.caloriesIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.caloriesIndex);
    }

    /**
     * Writes caloriesIndex. Passing null stores null through F (or through r in the b branch), not
     * a zero.
     */
    public void realmSet$calories(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.caloriesIndex, value);
    }

    /**
     * Nullable carbohydrate value, read with the u-then-K pattern; callers must handle null before
     * unboxing.
     */
    @SuppressWarnings("cast")
    public Double realmGet$carbohydrate() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.carbohydrateIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.carbohydrateIndex);
    }

    /**
     * Same two-path write on carbohydrateIndex; null and non-null values take separate calls on
     * each path.
     */
    public void realmSet$carbohydrate(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.carbohydrateIndex, value);
    }

    /**
     * Cholesterol read. The u check keeps a null cell from being returned as a number.
     */
    @SuppressWarnings("cast")
    public Double realmGet$cholesterol() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.cholesterolIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.cholesterolIndex);
    }

    /**
     * Cholesterol write. In the b branch the write only happens when f is true.
     */
    public void realmSet$cholesterol(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.cholesterolIndex, value);
    }

    /**
     * Fat read on fatIndex. It is a separate column from saturatedFat, transFat,
     * monounsaturatedFat and polyunsaturatedFat; no total is derived here.
     */
    @SuppressWarnings("cast")
    public Double realmGet$fat() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.fatIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.fatIndex);
    }

    /**
     * Fat write, with the same null split into F or r.
     */
    public void realmSet$fat(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.fatIndex, value);
    }

    /**
     * Fiber read, nullable like the other nutrients.
     */
    @SuppressWarnings("cast")
    public Double realmGet$fiber() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.fiberIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.fiberIndex);
    }

    /**
     * Fiber write. A non-null value goes to X directly, or to o in the b branch.
     */
    public void realmSet$fiber(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.fiberIndex, value);
    }

    /**
     * Iron read; null when the cell is null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$iron() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.ironIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.ironIndex);
    }

    /**
     * Iron write. Every write on the direct path is preceded by proxyState.e.c().
     */
    public void realmSet$iron(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.ironIndex, value);
    }

    /**
     * Primitive boolean. There is no u check; this is one of the three columns whose schema entry
     * ends in true, and n's value is returned as it is.
     */
    public boolean realmGet$isDefault() {
        proxyState.e.c();
        return proxyState.c.n(columnInfo.isDefaultIndex);
    }

    /**
     * No null case exists for a primitive, so both paths write the value directly: m in the b
     * branch and i otherwise.
     */
    public void realmSet$isDefault(boolean value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            row.g().m(columnInfo.isDefaultIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        proxyState.c.i(columnInfo.isDefaultIndex, value);
    }

    /**
     * Second primitive boolean column. It is read with n, like isDefault, with no null test.
     */
    public boolean realmGet$isCalnoLixUnitMetricServing() {
        proxyState.e.c();
        return proxyState.c.n(columnInfo.isCalnoLixUnitMetricServingIndex);
    }

    /**
     * Same m or i write as isDefault, on isCalnoLixUnitMetricServingIndex.
     */
    public void realmSet$isCalnoLixUnitMetricServing(boolean value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            row.g().m(columnInfo.isCalnoLixUnitMetricServingIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        proxyState.c.i(columnInfo.isCalnoLixUnitMetricServingIndex, value);
    }

    /**
     * String read with no u check: P's result is returned directly, so any null handling is P's
     * own.
     */
    public String realmGet$measurementDescription() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.measurementDescriptionIndex);
    }

    /**
     * String setter. Null uses r or F like the doubles do; a value uses s in the b branch and f
     * otherwise.
     */
    public void realmSet$measurementDescription(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.measurementDescriptionIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.measurementDescriptionIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.measurementDescriptionIndex);
            return;
        }
        // This f is the row's string write method, not the flag proxyState.f.
        proxyState.c.f(columnInfo.measurementDescriptionIndex, value);
    }

    /**
     * Nullable amount. It is stored independently of metricServingUnit; no conversion happens
     * here.
     */
    @SuppressWarnings("cast")
    public Double realmGet$metricServingAmount() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.metricServingAmountIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.metricServingAmountIndex);
    }

    /**
     * Writes metricServingAmountIndex; null is kept as null, not coerced to zero.
     */
    public void realmSet$metricServingAmount(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.metricServingAmountIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.metricServingAmountIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.metricServingAmountIndex);
            return;
        }
        proxyState.c.X(columnInfo.metricServingAmountIndex, value);
    }

    /**
     * String read of metricServingUnit, returned straight from P.
     */
    public String realmGet$metricServingUnit() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.metricServingUnitIndex);
    }

    /**
     * Same string write as measurementDescription, on metricServingUnitIndex.
     */
    public void realmSet$metricServingUnit(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.metricServingUnitIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.metricServingUnitIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.metricServingUnitIndex);
            return;
        }
        proxyState.c.f(columnInfo.metricServingUnitIndex, value);
    }

    /**
     * Monounsaturated fat read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$monounsaturatedFat() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.monounsaturatedFatIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.monounsaturatedFatIndex);
    }

    /**
     * Monounsaturated fat write, with the two-path split.
     */
    public void realmSet$monounsaturatedFat(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.monounsaturatedFatIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.monounsaturatedFatIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.monounsaturatedFatIndex);
            return;
        }
        proxyState.c.X(columnInfo.monounsaturatedFatIndex, value);
    }

    /**
     * Primitive double. There is no u check, and the value from K is returned unboxed. Because the
     * return type is double, callers never see null for this column.
     */
    public double realmGet$numberOfUnits() {
        proxyState.e.c();
        return proxyState.c.K(columnInfo.numberOfUnitsIndex);
    }

    /**
     * Takes a primitive, so there is no null branch. o and X receive the value directly; these are
     * the same calls the nullable doubles use for non-null values.
     */
    public void realmSet$numberOfUnits(double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            row.g().o(columnInfo.numberOfUnitsIndex, row.Z(), value, true);
            return;
        }

        proxyState.e.c();
        proxyState.c.X(columnInfo.numberOfUnitsIndex, value);
    }

    /**
     * Polyunsaturated fat read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$polyunsaturatedFat() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.polyunsaturatedFatIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.polyunsaturatedFatIndex);
    }

    /**
     * Polyunsaturated fat write.
     */
    public void realmSet$polyunsaturatedFat(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.polyunsaturatedFatIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.polyunsaturatedFatIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.polyunsaturatedFatIndex);
            return;
        }
        proxyState.c.X(columnInfo.polyunsaturatedFatIndex, value);
    }

    /**
     * Potassium read; null when the cell is null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$potassium() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.potassiumIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.potassiumIndex);
    }

    /**
     * Potassium write; null goes to F or r.
     */
    public void realmSet$potassium(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.potassiumIndex, value);
    }

    /**
     * Protein read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$protein() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.proteinIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.proteinIndex);
    }

    /**
     * Protein write.
     */
    public void realmSet$protein(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.proteinIndex, value);
    }

    /**
     * Saturated fat read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$saturatedFat() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.saturatedFatIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.saturatedFatIndex);
    }

    /**
     * Saturated fat write.
     */
    public void realmSet$saturatedFat(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.saturatedFatIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.saturatedFatIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.saturatedFatIndex);
            return;
        }
        proxyState.c.X(columnInfo.saturatedFatIndex, value);
    }

    /**
     * String read of servingDescription, returned straight from P.
     */
    public String realmGet$servingDescription() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.servingDescriptionIndex);
    }

    /**
     * String write: null goes to r or F, a value to s or f.
     */
    public void realmSet$servingDescription(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.servingDescriptionIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.servingDescriptionIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.servingDescriptionIndex);
            return;
        }
        proxyState.c.f(columnInfo.servingDescriptionIndex, value);
    }

    /**
     * servingId is an ordinary nullable string column. Nothing in this class checks it for
     * uniqueness or uses it to find an existing row.
     */
    public String realmGet$servingId() {
        proxyState.e.c();
        return proxyState.c.P(columnInfo.servingIdIndex);
    }

    /**
     * Writes servingId like any other string. Setting a duplicate value is not detected here.
     */
    public void realmSet$servingId(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.servingIdIndex, row.Z(), true);
            } else {
                row.g().s(columnInfo.servingIdIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.servingIdIndex);
            return;
        }
        proxyState.c.f(columnInfo.servingIdIndex, value);
    }

    /**
     * Sodium read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$sodium() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.sodiumIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.sodiumIndex);
    }

    /**
     * Sodium write.
     */
    public void realmSet$sodium(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.sodiumIndex, value);
    }

    /**
     * Sugar read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$sugar() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.sugarIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.sugarIndex);
    }

    /**
     * Sugar write.
     */
    public void realmSet$sugar(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.sugarIndex, value);
    }

    /**
     * Trans fat read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$transFat() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.transFatIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.transFatIndex);
    }

    /**
     * Trans fat write.
     */
    public void realmSet$transFat(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.transFatIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.transFatIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.transFatIndex);
            return;
        }
        proxyState.c.X(columnInfo.transFatIndex, value);
    }

    /**
     * The ratio is stored as given. No ratio is computed here, and null is allowed.
     */
    @SuppressWarnings("cast")
    public Double realmGet$unitMetricToDefaultMetricServingRatio() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.unitMetricToDefaultMetricServingRatioIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.unitMetricToDefaultMetricServingRatioIndex);
    }

    /**
     * Ratio write. A value of 0.0 is stored like any other number, with no check on its range.
     */
    public void realmSet$unitMetricToDefaultMetricServingRatio(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
            if (value == null) {
                row.g().r(columnInfo.unitMetricToDefaultMetricServingRatioIndex, row.Z(), true);
            } else {
                row.g().o(columnInfo.unitMetricToDefaultMetricServingRatioIndex, row.Z(), value, true);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.F(columnInfo.unitMetricToDefaultMetricServingRatioIndex);
            return;
        }
        proxyState.c.X(columnInfo.unitMetricToDefaultMetricServingRatioIndex, value);
    }

    /**
     * Vitamin A read, nullable.
     */
    @SuppressWarnings("cast")
    public Double realmGet$vitaminA() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.vitaminAIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.vitaminAIndex);
    }

    /**
     * Vitamin A write.
     */
    public void realmSet$vitaminA(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.vitaminAIndex, value);
    }

    /**
     * Vitamin C read, nullable; it is the last column in schema order.
     */
    @SuppressWarnings("cast")
    public Double realmGet$vitaminC() {
        proxyState.e.c();
        if (proxyState.c.u(columnInfo.vitaminCIndex)) {
            return null;
        }
        return (double) proxyState.c.K(columnInfo.vitaminCIndex);
    }

    /**
     * Vitamin C write.
     */
    public void realmSet$vitaminC(Double value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            ru.i_2 row = proxyState.c;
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
            return;
        }
        proxyState.c.X(columnInfo.vitaminCIndex, value);
    }

    /**
     * Schema the proxy expects for "ServingEntity". Order and names match ServingEntityColumnInfo.
     * The last flag is true only for isDefault, isCalnoLixUnitMetricServing and numberOfUnits,
     * exactly the fields with primitive accessors. Making a nullable field primitive, or the
     * reverse, means changing this flag and the accessor pair together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 26 must equal the number of builder.c calls below and the count passed to
        // super in ServingEntityColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ServingEntity", true, 26, 0);
        // Each entry gives the property name, a RealmFieldType and three flags. The type follows
        // the accessors: DOUBLE for Double or double, BOOLEAN for boolean, STRING for String.
        builder.c("", "calcium", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "calories", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "carbohydrate", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "cholesterol", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "fat", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "fiber", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "iron", RealmFieldType.DOUBLE, false, false, false);
        // One of the three entries whose last flag is true, alongside isCalnoLixUnitMetricServing
        // and numberOfUnits.
        builder.c("", "isDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isCalnoLixUnitMetricServing", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "measurementDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "metricServingAmount", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "metricServingUnit", RealmFieldType.STRING, false, false, false);
        builder.c("", "monounsaturatedFat", RealmFieldType.DOUBLE, false, false, false);
        // DOUBLE like the nutrient columns, but with a last flag of true, in line with its
        // primitive double accessors.
        builder.c("", "numberOfUnits", RealmFieldType.DOUBLE, false, false, true);
        builder.c("", "polyunsaturatedFat", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "potassium", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "protein", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "saturatedFat", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "servingDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "servingId", RealmFieldType.STRING, false, false, false);
        builder.c("", "sodium", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "sugar", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "transFat", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "unitMetricToDefaultMetricServingRatio", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "vitaminA", RealmFieldType.DOUBLE, false, false, false);
        builder.c("", "vitaminC", RealmFieldType.DOUBLE, false, false, false);
        // builder.e() yields the finished schema that initialises expectedObjectSchemaInfo.
        return builder.e();
    }

    /**
     * Returns a ServingEntity backed by this realm. That is the object itself when it already
     * belongs here, a cached proxy when the same input was copied earlier with this cache, or a
     * new row filled from object's getters.
     */
    public static ServingEntity copyOrUpdate(Realm realm, ServingEntityColumnInfo columnInfo, ServingEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the checks below. Unless the cache already holds them, they are
        // copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose proxyState has no realm in field e also falls through to the copy
            // path.
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // The two b fields are compared by reference, and any mismatch throws before a row
                // is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // c.c is the same path string that equals() and hashCode() use as the realm name.
                // Equal paths return the object unchanged, with no row written.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.k.get();
        // The cache is keyed by the input object. Copying the same object twice with one cache
        // yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServingEntity) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        ServingEntity realmObject;
        if (cachedCopy != null) {
            realmObject = (ServingEntity) cachedCopy;
        } else {
            // realm.l.c gives the table for ServingEntity; insert uses the same call.
            Table table = realm.l.c(ServingEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.d(columnInfo.calciumIndex, object.realmGet$calcium());
            // d takes both the Double getters and numberOfUnits' double, b takes the two booleans,
            // and o takes the four strings. Every value comes from object's own getters.
            builder.d(columnInfo.caloriesIndex, object.realmGet$calories());
            builder.d(columnInfo.carbohydrateIndex, object.realmGet$carbohydrate());
            builder.d(columnInfo.cholesterolIndex, object.realmGet$cholesterol());
            builder.d(columnInfo.fatIndex, object.realmGet$fat());
            builder.d(columnInfo.fiberIndex, object.realmGet$fiber());
            builder.d(columnInfo.ironIndex, object.realmGet$iron());
            // Booleans use b, with no null form, since their getters return primitives.
            builder.b(columnInfo.isDefaultIndex, object.realmGet$isDefault());
            builder.b(columnInfo.isCalnoLixUnitMetricServingIndex, object.realmGet$isCalnoLixUnitMetricServing());
            builder.o(columnInfo.measurementDescriptionIndex, object.realmGet$measurementDescription());
            builder.d(columnInfo.metricServingAmountIndex, object.realmGet$metricServingAmount());
            builder.o(columnInfo.metricServingUnitIndex, object.realmGet$metricServingUnit());
            builder.d(columnInfo.monounsaturatedFatIndex, object.realmGet$monounsaturatedFat());
            builder.d(columnInfo.numberOfUnitsIndex, object.realmGet$numberOfUnits());
            builder.d(columnInfo.polyunsaturatedFatIndex, object.realmGet$polyunsaturatedFat());
            builder.d(columnInfo.potassiumIndex, object.realmGet$potassium());
            builder.d(columnInfo.proteinIndex, object.realmGet$protein());
            builder.d(columnInfo.saturatedFatIndex, object.realmGet$saturatedFat());
            builder.o(columnInfo.servingDescriptionIndex, object.realmGet$servingDescription());
            builder.o(columnInfo.servingIdIndex, object.realmGet$servingId());
            builder.d(columnInfo.sodiumIndex, object.realmGet$sodium());
            builder.d(columnInfo.sugarIndex, object.realmGet$sugar());
            builder.d(columnInfo.transFatIndex, object.realmGet$transFat());
            builder.d(columnInfo.unitMetricToDefaultMetricServingRatioIndex, object.realmGet$unitMetricToDefaultMetricServingRatio());
            builder.d(columnInfo.vitaminAIndex, object.realmGet$vitaminA());
            builder.d(columnInfo.vitaminCIndex, object.realmGet$vitaminC());

            // builder.r() yields the row handed to newProxyInstance. The proxy is then cached
            // against the input object before it is returned.
            com_calnolix_calnolix_models_serving_ServingEntityRealmProxy proxyObject = newProxyInstance(realm, builder.r());
            cache.put(object, proxyObject);
            realmObject = proxyObject;
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged ServingEntity holding realmObject's current values. It returns null for
     * a null input, or once currentDepth exceeds maxDepth; for example, depth 3 with maxDepth 2
     * gives null.
     */
    @SuppressWarnings("cast")
    public static ServingEntity createDetachedCopy(ServingEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each source, the copy made and the smallest depth at which it was
        // filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ServingEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ServingEntity();
            // The new copy is cached before its fields are set, so a later visit with the same
            // cache finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is returned untouched. Example:
            // cached at depth 1 and reached again at depth 2; 2 >= 1, so it is returned as it is.
            if (currentDepth >= cachedObject.a) {
                return (ServingEntity) cachedObject.b;
            }
            // When the object is reached at a shallower depth than before, the same copy is
            // refilled and its recorded depth is lowered. Example: cached at 2 and reached at 1,
            // so a becomes 1.
            unmanagedObject = (ServingEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The cast needs realmObject to be a RealmObjectProxy; a plain ServingEntity throws
        // ClassCastException here.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        // Each value is read through realmObject's getters and passed to the copy's setters, in
        // schema order. No property is a link, so there is nothing to recurse into, and depth only
        // affects the cache.
        unmanagedObject.realmSet$calcium(realmObject.realmGet$calcium());
        unmanagedObject.realmSet$calories(realmObject.realmGet$calories());
        unmanagedObject.realmSet$carbohydrate(realmObject.realmGet$carbohydrate());
        unmanagedObject.realmSet$cholesterol(realmObject.realmGet$cholesterol());
        unmanagedObject.realmSet$fat(realmObject.realmGet$fat());
        unmanagedObject.realmSet$fiber(realmObject.realmGet$fiber());
        unmanagedObject.realmSet$iron(realmObject.realmGet$iron());
        // Booleans and numberOfUnits pass through as primitives, so they never carry null into the
        // copy.
        unmanagedObject.realmSet$isDefault(realmObject.realmGet$isDefault());
        unmanagedObject.realmSet$isCalnoLixUnitMetricServing(realmObject.realmGet$isCalnoLixUnitMetricServing());
        unmanagedObject.realmSet$measurementDescription(realmObject.realmGet$measurementDescription());
        unmanagedObject.realmSet$metricServingAmount(realmObject.realmGet$metricServingAmount());
        unmanagedObject.realmSet$metricServingUnit(realmObject.realmGet$metricServingUnit());
        unmanagedObject.realmSet$monounsaturatedFat(realmObject.realmGet$monounsaturatedFat());
        unmanagedObject.realmSet$numberOfUnits(realmObject.realmGet$numberOfUnits());
        unmanagedObject.realmSet$polyunsaturatedFat(realmObject.realmGet$polyunsaturatedFat());
        unmanagedObject.realmSet$potassium(realmObject.realmGet$potassium());
        unmanagedObject.realmSet$protein(realmObject.realmGet$protein());
        unmanagedObject.realmSet$saturatedFat(realmObject.realmGet$saturatedFat());
        unmanagedObject.realmSet$servingDescription(realmObject.realmGet$servingDescription());
        unmanagedObject.realmSet$servingId(realmObject.realmGet$servingId());
        unmanagedObject.realmSet$sodium(realmObject.realmGet$sodium());
        unmanagedObject.realmSet$sugar(realmObject.realmGet$sugar());
        unmanagedObject.realmSet$transFat(realmObject.realmGet$transFat());
        unmanagedObject.realmSet$unitMetricToDefaultMetricServingRatio(realmObject.realmGet$unitMetricToDefaultMetricServingRatio());
        unmanagedObject.realmSet$vitaminA(realmObject.realmGet$vitaminA());
        unmanagedObject.realmSet$vitaminC(realmObject.realmGet$vitaminC());

        return unmanagedObject;
    }

    /**
     * Creates a proxy over an existing row. The shared context is filled first, then the proxy is
     * constructed, and finally a() is called on the context object.
     */
    public static com_calnolix_calnolix_models_serving_ServingEntityRealmProxy newProxyInstance(BaseRealm realm, ru.i_2 row) {
        // This is the same context object that the proxy's a() reads. Its fields become the
        // proxy's realm, row, column info, f flag and field g.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.k.get();
        // Casting to Realm means realm must be a Realm and not another BaseRealm type, or
        // ClassCastException is thrown.
        ru.c_2 columnInfo = ((Realm) realm).l.a(ServingEntity.class);
        // An empty list, so context.e, and through a() the proxy's field g, is empty for every
        // proxy made here.
        List<String> excludeFields = Collections.emptyList();
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = columnInfo;
        // a() copies this false into proxyState.f, so the b branch of each setter returns without
        // writing.
        objectContext.d = false;
        objectContext.e = excludeFields;
        com_calnolix_calnolix_models_serving_ServingEntityRealmProxy obj = new com_calnolix_calnolix_models_serving_ServingEntityRealmProxy();
        // Runs only after the constructor has returned, while the context still holds this realm
        // and row.
        objectContext.a();
        return obj;
    }

    /**
     * Writes newObject's 26 values into a builder for the ServingEntity table, then passes
     * realmObject to the builder's s. Unlike copyOrUpdate, it makes no frozen or realm check on
     * newObject.
     */
    public static void insert(Realm realm, ServingEntity newObject, ServingEntity realmObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Column info and table are looked up from realm.l by class, the same calls
        // newProxyInstance and copyOrUpdate rely on.
        ServingEntityColumnInfo columnInfo = (ServingEntityColumnInfo) realm.l.a(ServingEntity.class);
        Table table = realm.l.c(ServingEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        osObjectBuilder.d(columnInfo.calciumIndex, newObject.realmGet$calcium());
        // Same per-type mapping as copyOrUpdate: d for doubles, b for booleans, o for strings.
        osObjectBuilder.d(columnInfo.caloriesIndex, newObject.realmGet$calories());
        osObjectBuilder.d(columnInfo.carbohydrateIndex, newObject.realmGet$carbohydrate());
        osObjectBuilder.d(columnInfo.cholesterolIndex, newObject.realmGet$cholesterol());
        osObjectBuilder.d(columnInfo.fatIndex, newObject.realmGet$fat());
        osObjectBuilder.d(columnInfo.fiberIndex, newObject.realmGet$fiber());
        osObjectBuilder.d(columnInfo.ironIndex, newObject.realmGet$iron());
        osObjectBuilder.b(columnInfo.isDefaultIndex, newObject.realmGet$isDefault());
        osObjectBuilder.b(columnInfo.isCalnoLixUnitMetricServingIndex, newObject.realmGet$isCalnoLixUnitMetricServing());
        osObjectBuilder.o(columnInfo.measurementDescriptionIndex, newObject.realmGet$measurementDescription());
        osObjectBuilder.d(columnInfo.metricServingAmountIndex, newObject.realmGet$metricServingAmount());
        osObjectBuilder.o(columnInfo.metricServingUnitIndex, newObject.realmGet$metricServingUnit());
        osObjectBuilder.d(columnInfo.monounsaturatedFatIndex, newObject.realmGet$monounsaturatedFat());
        osObjectBuilder.d(columnInfo.numberOfUnitsIndex, newObject.realmGet$numberOfUnits());
        osObjectBuilder.d(columnInfo.polyunsaturatedFatIndex, newObject.realmGet$polyunsaturatedFat());
        osObjectBuilder.d(columnInfo.potassiumIndex, newObject.realmGet$potassium());
        osObjectBuilder.d(columnInfo.proteinIndex, newObject.realmGet$protein());
        osObjectBuilder.d(columnInfo.saturatedFatIndex, newObject.realmGet$saturatedFat());
        osObjectBuilder.o(columnInfo.servingDescriptionIndex, newObject.realmGet$servingDescription());
        osObjectBuilder.o(columnInfo.servingIdIndex, newObject.realmGet$servingId());
        osObjectBuilder.d(columnInfo.sodiumIndex, newObject.realmGet$sodium());
        osObjectBuilder.d(columnInfo.sugarIndex, newObject.realmGet$sugar());
        osObjectBuilder.d(columnInfo.transFatIndex, newObject.realmGet$transFat());
        osObjectBuilder.d(columnInfo.unitMetricToDefaultMetricServingRatioIndex, newObject.realmGet$unitMetricToDefaultMetricServingRatio());
        osObjectBuilder.d(columnInfo.vitaminAIndex, newObject.realmGet$vitaminA());
        osObjectBuilder.d(columnInfo.vitaminCIndex, newObject.realmGet$vitaminC());

        // realmObject must be a RealmObjectProxy, or the cast throws. s is the builder's last call
        // here, made after every field has been added.
        osObjectBuilder.s((RealmObjectProxy) realmObject);
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, so no accessor touches the row.
     * Otherwise each property appears as {name:value}, comma-separated, between "ServingEntity =
     * proxy[" and "]". Example: calcium 1.5 and calories null begin "ServingEntity =
     * proxy[{calcium:1.5},{calories:null},".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ServingEntity = proxy[");
        stringBuilder.append("{calcium:");
        // A non-null getter is called twice, once for the test and once for the value; otherwise
        // the ternary yields the text "null".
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
        stringBuilder.append("{iron:");
        stringBuilder.append(realmGet$iron() != null ? realmGet$iron() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        // Primitive columns are appended without a null test; a false value prints as "false".
        stringBuilder.append(realmGet$isDefault());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCalnoLixUnitMetricServing:");
        stringBuilder.append(realmGet$isCalnoLixUnitMetricServing());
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
        stringBuilder.append("{metricServingUnit:");
        stringBuilder.append(realmGet$metricServingUnit() != null ? realmGet$metricServingUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monounsaturatedFat:");
        stringBuilder.append(realmGet$monounsaturatedFat() != null ? realmGet$monounsaturatedFat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfUnits:");
        // numberOfUnits prints as a double, for example 2.0 rather than 2.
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
        stringBuilder.append("{unitMetricToDefaultMetricServingRatio:");
        stringBuilder.append(realmGet$unitMetricToDefaultMetricServingRatio() != null ? realmGet$unitMetricToDefaultMetricServingRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vitaminA:");
        stringBuilder.append(realmGet$vitaminA() != null ? realmGet$vitaminA() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vitaminC:");
        stringBuilder.append(realmGet$vitaminC() != null ? realmGet$vitaminC() : "null");
        stringBuilder.append("}");
        // The closing bracket follows vitaminC's closing brace, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState. copyOrUpdate reads b().e from an incoming proxy to find its realm, and
     * createDetachedCopy does the same.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index as 31 * result + part, starting at 17.
     * Example: null path, null table name and row index 5 give 527, then 16337, then 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.g().i();
        long rowIndex = proxyState.c.Z();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR-ing its high and low words. Example: index 2^32
        // + 3 gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when class, realm path, m() result, version ID, table name and row
     * index all match. hashCode uses only path, table name and row index, so equal proxies always
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another proxy of this exact class can match; a plain
        // ServingEntity with the same values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_calnolix_calnolix_models_serving_ServingEntityRealmProxy aServingEntity = (com_calnolix_calnolix_models_serving_ServingEntityRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aServingEntity.proxyState.e.c.c;
        // Null-safe path comparison: two null paths count as equal, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The m() results of both realms must match as well.
        if (proxyState.e.m() != aServingEntity.proxyState.e.m()) return false;
        // Version IDs must be equal. hashCode ignores the version, so proxies of one row at
        // different versions share a hash but are not equal.
        if (!proxyState.e.e.getVersionID().equals(aServingEntity.proxyState.e.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.g().i();
        String otherTableName = aServingEntity.proxyState.c.g().i();
        // Same null-safe comparison as for the paths, applied to the table names from g().i().
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check is the row index Z(). Only a proxy with the same realm path, version,
        // table and index counts as equal.
        if (proxyState.c.Z() != aServingEntity.proxyState.c.Z()) return false;

        return true;
    }
}
