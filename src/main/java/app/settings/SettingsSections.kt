/*
 * Each builder turns string and drawable resources into a fixed list of navigation rows through
 * the private row helper. It then wraps those rows with a section title read from resources.
 * logWeightRow returns the log section holding the meal sections row, and loadingSection returns
 * the premium section holding the upgrade row. In the goals section, listOfNotNull removes the
 * nutrition plan row when target is null, which leaves goals followed by units.
 */
package app.settings

import app.mvp.ComponentModels
import app.ui2.SectionFactory
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

// The settings screen's section builders (SectionFactory of the settings screen).

private fun SectionFactory.row(title: Int, icon: Int) = SettingsRow(context.getString(title), icon)

/** The screen header: the title alone. */
fun SectionFactory.premiumSection() = ComponentModels.TitledButtonPair(title = context.getString(R.string.settings_header_title))

/** Offered to users without an active subscription. */
fun SectionFactory.loadingSection(): SettingsSection = SettingsSection.PremiumSection(
    listOf(SettingsNavigation.Upgrade(row(R.string.settings_row_title_upgrade, R.drawable.common_icon_crown_color))),
    context.getString(R.string.settings_section_title_premium)
)

/** Shown once a nutrition target exists. */
fun SectionFactory.logWeightRow(): SettingsSection = SettingsSection.LogSection(
    listOf(SettingsNavigation.MealSections(row(R.string.settings_row_title_meal_sections, R.drawable.common_icon_fork_and_knife))),
    context.getString(R.string.settings_section_title_log)
)

/** Goals and units; the nutrition plan row only when a target exists. */
fun SectionFactory.buildGoalsSettingsSection(
    config: NutritionProtocolConfigModel, target: NutritionTargetModel?
): SettingsSection = SettingsSection.GoalsSection(
    listOfNotNull(
        SettingsNavigation.Goals(row(R.string.settings_row_title_goals, R.drawable.common_icon_weight_color)),
        target?.let { SettingsNavigation.BraleNia(row(R.string.settings_row_title_nutrition_plan, R.drawable.common_icon_log_color)) },
        SettingsNavigation.Units(row(R.string.settings_row_title_units, R.drawable.common_icon_swap))
    ),
    context.getString(R.string.settings_section_title_goals)
)

/**
 * The support section always holds four rows in this order under the support title: survey,
 * feedback, support and privacy policy.
 */
fun SectionFactory.supportSection(): SettingsSection = SettingsSection.ContactSection(
    listOf(
        SettingsNavigation.Survey(row(R.string.settings_row_title_survey, R.drawable.common_icon_pencil_color)),
        SettingsNavigation.Feedback(row(R.string.settings_row_title_feedback, R.drawable.common_icon_phone)),
        SettingsNavigation.Support(row(R.string.settings_row_title_support, R.drawable.common_icon_warning)),
        SettingsNavigation.PrivacyPolicy(row(R.string.settings_row_title_privacy_policy, R.drawable.common_icon_lock_color))
    ),
    context.getString(R.string.settings_section_title_support)
)
