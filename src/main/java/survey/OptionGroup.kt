/*
 * Groups the survey steps into one section type per question. Each subtype carries its own list of
 * OnboardingStep items and passes it to SectionContent. The type of the group is what tells the
 * questions apart, since every subtype holds the same kind of data.
 */
package survey

import app.mvp.ComponentModels.SectionContent

sealed class OptionGroup(items: List<OnboardingStep>) : SectionContent<OnboardingStep>(items) {


  /**
   * The id is the runtime class name, such as "survey.OptionGroup$GENDER". So every instance of
   * the same subtype shares one id, and different subtypes never share one.
   */
  override val id: String get() = this.javaClass.name

  /**
   * The items are declared as var, so they can be replaced later, while the parent gets the list
   * passed in at construction.
   */
  data class GENDER(override var items: List<OnboardingStep>) : OptionGroup(items) {
    /**
     * Returns items exactly as they are, with no filtering; the other subtypes below do the same.
     */
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class BODY_TYPE(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class STARTING_WEIGHT(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class HEIGHT(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class DIET_GOAL(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class DEADLINE(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class DIET_PREFERENCE(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class ACTIVITY_LEVEL(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class GOAL_WEIGHT(override var items: List<OnboardingStep>): OptionGroup(items){
    fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

}
