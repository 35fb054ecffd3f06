/*
 * Handles the server's answer to the logout request sent by LogoutUserRunnable. Only a true
 * response flag signs the user out locally: it empties the seven local tables, resets the
 * preferences, opens LoginActivity and finishes MainActivity. A false flag or a failed call leaves
 * local data and the session untouched and only hides the loader.
 */
package com.bratatia.edf.view

import android.content.Intent

import com.bratatia.edf.model.Common
import com.bratatia.edf.utils.AppVariables

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutUserCallback(val runnable:LogoutUserRunnable) :Callback<Common> {

    override fun onFailure(call: Call<Common>, t: Throwable) {
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        try {
            if(response.body()!!.response!!){
                // Wipe all local data before returning to the login screen
                runnable.activity.databaseHandler!!.deleteMI()
                runnable.activity.databaseHandler!!.deleteSSI()
                runnable.activity.databaseHandler!!.deleteSSR()
                runnable.activity.databaseHandler!!.deleteNMI()
                runnable.activity.databaseHandler!!.deletePD()
                runnable.activity.databaseHandler!!.deleteCI()
                runnable.activity.databaseHandler!!.deleteShadow()
                // Clears the stored user (the language is kept) and stores false under "login" so
                // the session reads as signed out.
                runnable.activity.preferenceManager!!.clearPreferences()
                // This must come after clearPreferences, which would otherwise wipe it.
                runnable.activity.preferenceManager!!.setLogin("login", false)
                val intent = Intent(runnable.activity, LoginActivity::class.java)
                runnable.activity.startActivity(intent)
                // Finishing removes MainActivity from the back stack, so Back cannot return to it.
                runnable.activity.finish()
            }
            AppVariables.hideLoader()
        } catch (e:Exception) {
            // An exception partway through keeps any deletions already made and skips the switch
            // to the login screen.
            e.printStackTrace()
            AppVariables.hideLoader()
        }
    }
}
