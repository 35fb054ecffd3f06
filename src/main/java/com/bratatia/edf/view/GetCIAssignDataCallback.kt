/*
 * Handles the server's reply to the CI task request sent by GetCIAssignDataRunnable. Only tasks
 * whose consumer id is not already in the local database are stored. The "edf.ci_task" broadcast
 * is then sent. The success path and the exception path both broadcast and hide the loader. A
 * network failure only hides the loader and sends no broadcast.
 */
package com.bratatia.edf.view

import android.content.Intent

import com.bratatia.edf.model.GetCITasksResponse
import com.bratatia.edf.utils.AppVariables

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCIAssignDataCallback(val runnable: GetCIAssignDataRunnable) : Callback<GetCITasksResponse> {

    override fun onFailure(call: Call<GetCITasksResponse>, t: Throwable) {
        println("EXCE F" + t)
        AppVariables.hideLoader()
    }

    /**
     * A null body or response flag throws; the broadcast is then sent and the loader hidden from the catch block.
     */
    override fun onResponse(call: Call<GetCITasksResponse>, response: Response<GetCITasksResponse>) {
        try {
            if (response.body()!!.response!!) {
                val allTasks = response.body()!!.customerTasks
                if (allTasks != null) {
                    // Only insert tasks that are not stored yet
                    for (task in allTasks) {
                        // A task with a null consumerId throws, which jumps to the catch: later
                        // tasks are skipped and those already inserted stay stored.
                        if (runnable.activity.databaseHandler!!.getCI(task.consumerId!!) == null) {
                            runnable.activity.databaseHandler!!.insertCI(AppVariables.ciTask(task), "CI", false)
                        }
                    }
                }
            }
            runnable.activity.sendBroadcast(Intent("edf.ci_task"))
            AppVariables.hideLoader()
        } catch (e: Exception) {
            e.printStackTrace()
            println("PARA : $Unit")
            runnable.activity.sendBroadcast(Intent("edf.ci_task"))
            AppVariables.hideLoader()
        }
    }
}
