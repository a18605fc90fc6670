package app.prefs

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
import app.deeplink.BranchDeepLinkRouter
import app.deeplink.DeepLinkRouter
import app.di.BaseInteractor
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.calnolix.calnolix.modules.root.RootActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject

/**
 * One listener class for several callbacks; the constructor picks the target and with it the
 * kind: 0 the launch activity's Branch session, 1 an interactor as the process-wide Rx error
 * handler, 2 a lesson row's caption text, 3 the list items of a lesson row, 4 a lesson video's
 * controller.
 */
class ControllerVisibilityListener private constructor(private val kind: Int, private val target: Any) :
    Branch.BranchReferralInitListener, Consumer<Throwable>, NodeRenderer<RichTextContext>,
    PlayerControlView.VisibilityListener {

    constructor(activity: LaunchActivity) : this(0, activity)
    constructor(interactor: BaseInteractor) : this(1, interactor)
    constructor(holder: RichTextViewHolder) : this(2, holder)
    constructor(pipeline: RichTextPipeline) : this(3, pipeline)
    constructor(holder: MinovexVideoViewHolder) : this(4, holder)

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
    }

    /** The video shows once its controls do, so the thumbnail goes. */
    override fun onVisibilityChange(visibility: Int) {
        if (visibility == View.VISIBLE) (target as MinovexVideoViewHolder).hideThumbnail()
    }

    /**
     * Kind 2: a text node marked as a caption, without its tags, in the paragraph font, grey and
     * centred (plain when the font can't load). Kind 3: a list item, through the pipeline.
     */
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence? {
        if (kind == 3) return (target as RichTextPipeline).render(context, node)
        val text = ((node as CDARichText).text ?: "").toString().replace("<caption>", "").replace("</caption>", "")
        val viewContext = (target as RichTextViewHolder).rootLayout.context
        val font = FontStyle.Paragraph.loadTypeface(viewContext) ?: return text
        return SpannableString(text).apply {
            listOf(CodeStyleSpan(font), ForegroundColorSpan(ThemeColor.GrayColor.resolveColor(viewContext)),
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER))
                .forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    companion object {
        const val DEEP_LINK_PATH_KEY = "\$deeplink_path"
        const val APP_SCHEME = "exampleapp://"
    }
}
