/*
 * Sends the logout request for the activity's signed-in user id without blocking;
 * LogoutUserCallback handles the reply.
 */
package com.bratatia.edf.view

import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator

class LogoutUserRunnable(val activity: MainActivity) :Runnable {

    override fun run() {
        val apiService = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiService.getUserLogout(activity.loginUserId)
        call.enqueue(LogoutUserCallback(this))
    }
}
