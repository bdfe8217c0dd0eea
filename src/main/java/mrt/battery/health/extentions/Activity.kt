/*
 * Extension helpers for activities that turn a file path into a shareable Uri and MIME type, open
 * the system share chooser, run a Class 2 biometric prompt, gate work behind a stored protection
 * type, build styled alert dialogs and pick a lock-screen background. Sharing flows from
 * sharePaths or sharePathsIntent through getFinalUriFromPath and ensurePublicUri to an ACTION_SEND
 * or ACTION_SEND_MULTIPLE chooser. Failures along that path are reported with toasts rather than
 * thrown. Protection and background choices read shared state from Pref keys such as
 * app_protection_type and BACKGROUND_LOCK instead of taking it as arguments.
 */
package mrt.battery.health.extentions

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.os.TransactionTooLargeException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.biometric.auth.AuthPromptCallback
import androidx.biometric.auth.AuthPromptHost
import androidx.biometric.auth.Class2BiometricAuthPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.util.Random
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.dialogs.SecurityDialog
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread

/**
 * Inflates with this group as parent so the XML root's layout params apply; by default the view is
 * returned unattached, leaving the caller to add it.
 */
fun ViewGroup.inflate(@LayoutRes id: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(id, this, attachToRoot)
}
/**
 * The path string is tried first, and the Uri is consulted only when path.getMimeType() gives an
 * empty string.
 */
fun Context.getUriMimeType(path: String, newUri: Uri): String {
    var mimeType = path.getMimeType()
    if (mimeType.isEmpty()) {
        mimeType = getMimeTypeFromUri(newUri)
    }
    return mimeType
}
/**
 * Tries the Uri's path first, then the content resolver; the result is an empty string, never
 * null, when neither yields a type.
 */
fun Context.getMimeTypeFromUri(uri: Uri): String {
    var mimetype = uri.path?.getMimeType() ?: ""
    if (mimetype.isEmpty()) {
        try {
            // An IllegalStateException from the resolver is swallowed, leaving the result empty.
            mimetype = contentResolver.getType(uri) ?: ""
        } catch (e: IllegalStateException) {
        }
    }
    return mimetype
}
/**
 * Always passes the fixed id string as applicationId, whichever activity calls it.
 */
fun Activity.sharePaths(paths: ArrayList<String>) = sharePathsIntent(paths, "mrt.battery.health")
/**
 * Shares one path; if the Uri cannot be resolved, getFinalUriFromPath has already shown a message,
 * so the block just returns.
 */
fun Activity.sharePathIntent(path: String,applicationId: String) {
    ensureBackgroundThread {
        val newUri = getFinalUriFromPath(path, applicationId) ?: return@ensureBackgroundThread
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, newUri)
            type = getUriMimeType(path, newUri)
            // Lets the receiving app read the content Uri without holding its own permission on
            // it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(Intent.createChooser(this, getString(R.string.share_via)))
            } catch (e: ActivityNotFoundException) {
                toast(AppLications.getInstance().getString(R.string.no_app_found))
            } catch (e: RuntimeException) {
                // A RuntimeException caused by TransactionTooLargeException means the intent was
                // too big for the binder transaction, so a specific message is shown; other
                // runtime errors get the generic error toast.
                if (e.cause is TransactionTooLargeException) {
                    toast(AppLications.getInstance().getString(R.string.maximum_share_reached))
                } else {
                    showErrorToast(e.toString())
                }
            } catch (e: Exception) {
                showErrorToast(e.toString())
            }
        }
    }
}
/**
 * Tests the cases in order: a stored Android tree Uri for restricted SAF roots, then an SDK 30
 * document Uri, then an OTG document file, else a plain parse. The first match wins, so this order
 * decides which form a path reachable by several routes gets.
 */
fun Context.ensurePublicUri(path: String, applicationId: String): Uri? {
    return when {
        hasProperStoredAndroidTreeUri(path) && isRestrictedSAFOnlyRoot(path) -> getAndroidSAFUri(path)
        hasProperStoredDocumentUriSdk30(path) && isAccessibleWithSAFSdk30(path) -> createDocumentUriUsingFirstParentTreeUri(path)
        isPathOnOTG(path) -> getDocumentFile(path)?.uri
        else -> {
            val uri = Uri.parse(path)
            // Strings that already are content Uris are returned unchanged.
            if (uri.scheme == "content") {
                uri
            } else {
                val realPath =
                    if (uri.toString().startsWith("/")) uri.toString() else uri.path
                getFilePublicUri(File(realPath), applicationId)
            }
        }
    }
}
/**
 * Callers get either a Uri or null; both failure kinds, a thrown exception and a null result, are
 * reported to the user here before null is returned.
 */
