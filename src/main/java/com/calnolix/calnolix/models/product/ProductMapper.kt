/*
 * Converts menu items between the generated API type MenuItem and the app's ProductModel, and
 * turns a product with a chosen SKU into a shopping-cart line. Nested lists of categories, options
 * and SKUs are converted item by item through their own mappers, and any item whose mapper returns
 * null is dropped. Image and vendor go through their mappers whole. Dates are read with toDate2 on
 * the way in and written with toZonedDateTime on the way out. The object keeps no state, so its
 * functions can be called in any order.
 */
package com.calnolix.calnolix.models.product

import app.meal.kind.MealType
import transport.util.mealTypeFromString as fromLabel
import app.display.size.CardSize
import lookup.fromValue
import app.util.toDate2
import app.util.toZonedDateTime
import com.calnolix.codegen.models.Image
import com.calnolix.codegen.models.MenuItem
import com.calnolix.codegen.models.MenuItemSku
import com.calnolix.codegen.models.ProductCategory
import com.calnolix.codegen.models.ProductOption
import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.productCategory.ProductCategoryMapper
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.productOption.ProductOptionMapper
import com.calnolix.calnolix.models.productOption.ProductOptionModel
import com.calnolix.calnolix.models.productSku.ProductSkuMapper
import com.calnolix.calnolix.models.productSku.ProductSkuModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.vendor.VendorMapper
import java.util.Date

object ProductMapper {

	/**
	 * Returns null only when the input is null; otherwise a model is always built, and each absent
	 * field is left to its own conversion.
	 */
	fun mapFromJsonToModel(
		product: MenuItem?
	): ProductModel? {
		if (product == null) return null

		// Options are converted once, up front, because the same list feeds both the options field
		// and the selected-values map below; a null options list stays null rather than becoming
		// empty.
		val options = product.options?.let { items ->
			val list = arrayListOf<ProductOptionModel>()
			items.forEach { item ->
				ProductOptionMapper.mapFromJsonToModel(item)?.let { list.add(it) }
			}
			list
		}

		// First value of each option, keyed by the option id
		val map = mutableMapOf<String, String>()
		// For options [id "size", values ["S","M"]] and [id "milk", values []], the map ends as
		// {"size" to "S"}. Options with no id or no values are skipped, and a repeated id keeps
		// the later option's value.
		options?.forEach { option ->
			val key = option.id
			val value = option.values?.firstOrNull()

			if ((key != null) && (value != null)) {
				map[key] = value
			}
		}

		return ProductModel(
			availabilityEndDate = product.availabilityEndDate?.let { it.toDate2() },
			availabilityStartDate = product.availabilityStartDate?.let { it.toDate2() },
			categories = product.categories?.let { items ->
				val list = arrayListOf<ProductCategoryModel>()
				items.forEach { item ->
					ProductCategoryMapper.mapFromJsonToModel(item)?.let { list.add(it) }
				}
				list
			},
			createdAt = product.createdAt?.let { it.toDate2() },
			description = product.description,
			estimatedDistributionDate = product.estimatedDistributionDate?.let { it.toDate2() },
			id = product.id,
			image = ImageMapper.mapFromJsonToModel(product.image),
			mealType = MealType.fromLabel(product.mealType),
			name = product.name,
			options = options,
			sectionId = product.sectionId,
			selectedSize = CardSize.fromValue(product.selectedSize),
			selectedOptionValues = map.toMap(),
			skus = product.skus?.let { items ->
				val list = arrayListOf<ProductSkuModel>()
				items.forEach { item ->
					ProductSkuMapper.mapFromJsonToModel(item)?.let { list.add(it) }
				}
				list
			},
			sortNumber = product.sortNumber,
			storeId = product.storeId,
			updatedAt = product.updatedAt?.let { it.toDate2() },
			vendor = VendorMapper.mapFromJsonToModel(product.vendor),
			vendorId = product.vendorId,
			vendorName = product.vendorName,
			url = product.url
		)
	}

	/**
	 * Reverses mapFromJsonToModel, writing the enums back as mealType.label and
	 * selectedSize.value. selectedOptionValues has no field here, so after a round trip it is
	 * rebuilt from each option's first value.
	 */
	fun mapFromModelToJson(
		product: ProductModel?
	): MenuItem? {
		if (product == null) return null

		return MenuItem(
			id = product.id,
			name = product.name,
			categories = product.categories?.let { items ->
				val list = arrayListOf<ProductCategory>()
				items.forEach { item ->
					ProductCategoryMapper.mapFromModelToJson(item)?.let { list.add(it) }
				}
				list
			},
			description = product.description,
			image = ImageMapper.mapFromModelToJson(product.image),
			availabilityStartDate = product.availabilityStartDate?.let { it.toZonedDateTime() },
			availabilityEndDate = product.availabilityEndDate?.let { it.toZonedDateTime() },
			estimatedDistributionDate = product.estimatedDistributionDate?.let { it.toZonedDateTime() },
			mealType = product.mealType?.label,
			options = product.options?.let { items ->
				val list = arrayListOf<ProductOption>()
				items.forEach { item ->
					ProductOptionMapper.mapFromModelToJson(item)?.let { list.add(it) }
				}
				list
			},
			selectedSize = product.selectedSize?.value,
			skus = product.skus?.let { items ->
				val list = arrayListOf<MenuItemSku>()
				items.forEach { item ->
					ProductSkuMapper.mapFromModelToJson(item)?.let { list.add(it) }
				}
				list
			},
			sectionId = product.sectionId,
			storeId = product.storeId,
			vendorId = product.vendorId,
			url = product.url,
			vendor = VendorMapper.mapFromModelToJson(product.vendor),
			vendorName = product.vendorName,
			sortNumber = product.sortNumber,
			createdAt = product.createdAt?.let { it.toZonedDateTime() },
			updatedAt = product.updatedAt?.let { it.toZonedDateTime() }
		)
	}

	fun mapFromModelToLineItem(
		product: ProductModel?
	): ShoppingCartItemModel? {
		// A cart line needs a chosen SKU. Currency, SKU id, option values, product id, quantity,
		// price and size all come from selectedSku. Name, description, image, availability and
		// distribution dates, store and vendor come from the product.
		if ((product == null) || (product.selectedSku == null)) return null

		// createdAt and updatedAt are both stamped with the current time at conversion, not copied
		// from the product.
		return ShoppingCartItemModel(
			availabilityEndDate = product.availabilityEndDate,
			availabilityStartDate = product.availabilityStartDate,
			createdAt = Date(),
			currencyCode = product.selectedSku?.currencyCode,
			description = product.description,
			estimatedDistributionDate = product.estimatedDistributionDate,
			skuId = product.selectedSku?.id,
			optionValues = product.selectedSku?.optionValues,
			image = product.image,
			productId = product.selectedSku?.productId,
			name = product.name,
			quantity = product.selectedSku?.quantity,
			price = product.selectedSku?.price,
			size = product.selectedSku?.size,
			storeId = product.storeId,
			updatedAt = Date(),
			vendorId = product.vendorId
		)
	}
}
