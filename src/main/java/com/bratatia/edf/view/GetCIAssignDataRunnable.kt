package com.bratatia.edf.view

import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator

// Clears the locally stored CI tasks and fetches the current assignment from the server
class GetCIAssignDataRunnable(val activity: MainActivity) : Runnable{

    override fun run() {
        // Local CI rows are deleted before the request, so they stay empty if the call fails.
        activity!!.databaseHandler!!.deleteCI()
        val apiService = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiService.getTasksCI(activity.loginUserId, activity.loginArea, activity.loginCity, activity.loginParentId, "50", "1")
        call.enqueue(GetCIAssignDataCallback(this))
    }
}
