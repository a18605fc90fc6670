package com.calnolix.calnolix.common.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import app.coursedetail.CourseDetailFragmentArgs
import app.common.CommonUtils.fromName
import app.navigation2.NavGraph
import app.prefs.PreferenceStore
import app.state.StoreDetailArgs
import app.store.callbacks.StoreFragmentArgs
import app.bralenia.BraleNiaFragmentArgs
import blogDetail.BlogDetailFragmentArgs
import cart.CartFragmentArgs
import com.airbnb.deeplinkdispatch.DeepLink
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.modules.cart.CartContracts
import com.calnolix.calnolix.modules.cart.CartFragment
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailFragment
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel
import com.calnolix.calnolix.modules.root.RootActivity
import com.calnolix.calnolix.modules.store.StoreContracts
import com.calnolix.calnolix.modules.storeDetail.StoreDetailContracts
import com.calnolix.calnolix.modules.storeDetail.StoreDetailFragment
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment
import com.calnolix.calnolix.modules.braleNia.BraleNiaFragment
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import menuitemdetail.MenuItemDetailFragmentArgs
import java.io.Serializable

/**
 * # DeepLinkManager
 * This is the manager class responsible for building deep link [Intent]s given the context and
 * the bundle with deep link parameters.
 */
object DeepLinkManager {

    /** Keeps track of the path requested by the user by triggering a deep link and opening the app. */
    @Keep
    sealed class Path {
        /** For when a deep link to add a card is provided. */
        object AddCardPath : Path()
        /** For when a deep link to blog detail is provided. */
        object BlogDetailPath : Path()
        /** For when a deep link to body measurement is provided. */
        object IxsaVioPath : Path()
        /** For when a deep link to card list is provided. */
        object CardListPath : Path()
        /** For when a deep link to cart is provided. */
        object CartPath : Path()
        /** For when a deep link to course detail is provided. */
        object CourseDetailPath : Path()
        /** For when a deep link to Log is provided. */
        object LogPath : Path()
        /** For when a deep link to minovex detail is provided. */
        object MinovexDetailPath : Path()
        /** For when a deep link to meal section creator is provided. */
        object FenraNexCreatorPath : Path()
        /** For when a deep link to menu item detail is provided. */
        object MenuItemDetailPath : Path()
        /** For when a deep link to profile is provided. */
        object ProfilePath : Path()
        /** For when a deep link to store is provided. */
        object StorePath : Path()
        /** For when a deep link to store detail is provided. */
        object StoreDetailPath : Path()
        /** For when a deep link to upgrade is provided. */
        object UpgradePath : Path()
        /** For when a deep link to braleNia is provided. */
        object BraleNiaPath : Path()
    }

    /** The last deep link [Path] being operated at the time.*/
    var lastPath: Path? = null

    /** The [Intent] being built with the given deep link params. */
    var lastIntent: Intent? = null

    @DeepLink
    @JvmStatic
    fun intentForAddCard(context: Context, extras: Bundle): Intent {
        lastPath = Path.AddCardPath
        val tabIndex = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null

        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            // With CLEAR_TOP and SINGLE_TOP together, an existing RootActivity in the task is
            // reused and gets this intent through onNewIntent, and the activities above it are
            // finished. NO_ANIMATION suppresses the transition. Every handler here uses the same
            // three flags.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // The tab and destination are fixed, so a selected_tab parameter has no effect on this
            // intent.
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.addCardFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", AddCardFragment::class.java.name)
        }
        // lastIntent and the returned value are the same object, so any later change the caller
        // makes to the intent also shows up in lastIntent.
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForBlogDetail(context: Context, extras: Bundle): Intent {
        lastPath = Path.BlogDetailPath

        // A missing medium_url becomes an empty string rather than null, so BlogDetailFragmentArgs
        // always gets a non-null value.
        val mediumId = if (extras.getString("medium_url") != null) extras.getString("medium_url")!! else ""

        val selectedTab = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null

        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            val blogDetailFragmentArgs = BlogDetailFragmentArgs(mediumId)
            val blogDetailArgs = Bundle()
            blogDetailArgs.putString("mediumUrl", blogDetailFragmentArgs.mediumUrl)
            // This is null when selected_tab is absent.
            putExtra("ARG_SELECTED_TAB_ITEM_ID", selectedTab?.navGraphId as Serializable?)
            putExtra("ARG_NAV_DESTINATION_ARGS", blogDetailArgs)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.blogDetailFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", BlogDetailFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForIxsaVio(context: Context, extras: Bundle): Intent {
        lastPath = Path.IxsaVioPath
        val selectedGoal = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // The log tab is always selected, whatever selected_tab says.
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.ixsaVioFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", IxsaVioFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForCardList(context: Context, extras: Bundle): Intent {
        lastPath = Path.CardListPath
        val tabIndex = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null

        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // The store tab is always selected, whatever selected_tab says.
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.cardListFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", CardListFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForCart(context: Context, extras: Bundle): Intent {
        lastPath = Path.CartPath

        // If neither primary_store_id nor store_id is present, the function returns this intent
        // with flags only. That happens before the promo code is saved and before lastIntent is
        // assigned, so lastIntent keeps whatever the previous link set.
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }

