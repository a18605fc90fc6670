/*
 * Turns a triple of search text, selected foods and selected meals into an Observable that emits
 * one combined search result. Kind 0 searches meals: it zips logged meal entries, created meals,
 * favorited meals and a search service query into MealSearchResultsCombiner. Other kinds search
 * foods: they zip logged food entries, a search service query and the store's foods into
 * SearchResultsCombiner. Logged entries are read around the date in DateCounter.dateSubject,
 * filtered by the text, sorted, deduplicated and then reordered by MealTypePartitioner so that the
 * target section's meal type comes first. Most sources are wrapped in SingleResumeNext, so their
 * errors go to a fallback function instead of straight to the zip.
 */
package app.search2

import app.tellelia.ResponseMapper
import app.dates.addOffset
import app.dates.subtractOffset
import app.dateselect.DateCounter
import app.actions.ON_ERROR_EMPTY_SINGLE
import app.location2.ResultMapper as MealEntryErrorMapper
import app.location2.SelectorResultMapper
import app.log.nav.LogStreamMapper as FoodEntryDedupeFunction
import app.log.nav.EntryMappingFunction as FoodEntrySortFunction
import app.log.nav.MealMappingFunction
import app.log.nav.MappingFunction
import app.ixsavio.ResultMapper as MealEntryFunctions
import app.login2.QueryFilter
import app.time.Duration
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import app.search.resultAs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class SearchCombiner(
  private val searchInteractor: SearchInteractor,
  private val targetLogSection: LogSectionModel,
  private val kind: Int,
) : Function<Any, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(o1: Any): Any {
    when (this.kind) {
      0 -> {
        val triple = o1 as Triple<String, List<FoodSearchEntryModel>, List<MealSearchEntryModel>>
        val searchText = triple.first
        val selectedFoods = triple.second
        val selectedMeals = triple.third
        // Falls back to the current time when no date is selected.
        val date = DateCounter.dateSubject.value ?: Date()

        // Read from the inside out: meal entries from 120 before to 30 after the date, filtered by
        // the query, sorted, deduplicated by parent, partitioned by meal type, and on error passed
        // to ERROR_TO_EMPTY_LIST.
        val loggedMeals =
          SingleResumeNext(
            SingleMap(
              SingleMap(
                SingleMap(
                  SingleMap(
                    searchInteractor.logCache.observeMealEntriesInRange(
                      date.subtractOffset(Duration.of(120)),
                      date.addOffset(Duration.of(30)),
                    ),
                    QueryFilter(searchText, 3).resultAs<Any, Any>(),
                  ),
                  MealEntryFunctions.mealEntrySortMapper.resultAs<Any, Any>(),
                ),
                MappingFunction.MEAL_PARENT_DEDUPE,
              ),
              MealTypePartitioner(targetLogSection, 1),
            ),
            MealEntryErrorMapper.ERROR_TO_EMPTY_LIST.resultAs(),
          )
        // The search service is only called for text longer than 2 characters; for example, "egg"
        // is searched, but "eg" gives an empty list at once.
        val searchedMeals =
          if (searchText.length > 2) {
            // The query runs on the io scheduler, and any error is passed to emptyListOnError.
            SingleResumeNext(
              searchInteractor.searchService
                .searchMeals(searchText)
                .subscribeOn(searchInteractor.scheduler.io()),
              SelectorResultMapper.emptyListOnError.resultAs(),
            )
          } else {
            Single.just(emptyList<Any>())
          }

        // The zip emits once, after all four sources have emitted, and the combiner receives them
        // in this order: logged, created, favorited, searched.
        return Single.zip(
          loggedMeals,
          SingleResumeNext(
            SingleMap(searchInteractor.mealCache.getCreatedMeals2(), QueryFilter(searchText, 4).resultAs<Any, Any>())
              .subscribeOn(searchInteractor.scheduler.io()),
            ResponseMapper.EMPTY_COLLECTION.resultAs(),
          ),
          SingleResumeNext(
            SingleMap(searchInteractor.mealCache.getFavoritedMeals2(), QueryFilter(searchText, 5).resultAs<Any, Any>())
              .subscribeOn(searchInteractor.scheduler.io()),
            MealMappingFunction.NUTRITION_ERROR_EMPTY.resultAs(),
          ),
          searchedMeals,
          MealSearchResultsCombiner<Any, Any, Any, Any, Any>(selectedFoods, selectedMeals, searchInteractor, searchText),
        )
          .toObservable()
      }
      else -> {
        // Expects the same triple shape as the meal branch.
        val triple = o1 as Triple<String, List<FoodSearchEntryModel>, List<MealSearchEntryModel>>
        val searchText = triple.first
        val selectedFoods = triple.second
        val selectedMeals = triple.third
        val date = DateCounter.dateSubject.value ?: Date()

        // observeFoods has no error fallback here, so an error from it fails the whole zip.
        return Single.zip(
          SingleResumeNext(
            SingleMap(
              SingleMap(
                SingleMap(
                  SingleMap(
                    searchInteractor.logCache.observeFoodEntriesInRange(
                      date.subtractOffset(Duration.of(120)),
                      date.addOffset(Duration.of(30)),
                    ),
                    QueryFilter(searchText, 1).resultAs<Any, Any>(),
                  ),
                  FoodEntrySortFunction.FOOD_ENTRIES_SORTED,
                ),
                FoodEntryDedupeFunction.UNIQUE_FOOD_ENTRIES,
              ),
              MealTypePartitioner(targetLogSection, 0),
            ),
            ON_ERROR_EMPTY_SINGLE,
          ),
          if (searchText.length > 2) {
            // Food search also needs more than 2 characters, and ON_ERROR_EMPTY_SINGLE handles its
            // errors.
            SingleResumeNext(
              searchInteractor.searchService
                .searchFoods(searchText)
                .subscribeOn(searchInteractor.scheduler.io()),
              ON_ERROR_EMPTY_SINGLE,
            )
          } else {
            // Short text gives an empty list without calling searchService.
            Single.just(emptyList<Any>())
          },
          searchInteractor.storeCache.observeFoods(),
          SearchResultsCombiner<Any, Any, Any, Any>(selectedFoods, selectedMeals, searchInteractor, searchText),
        )
          .toObservable()
      }
    }
  }
}
