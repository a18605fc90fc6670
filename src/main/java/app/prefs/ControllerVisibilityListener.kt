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
import org.json.JSONObject
import android.view.View
import app.timepicker.ui.TimePickerItem
import app.zenvodex.rows2.ZenvoDexRow
import com.calnolix.calnolix.modules.belroVex.BelroVexFragment
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.weigan.loopview.OnItemSelectedListener
import fenvinia.PickerRowItem
import gr.h_2
import gr.k_2
import norleno.DorraTixEntryRow
import ui.units.BelroVexRowItem

/**
 * One listener class for several callbacks; the constructor picks the target and with it the
 * kind: 0 the launch activity's Branch session, 1 an interactor as the process-wide Rx error
 * handler, 2 and 3 the row taps of the food creator and the targets editor (a locked row asks
 * for the upgrade), 6 those of the units editor, 4 and 5 the wheel picks of the exercise and time pickers.
 */
class ControllerVisibilityListener private constructor(private val kind: Int, private val target: Any) :
    Branch.BranchReferralInitListener, Consumer<Throwable>, k_2, OnItemSelectedListener {

    constructor(activity: LaunchActivity) : this(0, activity)
    constructor(interactor: BaseInteractor) : this(1, interactor)
    constructor(fragment: ZenvoDexFragment) : this(2, fragment)
    constructor(fragment: DorraTixFragment) : this(3, fragment)
    constructor(row: PickerRowItem) : this(4, row)
    constructor(row: TimePickerItem) : this(5, row)
    constructor(fragment: BelroVexFragment) : this(6, fragment)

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

    override fun g(item: h_2<*>, view: View) {
        when (kind) {
            2 -> if (item is ZenvoDexRow) (target as ZenvoDexFragment).presenter?.removeNutrient(item.item)
            3 -> if (item is DorraTixEntryRow) (target as DorraTixFragment).viewModel?.removeItem(item.item)
            6 -> if (item is BelroVexRowItem) (target as BelroVexFragment).presenter?.onUnitSelected(item.item)
        }
    }

    override fun onItemSelected(index: Int) {
        when (kind) {
            4 -> (target as PickerRowItem).run { rowData.items.getOrNull(index)?.let { listener.onOptionSelected(it) } }
            5 -> (target as TimePickerItem).run { data.items.getOrNull(index)?.let { listener.onTimeSelected(it) } }
        }
    }

    companion object {
        const val DEEP_LINK_PATH_KEY = "\$deeplink_path"
        const val APP_SCHEME = "exampleapp://"
    }
}
