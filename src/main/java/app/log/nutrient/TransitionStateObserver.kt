/*
 * Reacts to observed values in one of three ways, chosen by which constructor built it. For a
 * NutrientPageItem it takes a Float progress and cross-fades the progress rows out and the title
 * row in. For a LogPageSummaryModel it shrinks the titles, fades the rings and button, and posts a
 * NutrientProgressUpdater. For a MealDetailViewModel it takes a BaseMeal, builds a
 * MealDetailHeader and sections from it, and writes them into the view model's state. The value's
 * type must match the kind, or the casts in onChanged throw.
 */
package app.log.nutrient

import androidx.lifecycle.Observer
import com.cloudinary.EagerTransformation
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.modules.mealDetail.AttributeCard
import app.background.BackgroundOption
import app.difficulty.DifficultyLevel
import app.model.events.EventType
import app.mvp.ComponentModels
import app.mealdetail.MealDetailHeader
import app.mealdetail.MealDetailViewModel
import app.mealdetail.TitleItem
import app.search.formatInt
import kotlin.math.pow

/**
 * kind picks the branch in onChanged, and target is cast to that branch's type. The constructor is
 * private, so only the three public constructors can pair them.
 */
class TransitionStateObserver private constructor(
    val kind: Int,
    val target: Any
) : Observer<Any?> {
    constructor(viewModel: MealDetailViewModel) : this(2, viewModel)

    constructor(item: NutrientPageItem) : this(0, item)

    constructor(summary: LogPageSummaryModel) : this(1, summary)

    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                val item = this.target as NutrientPageItem
                // The emitted value must be a non-null Float. A null or any other type throws
                // here.
                val progressValue = value as Float
                val progress = progressValue.toFloat()
                // Fade the progress rows out and the summary titles in as progress goes to 1
                item.progressBarContainer1.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressTitleLeft1.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressTitleRight1.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressBar1.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressBarContainer2.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressTitleLeft2.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressTitleRight2.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressBar2.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressBarContainer3.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressTitleLeft3.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressTitleRight3.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.progressBar3.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                item.actionButton.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                // The title row uses progress^4, which is the complement of the rows above. At
                // progress 0.5 the progress rows sit at alpha 0.9375 and the titles at 0.0625, so
                // the two always sum to 1.
                item.titleLeft.alpha = progress.toDouble().pow(4.0).toFloat()
                item.titleMiddle.alpha = progress.toDouble().pow(4.0).toFloat()
                item.titleRight.alpha = progress.toDouble().pow(4.0).toFloat()
                item.subtitleLeft.alpha = progress.toDouble().pow(4.0).toFloat()
                item.subtitleMiddle.alpha = progress.toDouble().pow(4.0).toFloat()
                item.subtitleRight.alpha = progress.toDouble().pow(4.0).toFloat()
                item.separatorLeft.alpha = progress.toDouble().pow(4.0).toFloat()
                item.separatorRight.alpha = progress.toDouble().pow(4.0).toFloat()
            }
            1 -> {
                val summary = this.target as LogPageSummaryModel
                val progressValue = value as Float
                val progress = progressValue.toFloat()
                // Shrink the titles and fade the rings out as progress goes to 1
                val sideScale = ((4.0f * (1.0f - progress)) + 22.0f) / 26.0f
                // Both scales are 1.0 at progress 0. At progress 1 the side titles reach 22/26 ≈
                // 0.846 and the middle title 22/34 ≈ 0.647. At progress 0.5 they are 24/26 ≈ 0.923
                // and 28/34 ≈ 0.824.
                val middleScale = ((12.0f * (1.0f - progress)) + 22.0f) / 34.0f
                summary.titleTextViewLeft.scaleX = sideScale
                summary.titleTextViewLeft.scaleY = sideScale
                summary.titleTextViewRight.scaleX = sideScale
                summary.titleTextViewRight.scaleY = sideScale
                summary.titleTextViewMiddle.scaleX = middleScale
                summary.titleTextViewMiddle.scaleY = middleScale
                // The middle scale and progress go to a NutrientProgressUpdater posted on the root
                // layout, so that work runs on a later pass of the view's message queue rather
                // than inside this callback.
                summary.rootLayout.post(NutrientProgressUpdater(summary, middleScale, progress))
                // The rings use (1 - progress)^4, which drops off early, while the button uses 1 -
                // progress^4, which drops off late. At progress 0.5 the rings are at 0.0625 and
                // the button at 0.9375.
                summary.progressRing.alpha = (1 - progress.toDouble()).pow(4.0).toFloat()
                summary.progressOverRing.alpha = (1 - progress.toDouble()).pow(4.0).toFloat()
                summary.button.alpha = 1.0f - progress.toDouble().pow(4.0).toFloat()
                summary.separatorLeft.alpha = progress
                summary.separatorRight.alpha = progress
            }
            else -> {
                val viewModel = this.target as MealDetailViewModel
                // The emitted value must be a BaseMeal for this kind.
                val meal = value as BaseMeal
                val config = viewModel.requireArgs().argument.config
                val toolbar = viewModel.resources.buildToolbar(config)
                val resources = viewModel.resources
                // The previous header's tab bar is read before a new header replaces it, so the
                // selected tab survives a meal update. With no header yet, selection falls back to
                // index 0.
                val currentHeader = viewModel.state.header.value
                val currentTabBar = currentHeader?.tabBar
                
                // The URL prefers publicId, then originalFileName, and builds a Cloudinary URL
                // with "auto:eco" quality from whichever is present. Otherwise it uses the raw
                // image URL, and it is null when the meal has no image. Gravity is dropped when
                // background removal was applied.
                val imageSource = ComponentModels.ImageSource(
                    url = meal.image?.let { image ->
                        (image.publicId ?: image.originalFileName)?.let { MediaManager.get().url().transformation(EagerTransformation().quality("auto:eco")).generate(it) }
                            ?: image.url
                    },
                    modifications = meal.image?.modifications,
                    crop = R.color.primary,
                    gravity = if (meal.image?.modifications?.contains(BackgroundOption.BackgroundRemoval) == true) null else R.color.calnolix_extra_light_gray
                )

                // The recipe source icon follows the same URL rule, with the recipe-source
                // drawable as crop.
                val iconSource = ComponentModels.ImageSource(
                    url = meal.recipe?.sourceImage?.let { sourceImage ->
                        (sourceImage.publicId ?: sourceImage.originalFileName)?.let { MediaManager.get().url().transformation(EagerTransformation().quality("auto:eco")).generate(it) }
                            ?: sourceImage.url
                    },
                    modifications = meal.recipe?.sourceImage?.modifications,
                    crop = R.drawable.common_icon_recipe_source
                )

                val backButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
                // The options button is shown only for meals whose sourceType is Created.
                val optionsButton = ComponentModels.ButtonModel(
                    badgeCount = R.drawable.common_icon_more_horizontal,
                    currentState = if (meal.sourceType == EventType.Created) ComponentModels.ButtonModel.ButtonState.STANDARD else ComponentModels.ButtonModel.ButtonState.HIDDEN
                )

                val title = meal.mealName
                val subtitle = meal.recipe?.sourceName
                // orEmpty makes null modifications count as no background removal, which gives the
                // STANDARD card style.
                val style = if (meal.image?.modifications.orEmpty().contains(BackgroundOption.BackgroundRemoval)) AttributeCard.CardStyle.BORDERED else AttributeCard.CardStyle.STANDARD

                // Cook time shows "0" when there is no recipe or no cook time.
                val cooktimeStr = meal.recipe?.cookTimeMin?.let { it.formatInt() } ?: "0"
                val time = AttributeCard(R.drawable.common_icon_clock, resources.appContext.getString(R.string.meal_detail_card_title_time_min, cooktimeStr), style)
                // With no mealType, both the icon and the label of this card are null.
                val type = AttributeCard(meal.mealType?.iconResId(), meal.mealType?.label?.capitalize(), style)
                // A missing recipe or difficulty defaults to Easy.
                val difficulty = AttributeCard(R.drawable.common_icon_chef_hat, (meal.recipe?.difficulty ?: DifficultyLevel.Easy.instance).value.capitalize(), style)
                
                // Serving is index 0 and Recipe is index 1. The retained selectedIndex refers to
                // this order, so reordering the tabs changes which one stays selected.
                val tabItems = listOf<TitleItem>(
                    TitleItem.ServingItem(resources.appContext.getString(R.string.meal_detail_tab_bar_item_title_serving)),
                    TitleItem.RecipeItem(resources.appContext.getString(R.string.meal_detail_tab_bar_item_title_recipe))
                )
                
                // The tab bar is hidden for Delivered meals.
                val buildSelectionModel = ComponentModels.SelectionModel(
                    items = tabItems,
                    selectedIndex = currentTabBar?.selectedIndex ?: 0,
                    state = if (meal.sourceType == EventType.Delivered) ComponentModels.SelectionModel.SelectionState.HIDDEN else ComponentModels.SelectionModel.SelectionState.STANDARD
                )

                val mealDetailHeader = MealDetailHeader()
                mealDetailHeader.backgroundImage = imageSource
                mealDetailHeader.iconImage = iconSource
                mealDetailHeader.backButton = backButton
                mealDetailHeader.optionsButton = optionsButton
                mealDetailHeader.titleText = title
                mealDetailHeader.subtitleText = subtitle
                mealDetailHeader.attributeCards = listOf(time, type, difficulty)
                mealDetailHeader.tabBar = buildSelectionModel

                // Sections are built from the new selection model, so they match the retained tab.
                val buildSections = resources.buildSections(meal, buildSelectionModel)

                // State is written in this order: config, toolbar, header, then sections.
                viewModel.state.config.value = config
                viewModel.state.toolbar.value = toolbar
                viewModel.state.header.value = mealDetailHeader
                viewModel.state.sections.value = buildSections
            }
        }
    }
}
