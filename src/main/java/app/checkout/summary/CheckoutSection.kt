/*
 * Groups summary rows into three kinds of checkout section, each passing its rows and optional
 * title up to the shared section content type.
 */
package app.checkout.summary

import app.mvp.ComponentModels

sealed class CheckoutSection(
  items: List<SummaryRowState>,
  title: String?
) : ComponentModels.SectionContent<SummaryRowState>(items, title) {
  /**
   * The id is the subclass's runtime name, so all DETAILS sections share one id whatever rows they
   * hold.
   */
  override val id: String get() = javaClass.name

  data class DETAILS(
    override var items: List<SummaryRowState>,
    override var title: String?
  ) : CheckoutSection(items, title)
  data class LINE_ITEMS(
    override var items: List<SummaryRowState>,
    override var title: String?
  ) : CheckoutSection(items, title)
  data class SUMMARY(
    override var items: List<SummaryRowState>,
    override var title: String?
  ) : CheckoutSection(items, title)
}
