package pickuplocation

import app.mvp.ComponentModels

sealed class PickupLocationList(
    items: List<PickupLocationItem>,
    title: String?,
  ) : ComponentModels.SectionContent<PickupLocationItem>(items, title) {

  override fun getId2(): String = javaClass.name

  /**
   * HOURS and INFO lists get distinct ids, since getId2 uses the runtime class name.
   */
  data class HOURS(
        override var items: List<PickupLocationItem>,
        override var title: String?,
  ) : PickupLocationList(
        items = items,
        title = title,
      )

  data class INFO(
        override var items: List<PickupLocationItem>,
        override var title: String? = null,
  ) : PickupLocationList(
        items = items,
        title = null,
      )
}
