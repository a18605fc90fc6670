package com.calnolix.codegen.models

import br.h_2

/*
* Information about a serving, including serving size and nutritional data.
* */
data class Serving (
	@h_2(name = "calcium")
	var calcium: Double? = null,

	@h_2(name = "calories")
	var calories: Double? = null,

	@h_2(name = "carbohydrate")
	var carbohydrate: Double? = null,

	@h_2(name = "cholesterol")
	var cholesterol: Double? = null,

	@h_2(name = "fat")
	var fat: Double? = null,

	@h_2(name = "fiber")
	var fiber: Double? = null,

	@h_2(name = "_id")
	var id: String? = null,

	@h_2(name = "iron")
	var iron: Double? = null,

	@h_2(name = "is_default")
	var isDefault: Boolean? = null,

	@h_2(name = "is_calnolix_unit_metric_serving")
	var isCalnolixUnitMetricServing: Boolean? = null,

	@h_2(name = "measurement_description")
	var measurementDescription: String? = null,

	@h_2(name = "metric_serving_amount")
	var metricServingAmount: Double? = null,

	@h_2(name = "metric_serving_unit")
	var metricServingUnit: String? = null,

	@h_2(name = "monounsaturated_fat")
	var monounsaturatedFat: Double? = null,

	@h_2(name = "number_of_units")
	var numberOfUnits: Double? = null,

	@h_2(name = "polyunsaturated_fat")
	var polyunsaturatedFat: Double? = null,

	@h_2(name = "potassium")
	var potassium: Double? = null,

	@h_2(name = "protein")
	var protein: Double? = null,

	@h_2(name = "saturated_fat")
	var saturatedFat: Double? = null,

	@h_2(name = "serving_description")
	var servingDescription: String? = null,

	@h_2(name = "sodium")
	var sodium: Double? = null,

	@h_2(name = "sugar")
	var sugar: Double? = null,

	@h_2(name = "trans_fat")
	var transFat: Double? = null,

	@h_2(name = "unit_metric_to_default_metric_serving_ratio")
	var unitMetricToDefaultMetricServingRatio: Double? = null,

	@h_2(name = "vitamin_a")
	var vitaminA: Double? = null,

	@h_2(name = "vitamin_c")
	var vitaminC: Double? = null
)
