/*
 * Runs a photo-capture screen that either takes a picture or accepts one from an image picker and
 * hands the resulting file to the presenter. In onViewCreated it obtains PelneTecViewModel as
 * presenter, attaches the fragment, passes the navigation args, wires three clicks and observes
 * five state streams. onStart requests camera and storage permissions, and onStart and onResume
 * lock portrait orientation. onPause undoes that lock and shuts down the background tasks.
 * onActivityResult copies a picked image into private storage, then rejects or resizes it.
 * onDestroyView detaches the presenter.
 */
package com.calnolix.calnolix.modules.pelneTec

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.modules.base.view.BaseFragment

import events.Permission
import events.PermissionRequester

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import app.common.CommonUtils
import app.pelnetec.FragmentHost
import app.pelnetec.PelneTecFragmentArgs
import app.pelnetec.PelneTecClickListener
import app.pelnetec.PelneTecObserver
import app.pelnetec.PelneTecView
import app.pelnetec.PelneTecViewModel
import app.pelnetec.PermissionResultHandler

import media.upload.ImageResizer

import app.camera.PelneTecTaskHolder
import app.camera.StopAction

import app.tasks.TaskRegistry

import kotlinx.android.synthetic.main.meal_photo_fragment.*

class PelneTecFragment: BaseFragment(), FragmentHost {

    // Set in onViewCreated and cleared in onDestroyView; outside that window every presenter call
    // is a no-op through ?.
    var presenter: PelneTecView? = null
    // When null, onPause skips the monitor stop and task cancellation.
    var backgroundTasks: PelneTecTaskHolder? = null
    private val args: PelneTecFragmentArgs by navArgs()

    override val isHeaderEnabled: Boolean = true
    override val isFooterEnabled: Boolean get() = false

    // Only activity results carrying this code are treated as picked images.
    val imagePickRequestCode = 123

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == imagePickRequestCode && resultCode == Activity.RESULT_OK) {
            // A result without a URI ends handling silently.
            val selectedImageUri = data?.data ?: return

            // Copy the picked image into the app's private "images" directory
            val imagePathFileEntry = context?.contentResolver?.openInputStream(selectedImageUri)?.let { input ->
                var target = ContextWrapper(RootApp.shared).getDir("images", Context.MODE_PRIVATE)
                // A random UUID name gives each pick its own file, so earlier copies are not
                // overwritten.
                target = File(target, "${UUID.randomUUID()}.jpg")
                val output = FileOutputStream(target)
                CommonUtils.runSafely {
                    // The use blocks close both streams once the copy finishes.
                    input.use { source -> output.use { source.copyTo(it) } }
                    target
                }
            } ?: return
            // Limit in kilobytes with integer division: 5,242,880 bytes gives 5120 and passes,
            // while 5,243,904 bytes gives 5121 and is rejected.
            val maxFileSizeInKb = 5120
            if ((imagePathFileEntry.length() / 1024) > maxFileSizeInKb) {
                val title = context?.getString(R.string.meal_photo_alert_title_file_to_large)
                val subline = context?.getString(R.string.meal_photo_alert_message_file_to_large)
                showDialog(title, subline)
            } else {
                // The bound is three times the camera view height, e.g. an 800 px view gives 2400;
                // this needs a laid-out view.
                val maxBound = cameraView.height * 3
                val quality = 50
                val format = Bitmap.CompressFormat.JPEG
                // A null resize result ends handling without telling the presenter.
                val file: File = CommonUtils.runSafely(ImageResizer(maxBound, imagePathFileEntry, format, quality)) ?: return
                presenter?.onImageCaptured(file)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.meal_photo_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach before nulling, because the ViewModel can outlive this view and would otherwise
        // keep a reference to it.
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
        backgroundTasks?.let { holder ->
            holder.monitor.stop()
            // Cancel every task that is still pending, then forget them all
            val registry = holder.registry
            // Only unfinished tasks are cancelled, with interruption; the list is then emptied.
            registry.tasks
                .filterNot { it.isCancelled || it.isDone }
                .forEach { it.cancel(true) }
            registry.tasks.clear()
            // Submitted after the clear, so the StopAction task itself is not cancelled or
            // dropped.
            holder.registry.submit(TaskRegistry.Task(false, StopAction(holder)))
        }
        // This undoes the portrait lock set in onStart and onResume.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Reapplied on every resume because onPause releases the lock.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
        val permissions = listOf(
            Permission.Camera2,
            Permission.WriteExternalStorage,
            Permission.ReadExternalStorage
        )
        // Runs on every start, and results go to a handler wrapping this fragment.
        PermissionRequester.requestPermissions(permissions, router, PermissionResultHandler(this))
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance survives rotation, and attachView binds
        // the new view.
        presenter = ViewModelProvider(this).get(PelneTecViewModel::class.java)
        presenter?.attachView(this)
        presenter?.setArgs(args)

        // The index tells the shared listener type which control was tapped.
        imagePickerButton.setOnClickListener(PelneTecClickListener(this, 0))
        flashButton.setOnClickListener(PelneTecClickListener(this, 1))
        captureImageView.setOnClickListener(PelneTecClickListener(this, 2))

        // observe state model
        presenter?.state?.let { stateModel ->
            stateModel.header.distinctUntilChanged().observe(viewLifecycleOwner, PelneTecObserver(this, 0))
            stateModel.imagePickerButton.distinctUntilChanged().observe(viewLifecycleOwner, PelneTecObserver(this, 1))
            stateModel.captureButton.distinctUntilChanged().observe(viewLifecycleOwner, PelneTecObserver(this, 2))
            stateModel.flashButton.distinctUntilChanged().observe(viewLifecycleOwner, PelneTecObserver(this, 3))
            stateModel.flashConfig.distinctUntilChanged().observe(viewLifecycleOwner, PelneTecObserver(this, 4))
        }

        // Called after the observers are registered, so the states it emits reach them.
        presenter?.onCreate2()
    }
}
