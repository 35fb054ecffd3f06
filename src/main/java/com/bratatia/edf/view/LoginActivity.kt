/*
 * Login screen: the button sends the username (trimmed) and password (untrimmed) with the device's
 * ANDROID_ID through Retrofit. On an accepted reply it copies seven fields from "details" into
 * login_* preferences, sets the login flag and creates the sync account, in that order, then opens
 * MainActivity on the unassigned list and finishes. Any other reply or a network failure only
 * shows a toast.
 */
package com.bratatia.edf.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bratatia.edf.R
import com.bratatia.edf.controller.authenticator.AccountGeneral
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.LoginResponse
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.PreferenceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Username and password form. The server's reply on success holds the user's details, stored as
 * the login_* preferences the other screens read; a refusal shows the server's message.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            login(findViewById<EditText>(R.id.etUsername).text.toString().trim(),
                findViewById<EditText>(R.id.etPassword).text.toString())
        }
    }

    private fun login(username: String, password: String) {
        AppVariables.showLoader(this)
        // A null ANDROID_ID is sent as an empty string.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val call = ServiceClientGenerator.createService(ApiInterface::class.java).getUserLogin(username, password, deviceId)
        call.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // Hidden first, so every outcome below leaves no loader on screen.
                AppVariables.hideLoader()
                val body = response.body()
                // details is used only when it is a Map; any other shape counts as a refusal.
                val details = body?.details as? Map<*, *>
                // An empty body, a response that isn't true or missing details all show the
                // server's message, or PleaseTryAgain when there is none.
                if (body == null || body.response != true || details == null) {
                    Toast.makeText(this@LoginActivity, body?.message ?: getString(R.string.PleaseTryAgain), Toast.LENGTH_LONG).show()
                    return
                }
                val preferenceManager = PreferenceManager.getInstance(this@LoginActivity)
                for (key in arrayOf("user_id", "name", "area", "city", "state_name", "parent_id", "grand_parent_id")) {
                    // Each key is stored with a "login_" prefix, so "user_id" becomes
                    // "login_user_id", the value ShadowSubmitClickListener sends as the user id; a
                    // missing key is stored as "".
                    preferenceManager.setPreferences("login_$key", details[key]?.toString() ?: "")
                }
                preferenceManager.setLogin("login", true)
                // SyncAdapter reads login_parent_id, so the sync account starts only now.
                AccountGeneral.createSyncAccount(this@LoginActivity)
                // TASK_TYPE 4 selects the unassigned list in HomeFragment, as on the report
                // screen.
                AppVariables.TASK_TYPE = 4
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                // Finishing removes the login screen, so back from MainActivity does not return to
                // it.
                finish()
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                AppVariables.hideLoader()
                // A network failure shows only the generic message; nothing is stored.
                Toast.makeText(this@LoginActivity, getString(R.string.PleaseTryAgain), Toast.LENGTH_LONG).show()
            }
        })
    }
}
