/*
 * Creates one Authenticator per service instance and returns its binder on every bind.
 */
package com.bratatia.edf.controller.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Hands the system the Authenticator for AppVariables.ACCOUNT_TYPE (res/xml/authenticator.xml). */
class AuthenticatorService : Service() {

    private lateinit var authenticator: Authenticator

    override fun onCreate() {
        super.onCreate()
        authenticator = Authenticator(this)
    }

    /**
     * onCreate runs before onBind, so the lateinit field is set here.
     */
    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