fun Activity.getFinalUriFromPath(path: String, applicationId: String): Uri? {
    val uri = try {
        ensurePublicUri(path, applicationId)
    } catch (e: Exception) {
        showErrorToast(e.toString())
        return null
    }

    if (uri == null) {
        toast(AppLications.getInstance().getString(R.string.unknown_error_occurred))
        return null
    }

    return uri
}
/**
 * A single path goes to sharePathIntent so ACTION_SEND is used; any other count goes into one
 * ACTION_SEND_MULTIPLE intent, and an empty list reaches that branch with no streams attached.
 */
fun Activity.sharePathsIntent(paths: List<String>, applicationId: String) {
    ensureBackgroundThread {
        if (paths.size == 1) {
            sharePathIntent(paths.first(), applicationId)
            return@ensureBackgroundThread
        }

        val uriPaths = ArrayList<String>()
        val uris = paths.map {
            // If any path fails to resolve, the whole share is abandoned, not just that item; the
            // error has already been shown.
            val uri = getFinalUriFromPath(it, applicationId) ?: return@ensureBackgroundThread
            // Uri paths are collected alongside the Uris so a MIME type can be computed from them.
            uriPaths.add(uri.path!!)
            uri
        }
        var mimeType = uriPaths.getMimeType()
        if (mimeType.isEmpty() || mimeType == "*/*") {
            mimeType = paths.getMimeType()
        }

        Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            type = mimeType
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The mapped list is cast because putParcelableArrayListExtra takes an ArrayList.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris as ArrayList<out Parcelable>)
            try {
                startActivity(Intent.createChooser(this, getString(R.string.share_via)))
            } catch (e: ActivityNotFoundException) {
                toast(AppLications.getInstance().getString(R.string.no_app_found))
            } catch (e: RuntimeException) {
                if (e.cause is TransactionTooLargeException) {
                    toast(AppLications.getInstance().getString(R.string.maximum_share_reached))
                } else {
                    showErrorToast(e.toString())
                }
            } catch (e: Exception) {
                showErrorToast(e.toString())
            }
        }
    }
}
/**
 * Uses the authenticate and cancel strings as title and negative button text; the receiver must be
 * a FragmentActivity, since it is cast for AuthPromptHost.
 */
fun Activity.showBiometricPrompt(
    successCallback: ((action: String, authenticatedWith: Int) -> Unit)? = null,
    failureCallback: (() -> Unit)? = null
) {
    val builder = Class2BiometricAuthPrompt.Builder(
        this.getText(R.string.authenticate),
        this.getText(R.string.txt_cancel)
    ).build()

    builder.startAuthentication(
        AuthPromptHost(this as FragmentActivity),
        object : AuthPromptCallback() {
            override fun onAuthenticationSucceeded(
                activity: FragmentActivity?,
                result: BiometricPrompt.AuthenticationResult
            ) {
                // Success reports an empty action and the value 2 for authenticatedWith.
                successCallback?.invoke("", 2)
            }

            override fun onAuthenticationError(
                activity: FragmentActivity?,
                errorCode: Int,
                errString: CharSequence
            ) {

                // Cancelling through the negative button or by the user is silent, while other
                // errors show the system's message; every error still calls failureCallback.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON &&
                    errorCode != BiometricPrompt.ERROR_USER_CANCELED
                ) {
                    toast(errString.toString())
                }
                failureCallback?.invoke()
            }

            // Called on each rejected attempt while the prompt stays open, so failureCallback may
            // fire several times before a final error or success.
            override fun onAuthenticationFailed(activity: FragmentActivity?) {
                toast(AppLications.getInstance().getString(R.string.authentication_failed))
                failureCallback?.invoke()

            }
        }
    )
}
/**
 * A stored app_protection_type of -1, also the default when unset, means no protection and the
 * callback runs at once. Any other value opens SecurityDialog with the stored password hash and
 * type, and the callback runs only on success.
 */
fun Activity.handlePasswordProtection(callback: () -> Unit) {
    if (Pref.getInt("app_protection_type", -1) != -1) {
        SecurityDialog(
            this,
            Pref.getString("APP_PASSWORD_HASH", ""),
            Pref.getInt("app_protection_type", -1)
        ) { _, _, success ->
            if (success) {
                callback()
                // After a successful check the application's ringtone is stopped through
                // stopRingtone.
                AppLications.getInstance().stopRingtone()
            }
        }
    } else {
        callback()
    }
}

/**
 * Does nothing once the activity is finishing or destroyed, so no dialog is attached to a window
 * that is going away. Material builders get a plain title, while other builders get an inflated
 * title view, white button text and a themed background.
 */
