package app.prefs

import app.actionsheet.ActionSheetItem
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import a4.NodeRenderer
import android.content.Intent
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import app.richtext.pipeline.RichTextPipeline
import app.text.spans.CodeStyleSpan
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichText
import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView
import minovex.detail.MinovexVideoViewHolder
import minovex.detail.RichTextViewHolder
import v3.RichTextContext
import android.net.Uri
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryInteractor
import app.deeplink.BranchDeepLinkRouter
import app.deeplink.DeepLinkRouter
import app.di.BaseInteractor
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.calnolix.calnolix.modules.root.RootActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.rxjava3.functions.Consumer
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.renraVo.RenraVoFragment
import courseLesson.CourseLessonItem
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import profile.rows.BlogRowModel
import profile.rows.CourseRowModel
import profile.rows.IxsaVioChartRowModel
import profile.rows.OrderRow
import profile.rows.UserRow
import ui.profile.ProfileSectionHeaderItem
import welnonor.PickupInfoRow
import org.json.JSONObject
import app.timepicker.ui.TimePickerItem
import app.zenvodex.rows2.ZenvoDexRow
import com.calnolix.calnolix.modules.belroVex.BelroVexFragment
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.weigan.loopview.OnItemSelectedListener
import fenvinia.PickerRowItem
import norleno.DorraTixEntryRow
import ui.units.BelroVexRowItem

/**
 * One listener class for several callbacks; the constructor picks the target and with it the
 * kind: 0 the launch activity's Branch session, 1 an interactor as the process-wide Rx error
 * handler (a promo code check's error also goes to its screen), 2-4 a row tap on the profile, course detail or pickup list, 5 a lesson row's caption
 * text, 6 the list items of a lesson row, 7 a lesson video's controller, 8 and 9 the row taps of
 * the food creator and the targets editor (a locked row asks for the upgrade), 12 those of the
 * units editor, 10 and 11 the wheel picks of the exercise and time pickers, 13 an action sheet's
 * row taps.
 */
class ControllerVisibilityListener private constructor(private val kind: Int, private val target: Any) :
    Branch.BranchReferralInitListener, Consumer<Throwable>, OnItemClickListener, NodeRenderer<RichTextContext>,
    PlayerControlView.VisibilityListener, OnItemSelectedListener {

    constructor(activity: LaunchActivity) : this(0, activity)
    constructor(interactor: BaseInteractor) : this(1, interactor)
    constructor(fragment: ProfileFragment) : this(2, fragment)
    constructor(fragment: CourseDetailFragment) : this(3, fragment)
    constructor(fragment: RenraVoFragment) : this(4, fragment)
    constructor(holder: RichTextViewHolder) : this(5, holder)
    constructor(pipeline: RichTextPipeline) : this(6, pipeline)
    constructor(holder: MinovexVideoViewHolder) : this(7, holder)
    constructor(fragment: ZenvoDexFragment) : this(8, fragment)
    constructor(fragment: DorraTixFragment) : this(9, fragment)
    constructor(row: PickerRowItem) : this(10, row)
    constructor(row: TimePickerItem) : this(11, row)
    constructor(fragment: BelroVexFragment) : this(12, fragment)
    constructor(sheet: BaseActionSheet<*>) : this(13, sheet)

    /** A row of the profile, course, pickup location, food creator, targets, units or action sheet list was tapped. */
    override fun onItemClick(item: Item<*>, view: View) {
        when (target) {
            is ProfileFragment -> target.presenter?.run {
                when (item) {
                    is ProfileSectionHeaderItem -> updateSection(item.state)
                    is UserRow -> openItemDetail(item.item)
                    is OrderRow -> openItemDetail(item.item)
                    is CourseRowModel -> openItemDetail(item.item)
                    is BlogRowModel -> openItemDetail(item.item)
                    is IxsaVioChartRowModel -> openItemDetail(item.item)
                }
            }
            is CourseDetailFragment -> if (item is CourseLessonItem) target.presenter?.showLesson(item.listItem)
            is RenraVoFragment -> if (item is PickupInfoRow) target.presenter?.showPickupItem(item.item)
            is ZenvoDexFragment -> if (item is ZenvoDexRow) target.presenter?.removeNutrient(item.item)
            is DorraTixFragment -> if (item is DorraTixEntryRow) target.viewModel?.removeItem(item.item)
            is BelroVexFragment -> if (item is BelroVexRowItem) target.presenter?.onUnitSelected(item.item)
            is BaseActionSheet<*> -> if (item is ActionSheetItem) target.presenter?.onSheetAction(item.item)
        }
    }

    /**
     * The session has started, with or without link data (an error still hands the user on).
     * Attribution is recorded; a link the app can open is opened, else the user goes on to the
     * root screen. The launch activity then finishes.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val activity = target as LaunchActivity
        if (activity.isFinishing) return
        activity.processBranchData(referringParams)
        val path = referringParams?.optString(DEEP_LINK_PATH_KEY).orEmpty()
        val link = when {
            path.isEmpty() -> null
            path.contains("://") -> path
            else -> APP_SCHEME + path.trimStart('/')
        }
        val router = BranchDeepLinkRouter(DeepLinkRouter())
        if (link == null || !router.supportsUri(link)) {
            activity.startActivity(Intent(activity, RootActivity::class.java))
        } else {
            activity.intent.data = Uri.parse(link)
            router.dispatchFrom(activity)
        }
        activity.finish()
    }

    override fun accept(error: Throwable) {
        (target as BaseInteractor).eventLogger.logError(error)
        // A refused promo code goes back to its entry screen.
        (target as? PromoCodeEntryInteractor)?.view?.showError(error)
    }

    /** The video shows once its controls do, so the thumbnail goes. */
    override fun onVisibilityChange(visibility: Int) {
        if (visibility == View.VISIBLE) (target as MinovexVideoViewHolder).hideThumbnail()
    }

    /**
     * Kind 5: a text node marked as a caption, without its tags, in the paragraph font, grey and
     * centred (plain when the font can't load). Kind 6: a list item, through the pipeline.
     */
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence? {
        if (kind == 6) return (target as RichTextPipeline).render(context, node)
        val text = ((node as CDARichText).text ?: "").toString().replace("<caption>", "").replace("</caption>", "")
        val viewContext = (target as RichTextViewHolder).rootLayout.context
        val font = FontStyle.Paragraph.loadTypeface(viewContext) ?: return text
        return SpannableString(text).apply {
            listOf(CodeStyleSpan(font), ForegroundColorSpan(ThemeColor.GrayColor.resolveColor(viewContext)),
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER))
                .forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    override fun onItemSelected(index: Int) {
        when (target) {
            is PickerRowItem -> target.run { rowData.items.getOrNull(index)?.let { listener.onOptionSelected(it) } }
            is TimePickerItem -> target.run { data.items.getOrNull(index)?.let { listener.onTimeSelected(it) } }
        }
    }

    companion object {
        const val DEEP_LINK_PATH_KEY = "\$deeplink_path"
        const val APP_SCHEME = "exampleapp://"
    }
}
