package pickuplocation

import app.mvp.ComponentModels

sealed class PickupLocationList(
    items: List<PickupLocationItem>,
    title: String?,
  ) : ComponentModels.SectionContent<PickupLocationItem>(items, title) {

  override val id: String get() = javaClass.name

  /**
   * HOURS and INFO lists get distinct ids, since the id is the runtime class name.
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