fun Activity.setupDialogStuff(
    view: View,
    dialog: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    if (isDestroyed || isFinishing) {
        return
    }
    // Despite the variable name, the colour comes from color_white and is used for title and
    // button text.
    val primaryColor = ContextCompat.getColor(this, R.color.color_white)
    if (dialog is MaterialAlertDialogBuilder) {
        dialog.create().apply {
            // A nonzero titleId wins over titleText; with neither set, the dialog has no title.
            if (titleId != 0) {
                setTitle(titleId)
            } else if (titleText != "") {
                setTitle(titleText)
            }

            setView(view)
            // Here the flag goes to setCancelable, so it also governs back-press dismissal, unlike
            // the setCanceledOnTouchOutside used for other builders.
            setCancelable(cancelOnTouchOutside)
            show()
        }.apply {
            callback?.invoke(this)
        }
    } else {
        var dialogTitleTextView: TextView? = null
        if (titleId != 0 || titleText != "") {
            // The inflated root is cast to TextView, so the dialog_title layout must have a
            // TextView at its root.
            layoutInflater.inflate(R.layout.dialog_title, null).apply {
                dialogTitleTextView = this as TextView
                findViewById<TextView>(R.id.dialog_title_textview).apply {
                    // In this branch titleText takes precedence over titleId, the reverse of the
                    // Material branch.
                    if (titleText != "") {
                        text = titleText
                    } else {
                        setText(titleId)
                    }
                    setTextColor(primaryColor)
                }
            }
        }

        dialog.create().apply {
            setView(view)
            // requestWindowFeature has to run before show() installs the content view, so it comes
            // before show().
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCustomTitle(dialogTitleTextView)
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            show()

            // The buttons are created by show(), so colouring them has to follow it.
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(primaryColor)
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(primaryColor)
            getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(primaryColor)
            // Passing the activity theme lets theme attributes inside dialog_you_background
            // resolve.
            val drawable =
                resources.getDrawable(R.drawable.dialog_you_background, this@setupDialogStuff.theme)
            window?.setBackgroundDrawable(drawable)

        }.apply {
            // The caller receives the dialog after it is shown, e.g. to attach button listeners.
            callback?.invoke(this)
        }
    }
}
fun Activity.getAlertDialogBuilder() = AlertDialog.Builder(this)
/**
 * The BACKGROUND_LOCK pref picks the mode: color applies a random bg_lock drawable, storage leaves
 * the background untouched, and any other value, including unset, uses the system wallpaper.
 */
fun Activity.applyCustomBackground(lockView: LinearLayout?) {
    when (Pref.getString("BACKGROUND_LOCK", "")) {
        "color" -> {
            // nextInt(12) gives 0..11, so x is 1..12 and one of bg_lock1 to bg_lock12 is applied
            // to both the window and lockView.
            val x = (Random().nextInt(12) + 1)
            when (x) {
                1 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock1))
                    lockView?.setBackgroundResource(R.drawable.bg_lock1)
                }
                2 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock2))
                    lockView?.setBackgroundResource(R.drawable.bg_lock2)
                }
                3 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock3))
                    lockView?.setBackgroundResource(R.drawable.bg_lock3)
                }
                4 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock4))
                    lockView?.setBackgroundResource(R.drawable.bg_lock4)
                }
                5 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock5))
                    lockView?.setBackgroundResource(R.drawable.bg_lock5)
                }
                6 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock6))
                    lockView?.setBackgroundResource(R.drawable.bg_lock6)
                }
                7 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock7))
                    lockView?.setBackgroundResource(R.drawable.bg_lock7)
                }
                8 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock8))
                    lockView?.setBackgroundResource(R.drawable.bg_lock8)
                }
                9 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock9))
                    lockView?.setBackgroundResource(R.drawable.bg_lock9)
                }
                10 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock10))
                    lockView?.setBackgroundResource(R.drawable.bg_lock10)
                }
                11 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock11))
                    lockView?.setBackgroundResource(R.drawable.bg_lock11)
                }
                12 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock12))
                    lockView?.setBackgroundResource(R.drawable.bg_lock12)
                }
                13 -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock13))
                    lockView?.setBackgroundResource(R.drawable.bg_lock13)
                }
                else -> {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_lock1))
                    lockView?.setBackgroundResource(R.drawable.bg_lock1)
                }
            }
        }
        "storage" -> {
            // background is left as is
        }
        else -> {
            try {
                val wallpaperManager = WallpaperManager.getInstance(this)
                // peekDrawable gives the wallpaper or null. Only on null is the full drawable
                // fetched, and only with READ_EXTERNAL_STORAGE granted; without it the method
                // returns and the background stays unchanged.
                var drawable = wallpaperManager.peekDrawable()
                if (drawable == null) {
                    val permission = ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    drawable = wallpaperManager.drawable
                }
                lockView?.background = drawable
                // The window is made transparent so the wallpaper set on lockView is what shows.
                window.setBackgroundDrawableResource(android.R.color.transparent)
            } catch (e: Exception) {
                // Any failure while loading the wallpaper is only logged, and the background stays
                // as it was.
                e.printStackTrace()
            }
        }
    }
}
