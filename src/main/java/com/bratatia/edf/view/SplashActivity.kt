/*
 * Shows a full-screen splash that makes sure every permission in APP_PERMISIONS is granted, then
 * applies the saved language and routes the user onward. Once permissions are granted, either in
 * onCreate or in onRequestPermissionsResult, the GPSTracker service is started and runSplash runs.
 * With a connection, VersionChecker scrapes the store page in the background and onPostExecute
 * either offers an update or opens the next screen. Without one, a delayed handler opens the next
 * screen. The next screen is MainActivity when the stored login flag is true (TASK_TYPE is set to
 * 4 first), otherwise LoginActivity.
 */
package com.bratatia.edf.view

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratatia.edf.R
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables.APP_PERMISIONS
import com.bratatia.edf.utils.AppVariables.KEY_LANG
import com.bratatia.edf.utils.AppVariables.PERMISSIONS_REQUEST_CODE
import com.bratatia.edf.utils.AppVariables.TASK_TYPE
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.utils.PreferenceManager
import org.jsoup.Jsoup
import java.util.Locale

class SplashActivity : AppCompatActivity() {


    /**
     * Both helpers are assigned in onCreate before runSplash or VersionChecker can run, so the
     * later !! dereferences rely on that order.
     */
    var preferenceManager: PreferenceManager? = null
    var connectionDetector: ConnectionDetector? = null
    /**
     * Written by VersionChecker on its background thread and returned to onPostExecute. If
     * scraping finds nothing or throws, "0.0" stays and compares as major 0, so no update prompt
     * appears.
     */
    var newVersion = "0.0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, so the window setup stays above
        // the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_splash)
        preferenceManager = PreferenceManager.getInstance(this)
        connectionDetector = ConnectionDetector.getInstance(this)
        // Runs before the permission check, so it happens on every launch whatever the permission
        // state.
        if (!GPSTracker(this).canGetLocation()) EDFApp.enableLocation(this)
        // On false, the permission request is still pending and startup continues in
        // onRequestPermissionsResult instead.
        if (checkAndRequestPermissions()) {
            startService(Intent(this, GPSTracker::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            runSplash()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Only permissions reported as denied are collected. With none denied, startup proceeds
        // exactly as in onCreate.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            val perms = HashMap<String, Int>()
            var denied = 0
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms[permissions[i]] = grantResults[i]
                    denied++
                }
            }
            if (denied != 0) {
                for (entry in perms.entries) {
                    val permName = entry.key
                    // When a rationale may still be shown, the user can grant again, which
                    // re-requests only the permissions still missing. Declining finishes the
                    // activity.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permName
                        )
                    ) {
                        showDialog("",
                            getString(R.string.permission_access_alert),
                            getString(R.string.YesGrant),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                checkAndRequestPermissions()
                            },
                            getString(R.string.NoGrant),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                finish()

                            },
                            false)
                    } else {
                        // Permission permanently denied: offer the app settings screen
                        showDialog("",
                            getString(R.string.permission_denied_alert),
                            getString(R.string.GoToSettings),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            },
                            getString(R.string.NoExitApp),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            },
                            false)
                        // A permanently denied permission ends the loop after its settings dialog,
                        // so at most one such dialog appears. A rationale dialog may already have
                        // been shown for an earlier entry.
                        break
                    }
                }
            } else {
                startService(Intent(this, GPSTracker::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                runSplash()
            }
        }
    }

    /**
     * Changes the default locale and updates the resources configuration in place, without
     * recreating the activity. Only strings fetched after this call, such as the toasts and
     * dialogs that follow, use the new language.
     */
    fun setLangRecreate(languageValue: String) {
        val config = resources.configuration
        val locale = Locale(languageValue)
        Locale.setDefault(locale)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it requests
     * just the missing ones under PERMISSIONS_REQUEST_CODE and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val perms = ArrayList<String>()

        for (s in APP_PERMISIONS) {
            val i = ContextCompat.checkSelfPermission(this, s)
            if (i != PackageManager.PERMISSION_GRANTED) {
                perms.add(s)
            }
        }
        if (!perms.isEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                perms.toTypedArray(),
                PERMISSIONS_REQUEST_CODE
            )
            return false
        }
        return true
    }

    private fun runSplash() {
        // Requires a stored KEY_LANG value, since the !! throws if the preference is null.
        setLangRecreate(preferenceManager!!.getPreference(KEY_LANG)!!)
        if (connectionDetector!!.isConnectionAvailable) VersionChecker().execute() else {
            Toast.makeText(this, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
            // Handler() binds to the main looper here, so the navigation runs on the UI thread
            // after 5000 ms. A null login flag would throw at the !!.
            Handler().postDelayed({
                val activity: Activity
                val intent: Intent
                if (preferenceManager!!.getLogin("login")!!) {
                    TASK_TYPE = 4
                    activity = this@SplashActivity
                    intent = Intent(this@SplashActivity, MainActivity::class.java)
                } else {
                    activity = this@SplashActivity
                    intent = Intent(this@SplashActivity, LoginActivity::class.java)
                }
                activity.startActivity(intent)
                finish()
            }, 5000)
        }
    }

    /**
     * isFinish feeds setCancelable. Both callers pass false, so the dialog cannot be dismissed
     * with back or an outside tap and the user must pick a button.
     */
    private fun showDialog(
        title: String,
        msg: String,
        positiveLabel: String,
        positiveOnClick: DialogInterface.OnClickListener,
        negativeLabel: String,
        negativeOnClick: DialogInterface.OnClickListener,
        isFinish: Boolean
    ): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isFinish)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)
        val alert = builder.create()
        alert.show()
        return alert
    }

    /**
     * Reads one numeric component, giving 0 when the index is missing or the text is not an
     * integer. For example, the parts of "3" give 3 at index 0 and 0 at index 1, and the parts of
     * "2.x" give 2 and 0.
     */
    private fun versionPart(parts: List<String>, index: Int): Int =
        parts.getOrNull(index)?.trim()?.toIntOrNull() ?: 0

    /**
     * An inner class so that it can write newVersion and use the activity's preferences and
     * context. The String params are not used.
     */
    internal inner class VersionChecker : AsyncTask<String, String, String>() {

        /**
         * Runs off the main thread with a 30-second timeout. Any failure is only printed and falls
         * through to return the current newVersion.
         */
        override fun doInBackground(vararg params: String): String {
            try {
                val doc = Jsoup.connect("https://play.google.com/store/apps/details?id=com.bratatia.edf&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()

                // The store page shows the version in the element next to the "Current Version" label
                if (doc != null) for (version in doc.getElementsContainingOwnText("Current Version")) {
                    // Each sibling overwrites newVersion, so the last sibling of the last matching
                    // element wins.
                    for (el in version.siblingElements()) newVersion = el.text()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return newVersion
        }

        /**
         * Runs on the UI thread. The emptiness checks do not filter anything out here, because
         * split always returns at least one element.
         */
        override fun onPostExecute(onlineVersion: String) {
            super.onPostExecute(onlineVersion)
            if (onlineVersion.isNotEmpty()) {
                val newVer = "2.8".split(".")
                val oldVer = onlineVersion.split(".")
                if (oldVer.isNotEmpty() && newVer.isNotEmpty()) {
                    // Stores the fixed installed version string before the comparison, whichever
                    // branch follows.
                    preferenceManager!!.setPreferences("version", "2.8")
                    // Compare major.minor of the store version with the installed one
                    if (versionPart(oldVer, 0) > versionPart(newVer, 0) ||
                        (versionPart(oldVer, 0) == versionPart(newVer, 0) && versionPart(oldVer, 1) > versionPart(newVer, 1))) {
                        // Example trace: a store value of "3.1" gives 3 > 2 and "2.9" gives 2 == 2
                        // with 9 > 8, so both show this dialog. "2.8" or "0.0" falls to the else
                        // branch. While the dialog is up, nothing navigates and the splash is not
                        // finished.
                        MaterialAlertDialogBuilder(this@SplashActivity, R.style.myDialog).setTitle(getString(R.string.update2))
                            .setMessage(getString(R.string.update1))
                            .setCancelable(true)
                            .setPositiveButton(
                                getString(R.string.update)
                            ) { _, _ ->
                                this@SplashActivity.startActivity(
                                    Intent(
                                        ACTION_VIEW,
                                        Uri.parse("market://details?id=$packageName")
                                    )
                                )
                            }
                            .create().show()
                    } else {
                        val activity: Activity
                        val intent: Intent
                        if (preferenceManager!!.getLogin("login")!!) {
                            TASK_TYPE = 4
                            activity = this@SplashActivity
                            intent = Intent(this@SplashActivity, MainActivity::class.java)
                        } else {
                            // Connectivity is checked again because it may have dropped during the
                            // background request. The check applies only when not logged in.
                            if (!connectionDetector!!.isConnectionAvailable) {
                                this@SplashActivity.runOnUiThread {
                                    MaterialAlertDialogBuilder(this@SplashActivity).setMessage(
                                        this@SplashActivity.getString(R.string.internet_alert)
                                    )
                                        .setCancelable(false)
                                        .setPositiveButton(
                                            this@SplashActivity.getString(R.string.OK),
                                            DialogInterface.OnClickListener { _, _ ->
                                                finish()
                                                // finish() is called before the settings screen
                                                // starts, so returning from settings does not come
                                                // back to this splash.
                                                startActivity(Intent(Settings.ACTION_DATA_USAGE_SETTINGS))
                                            })
                                        .setNegativeButton(
                                            this@SplashActivity.getString(R.string.CANCEL),
                                            DialogInterface.OnClickListener { _, _ -> finish() })
                                        .create().show()
                                }
                                // Leaves onPostExecute without navigating, so the dialog's buttons
                                // decide what happens next.
                                return
                            }
                            activity = this@SplashActivity
                            intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        }
                        // This block is the same routing as the delayed branch in runSplash, so
                        // changes to either need to be mirrored in the other.
                        activity.startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

}
