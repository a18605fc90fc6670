package app.prefs

import android.content.Intent
import android.net.Uri
import app.deeplink.BranchDeepLinkRouter
import app.deeplink.DeepLinkRouter
import app.di.BaseInteractor
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.calnolix.calnolix.modules.root.RootActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.rxjava3.functions.Consumer
import android.view.View
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.renraVo.RenraVoFragment
import courseLesson.CourseLessonItem
import gr.h_2
import gr.k_2
import profile.rows.BlogRowModel
import profile.rows.CourseRowModel
import profile.rows.IxsaVioChartRowModel
import profile.rows.OrderRow
import profile.rows.UserRow
import ui.profile.ProfileSectionHeaderItem
import welnonor.PickupInfoRow
import org.json.JSONObject

/**
 * One listener class for several callbacks; the constructor picks the target and with it the
 * kind: 0 the launch activity's Branch session, 1 an interactor as the process-wide Rx error
 * handler.
 */
class ControllerVisibilityListener private constructor(private val kind: Int, private val target: Any) :
    Branch.BranchReferralInitListener, Consumer<Throwable>, k_2 {

    constructor(activity: LaunchActivity) : this(0, activity)
    constructor(interactor: BaseInteractor) : this(1, interactor)
    constructor(fragment: ProfileFragment) : this(2, fragment)
    constructor(fragment: CourseDetailFragment) : this(3, fragment)
    constructor(fragment: RenraVoFragment) : this(4, fragment)

    /** A row of the profile, course or pickup location list was tapped. */
    override fun g(item: h_2<*>, view: View) {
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
    }

    companion object {
        const val DEEP_LINK_PATH_KEY = "\$deeplink_path"
        const val APP_SCHEME = "exampleapp://"
    }
}
