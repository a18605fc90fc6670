package com.calnolix.codegen.models

import com.squareup.moshi.Json

/*
* Information about a serving, including serving size and nutritional data.
* */
data class Serving (
	@Json(name = "calcium")
	var calcium: Double? = null,

	@Json(name = "calories")
	var calories: Double? = null,

	@Json(name = "carbohydrate")
	var carbohydrate: Double? = null,

	@Json(name = "cholesterol")
	var cholesterol: Double? = null,

	@Json(name = "fat")
	var fat: Double? = null,

	@Json(name = "fiber")
	var fiber: Double? = null,

	@Json(name = "_id")
	var id: String? = null,

	@Json(name = "iron")
	var iron: Double? = null,

	@Json(name = "is_default")
	var isDefault: Boolean? = null,

	@Json(name = "is_calnolix_unit_metric_serving")
	var isCalnolixUnitMetricServing: Boolean? = null,

	@Json(name = "measurement_description")
	var measurementDescription: String? = null,

	@Json(name = "metric_serving_amount")
	var metricServingAmount: Double? = null,

	@Json(name = "metric_serving_unit")
	var metricServingUnit: String? = null,

	@Json(name = "monounsaturated_fat")
	var monounsaturatedFat: Double? = null,

	@Json(name = "number_of_units")
	var numberOfUnits: Double? = null,

	@Json(name = "polyunsaturated_fat")
	var polyunsaturatedFat: Double? = null,

	@Json(name = "potassium")
	var potassium: Double? = null,

	@Json(name = "protein")
	var protein: Double? = null,

	@Json(name = "saturated_fat")
	var saturatedFat: Double? = null,

	@Json(name = "serving_description")
	var servingDescription: String? = null,

	@Json(name = "sodium")
	var sodium: Double? = null,

	@Json(name = "sugar")
	var sugar: Double? = null,

	@Json(name = "trans_fat")
	var transFat: Double? = null,

	@Json(name = "unit_metric_to_default_metric_serving_ratio")
	var unitMetricToDefaultMetricServingRatio: Double? = null,

	@Json(name = "vitamin_a")
	var vitaminA: Double? = null,

	@Json(name = "vitamin_c")
	var vitaminC: Double? = null
)