        // Promo Code is optional
        val promoCode = extras.getString("promo_code")

        // Getting the storeId
        val storeId = extras.getString("primary_store_id") ?: extras.getString("store_id") ?: return intentToLoad

        // Save the store promo code.
        if (promoCode != null) {
            // The promo code is stored in preferences and also carried in the argument. This step
            // runs only once a store id has been found.
            PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, promoCode)
        }

        // Create the destination argument.
        val destinationArgument = CartContracts.Argument.DeepLink(
            storeId = storeId,
            promoCode = promoCode
        )

        // Create the destination args.
        val cartFragmentArgs = CartFragmentArgs(destinationArgument)
        val cartArgs = Bundle()
        // The check runs on the declared CartContracts.Argument type, not on the DeepLink
        // instance, so the branch taken is the same on every call. The throw fires only if that
        // type implements neither Parcelable nor Serializable. The key "argument" is the one the
        // cart destination's args read.
        if (Parcelable::class.java.isAssignableFrom(CartContracts.Argument::class.java)) {
            cartArgs.putParcelable("argument", cartFragmentArgs.argument as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CartContracts.Argument::class.java)) {
                throw UnsupportedOperationException(CartContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            cartArgs.putSerializable("argument", cartFragmentArgs.argument as Serializable)
        }

        intentToLoad.apply {
            putExtra("ARG_NAV_DESTINATION_ARGS", cartArgs)
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.cartFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", CartFragment::class.java.name)
        }

        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForCourseDetail(context: Context, extras: Bundle): Intent {
        lastPath = Path.CourseDetailPath
        val courseId = if (extras.getString("course_id") != null) extras.getString("course_id")!! else ""
        val selectedTab = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null
        val intentToLoad = Intent(context, RootActivity::class.java).apply {

            // The arguments of the route (in this case, the course id).
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Only the course id is set. lessonId and minovexId stay null, while the
            // minovex link passes empty strings for ids it lacks. Both links open the same
            // CourseDetailFragment.
            val courseDetailArgs = CourseDetailFragmentArgs(CourseDetailContracts.Argument.DeepLink(lessonId = null, courseId = courseId, currentMinovexId = null)).toBundle()
            putExtra("ARG_SELECTED_TAB_ITEM_ID", selectedTab?.navGraphId as Serializable?)
            putExtra("ARG_NAV_DESTINATION_ARGS", courseDetailArgs)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.courseDetailFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", CourseDetailFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForLog(context: Context, extras: Bundle): Intent {
        lastPath = Path.LogPath
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Only the tab and destination id are set. No args or destination name are added.
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.logFragment)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForFenraNexCreator(context: Context, extras: Bundle): Intent {
        lastPath = Path.FenraNexCreatorPath

        val selectedGoal = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null

        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra("ARG_SELECTED_TAB_ITEM_ID", selectedGoal?.navGraphId as Serializable?)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.fenraNexCreatorFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", FenraNexCreatorFragment::class.java.name)
        }

        lastIntent = intentToLoad
        return intentToLoad
    }
    @DeepLink
    @JvmStatic
    fun intentForMenuItemDetail(context: Context, extras: Bundle): Intent {
        lastPath = Path.MenuItemDetailPath
        val tabIndex = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null
        val menuItemId = extras.getString("menu_item_id")
        val promoCode = extras.getString("promo_code")

        // Getting the storeId
        val storeId = extras.getString("primary_store_id") ?: extras.getString("store_id")

        // Save the store promo code.
        if (promoCode != null) {
            // The promo code is stored before the intent is built, even when no store id was
            // given.
            PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, promoCode)
        }

        // storeId may be null and is passed through as is. A missing menu_item_id becomes "". The
        // config is always ADDING.
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Create the destination argument.
            val destinationArgument = MenuItemDetailContracts.Argument.DeepLinkArgument(
                storeId = storeId,
                promoCode = promoCode,
                menuItemId = menuItemId ?: "",
                null,
                config = MenuItemDetailStateModel.Config.ADDING
            )

            // Create the destination args.
            val menuItemDetailFragmentArgs = MenuItemDetailFragmentArgs(destinationArgument)
            val menuItemDetailArgs = Bundle()
            // The choice between Parcelable and Serializable depends on the declared
            // MenuItemDetailContracts.Argument type, not on the instance. The throw fires only if
            // that type implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(MenuItemDetailContracts.Argument::class.java)) {
                menuItemDetailArgs.putParcelable("argument", menuItemDetailFragmentArgs.argument as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(MenuItemDetailContracts.Argument::class.java)) {
                    throw UnsupportedOperationException(MenuItemDetailContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                menuItemDetailArgs.putSerializable("argument", menuItemDetailFragmentArgs.argument as Serializable)
            }

            putExtra("ARG_NAV_DESTINATION_ARGS", menuItemDetailArgs)
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.menuItemDetailFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", MenuItemDetailFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForMinovexDetail(context: Context, extras: Bundle): Intent {
        lastPath = Path.MinovexDetailPath
        val courseId = if (extras.getString("course_id") != null) extras.getString("course_id")!! else ""
        val lessonId = if (extras.getString("lesson_id") != null) extras.getString("lesson_id")!! else ""
        val minovexId = if (extras.getString("minovex_id") != null) extras.getString("minovex_id")!! else ""
        val selectedTab = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            // The arguments of the route (in this case, the course, lesson and minovex ids).
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // A missing course_id, lesson_id or minovex_id becomes "" rather than null.
            // Example: a link with only course_id=5 yields lessonId="" and minovexId="".
            val courseDetailArgs = CourseDetailFragmentArgs(CourseDetailContracts.Argument.DEEP_LINK(lessonId = lessonId, courseId = courseId, currentMinovexId = minovexId)).toBundle()
            putExtra("ARG_SELECTED_TAB_ITEM_ID", selectedTab?.navGraphId as Serializable?)
            putExtra("ARG_NAV_DESTINATION_ARGS", courseDetailArgs)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.courseDetailFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", CourseDetailFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForProfile(context: Context, extras: Bundle): Intent {
        lastPath = Path.ProfilePath
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Only the tab and destination id are set. No args or destination name are added.
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.profile_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.profileFragment)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForStore(context: Context, extras: Bundle): Intent {
        // Here the promo code travels only in the argument and is not written to PreferenceStore.
        // storeId may be null. primary_store_id takes precedence over store_id.
        lastPath = Path.StorePath

        // Getting the storeId
        val storeId = extras.getString("primary_store_id") ?: extras.getString("store_id")

        // Getting the promo code
        val promoCode = extras.getString("promo_code")

        // Create the destination argument.
        val argument = StoreContracts.Argument.StoreId(
            storeId = storeId,
            promoCode = promoCode
        )

        // Create the destination args.
        val destinationArgs = StoreFragmentArgs(argument).toBundle()

        // This intent carries no ARG_NAV_DESTINATION_NAME extra, only the destination id and args.
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra("ARG_NAV_DESTINATION_ARGS", destinationArgs)
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.storeFragment)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForStoreDetail(context: Context, extras: Bundle): Intent {
        lastPath = Path.StoreDetailPath
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION

            val categoryId = extras.getString("category_id")
            val sectionId = extras.getString("section_id")
            // Getting the promoCode
            val promoCode = extras.getString("promo_code")
            // This return is not local to apply. It leaves intentForStoreDetail and returns this
            // intent carrying only the flags. On that path the promo code is not saved and
            // lastIntent is not assigned, though lastPath already is.
            val storeId = extras.getString("primary_store_id") ?: extras.getString("store_id") ?: return this

            // Save the store promo code.
            if (promoCode != null) {
                // The promo code is saved only after a store id has been found.
                PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, promoCode)
            }

            val argument = StoreDetailContracts.Argument.DeepLink(
                storeId = storeId,
                promoCode = promoCode,
                categoryId = categoryId,
                sectionId = sectionId
            )

            val storeDetailArgs = StoreDetailArgs(argument)
            val args = Bundle()
            // The choice depends on the declared StoreDetailContracts.Argument type, not on the
            // DeepLink instance. The throw fires only if that type implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(StoreDetailContracts.Argument::class.java)) {
                args.putParcelable("argument", storeDetailArgs.argument as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(StoreDetailContracts.Argument::class.java)) {
                    throw UnsupportedOperationException(StoreDetailContracts.Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                args.putSerializable("argument", storeDetailArgs.argument as Serializable)
            }

            putExtra("ARG_NAV_DESTINATION_ARGS", args)
            putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.storeDetailFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", StoreDetailFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForUpgrade(context: Context, extras: Bundle): Intent {
        lastPath = Path.UpgradePath
        // offeringId may be null, and putString then stores the key with a null value.
        val offeringId = extras.getString("offering_id")

        // Getting the selected tab
        val selectedTab = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null

        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION

            // The entry point is always DeepLinkEntry for links that arrive here.
            val entryPoint = UpgradeEntryPointEnum.DeepLinkEntry
            val bundle = Bundle()
            bundle.putString("offeringId", offeringId)
            // UpgradeEntryPointEnum is an enum, and Kotlin enums are Serializable. The throw can
            // only fire if the type is Parcelable-less and somehow not an enum.
            if (Parcelable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
                bundle.putParcelable("entryPoint", entryPoint as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(UpgradeEntryPointEnum::class.java)) {
                    throw UnsupportedOperationException(UpgradeEntryPointEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("entryPoint", entryPoint as Serializable)
            }

            putExtra("ARG_SELECTED_TAB_ITEM_ID", selectedTab?.navGraphId as Serializable?)
            putExtra("ARG_NAV_DESTINATION_ARGS", bundle)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.upgradeFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", UpgradeFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }

    @DeepLink
    @JvmStatic
    fun intentForBraleNia(context: Context, extras: Bundle): Intent {
        lastPath = Path.BraleNiaPath
        // Get the selected tab if one is given.
        val selectedGoal = if (extras.getString("selected_tab") != null) NavGraph.fromName(extras.getString("selected_tab")!!) else null

        // Get the should update param
        val shouldUpdate = (extras.getString("should_update"))?.toBoolean()

        // Get the should show intro course param
        val shouldShowIntroCourse = (extras.getString("should_show_intro_course"))?.toBoolean()

        // Define the config based on the parameters of the deep link
        val config = when {
            // Order matters here: should_update=true wins even when should_show_intro_course is
            // also given. String.toBoolean is true only for "true", ignoring case, so
            // should_update=yes counts as false.
            shouldUpdate == true -> BraleNiaStateModel.Config.UPDATING
            // Any value other than "true" for should_show_intro_course gives COURSE_TASK, for
            // example "false", "no" or "0". Only an absent or "true" value falls through to
            // VIEWING. Example: should_update=false with should_show_intro_course=false gives
            // COURSE_TASK, and both absent gives VIEWING.
            shouldShowIntroCourse == false -> BraleNiaStateModel.Config.COURSE_TASK
            else -> BraleNiaStateModel.Config.VIEWING
        }

        // Create the intent with all the params.
        val intentToLoad = Intent(context, RootActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            val braleNiaFragmentArgs = BraleNiaFragmentArgs(config)
            val args = Bundle()
            // Config is checked as a type. As an enum it goes through putSerializable unless it
            // implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
                args.putParcelable("config", braleNiaFragmentArgs.config as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(BraleNiaStateModel.Config::class.java)) {
                    throw UnsupportedOperationException(BraleNiaStateModel.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                args.putSerializable("config", braleNiaFragmentArgs.config as Serializable)
            }
            putExtra("ARG_SELECTED_TAB_ITEM_ID", selectedGoal?.navGraphId as Serializable?)
            putExtra("ARG_NAV_DESTINATION_ARGS", args)
            putExtra("ARG_NAV_DESTINATION_ID", R.id.braleNiaFragment)
            putExtra("ARG_NAV_DESTINATION_NAME", BraleNiaFragment::class.java.name)
        }
        lastIntent = intentToLoad
        return intentToLoad
    }
}
