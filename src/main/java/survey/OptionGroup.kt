package survey

import app.mvp.ComponentModels.SectionContent

sealed class OptionGroup(items: List<OnboardingStep>) : SectionContent<OnboardingStep>(items) {


  /**
   * The id is the subclass's class name, so every instance of one group type shares an id whatever
   * its items.
   */
  override fun getId2(): String = this.javaClass.name

  /**
   * Each group returns its items unfiltered as visible. Reassigning items changes what
   * getVisibility returns, but not the list given to the superclass constructor.
   */
  data class GENDER(var items: List<OnboardingStep>) : OptionGroup(items) {
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class BODY_TYPE(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class STARTING_WEIGHT(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class HEIGHT(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class DIET_GOAL(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class DEADLINE(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class DIET_PREFERENCE(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class ACTIVITY_LEVEL(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

  data class GOAL_WEIGHT(var items: List<OnboardingStep>): OptionGroup(items){
    override fun getVisibility(): List<OnboardingStep> {
      return items
    }
  }

}
