/*
 * Wraps the app's private SharedPreferences file, named by AppVariables.APP_NAME, with string and
 * boolean getters and setters. getInstance creates one shared instance from the first context it
 * receives, and later calls return that same instance whatever context they pass. Every method
 * reopens the same preferences file on each call, so a value written by one method is read back by
 * the others. clearPreferences builds on getPreference and setPreferences to carry the two
 * language keys across the wipe.
 */
package com.bratatia.edf.utils

import android.content.Context

class PreferenceManager(val mContext: Context) {

    companion object {
        private var mInstance: PreferenceManager? = null
        val PREFERENCE_KEY_CONNECTED = "connected"

        fun getInstance(context: Context): PreferenceManager {
            if (mInstance == null) {
                mInstance = PreferenceManager(context)
            }
            return mInstance as PreferenceManager
        }
    }

    /**
     * A missing key reads as false, so the nullable return type is never null here.
     */
    fun getLogin(key: String): Boolean? {
        return mContext.getSharedPreferences(AppVariables.APP_NAME, Context.MODE_PRIVATE).
                getBoolean(key,false)
    }

    fun setLogin(key: String, value: Boolean?) {
        val preferences = mContext.getSharedPreferences(AppVariables.APP_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // A null value throws NullPointerException before anything is written.
        editor.putBoolean(key, value!!)
        editor.apply()
        editor.commit()
    }

    fun setPreferences(key: String, value: String?) {
        val preferences = mContext.getSharedPreferences(AppVariables.APP_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
        editor.commit()
    }

    fun getPreference(key: String): String? {
        return mContext.getSharedPreferences(AppVariables.APP_NAME, Context.MODE_PRIVATE)
                .getString(key, "")
    }

    // Clears everything except the language settings, which are restored afterwards
    fun clearPreferences() {
        // Both language values must be read before the clear below, or they would be lost; keys
        // that were absent get written back holding getPreference's default.
        val language = getPreference(AppVariables.KEY_FLAG_LANG)
        val selected_language = getPreference(AppVariables.KEY_LANG)
        val preferences = mContext.getSharedPreferences(AppVariables.APP_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear().apply()
        editor.commit()
        setPreferences(AppVariables.KEY_FLAG_LANG, language)
        setPreferences(AppVariables.KEY_LANG, selected_language)
    }

}
