/*
 * Shows a full-screen ZXing camera view inside the inflated layout and passes scanned text to a
 * BarcodeScannerViewModel used as presenter. onCreateView builds the scanner view and pins it to
 * the layout. onViewCreated configures it, gets the presenter, hands it args and this view,
 * observes four state streams and then starts scanning. onResume sets the result handler and asks
 * for camera and vibrate permission, starting the camera only when granted and showing a dialog
 * for the other handled results; onPause stops the camera. onDestroyView detaches and drops the
 * presenter, so the null-safe presenter calls do nothing after that.
 */
package com.calnolix.calnolix.modules.barcodeScanner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavArgsLazy
import app.actionsheet.DispatchRunnable
import app.actions.MixpanelAnalyticsTracker
import app.mvp.ComponentModels
import app.prefs.ControllerVisibilityListener
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.modules.base.view.BaseDialog.DialogType
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.google.zxing.BarcodeFormat
import barcodescanner.BarcodeScannerClickListener
import barcodescanner.BarcodeScannerFragmentArgs
import barcodescanner.BarcodeScannerObserver
import barcodescanner.BarcodeScannerViewModel
import barcodescanner.BarcodeViewContract
import barcodescanner.BarcodeViewModelContract
import events.Permission
import events.PermissionRequester
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScannerFragment : BaseFragment(), BarcodeViewContract {

    companion object {
        /**
         * Child index 0 puts the scanner view first in the layout, so the children added later are
         * drawn over it.
         */
        const val DEFAULT_INDEX = 0
    }

    internal val resultCache = MixpanelAnalyticsTracker()
    /**
     * Assigned in onCreateView; onPause, onResume and onViewCreated use it without a check, so
     * they rely on the view having been created first.
     */
    lateinit var scannerView: ZXingScannerView
    /**
     * Parses BarcodeScannerFragmentArgs from the fragment's arguments on first access and throws
     * if there are none; it is first read in onViewCreated.
     */
    private val viewModelLazy by NavArgsLazy(BarcodeScannerFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A new scanner view is built with the activity as context on every onCreateView.
        scannerView = ZXingScannerView(activity)
        // A generated id is needed because ConstraintSet connects views by id.
        scannerView.id = View.generateViewId()

        val rootView = inflateView(R.layout.barcode_scanner_fragment, container, inflater)
        val rootLayout = rootView.findViewById<View>(R.id.rootLayout) as? ConstraintLayout
        rootLayout?.addView(scannerView, DEFAULT_INDEX)
        // The clone copies the current constraints, including the scanner view just added; the
        // four connects pin every edge to the parent so the scanner fills the layout, and applyTo
        // writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootLayout)
        constraintSet.connect(scannerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(scannerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(scannerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(scannerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(rootLayout)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before clearing the field lets the presenter drop its reference to this view.
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        // The presenter is paused before super and the camera is stopped after it.
        presenter?.onPause()
        super.onPause()
        scannerView.stopCamera()

    }

    /**
     * Set in onViewCreated and cleared in onDestroyView.
     */
    var presenter: BarcodeViewModelContract? = null
    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        hideLoading()
        // Posted to the view's message queue, so it runs on the UI thread after the work already
        // queued there.
        view?.post(DispatchRunnable(this))
        // The handler is set again on each resume; with no presenter the scanned text is dropped.
        scannerView.setResultHandler(ZXingScannerView.ResultHandler { presenter?.onBarcodeScanned(it.text) })

        // Permission is asked on every resume; the callback gets the result and, for some results,
        // a retry function.
        PermissionRequester.requestPermissions(listOf(Permission.Camera2, Permission.Vibrate), router) { result: PermissionRequester.Result, retry: (() -> Unit)? ->
            when (result) {
                // The camera starts only on this branch, so on any other result it stays off.
                PermissionRequester.Result.GRANTED -> scannerView.startCamera()
                PermissionRequester.Result.DENIED -> {

                    // The OK action closes the screen with a back press and then opens this app's
                    // system settings page, where the user can grant the permission.
                    val okButton = DialogAction(
                        context?.getString(
                            R.string.common_ok
                        ),
                        DialogAction.ButtonStyle.POSITIVE, {
                            activity?.onBackPressed()
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The package URI targets the details page of this app's own package.
                            val uri = Uri.fromParts("package", context?.packageName, null)
                            intent.data = uri
                            activity?.startActivity(intent)
                        })
                    showDialog(
                        context?.getString(R.string.barcode_scanner_alert_title_unavailable),
                        context?.getString(R.string.barcode_scanner_alert_message_unavailable),
                        listOf(okButton),
                        DialogType.BOOLEAN,
                        false
                    )
                }
                PermissionRequester.Result.NEEDS_EXPLANATION -> {

                    // Retry calls the supplied retry function, if any, to ask again; the second
                    // button has no action.
                    val retryAction = DialogAction(
                        context?.getString(R.string.common_retry),
                        DialogAction.ButtonStyle.POSITIVE, {
                            retry?.invoke()
                        })
                    val cancelAction = DialogAction(
                        context?.getString(R.string.common_im_sure),
                        DialogAction.ButtonStyle.NEGATIVE, null)
                    showDialog(
                        context?.getString(R.string.common_permission_denied),
                        context?.getString(R.string.barcode_scanner_alert_message_confirm_permission_denial),
                        listOf(retryAction, cancelAction),
                        DialogType.BOOLEAN,
                        false
                    );
                }
                else -> {}
            }
        }
    }

    /**
     * The back and torch buttons come from this layout, not from the shared header and footer.
     */
    override val isHeaderEnabled: Boolean get() = false

    override val isFooterEnabled: Boolean get() = false

    override fun onStart() {
        super.onStart()
        // The screen is tracked on every start, not just once.
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scannerView.setAutoFocus(true)
        scannerView.setLaserEnabled(false)
        scannerView.setIsBorderCornerRounded(true)
        scannerView.setBorderCornerRadius(ScreenUtils.dpToPx(8f))
        context?.let {
            val returnColorForColorSpec = ThemeColor.PlainWhiteColor.resolveColor(it)
            scannerView.setBorderColor(returnColorForColorSpec)
        }
        // Decoding is limited to these barcode formats.
        val arrayList = listOf(
            BarcodeFormat.EAN_13,
            BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.UPC_A,
            BarcodeFormat.EAN_8,
            BarcodeFormat.CODE_39
        )
        scannerView.setFormats(arrayList)
        // Scoped to this fragment, so the same ViewModel is returned when the view is created
        // again.
        presenter = ViewModelProvider(this)[BarcodeScannerViewModel::class.java]
        presenter?.setArgs(viewModelLazy)
        presenter?.setView(this)
        // Index 0 to 3 selects header, body, secondary and footer; distinctUntilChanged skips
        // values equal to the last one, and viewLifecycleOwner removes the observers when the view
        // is destroyed.
        presenter?.getState()?.let { state ->
            state.header.distinctUntilChanged().observe(viewLifecycleOwner, BarcodeScannerObserver(this, 0))
            state.getBody().distinctUntilChanged().observe(viewLifecycleOwner, BarcodeScannerObserver(this, 1))
            state.secondary.distinctUntilChanged().observe(viewLifecycleOwner, BarcodeScannerObserver(this, 2))
            state.footer.distinctUntilChanged().observe(viewLifecycleOwner, BarcodeScannerObserver(this, 3))
        }
        // The router is built once the view is set; scanning starts last, after args, view and
        // observers are in place.
        presenter?.onCreate2()
        presenter?.startScanning()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Both toolbar buttons are tinted white to stand out over the camera preview.
        ThemeColor.PlainWhiteColor.tintText(view?.findViewById<BaseButton>(R.id.backButton))
        ThemeColor.PlainWhiteColor.tintText(view?.findViewById<BaseButton>(R.id.torchButton))
        // Click index 0 is the back button and 1 the torch button.
        view?.findViewById<BaseButton>(R.id.backButton)?.setOnClickListener(BarcodeScannerClickListener(this, 0))
        view?.findViewById<BaseButton>(R.id.torchButton)?.setOnClickListener(BarcodeScannerClickListener(this, 1))
    }

    override fun applyHeaderState(headerState: ComponentModels.TitledButtonPair?) {
        super.applyHeaderState(headerState)
        // Trailing button state is bound to backButton and leading to torchButton.
        headerState?.trailingButton?.let {
            // requireView throws if the header state arrives while the fragment has no view.
            ButtonBinder.bind(requireView().findViewById(R.id.backButton), it.icon, it.label, R.color.white)
        }
        headerState?.leadingButton?.let {
            ButtonBinder.bind(requireView().findViewById(R.id.torchButton), it.icon, it.label, R.color.white)
        }
    }

}
